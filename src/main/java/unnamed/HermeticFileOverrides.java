package unnamed;

/** Class to apply hermetic file overrides to configurationMap when provided. */
final class HermeticFileOverrides {
  /**
   * FileOverridesCallback also logs through this logger.
   */
  public static final LoggerFactory logger =
      LoggerFactory.getLogger("com/google/android/flutter/plugins/phenotype/FlutterHermeticFileOverrides");
}
