/*
 * Maps a PermissionEntry to a Cell, copying the permission only when the entry's presence bit 0x1
 * is set; otherwise the default Cell is returned.
 */
package unnamed;

class PermissionEntryConverter implements Mapper {
    public PermissionEntryConverter() {
    }

    @Override
    public final Object apply(Object o) {
        PermissionEntry entry = (PermissionEntry) o;
        MessageBuilder builder = Cell.DEFAULT_INSTANCE.createBuilder();
        if ((entry.bitField & 0x1) != 0) {
            final Mapper doubleCodec = DoubleCodecHolder.doubleCodec;
            PermissionType permissionType = PermissionType.forNumber(entry.permission);
            // A number with no matching PermissionType falls back to the unspecified type instead
            // of passing null to the codec.
            if (permissionType == null) {
                permissionType = PermissionType.ANDROID_PERMISSION_TYPE_UNSPECIFIED;
            }
            final Object converted = doubleCodec.apply(permissionType);
            // The builder's instance may be a shared immutable message, so it is copied before the
            // first write.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Cell cell = (Cell) builder.instance;
            cell.permission = ((AndroidPermissionType) converted).getNumber();
            cell.bitField |= 0x1;
        }
        return (Cell) builder.build();
    }
}
