// Stands in for the file storage library's steps (a bundled copy), chosen by kind. No job here
// takes them.
package unnamed;

public final class IndexedTransform implements AsyncTransform {
  public IndexedTransform(Object target, int kind) {}

  @Override
  public ListenableFuture apply(Object input) {
    throw new UnsupportedOperationException();
  }
}
