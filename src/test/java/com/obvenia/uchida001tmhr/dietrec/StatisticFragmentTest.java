/*
 * Robolectric tests of the statistics screen. Each test first stores weights, either by driving
 * the data entry screen with enterWeights or by inserting rows through DatabaseManager for the
 * user that currentUser reads. It then opens the statistics drawer item, waits until the progress
 * indicator is no longer visible and compares the shown texts with worked figures. date builds the
 * day strings these rows use, so it must match the format the app stores.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StatisticFragmentTest {
    /** The day `back` days before today, as the app stores it. */
    static String date(int back) {
        // Calendar.add rolls the month and year over, so going back past the start of a month
        // lands on the right earlier day.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -back);
        // Calendar months count from 0, hence the + 1. Month and day are not zero-padded, so a
        // one-digit month stays one digit.
        return day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DATE);
    }

    /** Saves the weights of the day `back` days before today on the data entry screen shown. */
    static void enterWeights(MainActivity activity, int back, String morning, String night) {
        View entry = RunningApp.shown(activity).getView();
        // Each click of Previous steps the entry screen one day back, so back clicks reach the
        // wanted day. With back 0 the current day is edited.
        for (int i = 0; i < back; i++) {
            RunningApp.click(entry, R.id.buttonDataMainPrevious);
        }
        ((TextView) entry.findViewById(R.id.editTextWeightValue)).setText(morning);
        ((TextView) entry.findViewById(R.id.editTextWeightValueNight)).setText(night);
        RunningApp.click(entry, R.id.buttonDataMainRegister);
        // Today returns the screen to the current day, so the next call counts its back from today
        // again rather than from this day.
        RunningApp.click(entry, R.id.buttonDataMainToday);
    }

    static long currentUser(DatabaseManager databaseManager) {
        try (Cursor current = databaseManager.queryDatabase_CurrentUserDatabase()) {
            // Only the first row is read, and the current user's id is taken from its user column.
            current.moveToFirst();
            return current.getLong(current.getColumnIndexOrThrow("user"));
        }
    }

    private static View openStatistics(MainActivity activity) {
        View screen = RunningApp.open(activity, R.id.nav_statistics).getView();
        // Figures are read only after the indicator is hidden, because the assertions expect the
        // loaded values and not the placeholders.
        RunningApp.waitFor(() -> screen.findViewById(R.id.circularProgressiveIndicatorStatistics).getVisibility() != View.VISIBLE);
        return screen;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAveragesOfEachWindowAndTheIdealAndTargetWeights() {
        MainActivity activity = RunningApp.start();
        enterWeights(activity, 0, "70", "71");
        enterWeights(activity, 3, "68", "");
        enterWeights(activity, 10, "66", "");
        enterWeights(activity, 40, "60", "");
        View setting = RunningApp.open(activity, R.id.nav_setting).getView();
        ((TextView) setting.findViewById(R.id.editTextTargetTall)).setText("170");
        ((TextView) setting.findViewById(R.id.editTextTargetWeight)).setText("65.5");
        RunningApp.click(setting, R.id.buttonTargetRegister);

        View screen = openStatistics(activity);

        // In the 7-day window, days 0 and 3 give mornings (70 + 68) / 2 = 69.00. The empty night
        // of day 3 is not counted, so night is 71.00, and the three weights give 209 / 3 = 69.67.
        // The 30-day window adds day 10 but not day 40: mornings (70 + 68 + 66) / 3 = 68.00, and
        // all four weights give 275 / 4 = 68.75.
        assertEquals("69.00", text(screen, R.id.textViewStatistics7daysAverageWeightMorningValue));
        assertEquals("71.00", text(screen, R.id.textViewStatistics7daysAverageWeightNightValue));
        assertEquals("69.67", text(screen, R.id.textViewStatistics7daysAverageWeightValue));
        assertEquals("68.00", text(screen, R.id.textViewStatistics30daysAverageWeightMorningValue));
        assertEquals("68.75", text(screen, R.id.textViewStatistics30daysAverageWeightValue));
        // 63.58 is 22 x 1.70 x 1.70 for the 170 entered. Both differences are taken from today's
        // 70: 63.58 - 70 = -6.42 and 65.50 - 70 = -4.50.
        assertEquals("63.58", text(screen, R.id.textViewStatisticsIdealWeightValue));
        assertEquals("-6.42", text(screen, R.id.textViewStatisticsToIdealWeightValue));
        assertEquals("65.50", text(screen, R.id.textViewStatisticsTargetWeightValue));
        assertEquals("-4.50", text(screen, R.id.textViewStatisticsToTargetWeightValue));
    }

    @Test
    public void the180DayAverageCountsEveryDayOfItsWindowWhenMoreThanAYearIsStored() {
        MainActivity activity = RunningApp.start();
        DatabaseManager databaseManager = new DatabaseManager(activity);
        long user = currentUser(databaseManager);
        // rows are read in the text order of their date, where "2026/9/1" comes before "2026/12/1"
        for (int back = 0; back < 560; back++) {
            // Stores 560 days, more than a year back, each with a morning weight of 100 + back, so
            // day 0 weighs 100 and day 179 weighs 279.
            databaseManager.insertDatabase(user, date(back), true, 100 + back, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    false, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "");
        }

        View screen = openStatistics(activity);

        // 189.50 is the mean of 100 to 279, so all 180 days from today back to day 179 must be
        // counted despite the text order of the dates. 103.00 is the mean of 100 to 106.
        assertEquals("189.50", text(screen, R.id.textViewStatistics180daysAverageWeightMorningValue));
        assertEquals("103.00", text(screen, R.id.textViewStatistics7daysAverageWeightMorningValue));
    }
}
