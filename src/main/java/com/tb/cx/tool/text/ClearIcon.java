/*
 * Draws the clear icon as a filled light-grey circle with a white cross, both scaled to the
 * drawable's current bounds. The clearable fields get it through of, which prefers a right
 * drawable already set in the layout. Alpha and colour filter go to both paints.
 */
package com.tb.cx.tool.text;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * The round grey "x" that the clearable text fields show at their right end.
 */
class ClearIcon extends Drawable {

    private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cross = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Side in pixels: 18 dp rounded, e.g. 54 at density 3.
     */
    private final int size;

    /** The view's own right drawable, or else this icon, sized to its intrinsic size. */
    static Drawable of(TextView view) {
        Drawable icon = view.getCompoundDrawables()[2];
        if (icon == null) {
            icon = new ClearIcon(view.getResources().getDisplayMetrics().density);
        }
        // Compound drawables are drawn at their bounds, so both a layout drawable and this icon
        // get bounds of their intrinsic size here.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return icon;
    }

    ClearIcon(float density) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating; density
        // 2.625 gives 47.25 + 0.5, so 47.
        size = (int) (18 * density + 0.5f);
        circle.setColor(Color.parseColor("#c7c7cc"));
        cross.setColor(Color.WHITE);
        cross.setStrokeWidth(1.6f * density);
        cross.setStrokeCap(Paint.Cap.ROUND);
        setBounds(0, 0, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        // Half the shorter side keeps the circle inside non-square bounds.
        float r = Math.min(b.width(), b.height()) / 2f;
        canvas.drawCircle(cx, cy, r, circle);
        // Each arm reaches 0.42 of the radius from the centre on both axes; at radius 27 that is
        // about 11.3 pixels.
        float d = r * 0.42f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, cross);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, cross);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        circle.setAlpha(alpha);
        cross.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circle.setColorFilter(colorFilter);
        cross.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
