// Stand-in written for this project: replaces Entry of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

/**
 * One point of a data set: x is the position along the x axis, y the value.
 */
public class Entry {

    private float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    /** Moved only by BarData.groupBars. */
    void setX(float x) {
        mX = x;
    }
}
