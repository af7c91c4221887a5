package unnamed;

/** The device filter that DeviceFilterCodec maps DeviceFilterValue to, by ordinal. */
public enum DeviceFilter {
    DASHER_DEVICE_FILTER_UNSPECIFIED,
    BLOCK_WHEN_DASHER_ON_DEVICE
}
