/*
 * Robolectric tests for the settings screen. Each test opens it from the drawer, fills targets,
 * dates and choices, presses a register control, then reads the current user's setting row back
 * through DatabaseManager and reopens the screen. pick drives the DatePickerDialog that a date
 * field opens and returns the picked day in the app's unpadded year/month/day form. settingRow
 * finds the current user and returns that user's setting row, positioned on its first record, for
 * the caller to close with try-with-resources. The cases cover saving and showing again, a comma
 * decimal locale, refused diet dates, the action-bar register and return buttons, and moving old
 * SharedPreferences values into the row.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

/** The settings screen, opened from the drawer, saves the current user's setting_database row. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private static String pick(View screen, int field, Calendar day) {
        RunningApp.click(screen, field);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate followed by the positive button is what a user's confirm does, so the
        // screen's own date listener fills the field.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        // The returned text is what the field and the row are later expected to hold; the month is
        // made 1-based.
        return day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH);
    }

    private static Cursor settingRow(MainActivity activity) {
        DatabaseManager databaseManager = new DatabaseManager(activity);
        Cursor current = databaseManager.queryDatabase_CurrentUserDatabase();
        // The first current-user row names the user; the setting row is fetched by that id.
        current.moveToFirst();
        long user = current.getLong(current.getColumnIndexOrThrow("user"));
        // Closed at once because only the id is needed; the returned row cursor is closed by the
        // caller.
        current.close();
        Cursor row = databaseManager.queryDatabase_SettingDatabase(user);
        // The test fails here if the user has no setting row.
        assertTrue(row.moveToFirst());
        return row;
    }

    @Test
    public void registerSavesTheFormAndTheScreenShowsItAgain() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.open(activity, R.id.nav_setting).requireView();

        ((EditText) screen.findViewById(R.id.editTextTargetTall)).setText("170");
        ((EditText) screen.findViewById(R.id.editTextTargetWeight)).setText("65");
        // BMI follows the fields before any register: 65 / 1.70² = 22.49…, shown to one decimal as
        // 22.5.
        assertEquals("22.5", ((TextView) screen.findViewById(R.id.textViewTargetBMI)).getText().toString());
        Calendar day = Calendar.getInstance();
        String start = pick(screen, R.id.editTextTargetDietStart, day);
        // The goal is 30 days after the start, so the pair passes the start-before-goal rule
        // checked below.
        day.add(Calendar.DATE, 30);
        String goal = pick(screen, R.id.editTextTargetDietGoal, day);
        RunningApp.click(screen, R.id.radioButtonOrange);
        RunningApp.click(screen, R.id.buttonTargetRegister);

        assertTrue(RunningApp.shown(activity) instanceof DataMainFragment);
        // Register returns to the data entry screen and applies the chosen colour to the toolbar,
        // #ff8a65 for orange.
        assertEquals(Color.parseColor("#ff8a65"), ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
        try (Cursor row = settingRow(activity)) {
            assertEquals(170f, row.getFloat(row.getColumnIndexOrThrow("target_tall")), 0f);
            assertEquals(65f, row.getFloat(row.getColumnIndexOrThrow("target_weight")), 0f);
            assertEquals(22.5f, row.getFloat(row.getColumnIndexOrThrow("target_BMI")), 0f);
            assertEquals(start, row.getString(row.getColumnIndexOrThrow("target_diet_start")));
            assertEquals(goal, row.getString(row.getColumnIndexOrThrow("target_diet_goal")));
            // The row stores the SettingFragment constant for the colour, not the colour value.
            assertEquals(SettingFragment.COLOR_ORANGE, row.getInt(row.getColumnIndexOrThrow("background_color")));
        }

        screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        // Reopened, the height comes back as "170.0" and not as the typed "170", since the value
        // is read back as a float.
        assertEquals("170.0", ((EditText) screen.findViewById(R.id.editTextTargetTall)).getText().toString());
        assertEquals(goal, ((EditText) screen.findViewById(R.id.editTextTargetDietGoal)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButtonOrange)).isChecked());
    }

    @Test
    public void storedTargetsSavedAgainKeepTheirValuesWhereTheDecimalMarkIsAComma() {
        // Locale.GERMANY writes decimals with a comma. Saving, reopening and saving again must
        // still keep 65.5 and 1234.
        Locale.setDefault(Locale.GERMANY);
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        ((EditText) screen.findViewById(R.id.editTextTargetWeight)).setText("65.5");
        ((EditText) screen.findViewById(R.id.editTextTargetTraining)).setText("1234");
        RunningApp.click(screen, R.id.buttonTargetRegister);
        screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        // This register has no edits, so it saves what the reopened screen displays, and the row
        // checks the round trip through display and parsing.
        RunningApp.click(screen, R.id.buttonTargetRegister);
        try (Cursor row = settingRow(activity)) {
            assertEquals(65.5f, row.getFloat(row.getColumnIndexOrThrow("target_weight")), 0f);
            assertEquals(1234f, row.getFloat(row.getColumnIndexOrThrow("target_training")), 0f);
        }
    }

    @Test
    public void aGoalBeforeTheStartOrAStartAloneIsRefused() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        ((EditText) screen.findViewById(R.id.editTextTargetTall)).setText("170");
        Calendar day = Calendar.getInstance();
        pick(screen, R.id.editTextTargetDietStart, day);
        // The start is today and the goal, typed straight into the field, is yesterday.
        day.add(Calendar.DATE, -1);
        ((EditText) screen.findViewById(R.id.editTextTargetDietGoal)).setText(
                day.get(Calendar.YEAR) + "/" + (day.get(Calendar.MONTH) + 1) + "/" + day.get(Calendar.DAY_OF_MONTH));
        RunningApp.click(screen, R.id.buttonTargetRegister);

        // The refusal shows the start/goal alert toast.
        assertEquals(activity.getString(R.string.alert_settings_diet_start_goal), ShadowToast.getTextOfLatestToast());
        // the discard button clears both dates; a start alone is refused as well
        RunningApp.click(screen, R.id.imageButtonDietDiscard);
        assertEquals("", ((EditText) screen.findViewById(R.id.editTextTargetDietGoal)).getText().toString());
        pick(screen, R.id.editTextTargetDietStart, Calendar.getInstance());
        RunningApp.click(screen, R.id.buttonTargetRegister);
        // A second toast means the start-alone case was refused too. The screen stays on settings,
        // and nothing was stored: the height is still 0 although 170 was typed.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(RunningApp.shown(activity) instanceof SettingFragment);
        try (Cursor row = settingRow(activity)) {
            assertEquals(0f, row.getFloat(row.getColumnIndexOrThrow("target_tall")), 0f);
        }
    }

    @Test
    public void theActionBarButtonsReturnWithoutSavingAndRegister() {
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        ((EditText) screen.findViewById(R.id.editTextTargetTall)).setText("180");
        // Turning on the action-bar register hides the screen's own button and shows the
        // activity's check mark.
        RunningApp.click(screen, R.id.switchCompatRegisterButtonInActionBar);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonTargetRegister).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pushButtonCheckMark).getVisibility());
        // Return is looked up from the decor view because it belongs to the activity, not the
        // fragment. It leaves without saving, so the height stays 0.
        RunningApp.click(activity.getWindow().getDecorView(), R.id.pushButtonReturn);
        assertTrue(RunningApp.shown(activity) instanceof DataMainFragment);
        try (Cursor row = settingRow(activity)) {
            assertEquals(0f, row.getFloat(row.getColumnIndexOrThrow("target_tall")), 0f);
        }

        screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        ((EditText) screen.findViewById(R.id.editTextTargetTall)).setText("180");
        RunningApp.click(screen, R.id.switchCompatRegisterButtonInActionBar);
        // The check mark saves the height and also the switch state, stored as 1 in
        // register_button_in_action_bar.
        RunningApp.click(activity.getWindow().getDecorView(), R.id.pushButtonCheckMark);
        assertTrue(RunningApp.shown(activity) instanceof DataMainFragment);
        try (Cursor row = settingRow(activity)) {
            assertEquals(180f, row.getFloat(row.getColumnIndexOrThrow("target_tall")), 0f);
            assertEquals(1, row.getInt(row.getColumnIndexOrThrow("register_button_in_action_bar")));
        }
        screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        // Reopening restores the switch, and with it the hidden form button.
        assertTrue(((SwitchCompat) screen.findViewById(R.id.switchCompatRegisterButtonInActionBar)).isChecked());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.buttonTargetRegister).getVisibility());
    }

    @Test
    public void oldSettingsAreMovedIntoTheRowOnce() {
        // Old keys in the "setting" SharedPreferences are written before the start, so the app
        // finds them on launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putFloat("TargetTall", 160f).putInt("BackgroundColor", SettingFragment.COLOR_GREEN)
                .putInt("TemperatureUnit", SettingFragment.TEMPERATURE_UNIT_F).commit();
        MainActivity activity = RunningApp.start();
        View screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        // The old height, colour and °F unit show on the screen, so all three were moved into the
        // row.
        assertEquals("160.0", ((EditText) screen.findViewById(R.id.editTextTargetTall)).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButtonGreen)).isChecked());
        assertTrue(((RadioButton) screen.findViewById(R.id.radioButton_degree_F)).isChecked());

        ((EditText) screen.findViewById(R.id.editTextTargetTall)).setText("175");
        RunningApp.click(screen, R.id.buttonTargetRegister);
        screen = RunningApp.open(activity, R.id.nav_setting).requireView();
        // After registering 175, reopening shows 175, so the old 160 is not copied over the saved
        // row a second time.
        assertEquals("175.0", ((EditText) screen.findViewById(R.id.editTextTargetTall)).getText().toString());
    }
}
