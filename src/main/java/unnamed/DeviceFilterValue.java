package unnamed;

/** The device filter that DeviceFilterCodec maps DeviceFilter back to, by ordinal. */
public enum DeviceFilterValue {
    DASHER_DEVICE_FILTER_UNKNOWN,
    BLOCK_WHEN_DASHER_ON_DEVICE
}
