// Stand-in written for this project: replaces YAxis of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, left or right of the data. Without set bounds it leaves a tenth of the data
 * range free below and above the data.
 */
public class YAxis extends AxisBase {

    /** Every data set here is drawn against the left axis. */
    public enum AxisDependency {
        LEFT
    }

    @Override
    protected float getSpaceFraction() {
        return 0.1f;
    }
}
