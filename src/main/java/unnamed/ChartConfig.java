package unnamed;

/** The dimensions that statistics screens split their figures by, in the order of their spinners. */
public final class ChartConfig {
    private ChartConfig() {
    }

    /** Every dimension; {@link ItemFilter#localizeKeys} takes an index into this. */
    public static final FrozenList<ChartDimension> DIMENSIONS = FrozenList.of(
            ChartDimension.APP_VERSION, ChartDimension.ANDROID_VERSION, ChartDimension.COUNTRY,
            ChartDimension.LANGUAGE, ChartDimension.DEVICE);

    /** The filters of the ratings screens. */
    public static final FrozenList<ChartDimension> DEFAULT_FILTERS = DIMENSIONS;

    /** The filters of the ratings screens in version mode. */
    public static final FrozenList<ChartDimension> VERSION_FILTERS = FrozenList.of(
            ChartDimension.APP_VERSION, ChartDimension.ANDROID_VERSION);
}
