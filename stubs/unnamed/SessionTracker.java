// Stands in for the push library's store of the app's push settings (a bundled copy), which the
// push handler holds.
package unnamed;

public class SessionTracker {
}
