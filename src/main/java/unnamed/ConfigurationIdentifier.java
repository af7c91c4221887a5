/*
 * Value key that pairs a required package name with an optional user id. PhenotypePlugin builds
 * one to look up cached configuration futures and to remove them, so equals and hashCode must
 * agree on both fields, and null user ids match only each other.
 */
package unnamed;

final class ConfigurationIdentifier {
    private final String packageName;
    private final String userId;

    public ConfigurationIdentifier() {
        throw null;
    }

    /**
     * The package name is checked because equals and hashCode dereference it. A null userId is
     * allowed.
     */
    public ConfigurationIdentifier(String packageName, String userId) {
        if (packageName == null) {
            throw new NullPointerException("Null mendelPackageName");
        } else {
            this.packageName = packageName;
            this.userId = userId;
            return;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ConfigurationIdentifier) {
            ConfigurationIdentifier other = (ConfigurationIdentifier) obj;
            return this.packageName.equals(other.packageName) && (this.userId == null ? other.userId == null : this.userId.equals(other.userId));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = this.packageName.hashCode() ^ 1000003;
        int h2 = userId == null ? 0 : userId.hashCode();

        return h * 1000003 ^ h2;
    }

    @Override
    public String toString() {
        return "ConfigurationIdentifier{mendelPackageName=" + this.packageName + ", userId=" + this.userId + "}";
    }
}
