// Stand-in written for this project: replaces IDataSet of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * What the chart reads from any data set to draw it and its legend.
 */
public interface IDataSet<T extends Entry> {

    /** May be null; a data set without a label has no legend text. */
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /** The first colour. */
    int getColor();

    /** The colour for the index-th entry or stack part; colours repeat when there are fewer. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    /** Null while none is set; values are then drawn as plain numbers. */
    ValueFormatter getValueFormatter();

    /** In dp, as given. */
    float getValueTextSize();

    int getValueTextColor();
}
