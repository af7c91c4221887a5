// Stand-in for the protobuf-nano runtime's InternalNano (Google's, not fetched).
package com.google.protobuf.nano;

import java.util.Arrays;

/** Helpers the generated messages share. */
public final class InternalNano {

  /** Guards the lazily built empty arrays of the messages. */
  public static final Object LAZY_INIT_LOCK = new Object();

  private InternalNano() {}

  /** Arrays equal element by element, with null and empty equal. */
  public static boolean equals(Object[] a, Object[] b) {
    return Arrays.equals(a == null || a.length == 0 ? null : a, b == null || b.length == 0 ? null : b);
  }

  /** Hash consistent with equals(Object[], Object[]). */
  public static int hashCode(Object[] array) {
    return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
  }
}
