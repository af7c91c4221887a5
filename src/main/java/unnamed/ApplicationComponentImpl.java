package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import com.google.android.apps.playconsole.base.Clock;
import com.google.android.apps.playconsole.base.Flags;

/**
 * The application component, written out by hand: one instance of each provision.
 */
final class ApplicationComponentImpl implements ApplicationComponent {
    private final Context context;
    private final Flags flags;
    private final Clock clock = new Clock();
    private final ReviewFilter reviewFilter = new ReviewFilter();
    private final PermissionHelper permissionHelper = new PermissionHelper();

    ApplicationComponentImpl(Context context) {
        this.context = context.getApplicationContext();
        this.flags = new Flags(context.getContentResolver());
    }

    @Override
    public ReviewFilter getReviewFilter() {
        return reviewFilter;
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    @Override
    public Context context() {
        return context;
    }

    @Override
    public ContentResolver contentResolver() {
        return context.getContentResolver();
    }

    @Override
    public Flags flags() {
        return flags;
    }

    @Override
    public Clock clock() {
        return clock;
    }
}
