/*
 * Reads the theme's listDivider drawable once, in the constructor. On each draw it places that
 * drawable along the edge of every laid-out child except the last. In a vertical list it is a
 * strip across the padded width at the child's bottom; any other orientation value gives a strip
 * down the padded height at the child's right edge.
 */
package com.syvovan.damnicomniplusvic.weiqian.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between rows: under each row of a vertical list (orientation 1),
 * or right of each column of a horizontal one (orientation 0).
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL_LIST = 1;

    private final Drawable mDivider;
    private final int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        // The last child gets no divider, so with zero or one child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL_LIST) {
                // The strip lies inside the child: a bottom of 120 and an intrinsic height of 2
                // give a strip from y=118 to y=120.
                mDivider.setBounds(parent.getPaddingLeft(), child.getBottom() - mDivider.getIntrinsicHeight(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom());
            } else {
                mDivider.setBounds(child.getRight() - mDivider.getIntrinsicWidth(), parent.getPaddingTop(),
                        child.getRight(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(canvas);
        }
    }
}
