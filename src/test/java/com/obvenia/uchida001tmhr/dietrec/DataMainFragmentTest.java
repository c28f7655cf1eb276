/*
 * Drives the data entry screen that MainActivity shows first. Values are set straight into its
 * views, its buttons, dialogs and keys are triggered, and the stored rows are then read back
 * through DatabaseManager. A day's row is looked up by the current user's id plus the date string
 * built from the screen's year, month and day fields. Dialog answers go through answer, which
 * checks the latest dialog's message before clicking. Some tests change shared state first: the
 * default locale, the settings row, the purchase flag or the installed apps.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The data entry screen (DataMainFragment), the first screen MainActivity shows. */
@RunWith(RobolectricTestRunner.class)
public class DataMainFragmentTest {

    @Test
    public void registersMorningAndNightValuesOfADayAndShowsThemAgain() {
        MainActivity activity = RunningApp.start();
        assertTrue(RunningApp.shown(activity) instanceof DataMainFragment);
        View screen = RunningApp.shown(activity).getView();
        // setText fires the fields' text watchers just as typing would, so derived views such as
        // the BMI field update.
        type(screen, R.id.editTextWeightValue, "65.5");
        type(screen, R.id.editTextWeightValueNight, "66.2");
        RunningApp.click(screen, R.id.buttonDataMainRegister);

        // The date key is read from the screen itself, so the test works whatever day it runs on.
        try (Cursor row = new DatabaseManager().queryDatabase(currentUser(), shownDate(screen))) {
            assertTrue(row.moveToFirst());
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("morning_flag")));
            // A delta of 0 is fine because 65.5 is exact in binary float; 66.2 is not, hence the
            // small tolerance below.
            assertEquals(65.5f, row.getFloat(row.getColumnIndexOrThrow("actual_weight")), 0f);
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("night_flag")));
            assertEquals(66.2f, row.getFloat(row.getColumnIndexOrThrow("actual_weight_night")), 0.001f);
        }
        RunningApp.click(screen, R.id.buttonDataMainPrevious);
        // Moving to the previous day shows that day's empty fields; moving back reloads the stored
        // day, formatted with two decimals.
        assertEquals("", text(screen, R.id.editTextWeightValue));
        RunningApp.click(screen, R.id.buttonDataMainNext);
        assertEquals("65.50", text(screen, R.id.editTextWeightValue));
        assertEquals("66.20", text(screen, R.id.editTextWeightValueNight));
    }

    @Test
    public void backKeyOffersToSaveEditsClearDeletesTheDayAndAnEmptyDayIsNotStored() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.shown(activity).getView();
        type(screen, R.id.editTextWeightValue, "70");
        // A back key with unsaved edits must raise a save question instead of finishing the
        // activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        RunningApp.idle();
        assertFalse(activity.isFinishing());
        answer(activity.getString(R.string.data_main_alert_save), AlertDialog.BUTTON_POSITIVE);
        try (Cursor row = new DatabaseManager().queryDatabase(currentUser(), shownDate(screen))) {
            assertTrue(row.moveToFirst());
            assertEquals(70f, row.getFloat(row.getColumnIndexOrThrow("actual_weight")), 0f);
            // Only the morning weight was typed, so the night flag stays 0 in the saved row.
            assertEquals(0, row.getInt(row.getColumnIndexOrThrow("night_flag")));
        }

        // Clear asks first; a yes removes the day's row and empties the fields.
        RunningApp.click(screen, R.id.buttonDataMainClear);
        answer(activity.getString(R.string.data_main_alert_delele), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, rowCount(shownDate(screen)));
        assertEquals("", text(screen, R.id.editTextWeightValue));

        // Registering a day with no values shows the non-zero-data toast and inserts no row.
        RunningApp.click(screen, R.id.buttonDataMainRegister);
        assertEquals(activity.getString(R.string.message_input_non_zero_data), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rowCount(shownDate(screen)));
    }

    @Test
    public void bmiComesFromWeightAndHeightAndTheActionBarButtonReplacesTheDay() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.shown(activity).getView();
        // the first start stores no height, so no BMI is shown
        type(screen, R.id.editTextWeightValue, "65.5");
        // The first start stores no height, so the BMI field stays empty.
        assertEquals("", text(screen, R.id.textViewBMIValue));
        RunningApp.click(screen, R.id.buttonDataMainRegister);

        // Writes a settings row for the current user with a height of 170. With these settings the
        // register button is expected to be hidden, so saving goes through the action bar check
        // mark instead.
        new DatabaseManager().replaceDatabase_SettingDatabase(currentUser(), 170f, 0f, 0f, 0f, 0f, "", "",
                135f, 85f, 0f, 0f, 3, 1, 1, true, Integer.MAX_VALUE);
        // The screen is reopened so it reads the new settings; the old screen variable is replaced
        // by the new view.
        screen = RunningApp.open(activity, R.id.nav_main).getView();
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonDataMainRegister).getVisibility());
        type(screen, R.id.editTextWeightValue, "655");
        // Typing 655 reads back as 65.5, so on this path the field places the decimal mark itself.
        assertEquals("65.5", text(screen, R.id.editTextWeightValue));
        // 65.5 / 1.70² = 22.66, shown rounded to one decimal as 22.7.
        assertEquals("22.7", text(screen, R.id.textViewBMIValue));
        // The check mark sits in the activity's toolbar, not in the fragment view, hence
        // activity.findViewById.
        activity.findViewById(R.id.pushButtonCheckMark).performClick();
        RunningApp.idle();
        try (Cursor row = new DatabaseManager().queryDatabase(currentUser(), shownDate(screen))) {
            assertTrue(row.moveToFirst());
            assertEquals(22.7f, row.getFloat(row.getColumnIndexOrThrow("actual_BMI")), 0.001f);
            // Saving the same day again replaces its row, so the count stays 1 after the earlier
            // register.
            assertEquals(1, row.getCount());
        }
    }

    @Test
    public void aStoredDaySavedAgainKeepsItsValuesWhereTheDecimalMarkIsAComma() {
        // A German default locale writes numbers with a comma. Going to another day and back
        // reloads the fields in that form, and registering again must still parse them as 65.5 and
        // 1234.
        Locale.setDefault(Locale.GERMANY);
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.shown(activity).getView();
        type(screen, R.id.editTextWeightValue, "65.5");
        type(screen, R.id.editTextTrainingValue, "1234");
        RunningApp.click(screen, R.id.buttonDataMainRegister);
        RunningApp.click(screen, R.id.buttonDataMainPrevious);
        RunningApp.click(screen, R.id.buttonDataMainNext);
        RunningApp.click(screen, R.id.buttonDataMainRegister);
        try (Cursor row = new DatabaseManager().queryDatabase(currentUser(), shownDate(screen))) {
            assertTrue(row.moveToFirst());
            assertEquals(65.5f, row.getFloat(row.getColumnIndexOrThrow("actual_weight")), 0f);
            assertEquals(1234f, row.getFloat(row.getColumnIndexOrThrow("actual_training")), 0f);
        }
    }

    @Test
    public void theDeleteQuestionStillDeletesTheDayAfterTheScreenIsRecreated() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.shown(activity).getView();
        type(screen, R.id.editTextWeightValue, "70");
        RunningApp.click(screen, R.id.buttonDataMainRegister);
        // The date is captured before recreate, because after recreation the old screen view no
        // longer belongs to the shown fragment.
        String date = shownDate(screen);
        RunningApp.click(screen, R.id.buttonDataMainClear);
        activity.recreate();
        RunningApp.idle();
        // The delete question is answered only after recreation, so the dialog and its action must
        // survive it.
        answer(activity.getString(R.string.data_main_alert_delele), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, rowCount(date));
    }

    @Test
    public void launchExtrasOpenTheUsersDateAndAnUnpaidSecondUserIsGuided() {
        RunningApp.start();
        // addUser returns the new user's id; the purchase flag is then set to 1 so that the start
        // with extras begins as paid.
        long hanako = UserManagementFragment.Companion.addUser("Hanako", false);
        DatabaseManager databaseManager = new DatabaseManager();
        databaseManager.replaceDatabase_PurchaseDatabase(1L);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -10);
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("userName", "Hanako")
                .putExtra("dateTime", new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(day.getTime()));
        MainActivity activity = RunningApp.start(intent);

        View screen = RunningApp.shown(activity).getView();
        assertEquals(hanako, currentUser());
        assertEquals(new SimpleDateFormat("yyyy/M/d", Locale.US).format(day.getTime()), shownDate(screen));
        // A negative answer to the guidance dialog leads to the purchase screen.
        answer(activity.getString(R.string.alert_dialog_guidance), AlertDialog.BUTTON_NEGATIVE);
        try (Cursor purchase = databaseManager.queryDatabase_PurchaseDatabase()) {
            assertTrue(purchase.moveToFirst());
            // Even though the flag was set to 1 before the start, it reads 0 afterwards.
            assertEquals(0L, purchase.getLong(purchase.getColumnIndexOrThrow("purchased")));
        }
        assertEquals(BillingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void partnerButtonsStartTheInstalledAppElseItsStorePage() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentName mealPhoto = new ComponentName("com.obvenia.sampledev.mealrec", "com.obvenia.sampledev.mealrec.MainActivity");
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        // Only the meal photo app is registered as installed, before the start. The medicine
        // button therefore falls back to the store page, while the meal photo button starts the
        // app's launcher component.
        packageManager.addActivityIfNotPresent(mealPhoto);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(mealPhoto, launcher);
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.shown(activity).getView();

        RunningApp.click(screen, R.id.buttonMedicineManagement);
        assertEquals("market://details?id=com.obvenia.sampledev.medicineschedule2",
                shadowOf(activity).getNextStartedActivity().getDataString());
        RunningApp.click(screen, R.id.buttonMealPhoto);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(mealPhoto, started.getComponent());
        assertEquals(activity.getString(R.string.defaultCurrentUserName), started.getStringExtra("name"));
        // The date extra zero-pads month and day: month 3 and day 5 on screen give year/03/05.
        assertEquals(String.format(Locale.US, "%s/%02d/%02d", text(screen, R.id.textViewYear),
                Integer.parseInt(text(screen, R.id.textViewMonth)), Integer.parseInt(text(screen, R.id.textViewDate))),
                started.getStringExtra("date"));
    }

    private static void type(View screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The date on screen as the key the table stores (yyyy/M/d). */
    private static String shownDate(View screen) {
        return text(screen, R.id.textViewYear) + "/" + text(screen, R.id.textViewMonth) + "/" + text(screen, R.id.textViewDate);
    }

    /**
     * Works on the latest dialog Robolectric recorded; it asserts that the dialog is showing and
     * has the expected message before clicking, then lets the click's work run.
     */
    private static void answer(String message, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        RunningApp.idle();
    }

    private static long currentUser() {
        try (Cursor current = new DatabaseManager().queryDatabase_CurrentUserDatabase()) {
            assertTrue(current.moveToFirst());
            // Reads the first row of the current-user table; the test fails if that table is
            // empty.
            return current.getLong(current.getColumnIndexOrThrow("user"));
        }
    }

    private static int rowCount(String date) {
        try (Cursor rows = new DatabaseManager().queryDatabase(currentUser(), date)) {
            // 0 means the current user has no row for that date.
            return rows.getCount();
        }
    }
}
