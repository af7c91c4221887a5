// Stands in for the push library's notification action (a bundled copy); no job reads one here.
package unnamed;

public final class Action {
  public static Result<Action> fromProto(ActionProto proto) {
    throw new UnsupportedOperationException();
  }
}
