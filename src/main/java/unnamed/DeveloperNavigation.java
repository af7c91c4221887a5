package unnamed;

/**
 * Marks the screen a developer's drawer entry opens (the developer's app list).
 */
public interface DeveloperNavigation {
}
