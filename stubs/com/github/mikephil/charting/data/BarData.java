// Stand-in written for this project: replaces BarData of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bar data sets of a chart and the width of their bars in x units.
 */
public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Places the index-th entries of all data sets side by side as group index, the groups one
     * after the other from fromX. Each group is (bar width + barSpace) per data set plus
     * groupSpace wide, with half the group space at either end and half the bar space either side
     * of each bar. This moves the entries' x.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int groupCount = 0;
        for (IBarDataSet set : getDataSets()) {
            if (set != null) {
                groupCount = Math.max(groupCount, set.getEntryCount());
            }
        }
        float groupWidth = getDataSetCount() * (mBarWidth + barSpace) + groupSpace;

        for (int i = 0; i < groupCount; ++i) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : getDataSets()) {
                x += barSpace / 2f;
                if (set != null && i < set.getEntryCount()) {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (entry != null) {
                        entry.setX(x + mBarWidth / 2f);
                    }
                }
                x += mBarWidth + barSpace / 2f;
            }
        }
    }
}
