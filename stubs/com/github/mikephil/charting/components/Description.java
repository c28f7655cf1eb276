// Stand-in written for this project: replaces Description of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * A line of text in the top right corner of a chart; none is drawn while it is empty or null.
 */
public class Description {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
