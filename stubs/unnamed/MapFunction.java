// Stands in for a library's reading of a future's answer (a bundled copy); no job reads one here.
package unnamed;

public final class MapFunction implements Function<Object, Object> {
  @Override
  public Object apply(Object input) {
    throw new UnsupportedOperationException();
  }
}
