// Stand-in for DBFlow's ModelAdapter (not served), as the content provider calls it.
package unnamed;

/** Tells how rows of one table are written: the app's tables all abort on a key conflict. */
public final class TableAdapter {

  public ConflictMode getInsertConflictMode() {
    return ConflictMode.ABORT;
  }
}
