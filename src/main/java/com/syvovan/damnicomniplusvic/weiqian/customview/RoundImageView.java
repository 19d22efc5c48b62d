/*
 * Builds a circle on each draw, centred in the view with a radius of half its shorter side, then
 * clips the canvas to it before normal drawing. For example, a 200×100 view gets a circle centred
 * at (100, 50) with radius 50. The save and restore stop the clip from affecting anything drawn
 * later on the same canvas.
 */
package com.syvovan.damnicomniplusvic.weiqian.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn as the largest circle that fits its bounds, background included.
 */
public class RoundImageView extends ImageView {
    private final Path mCircle = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        mCircle.reset();
        mCircle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(mCircle);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
