/*
 * Robolectric tests that store three days for the current user straight through DatabaseManager,
 * open each graph screen from the drawer through RunningApp, and read the chart data back as "x:y"
 * strings. startWithThreeDays seeds the rows. points flattens the entries of one labelled data
 * set, and expect builds the list to compare against. The expected x values put today at x = 13,
 * so the seeded days land at x = 11, 12 and 13 on every chart checked. Legend labels are read from
 * string resources so they match the text the screens use.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The four graph screens, opened from the drawer, draw the days stored through the app. */
@RunWith(RobolectricTestRunner.class)
public class GraphFragmentTest {

    /** Stores the last three days (today at i = 2) as the data entry screen's save does. */
    private static MainActivity startWithThreeDays() {
        MainActivity activity = RunningApp.start();
        DatabaseManager db = new DatabaseManager(activity);
        Cursor c = db.queryDatabase_CurrentUserDatabase();
        // moveToFirst is false on an empty cursor, so a start that left no current user row fails
        // here instead of at the inserts.
        assertTrue(c.moveToFirst());
        long user = c.getLong(c.getColumnIndexOrThrow("user"));
        c.close();
        // Starting two days back and adding one day per pass stores the day before yesterday,
        // yesterday and today, in that order, so i = 0 is the oldest day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        for (int i = 0; i < 3; i++) {
            // Calendar months are zero-based, hence the + 1, and neither month nor day is
            // zero-padded, the same form ListFragmentTest builds in day().
            String date = day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DATE);
            // The arguments that vary with i are the ones the charts are checked against: morning
            // weight 60 + i, systolic 120 + i, pulse 60 + i, SpO2 97 + i, night weight 61 + i and
            // the 2000 + i that the training chart shows as its night line; for today (i = 2) the
            // morning weight is 62.
            db.insertDatabase(user, date, true, 60 + i, 0, 0, 0, 36.1f, 120 + i, 80, 60 + i, 97 + i, 1000 + i, 200,
                    true, 61 + i, 0, 0, 0, 36.6f, 125, 85, 65, 98, 2000 + i, 300, 58, 0, 0, 0, 130, 85, 5000, 400, 0, 0, 0, 0, "");
            day.add(Calendar.DATE, 1);
        }
        return activity;
    }

    /** "x:y" of each entry of the data set with this label. */
    private static List<String> points(LineData data, String label) {
        // Entries of every data set whose label matches are appended in index order. x is cut to
        // an int and y keeps its float text, so 60 becomes "11:60.0". A label with no matching set
        // gives an empty list, which the empty-window check relies on.
        List<String> points = new ArrayList<>();
        for (ILineDataSet set : data.getDataSets()) {
            if (label.equals(set.getLabel())) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    points.add((int) e.getX() + ":" + e.getY());
                }
            }
        }
        return points;
    }

    /**
     * assertEquals on lists compares elements in order, so the charts must return their points in
     * x order for the checks to pass.
     */
    private static List<String> expect(String... points) {
        return List.of(points);
    }

    @Test
    public void graphScreensDrawTheStoredDays() {
        MainActivity activity = startWithThreeDays();
        String morning = activity.getString(R.string.graph_legend_morning);
        String night = activity.getString(R.string.graph_legend_night);

        // Weight, 14 days ending today: today is x = 13, the day before yesterday x = 11
        View weight = RunningApp.open(activity, R.id.nav_graph).getView();
        LineChart chart = weight.findViewById(R.id.chartArea);
        assertEquals(expect("11:60.0", "12:61.0", "13:62.0"), points(chart.getData(), morning));
        assertEquals(expect("11:61.0", "12:62.0", "13:63.0"), points(chart.getData(), night));
        // The x axis formatter turns an x index back into a date; the type check ties the label
        // assertions to GraphFragment's own formatter.
        ValueFormatter labels = chart.getXAxis().getValueFormatter();
        assertTrue(labels instanceof GraphFragment.XAxisValueFormatter);
        Calendar day = Calendar.getInstance();
        // The pattern puts month and day on two lines. Index 13 must format as today and index 11
        // as two days back, matching where the seeded rows were drawn.
        SimpleDateFormat label = new SimpleDateFormat("MM/\ndd", Locale.getDefault());
        assertEquals(label.format(day.getTime()), labels.getFormattedValue(13f));
        day.add(Calendar.DATE, -2);
        assertEquals(label.format(day.getTime()), labels.getFormattedValue(11f));

        View temperature = RunningApp.open(activity, R.id.nav_graph_temperature).getView();
        LineData data = ((LineChart) temperature.findViewById(R.id.chartArea)).getData();
        assertEquals(expect("11:36.1", "12:36.1", "13:36.1"), points(data, morning));
        assertEquals(expect("11:36.6", "12:36.6", "13:36.6"), points(data, night));

        View pressure = RunningApp.open(activity, R.id.nav_graph_pressure).getView();
        data = ((LineChart) pressure.findViewById(R.id.chartArea)).getData();
        // The systolic series is labelled with the morning legend followed by the high-pressure
        // word in parentheses, so the label is built the same way here.
        String systolic = morning + "(" + activity.getString(R.string.graph_pressure_high) + ")";
        assertEquals(expect("11:120.0", "12:121.0", "13:122.0"), points(data, systolic));
        // Pulse and SpO2 have charts of their own on the pressure screen, each labelled with the
        // plain morning legend.
        data = ((LineChart) pressure.findViewById(R.id.chartAreaPulse)).getData();
        assertEquals(expect("11:60.0", "12:61.0", "13:62.0"), points(data, morning));
        data = ((LineChart) pressure.findViewById(R.id.chartAreaSpO2)).getData();
        assertEquals(expect("11:97.0", "12:98.0", "13:99.0"), points(data, morning));

        View training = RunningApp.open(activity, R.id.nav_graph_training).getView();
        // The training screen draws a CombinedChart; only its line part is read, and its night
        // series holds the 2000 + i values.
        data = ((CombinedChart) training.findViewById(R.id.chartArea)).getData().getLineData();
        assertEquals(expect("11:2000.0", "12:2001.0", "13:2002.0"), points(data, night));
    }

    @Test
    public void pressureScreenUndoesAnEmptyPreviousByHalfAPeriod() {
        MainActivity activity = startWithThreeDays();
        View pressure = RunningApp.open(activity, R.id.nav_graph_pressure).getView();
        LineChart pulse = pressure.findViewById(R.id.chartAreaPulse);
        String morning = activity.getString(R.string.graph_legend_morning);

        // 7 days back the window holds nothing, so all three charts go back to the window ending today
        RunningApp.click(pressure, R.id.buttonPrevious);
        // Right after the click, the pulse chart has no morning points.
        assertEquals(expect(), points(pulse.getData(), morning));
        RunningApp.click(pressure, R.id.switchRichInfo);
        // Once the rich-info switch redraws the screen, the three seeded days are back at x = 11
        // to 13.
        assertEquals(expect("11:60.0", "12:61.0", "13:62.0"), points(pulse.getData(), morning));
    }
}
