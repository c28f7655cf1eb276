// Stand-in written for this project: replaces AxisBase of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;

import java.util.Locale;

/**
 * What the x axis and the y axes share: whether they are shown, their bounds, how many labels
 * they aim for and the formatter of those labels. Before each draw the chart hands the axis the
 * range of its data (calculate); bounds set by the caller win over that range.
 */
public abstract class AxisBase {

    private boolean mEnabled = true;
    private boolean mDrawLabels = true;
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private boolean mCustomAxisMin = false;
    private boolean mCustomAxisMax = false;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 0f;
    private ValueFormatter mValueFormatter = null;
    private final float mTextSize = Utils.convertDpToPixel(10f);

    // Worked out by calculate
    private float mRangeMin = 0f;
    private float mRangeMax = 1f;
    private float[] mEntries = new float[0];
    private int mDecimals = 0;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Kept as given; a count of 0 or below is drawn as 1. */
    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** Drops the bound set by the caller, so the data's range is drawn again. */
    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    /** The bound set by the caller, or else the one worked out from the data at the last draw. */
    public float getAxisMinimum() {
        return mCustomAxisMin ? mAxisMinimum : mRangeMin;
    }

    public float getAxisMaximum() {
        return mCustomAxisMax ? mAxisMaximum : mRangeMax;
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /** Null until a formatter is set; labels are then plain numbers. */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Label text size in pixels. */
    public float getTextSize() {
        return mTextSize;
    }

    /** Share of the data range added below and above the data when no bound is set. */
    protected float getSpaceFraction() {
        return 0f;
    }

    /**
     * Works out the drawn range and the label positions. The caller's bounds win over the data's;
     * an inverted range is swapped and an empty one widened by half a unit each way.
     */
    public void calculate(float dataMin, float dataMax) {
        if (Float.isNaN(dataMin) || Float.isInfinite(dataMin)) { dataMin = 0f; }
        if (Float.isNaN(dataMax) || Float.isInfinite(dataMax)) { dataMax = dataMin; }

        float space = (dataMax - dataMin) * getSpaceFraction();
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - space;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + space;
        // Padding does not take a range of values that are not negative below zero.
        if (!mCustomAxisMin && dataMin >= 0f && min < 0f) { min = 0f; }

        if (min > max) {
            float swap = min;
            min = max;
            max = swap;
        }
        if (min == max) {
            min -= 0.5f;
            max += 0.5f;
        }
        mRangeMin = min;
        mRangeMax = max;

        // Steps of 1, 2 or 5 times a power of ten, the smallest that needs no more than the label
        // count of steps over the range.
        int count = Math.max(1, Math.min(mLabelCount, 25));
        double raw = ((double) max - (double) min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step;
        if (normalized <= 1.000001) { step = magnitude; }
        else if (normalized <= 2.000001) { step = 2 * magnitude; }
        else if (normalized <= 5.000001) { step = 5 * magnitude; }
        else { step = 10 * magnitude; }
        if (!(step > 0) || Double.isInfinite(step)) {
            // A range too large or too small for a float step gets no labels.
            mEntries = new float[0];
            mDecimals = 0;
            return;
        }

        double first = Math.ceil(min / step - 0.000001) * step;
        int n = 0;
        while (n < 100 && first + n * step <= max + step * 0.000001) { n++; }
        mEntries = new float[n];
        for (int i = 0; i < n; ++i) {
            double value = first + i * step;
            if (Math.abs(value) < step * 0.000001) { value = 0; }
            mEntries[i] = (float) value;
        }
        mDecimals = (step < 1) ? (int) Math.ceil(-Math.log10(step) - 0.000001) : 0;
    }

    /** Lower end of the range drawn at the last calculate. */
    public float getRangeMin() {
        return mRangeMin;
    }

    /** Upper end of the range drawn at the last calculate. */
    public float getRangeMax() {
        return mRangeMax;
    }

    /** Label positions from the last calculate, lowest first. */
    public float[] getEntries() {
        return mEntries;
    }

    /** The label at a position from getEntries, through the formatter if one is set. */
    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        float value = mEntries[index];
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value);
        }
        return String.format(Locale.getDefault(), "%." + mDecimals + "f", value);
    }
}
