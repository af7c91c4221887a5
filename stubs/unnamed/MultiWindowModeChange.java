// Stands in for androidx's multi-window mode change (a bundled copy), which the listeners take.
package unnamed;

public final class MultiWindowModeChange {}
