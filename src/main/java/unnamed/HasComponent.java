package unnamed;

/**
 * An application or activity that keeps a DI component for the objects it hosts.
 */
public interface HasComponent {
    Object getComponent();
}
