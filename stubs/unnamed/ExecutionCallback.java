// Stands in for the push library's end of a broadcast's work (a bundled copy), such as finishing
// the receiver's pending result.
package unnamed;

public interface ExecutionCallback {
  void finish();
}
