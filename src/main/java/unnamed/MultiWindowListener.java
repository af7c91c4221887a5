package unnamed;

/**
 * Adds and removes listeners that receive MultiWindowModeChange values.
 */
public interface MultiWindowListener {

  void addOnMultiWindowModeChangedListener(ValueListener<MultiWindowModeChange> listener);

  void removeOnMultiWindowModeChangedListener(ValueListener<MultiWindowModeChange> listener);
}
