// Stands in for the push library's notification priority (a bundled copy).
package unnamed;

public enum Priority {
  DEFAULT;

  /** The priority of the number, or null for an unknown number. */
  public static Priority fromNumber(int number) {
    return number >= 0 && number < values().length ? values()[number] : null;
  }
}
