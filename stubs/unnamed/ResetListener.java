// Stands in for the push library's hook on a reset of its data (a bundled copy).
package unnamed;

public interface ResetListener {
  void onReset();
}
