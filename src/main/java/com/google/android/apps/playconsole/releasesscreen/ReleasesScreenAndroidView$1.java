package com.google.android.apps.playconsole.releasesscreen;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

public final class ReleasesScreenAndroidView$1 implements ViewPager.e {
  private Bundle savedOutState;

  public ReleasesScreenAndroidView$1(ReleasesScreenAndroidView screen,
      Bundle outState) {
    savedOutState = outState;
  }

  @Override
  public final void a(int position, float positionOffset) {

  }

  @Override
  public final void b(int position) {
    // Each call overwrites "releasesTab" in the bundle given at construction with the latest
    // position. The other two callbacks do nothing.
    savedOutState.putInt("releasesTab", position);
  }

  @Override
  public final void a(int state) {

  }
}
