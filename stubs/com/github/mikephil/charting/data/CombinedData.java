// Stand-in written for this project: replaces CombinedData of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

/**
 * Line data and bar data drawn together in one CombinedChart, the bars under the lines.
 */
public class CombinedData {

    private LineData mLineData = null;
    private BarData mBarData = null;

    public CombinedData() {
    }

    public void setData(LineData data) {
        mLineData = data;
    }

    public void setData(BarData data) {
        mBarData = data;
    }

    /** Null until set. */
    public LineData getLineData() {
        return mLineData;
    }

    /** Null until set. */
    public BarData getBarData() {
        return mBarData;
    }
}
