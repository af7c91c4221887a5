// Stands in for androidx's FragmentActivity: an activity that hosts fragments. The plugins call
// only what Activity has.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {}
