// Stands in for Play services' reading of a profile-sync answer (a bundled copy); no job calls here.
package unnamed;

public final class ResponseTransform implements Function<Object, Object> {
  public ResponseTransform(int kind) {}

  @Override
  public Object apply(Object response) {
    throw new UnsupportedOperationException();
  }
}
