package unnamed;

import android.app.Application;

/**
 * The application base: keeps the application component, built on first use.
 */
public abstract class BaseApplication extends Application implements HasComponent {
    /** The running application, from which the application component takes its context. */
    static BaseApplication current;
    private ApplicationComponent component;

    @Override
    public final Object getComponent() {
        if (component == null) {
            current = this;
            component = createAppComponent();
        }
        return component;
    }

    protected abstract ApplicationComponent createAppComponent();
}
