// Stand-in written for this project: replaces DataSet of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries, label, colours and value text of a data set. The list of entries is kept as given
 * (a null list stands for an empty one).
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> mEntries;
    private final String mLabel;
    private final List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;
    private float mValueTextSize = 9f;
    private int mValueTextColor = Color.BLACK;
    private ValueFormatter mValueFormatter = null;

    public DataSet(List<T> entries, String label) {
        mEntries = (entries != null) ? entries : new ArrayList<T>();
        mLabel = label;
        mColors.add(Color.DKGRAY);
    }

    public List<T> getEntries() {
        return mEntries;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    /** One colour for the whole data set. */
    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    protected void setColorList(int[] colors) {
        mColors.clear();
        if (colors != null) {
            for (int color : colors) {
                mColors.add(color);
            }
        }
        if (mColors.isEmpty()) {
            mColors.add(Color.DKGRAY);
        }
    }

    public List<Integer> getColors() {
        return mColors;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(Math.abs(index) % mColors.size());
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
