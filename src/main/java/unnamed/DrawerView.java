package unnamed;

/**
 * The navigation drawer's view: closes itself, and lets go of its account images when memory
 * runs low.
 */
public interface DrawerView {
    void closeDrawer();

    void trimMemory(int level);
}
