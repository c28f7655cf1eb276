// Stand-in written for this project: replaces Transformer of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels inside the content area of a ViewPortHandler. The chart sets the
 * value ranges on every draw, after the axes have worked out their bounds.
 */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXMax = 1f;
    private float mYMin = 0f;
    private float mYMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** An empty range is drawn as if it were one unit wide, so no division by zero occurs. */
    public void setRanges(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXMax = (xMax > xMin) ? xMax : xMin + 1f;
        mYMin = yMin;
        mYMax = (yMax > yMin) ? yMax : yMin + 1f;
    }

    public float getPixelX(float x) {
        float left = mViewPortHandler.contentLeft();
        float width = mViewPortHandler.contentRight() - left;
        return left + (x - mXMin) / (mXMax - mXMin) * width;
    }

    public float getPixelY(float y) {
        float bottom = mViewPortHandler.contentBottom();
        float height = bottom - mViewPortHandler.contentTop();
        return bottom - (y - mYMin) / (mYMax - mYMin) * height;
    }
}
