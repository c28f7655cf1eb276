// Stand-in written for this project: replaces BarLineChartBase of the chart library
// com.github.mikephil.charting (version 3 API), which no reachable registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view with an x axis, a left and a right y axis, a legend and a description. It keeps
 * what it is given and draws it plainly in onDraw: bars, then lines with a circle at each entry
 * and, where enabled, each entry's value; the y labels beside the content area, the x labels
 * under it through the XAxisRenderer, the legend at the bottom and the description at the top
 * right. All data is drawn against the left axis. There is no touch handling, zoom or animation.
 */
public abstract class BarLineChartBase<T> extends View {

    private T mData = null;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mTransformer = new Transformer(mViewPortHandler);
    private XAxisRenderer mXAxisRenderer;
    private boolean mDrawGridBackground = false;
    private float mExtraBottomOffset = 0f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mDefaultValueFormatter = new ValueFormatter() {
    };

    public BarLineChartBase(Context context) {
        super(context);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    }

    /** The line data to draw, or null. */
    protected abstract LineData getLineDataToDraw();

    /** The bar data to draw, or null. */
    protected abstract BarData getBarDataToDraw();

    /** Kept as given; drawn at the next invalidate. Null draws nothing. */
    public void setData(T data) {
        // Nothing is recalculated here, unlike the library, whose setData recomputes ranges and
        // offsets at once. This stub does that work in onDraw.
        mData = data;
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** One transformer for all data, as all of it is drawn against the left axis. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The argument is ignored here, unlike the library, which keeps separate transformers for
        // the left and the right axis.
        return mTransformer;
    }

    /** Null keeps the current renderer. */
    public void setXAxisRenderer(XAxisRenderer xAxisRenderer) {
        if (xAxisRenderer != null) {
            mXAxisRenderer = xAxisRenderer;
        }
    }

    public XAxisRenderer getRendererXAxis() {
        return mXAxisRenderer;
    }

    /** Fills the content area in light grey. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Extra space under the x labels, in dp, for labels of several lines. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /** No effect: this chart does not react to touch. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** No effect: this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No effect: this chart does not zoom. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** No effect: this chart does not scale. */
    public void setScaleEnabled(boolean enabled) {
    }

    private static float dp(float value) {
        return Utils.convertDpToPixel(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, unlike the library, which draws its no-data text on a
        // chart without data.
        if (mData == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        List<ILineDataSet> lineSets = new ArrayList<>();
        LineData lineData = getLineDataToDraw();
        if (lineData != null) {
            for (ILineDataSet set : lineData.getDataSets()) {
                if (set != null) { lineSets.add(set); }
            }
        }
        List<IBarDataSet> barSets = new ArrayList<>();
        BarData barData = getBarDataToDraw();
        float barWidth = 0f;
        if (barData != null) {
            barWidth = barData.getBarWidth();
            for (IBarDataSet set : barData.getDataSets()) {
                if (set != null) { barSets.add(set); }
            }
        }

        // Range of the data
        float[] range = { Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE };
        for (IBarDataSet set : barSets) {
            for (int i = 0; i < set.getEntryCount(); ++i) {
                BarEntry e = set.getEntryForIndex(i);
                if (e == null) { continue; }
                float[] ends = barEnds(e);
                include(range, e.getX() - barWidth / 2f, ends[0]);
                include(range, e.getX() + barWidth / 2f, ends[1]);
            }
        }
        for (ILineDataSet set : lineSets) {
            for (int i = 0; i < set.getEntryCount(); ++i) {
                Entry e = set.getEntryForIndex(i);
                if (e != null) { include(range, e.getX(), e.getY()); }
            }
        }
        if (range[0] > range[1]) {
            // No entries at all
            range = new float[] { 0f, 1f, 0f, 1f };
        }
        mXAxis.calculate(range[0], range[1]);
        mAxisLeft.calculate(range[2], range[3]);
        // The right axis gets the range of all data here, unlike the library, which gives each y
        // axis the range of the data sets that depend on it.
        mAxisRight.calculate(range[2], range[3]);

        // Layout: y labels left and right, description on top, x labels, extra offset and legend
        // under the content area.
        float pad = dp(8f);
        String[] leftLabels = axisLabels(mAxisLeft);
        String[] rightLabels = axisLabels(mAxisRight);
        mPaint.setTextSize(mAxisLeft.getTextSize());
        float leftWidth = maxWidth(leftLabels);
        mPaint.setTextSize(mAxisRight.getTextSize());
        float rightWidth = maxWidth(rightLabels);

        mPaint.setTextSize(mXAxis.getTextSize());
        float xLabelHeight = (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled())
                ? lineHeight(mPaint) + dp(4f) : 0f;

        float legendTextSize = dp(10f);
        mPaint.setTextSize(legendTextSize);
        float legendRowHeight = lineHeight(mPaint) + dp(2f);
        List<Integer> legendColors = new ArrayList<>();
        List<String> legendTexts = new ArrayList<>();
        if (mLegend.isEnabled()) {
            collectLegend(barSets, lineSets, legendColors, legendTexts);
        }
        List<float[]> legendPlaces = layoutLegend(legendColors, legendTexts, pad, getWidth() - pad,
                legendRowHeight);
        int legendRows = 0;
        for (float[] place : legendPlaces) {
            legendRows = Math.max(legendRows, (int) place[1] + 1);
        }
        float legendHeight = legendRows * legendRowHeight;

        String description = mDescription.getText();
        boolean drawDescription = description != null && !description.isEmpty();
        float descriptionHeight = drawDescription ? legendRowHeight + dp(2f) : 0f;

        float left = pad + (leftWidth > 0f ? leftWidth + dp(4f) : 0f);
        // Without a right axis there is still room for half of the last x label.
        float right = getWidth() - pad - (rightWidth > 0f ? rightWidth + dp(4f) : dp(12f));
        float top = pad + descriptionHeight;
        float bottom = getHeight() - pad - legendHeight - xLabelHeight - dp(mExtraBottomOffset);
        if (right < left + 1f) { right = left + 1f; }
        if (bottom < top + 1f) { bottom = top + 1f; }
        mViewPortHandler.setContentRect(left, top, right, bottom);
        mTransformer.setRanges(mXAxis.getRangeMin(), mXAxis.getRangeMax(),
                mAxisLeft.getRangeMin(), mAxisLeft.getRangeMax());
        RectF content = mViewPortHandler.getContentRect();

        // Background and grid
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(0.75f));
        mPaint.setColor(Color.rgb(200, 200, 200));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : mXAxis.getEntries()) {
                float px = mTransformer.getPixelX(x);
                canvas.drawLine(px, content.top, px, content.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            for (float y : mAxisLeft.getEntries()) {
                float py = pixelY(mAxisLeft, y);
                canvas.drawLine(content.left, py, content.right, py, mPaint);
            }
        }
        mPaint.setColor(Color.GRAY);
        if (mXAxis.isEnabled()) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mPaint);
        }

        // Data, kept inside the content area
        canvas.save();
        canvas.clipRect(content);
        drawBars(canvas, barSets, barWidth);
        drawLines(canvas, lineSets);
        canvas.restore();
        drawValues(canvas, barSets, lineSets, content);

        // Axis labels
        drawYLabels(canvas, mAxisLeft, leftLabels, content.left - dp(4f), Paint.Align.RIGHT);
        drawYLabels(canvas, mAxisRight, rightLabels, content.right + dp(4f), Paint.Align.LEFT);
        if (mXAxisRenderer != null) {
            mXAxisRenderer.renderAxisLabels(canvas);
        }

        // Legend and description
        mPaint.setTextSize(legendTextSize);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float formSize = dp(8f);
        float legendTop = getHeight() - pad - legendHeight;
        for (int i = 0; i < legendPlaces.size(); ++i) {
            float[] place = legendPlaces.get(i);
            float rowTop = legendTop + place[1] * legendRowHeight;
            float formTop = rowTop + (lineHeight(mPaint) - formSize) / 2f;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(legendColors.get(i));
            canvas.drawRect(place[0], formTop, place[0] + formSize, formTop + formSize, mPaint);
            String text = legendTexts.get(i);
            if (text != null) {
                mPaint.setColor(Color.BLACK);
                mPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(text, place[0] + formSize + dp(4f), rowTop - fm.ascent, mPaint);
            }
        }
        if (drawDescription) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // The description goes at the top right here, unlike the library, which by default
            // draws it at the bottom right of the chart.
            canvas.drawText(description, getWidth() - pad, pad - fm.ascent, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private static void include(float[] range, float x, float y) {
        range[0] = Math.min(range[0], x);
        range[1] = Math.max(range[1], x);
        range[2] = Math.min(range[2], y);
        range[3] = Math.max(range[3], y);
    }

    /** Lowest and highest value a bar reaches, counting from 0. */
    private static float[] barEnds(BarEntry e) {
        float low = 0f;
        float high = 0f;
        float[] vals = e.getYVals();
        if (vals == null) {
            low = Math.min(0f, e.getY());
            high = Math.max(0f, e.getY());
        } else {
            for (float val : vals) {
                if (val < 0f) { low += val; } else { high += val; }
            }
        }
        return new float[] { low, high };
    }

    private static float lineHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxWidth(String[] labels) {
        float width = 0f;
        for (String label : labels) {
            if (label != null) {
                width = Math.max(width, mPaint.measureText(label));
            }
        }
        return width;
    }

    /** The labels of a shown y axis; none for a hidden one. */
    private static String[] axisLabels(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return new String[0];
        }
        String[] labels = new String[axis.getEntries().length];
        for (int i = 0; i < labels.length; ++i) {
            labels[i] = axis.getFormattedLabel(i);
        }
        return labels;
    }

    /** A y axis's own range mapped onto the content area. */
    private float pixelY(YAxis axis, float y) {
        float min = axis.getRangeMin();
        float max = axis.getRangeMax();
        float bottom = mViewPortHandler.contentBottom();
        float height = bottom - mViewPortHandler.contentTop();
        if (!(max > min)) {
            return bottom;
        }
        return bottom - (y - min) / (max - min) * height;
    }

    private void drawYLabels(Canvas canvas, YAxis axis, String[] labels, float x, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(axis.getTextSize());
        mPaint.setTextAlign(align);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float[] positions = axis.getEntries();
        for (int i = 0; i < labels.length && i < positions.length; ++i) {
            if (labels[i] != null) {
                float y = pixelY(axis, positions[i]);
                canvas.drawText(labels[i], x, y - (fm.ascent + fm.descent) / 2f, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void collectLegend(List<IBarDataSet> barSets, List<ILineDataSet> lineSets,
                               List<Integer> colors, List<String> texts) {
        for (IBarDataSet set : barSets) {
            String[] stackLabels = set.getStackLabels();
            if (set.isStacked() && stackLabels != null) {
                for (int k = 0; k < stackLabels.length; ++k) {
                    colors.add(set.getColor(k));
                    texts.add(stackLabels[k]);
                }
            } else {
                colors.add(set.getColor());
                texts.add(set.getLabel());
            }
        }
        for (ILineDataSet set : lineSets) {
            colors.add(set.getColor());
            texts.add(set.getLabel());
        }
    }

    /**
     * Places each legend entry: x and row. Entries stay on one row unless word wrap is on, which
     * starts a new row where an entry would pass the right edge.
     */
    private List<float[]> layoutLegend(List<Integer> colors, List<String> texts, float left,
                                       float right, float rowHeight) {
        List<float[]> places = new ArrayList<>();
        float formSize = dp(8f);
        float x = left;
        int row = 0;
        for (int i = 0; i < colors.size(); ++i) {
            String text = texts.get(i);
            float width = formSize + ((text != null) ? dp(4f) + mPaint.measureText(text) : 0f);
            if (mLegend.isWordWrapEnabled() && x > left && x + width > right) {
                row++;
                x = left;
            }
            places.add(new float[] { x, row });
            x += width + dp(12f);
        }
        return places;
    }

    private void drawBars(Canvas canvas, List<IBarDataSet> barSets, float barWidth) {
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : barSets) {
            for (int i = 0; i < set.getEntryCount(); ++i) {
                BarEntry e = set.getEntryForIndex(i);
                if (e == null) { continue; }
                float left = mTransformer.getPixelX(e.getX() - barWidth / 2f);
                float right = mTransformer.getPixelX(e.getX() + barWidth / 2f);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mPaint.setColor(set.getColor(i));
                    drawBar(canvas, left, right, 0f, e.getY());
                } else {
                    float positive = 0f;
                    float negative = 0f;
                    for (int k = 0; k < vals.length; ++k) {
                        mPaint.setColor(set.getColor(k));
                        if (vals[k] < 0f) {
                            drawBar(canvas, left, right, negative, negative + vals[k]);
                            negative += vals[k];
                        } else {
                            drawBar(canvas, left, right, positive, positive + vals[k]);
                            positive += vals[k];
                        }
                    }
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float from, float to) {
        float y1 = mTransformer.getPixelY(from);
        float y2 = mTransformer.getPixelY(to);
        if (y1 != y2) {
            canvas.drawRect(left, Math.min(y1, y2), right, Math.max(y1, y2), mPaint);
        }
    }

    private void drawLines(Canvas canvas, List<ILineDataSet> lineSets) {
        for (ILineDataSet set : lineSets) {
            Path path = new Path();
            boolean first = true;
            for (int i = 0; i < set.getEntryCount(); ++i) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) { continue; }
                float px = mTransformer.getPixelX(e.getX());
                float py = mTransformer.getPixelY(e.getY());
                if (first) { path.moveTo(px, py); first = false; } else { path.lineTo(px, py); }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Math.max(1f, dp(set.getLineWidth())));
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getCircleColor());
            for (int i = 0; i < set.getEntryCount(); ++i) {
                Entry e = set.getEntryForIndex(i);
                if (e == null) { continue; }
                canvas.drawCircle(mTransformer.getPixelX(e.getX()), mTransformer.getPixelY(e.getY()),
                        dp(3f), mPaint);
            }
        }
    }

    /** Each value above its point or bar, for data sets that draw values, inside the content area. */
    private void drawValues(Canvas canvas, List<IBarDataSet> barSets, List<ILineDataSet> lineSets,
                            RectF content) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : barSets) {
            if (!set.isDrawValuesEnabled()) { continue; }
            for (int i = 0; i < set.getEntryCount(); ++i) {
                BarEntry e = set.getEntryForIndex(i);
                if (e != null) {
                    drawValue(canvas, set.getValueFormatter(), set.getValueTextSize(),
                            set.getValueTextColor(), e.getX(), barEnds(e)[1], e.getY(), content);
                }
            }
        }
        for (ILineDataSet set : lineSets) {
            if (!set.isDrawValuesEnabled()) { continue; }
            for (int i = 0; i < set.getEntryCount(); ++i) {
                Entry e = set.getEntryForIndex(i);
                if (e != null) {
                    drawValue(canvas, set.getValueFormatter(), set.getValueTextSize(),
                            set.getValueTextColor(), e.getX(), e.getY(), e.getY(), content);
                }
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawValue(Canvas canvas, ValueFormatter formatter, float textSize, int color,
                           float x, float y, float value, RectF content) {
        float px = mTransformer.getPixelX(x);
        float py = mTransformer.getPixelY(y);
        if (px < content.left - 1f || px > content.right + 1f
                || py < content.top - 1f || py > content.bottom + 1f) {
            return;
        }
        String text = ((formatter != null) ? formatter : mDefaultValueFormatter).getFormattedValue(value);
        if (text == null) {
            return;
        }
        mPaint.setTextSize(dp(textSize));
        mPaint.setColor(color);
        canvas.drawText(text, px, py - dp(5f), mPaint);
    }
}
