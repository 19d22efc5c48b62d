/*
 * Stand-in for the Android support library's LinearLayoutManager, which no registry here serves.
 * The stand-in RecyclerView lays its rows out in one vertical column, as this manager does.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
