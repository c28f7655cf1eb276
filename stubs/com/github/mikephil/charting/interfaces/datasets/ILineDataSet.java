// Stand-in written for this project: replaces ILineDataSet of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * A data set drawn as a line through its entries, with a circle at each.
 */
public interface ILineDataSet extends IDataSet<Entry> {

    /** In dp, as given. */
    float getLineWidth();

    int getCircleColor();
}
