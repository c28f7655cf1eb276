// Stand-in written for this project: replaces Utils of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing helpers shared by the chart and its renderers.
 */
public final class Utils {

    private Utils() {
    }

    /** Sizes in this chart are given in dp, as in the library it stands in for. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws one line of an x axis label so that the anchor point of the text (fractions of its
     * width and height) lies on x, y. A non-zero angle turns the text about that point. A null text
     * draws nothing.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint,
                                      MPPointF anchor, float angleDegrees) {
        if (c == null || text == null || paint == null) {
            return;
        }
        float anchorX = (anchor != null) ? anchor.x : 0f;
        float anchorY = (anchor != null) ? anchor.y : 0f;

        Paint.Align oldAlign = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        float left = x - paint.measureText(text) * anchorX;
        float baseline = y - lineHeight * anchorY - fontMetrics.ascent;

        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(text, left, baseline, paint);
            c.restore();
        } else {
            c.drawText(text, left, baseline, paint);
        }
        paint.setTextAlign(oldAlign);
    }
}
