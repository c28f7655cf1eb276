// Stand-in written for this project: replaces BarEntry of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

/**
 * One bar. Made with several values it is a stacked bar: the values are drawn one on top of the
 * other, in order, and its y is their sum.
 */
public class BarEntry extends Entry {

    private final float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float val : vals) {
                sum += val;
            }
        }
        return sum;
    }

    /** The stacked values, or null for a single bar. */
    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }
}
