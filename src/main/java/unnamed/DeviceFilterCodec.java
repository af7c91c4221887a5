/*
 * Maps between DeviceFilterValue and DeviceFilter by ordinal, with each direction handling
 * ordinals 0 and 1 only.
 */
package unnamed;

final class DeviceFilterCodec extends ValueConverter {
  public DeviceFilterCodec() {
  }

  @Override
  protected final Object decode(Object obj) {
    DeviceFilterValue deviceFilterValue = (DeviceFilterValue) obj;
    switch (deviceFilterValue.ordinal()) {
      case 0:
        return DeviceFilter.DASHER_DEVICE_FILTER_UNSPECIFIED;
      case 1:
        return DeviceFilter.BLOCK_WHEN_DASHER_ON_DEVICE;
      // Other ordinals throw IllegalArgumentException naming the value.
      default:
        throw new IllegalArgumentException("unknown enum value: " + deviceFilterValue.toString());
    }
  }

  @Override
  protected final Object encode(Object obj) {
    DeviceFilter deviceFilter = (DeviceFilter) obj;
    // DeviceFilter ordinal 0 becomes the value enum's UNKNOWN constant, while decode turns value
    // ordinal 0 into UNSPECIFIED.
    switch (deviceFilter.ordinal()) {
      case 0:
        return DeviceFilterValue.DASHER_DEVICE_FILTER_UNKNOWN;
      case 1:
        return DeviceFilterValue.BLOCK_WHEN_DASHER_ON_DEVICE;
      default:
        throw new IllegalArgumentException("unknown enum value: " + deviceFilter.toString());
    }
  }
}
