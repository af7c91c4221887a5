// Stands in for the file storage library's opener that writes a proto (a bundled copy).
package unnamed;

public final class ProtoWriteOpener {
  public final UpdateCallback update;
  public PreferenceBuilder[] options;

  public ProtoWriteOpener(UpdateCallback update) {
    this.update = update;
  }
}
