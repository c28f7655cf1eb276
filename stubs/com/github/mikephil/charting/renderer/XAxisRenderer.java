// Stand-in written for this project: replaces XAxisRenderer of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the x axis labels under the content area: at each label position of the axis it takes
 * the text from the axis (through its ValueFormatter) and hands it to drawLabel, which
 * subclasses may override. The default drawLabel draws the text as one line.
 */
public class XAxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected XAxis mXAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLabelPaint.setColor(Color.BLACK);
        mAxisLabelPaint.setTextSize((xAxis != null) ? xAxis.getTextSize() : Utils.convertDpToPixel(10f));
    }

    /**
     * Called by the chart on every draw, after the axis has its label positions. A null label is
     * passed on as an empty one.
     */
    public void renderAxisLabels(Canvas c) {
        if (mXAxis == null || mTrans == null || mViewPortHandler == null) {
            return;
        }
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        float y = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        MPPointF anchor = new MPPointF(0.5f, 0f);
        float[] positions = mXAxis.getEntries();
        for (int i = 0; i < positions.length; ++i) {
            String label = mXAxis.getFormattedLabel(i);
            if (label == null) {
                label = "";
            }
            drawLabel(c, label, mTrans.getPixelX(positions[i]), y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
