// Stands in for a bundled service client's launcher (reached only through CronetFactory's kind 4,
// which nothing makes): the factory, kind, sync helper and package a service starts with.
package unnamed;

public final class ServiceLauncher {
  public final ServiceFactory factory;
  public final int kind;
  public final SyncHelper syncHelper;
  public final String packageName;

  public ServiceLauncher(ServiceFactory factory, int kind, SyncHelper syncHelper, String packageName) {
    this.factory = factory;
    this.kind = kind;
    this.syncHelper = syncHelper;
    this.packageName = packageName;
  }
}
