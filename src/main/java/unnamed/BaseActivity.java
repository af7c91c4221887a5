package unnamed;

import android.app.Activity;

/**
 * The base of the program's activities.
 */
public abstract class BaseActivity extends Activity {
}
