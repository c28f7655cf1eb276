/*
 * Robolectric test that enters three days through the data entry form, then opens the list screen
 * from the drawer and checks the row contents and the filter. The form is driven in order:
 * register today, step to the previous day, fill the form, register again, so the stored days run
 * from today back two days. The helpers type into EditTexts, format a day offset as the list
 * writes it, inflate one adapter row to read a TextView, and set all filter controls before
 * pressing the filter button.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The list screen, opened from the drawer, shows the days entered on the data entry screen. */
@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    private static void enter(View form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    /**
     * Builds the unpadded year/month/day text the list shows, with the month made 1-based; daysAgo
     * = 0 is today.
     */
    private static String day(int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
    }

    private static String text(ListView list, int row, int id) {
        // Passing null as convertView asks the adapter for a fresh row view for that index, so
        // rows are read straight from the adapter.
        View item = list.getAdapter().getView(row, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * All three controls are set on every call, so each call replaces the earlier filter instead
     * of adding to it.
     */
    private static ListView filter(View screen, boolean o, boolean star, String memo) {
        ((CheckBox) screen.findViewById(R.id.checkBox_O)).setChecked(o);
        ((CheckBox) screen.findViewById(R.id.checkBoxStar)).setChecked(star);
        enter(screen, R.id.editTextMemo, memo);
        RunningApp.click(screen, R.id.buttonFilter);
        // The list is looked up again after the click so the caller reads the filtered adapter.
        return screen.findViewById(R.id.list);
    }

    @Test
    public void enteredDaysAreListedNewestFirstAndFiltered() {
        MainActivity activity = RunningApp.start();
        View form = RunningApp.shown(activity).requireView();
        // today: morning weight and temperature, stamp O and a memo
        enter(form, R.id.editTextWeightValue, "60.5");
        enter(form, R.id.editTextBodyTemperatureValue, "36.5");
        RunningApp.click(form, R.id.checkBox_O);
        enter(form, R.id.editTextMemo, "walk in the park");
        // Register stores the form for the day it shows before the previous-day button moves on,
        // so each memo goes to its own day.
        RunningApp.click(form, R.id.buttonDataMainRegister);
        // the day before: night weight and a memo
        RunningApp.click(form, R.id.buttonDataMainPrevious);
        enter(form, R.id.editTextWeightValueNight, "61.2");
        enter(form, R.id.editTextMemo, "rain");
        RunningApp.click(form, R.id.buttonDataMainRegister);
        // two days before: no reading, only a star and a memo
        RunningApp.click(form, R.id.buttonDataMainPrevious);
        RunningApp.click(form, R.id.checkBoxStar);
        enter(form, R.id.editTextMemo, "rest day");
        RunningApp.click(form, R.id.buttonDataMainRegister);

        View screen = RunningApp.open(activity, R.id.nav_list).requireView();
        ListView list = screen.findViewById(R.id.list);
        // Three registered days give three rows, newest first: row 0 is today and row 2 is two
        // days back.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(day(0), text(list, 0, R.id.textViewListDate));
        // Readings show with two decimals, so "60.5" is listed as "60.50"; a field never entered,
        // such as body fat here, shows the list_no_data text.
        assertEquals("60.50", text(list, 0, R.id.textViewListWeight));
        assertEquals("36.50", text(list, 0, R.id.textViewListTemperature));
        assertEquals(activity.getString(R.string.text_view_body_temp_unit_C), text(list, 0, R.id.textViewListTemperatureUnit));
        assertEquals(activity.getString(R.string.list_no_data), text(list, 0, R.id.textViewListBodyFatPercentage));
        assertEquals(activity.getString(R.string.check_box_O), text(list, 0, R.id.textViewListO));
        assertEquals(day(1), text(list, 1, R.id.textViewListDate));
        assertEquals("61.20", text(list, 1, R.id.textViewListWeightNight));
        assertEquals("rain", text(list, 1, R.id.textViewListMemo));
        assertEquals(day(2), text(list, 2, R.id.textViewListDate));
        assertEquals(activity.getString(R.string.list_no_data), text(list, 2, R.id.textViewListWeight));
        assertEquals(activity.getString(R.string.check_box_star), text(list, 2, R.id.textViewListStar));

        // Filtering on stamp O alone leaves only today's row, the one day that set it.
        list = filter(screen, true, false, "");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(day(0), text(list, 0, R.id.textViewListDate));
        // Memo words match in any order: "park walk" finds "walk in the park".
        list = filter(screen, false, false, "park walk");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("walk in the park", text(list, 0, R.id.textViewListMemo));
        // Star and memo "rain" are both required, and no day has both, since the starred day's
        // memo is "rest day". The empty result shows the conditions are combined.
        assertEquals(0, filter(screen, false, true, "rain").getAdapter().getCount());
    }
}
