// Stands in for the state of the promotions library's testing tools (a bundled copy).
package unnamed;

public final class ToolsState {
}
