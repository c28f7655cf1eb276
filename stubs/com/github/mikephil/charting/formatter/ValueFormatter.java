// Stand-in written for this project: replaces ValueFormatter of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.formatter;

/**
 * Turns a value into the text the chart shows: an axis label at that position, or the value
 * drawn at a point of a data set. Subclasses override getFormattedValue.
 */
public abstract class ValueFormatter {

    public ValueFormatter() {
    }

    /** The plain text of the value, such as "3.0". */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
