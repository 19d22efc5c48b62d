/*
 * Stand-in for the Android support library's Fragment, which no registry here serves (the served
 * support-v4 r7 has no getContext()). Everything is handed on to the framework's Fragment.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
