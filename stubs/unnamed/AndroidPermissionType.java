// Stands in for the GrowthKit library's Android permission type (a bundled copy): the permissions
// a promotion can target.
package unnamed;

public enum AndroidPermissionType {
    ANDROID_PERMISSION_TYPE_UNSPECIFIED,
    ANDROID_POST_NOTIFICATIONS;

    /** The type of a targeting term's number, null for an unknown one. */
    public static AndroidPermissionType forNumber(int number) {
        return number >= 0 && number < values().length ? values()[number] : null;
    }
}
