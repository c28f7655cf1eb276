// Stand-in written for this project: replaces BarDataSet of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bars, one per entry. Stacked entries take one colour per part, in order.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] mStackLabels = null;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /** Colours for the parts of stacked bars, in stack order. */
    public void setColors(int... colors) {
        setColorList(colors);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    @Override
    public boolean isStacked() {
        for (BarEntry entry : getEntries()) {
            if (entry != null && entry.isStacked()) {
                return true;
            }
        }
        return false;
    }
}
