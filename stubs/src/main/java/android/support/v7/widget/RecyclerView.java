/*
 * Stand-in for the Android support library's RecyclerView, which no registry here serves: only
 * the members this app calls. The list work is handed on to the framework's ListView: rows are the
 * adapter's view holders, bound again on notifyDataSetChanged, scrolled by ListView, and each
 * ItemDecoration draws over them.
 */
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ListView {
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private Adapter mPendingAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lines between rows come from the item decorations only.
        setDivider(null);
    }

    /** Rows always stand in one vertical column, as with LinearLayoutManager. */
    public void setLayoutManager(LayoutManager layout) {
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        invalidate();
    }

    /** As in RecyclerView, the adapter is first asked for its count at layout time, not here. */
    public void setAdapter(Adapter adapter) {
        mPendingAdapter = adapter;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mPendingAdapter != null) {
            super.setAdapter(new Rows(mPendingAdapter));
            mPendingAdapter = null;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Decorations are drawn after the rows, so over them. RecyclerView instead paints onDraw
        // beneath its rows and onDrawOver above them.
        for (ItemDecoration decor : mDecorations) {
            decor.onDraw(canvas, this);
        }
    }

    public abstract static class Adapter {
        private final DataSetObservable mObservable = new DataSetObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    /** Shows an Adapter's view holders as ListView rows, reusing a row's holder for its view. */
    private static final class Rows extends BaseAdapter {
        private final Adapter mAdapter;

        Rows(Adapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public int getCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = mAdapter.onCreateViewHolder(parent, 0);
                holder.itemView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            mAdapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.mObservable.registerObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.mObservable.unregisterObserver(observer);
        }
    }
}
