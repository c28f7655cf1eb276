// Stand-in written for this project: replaces IBarDataSet of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A data set drawn as bars. Stacked bars take their parts' colours from getColor(index) and
 * their legend texts from the stack labels.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {

    /** Null while none are set. */
    String[] getStackLabels();

    boolean isStacked();
}
