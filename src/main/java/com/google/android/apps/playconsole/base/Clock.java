package com.google.android.apps.playconsole.base;

/** Supplies the current time. */
public class Clock {

  /**
   * Returns the current time in milliseconds.
   */
  public long now() {
    // Wall-clock time, so it jumps if the device clock is changed.
    return System.currentTimeMillis();
  }
}
