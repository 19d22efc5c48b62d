/*
 * Stand-in for the Android support library's FragmentActivity, which no registry here serves.
 * Glide 3.7 checks every Context against this class, so it must exist; nothing here extends it.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
