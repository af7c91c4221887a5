/*
 * Maps a PermissionGrant to a Shape, copying each field only when its presence bit is set: 0x1 for
 * the permission, which goes through the int codec, and 0x2 for the integer value. A grant with
 * neither bit set yields the default Shape.
 */
package unnamed;

class PermissionProtoConverter implements Mapper {
    public PermissionProtoConverter() {
    }

    @Override
    public final Object apply(Object o) {
        PermissionGrant grant = (PermissionGrant) o;
        MessageBuilder builder = Shape.DEFAULT_INSTANCE.createBuilder();
        if ((grant.bitField & 0x1) != 0) {
            final Mapper intCodec = IntCodecHolder.intCodec;
            PermissionType permissionType = PermissionType.forNumber(grant.permission);
            // Unknown permission numbers become the unspecified type, so the codec never gets
            // null.
            if (permissionType == null) {
                permissionType = PermissionType.ANDROID_PERMISSION_TYPE_UNSPECIFIED;
            }
            final Object converted = intCodec.apply(permissionType);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Shape shape = (Shape) builder.instance;
            shape.permission = ((AndroidPermissionType) converted).getNumber();
            shape.bitField |= 0x1;
        }
        if ((grant.bitField & 0x2) != 0) {
            final int intValue = grant.intValue;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            final Shape shape2 = (Shape) builder.instance;
            // The presence bit is set along with the value, so later bit checks on the Shape see
            // intValue as present.
            shape2.bitField |= 0x2;
            shape2.intValue = intValue;
        }
        return (Shape) builder.build();
    }
}
