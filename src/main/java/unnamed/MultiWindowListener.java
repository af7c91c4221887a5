/*
 * Declares registration and removal of consumers notified of MultiWindowModeChange events.
 */
package unnamed;

public interface MultiWindowListener {

  void addOnMultiWindowModeChangedListener(EventConsumer<MultiWindowModeChange> listener);

  void removeOnMultiWindowModeChangedListener(EventConsumer<MultiWindowModeChange> listener);
}
