// Stand-in written for this project: replaces CombinedChart of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

/**
 * A chart of bar data and line data together, the lines drawn over the bars.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bar data of the combined data, or null. */
    public BarData getBarData() {
        return (getData() != null) ? getData().getBarData() : null;
    }

    @Override
    protected LineData getLineDataToDraw() {
        return (getData() != null) ? getData().getLineData() : null;
    }

    @Override
    protected BarData getBarDataToDraw() {
        return getBarData();
    }
}
