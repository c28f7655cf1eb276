// Stand-in written for this project: replaces Legend of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.components;

/**
 * The row of colour marks and data set labels under a chart. With word wrap it continues on
 * further rows where the view is too narrow.
 */
public class Legend {

    private boolean mEnabled = true;
    private boolean mWordWrapEnabled = false;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}
