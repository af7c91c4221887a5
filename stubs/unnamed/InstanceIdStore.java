// Stands in for Firebase instance ID's token store (a copy obfuscated into unnamed); only its type
// is used here.
package unnamed;

public final class InstanceIdStore {}
