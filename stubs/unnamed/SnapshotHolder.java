// Stands in for the flags library's stored snapshot of one package (a bundled copy).
package unnamed;

public final class SnapshotHolder {
  public Object storageProvider;
  public Object snapshotUri;
  public String snapshotName;
}
