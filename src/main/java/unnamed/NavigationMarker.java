package unnamed;

/**
 * Marks a NavigationTarget whose developer the drawer selects while it is shown.
 */
public interface NavigationMarker {
}
