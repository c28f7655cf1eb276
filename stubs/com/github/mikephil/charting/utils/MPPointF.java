// Stand-in written for this project: replaces MPPointF of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.utils;

/**
 * A point in fractions of a label's size. As the anchor of a label, x 0.5 and y 0 put the middle
 * of the label's top edge on the drawing position.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
