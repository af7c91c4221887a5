// Stands in for androidx's FragmentActivity (a bundled copy, obfuscated as aj): an activity that
// hosts fragments. The plugins call only what Activity has.
package unnamed;

import android.app.Activity;

public class aj extends Activity {}
