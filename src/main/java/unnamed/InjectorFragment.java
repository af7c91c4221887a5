package unnamed;

import android.app.Fragment;

/**
 * A headless fragment that keeps the activity component across the activity's re-creation.
 */
public final class InjectorFragment extends Fragment {
    private ActivityComponent component;

    public InjectorFragment() {
        setRetainInstance(true);
    }

    public Object getComponent() {
        if (component == null) {
            component = new ActivityComponentImpl(
                    (ApplicationComponent) ((HasComponent) getActivity().getApplication()).getComponent());
        }
        return component;
    }
}
