/*
 * Shows one day's record for the current user, with morning and night readings, four stamp
 * checkboxes and a memo, and lets the user edit, save, clear and move between dates. onCreateView
 * settles which user is active and builds the screen from that user's settings: which half is
 * editable, the color scheme and which rows are visible. It then calls displayData, which fills
 * the fields from the row stored under an unpadded year/month/day key. Text watchers normalize
 * typed values, recompute BMI and raise the static modified flag, which onPause turns into a save
 * prompt. saveData decides the morning and night flags and then inserts, replaces or deletes the
 * row. The static fields thisActivity, thisView and currentUser carry state into the static nested
 * classes, and because filling the fields fires the watchers, every path that reloads after the
 * watchers are attached clears modified afterwards.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.Purchase;
import com.obvenia.uchida001tmhr.billinglibrary.PurchaseService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * The nested listener and watcher classes that are static reach the screen only through the static
 * fields below and through DataCenter. A second instance's onCreateView therefore repoints all of
 * them at its own activity, view and user, and earlier instances' listeners then act on the newer
 * screen's state.
 */
public class DataMainFragment extends Fragment {

    // ItemDisplay
    // weight bodyFatPercentage BMI muscleMass bodyTemperature pressureHigh pressureLow pulse spO2 walking meal exercise(aerobic training)

    public static boolean modified = false;
    // Purchase
    private static final String[] fragments = {"com.obvenia.uchida001tmhr.dietrec.UserManagementFragment",};
    /**
     * Product ids passed to getPurchaseStatus. checkIllegalMultiUser clears the list and adds one
     * id, and MyPurchaseServiceBase.informStatusChanged sends the same list again, so it holds
     * whatever the last check put there when a status change arrives.
     */
    ArrayList<String> skuList = new ArrayList<>();

    /**
     * Set in onCreateView and read by the static listeners, both dialogs and saveData for a
     * context, resources, system services and the fragment manager. It is null until the first
     * onCreateView, so every path that reads it depends on the view having been created at least
     * once.
     */
    private static AppCompatActivity thisActivity;
    /**
     * Root of the inflated layout. registerOnClickListener and the focus lambdas take its window
     * token to hide the soft keyboard, so it must belong to the window that is showing the
     * keyboard.
     */
    private static View thisView;
    /**
     * Row id of the active user and the key of every settings, record and delete query in this
     * class. onCreateView reads it from the current-user table; if that table has no row it keeps
     * its earlier value, which is 0 before any assignment because it is a static long.
     */
    private static long currentUser;
    /**
     * Custom action bar view inflated by setActionBar. removeActionBar empties its constraint
     * layout on pause, and onResume inflates a fresh one through setActionBar before the action
     * bar buttons are looked up again.
     */
    private static View actionBarLayout;

    /**
     * Host activity captured in onAttach and dropped in onDetach; onButtonPressed forwards to it
     * only while it is set.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys under which newInstance stores the user name and the date string and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "userName";
    private static final String ARG_PARAM2 = "dateTime";

    /**
     * Copies of the two arguments, null when the fragment was created without them. onCreateView
     * treats null or empty as keeping the stored current user and as showing the date
     * newCalendarNow gives.
     */
    private String userNameHolder;
    private String dateTimeHolder;

    /**
     * Kept free of parameters because the fragment manager recreates fragments through this
     * constructor; inputs travel in the arguments bundle set by newInstance, which is restored
     * together with the fragment.
     */
    public DataMainFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with both values in its arguments. The date is parsed later with pattern
     * yyyy/MM/dd, so a caller passes text such as 2024/03/05; the name is looked up in the users
     * table to switch the current user.
     */
    public static DataMainFragment newInstance(String param1, String param2) {
        DataMainFragment fragment = new DataMainFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was created with the plain constructor, in which
        // case both holders stay null and onCreateView skips the user switch and the date
        // override.
        if (getArguments() != null) {
            userNameHolder = getArguments().getString(ARG_PARAM1);
            dateTimeHolder = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the screen in a fixed order: open the databases, settle currentUser, set the title,
     * inflate, install the action bar view, show the date and fill the data, then attach the
     * watchers so the initial fill neither marks the screen modified nor rewrites values. It
     * finishes by applying the user's settings for the editable half and initial focus, the color
     * scheme, the action bar buttons and the visible rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // resetting modified flag
        modified = false;

        // requireActivity throws IllegalStateException when the fragment is not attached, and the
        // cast needs an AppCompatActivity host because getSupportActionBar and
        // getSupportFragmentManager are used later.
        thisActivity = (AppCompatActivity) requireActivity();

        // database
        DatabaseManager databaseManager = new DatabaseManager(thisActivity);
        // Opens every database handle before the synchronized blocks below, which lock on the
        // objects DatabaseManager's static getters return.
        databaseManager.openDatabase_All(thisActivity);

        // set current user from fragment bundle
        if (userNameHolder != null && !userNameHolder.isEmpty()) {
            // serialize users databases
            Cursor cursor_UDB;
            // Holding the monitor of the users database object serializes this lookup with any
            // other code that synchronizes on the same object.
            synchronized (DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                cursor_UDB = databaseManager.queryDatabase_UsersDatabase(userNameHolder);
            }
            // Only the first matching row is read. If the name has no row, currentUser keeps its
            // earlier value, and that id is what gets written as the current user just below.
            if (cursor_UDB.moveToFirst())
                currentUser = cursor_UDB.getLong(cursor_UDB.getColumnIndexOrThrow("_id"));
            cursor_UDB.close();
            // serialize current user database
            synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                // Persists the id as the current user, so the read-back further down and other
                // screens see the switch; the write is serialized on the current-user database
                // object like the read.
                databaseManager.replaceDatabase_CurrentUserDatabase(currentUser);
            }
        }

        // soft keyboard state
        thisActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // update title
        String data_main_string = getString(R.string.navigation_string_data_main);
        // The title becomes the screen label, a space, and the current user from DataCenter in
        // angle brackets.
        String current_user = DataCenter.getCurrentUserInString(thisActivity);
        String titleText = data_main_string + " <" + current_user + ">";
        thisActivity.setTitle(titleText);

        // get current user information
        Cursor cursor_CU;
        // serialize current user database
        synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            // The current user is read back even when no name was passed, so currentUser always
            // ends up as whatever this table holds when it has a row. The column named user stores
            // the id, hence getLong.
            cursor_CU = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        if (cursor_CU.moveToFirst()) {
            currentUser = cursor_CU.getLong(cursor_CU.getColumnIndexOrThrow("user"));
        }
        // Only the first row was used; the cursor is closed before inflating the layout.
        cursor_CU.close();

        // inflating fragment_data_main
        thisView = inflater.inflate(R.layout.fragment_data_main, container, false);

        // resetting action bar
        setActionBar(thisActivity);

        // display date
        DataCenter dataCenter = new DataCenter();
        // Registers the root view and the activity with DataCenter. The static listeners, watchers
        // and saveData later reach the fields through DataCenter.getDataMainView rather than
        // through an instance field.
        dataCenter.setDataMainView(thisView);
        dataCenter.setDataMainContext(thisActivity);

        // Starts from the calendar newCalendarNow gives and is overridden only when a date
        // argument parses.
        Calendar cal = dataCenter.newCalendarNow();
        Date date = new Date();
        // The argument is parsed by a lenient SimpleDateFormat in the default locale, so
        // 2024/13/01 rolls over to January 1, 2025. On ParseException the variable keeps the new
        // Date() from above and the calendar is set to the present instant.
        if (dateTimeHolder != null && !dateTimeHolder.isEmpty()) {
            Locale locale = Locale.getDefault();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", locale);
            try {
                date = dateFormat.parse(dateTimeHolder);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }
        // Calendar months are zero-based, so March comes back as 2 and the month label below adds
        // 1.
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);  // january is 0
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // The three numeric labels double as the screen's current date: saving, deleting and the
        // date picker read them back and parse them as integers.
        TextView textViewYear = thisView.findViewById(R.id.textViewYear);
        TextView textViewStrYear = thisView.findViewById(R.id.textViewStrYear);
        TextView textViewMonth = thisView.findViewById(R.id.textViewMonth);
        TextView textViewStrMonth = thisView.findViewById(R.id.textViewStrMonth);
        TextView textViewDate = thisView.findViewById(R.id.textViewDate);
        TextView textViewStrDate = thisView.findViewById(R.id.textViewStrDate);

        // Labels hold plain numbers without padding, for example 3 for March, the same shape
        // displayYearMonthDate writes.
        textViewYear.setText(String.valueOf(year));
        textViewMonth.setText(String.valueOf(month + 1)); // january is 0
        textViewDate.setText(String.valueOf(day));

        // Every date label, both the numbers and their unit texts, opens the same date picker,
        // each with its own listener instance.
        textViewYear.setOnClickListener(new dateOnClickListener());
        textViewStrYear.setOnClickListener(new dateOnClickListener());
        textViewMonth.setOnClickListener(new dateOnClickListener());
        textViewStrMonth.setOnClickListener(new dateOnClickListener());
        textViewDate.setOnClickListener(new dateOnClickListener());
        textViewStrDate.setOnClickListener(new dateOnClickListener());

        // set click listener for previous button
        Button button_previous = thisView.findViewById(R.id.buttonDataMainPrevious);
        // Previous moves back without a lower bound; next refuses to move past the present.
        button_previous.setOnClickListener(new previousOnClickListener());

        // set click listener for next button
        Button button_next = thisView.findViewById(R.id.buttonDataMainNext);
        button_next.setOnClickListener(new nextOnClickListener());

        // set click listener for today button
        Button button_today = thisView.findViewById(R.id.buttonDataMainToday);
        button_today.setOnClickListener(new todayOnClickListener());
        // Touch listeners only swap the pressed and unpressed drawables and return false, so the
        // click listener still receives the tap.
        button_today.setOnTouchListener(new todayOnTouchListener());

        // set click listener for clear button
        Button button_clear = thisView.findViewById(R.id.buttonDataMainClear);
        // Clear does not delete at once; its listener asks for confirmation in
        // DeleteDialogFragment.
        button_clear.setOnClickListener(new clearOnClickListener());
        button_clear.setOnTouchListener(new clearOnTouchListener());

        // set click listener for Trash button in action bar
        PushButton button_trash_at = thisActivity.findViewById(R.id.pushButtonTrash);
        // The action bar trash runs the same delete flow as the in-page clear button.
        // displayButtonInActionBar binds these action bar listeners again and decides which pair
        // of buttons is visible.
        button_trash_at.setOnClickListener(new clearOnClickListener());

        // set click listener for register button
        Button button_register = thisView.findViewById(R.id.buttonDataMainRegister);
        // Register validates the label date, saves through saveData and reloads the day.
        button_register.setOnClickListener(new registerOnClickListener());
        button_register.setOnTouchListener(new registerOnTouchListener());

        // set click listener for CheckMark button in action bar
        PushButton button_check_mark_at = thisActivity.findViewById(R.id.pushButtonCheckMark);
        // The action bar check mark saves exactly like the in-page register button.
        button_check_mark_at.setOnClickListener(new registerOnClickListener());

        // set click listener for MedicineManagement button
        Button button_medicine_management = thisView.findViewById(R.id.buttonMedicineManagement);
        button_medicine_management.setOnClickListener(new medicineManagementOnClickListener());
        // Touch feedback for this button follows the same per-color drawable pairs as the other
        // buttons.
        button_medicine_management.setOnTouchListener(new medicineManagementOnTouchListener());

        // set click listener for mealPhoto button
        Button button_meal_photo = thisView.findViewById(R.id.buttonMealPhoto);
        button_meal_photo.setOnClickListener(new mealPhotoOnClickListener());
        button_meal_photo.setOnTouchListener(new mealPhotoOnTouchListener());

        // set click listener for walking start
        PushButton button_walking = thisView.findViewById(R.id.buttonExerciseWalking);
        // The walking button is a PushButton with only a click listener, so no pressed drawable is
        // swapped for it.
        button_walking.setOnClickListener(new exerciseWalkingOnClickListener());

        // Builds the record key without zero padding, for example 2024/3/5, the same shape the
        // other paths produce with pattern yyyy/M/d, so every path queries and saves the same row
        // for a given day.
        String strDate = year + "/" + (month + 1) + "/" + day;
        // display data
        displayData(thisActivity, thisView, strDate);

        // set text watcher ( just to detect text change )
        EditText editTextWeightValue = thisView.findViewById(R.id.editTextWeightValue);
        // Watchers are attached only after displayData has filled the fields. The weight watchers
        // also recompute BMI from the stored height on every change of their field.
        editTextWeightValue.addTextChangedListener(new textWatcherWeight());

        EditText editTextWeightValueNight = thisView.findViewById(R.id.editTextWeightValueNight);
        // Morning and night fields get separate watcher classes because each one looks up its own
        // field by id through DataCenter.
        editTextWeightValueNight.addTextChangedListener(new textWatcherWeightNight());

        EditText editTextBodyFatPercentageValue = thisView.findViewById(R.id.editTextBodyFatPercentageValue);
        editTextBodyFatPercentageValue.addTextChangedListener(new textWatcherBodyFatPercentage());

        EditText editTextBodyFatPercentageValueNight = thisView.findViewById(R.id.editTextBodyFatPercentageValueNight);
        editTextBodyFatPercentageValueNight.addTextChangedListener(new textWatcherBodyFatPercentageNight());

        EditText editTextMuscleMassValue = thisView.findViewById(R.id.editTextMuscleMassValue);
        editTextMuscleMassValue.addTextChangedListener(new textWatcherMuscleMass());
        // Losing focus on this field hides the soft keyboard; the temperature, SpO2 and calories
        // fields get the same listener.
        editTextMuscleMassValue.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextMuscleMassValueNight = thisView.findViewById(R.id.editTextMuscleMassValueNight);
        editTextMuscleMassValueNight.addTextChangedListener(new textWatcherMuscleMassNight());
        editTextMuscleMassValueNight.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextBodyTemperatureValue = thisView.findViewById(R.id.editTextBodyTemperatureValue);
        editTextBodyTemperatureValue.addTextChangedListener(new textWatcherBodyTemperature());
        editTextBodyTemperatureValue.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextBodyTemperatureValueNight = thisView.findViewById(R.id.editTextBodyTemperatureValueNight);
        editTextBodyTemperatureValueNight.addTextChangedListener(new textWatcherBodyTemperatureNight());
        editTextBodyTemperatureValueNight.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextPressureHighValue = thisView.findViewById(R.id.editTextPressureHighValue);
        // Pressure, pulse, SpO2 and the memo only raise the modified flag; their text is never
        // rescaled or rounded while typing.
        editTextPressureHighValue.addTextChangedListener(new generalTextWatcher());

        EditText editTextPressureHighValueNight = thisView.findViewById(R.id.editTextPressureHighValueNight);
        editTextPressureHighValueNight.addTextChangedListener(new generalTextWatcher());

        EditText editTextPressureLowValue = thisView.findViewById(R.id.editTextPressureLowValue);
        editTextPressureLowValue.addTextChangedListener(new generalTextWatcher());

        EditText editTextPressureLowValueNight = thisView.findViewById(R.id.editTextPressureLowValueNight);
        editTextPressureLowValueNight.addTextChangedListener(new generalTextWatcher());

        EditText editTextPulseValue = thisView.findViewById(R.id.editTextPulseValue);
        editTextPulseValue.addTextChangedListener(new generalTextWatcher());

        EditText editTextPulseValueNight = thisView.findViewById(R.id.editTextPulseValueNight);
        editTextPulseValueNight.addTextChangedListener(new generalTextWatcher());

        EditText editTextSpO2Value = thisView.findViewById(R.id.editTextSpO2Value);
        editTextSpO2Value.addTextChangedListener(new generalTextWatcher());
        editTextSpO2Value.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextSpO2ValueNight = thisView.findViewById(R.id.editTextSpO2ValueNight);
        editTextSpO2ValueNight.addTextChangedListener(new generalTextWatcher());
        editTextSpO2ValueNight.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextTrainingValue = thisView.findViewById(R.id.editTextTrainingValue);
        // Training fields only raise the modified flag, like generalTextWatcher, with no range
        // correction.
        editTextTrainingValue.addTextChangedListener(new TextWatcherTrainingMorning());

        EditText editTextTrainingValueNight = thisView.findViewById(R.id.editTextTrainingValueNight);
        editTextTrainingValueNight.addTextChangedListener(new TextWatcherTrainingNight());

        EditText editTextCaloriesValue = thisView.findViewById(R.id.editTextCaloriesValue);
        // Calories are scaled down by tens and rounded on every change; see
        // textWatcherCaloriesMorning for the rule.
        editTextCaloriesValue.addTextChangedListener(new textWatcherCaloriesMorning());
        editTextCaloriesValue.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        EditText editTextCaloriesValueNight = thisView.findViewById(R.id.editTextCaloriesValueNight);
        editTextCaloriesValueNight.addTextChangedListener(new textWatcherCaloriesNight());
        editTextCaloriesValueNight.setOnFocusChangeListener(new HideImeOnFocusChangeListener());

        // memo
        EditText editTextMemo = thisView.findViewById(R.id.editTextMemo);
        // The memo moves its cursor to the end whenever it gains or loses focus, and any edit to
        // it raises the modified flag.
        editTextMemo.setOnFocusChangeListener(new memoOnFocusChangeListener());
        editTextMemo.addTextChangedListener(new generalTextWatcher());

        // set the focus either on morning weight or night weight
        // get morning / night setting
        Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
        // Defaults to 0 when the settings row is missing; any value other than the two named
        // constants lands in the default case of the switch below.
        int checkMethod = 0;
        if (cursor_SDB.moveToFirst()) {
            checkMethod = cursor_SDB.getInt(cursor_SDB.getColumnIndexOrThrow("morning_night"));
        }
        cursor_SDB.close();
        // set enable or disable EditText according to datebase value
        Resources resources = thisActivity.getResources();
        Resources.Theme theme = thisActivity.getTheme();
        // Morning-only and night-only settings grey out the other half and make it unfocusable so
        // it cannot be typed into, although displayData still fills it; any other setting leaves
        // both halves editable.
        switch (checkMethod) {
            case SettingFragment.MEASURE_MORNING:
                editTextWeightValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextWeightValue.setFocusable(true);
                editTextBodyFatPercentageValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyFatPercentageValue.setFocusable(true);
                editTextMuscleMassValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextMuscleMassValue.setFocusable(true);
                editTextBodyTemperatureValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyTemperatureValue.setFocusable(true);
                editTextPressureHighValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureHighValue.setFocusable(true);
                editTextPressureLowValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureLowValue.setFocusable(true);
                editTextPulseValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPulseValue.setFocusable(true);
                editTextSpO2Value.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextSpO2Value.setFocusable(true);
                editTextTrainingValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextTrainingValue.setFocusable(true);
                editTextCaloriesValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextCaloriesValue.setFocusable(true);
                editTextWeightValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextWeightValueNight.setFocusable(false);
                editTextBodyFatPercentageValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextBodyFatPercentageValueNight.setFocusable(false);
                editTextMuscleMassValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextMuscleMassValueNight.setFocusable(false);
                editTextBodyTemperatureValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextBodyTemperatureValueNight.setFocusable(false);
                editTextPressureHighValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPressureHighValueNight.setFocusable(false);
                editTextPressureLowValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPressureLowValueNight.setFocusable(false);
                editTextPulseValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPulseValueNight.setFocusable(false);
                editTextSpO2ValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextSpO2ValueNight.setFocusable(false);
                editTextTrainingValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextTrainingValueNight.setFocusable(false);
                editTextCaloriesValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextCaloriesValueNight.setFocusable(false);
                // Focus goes to the morning weight with the cursor after any existing text, so
                // typing continues the value.
                String currentString = editTextWeightValue.getText().toString();
                editTextWeightValue.requestFocus();
                editTextWeightValue.setSelection(currentString.length());
                break;
            case SettingFragment.MEASURE_NIGHT:
                editTextWeightValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextWeightValue.setFocusable(false);
                editTextBodyFatPercentageValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextBodyFatPercentageValue.setFocusable(false);
                editTextMuscleMassValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextMuscleMassValue.setFocusable(false);
                editTextBodyTemperatureValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextBodyTemperatureValue.setFocusable(false);
                editTextPressureHighValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPressureHighValue.setFocusable(false);
                editTextPressureLowValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPressureLowValue.setFocusable(false);
                editTextPulseValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextPulseValue.setFocusable(false);
                editTextSpO2Value.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextSpO2Value.setFocusable(false);
                editTextTrainingValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextTrainingValue.setFocusable(false);
                editTextCaloriesValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_disabled, theme));
                editTextCaloriesValue.setFocusable(false);
                editTextWeightValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextWeightValueNight.setFocusable(true);
                editTextBodyFatPercentageValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyFatPercentageValueNight.setFocusable(true);
                editTextMuscleMassValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextMuscleMassValueNight.setFocusable(true);
                editTextBodyTemperatureValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyTemperatureValueNight.setFocusable(true);
                editTextPressureHighValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureHighValueNight.setFocusable(true);
                editTextPressureLowValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureLowValueNight.setFocusable(true);
                editTextPulseValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPulseValueNight.setFocusable(true);
                editTextSpO2ValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextSpO2ValueNight.setFocusable(true);
                editTextTrainingValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextTrainingValueNight.setFocusable(true);
                editTextCaloriesValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextCaloriesValueNight.setFocusable(true);
                // currentString, declared in the morning case, is in scope here because all cases
                // of a switch share one block; each case assigns it before use.
                currentString = editTextWeightValueNight.getText().toString();
                editTextWeightValueNight.requestFocus();
                editTextWeightValueNight.setSelection(currentString.length());
                break;
            // Both halves stay editable and the initial focus follows the half of the day the
            // calendar is in.
            default:
                editTextWeightValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextWeightValue.setFocusable(true);
                editTextBodyFatPercentageValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyFatPercentageValue.setFocusable(true);
                editTextMuscleMassValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextMuscleMassValue.setFocusable(true);
                editTextBodyTemperatureValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyTemperatureValue.setFocusable(true);
                editTextPressureHighValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureHighValue.setFocusable(true);
                editTextPressureLowValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureLowValue.setFocusable(true);
                editTextPulseValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPulseValue.setFocusable(true);
                editTextSpO2Value.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextSpO2Value.setFocusable(true);
                editTextTrainingValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextTrainingValue.setFocusable(true);
                editTextCaloriesValue.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextCaloriesValue.setFocusable(true);
                editTextWeightValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextWeightValueNight.setFocusable(true);
                editTextBodyFatPercentageValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyFatPercentageValueNight.setFocusable(true);
                editTextMuscleMassValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextMuscleMassValueNight.setFocusable(true);
                editTextBodyTemperatureValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextBodyTemperatureValueNight.setFocusable(true);
                editTextPressureHighValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureHighValueNight.setFocusable(true);
                editTextPressureLowValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPressureLowValueNight.setFocusable(true);
                editTextPulseValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextPulseValueNight.setFocusable(true);
                editTextSpO2ValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextSpO2ValueNight.setFocusable(true);
                editTextTrainingValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextTrainingValueNight.setFocusable(true);
                editTextCaloriesValueNight.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, theme));
                editTextCaloriesValueNight.setFocusable(true);
                // check system time
                if (cal.get(Calendar.AM_PM) == Calendar.AM) {
                    currentString = editTextWeightValue.getText().toString();
                    editTextWeightValue.requestFocus();
                    editTextWeightValue.setSelection(currentString.length());
                } else {
                    currentString = editTextWeightValueNight.getText().toString();
                    editTextWeightValueNight.requestFocus();
                    editTextWeightValueNight.setSelection(currentString.length());
                }
                break;
        }

        // get views for background color
        View viewDrawerLayout = thisActivity.findViewById(R.id.drawer_layout);
        View viewToolbar = thisActivity.findViewById(R.id.toolbar);

        // set RegisterButtonColor
        int backgroundColor = 0;
        // background_color comes from the settings row; 0 is used when the row is missing, and any
        // value without its own case gets the default scheme.
        Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
        if (cursor.moveToFirst())
            backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
        cursor.close();
        // Each scheme sets the DataCenter background, the status bar, toolbar and drawer colors,
        // and gives the five buttons the unpressed drawable that the touch listeners later swap
        // with the pressed one.
        switch (backgroundColor) {
            // blue
            case SettingFragment.COLOR_SKY_BLUE:
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                Window windowBlue = thisActivity.getWindow();
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, hence the flag is added first.
                windowBlue.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowBlue.setStatusBarColor(Color.parseColor("#FF2196F3"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                // The same color setting chooses the drawable pair in each of the four touch
                // listeners, so a new scheme has to be added there as well as here.
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                break;
            // green
            case SettingFragment.COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                Window windowGreen = thisActivity.getWindow();
                windowGreen.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowGreen.setStatusBarColor(Color.parseColor("#FF4CAF50"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                break;
            // yellow
            case SettingFragment.COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                Window windowYellow = thisActivity.getWindow();
                windowYellow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowYellow.setStatusBarColor(Color.parseColor("#FFFFC107"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                break;
            // tangerine
            case SettingFragment.COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                Window windowTangerine = thisActivity.getWindow();
                windowTangerine.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowTangerine.setStatusBarColor(Color.parseColor("#ff5722"));
                viewToolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#ffccbc"));
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                break;
            // pink
            case SettingFragment.COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                Window windowPink = thisActivity.getWindow();
                windowPink.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowPink.setStatusBarColor(Color.parseColor("#ec407a"));
                viewToolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#fce4ec"));
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                break;
            // white
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                Window windowWhite = thisActivity.getWindow();
                windowWhite.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowWhite.setStatusBarColor(Color.parseColor("#FF303F9F"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
        }

        // set RegisterButtonAction
        displayButtonInActionBar();

        // set view according to settings
        int itemDisplay;
        // query setting
        cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
        // item_display is a bit set from the settings row: a cleared bit hides both the morning
        // and the night row of that item. With no settings row nothing is hidden and no focus
        // chain is changed.
        if (cursor_SDB.moveToFirst()) {
            itemDisplay = cursor_SDB.getInt(cursor_SDB.getColumnIndexOrThrow("item_display"));
            // weight
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_WEIGHT) == 0) {
                // GONE also frees the row's space, so the remaining rows move up instead of
                // leaving a gap.
                LinearLayout linearLayoutWeight = thisView.findViewById(R.id.lineaLayoutWeight);
                linearLayoutWeight.setVisibility(View.GONE);
                LinearLayout linearLayoutWeightNight = thisView.findViewById(R.id.linearLayoutWeightNight);
                linearLayoutWeightNight.setVisibility(View.GONE);
            }
            // bodyFat
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_BODY_FAT) == 0) {
                LinearLayout linearLayoutBodyFat = thisView.findViewById(R.id.linearLayoutBodyFat);
                linearLayoutBodyFat.setVisibility(View.GONE);
                LinearLayout linearLayoutBodyFatNight = thisView.findViewById(R.id.linearLayoutBodyFatNight);
                linearLayoutBodyFatNight.setVisibility(View.GONE);
            }
            // BMI
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_BMI) == 0) {
                LinearLayout linearLayoutBMI = thisView.findViewById(R.id.linearLayoutBMI);
                linearLayoutBMI.setVisibility(View.GONE);
                LinearLayout linearLayoutBMINight = thisView.findViewById(R.id.linearLayoutBMINight);
                linearLayoutBMINight.setVisibility(View.GONE);
            }
            // muscleMass
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_MUSCLE_MASS) == 0) {
                LinearLayout linearLayoutMuscleMass = thisView.findViewById(R.id.linearLayoutMuscleMass);
                linearLayoutMuscleMass.setVisibility(View.GONE);
                // With muscle mass hidden, forward focus from body fat in either half jumps
                // straight to the memo.
                editTextBodyFatPercentageValue.setNextFocusForwardId(R.id.editTextMemo);
                LinearLayout linearLayoutMuscleMassNight = thisView.findViewById(R.id.linearLayoutMuscleMassNight);
                linearLayoutMuscleMassNight.setVisibility(View.GONE);
                editTextBodyFatPercentageValueNight.setNextFocusForwardId(R.id.editTextMemo);
            }
            // bodyTemperature
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_BODY_TEMP) == 0) {
                LinearLayout linearLayoutBodyTemp = thisView.findViewById(R.id.linearLayoutBodyTemp);
                linearLayoutBodyTemp.setVisibility(View.GONE);
                LinearLayout linearLayoutBodyTempNight = thisView.findViewById(R.id.linearLayoutBodyTempNight);
                linearLayoutBodyTempNight.setVisibility(View.GONE);
            }
            // pressureHigh
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_PRESS_H) == 0) {
                LinearLayout linearLayoutPressHigh = thisView.findViewById(R.id.linearLayoutPressHigh);
                linearLayoutPressHigh.setVisibility(View.GONE);
                LinearLayout linearLayoutPressHighNight = thisView.findViewById(R.id.linearLayoutPressHighNight);
                linearLayoutPressHighNight.setVisibility(View.GONE);
            }
            // pressureLow
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_PRESS_L) == 0) {
                LinearLayout linearLayoutPressLow = thisView.findViewById(R.id.linearLayoutPressLow);
                linearLayoutPressLow.setVisibility(View.GONE);
                LinearLayout linearLayoutPressLowNight = thisView.findViewById(R.id.linearLayoutPressLowNight);
                linearLayoutPressLowNight.setVisibility(View.GONE);
            }
            // pulse
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_PULSE) == 0) {
                LinearLayout linearLayoutPulse = thisView.findViewById(R.id.linearLayoutPulse);
                linearLayoutPulse.setVisibility(View.GONE);
                LinearLayout linearLayoutPulseNight = thisView.findViewById(R.id.linearLayoutPulseNight);
                linearLayoutPulseNight.setVisibility(View.GONE);
            }
            // spO2
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_SPO2) == 0) {
                LinearLayout linearLayoutSpO2 = thisView.findViewById(R.id.linearLayoutSpO2);
                linearLayoutSpO2.setVisibility(View.GONE);
                // Same redirection for pulse when the SpO2 rows are hidden, in both halves.
                editTextPulseValue.setNextFocusForwardId(R.id.editTextMemo);
                LinearLayout linearLayoutSpO2Night = thisView.findViewById(R.id.linearLayoutSpO2Night);
                linearLayoutSpO2Night.setVisibility(View.GONE);
                editTextPulseValueNight.setNextFocusForwardId(R.id.editTextMemo);
            }
            // training
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_FITNESS) == 0) {
                LinearLayout linearLayoutTraining = thisView.findViewById(R.id.linearLayoutTraining);
                linearLayoutTraining.setVisibility(View.GONE);
                LinearLayout linearLayoutTrainingNight = thisView.findViewById(R.id.linearLayoutTrainingNight);
                linearLayoutTrainingNight.setVisibility(View.GONE);
            }
            // calories
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_CALORIES) == 0) {
                LinearLayout linearLayoutCalories = thisView.findViewById(R.id.linearLayoutCalories);
                linearLayoutCalories.setVisibility(View.GONE);
                LinearLayout linearLayoutCaloriesNight = thisView.findViewById(R.id.linearLayoutCaloriesNight);
                linearLayoutCaloriesNight.setVisibility(View.GONE);
            }
            // stamp
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_STAMP) == 0) {
                // Hides both the stamp checkbox row and its label text.
                LinearLayout linearLayoutStamp = thisView.findViewById(R.id.linearLayoutStamp);
                linearLayoutStamp.setVisibility(View.GONE);
                TextView textViewStamp = thisView.findViewById(R.id.textViewStamp);
                textViewStamp.setVisibility(View.GONE);
            }
            // memo
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_MEMO) == 0) {
                LinearLayout linearLayoutMemo = thisView.findViewById(R.id.linearLayoutMemo);
                linearLayoutMemo.setVisibility(View.GONE);
            }
            // medication management
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_MEDICINE_BUTTON) == 0)
                button_medicine_management.setVisibility(View.GONE);
            // meal photo
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_MEAL_PHOTO_BUTTON) == 0)
                button_meal_photo.setVisibility(View.GONE);
            // walking
            if ((itemDisplay & SettingFragment.DISPLAY_MASK_EXERCISE_WALKING_BUTTON) == 0)
                button_walking.setVisibility(View.GONE);
        }

        // Moves to the same settings row again to feed the focus lambdas; the value goes into a
        // final local because a lambda may only capture effectively final variables.
        if (cursor_SDB.moveToFirst()) {
            final int itemDisplayForFocus = cursor_SDB.getInt(cursor_SDB.getColumnIndexOrThrow("item_display"));
            // Body fat had no focus listener until now. It hides the keyboard on leaving the field
            // only when muscle mass is hidden, matching the jump to the memo set above; otherwise
            // the keyboard stays up for the next field.
            editTextBodyFatPercentageValue.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    if ((itemDisplayForFocus & SettingFragment.DISPLAY_MASK_MUSCLE_MASS) == 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });

            // Night body fat follows the same rule as the morning field.
            editTextBodyFatPercentageValueNight.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    if ((itemDisplayForFocus & SettingFragment.DISPLAY_MASK_MUSCLE_MASS) == 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });

            // Pulse hides the keyboard on leaving only when the SpO2 rows are hidden, in step with
            // its forward focus going to the memo.
            editTextPulseValue.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    if ((itemDisplayForFocus & SettingFragment.DISPLAY_MASK_SPO2) == 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });

            editTextPulseValueNight.setOnFocusChangeListener((view, hasFocus) -> {
                if (!hasFocus) {
                    if ((itemDisplayForFocus & SettingFragment.DISPLAY_MASK_SPO2) == 0) {
                        InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            });
        }
        // Closed only after both reads of the settings row above.
        cursor_SDB.close();

        return thisView;
    }

    /**
     * Inflates data_main_action_bar into the support action bar as a custom view aligned to the
     * end. With no support action bar nothing happens and actionBarLayout keeps its earlier value.
     * onResume calls this again after onPause has emptied the previous view.
     */
    private void setActionBar(AppCompatActivity activity) {
        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // カスタムactionBar を設定する
            actionBar.setDisplayShowCustomEnabled(true);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // カスタムViewを作成する
            actionBarLayout = inflater.inflate(R.layout.data_main_action_bar, null);
            // カスタムViewのレイアウト設定する
            ActionBar.LayoutParams actionBarLayoutParams = new ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END
            );

            // ActionBarにカスタムViewを設定する
            actionBar.setCustomView(actionBarLayout, actionBarLayoutParams);
        }
    }

    /**
     * Chooses between the in-page Register and Clear buttons and the CheckMark and Trash buttons
     * in the action bar from the user's setting. The action bar buttons get fresh click listeners
     * here because setActionBar may just have inflated new ones.
     */
    private void displayButtonInActionBar() {
        // set variables for action bar
        Button buttonRegister = thisView.findViewById(R.id.buttonDataMainRegister);
        Button buttonClear = thisView.findViewById(R.id.buttonDataMainClear);
        PushButton pushButtonCheckMark = thisActivity.findViewById(R.id.pushButtonCheckMark);
        // The activity-wide lookup finds the action bar buttons, which are not children of the
        // fragment view.
        pushButtonCheckMark.setOnClickListener(new registerOnClickListener());
        PushButton pushButtonTrash = thisActivity.findViewById(R.id.pushButtonTrash);
        pushButtonTrash.setOnClickListener(new clearOnClickListener());

        // query to display either Register & Clear buttons or CheckMark & Trash buttons in ActionBar
        DatabaseManager databaseManager = new DatabaseManager();
        // Defaults to the in-page buttons when the settings row is missing.
        boolean isRegisterButtonInActionBar = false;
        Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
        if (cursor_SDB.moveToFirst()) {
            int isRegisterButtonInActionBarInNumber = cursor_SDB.getInt(cursor_SDB.getColumnIndexOrThrow("register_button_in_action_bar"));
            isRegisterButtonInActionBar = databaseManager.integerToBoolean(isRegisterButtonInActionBarInNumber);
        }
        cursor_SDB.close();

        // display either Register & Clear buttons or CheckMark & Trash buttons in ActionBar
        if (isRegisterButtonInActionBar) {
            // INVISIBLE hides a button but keeps its space in the layout, and turning off
            // focusability keeps keyboard focus from landing on a hidden button.
            buttonRegister.setFocusable(false);
            buttonRegister.setVisibility(View.INVISIBLE);
            buttonClear.setFocusable(false);
            buttonClear.setVisibility(View.INVISIBLE);
            pushButtonCheckMark.setFocusable(true);
            pushButtonCheckMark.setVisibility(View.VISIBLE);
            pushButtonTrash.setFocusable(true);
            pushButtonTrash.setVisibility(View.VISIBLE);
        } else {
            buttonRegister.setFocusable(true);
            buttonRegister.setVisibility(View.VISIBLE);
            buttonClear.setFocusable(true);
            buttonClear.setVisibility(View.VISIBLE);
            pushButtonCheckMark.setFocusable(false);
            pushButtonCheckMark.setVisibility(View.INVISIBLE);
            pushButtonTrash.setFocusable(false);
            pushButtonTrash.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes every child of the custom action bar's constraint layout so its buttons vanish while
     * this screen is paused. It needs actionBarLayout to have been set by setActionBar.
     */
    private void removeActionBar() {
        ConstraintLayout constraintLayout = actionBarLayout.findViewById(R.id.constraintLayoutDataMainActionBar);
        constraintLayout.removeAllViews();
    }

    /**
     * Static because it needs only the static activity; the string MainActivity is handed to
     * CommonFunc as the caller tag.
     */
    private static class exerciseWalkingOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // invoke WalkingActivity
            CommonFunc.invokeExerciseWalking(thisActivity, "MainActivity");
        }
    }

    /**
     * Opens the meal photo screen for the date held by DataCenter.getCalendarNow and the current
     * user's display name, both looked up at click time.
     */
    private static class mealPhotoOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // invoke MealPhotoTakingActivity
            // get current date
            DataCenter dataCenter = new DataCenter();
            Calendar calendar = dataCenter.getCalendarNow();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);
            // convert to String
            String dateStrForDisplay;
            Locale locale = Locale.getDefault();
            // Zero-padded date for the next screen, for example 2024/03/05, unlike the unpadded
            // key this class stores records under.
            dateStrForDisplay = String.format(locale, "%04d", year) + "/" + String.format(locale, "%02d", month + 1) + "/" + String.format(locale, "%02d", date);
            // get current User
            long currentUser = 0;
            // The local currentUser shadows the static field and is re-read from the current-user
            // table; 0 and an empty name are used when rows are missing.
            String userNameForDisplay = "";
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor_CU = databaseManager.queryDatabase_CurrentUserDatabase();
            if (cursor_CU.moveToFirst())
                currentUser = cursor_CU.getLong(cursor_CU.getColumnIndexOrThrow("user"));
            cursor_CU.close();
            // The users table is queried by id here, the reverse of onCreateView's lookup by name;
            // its user column holds the name.
            Cursor cursor_UDB = databaseManager.queryDatabase_UsersDatabase(currentUser);
            if (cursor_UDB.moveToFirst())
                userNameForDisplay = cursor_UDB.getString(cursor_UDB.getColumnIndexOrThrow("user"));
            cursor_UDB.close();
            CommonFunc.invokeMealPhoto(thisActivity, "MainActivity", userNameForDisplay, dateStrForDisplay);
        }
    }

    /**
     * Re-reads the color setting on every touch event, so the pressed look follows a setting
     * changed elsewhere. ACTION_DOWN loads the pressed drawable and ACTION_UP the unpressed one;
     * other actions change nothing.
     */
    private class mealPhotoOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Found through the activity, whose lookup searches the whole window including the
            // fragment view.
            Button button_meal_photo = thisActivity.findViewById(R.id.buttonMealPhoto);
            // get background color
            int backgroundColor = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst())
                backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            cursor.close();
            // get action
            int action = motionEvent.getAction();
            // change color
            switch (backgroundColor) {
                // Same case list as the color switch in onCreateView, so each scheme's pressed
                // drawable pairs with the unpressed one set there.
                case SettingFragment.COLOR_SKY_BLUE:
                    // blue
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    // green
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    // yellow
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    // tangerine
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    // pink
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
                // Unknown color values fall here and get the white pair, matching the default
                // scheme in onCreateView.
                default:
                    // white
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_meal_photo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            // Returning false leaves the event unconsumed so the click listener still fires.
            return false;
        }
    }

    /**
     * Same date and user lookup as the meal photo listener, but it opens the medicine manager with
     * TakingCheckActivity as the caller tag.
     */
    private static class medicineManagementOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // invoke MedicineManagerActivity
            // get current date
            DataCenter dataCenter = new DataCenter();
            Calendar calendar = dataCenter.getCalendarNow();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int date = calendar.get(Calendar.DATE);
            // convert to String
            String dateStrForDisplay;
            Locale locale = Locale.getDefault();
            // Zero-padded the same way as for the meal photo screen, for example 2024/03/05.
            dateStrForDisplay = String.format(locale, "%04d", year) + "/" + String.format(locale, "%02d", month + 1) + "/" + String.format(locale, "%02d", date);
            // get current User
            long currentUser = 0;
            String userNameForDisplay = "";
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor_CU = databaseManager.queryDatabase_CurrentUserDatabase();
            if (cursor_CU.moveToFirst())
                currentUser = cursor_CU.getLong(cursor_CU.getColumnIndexOrThrow("user"));
            cursor_CU.close();
            Cursor cursor_UDB = databaseManager.queryDatabase_UsersDatabase(currentUser);
            if (cursor_UDB.moveToFirst())
                userNameForDisplay = cursor_UDB.getString(cursor_UDB.getColumnIndexOrThrow("user"));
            cursor_UDB.close();
            CommonFunc.invokeMedicineManager(thisActivity, "TakingCheckActivity", userNameForDisplay, dateStrForDisplay);
        }
    }

    /**
     * Touch feedback for the medicine button with the same per-color drawable pairs as the other
     * touch listeners.
     */
    private class medicineManagementOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Button button_medicine_management = thisActivity.findViewById(R.id.buttonMedicineManagement);
            // get background color
            int backgroundColor = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst())
                backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            cursor.close();
            // get action
            int action = motionEvent.getAction();
            // change color
            switch (backgroundColor) {
                case SettingFragment.COLOR_SKY_BLUE:
                    // blue
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    // green
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    // yellow
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    // tangerine
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    // pink
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
                default:
                    // white
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_medicine_management.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * beforeTextChanged fires on programmatic setText as well as on typing, so displayData's fill
     * raises the flag too; callers clear it afterwards.
     */
    private static class TextWatcherTrainingMorning implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            modified = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Night counterpart; it only raises the flag.
     */
    private static class TextWatcherTrainingNight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            modified = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Inner rather than static because its error path calls the fragment's getResources. On each
     * change it reads target_tall, scales an implausible weight down by tens until BMI drops below
     * 100, writes the corrected weight back and shows BMI rounded to one decimal.
     */
    public class textWatcherWeightNight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // get tall
            float targetTall = 0;
            // Height is read from the settings row on every change; it is 0 when the row is
            // missing, which clears BMI below.
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor_SDB.moveToFirst()) {
                targetTall = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_tall"));
            }
            cursor_SDB.close();

            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextWeightValueNight = view.findViewById(R.id.editTextWeightValueNight);
            float weightNight = 0;
            try {
                // Empty or unparsable text leaves the weight at 0, which also clears BMI.
                weightNight = Float.parseFloat(editTextWeightValueNight.getText().toString());
            } catch (NumberFormatException ignored) {

            }
            TextView textViewBMIValueNight = view.findViewById(R.id.textViewBMIValueNight);
            // Either zero clears the BMI label: no height in the settings, or an empty or zero
            // weight.
            if (targetTall == 0 || weightNight == 0) {
                textViewBMIValueNight.setText("");
            } else {
                // target_tall is divided by 100 to get meters. Example: 170 gives 1.7, and
                // BMIReduce is about 2.89.
                float tallInMeter = targetTall / 100;
                float BMIReduce = tallInMeter * tallInMeter;
                float BMI;
                float weightCurrent;
                // automatically delete 1 column after decimal point if more than 100
                while (true) {
                    // Example: typed 650 with 2.89 gives a BMI of about 224.9, so the weight
                    // becomes 65.0 and the BMI about 22.49, which ends the loop.
                    BMI = weightNight / BMIReduce;
                    if (BMI >= 100) {
                        weightNight = weightNight / 10;
                    } else {
                        break;
                    }
                }
                try {
                    // set weightNight to editTextWeightValueNight
                    // serialize current weightNight and new weightNight
                    weightCurrent = 0;
                    try {
                        weightCurrent = Float.parseFloat(editTextWeightValueNight.getText().toString());
                    } catch (NumberFormatException ignored) {

                    }
                    // setText re-enters this watcher with the corrected text; the second pass
                    // parses 65.0, finds it equal to the computed weight and writes nothing, which
                    // ends the recursion.
                    if (weightCurrent != weightNight) {
                        String strWeight = Float.toString(weightNight);
                        editTextWeightValueNight.setText(strWeight);
                        // The cursor goes to the end of the rewritten text so typing continues
                        // after it.
                        editTextWeightValueNight.setSelection(strWeight.length());
                    }
                    // set BMI to textViewBMIValueNight
                    BigDecimal bigDecimal = new BigDecimal(BMI);
                    // Half-up to one decimal, so 22.49 shows as 22.5. This label text is what
                    // saveData later parses as BMI.
                    BMI = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                    String strBMI = Float.toString(BMI);
                    textViewBMIValueNight.setText(strBMI);
                } catch (ArithmeticException e) {
                    // If the block raises ArithmeticException, a toast asks for the height instead
                    // of showing BMI.
                    Resources resources = getResources();
                    Toast.makeText(thisActivity, resources.getString(R.string.data_main_message_input_tall), Toast.LENGTH_SHORT).show();
                }
            }
            // Raised on every change, including ones that clear the field.
            modified = true;
        }
    }

    /**
     * Morning version of the weight watcher with the same scaling, write-back and BMI steps on the
     * morning fields. displayData writes the stored BMI after the weight, so after a fill the
     * stored BMI is what remains on screen.
     */
    public class textWatcherWeight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // get tall
            float targetTall = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor_SDB.moveToFirst()) {
                targetTall = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_tall"));
            }
            cursor_SDB.close();

            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextWeightValue = view.findViewById(R.id.editTextWeightValue);
            float weight = 0;
            try {
                weight = Float.parseFloat(editTextWeightValue.getText().toString());
            } catch (NumberFormatException ignored) {

            }
            // Morning BMI label, cleared under the same conditions as the night one.
            TextView textViewBMIValue = view.findViewById(R.id.textViewBMIValue);
            if (targetTall == 0 || weight == 0) {
                textViewBMIValue.setText("");
            } else {
                float tallInMeter = targetTall / 100;
                float BMIReduce = tallInMeter * tallInMeter;
                float BMI;
                float weightCurrent;
                // automatically delete 1 column after decimal point if more than 100
                while (true) {
                    BMI = weight / BMIReduce;
                    if (BMI >= 100) {
                        weight = weight / 10;
                    } else {
                        break;
                    }
                }
                try {
                    // set weight to editTextWeightValue
                    // serialize current weight and new weight
                    weightCurrent = 0;
                    try {
                        weightCurrent = Float.parseFloat(editTextWeightValue.getText().toString());
                    } catch (NumberFormatException ignored) {

                    }
                    if (weightCurrent != weight) {
                        String strWeight = Float.toString(weight);
                        editTextWeightValue.setText(strWeight);
                        editTextWeightValue.setSelection(strWeight.length());
                    }
                    // set BMI to textViewBMIValue
                    BigDecimal bigDecimal = new BigDecimal(BMI);
                    BMI = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                    String strBMI = Float.toString(BMI);
                    textViewBMIValue.setText(strBMI);
                } catch (ArithmeticException e) {
                    Resources resources = getResources();
                    Toast.makeText(thisActivity, resources.getString(R.string.data_main_message_input_tall), Toast.LENGTH_SHORT).show();
                }
            }
            modified = true;
        }
    }

    /**
     * Scales calories down by tens while they are 5000 or more, rounds to one decimal and writes
     * the result back when it differs.
     */
    public static class textWatcherCaloriesNight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextCaloriesValueNight = view.findViewById(R.id.editTextCaloriesValueNight);
            String caloriesStr = editTextCaloriesValueNight.getText().toString();

            // Empty text skips everything, so clearing the field does not raise modified.
            if (!(caloriesStr == null || caloriesStr.equals(""))) {
                // convert string to float
                float calories = 0;
                try {
                    calories = Float.parseFloat(caloriesStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    // Example: 12345 becomes 1234.5, which is below 5000 and ends the loop.
                    if ((calories >= 5000)) {
                        calories = calories / 10;
                    } else {
                        break;
                    }
                }
                // round calories below 0.1
                BigDecimal bigDecimal = new BigDecimal(calories);
                // One decimal half-up: 1234.56 becomes 1234.6 while 1234.5 stays as it is.
                calories = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                // serialize current calories and new calories
                float caloriesCurrent = 0;
                try {
                    // Text with a grouping comma, such as the 1,850 displayData writes, fails to
                    // parse both here and above, so both values are 0 and the field is left as it
                    // is.
                    caloriesCurrent = Float.parseFloat(editTextCaloriesValueNight.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                // Writing back re-enters this watcher; the second pass parses 1234.5, finds it
                // unchanged and stops.
                if (caloriesCurrent != calories) {
                    String strCalories = String.valueOf(calories);
                    editTextCaloriesValueNight.setText(strCalories);
                    editTextCaloriesValueNight.setSelection(strCalories.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Body fat is divided by 10 while it is 100 or more and rounded to one decimal: 255 becomes
     * 25.5 and 1000 becomes 10.0.
     */
    public static class textWatcherBodyFatPercentageNight implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextBodyFatPercentageValueNight = view.findViewById(R.id.editTextBodyFatPercentageValueNight);
            String bodyFatPercentageStr = editTextBodyFatPercentageValueNight.getText().toString();
            // Empty text returns early, leaving modified untouched.
            if (!(bodyFatPercentageStr == null || bodyFatPercentageStr.equals(""))) {
                // convert string to float
                float bodyFatPercentage = 0;
                try {
                    bodyFatPercentage = Float.parseFloat(bodyFatPercentageStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (bodyFatPercentage >= 100) {
                        bodyFatPercentage = bodyFatPercentage / 10;
                    } else {
                        break;
                    }
                }
                // round bodyFatPercentage below 0.1
                BigDecimal bigDecimal = new BigDecimal(bodyFatPercentage);
                bodyFatPercentage = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                // serialize current bodyFatPercentage and new bodyFatPercentage
                float bodyFatPercentageCurrent = 0;
                try {
                    bodyFatPercentageCurrent = Float.parseFloat(editTextBodyFatPercentageValueNight.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                // After setText, the re-entered pass finds the value unchanged, which stops the
                // recursion.
                if (bodyFatPercentageCurrent != bodyFatPercentage) {
                    String strBodyFatPercentage = Float.toString(bodyFatPercentage);
                    editTextBodyFatPercentageValueNight.setText(strBodyFatPercentage);
                    editTextBodyFatPercentageValueNight.setSelection(strBodyFatPercentage.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Muscle mass uses the same bound of 100 but keeps two decimals: 4555 becomes 455.5, then
     * 45.55.
     */
    public static class textWatcherMuscleMassNight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextMuscleMassValueNight = view.findViewById(R.id.editTextMuscleMassValueNight);
            String muscleMassStr = editTextMuscleMassValueNight.getText().toString();

            if (!(muscleMassStr == null || muscleMassStr.equals(""))) {
                // convert string to float
                float muscleMass = 0;
                try {
                    muscleMass = Float.parseFloat(muscleMassStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (muscleMass >= 100) {
                        muscleMass = muscleMass / 10;
                    } else {
                        break;
                    }
                }
                // round muscleMass below 0.01
                BigDecimal bigDecimal = new BigDecimal(muscleMass);
                // Two decimals here, while body fat and calories keep one.
                muscleMass = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
                // serialize current muscleMass and new muscleMass
                float muscleMassCurrent = 0;
                try {
                    muscleMassCurrent = Float.parseFloat(editTextMuscleMassValueNight.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                if (muscleMassCurrent != muscleMass) {
                    String strMuscleMass = Float.toString(muscleMass);
                    editTextMuscleMassValueNight.setText(strMuscleMass);
                    editTextMuscleMassValueNight.setSelection(strMuscleMass.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Body temperature is divided by 10 while it is 150 or more, so values up to 149.99 stay as
     * typed: 3655 becomes 365.5 and then 36.55, and 986 becomes 98.6.
     */
    public static class textWatcherBodyTemperatureNight implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextBodyTemperatureValueNight = view.findViewById(R.id.editTextBodyTemperatureValueNight);
            String bodyTemperatureStr = editTextBodyTemperatureValueNight.getText().toString();

            if (!(bodyTemperatureStr == null || bodyTemperatureStr.equals(""))) {
                // convert string to float
                float bodyTemperatureCurrent = 0;
                float bodyTemperature = 0;
                try {
                    bodyTemperature = Float.parseFloat(bodyTemperatureStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (bodyTemperature >= 150) {
                        bodyTemperature = bodyTemperature / 10;
                    } else {
                        break;
                    }
                }
                // round bodyTemperature below 0.01
                BigDecimal bigDecimal = new BigDecimal(bodyTemperature);
                // Two decimals half-up: 36.555 becomes 36.56.
                bodyTemperature = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
                try {
                    bodyTemperatureCurrent = Float.parseFloat(editTextBodyTemperatureValueNight.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                // A changed value is written back and re-enters the watcher once; the second pass
                // finds it equal and stops.
                if (!(bodyTemperatureCurrent == bodyTemperature)) {
                    String bodyTemperatureStrFinal = Float.toString(bodyTemperature);
                    editTextBodyTemperatureValueNight.setText(bodyTemperatureStrFinal);
                    editTextBodyTemperatureValueNight.setSelection(bodyTemperatureStrFinal.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Morning counterpart of the night temperature watcher, with the same bound of 150 and two
     * decimals.
     */
    public static class textWatcherBodyTemperature implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextBodyTemperatureValue = view.findViewById(R.id.editTextBodyTemperatureValue);
            String bodyTemperatureStr = editTextBodyTemperatureValue.getText().toString();

            if (!(bodyTemperatureStr == null || bodyTemperatureStr.equals(""))) {
                // convert string to float
                float bodyTemperatureCurrent = 0;
                float bodyTemperature = 0;
                try {
                    bodyTemperature = Float.parseFloat(bodyTemperatureStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (bodyTemperature >= 150) {
                        bodyTemperature = bodyTemperature / 10;
                    } else {
                        break;
                    }
                }
                // round bodyTemperature below 0.01
                BigDecimal bigDecimal = new BigDecimal(bodyTemperature);
                bodyTemperature = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
                try {
                    bodyTemperatureCurrent = Float.parseFloat(editTextBodyTemperatureValue.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                if (!(bodyTemperatureCurrent == bodyTemperature)) {
                    String bodyTemperatureStrFinal = Float.toString(bodyTemperature);
                    editTextBodyTemperatureValue.setText(bodyTemperatureStrFinal);
                    editTextBodyTemperatureValue.setSelection(bodyTemperatureStrFinal.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Morning counterpart of the night muscle mass watcher, with the bound of 100 and two
     * decimals.
     */
    public static class textWatcherMuscleMass implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextMuscleMassValue = view.findViewById(R.id.editTextMuscleMassValue);
            String muscleMassStr = editTextMuscleMassValue.getText().toString();

            if (!(muscleMassStr == null || muscleMassStr.equals(""))) {
                // convert string to float
                float muscleMass = 0;
                try {
                    muscleMass = Float.parseFloat(muscleMassStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (muscleMass >= 100) {
                        muscleMass = muscleMass / 10;
                    } else {
                        break;
                    }
                }
                // round muscleMass below 0.01
                BigDecimal bigDecimal = new BigDecimal(muscleMass);
                muscleMass = bigDecimal.setScale(2, RoundingMode.HALF_UP).floatValue();
                // serialize current muscleMass and new muscleMass
                float muscleMassCurrent = 0;
                try {
                    muscleMassCurrent = Float.parseFloat(editTextMuscleMassValue.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                if (muscleMassCurrent != muscleMass) {
                    String strMuscleMass = Float.toString(muscleMass);
                    editTextMuscleMassValue.setText(strMuscleMass);
                    editTextMuscleMassValue.setSelection(strMuscleMass.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Morning counterpart of the night body fat watcher, with the bound of 100 and one decimal.
     */
    public static class textWatcherBodyFatPercentage implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextBodyFatPercentageValue = view.findViewById(R.id.editTextBodyFatPercentageValue);
            String bodyFatPercentageStr = editTextBodyFatPercentageValue.getText().toString();
            if (!(bodyFatPercentageStr == null || bodyFatPercentageStr.equals(""))) {
                // convert string to float
                float bodyFatPercentage = 0;
                try {
                    bodyFatPercentage = Float.parseFloat(bodyFatPercentageStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if (bodyFatPercentage >= 100) {
                        bodyFatPercentage = bodyFatPercentage / 10;
                    } else {
                        break;
                    }
                }
                // round bodyFatPercentage below 0.1
                BigDecimal bigDecimal = new BigDecimal(bodyFatPercentage);
                bodyFatPercentage = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                // serialize current bodyFatPercentage and new bodyFatPercentage
                float bodyFatPercentageCurrent = 0;
                try {
                    bodyFatPercentageCurrent = Float.parseFloat(editTextBodyFatPercentageValue.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                if (bodyFatPercentageCurrent != bodyFatPercentage) {
                    String strBodyFatPercentage = Float.toString(bodyFatPercentage);
                    editTextBodyFatPercentageValue.setText(strBodyFatPercentage);
                    editTextBodyFatPercentageValue.setSelection(strBodyFatPercentage.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Morning counterpart of the night calories watcher, with the bound of 5000 and one decimal;
     * grouped text such as 2,100 does not parse and is left alone.
     */
    public static class textWatcherCaloriesMorning implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            DataCenter dataCenter = new DataCenter();
            View view = dataCenter.getDataMainView();
            EditText editTextCaloriesValue = view.findViewById(R.id.editTextCaloriesValue);
            String caloriesStr = editTextCaloriesValue.getText().toString();

            if (!(caloriesStr == null || caloriesStr.equals(""))) {
                // convert string to float
                float calories = 0;
                try {
                    calories = Float.parseFloat(caloriesStr);
                } catch (NumberFormatException ignore) {

                }
                while (true) {
                    if ((calories >= 5000)) {
                        calories = calories / 10;
                    } else {
                        break;
                    }
                }
                // round calories below 0.1
                BigDecimal bigDecimal = new BigDecimal(calories);
                calories = bigDecimal.setScale(1, RoundingMode.HALF_UP).floatValue();
                // serialize current calories and new calories
                float caloriesCurrent = 0;
                try {
                    caloriesCurrent = Float.parseFloat(editTextCaloriesValue.getText().toString());
                } catch (NumberFormatException ignore) {

                }
                if (caloriesCurrent != calories) {
                    String strCalories = String.valueOf(calories);
                    editTextCaloriesValue.setText(strCalories);
                    editTextCaloriesValue.setSelection(strCalories.length());
                }
                modified = true;
            }
        }
    }

    /**
     * Only raises the modified flag; each pressure, pulse, SpO2 and memo field gets its own
     * instance.
     */
    private static class generalTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            modified = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Hides the soft keyboard when the field it is attached to loses focus; gaining focus does
     * nothing.
     */
    public static class HideImeOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Mutable holder for the three date parts read from the labels; YearMonthDateCheck.check
     * rewrites the parts in place.
     */
    public static class StrYearMonthDate {
        String strYear;
        String strMonth;
        String strDate;
    }

    /**
     * Returns true only for a real calendar date and then strips leading zeros from each part, so
     * the caller can build the unpadded key.
     */
    public static class YearMonthDateCheck {
        public boolean check(StrYearMonthDate strYearMonthDate) {
            // check year month date
            String date = strYearMonthDate.strYear + "/" + strYearMonthDate.strMonth + "/" + strYearMonthDate.strDate;
            // A fixed locale keeps the check independent of the device language; with strict
            // parsing 2024/2/30 fails while 2024/2/29 passes.
            DateFormat dateFormatStrict = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            try {
                // strict parsing
                dateFormatStrict.setLenient(false);
                // Only a ParseException rejects the date; the parsed value itself is discarded.
                dateFormatStrict.parse(date);
            } catch (ParseException e) {
                // The parts are left exactly as read when the check fails.
                return false;
            }
            // Normalizes the parts in place: 2024, 03 and 05 become 2024, 3 and 5, giving the key
            // 2024/3/5.
            strYearMonthDate.strYear = String.valueOf(Integer.parseInt(strYearMonthDate.strYear));
            strYearMonthDate.strMonth = String.valueOf(Integer.parseInt(strYearMonthDate.strMonth));
            strYearMonthDate.strDate = String.valueOf(Integer.parseInt(strYearMonthDate.strDate));
            return true;
        }
    }

    /**
     * Callback the host activity must implement; onAttach enforces it and onButtonPressed calls
     * it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Puts the cursor at the end of the memo on both gaining and losing focus; findViewById on the
     * memo view returns that view itself because its own id matches.
     */
    private static class memoOnFocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean b) {
            EditText editTextMemo = view.findViewById(R.id.editTextMemo);
            editTextMemo.setSelection(editTextMemo.getText().length());
        }
    }

    /**
     * Pressed and unpressed drawables for the Today button, chosen from the color setting on each
     * touch.
     */
    private class todayOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Button button_today = thisActivity.findViewById(R.id.buttonDataMainToday);
            // get background color
            int backgroundColor = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst())
                backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            cursor.close();
            // get action
            int action = motionEvent.getAction();
            // change color
            switch (backgroundColor) {
                case SettingFragment.COLOR_SKY_BLUE:
                    // blue
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    // green
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    // yellow
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    // tangerine
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    // pink
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
                default:
                    // white
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Jumps to the date newCalendarNow gives, shows it, reloads that day's row and then clears
     * modified.
     */
    private class todayOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DataCenter dataCenter = new DataCenter();
            Calendar cal = dataCenter.newCalendarNow();

            // Labels are updated before the data so the save and delete paths, which read the date
            // from the labels, see the new day.
            displayYearMonthDate(cal);

            Date date = cal.getTime();
            // Pattern yyyy/M/d gives the unpadded key, for example 2024/3/5; the fixed locale
            // keeps the key independent of the device language.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            String strDate = dateFormat.format(date);

            // display data
            displayData(thisActivity, dataCenter.getDataMainView(), strDate);

            // displayData's setText calls fired the watchers, so the flag is cleared only
            // afterwards; clearing it earlier would prompt to save a day nobody edited.
            modified = false;
        }
    }

    /**
     * Moves one day forward on the calendar getCalendarNow returns, but not past the present
     * instant.
     */
    private class nextOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DataCenter dataCenter = new DataCenter();
            Calendar cal = dataCenter.getCalendarNow();
            Calendar calToday = Calendar.getInstance();
            // The candidate is compared by milliseconds with Calendar.getInstance(), read fresh on
            // each tap, so the time of day held in the calendar takes part in the comparison.
            cal.add(Calendar.DATE, 1);
            // do not move beyond today
            if (cal.getTimeInMillis() > calToday.getTimeInMillis()) {
                // Undoes the add on the same calendar object before returning, so a refused tap
                // leaves its date unchanged and the screen untouched.
                cal.add(Calendar.DATE, -1);
                return;
            }

            displayYearMonthDate(cal);

            Date date = cal.getTime();
            // Same unpadded key format as the other navigation paths.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            String strDate = dateFormat.format(date);

            // display data
            displayData(thisActivity, dataCenter.getDataMainView(), strDate);

            modified = false;
        }
    }

    /**
     * Moves one day back with no lower bound, then shows the day and reloads its row.
     */
    private class previousOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            DataCenter dataCenter = new DataCenter();
            Calendar cal = dataCenter.getCalendarNow();
            // add rolls across month and year ends: March 1 becomes the last day of February, and
            // January 1 becomes December 31 of the year before.
            cal.add(Calendar.DATE, -1);

            displayYearMonthDate(cal);

            Date date = cal.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            String strDate = dateFormat.format(date);

            // display data
            displayData(thisActivity, dataCenter.getDataMainView(), strDate);

            modified = false;
        }
    }

    /**
     * Opens a date picker set to the labels' date and capped at the present; a selection moves the
     * calendar, redisplays the day and clears modified.
     */
    private class dateOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The picker reports months zero-based: (2024, 0, 5) means January 5 and produces the
            // key 2024/1/5.
            DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, selectedYear, selectedMonth, selectedDate) -> {
                DataCenter dataCenter = new DataCenter();
                Calendar cal = dataCenter.getCalendarNow();
                cal.set(Calendar.YEAR, selectedYear);
                cal.set(Calendar.MONTH, selectedMonth);
                cal.set(Calendar.DATE, selectedDate);

                displayYearMonthDate(cal);

                String strDate = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDate;
                // display data
                displayData(thisActivity, dataCenter.getDataMainView(), strDate);

                modified = false;
            };

            // get displayed date as initial value
            View view_fragment = new DataCenter().getDataMainView();
            TextView textViewYear = view_fragment.findViewById(R.id.textViewYear);
            TextView textViewMonth = view_fragment.findViewById(R.id.textViewMonth);
            TextView textViewDate = view_fragment.findViewById(R.id.textViewDate);
            int year = Integer.parseInt(textViewYear.getText().toString());
            // Labels show months one-based and the picker expects zero-based, hence the
            // subtraction.
            int month = Integer.parseInt(textViewMonth.getText().toString()) - 1;
            int date = Integer.parseInt(textViewDate.getText().toString());
            // The cap is the present instant, so today stays selectable and tomorrow does not.
            Calendar calToday = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(thisActivity, dateSetListener, year, month, date);
            // future dates cannot be selected
            datePickerDialog.getDatePicker().setMaxDate(calToday.getTimeInMillis());
            datePickerDialog.show();
        }
    }

    /**
     * Pressed feedback for the Clear button with the same per-color pairs as the others.
     */
    private class clearOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Button button_clear = thisActivity.findViewById(R.id.buttonDataMainClear);
            // get background color
            int backgroundColor = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst())
                backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            cursor.close();
            // get action
            int action = motionEvent.getAction();
            // change color
            switch (backgroundColor) {
                case SettingFragment.COLOR_SKY_BLUE:
                    // blue
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    // green
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    // yellow
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    // tangerine
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    // pink
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
                default:
                    // white
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_clear.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Static because it needs only the static activity; each tap shows a new DeleteDialogFragment
     * holding that activity.
     */
    private static class clearOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Delete
            DialogFragment dialogFragment = new DeleteDialogFragment(thisActivity);
            dialogFragment.show(thisActivity.getSupportFragmentManager(), "");
        }
    }

    /**
     * Confirms and deletes the row for the date on screen. Its thisActivity field shadows the
     * outer static one. The one-argument constructor sets it, and onCreateDialog fills it from the
     * host activity when it is still empty.
     */
    public static class DeleteDialogFragment extends DialogFragment {
        AppCompatActivity thisActivity;

        /**
         * Used by the framework when it recreates the dialog; thisActivity is then null until
         * onCreateDialog fills it.
         */
        public DeleteDialogFragment() {

        }

        public DeleteDialogFragment(AppCompatActivity appCompatActivity) {
            this.thisActivity = appCompatActivity;
        }

        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            final Resources r = getResources();
            if (thisActivity == null) {
                thisActivity = (AppCompatActivity) requireActivity();
            }
            // setup AlertDialog.Builder
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(thisActivity);
            // The positive button deletes the day on the labels after validating it; the negative
            // button only closes the dialog and leaves modified as it was.
            dialogBuilder
                    .setMessage(r.getString(R.string.data_main_alert_delele))
                    .setPositiveButton(r.getString(R.string.data_main_delele_positive), (dialog, id) -> {
                        // positive operation
                        DataCenter dataCenter = new DataCenter();
                        // The date is read from the labels of the view registered with DataCenter
                        // at the moment the button is tapped, not when the dialog opened.
                        View view_fragment = dataCenter.getDataMainView();

                        // processing input data
                        // get year month date
                        TextView textViewYear = view_fragment.findViewById(R.id.textViewYear);
                        TextView textViewMonth = view_fragment.findViewById(R.id.textViewMonth);
                        TextView textViewDate = view_fragment.findViewById(R.id.textViewDate);
                        // check year month date
                        StrYearMonthDate strYearMonthDate = new StrYearMonthDate();
                        strYearMonthDate.strYear = textViewYear.getText().toString();
                        strYearMonthDate.strMonth = textViewMonth.getText().toString();
                        strYearMonthDate.strDate = textViewDate.getText().toString();
                        YearMonthDateCheck yearMonthDateCheck = new YearMonthDateCheck();
                        // check normalizes the parts in place, so the key below has no leading
                        // zeros.
                        boolean dateIsCorrect = yearMonthDateCheck.check(strYearMonthDate);
                        if (dateIsCorrect) {
                            // delete data
                            String dateStr = strYearMonthDate.strYear + "/" + strYearMonthDate.strMonth + "/" + strYearMonthDate.strDate;

                            // Sets the calendar from getCalendarNow to the validated day; the
                            // month is zero-based, hence the subtraction of 1.
                            Calendar calendar = dataCenter.getCalendarNow();
                            calendar.set(Integer.parseInt(strYearMonthDate.strYear), Integer.parseInt(strYearMonthDate.strMonth) - 1, Integer.parseInt(strYearMonthDate.strDate));

                            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                            // Deletes the user's row for that key; the reload that follows then
                            // finds no row and empties every field.
                            databaseManager.deleteDatabase(currentUser, dateStr);
                            // display data
                            displayData(thisActivity, view_fragment, dateStr);
                            // Cleared after displayData, whose emptying of the fields fired the
                            // watchers.
                            modified = false;
                        } else {
                            // An invalid label date deletes nothing and only shows a toast.
                            Toast.makeText(thisActivity, r.getString(R.string.data_main_message_input_correct_date), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton(r.getString(R.string.data_main_delele_negative), (dialog, which) -> {
                        // negative operation
                    });
            return dialogBuilder.create();
        }
    }

    /**
     * Pressed feedback for the Register button, chosen from the color setting on each touch.
     */
    private class registerOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            Button button_register = thisActivity.findViewById(R.id.buttonDataMainRegister);
            // get background color
            int backgroundColor = 0;
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst())
                backgroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            cursor.close();
            // get action
            int action = motionEvent.getAction();
            // change color
            switch (backgroundColor) {
                case SettingFragment.COLOR_SKY_BLUE:
                    // blue
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    // green
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    // yellow
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    // tangerine
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    // pink
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
                default:
                    // white
                    if (action == MotionEvent.ACTION_DOWN) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if (action == MotionEvent.ACTION_UP) {
                        button_register.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Saves the screen for the date on the labels and then reloads it, so the fields show the
     * stored values in their display format.
     */
    private class registerOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // InputMethodManager
            InputMethodManager inputMethodManager = (InputMethodManager) thisActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard through the root view's window token before anything is saved.
            inputMethodManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            DataCenter dataCenter = new DataCenter();
            View view_fragment = dataCenter.getDataMainView();

            // processing input data
            // get year month date
            TextView textViewYear = view_fragment.findViewById(R.id.textViewYear);
            TextView textViewMonth = view_fragment.findViewById(R.id.textViewMonth);
            TextView textViewDate = view_fragment.findViewById(R.id.textViewDate);
            // check year month date
            StrYearMonthDate strYearMonthDate = new StrYearMonthDate();
            strYearMonthDate.strYear = textViewYear.getText().toString();
            strYearMonthDate.strMonth = textViewMonth.getText().toString();
            strYearMonthDate.strDate = textViewDate.getText().toString();
            YearMonthDateCheck yearMonthDateCheck = new YearMonthDateCheck();
            // Validates the label date here; saveData checks it again on its own.
            boolean dateIsCorrect = yearMonthDateCheck.check(strYearMonthDate);
            if (dateIsCorrect) {
                // Unpadded key built from the normalized parts, for example 2024/3/5.
                String dateStr = strYearMonthDate.strYear + "/" + strYearMonthDate.strMonth + "/" + strYearMonthDate.strDate;
                // save data
                saveData();
                // display data
                displayData(thisActivity, view_fragment, dateStr);
                // Cleared after the reload because the fill fired the watchers; when saveData
                // deleted a day with no data, the reload shows blank fields.
                modified = false;
            } else {
                // Invalid label date: nothing is saved and a toast asks for a correct date.
                Resources resources = getResources();
                Toast.makeText(thisActivity, resources.getString(R.string.data_main_message_input_correct_date), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Save prompt shown by onPause while modified is set. Yes saves through saveData and reloads
     * the day; No clears modified, so the edits are left unsaved.
     */
    public static class SaveDataDialogFragment extends DialogFragment {
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            Resources r = getResources();
            // The activity is captured before the lambdas so the positive button can hand it to
            // displayData.
            FragmentActivity activity = requireActivity();
            // setup AlertDialog.Builder
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder
                    .setMessage(r.getString(R.string.data_main_alert_save))
                    .setPositiveButton(r.getString(R.string.data_main_save_positive), (dialog, id) -> {
                        // positive operation
                        DataCenter dataCenter = new DataCenter();
                        // saveData returns the saved key, or null when the label date is invalid
                        // or the day had no data and was deleted; that value goes straight to
                        // displayData.
                        String dateStr = saveData();
                        // display data
                        displayData(activity, dataCenter.getDataMainView(), dateStr);
                        modified = false;
                    })
                    .setNegativeButton(r.getString(R.string.data_main_save_negative), (dialog, which) -> {
                        // negative operation
                        modified = false;
                    });
            return dialogBuilder.create();
        }

    }

    /**
     * Fills every field of view_fragment from the user's row for dateStr, or empties them all when
     * there is no row. Values equal to 0 show as empty, and in each half the nine measurements
     * also show empty when that half's flag is false. Each setText fires the attached watchers, so
     * callers clear modified afterwards.
     */
    public static void displayData(Context context, View view_fragment, String dateStr) {
        // set data
        DatabaseManager databaseManager = new DatabaseManager(context);
        boolean morningFlag;
        float actualWeight;
        float actualBodyFatPercentage;
        float actualBMI;
        float actualMuscleMass;
        float actualBodyTemperature;
        float actualPressureHigh;
        float actualPressureLow;
        float actualPulse;
        float actualSpO2;
        float actualTraining;
        float actualCalories;

        boolean nightFlag;
        float actualWeightNight;
        float actualBodyFatPercentageNight;
        float actualBMINight;
        float actualMuscleMassNight;
        float actualBodyTemperatureNight;
        float actualPressureHighNight;
        float actualPressureLowNight;
        float actualPulseNight;
        float actualSpO2Night;
        float actualTrainingNight;
        float actualCaloriesNight;

        int stampO;
        int stampX;
        int stampTriangle;
        int stampStar;
        String memo;

        // get temperatureUnit
        int temperatureUnit = 0;
        // Only the unit label changes; stored temperatures are shown as stored, without
        // conversion. A missing settings row or any value other than TEMPERATURE_UNIT_C gives the
        // F label.
        Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
        if (cursor_SDB.moveToFirst()) {
            temperatureUnit = cursor_SDB.getInt(cursor_SDB.getColumnIndexOrThrow("temperature_unit"));
        }
        cursor_SDB.close();
        TextView textViewBodyTemperatureUnit = view_fragment.findViewById(R.id.textViewBodyTemperatureUnit);
        if (temperatureUnit == SettingFragment.TEMPERATURE_UNIT_C) {
            textViewBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
        } else {
            textViewBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
        }
        // Keys from every path in this class are unpadded, such as 2024/3/5.
        Cursor cursor = databaseManager.queryDatabase(currentUser, dateStr);

        EditText editTextWeightValue;
        EditText editTextBodyFatPercentageValue;
        TextView textViewBMIValue;
        EditText editTextMuscleMassValue;
        EditText editTextBodyTemperatureValue;
        EditText editTextPressureHighValue;
        EditText editTextPressureLowValue;
        EditText editTextPulseValue;
        EditText editTextSpO2Value;
        EditText editTextTrainingValue;
        EditText editTextCaloriesValue;

        EditText editTextWeightValueNight;
        EditText editTextBodyFatPercentageValueNight;
        TextView textViewBMIValueNight;
        EditText editTextMuscleMassValueNight;
        EditText editTextBodyTemperatureValueNight;
        EditText editTextPressureHighValueNight;
        EditText editTextPressureLowValueNight;
        EditText editTextPulseValueNight;
        EditText editTextSpO2ValueNight;
        EditText editTextTrainingValueNight;
        EditText editTextCaloriesValueNight;

        // Every row returned is applied in turn, so with more than one row the last row's values
        // remain on screen.
        if (cursor.moveToFirst()) {
            do {
                // morning data
                morningFlag = databaseManager.integerToBoolean(
                        cursor.getInt(cursor.getColumnIndexOrThrow("morning_flag"))
                );
                actualWeight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight"));
                actualBodyFatPercentage = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage"));
                actualBMI = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI"));
                actualMuscleMass = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass"));
                actualBodyTemperature = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp"));
                actualPressureHigh = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high"));
                actualPressureLow = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low"));
                actualPulse = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse"));
                actualSpO2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2"));
                actualTraining = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training"));
                actualCalories = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories"));
                // night data
                nightFlag = databaseManager.integerToBoolean(
                        cursor.getInt(cursor.getColumnIndexOrThrow("night_flag"))
                );
                actualWeightNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight_night"));
                actualBodyFatPercentageNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night"));
                actualBMINight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI_night"));
                actualMuscleMassNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass_night"));
                actualBodyTemperatureNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp_night"));
                actualPressureHighNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high_night"));
                actualPressureLowNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low_night"));
                actualPulseNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse_night"));
                actualSpO2Night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2_night"));
                actualTrainingNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training_night"));
                actualCaloriesNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories_night"));
                // stamp
                stampO = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O"));
                stampX = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X"));
                stampTriangle = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle"));
                stampStar = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star"));
                // memo
                memo = cursor.getString(cursor.getColumnIndexOrThrow("comment"));

                // display morning data
                editTextWeightValue = view_fragment.findViewById(R.id.editTextWeightValue);
                // Blank when the value is 0 or the morning flag is false, so a row whose morning
                // flag is off shows empty morning fields even if numbers are stored.
                if (actualWeight == 0 || !morningFlag) {
                    editTextWeightValue.setText(null);
                } else {
                    // Weight shows two decimals: 65.5 becomes 65.50, because
                    // setMinimumFractionDigits(2) also lifts the pattern's one-digit maximum to
                    // two.
                    BigDecimal bigDecimal = new BigDecimal(actualWeight).setScale(2, RoundingMode.HALF_UP);
                    // Locale.ROOT keeps the decimal separator a period, so Float.parseFloat in
                    // saveData and in the watchers can read the text back.
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String weightStr = decimalFormat.format(bigDecimal);
                    editTextWeightValue.setText(weightStr);
                }
                editTextBodyFatPercentageValue = view_fragment.findViewById(R.id.editTextBodyFatPercentageValue);
                if (actualBodyFatPercentage == 0 || !morningFlag) {
                    editTextBodyFatPercentageValue.setText(null);
                } else {
                    // Body fat and BMI are shown with Float.toString, for example 22.5, not
                    // through DecimalFormat.
                    final String bodyFatPercentageStr = Float.toString(actualBodyFatPercentage);
                    editTextBodyFatPercentageValue.setText(bodyFatPercentageStr);
                }
                textViewBMIValue = view_fragment.findViewById(R.id.textViewBMIValue);
                // The stored BMI is written after the weight, so it replaces the BMI the weight
                // watcher just computed from the current height.
                if (actualBMI == 0 || !morningFlag) {
                    textViewBMIValue.setText(null);
                } else {
                    final String bmiStr = Float.toString(actualBMI);
                    textViewBMIValue.setText(bmiStr);
                }

                editTextMuscleMassValue = view_fragment.findViewById(R.id.editTextMuscleMassValue);
                if (actualMuscleMass == 0 || !morningFlag) {
                    editTextMuscleMassValue.setText(null);
                } else {
                    // Muscle mass also shows two decimals: 45.5 becomes 45.50.
                    BigDecimal bigDecimal = new BigDecimal(actualMuscleMass).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String muscleMassStr = decimalFormat.format(bigDecimal);
                    editTextMuscleMassValue.setText(muscleMassStr);
                }
                editTextBodyTemperatureValue = view_fragment.findViewById(R.id.editTextBodyTemperatureValue);
                if (actualBodyTemperature == 0 || !morningFlag) {
                    editTextBodyTemperatureValue.setText(null);
                } else {
                    // Temperature shows two decimals: 36.5 becomes 36.50.
                    BigDecimal bigDecimal = new BigDecimal(actualBodyTemperature).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String bodyTemperatureStr = decimalFormat.format(bigDecimal);
                    editTextBodyTemperatureValue.setText(bodyTemperatureStr);
                }

                editTextPressureHighValue = view_fragment.findViewById(R.id.editTextPressureHighValue);
                if (actualPressureHigh == 0 || !morningFlag) {
                    editTextPressureHighValue.setText(null);
                } else {
                    // Pressure, pulse and SpO2 round half-up to whole numbers: 119.5 shows as 120.
                    BigDecimal bigDecimal = new BigDecimal(actualPressureHigh).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pressureHighStr = decimalFormat.format(bigDecimal);
                    editTextPressureHighValue.setText(pressureHighStr);
                }

                editTextPressureLowValue = view_fragment.findViewById(R.id.editTextPressureLowValue);
                if (actualPressureLow == 0 || !morningFlag) {
                    editTextPressureLowValue.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualPressureLow).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pressureLowStr = decimalFormat.format(bigDecimal);
                    editTextPressureLowValue.setText(pressureLowStr);
                }

                editTextPulseValue = view_fragment.findViewById(R.id.editTextPulseValue);
                if (actualPulse == 0 || !morningFlag) {
                    editTextPulseValue.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualPulse).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pulseStr = decimalFormat.format(bigDecimal);
                    editTextPulseValue.setText(pulseStr);
                }

                editTextSpO2Value = view_fragment.findViewById(R.id.editTextSpO2Value);
                if (actualSpO2 == 0 || !morningFlag) {
                    editTextSpO2Value.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualSpO2).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String spO2Str = decimalFormat.format(bigDecimal);
                    editTextSpO2Value.setText(spO2Str);
                }

                editTextTrainingValue = view_fragment.findViewById(R.id.editTextTrainingValue);
                // Training ignores the morning flag and is blank only when it is 0.
                if (actualTraining == 0) {
                    editTextTrainingValue.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualTraining).setScale(2, RoundingMode.HALF_UP);
                    // The grouping pattern inserts commas: 1234.5 shows as 1,234.50, and saveData
                    // removes the commas again before parsing.
                    DecimalFormat decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String trainingStr = decimalFormat.format(bigDecimal);
                    editTextTrainingValue.setText(trainingStr);
                }

                editTextCaloriesValue = view_fragment.findViewById(R.id.editTextCaloriesValue);
                // Calories also ignore the flag.
                if (actualCalories == 0) {
                    editTextCaloriesValue.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualCalories).setScale(0, RoundingMode.HALF_UP);
                    // Whole number with grouping: 1850.4 shows as 1,850.
                    DecimalFormat decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String caloriesStr = decimalFormat.format(bigDecimal);
                    editTextCaloriesValue.setText(caloriesStr);
                }

                // display night data
                editTextWeightValueNight = view_fragment.findViewById(R.id.editTextWeightValueNight);
                // Night fields follow the same rules, using the night flag.
                if (actualWeightNight == 0 || !nightFlag) {
                    editTextWeightValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualWeightNight).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String weightStr = decimalFormat.format(bigDecimal);
                    editTextWeightValueNight.setText(weightStr);
                }
                editTextBodyFatPercentageValueNight = view_fragment.findViewById(R.id.editTextBodyFatPercentageValueNight);
                if (actualBodyFatPercentageNight == 0 || !nightFlag) {
                    editTextBodyFatPercentageValueNight.setText(null);
                } else {
                    final String bodyFatPercentageStr = Float.toString(actualBodyFatPercentageNight);
                    editTextBodyFatPercentageValueNight.setText(bodyFatPercentageStr);
                }
                textViewBMIValueNight = view_fragment.findViewById(R.id.textViewBMIValueNight);
                if (actualBMINight == 0 || !nightFlag) {
                    textViewBMIValueNight.setText(null);
                } else {
                    final String bmiStr = Float.toString(actualBMINight);
                    textViewBMIValueNight.setText(bmiStr);
                }
                editTextMuscleMassValueNight = view_fragment.findViewById(R.id.editTextMuscleMassValueNight);
                if (actualMuscleMassNight == 0 || !nightFlag) {
                    editTextMuscleMassValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualMuscleMassNight).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String muscleMassStr = decimalFormat.format(bigDecimal);
                    editTextMuscleMassValueNight.setText(muscleMassStr);
                }
                editTextBodyTemperatureValueNight = view_fragment.findViewById(R.id.editTextBodyTemperatureValueNight);
                if (actualBodyTemperatureNight == 0 || !nightFlag) {
                    editTextBodyTemperatureValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualBodyTemperatureNight).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String bodyTemperatureStr = decimalFormat.format(bigDecimal);
                    editTextBodyTemperatureValueNight.setText(bodyTemperatureStr);
                }
                editTextPressureHighValueNight = view_fragment.findViewById(R.id.editTextPressureHighValueNight);
                if (actualPressureHighNight == 0 || !nightFlag) {
                    editTextPressureHighValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualPressureHighNight).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pressureHighNightStr = decimalFormat.format(bigDecimal);
                    editTextPressureHighValueNight.setText(pressureHighNightStr);
                }
                editTextPressureLowValueNight = view_fragment.findViewById(R.id.editTextPressureLowValueNight);
                if (actualPressureLowNight == 0 || !nightFlag) {
                    editTextPressureLowValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualPressureLowNight).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pressureLowNightStr = decimalFormat.format(bigDecimal);
                    editTextPressureLowValueNight.setText(pressureLowNightStr);
                }
                editTextPulseValueNight = view_fragment.findViewById(R.id.editTextPulseValueNight);
                if (actualPulseNight == 0 || !nightFlag) {
                    editTextPulseValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualPulseNight).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String pulseNightStr = decimalFormat.format(bigDecimal);
                    editTextPulseValueNight.setText(pulseNightStr);
                }
                editTextSpO2ValueNight = view_fragment.findViewById(R.id.editTextSpO2ValueNight);
                if (actualSpO2Night == 0 || !nightFlag) {
                    editTextSpO2ValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualSpO2Night).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String spO2NightStr = decimalFormat.format(bigDecimal);
                    editTextSpO2ValueNight.setText(spO2NightStr);
                }
                editTextTrainingValueNight = view_fragment.findViewById(R.id.editTextTrainingValueNight);
                if (actualTrainingNight == 0) {
                    editTextTrainingValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualTrainingNight).setScale(2, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(2);
                    final String trainingNightStr = decimalFormat.format(bigDecimal);
                    editTextTrainingValueNight.setText(trainingNightStr);
                }
                editTextCaloriesValueNight = view_fragment.findViewById(R.id.editTextCaloriesValueNight);
                if (actualCaloriesNight == 0) {
                    editTextCaloriesValueNight.setText(null);
                } else {
                    BigDecimal bigDecimal = new BigDecimal(actualCaloriesNight).setScale(0, RoundingMode.HALF_UP);
                    DecimalFormat decimalFormat = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                    decimalFormat.setMinimumFractionDigits(0);
                    final String caloriesNightStr = decimalFormat.format(bigDecimal);
                    editTextCaloriesValueNight.setText(caloriesNightStr);
                }

                // display stamp
                CheckBox checkBoxO = view_fragment.findViewById(R.id.checkBox_O);
                // Any nonzero stamp value checks its box; saveData stores 1 or 0.
                checkBoxO.setChecked(stampO != 0);

                CheckBox checkBoxX = view_fragment.findViewById(R.id.checkBox_X);
                checkBoxX.setChecked(stampX != 0);

                CheckBox checkBoxTriangle = view_fragment.findViewById(R.id.checkBoxTriangle);
                checkBoxTriangle.setChecked(stampTriangle != 0);

                CheckBox checkBoxStar = view_fragment.findViewById(R.id.checkBoxStar);
                checkBoxStar.setChecked(stampStar != 0);

                // display memo
                EditText editTextMemo = view_fragment.findViewById(R.id.editTextMemo);
                // A null comment empties the memo, since setText treats null as empty.
                editTextMemo.setText(memo);

            } while (cursor.moveToNext());
        } else {
            // No row for the date: every field, stamp and the memo are cleared so nothing from the
            // previously shown day remains.
            editTextWeightValue = view_fragment.findViewById(R.id.editTextWeightValue);
            editTextBodyFatPercentageValue = view_fragment.findViewById(R.id.editTextBodyFatPercentageValue);
            textViewBMIValue = view_fragment.findViewById(R.id.textViewBMIValue);
            editTextMuscleMassValue = view_fragment.findViewById(R.id.editTextMuscleMassValue);
            editTextBodyTemperatureValue = view_fragment.findViewById(R.id.editTextBodyTemperatureValue);
            editTextPressureHighValue = view_fragment.findViewById(R.id.editTextPressureHighValue);
            editTextPressureLowValue = view_fragment.findViewById(R.id.editTextPressureLowValue);
            editTextPulseValue = view_fragment.findViewById(R.id.editTextPulseValue);
            editTextSpO2Value = view_fragment.findViewById(R.id.editTextSpO2Value);
            editTextTrainingValue = view_fragment.findViewById(R.id.editTextTrainingValue);
            editTextCaloriesValue = view_fragment.findViewById(R.id.editTextCaloriesValue);

            editTextWeightValueNight = view_fragment.findViewById(R.id.editTextWeightValueNight);
            editTextBodyFatPercentageValueNight = view_fragment.findViewById(R.id.editTextBodyFatPercentageValueNight);
            textViewBMIValueNight = view_fragment.findViewById(R.id.textViewBMIValueNight);
            editTextMuscleMassValueNight = view_fragment.findViewById(R.id.editTextMuscleMassValueNight);
            editTextBodyTemperatureValueNight = view_fragment.findViewById(R.id.editTextBodyTemperatureValueNight);
            editTextPressureHighValueNight = view_fragment.findViewById(R.id.editTextPressureHighValueNight);
            editTextPressureLowValueNight = view_fragment.findViewById(R.id.editTextPressureLowValueNight);
            editTextPulseValueNight = view_fragment.findViewById(R.id.editTextPulseValueNight);
            editTextSpO2ValueNight = view_fragment.findViewById(R.id.editTextSpO2ValueNight);
            editTextTrainingValueNight = view_fragment.findViewById(R.id.editTextTrainingValueNight);
            editTextCaloriesValueNight = view_fragment.findViewById(R.id.editTextCaloriesValueNight);

            editTextWeightValue.setText(null);
            editTextBodyFatPercentageValue.setText(null);
            textViewBMIValue.setText(null);
            editTextMuscleMassValue.setText(null);
            editTextBodyTemperatureValue.setText(null);
            editTextPressureHighValue.setText(null);
            editTextPressureLowValue.setText(null);
            editTextPulseValue.setText(null);
            editTextSpO2Value.setText(null);
            editTextTrainingValue.setText(null);
            editTextCaloriesValue.setText(null);

            editTextWeightValueNight.setText(null);
            editTextBodyFatPercentageValueNight.setText(null);
            textViewBMIValueNight.setText(null);
            editTextMuscleMassValueNight.setText(null);
            editTextBodyTemperatureValueNight.setText(null);
            editTextPressureHighValueNight.setText(null);
            editTextPressureLowValueNight.setText(null);
            editTextPulseValueNight.setText(null);
            editTextSpO2ValueNight.setText(null);
            editTextTrainingValueNight.setText(null);
            editTextCaloriesValueNight.setText(null);

            // clear stamp
            CheckBox checkBoxO = view_fragment.findViewById(R.id.checkBox_O);
            checkBoxO.setChecked(false);
            CheckBox checkBoxX = view_fragment.findViewById(R.id.checkBox_X);
            checkBoxX.setChecked(false);
            CheckBox checkBoxTriangle = view_fragment.findViewById(R.id.checkBoxTriangle);
            checkBoxTriangle.setChecked(false);
            CheckBox checkBoxStar = view_fragment.findViewById(R.id.checkBoxStar);
            checkBoxStar.setChecked(false);

            // clear memo
            EditText editTextMemo = view_fragment.findViewById(R.id.editTextMemo);
            editTextMemo.setText(null);
        }
        cursor.close();
    }

    /**
     * Reads every field for the date on the labels and writes one row for the user. A half counts
     * as filled when any of its weight, body temperature, pressureHigh, pulse, SpO2, training or
     * calories is nonzero; body fat, BMI, muscle mass and pressureLow alone do not count. The
     * filled halves decide the flags and which values are stored, and a day with neither half
     * filled and an empty memo is deleted. Returns the key, or null.
     */
    private static String saveData() {
        // preparation
        DataCenter dataCenter = new DataCenter();
        // Fields are read from the view registered with DataCenter, since this static method has
        // no view of its own.
        View view_fragment = dataCenter.getDataMainView();

        // preparation
        float morningWeight;
        float morningBodyFatPercentage;
        float morningBMI;
        float morningMuscleMass;
        float morningBodyTemperature;
        float morningPressureHigh;
        float morningPressureLow;
        float morningPulse;
        float morningSpO2;
        float morningTraining;
        float morningCalories;

        float nightWeight;
        float nightBodyFatPercentage;
        float nightBMI;
        float nightMuscleMass;
        float nightBodyTemperature;
        float nightPressureHigh;
        float nightPressureLow;
        float nightPulse;
        float nightSpO2;
        float nightTraining;
        float nightCalories;

        float targetWeight;
        float targetBodyFatPercentage;
        float targetBMI;
        float targetMuscleMass;
        float targetPressureHigh;
        float targetPressureLow;
        float targetTraining;
        float targetCalories;

        int stampO;
        int stampX;
        int stampTriangle;
        int stampStar;
        String memo;

        // processing input data
        // get year month date
        TextView textViewYear = view_fragment.findViewById(R.id.textViewYear);
        TextView textViewMonth = view_fragment.findViewById(R.id.textViewMonth);
        TextView textViewDate = view_fragment.findViewById(R.id.textViewDate);
        // check year month date
        StrYearMonthDate strYearMonthDate = new StrYearMonthDate();
        strYearMonthDate.strYear = textViewYear.getText().toString();
        strYearMonthDate.strMonth = textViewMonth.getText().toString();
        strYearMonthDate.strDate = textViewDate.getText().toString();

        YearMonthDateCheck yearMonthDateCheck = new YearMonthDateCheck();
        boolean dateIsCorrect = yearMonthDateCheck.check(strYearMonthDate);
        // An invalid label date skips all reads and writes and ends in a toast and null.
        if (dateIsCorrect) {
            //original date
            String dateStr = strYearMonthDate.strYear + "/" + strYearMonthDate.strMonth + "/" + strYearMonthDate.strDate;

            Calendar calendar = dataCenter.getCalendarNow();
            // Moves the calendar from getCalendarNow to the saved day; the month is zero-based,
            // hence the subtraction of 1.
            calendar.set(Integer.parseInt(strYearMonthDate.strYear), Integer.parseInt(strYearMonthDate.strMonth) - 1, Integer.parseInt(strYearMonthDate.strDate));

            // get data for morning measurement
            EditText editTextWeightValue = view_fragment.findViewById(R.id.editTextWeightValue);
            try {
                // Empty or unparsable text becomes 0, and 0 means no value throughout saving and
                // displaying.
                morningWeight = Float.parseFloat(editTextWeightValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningWeight = 0;
            }

            EditText editTextBodyFatPercentageValue = view_fragment.findViewById(R.id.editTextBodyFatPercentageValue);
            try {
                morningBodyFatPercentage = Float.parseFloat(editTextBodyFatPercentageValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningBodyFatPercentage = 0;
            }

            TextView textViewBMIValue = view_fragment.findViewById(R.id.textViewBMIValue);
            try {
                // BMI comes from the label the weight watcher filled, already rounded to one
                // decimal, rather than from a fresh calculation.
                morningBMI = Float.parseFloat(textViewBMIValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningBMI = 0;
            }

            EditText editTextMuscleMassValue = view_fragment.findViewById(R.id.editTextMuscleMassValue);
            try {
                morningMuscleMass = Float.parseFloat(editTextMuscleMassValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningMuscleMass = 0;
            }

            EditText editTextBodyTemperatureValue = view_fragment.findViewById(R.id.editTextBodyTemperatureValue);
            try {
                morningBodyTemperature = Float.parseFloat(editTextBodyTemperatureValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningBodyTemperature = 0;
            }

            EditText editTextPressureHighValue = view_fragment.findViewById(R.id.editTextPressureHighValue);
            try {
                morningPressureHigh = Float.parseFloat(editTextPressureHighValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningPressureHigh = 0;
            }

            EditText editTextPressureLowValue = view_fragment.findViewById(R.id.editTextPressureLowValue);
            try {
                morningPressureLow = Float.parseFloat(editTextPressureLowValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningPressureLow = 0;
            }

            EditText editTextPulseValue = view_fragment.findViewById(R.id.editTextPulseValue);
            try {
                morningPulse = Float.parseFloat(editTextPulseValue.getText().toString());
            } catch (NumberFormatException ignored) {
                morningPulse = 0;
            }

            EditText editTextSpO2Value = view_fragment.findViewById(R.id.editTextSpO2Value);
            try {
                morningSpO2 = Float.parseFloat(editTextSpO2Value.getText().toString());
            } catch (NumberFormatException ignored) {
                morningSpO2 = 0;
            }

            EditText editTextTrainingValue = view_fragment.findViewById(R.id.editTextTrainingValue);
            try {
                // Commas are removed so the grouped text displayData writes, such as 1,234.50,
                // parses as 1234.5.
                morningTraining = Float.parseFloat(editTextTrainingValue.getText().toString().replace(",", ""));
            } catch (NumberFormatException ignored) {
                morningTraining = 0;
            }

            EditText editTextCaloriesValue = view_fragment.findViewById(R.id.editTextCaloriesValue);
            try {
                morningCalories = Float.parseFloat(editTextCaloriesValue.getText().toString().replace(",", ""));
            } catch (NumberFormatException ignored) {
                morningCalories = 0;
            }

            // get data for night measurement
            EditText editTextWeightValueNight = view_fragment.findViewById(R.id.editTextWeightValueNight);
            try {
                nightWeight = Float.parseFloat(editTextWeightValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightWeight = 0;
            }

            EditText editTextBodyFatPercentageValueNight = view_fragment.findViewById(R.id.editTextBodyFatPercentageValueNight);
            try {
                nightBodyFatPercentage = Float.parseFloat(editTextBodyFatPercentageValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightBodyFatPercentage = 0;
            }

            TextView textViewBMIValueNight = view_fragment.findViewById(R.id.textViewBMIValueNight);
            try {
                nightBMI = Float.parseFloat(textViewBMIValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightBMI = 0;
            }

            EditText editTextMuscleMassValueNight = view_fragment.findViewById(R.id.editTextMuscleMassValueNight);
            try {
                nightMuscleMass = Float.parseFloat(editTextMuscleMassValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightMuscleMass = 0;
            }

            EditText editTextBodyTemperatureValueNight = view_fragment.findViewById(R.id.editTextBodyTemperatureValueNight);
            try {
                nightBodyTemperature = Float.parseFloat(editTextBodyTemperatureValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightBodyTemperature = 0;
            }

            EditText editTextPressureHighValueNight = view_fragment.findViewById(R.id.editTextPressureHighValueNight);
            try {
                nightPressureHigh = Float.parseFloat(editTextPressureHighValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightPressureHigh = 0;
            }

            EditText editTextPressureLowValueNight = view_fragment.findViewById(R.id.editTextPressureLowValueNight);
            try {
                nightPressureLow = Float.parseFloat(editTextPressureLowValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightPressureLow = 0;
            }

            EditText editTextPulseValueNight = view_fragment.findViewById(R.id.editTextPulseValueNight);
            try {
                nightPulse = Float.parseFloat(editTextPulseValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightPulse = 0;
            }

            EditText editTextSpO2ValueNight = view_fragment.findViewById(R.id.editTextSpO2ValueNight);
            try {
                nightSpO2 = Float.parseFloat(editTextSpO2ValueNight.getText().toString());
            } catch (NumberFormatException ignored) {
                nightSpO2 = 0;
            }

            EditText editTextTrainingValueNight = view_fragment.findViewById(R.id.editTextTrainingValueNight);
            try {
                nightTraining = Float.parseFloat(editTextTrainingValueNight.getText().toString().replace(",", ""));
            } catch (NumberFormatException ignored) {
                nightTraining = 0;
            }

            EditText editTextCaloriesValueNight = view_fragment.findViewById(R.id.editTextCaloriesValueNight);
            try {
                nightCalories = Float.parseFloat(editTextCaloriesValueNight.getText().toString().replace(",", ""));
            } catch (NumberFormatException ignored) {
                nightCalories = 0;
            }

            // Targets are copied from the settings row into every saved row; all are 0 when the
            // row is missing.
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor_SDB = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor_SDB.moveToFirst()) {
                targetWeight = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_weight"));
                targetBodyFatPercentage = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_body_fat_percentage"));
                targetBMI = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_BMI"));
                targetMuscleMass = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_muscle_mass"));
                targetPressureHigh = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_pressure_high"));
                targetPressureLow = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_pressure_low"));
                targetTraining = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_training"));
                targetCalories = cursor_SDB.getFloat(cursor_SDB.getColumnIndexOrThrow("target_calories"));
            } else {
                targetWeight = 0;
                targetBodyFatPercentage = 0;
                targetBMI = 0;
                targetMuscleMass = 0;
                targetPressureHigh = 0;
                targetPressureLow = 0;
                targetTraining = 0;
                targetCalories = 0;
            }
            cursor_SDB.close();

            // get stamp
            CheckBox checkBoxO = view_fragment.findViewById(R.id.checkBox_O);
            // Stamps are stored as 1 for checked and 0 for unchecked.
            if (checkBoxO.isChecked())
                stampO = 1;
            else
                stampO = 0;

            CheckBox checkBoxX = view_fragment.findViewById(R.id.checkBox_X);
            if (checkBoxX.isChecked())
                stampX = 1;
            else
                stampX = 0;

            CheckBox checkBoxTriangle = view_fragment.findViewById(R.id.checkBoxTriangle);
            if (checkBoxTriangle.isChecked())
                stampTriangle = 1;
            else
                stampTriangle = 0;

            CheckBox checkBoxStar = view_fragment.findViewById(R.id.checkBoxStar);
            if (checkBoxStar.isChecked())
                stampStar = 1;
            else
                stampStar = 0;

            // get memo
            EditText editTextMemo = view_fragment.findViewById(R.id.editTextMemo);
            // The memo text, possibly empty, decides below whether an otherwise empty day is kept
            // or deleted.
            memo = editTextMemo.getText().toString();

            // reset target data if morning and night values are zero
            if (morningWeight == 0 && nightWeight == 0)
                targetWeight = 0;
            // Example: body fat 0 in both halves stores a target body fat of 0 even when the
            // setting has one; training and calories targets are not reset here.
            if (morningBodyFatPercentage == 0 && nightBodyFatPercentage == 0)
                targetBodyFatPercentage = 0;
            if (morningBMI == 0 && nightBMI == 0)
                targetBMI = 0;
            if (morningMuscleMass == 0 && nightMuscleMass == 0)
                targetMuscleMass = 0;
            if (morningPressureHigh == 0 && nightPressureHigh == 0)
                targetPressureHigh = 0;
            if (morningPressureLow == 0 && nightPressureLow == 0)
                targetPressureLow = 0;

            // save data to database
            Cursor cursor = databaseManager.queryDatabase(currentUser, dateStr);
            // if morning and night both have data
            if (((morningWeight != 0) || (morningBodyTemperature != 0) || (morningPressureHigh != 0) || (morningPulse != 0) || (morningSpO2 != 0) || (morningTraining != 0) || (morningCalories != 0)) && ((nightWeight != 0) || (nightBodyTemperature != 0) || (nightPressureHigh != 0) || (nightPulse != 0) || (nightSpO2 != 0) || (nightTraining != 0) || (nightCalories != 0))) {
                // Both halves filled, for example morning weight 65 and night pulse 70. An
                // existing row is replaced, otherwise one is inserted, with every typed value and
                // both flags set.
                if (cursor.moveToFirst()) {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(1);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(1);
                    databaseManager.replaceDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            morningWeight,
                            morningBodyFatPercentage,
                            morningBMI,
                            morningMuscleMass,
                            morningBodyTemperature,
                            morningPressureHigh,
                            morningPressureLow,
                            morningPulse,
                            morningSpO2,
                            morningTraining,
                            morningCalories,
                            nightFalgTemp,
                            nightWeight,
                            nightBodyFatPercentage,
                            nightBMI,
                            nightMuscleMass,
                            nightBodyTemperature,
                            nightPressureHigh,
                            nightPressureLow,
                            nightPulse,
                            nightSpO2,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                } else {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(1);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(1);
                    databaseManager.insertDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            morningWeight,
                            morningBodyFatPercentage,
                            morningBMI,
                            morningMuscleMass,
                            morningBodyTemperature,
                            morningPressureHigh,
                            morningPressureLow,
                            morningPulse,
                            morningSpO2,
                            morningTraining,
                            morningCalories,
                            nightFalgTemp,
                            nightWeight,
                            nightBodyFatPercentage,
                            nightBMI,
                            nightMuscleMass,
                            nightBodyTemperature,
                            nightPressureHigh,
                            nightPressureLow,
                            nightPulse,
                            nightSpO2,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                }
                // only morning has data
            } else if (((morningWeight != 0) || (morningBodyTemperature != 0) || (morningPressureHigh != 0) || (morningPulse != 0) || (morningSpO2 != 0) || (morningTraining != 0) || (morningCalories != 0)) && ((nightWeight == 0) && (nightBodyTemperature == 0) && (nightPressureHigh == 0) && (nightPulse == 0) && (nightSpO2 == 0) && (nightTraining == 0) && (nightCalories == 0))) {
                // Only the morning is filled. The night flag is off and the nine night
                // measurements are stored as 0; nightTraining and nightCalories are passed through
                // but are 0 by this branch's condition. Night body fat typed without any other
                // night value is therefore dropped.
                if (cursor.moveToFirst()) {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(1);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(0);
                    databaseManager.replaceDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            morningWeight,
                            morningBodyFatPercentage,
                            morningBMI,
                            morningMuscleMass,
                            morningBodyTemperature,
                            morningPressureHigh,
                            morningPressureLow,
                            morningPulse,
                            morningSpO2,
                            morningTraining,
                            morningCalories,
                            nightFalgTemp,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                } else {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(1);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(0);
                    databaseManager.insertDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            morningWeight,
                            morningBodyFatPercentage,
                            morningBMI,
                            morningMuscleMass,
                            morningBodyTemperature,
                            morningPressureHigh,
                            morningPressureLow,
                            morningPulse,
                            morningSpO2,
                            morningTraining,
                            morningCalories,
                            nightFalgTemp,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                }
                // only night has data
            } else if (((morningWeight == 0) && (morningBodyTemperature == 0) && (morningPressureHigh == 0) && (morningPulse == 0) && (morningSpO2 == 0) && (morningTraining == 0) && (morningCalories == 0)) && ((nightWeight != 0) || (nightBodyTemperature != 0) || (nightPressureHigh != 0) || (nightPulse != 0) || (nightSpO2 != 0) || (nightTraining != 0) || (nightCalories != 0))) {
                // Only the night is filled: the mirror case, with the morning flag off and all
                // eleven morning values stored as 0.
                if (cursor.moveToFirst()) {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(0);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(1);
                    databaseManager.replaceDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            nightFalgTemp,
                            nightWeight,
                            nightBodyFatPercentage,
                            nightBMI,
                            nightMuscleMass,
                            nightBodyTemperature,
                            nightPressureHigh,
                            nightPressureLow,
                            nightPulse,
                            nightSpO2,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                } else {
                    boolean morningFalgTemp = databaseManager.integerToBoolean(0);
                    boolean nightFalgTemp = databaseManager.integerToBoolean(1);
                    databaseManager.insertDatabase(
                            currentUser,
                            dateStr,
                            morningFalgTemp,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            nightFalgTemp,
                            nightWeight,
                            nightBodyFatPercentage,
                            nightBMI,
                            nightMuscleMass,
                            nightBodyTemperature,
                            nightPressureHigh,
                            nightPressureLow,
                            nightPulse,
                            nightSpO2,
                            nightTraining,
                            nightCalories,
                            targetWeight,
                            targetBodyFatPercentage,
                            targetBMI,
                            targetMuscleMass,
                            targetPressureHigh,
                            targetPressureLow,
                            targetTraining,
                            targetCalories,
                            stampO,
                            stampX,
                            stampTriangle,
                            stampStar,
                            memo
                    );
                }
                // no morning data and no night data
            } else {
                // only save stamp if memo has data
                if (!memo.isEmpty()) {
                    // Neither half filled but a memo exists: both flags off and all twenty-two
                    // values stored as 0, while the stamps, memo and targets are kept.
                    if (cursor.moveToFirst()) {
                        boolean morningFalgTemp = databaseManager.integerToBoolean(0);
                        boolean nightFalgTemp = databaseManager.integerToBoolean(0);
                        databaseManager.replaceDatabase(
                                currentUser,
                                dateStr,
                                morningFalgTemp,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                nightFalgTemp,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                targetWeight,
                                targetBodyFatPercentage,
                                targetBMI,
                                targetMuscleMass,
                                targetPressureHigh,
                                targetPressureLow,
                                targetTraining,
                                targetCalories,
                                stampO,
                                stampX,
                                stampTriangle,
                                stampStar,
                                memo
                        );
                    } else {
                        boolean morningFalgTemp = databaseManager.integerToBoolean(0);
                        boolean nightFalgTemp = databaseManager.integerToBoolean(0);
                        databaseManager.insertDatabase(
                                currentUser,
                                dateStr,
                                morningFalgTemp,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                nightFalgTemp,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                targetWeight,
                                targetBodyFatPercentage,
                                targetBMI,
                                targetMuscleMass,
                                targetPressureHigh,
                                targetPressureLow,
                                targetTraining,
                                targetCalories,
                                stampO,
                                stampX,
                                stampTriangle,
                                stampStar,
                                memo
                        );
                    }
                } else {
                    // Neither half filled and no memo: the day's row is deleted even when stamps
                    // are checked, a toast asks for nonzero data, and null is returned. Example:
                    // only one stamp checked and nothing typed.
                    databaseManager.deleteDatabase(currentUser, dateStr);
                    Resources resources = thisActivity.getResources();
                    Toast.makeText(thisActivity, resources.getString(R.string.message_input_non_zero_data), Toast.LENGTH_SHORT).show();
                    // The cursor is closed here because this path returns before the common close
                    // below.
                    cursor.close();
                    return null;
                }
            }
            // Reached after any insert or replace; a confirmation toast follows and the key is
            // returned.
            cursor.close();
            Resources resources = thisActivity.getResources();
            Toast.makeText(thisActivity, resources.getString(R.string.message_register), Toast.LENGTH_SHORT).show();
            return dateStr;
        } else {
            Resources resources = thisActivity.getResources();
            Toast.makeText(thisActivity, resources.getString(R.string.data_main_message_input_correct_date), Toast.LENGTH_SHORT).show();
            return null;
        }
    }

    /**
     * Writes the calendar's year, one-based month and day into the three labels, which the save,
     * delete and picker paths read back as the screen's date.
     */
    private void displayYearMonthDate(Calendar calendar) {
        // serialize selected date and current date
        DataCenter dataCenter = new DataCenter();
        View view = dataCenter.getDataMainView();

        int year = calendar.get(Calendar.YEAR);
        TextView textViewYear = view.findViewById(R.id.textViewYear);
        textViewYear.setText(String.valueOf(year));

        int month = calendar.get(Calendar.MONTH);
        TextView textViewMonth = view.findViewById(R.id.textViewMonth);
        textViewMonth.setText(String.valueOf(month + 1));

        int date = calendar.get(Calendar.DATE);
        TextView textViewDate = view.findViewById(R.id.textViewDate);
        textViewDate.setText(String.valueOf(date));
    }

    /**
     * When the users table has two or more rows and
     * UserManagementFragment.Companion.existNoPurchase returns false, starts the purchase service
     * and asks for the status of the multi-user product; the answer arrives in
     * MyPurchaseServiceBase.informPurchasedStatus.
     */
    private void checkIllegalMultiUser() {
        DatabaseManager databaseManager = new DatabaseManager(thisActivity);
        // Only the row count of this query is read.
        Cursor cursor_UDB = databaseManager.queryDatabase_UsersDatabase();
        if (cursor_UDB.getCount() >= 2 && !UserManagementFragment.Companion.existNoPurchase(thisActivity)) {
            // start PurchaseService
            MyPurchaseServiceBase myPurchaseServiceBase = new MyPurchaseServiceBase(thisActivity, thisActivity);
            myPurchaseServiceBase.startPurchaseService();
            // get purchase status of multi users function
            skuList.clear();
            skuList.add("activate_multi_users_function");
            // A second instance sends the status query with skuList; both instances use the same
            // activity for context and host.
            new MyPurchaseServiceBase(thisActivity, thisActivity).getPurchaseStatus(skuList);
        }
        cursor_UDB.close();
    }

    /**
     * Runs after onCreateView and on every return to the screen: re-checks the multi-user
     * purchase, reinstalls the action bar view that onPause emptied, rebinds its buttons, then
     * shows the date from getCalendarNow and reloads that day's row.
     */
    @Override
    public void onResume() {
        super.onResume();

        // check illegal multi user
        checkIllegalMultiUser();

        // setting action bar
        setActionBar(thisActivity);

        // display action bar button
        displayButtonInActionBar();

        // get current date
        DataCenter dataCenter = new DataCenter();
        // Uses getCalendarNow, the calendar that the previous, next and picker listeners change.
        Calendar cal = dataCenter.getCalendarNow();

        // display year, month, date
        displayYearMonthDate(cal);

        // display data
        Date date = cal.getTime();
        // Same unpadded key pattern as the navigation listeners.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
        String strDate = dateFormat.format(date);
        displayData(thisActivity, dataCenter.getDataMainView(), strDate);

        // Cleared last because the reload fired the watchers.
        modified = false;
    }

    /**
     * Asks to save while modified is set, then empties the custom action bar view.
     */
    @Override
    public void onPause() {
        super.onPause();

        // create save data fragment
        if (modified) {
            // The dialog is shown on the activity's fragment manager and saves through the static
            // saveData.
            SaveDataDialogFragment saveDataDialogFragment = new SaveDataDialogFragment();
            saveDataDialogFragment.show(thisActivity.getSupportFragmentManager(), "");
        }

        // removing action bar
        removeActionBar();
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement
     * OnFragmentInteractionListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The message names the host through its toString.
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so onButtonPressed skips the call once the host has been detached.
        mListener = null;
    }

    /**
     * Forwards the uri to the host while it is attached; after onDetach it does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Inner class, so informStatusChanged can resend the fragment's skuList and the dialog
     * callbacks can call the fragment's getResources and startActivity.
     */
    public class MyPurchaseServiceBase extends PurchaseService {
        public MyPurchaseServiceBase(Context context, Activity activity) {
            super(context, activity);
        }

        /**
         * An empty subscription list stores 0 in the purchase table and offers two ways on: the
         * positive button swaps content_main to the fragment class named in fragments, the
         * negative one opens BillingActivity. Any subscription stores 1. requireNonNull throws
         * NullPointerException if the list is null.
         */
        @Override
        public void informPurchasedStatus(PurchaseItems items) {
            // inform whether specific item is under subscription
            if (Objects.requireNonNull(items.getSubs().getPurchaseList()).size() == 0) { // no subscription
                // write to purchase database
                DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                Cursor cursor = databaseManager.queryDatabase_PurchaseDatabase();
                // Updates an existing purchase row, or inserts the first one when the table is
                // empty.
                if (cursor.moveToFirst()) {
                    long multiUsersPurchase = 0L;
                    databaseManager.replaceDatabase_PurchaseDatabase(multiUsersPurchase);
                } else {
                    long multiUsersPurchase = 0L;
                    databaseManager.insertDatabase_PurchaseDatabase(multiUsersPurchase);
                }

                // configure dialog
                AlertDialog.Builder dialog = new AlertDialog.Builder(thisActivity);
                // getResources here is the outer fragment's, reachable because this class is
                // inner.
                Resources resources = getResources();
                dialog.setMessage(resources.getString(R.string.alert_dialog_guidance))
                        .setPositiveButton(resources.getString(R.string.alert_dialog_1), (dialog1, which) -> {
                            // change fragment to UserManagementFragment
                            FragmentManager fragmentManager = thisActivity.getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                            // The fragment is built by class name through the FragmentFactory and
                            // the activity's class loader, then committed as a replace of
                            // content_main.
                            Fragment userManagementFragment = fragmentManager.getFragmentFactory()
                                    .instantiate(thisActivity.getClassLoader(), fragments[0]);
                            // FragmentTransaction
                            fragmentTransaction.replace(R.id.content_main, userManagementFragment);
                            // complete change
                            fragmentTransaction.commit();
                        })
                        .setNegativeButton(resources.getString(R.string.alert_dialog_2), (dialog12, which) -> {
                            // change activity
                            Intent intentBillingActivity = new Intent(thisActivity, BillingActivity.class);
                            // startActivity is the fragment's own method, called from the dialog
                            // button.
                            startActivity(intentBillingActivity);
                        })
                        .setCancelable(true);
                // The dialog is cancelable, so dismissing it leaves the stored 0 and changes
                // nothing else.
                dialog.create().show();

            } else { // under subscription
                // write to purchase database
                DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                // Subscription present: stores 1 in the same update-or-insert way.
                Cursor cursor = databaseManager.queryDatabase_PurchaseDatabase();
                if (cursor.moveToFirst()) {
                    long multiUsersPurchase = 1L;
                    databaseManager.replaceDatabase_PurchaseDatabase(multiUsersPurchase);
                } else {
                    long multiUsersPurchase = 1L;
                    databaseManager.insertDatabase_PurchaseDatabase(multiUsersPurchase);
                }
            }
        }

        /**
         * Stored purchases reported here are not processed.
         */
        @Override
        public void returnStoredPurchasedInfo(List<? extends Purchase> purchases) {
            // already informed when activity or service restarted
        }

        @Override
        public void informStatusChanged() {
            // A status change re-queries with the same skuList that checkIllegalMultiUser filled.
            getPurchaseStatus(skuList);
        }
    }
}
