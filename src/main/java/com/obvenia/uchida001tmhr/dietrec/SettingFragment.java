/*
 * Shows and saves one user's settings: target body measurements, a diet start and goal date,
 * blood-pressure, training and calorie targets, measuring time, temperature unit, a colour theme,
 * which record items are shown, and where the register buttons sit. onCreateView inflates the
 * screen, hands the view to DataCenter, wires the listeners, reads the current user id and paints
 * the stored colour theme. onResume then copies the stored setting row into the widgets. Every
 * listener fetches its widgets again through a new DataCenter's getSettingView, so they all rely
 * on the view stored in onCreateView. Registering parses every field, checks the diet dates,
 * updates itemDisplayFlag, replaces or inserts the setting row and pops the back stack; cancelling
 * pops without saving.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Fragment behind the settings screen. Its host activity must implement
 * OnFragmentInteractionListener, and its support action bar carries a custom view while the
 * fragment's view exists. The colour choice is mirrored into DataCenter so the touch listeners can
 * pick matching pressed and unpressed button drawables.
 */
public class SettingFragment extends Fragment {

    /**
     * Stored values of the temperature_unit column. onResume shows any value other than
     * TEMPERATURE_UNIT_F as Celsius, and register writes F only when the Fahrenheit radio button
     * is checked.
     */
    public static final int TEMPERATURE_UNIT_C = 1;
    public static final int TEMPERATURE_UNIT_F = 2;

    /**
     * Stored values of the background_color column. onCreateView, onResume and the register
     * listener all map an unknown value, including 0 from a missing row, to COLOR_WHITE.
     */
    public static final int COLOR_WHITE = 1;
    public static final int COLOR_SKY_BLUE = 2;
    public static final int COLOR_GREEN = 3;
    public static final int COLOR_YELLOW = 4;
    public static final int COLOR_ORANGE = 5;
    public static final int COLOR_PINK = 6;

    /**
     * Stored values of the morning_night column. onResume treats any value other than morning or
     * night as MEASURE_BOTH, and register falls back to MEASURE_BOTH when no radio button is
     * checked.
     */
    public static final int MEASURE_MORNING = 1;
    public static final int MEASURE_NIGHT = 2;
    public static final int MEASURE_BOTH = 3;

    /**
     * Every bit except the sign bit is set, so every item shows until a setting row supplies its
     * own item_display value.
     */
    public static final int DISPLAY_MASK_DEFAULT = 0x7fffffff;
    /**
     * Each mask is a single bit of item_display, and the bits are not contiguous. Bits that no
     * checkbox here maps to keep their value when register rewrites the flag.
     */
    public static final int DISPLAY_MASK_WEIGHT = 0x00000001;
    public static final int DISPLAY_MASK_BODY_FAT = 0x00000004;
    public static final int DISPLAY_MASK_BMI = 0x00000010;
    public static final int DISPLAY_MASK_MUSCLE_MASS = 0x00100000;
    public static final int DISPLAY_MASK_BODY_TEMP = 0x00000040;
    public static final int DISPLAY_MASK_PRESS_H = 0x00000100;
    public static final int DISPLAY_MASK_PRESS_L = 0x00000400;
    public static final int DISPLAY_MASK_PULSE = 0x00001000;
    public static final int DISPLAY_MASK_SPO2 = 0x00004000;
    public static final int DISPLAY_MASK_FITNESS = 0x00400000;
    public static final int DISPLAY_MASK_CALORIES = 0x01000000;
    public static final int DISPLAY_MASK_STAMP = 0x00010000;
    public static final int DISPLAY_MASK_MEMO = 0x00020000;
    public static final int DISPLAY_MASK_MEDICINE_BUTTON = 0x00040000;
    public static final int DISPLAY_MASK_MEAL_PHOTO_BUTTON = 0x00080000;
    public static final int DISPLAY_MASK_EXERCISE_WALKING_BUTTON = 0x04000000;

    /**
     * Static, so one value is shared by every instance of this fragment; it is loaded in onResume
     * and edited by register. Register starts from the current value and only sets or clears the
     * bits of its own checkboxes. For example, 0x7fffffff with the weight box cleared becomes
     * 0x7ffffffe.
     */
    public static int itemDisplayFlag = DISPLAY_MASK_DEFAULT;

    /**
     * Host activity cast in onAttach. It is null after onDetach, and onButtonPressed checks for
     * that before use.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Set at the start of onCreateView. Every listener uses it to reach views outside the
     * fragment, the window, themes and the fragment manager.
     */
    private AppCompatActivity thisActivity;

    /**
     * Id of the user whose setting row is read and written. It stays 0 when the current-user table
     * has no row.
     */
    private long currentUser = 0;

    /**
     * Custom view installed by setActionBar. It stays null when the activity has no support action
     * bar.
     */
    private View actionBarLayout;


    /**
     * Only defers to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen in order: applies SettingTransformation to the activity, inflates the
     * layout, installs the custom action bar, and publishes the view through DataCenter. It then
     * attaches the listeners, loads the current user and applies the stored colour theme to the
     * window, toolbar, drawer and the two buttons. Field values are filled later in onResume,
     * which needs the currentUser set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {

        // requireActivity throws when the fragment is not attached, so thisActivity is never left
        // null here.
        thisActivity = (AppCompatActivity) requireActivity();

        // Inflate the layout for this fragment
        new SettingTransformation().transformSetting(thisActivity);
        // attachToRoot is false because the fragment manager adds the returned view itself. Until
        // then the views exist only under view, which is why the lookups below use
        // view.findViewById.
        View view = inflater.inflate(R.layout.fragment_setting, root, false);

        // <editor-fold defaultstate="collapsed" desc="getting views">
        setActionBar(thisActivity);
        // The listeners later create their own DataCenter objects and call getSettingView. This
        // call must therefore run before any listener can fire.
        DataCenter dataCenter = new DataCenter();
        dataCenter.setSettingView(view);

        // Title is the settings string followed by the current user in angle brackets.
        String title = getString(R.string.navigation_string_setting) + " <"+ DataCenter.getCurrentUserInString(thisActivity) + ">";
        thisActivity.setTitle(title);

        // The register and cancel buttons each get a click listener for the action and a touch
        // listener that swaps their pressed and unpressed drawables.
        Button buttonTargetRegister = view.findViewById(R.id.buttonTargetRegister);
        buttonTargetRegister.setOnClickListener(new TargetRegisterOnClickListener());
        buttonTargetRegister.setOnTouchListener(new TargetRegisterOnTouchListener());
        Button buttonTargetCancel = view.findViewById(R.id.buttonTargetCancel);
        buttonTargetCancel.setOnClickListener(new TargetCancelOnClickListener());
        buttonTargetCancel.setOnTouchListener(new TargetCancelOnTouchListener());

        // The check-mark and return buttons are looked up through the activity after setActionBar
        // has installed its custom view. They share the listener classes of the register and
        // cancel buttons, so either pair does the same thing.
        PushButton pushButtonCheckMark = thisActivity.findViewById(R.id.pushButtonCheckMark);
        pushButtonCheckMark.setOnClickListener(new TargetRegisterOnClickListener());
        PushButton pushButtonReturn = thisActivity.findViewById(R.id.pushButtonReturn);
        pushButtonReturn.setOnClickListener(new TargetCancelOnClickListener());

        // Both fields use the same watcher class because a change to either one recomputes the BMI
        // text from the pair.
        EditText editTextTargetTall = view.findViewById(R.id.editTextTargetTall);
        editTextTargetTall.addTextChangedListener(new textWatcherTallWeight());
        EditText editTextTargetWeight = view.findViewById(R.id.editTextTargetWeight);
        editTextTargetWeight.addTextChangedListener(new textWatcherTallWeight());

        // The date fields open a DatePickerDialog when clicked instead of relying on typed text.
        EditText editTextTargetDietStart = view.findViewById(R.id.editTextTargetDietStart);
        editTextTargetDietStart.setOnClickListener(new DietStartOnClickListener());

        EditText editTextTargetDietGoal = view.findViewById(R.id.editTextTargetDietGoal);
        editTextTargetDietGoal.setOnClickListener(new DietGoalOnClickListener());

        // Clearing both dates at once gives the empty pair that register accepts; clearing only
        // one would make register reject it.
        ImageButton imageButtonDietDiscard = dataCenter.getSettingView().findViewById(R.id.imageButtonDietDiscard);
        imageButtonDietDiscard.setOnClickListener(v -> {

            editTextTargetDietStart.setText("");
            editTextTargetDietGoal.setText("");
        });

        // Changing the colour choice repaints the screen at once, before anything is saved.
        RadioGroup radioGroupColor = view.findViewById(R.id.radioGroupColor);
        radioGroupColor.setOnCheckedChangeListener(new selectColorOnCheckedChangeListener());

        // The listener is given the activity explicitly because its class is static.
        SwitchCompat switchCompatRegisterButtonInActionBar = view.findViewById(R.id.switchCompatRegisterButtonInActionBar);
        switchCompatRegisterButtonInActionBar.setOnCheckedChangeListener(new registerButtonInActionBarCheckedChangeListener(thisActivity));

        // Toolbar and drawer layout belong to the activity, not to this fragment's layout.
        View drawerLayout = thisActivity.findViewById(R.id.drawer_layout);
        View toolbar = thisActivity.findViewById(R.id.toolbar);
        // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="データベース読み込み">
        DatabaseManager systemDatabase = new DatabaseManager(requireActivity());
        // Only the first row is read. With no row, currentUser keeps its initial 0.
        Cursor cursorCurrentUserDatabase = systemDatabase.queryDatabase_CurrentUserDatabase();
        if (cursorCurrentUserDatabase.moveToFirst()) {

            currentUser = cursorCurrentUserDatabase.getLong(cursorCurrentUserDatabase.getColumnIndexOrThrow("user"));
        }
        cursorCurrentUserDatabase.close();

        // Each cursor is closed before the next query. The same setting query runs again in
        // onResume to fill the fields.
        Cursor cursorSettingDatabase = systemDatabase.queryDatabase_SettingDatabase(currentUser);

        // -------- 背景色データを読み込み targetColor にセット --------
        int targetColor = 0;
        // targetColor stays 0 when the user has no setting row, and the switch below sends 0 to
        // the white palette.
        if (cursorSettingDatabase.moveToFirst()) {

            targetColor = cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("background_color"));
        }
        cursorSettingDatabase.close();

        // Each case stores the matching BG_ value in DataCenter for the touch listeners. It turns
        // on FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS so the status bar colour takes effect, then sets
        // the status bar, toolbar, drawer background and both button drawables.
        // selectColorOnCheckedChangeListener repeats the same values per radio button, so a
        // palette change must be made in both places.
        switch (targetColor) {

            case COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                Window windowPink = thisActivity.getWindow();
                windowPink.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowPink.setStatusBarColor(Color.parseColor("#ec407a"));
                toolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                drawerLayout.setBackgroundColor(Color.parseColor("#fce4ec"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                break;
            case COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                Window windowOrange = thisActivity.getWindow();
                windowOrange.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowOrange.setStatusBarColor(Color.parseColor("#ff5722"));
                toolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                drawerLayout.setBackgroundColor(Color.parseColor("#ffccbc"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                break;
            case COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                Window windowYellow = thisActivity.getWindow();
                windowYellow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowYellow.setStatusBarColor(Color.parseColor("#FFFFC107"));
                toolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                drawerLayout.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                break;
            case COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                Window windowGreen = thisActivity.getWindow();
                windowGreen.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowGreen.setStatusBarColor(Color.parseColor("#FF4CAF50"));
                toolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                drawerLayout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                break;
            case COLOR_SKY_BLUE:
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                Window windowSkyBlue = thisActivity.getWindow();
                windowSkyBlue.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                windowSkyBlue.setStatusBarColor(Color.parseColor("#FF2196F3"));
                toolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                drawerLayout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                break;
            // Also handles 0 and any unknown stored value.
            case COLOR_WHITE:
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                Window window = thisActivity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#FF303F9F"));
                toolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                drawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
        }
        // --------------------------------------------------------------------------------
// </editor-fold>

        return view;
    }

    /**
     * Empties the custom action-bar view once the fragment's view is torn down, after the
     * superclass call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        removeActionBar();
    }

    // <editor-fold defaultstate="collapsed" desc="ActionBarの設定">
    private void setActionBar(AppCompatActivity appCompatActivity) {

        // Without a support action bar nothing is installed, and actionBarLayout stays null.
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        if (null != actionBar) {

            // Custom display must be enabled, or the view set below is not drawn.
            actionBar.setDisplayShowCustomEnabled(true);

            LayoutInflater inflater = (LayoutInflater) appCompatActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the action-bar layout params below decide its size and
            // position.
            actionBarLayout = inflater.inflate(R.layout.settings_action_bar, null);

            // Wrap-content in both directions with Gravity.END places the custom view at the end
            // side of the bar.
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    Gravity.END);
            actionBar.setCustomView(actionBarLayout, layout);
        }
    }

    /**
     * Removes the children of the ConstraintLayout inside the custom action-bar view. It depends
     * on setActionBar having set actionBarLayout.
     */
    private void removeActionBar() {

        ConstraintLayout constraintLayout = actionBarLayout.findViewById(R.id.constraintLayoutSettingsActionBar);
        constraintLayout.removeAllViews();
    }
    // </editor-fold>

    private String padding0(String date) {

        // Converts a date typed as yyyy/M/d into yyyy/MM/dd; for example, a month of 3 becomes 03.
        // This lets two dates be ordered as plain strings. Unpadded, a day of 10 sorts before 9 as
        // text; padded, 09 sorts before 10. Text that does not parse, including the empty string,
        // returns an empty string.
        Locale locale = Locale.getDefault();
        SimpleDateFormat fmt_before = new SimpleDateFormat("yyyy/M/d",locale);
        SimpleDateFormat fmt_after = new SimpleDateFormat("yyyy/MM/dd",locale);
        try {
            // A ParseException maps to the empty string. requireNonNull only guards the declared
            // nullable return of parse.
            return fmt_after.format(Objects.requireNonNull(fmt_before.parse(date)));
        }catch (ParseException e){
            return "";
        }
    }

    /**
     * Forwards uri to the host only while it is attached.
     */
    @SuppressWarnings("unused")
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * Fails with a RuntimeException unless the host context implements
     * OnFragmentInteractionListener, so the host requirement is checked at attach time.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the host reference so it is not used after detachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback the host activity must implement; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Fills the widgets from the user's setting row each time the fragment resumes, replacing what
     * they show for every stored value. Numeric targets stored as 0 mean unset and leave their
     * field as it is. It relies on currentUser from onCreateView. Setting height and weight fires
     * textWatcherTallWeight, and checking radio buttons can fire their listeners. With no row,
     * only the register buttons are reset to the in-layout pair.
     */
    @Override
    public void onResume() {
        super.onResume();
        DataCenter dataCenter = new DataCenter();

// <editor-fold defaultstate="collapsed" desc="データベース値を画面に描画">
        Locale locale = Locale.ROOT;
        // Creates a new DatabaseManager for each call. The cursor is closed at the end of the
        // method.
        DatabaseManager systemDatabase = new DatabaseManager(requireActivity());
        Cursor cursorSettingDatabase = systemDatabase.queryDatabase_SettingDatabase(currentUser);
        // A missing row leaves the fields as inflated and only resets the action-bar buttons.
        if (cursorSettingDatabase.moveToFirst()) {

            float tall = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_tall"));
            // Zero means no target. The field is then left untouched rather than showing 0.0.
            if (tall != 0) {

                EditText editTextTargetTall = dataCenter.getSettingView().findViewById(R.id.editTextTargetTall);
                // Height uses one decimal and weight two. The text is written with the root
                // locale, so the register listener can read it back with Float.parseFloat.
                editTextTargetTall.setText(String.format(locale,"%.1f", tall));
                //カーソルを末尾に移動する
                editTextTargetTall.setSelection(editTextTargetTall.getText().toString().length());
            }

            // Weight gets two decimals. Because it is set after height, the BMI watcher sees both
            // values and fills the BMI text; the stored BMI below then overwrites that text when
            // it is non-zero.
            float weight = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_weight"));
            if (weight != 0) {

                EditText editTextTargetWeight = dataCenter.getSettingView().findViewById(R.id.editTextTargetWeight);
                editTextTargetWeight.setText(String.format(locale,"%.2f", weight));
            }

            // Body-fat percentage is shown with one decimal, rounded half-up; for example, 18.25
            // shows as 18.3.
            float bodyFat = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_body_fat_percentage"));
            if (bodyFat != 0) {

                EditText editTextTargetBodyFatPercentage = dataCenter.getSettingView().findViewById(R.id.editTextTargetBodyFatPercentage);
                editTextTargetBodyFatPercentage.setText(String.format(locale, "%.1f", bodyFat));
            }

            // The BMI written here is the stored one, and it replaces the value the height and
            // weight watcher just computed.
            float bmi = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_BMI"));
            if (bmi != 0) {

                TextView textViewTargetBMI = dataCenter.getSettingView().findViewById(R.id.textViewTargetBMI);
                textViewTargetBMI.setText(String.format(locale, "%.1f", bmi));
            }

            // Muscle mass uses two decimals, like weight.
            float muscleMass = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_muscle_mass"));
            if (muscleMass != 0) {

                EditText editTextTargetMuscleMass = dataCenter.getSettingView().findViewById(R.id.editTextTargetMuscleMass);
                editTextTargetMuscleMass.setText(String.format(locale, "%.2f", muscleMass));
            }

            // The diet dates are stored as the picked text in yyyy/M/d form and are copied back
            // unconditionally, so a null or empty column clears the field.
            String targetDietStart = cursorSettingDatabase.getString(cursorSettingDatabase.getColumnIndexOrThrow("target_diet_start"));
            EditText editTextTargetDietStart = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietStart);
            editTextTargetDietStart.setText(targetDietStart);

            String targetDietGoal = cursorSettingDatabase.getString(cursorSettingDatabase.getColumnIndexOrThrow("target_diet_goal"));
            EditText editTextTargetDietGoal = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietGoal);
            editTextTargetDietGoal.setText(targetDietGoal);

            // Blood-pressure targets show no decimals. %.0f rounds, so 120.5 shows as 121.
            float pressureHigh = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_pressure_high"));
            if (pressureHigh != 0) {

                EditText editTextTargetPressureHigh = dataCenter.getSettingView().findViewById(R.id.editTextTargetPressureHigh);
                editTextTargetPressureHigh.setText(String.format(locale, "%.0f", pressureHigh));
            }

            float pressureLow = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_pressure_low"));
            if (pressureLow != 0) {

                EditText editTextTargetPressureLow = dataCenter.getSettingView().findViewById(R.id.editTextTargetPressureLow);
                editTextTargetPressureLow.setText(String.format(locale, "%.0f", pressureLow));
            }

            float training = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_training"));
            if (training != 0) {

                EditText editTextTargetTraining = dataCenter.getSettingView().findViewById(R.id.editTextTargetTraining);
                // The training target is rounded half-up to a whole number and grouped with
                // root-locale commas; for example, 12345.6 becomes 12,346. Register strips the
                // commas before parsing the value back.
                BigDecimal bigDecimal = new BigDecimal(training);
                BigDecimal bigDecimal_round = bigDecimal.setScale(0, RoundingMode.HALF_UP);
                DecimalFormat df = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                df.setMinimumFractionDigits(0);
                editTextTargetTraining.setText(df.format(bigDecimal_round));
            }

            // Calories use the same rounding and grouping as training.
            float target_calories = cursorSettingDatabase.getFloat(cursorSettingDatabase.getColumnIndexOrThrow("target_calories"));
            if (target_calories != 0) {

                EditText editTextTargetCalories = dataCenter.getSettingView().findViewById(R.id.editTextTargetCalories);
                BigDecimal bigDecimal = new BigDecimal(target_calories);
                BigDecimal bigDecimal_round = bigDecimal.setScale(0, RoundingMode.HALF_UP);
                DecimalFormat df = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ROOT));
                df.setMinimumFractionDigits(0);
                editTextTargetCalories.setText(df.format(bigDecimal_round));
            }

            // Any stored value other than 1 or 2 checks the morning-and-night button, which
            // matches the default that register writes.
            int morningNight = cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("morning_night"));
            RadioGroup radioGroupSelectMorningNight = dataCenter.getSettingView().findViewById(R.id.radioGroupSelectMorningNight);
            switch (morningNight) {

                case MEASURE_MORNING:
                    radioGroupSelectMorningNight.check(R.id.radioButtonMorning);
                    break;
                case MEASURE_NIGHT:
                    radioGroupSelectMorningNight.check(R.id.radioButtonNight);
                    break;
                case MEASURE_BOTH:
                default:
                    radioGroupSelectMorningNight.check(R.id.radioButtonMorningNight);
                    break;
            }

            // Only TEMPERATURE_UNIT_F selects Fahrenheit; 0 or any other value shows Celsius.
            int temperatureUnit = cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("temperature_unit"));
            RadioGroup radioGroupSelectTemperatureUnit = dataCenter.getSettingView().findViewById(R.id.radioGroupSelectTemperatureUnit);
            if (temperatureUnit == TEMPERATURE_UNIT_F) {

                radioGroupSelectTemperatureUnit.check(R.id.radioButton_degree_F);

            } else {//TEMPERATURE_UNIT_C

                radioGroupSelectTemperatureUnit.check(R.id.radioButton_degree_C);
            }

            // When the checked button changes, checking a colour button fires
            // selectColorOnCheckedChangeListener, which repaints the theme again after
            // onCreateView.
            int backgroundColor = cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("background_color"));
            RadioGroup radioGroupColor = dataCenter.getSettingView().findViewById(R.id.radioGroupColor);
            switch (backgroundColor) {

                case COLOR_SKY_BLUE:
                    radioGroupColor.check(R.id.radioButtonSkyBlue);
                    break;
                case COLOR_GREEN:
                    radioGroupColor.check(R.id.radioButtonGreen);
                    break;
                case COLOR_YELLOW:
                    radioGroupColor.check(R.id.radioButtonYellow);
                    break;
                case COLOR_ORANGE:
                    radioGroupColor.check(R.id.radioButtonOrange);
                    break;
                case COLOR_PINK:
                    radioGroupColor.check(R.id.radioButtonPink);
                    break;
                case COLOR_WHITE:
                default:
                    radioGroupColor.check(R.id.radioButtonWhite);
                    break;
            }

            // Overwrites the shared static flag with the stored mask, and each checkbox then shows
            // whether its own bit is set. For example, a mask of 0x7ffffffe leaves only the weight
            // box unchecked among these boxes.
            itemDisplayFlag = cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("item_display"));
            AppCompatCheckBox checkBoxItemDisplayWeight = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayWeight);
            checkBoxItemDisplayWeight.setChecked((itemDisplayFlag & DISPLAY_MASK_WEIGHT) != 0);

            AppCompatCheckBox checkBoxItemDisplayBodyFat = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBodyFat);
            checkBoxItemDisplayBodyFat.setChecked((itemDisplayFlag & DISPLAY_MASK_BODY_FAT) != 0);

            AppCompatCheckBox checkBoxItemDisplayBMI = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBMI);
            checkBoxItemDisplayBMI.setChecked((itemDisplayFlag & DISPLAY_MASK_BMI) != 0);

            AppCompatCheckBox checkBoxItemDisplayMuscleMass = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMuscleMass);
            checkBoxItemDisplayMuscleMass.setChecked((itemDisplayFlag & DISPLAY_MASK_MUSCLE_MASS) != 0);

            AppCompatCheckBox checkBoxItemDisplayBodyTemp = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBodyTemp);
            checkBoxItemDisplayBodyTemp.setChecked((itemDisplayFlag & DISPLAY_MASK_BODY_TEMP) != 0);

            AppCompatCheckBox checkBoxItemDisplayPressH = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPressH);
            checkBoxItemDisplayPressH.setChecked((itemDisplayFlag & DISPLAY_MASK_PRESS_H) != 0);

            AppCompatCheckBox checkBoxItemDisplayPressL = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPressL);
            checkBoxItemDisplayPressL.setChecked((itemDisplayFlag & DISPLAY_MASK_PRESS_L) != 0);

            AppCompatCheckBox checkBoxItemDisplayPulse = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPulse);
            checkBoxItemDisplayPulse.setChecked((itemDisplayFlag & DISPLAY_MASK_PULSE) != 0);

            AppCompatCheckBox checkBoxItemDisplaySpO2 = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplaySpO2);
            checkBoxItemDisplaySpO2.setChecked((itemDisplayFlag & DISPLAY_MASK_SPO2) != 0);

            AppCompatCheckBox checkBoxItemDisplayTraining = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayTraining);
            checkBoxItemDisplayTraining.setChecked((itemDisplayFlag & DISPLAY_MASK_FITNESS) != 0);

            AppCompatCheckBox checkBoxItemDisplayCalories = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayCalories);
            checkBoxItemDisplayCalories.setChecked((itemDisplayFlag & DISPLAY_MASK_CALORIES) != 0);

            AppCompatCheckBox checkBoxItemDisplayStamp = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayStamp);
            checkBoxItemDisplayStamp.setChecked((itemDisplayFlag & DISPLAY_MASK_STAMP) != 0);

            AppCompatCheckBox checkBoxItemDisplayMemo = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMemo);
            checkBoxItemDisplayMemo.setChecked((itemDisplayFlag & DISPLAY_MASK_MEMO) != 0);

            AppCompatCheckBox checkBoxItemDisplayMedicine = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMedicine);
            checkBoxItemDisplayMedicine.setChecked((itemDisplayFlag & DISPLAY_MASK_MEDICINE_BUTTON) != 0);

            AppCompatCheckBox checkBoxItemDisplayMealPhoto = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMealPhoto);
            checkBoxItemDisplayMealPhoto.setChecked((itemDisplayFlag & DISPLAY_MASK_MEAL_PHOTO_BUTTON) != 0);

            AppCompatCheckBox checkBoxItemDisplayExerciseWalking = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayExerciseWalking);
            checkBoxItemDisplayExerciseWalking.setChecked((itemDisplayFlag & DISPLAY_MASK_EXERCISE_WALKING_BUTTON) != 0);

            // DatabaseManager turns the stored integer into a boolean, which is applied through
            // setButtonInActionBar; that method also sets the switch to match. This works here
            // because setButtonInActionBar finds views through the activity, which only sees the
            // fragment's views once its view is attached.
            boolean register_button_in_action_bar = systemDatabase.integerToBoolean(cursorSettingDatabase.getInt(cursorSettingDatabase.getColumnIndexOrThrow("register_button_in_action_bar")));
            setButtonInActionBar(thisActivity, register_button_in_action_bar);

        }else {

            // Without a row, the in-layout register and cancel buttons are shown and the
            // action-bar pair is hidden.
            setButtonInActionBar(thisActivity, false);
        }
        cursorSettingDatabase.close();
// </editor-fold>
    }

    // <editor-fold defaultstate="collapsed" desc="小リスナ">
        // <editor-fold defaultstate="collapsed" desc="TargetRegisterOnClickListener">
    private class TargetRegisterOnClickListener implements View.OnClickListener {

        /**
         * Collects every widget value, validates the diet dates, updates itemDisplayFlag, saves
         * the row for currentUser and leaves the screen. A field that is empty or not a number is
         * saved as 0, which onResume later treats as no target. A rejected date pair shows a toast
         * and returns before the flag changes or anything is saved.
         */
        @Override
        public void onClick(View v) {

            // <editor-fold defaultstate="collapsed" desc="データ取得">
            DataCenter dataCenter = new DataCenter();
            EditText editTextTargetTall = dataCenter.getSettingView().findViewById(R.id.editTextTargetTall);
            float tall = 0;
            try {
                // Float.parseFloat accepts only a dot as the decimal separator, which is how
                // onResume writes the numbers. The empty catch keeps 0.
                tall = Float.parseFloat(editTextTargetTall.getText().toString());
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetWeight = dataCenter.getSettingView().findViewById(R.id.editTextTargetWeight);
            float weight = 0;
            try {
                weight = Float.parseFloat(editTextTargetWeight.getText().toString());
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetBodyFatPercentage = dataCenter.getSettingView().findViewById(R.id.editTextTargetBodyFatPercentage);
            float bodyFat = 0;
            try {
                bodyFat = Float.parseFloat(editTextTargetBodyFatPercentage.getText().toString());
            } catch (NumberFormatException e) {
            }

            // The BMI is read back from its TextView, so the saved value is whatever the watcher
            // or onResume last displayed.
            TextView textViewTargetBMI = dataCenter.getSettingView().findViewById(R.id.textViewTargetBMI);
            float bmi = 0;
            try {
                bmi = Float.parseFloat(textViewTargetBMI.getText().toString());
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetMuscleMass = dataCenter.getSettingView().findViewById(R.id.editTextTargetMuscleMass);
            float muscleMass = 0;
            try {
                muscleMass = Float.parseFloat(editTextTargetMuscleMass.getText().toString());
            } catch (NumberFormatException e) {
            }

            // The raw picker text is what gets saved; the padded copies below are only used for
            // the checks.
            EditText editTextTargetDietStart = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietStart);
            String target_diet_start = editTextTargetDietStart.getText().toString();

            EditText editTextTargetDietGoal = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietGoal);
            String target_diet_goal = editTextTargetDietGoal.getText().toString();

            String target_diet_start_t = padding0(target_diet_start);
            String target_diet_goal_t = padding0(target_diet_goal);
            // When neither date parses, which includes both being empty, the checks are skipped
            // and the texts are saved as they are.
            if (!(target_diet_start_t.isEmpty() && target_diet_goal_t.isEmpty())) {

                // A pair with exactly one usable date is rejected with the start/goal toast.
                if(target_diet_start_t.isEmpty() || target_diet_goal_t.isEmpty()){

                    Toast.makeText(thisActivity, R.string.alert_settings_diet_start_goal, Toast.LENGTH_SHORT).show();
                    return;
                }

                // With both dates padded to yyyy/MM/dd, string order matches date order, so a goal
                // equal to or before the start is rejected. For example, in the same year and
                // month, goal day 09 against start day 10 compares below zero.
                if (target_diet_goal_t.compareTo(target_diet_start_t)<=0) {

                    Toast.makeText(thisActivity, R.string.alert_settings_diet_start_goal, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            EditText editTextTargetPressureHigh = dataCenter.getSettingView().findViewById(R.id.editTextTargetPressureHigh);
            float pressureHigh = 0;
            try {
                pressureHigh = Float.parseFloat(editTextTargetPressureHigh.getText().toString());
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetPressureLow = dataCenter.getSettingView().findViewById(R.id.editTextTargetPressureLow);
            float pressureLow = 0;
            try {
                pressureLow = Float.parseFloat(editTextTargetPressureLow.getText().toString());
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetTraining = dataCenter.getSettingView().findViewById(R.id.editTextTargetTraining);
            float training = 0;
            try {
                // The grouping commas that onResume adds are removed before parsing, so 12,346 is
                // read as 12346.
                training = Float.parseFloat(editTextTargetTraining.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
            }

            EditText editTextTargetCalories = dataCenter.getSettingView().findViewById(R.id.editTextTargetCalories);
            float target_calories = 0;
            try {
                target_calories = Float.parseFloat(editTextTargetCalories.getText().toString().replace(",", ""));
            } catch (NumberFormatException e) {
            }

            // MEASURE_BOTH is also kept when no button is checked, in which case
            // getCheckedRadioButtonId returns -1.
            int morningNight = MEASURE_BOTH;
            switch (((RadioGroup) dataCenter.getSettingView().findViewById(R.id.radioGroupSelectMorningNight)).getCheckedRadioButtonId()) {

                case R.id.radioButtonMorning:
                    morningNight = MEASURE_MORNING;
                    break;
                case R.id.radioButtonNight:
                    morningNight = MEASURE_NIGHT;
                    break;
                case R.id.radioButtonMorningNight:
                    morningNight = MEASURE_BOTH;
                    break;
                default:
                    break;
            }

            // Celsius unless the Fahrenheit button is checked.
            int temperatureUnit = TEMPERATURE_UNIT_C;
            if (((RadioGroup) dataCenter.getSettingView().findViewById(R.id.radioGroupSelectTemperatureUnit)).getCheckedRadioButtonId() == R.id.radioButton_degree_F) {
                temperatureUnit = TEMPERATURE_UNIT_F;
            }

            // 色のセット
            int backgroundColor = COLOR_WHITE;
            // White is kept both for the white button and for no selection.
            switch (((RadioGroup) dataCenter.getSettingView().findViewById(R.id.radioGroupColor)).getCheckedRadioButtonId()) {

                case R.id.radioButtonSkyBlue:
                    backgroundColor = COLOR_SKY_BLUE;
                    break;
                case R.id.radioButtonPink:
                    backgroundColor = COLOR_PINK;
                    break;
                case R.id.radioButtonOrange:
                    backgroundColor = COLOR_ORANGE;
                    break;
                case R.id.radioButtonYellow:
                    backgroundColor = COLOR_YELLOW;
                    break;
                case R.id.radioButtonGreen:
                    backgroundColor = COLOR_GREEN;
                    break;
                case R.id.radioButtonWhite:
                default:
                    break;
            }

            // itemDisplayFlag
            AppCompatCheckBox checkBoxItemDisplayWeight = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayWeight);
            // Each checkbox sets or clears only its own bit. With the flag at 0x7fffffff, clearing
            // the BMI box ANDs with ~0x10 and gives 0x7fffffef.
            if (checkBoxItemDisplayWeight.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_WEIGHT;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_WEIGHT));
            }
            AppCompatCheckBox checkBoxItemDisplayBodyFat = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBodyFat);
            if (checkBoxItemDisplayBodyFat.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_BODY_FAT;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_BODY_FAT));
            }
            AppCompatCheckBox checkBoxItemDisplayBMI = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBMI);
            if (checkBoxItemDisplayBMI.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_BMI;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_BMI));
            }
            AppCompatCheckBox checkBoxItemDisplayMuscleMass = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMuscleMass);
            if (checkBoxItemDisplayMuscleMass.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_MUSCLE_MASS;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_MUSCLE_MASS));
            }
            AppCompatCheckBox checkBoxItemDisplayBodyTemp = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayBodyTemp);
            if (checkBoxItemDisplayBodyTemp.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_BODY_TEMP;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_BODY_TEMP));
            }
            AppCompatCheckBox checkBoxItemDisplayPressH = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPressH);
            if (checkBoxItemDisplayPressH.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_PRESS_H;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_PRESS_H));
            }
            AppCompatCheckBox checkBoxItemDisplayPressL = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPressL);
            if (checkBoxItemDisplayPressL.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_PRESS_L;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_PRESS_L));
            }
            AppCompatCheckBox checkBoxItemDisplayPulse = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayPulse);
            if (checkBoxItemDisplayPulse.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_PULSE;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_PULSE));
            }
            AppCompatCheckBox checkBoxItemDisplaySpO2 = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplaySpO2);
            if (checkBoxItemDisplaySpO2.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_SPO2;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_SPO2));
            }
            AppCompatCheckBox checkBoxItemDisplayTraining = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayTraining);
            if (checkBoxItemDisplayTraining.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_FITNESS;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_FITNESS));
            }
            AppCompatCheckBox checkBoxItemDisplayCalories = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayCalories);
            if (checkBoxItemDisplayCalories.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_CALORIES;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_CALORIES));
            }
            AppCompatCheckBox checkBoxItemDisplayStamp = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayStamp);
            if (checkBoxItemDisplayStamp.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_STAMP;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_STAMP));
            }
            AppCompatCheckBox checkBoxItemDisplayMemo = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMemo);
            if (checkBoxItemDisplayMemo.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_MEMO;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_MEMO));
            }
            AppCompatCheckBox checkBoxItemDisplayMedicine = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMedicine);
            if (checkBoxItemDisplayMedicine.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_MEDICINE_BUTTON;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_MEDICINE_BUTTON));
            }
            AppCompatCheckBox checkBoxItemDisplayMealPhoto = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayMealPhoto);
            if (checkBoxItemDisplayMealPhoto.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_MEAL_PHOTO_BUTTON;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_MEAL_PHOTO_BUTTON));
            }
            AppCompatCheckBox checkBoxItemDisplayExerciseWalking = dataCenter.getSettingView().findViewById(R.id.checkBoxItemDisplayExerciseWalking);
            if (checkBoxItemDisplayExerciseWalking.isChecked()) {
                itemDisplayFlag |= DISPLAY_MASK_EXERCISE_WALKING_BUTTON;
            } else {
                itemDisplayFlag &= (~(DISPLAY_MASK_EXERCISE_WALKING_BUTTON));
            }
            // The switch state read here is the one setButtonInActionBar or the user last set.
            boolean register_button_in_action_bar = ((SwitchCompat) dataCenter.getSettingView().findViewById(R.id.switchCompatRegisterButtonInActionBar)).isChecked();
// </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="データベースセット">
            DatabaseManager systemDatabase = new DatabaseManager(requireActivity());
            // The existing row decides between replace and insert. The argument lists of both
            // calls must stay in the same order.
            Cursor cursorSettingDatabase = systemDatabase.queryDatabase_SettingDatabase(currentUser);
            if (cursorSettingDatabase.moveToFirst()) {

                systemDatabase.replaceDatabase_SettingDatabase(currentUser, tall, weight, bodyFat, bmi, muscleMass,
                        target_diet_start, target_diet_goal, pressureHigh, pressureLow, training, target_calories,
                        morningNight, temperatureUnit, backgroundColor, register_button_in_action_bar, itemDisplayFlag);
            } else {

                systemDatabase.insertDatabase_SettingDatabase(currentUser, tall, weight, bodyFat, bmi, muscleMass,
                        target_diet_start, target_diet_goal, pressureHigh, pressureLow, training, target_calories,
                        morningNight, temperatureUnit, backgroundColor, register_button_in_action_bar, itemDisplayFlag);
            }
            // The cursor is closed before the screen is left. popBackStack then returns to the
            // previous back-stack entry.
            cursorSettingDatabase.close();
// </editor-fold>

            thisActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Swaps the register button between the pressed and unpressed drawables of the current
     * palette. The palette comes from the BG_ value that onCreateView or the colour listener last
     * stored in DataCenter.
     */
    private class TargetRegisterOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Looked up through the activity on each touch, so the fragment view must be attached.
            Button buttonTargetRegister = thisActivity.findViewById(R.id.buttonTargetRegister);

            DataCenter dataCenter = new DataCenter();
            int color;
            // Maps the DataCenter BG_ value back to a COLOR_ constant; any unmatched value uses
            // white.
            if(dataCenter.getBackGroundColor() == dataCenter.BG_SKYBLUE){
                color = COLOR_SKY_BLUE;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_GREEN){
                color = COLOR_GREEN;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_YELLOW){
                color = COLOR_YELLOW;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_ORANGE){
                color = COLOR_ORANGE;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_PINK){
                color = COLOR_PINK;
            }else {
                color = COLOR_WHITE;
            }

            switch (color) {

                case COLOR_WHITE:
                    // Only ACTION_DOWN and ACTION_UP change the drawable; other actions, such as
                    // moves, leave it as it is.
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_SKY_BLUE:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_GREEN:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_YELLOW:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_ORANGE:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_PINK:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // Returning false leaves the event unconsumed, so the button still handles it and its
            // click listener runs.
            return false;
        }
    }
    // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="TargetCancelOnClickListener">
    private class TargetCancelOnClickListener implements View.OnClickListener {

        /**
         * Pops the back stack without writing anything to the database.
         */
        @Override
        public void onClick(View v) {

            thisActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Applies the same drawable swapping as TargetRegisterOnTouchListener to the cancel button.
     * The two classes must be kept in step when palettes change.
     */
    private class TargetCancelOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            Button buttonTargetCancel = thisActivity.findViewById(R.id.buttonTargetCancel);

            DataCenter dataCenter = new DataCenter();
            int color;
            if(dataCenter.getBackGroundColor() == dataCenter.BG_SKYBLUE){
                color = COLOR_SKY_BLUE;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_GREEN){
                color = COLOR_GREEN;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_YELLOW){
                color = COLOR_YELLOW;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_ORANGE){
                color = COLOR_ORANGE;
            }else if(dataCenter.getBackGroundColor() == dataCenter.BG_PINK){
                color = COLOR_PINK;
            }else {
                color = COLOR_WHITE;
            }
            switch (color) {

                case COLOR_WHITE:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_SKY_BLUE:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_GREEN:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_YELLOW:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_ORANGE:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                case COLOR_PINK:
                    switch (event.getAction()) {

                        case MotionEvent.ACTION_DOWN:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }

            // Returning false keeps click delivery to TargetCancelOnClickListener.
            return false;
        }
    }
    // </editor-fold>

        // <editor-fold defaultstate="collapsed" desc="textWatcherTallWeight">
    private static class textWatcherTallWeight implements TextWatcher {

        /**
         * Only afterTextChanged does any work; the other two callbacks are required by
         * TextWatcher.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Recomputes BMI from both fields after any edit to either one. It reads the fields
         * through DataCenter instead of the Editable passed in, so one watcher class serves both
         * fields.
         */
        @Override
        public void afterTextChanged(Editable s) {

            DataCenter dataCenter = new DataCenter();
            EditText editTextTargetTall = dataCenter.getSettingView().findViewById(R.id.editTextTargetTall);
            EditText editTextTargetWeight = dataCenter.getSettingView().findViewById(R.id.editTextTargetWeight);

            // Unparseable or empty text counts as 0.
            float tall = 0;
            try {
                tall = Float.parseFloat(editTextTargetTall.getText().toString());
            } catch (NumberFormatException e) {
            }
            float weight = 0;
            try {
                weight = Float.parseFloat(editTextTargetWeight.getText().toString());
            } catch (NumberFormatException e) {
            }

            TextView textViewTargetBMI = dataCenter.getSettingView().findViewById(R.id.textViewTargetBMI);
            // BMI is shown only when both values are non-zero; otherwise the text is cleared.
            if (tall != 0.0 && weight != 0.0) {

                // Divides height by 100 before squaring it, so 170 becomes 1.7.
                tall = tall / 100;
                // BMI is weight divided by height squared, rounded half-up to one decimal. For
                // example, 65 and 170 give 65 / 2.89, about 22.49, shown as 22.5.
                float bmi = new BigDecimal(weight / (tall * tall)).setScale(1, RoundingMode.HALF_UP).floatValue();
                textViewTargetBMI.setText(Float.toString(bmi));
            } else {

                // Register saves an empty BMI text as 0.
                textViewTargetBMI.setText("");
            }
        }
    }
    // </editor-fold>

    private class DietStartOnClickListener implements View.OnClickListener {

        /**
         * Opens a date picker on the current start date, or on today when the field is empty or
         * does not parse. Choosing a date writes it as yyyy/M/d. If a goal is already set and is
         * less than one day after the new start, the goal is moved to one day after the start.
         */
        @Override
        public void onClick(View view) {

            // Parsing and the picker result both use the unpadded yyyy/M/d form, which register
            // later pads for comparison.
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d",locale);
            // <editor-fold defaultstate="collapsed" desc="DatePickerDialog 準備">
            DatePickerDialog.OnDateSetListener listener = (view1, year, month, dayOfMonth) -> {

                // 選択された年月日を画面に設定
                String date = year + "/" + (month+1) + "/" + dayOfMonth;
                // The picker month is zero-based, so the text built above adds one. The field is
                // then updated through the shared setting view.
                DataCenter dataCenter = new DataCenter();
                EditText editTextTargetDietStart = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietStart);
                editTextTargetDietStart.setText(date);

                // 開始日を先に設定して、目標を後にしたとき、開始日より目標日の方が早ければ、開始日+{24*60*60*1000} を目標日とする
                Date startDate = new Date();
                // If the new date fails to parse, startDate keeps the current time.
                try {
                    startDate = sdf.parse(date);
                } catch (ParseException e) {
                }
                EditText editTextTargetDietGoal = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietGoal);
                Date goalDate = new Date();
                try {
                    goalDate = sdf.parse(editTextTargetDietGoal.getText().toString());
                } catch (ParseException e) {
                }
                // An empty goal stays empty; only an existing goal is adjusted.
                if(!editTextTargetDietGoal.getText().toString().isEmpty()) {

                    // 24 * 60 * 60 * 1000 is one day in milliseconds, 86,400,000, which fits in an
                    // int. A goal less than one day after the start, including one on or before
                    // it, is pushed to the start plus one day.
                    if ((Objects.requireNonNull(goalDate).getTime() - Objects.requireNonNull(startDate).getTime()) < (24 * 60 * 60 * 1000)) {

                        // The adjusted goal is written back in the same yyyy/M/d form.
                        goalDate.setTime(startDate.getTime() + (24 * 60 * 60 * 1000));
                        editTextTargetDietGoal.setText(sdf.format(goalDate));
                    }
                }
            };

            // Reads the current start text so the picker opens on it.
            DataCenter dataCenter = new DataCenter();
            EditText editTextTargetDietStart = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietStart);
            // An empty or unparseable start keeps today's date.
            Date date = new Date();
            try {
                date = sdf.parse(editTextTargetDietStart.getText().toString());
            } catch (ParseException e) {
            }
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
            Calendar cal = Calendar.getInstance();
            cal.setTime(Objects.requireNonNull(date));
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="DatePickerDialog 表示">
            DatePickerDialog datePickerDialog = new DatePickerDialog(thisActivity, listener, year, month, day);
            datePickerDialog.show();
            // </editor-fold>
        }
    }

    /**
     * Opens a date picker for the goal date. It starts on the stored goal and only allows dates
     * from one day after the start onward. The chosen date is written as yyyy/M/d, and the start
     * field is left unchanged.
     */
    private class DietGoalOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // <editor-fold defaultstate="collapsed" desc="DatePickerDialog 準備">
            DatePickerDialog.OnDateSetListener listener = (view1, year, month, dayOfMonth) -> {

                // 選択された年月日を画面に設定
                String date = year + "/" + (month+1) + "/" + dayOfMonth;
                // The listener only writes the picked date into the goal field.
                DataCenter dataCenter = new DataCenter();
                EditText editTextTargetDietGoal = dataCenter.getSettingView().findViewById(R.id.editTextTargetDietGoal);
                editTextTargetDietGoal.setText(date);
            };

            // Both dates are read from the shared setting view.
            DataCenter dataCenter = new DataCenter();
            View view1 = dataCenter.getSettingView();
            EditText editTextTargetDietStart = (EditText) view1.findViewById(R.id.editTextTargetDietStart);
            EditText editTextTargetDietGoal = (EditText) view1.findViewById(R.id.editTextTargetDietGoal);
            Locale locale = Locale.getDefault();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d",locale);
            Date dateStart = new Date();
            Date dateGoal = new Date();
            // Both parses share one try block. If the start fails to parse, for example when it is
            // empty, the goal parse is skipped and both dates stay at the current time.
            try {
                dateStart = sdf.parse(editTextTargetDietStart.getText().toString());
                dateGoal = sdf.parse(editTextTargetDietGoal.getText().toString());
            } catch (ParseException e) {
            }
            Calendar cal = Calendar.getInstance();
            // With a parsed goal the picker opens on it; otherwise it opens on the current date.
            if (dateGoal != null)
                cal.setTime(dateGoal);
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // </editor-fold>

            // <editor-fold defaultstate="collapsed" desc="DatePickerDialog 表示">
            DatePickerDialog datePickerDialog = new DatePickerDialog(thisActivity, listener, year, month, day);
            // The inner DatePicker is taken before show so its minimum applies from the first
            // display.
            DatePicker datePicker = datePickerDialog.getDatePicker();
            if (dateStart != null) {

                // The earliest selectable day is one day after the start, so the picker cannot
                // select a goal on or before the start. With an unparseable start, the minimum is
                // one day after now.
                datePicker.setMinDate(dateStart.getTime() + (24 * 60 * 60 * 1000));
            }
            datePickerDialog.show();
            // </editor-fold>
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="selectColorOnCheckedChangeListener">
    private class selectColorOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        /**
         * Repaints the status bar, toolbar, drawer and both buttons as soon as a colour button is
         * checked, and stores the matching BG_ value in DataCenter for the touch listeners.
         * Nothing is saved until register runs. The palette values must match the switch in
         * onCreateView.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Views are found through the activity each time, so the fragment view must already be
            // attached, as it is after onResume or during user taps.
            View drawerLayout = thisActivity.findViewById(R.id.drawer_layout);
            View toolbar = thisActivity.findViewById(R.id.toolbar);
            Button buttonTargetRegister = thisActivity.findViewById(R.id.buttonTargetRegister);
            Button buttonTargetCancel = thisActivity.findViewById(R.id.buttonTargetCancel);

            DataCenter dataCenter = new DataCenter();
            switch (checkedId) {

                case R.id.radioButtonSkyBlue:
                    dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                    Window windowSkyBlue = thisActivity.getWindow();
                    windowSkyBlue.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    windowSkyBlue.setStatusBarColor(Color.parseColor("#FF2196F3"));
                    toolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    break;
                case R.id.radioButtonGreen:
                    dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                    Window windowGreen = thisActivity.getWindow();
                    windowGreen.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    windowGreen.setStatusBarColor(Color.parseColor("#FF4CAF50"));
                    toolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    break;
                case R.id.radioButtonYellow:
                    dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                    Window windowYellow = thisActivity.getWindow();
                    windowYellow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    windowYellow.setStatusBarColor(Color.parseColor("#FFFFC107"));
                    toolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    break;
                case R.id.radioButtonOrange:
                    dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                    Window windowOrange = thisActivity.getWindow();
                    windowOrange.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    windowOrange.setStatusBarColor(Color.parseColor("#ff5722"));
                    toolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#ffccbc"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    break;
                case R.id.radioButtonPink:
                    dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                    Window windowPink = thisActivity.getWindow();
                    windowPink.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    windowPink.setStatusBarColor(Color.parseColor("#ec407a"));
                    toolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#fce4ec"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    break;
                // An unknown id also applies white, matching the stored default.
                case R.id.radioButtonWhite:
                default:
                    dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FF303F9F"));
                    toolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                    drawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                    buttonTargetRegister.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    buttonTargetCancel.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    break;
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="registerButtonInActionBarCheckedChangeListener">
    private static class registerButtonInActionBarCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Activity handed in by onCreateView, needed because this class is static.
         */
        AppCompatActivity thisActivity;

        private registerButtonInActionBarCheckedChangeListener(AppCompatActivity app){

            thisActivity = app;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Applies the switch state at once; it is stored only when register runs.
            setButtonInActionBar(thisActivity, isChecked);
        }
    }

    /**
     * Shows one pair of buttons and hides the other. Checked shows the action-bar check-mark and
     * return buttons; unchecked shows the in-layout register and cancel buttons. Hidden buttons
     * are made unfocusable and INVISIBLE, so they keep their layout space. All views are found
     * through the activity, so this only works once the fragment view is attached, as in onResume
     * or from the switch listener.
     */
    private static void setButtonInActionBar(AppCompatActivity app, boolean isChecked){

        SwitchCompat switchCompatRegisterButtonInActionBar = app.findViewById(R.id.switchCompatRegisterButtonInActionBar);
        Button buttonTargetRegister = app.findViewById(R.id.buttonTargetRegister);
        Button buttonTargetCancel = app.findViewById(R.id.buttonTargetCancel);
        PushButton pushButtonCheckMark = app.findViewById(R.id.pushButtonCheckMark);
        PushButton pushButtonReturn = app.findViewById(R.id.pushButtonReturn);

        if(isChecked){

            // Setting the switch here keeps it in step when called from onResume. That call may
            // fire the switch listener once, which repeats these same settings. When called from
            // the listener itself the state already matches, and CompoundButton does not notify
            // for an unchanged state, so there is no loop.
            switchCompatRegisterButtonInActionBar.setChecked(true);
            buttonTargetRegister.setFocusable(false);
            buttonTargetRegister.setVisibility(View.INVISIBLE);
            buttonTargetCancel.setFocusable(false);
            buttonTargetCancel.setVisibility(View.INVISIBLE);
            pushButtonCheckMark.setFocusable(true);
            pushButtonCheckMark.setVisibility(View.VISIBLE);
            pushButtonReturn.setFocusable(true);
            pushButtonReturn.setVisibility(View.VISIBLE);
        }else {

            // Mirror of the branch above for the unchecked state.
            switchCompatRegisterButtonInActionBar.setChecked(false);
            buttonTargetRegister.setFocusable(true);
            buttonTargetRegister.setVisibility(View.VISIBLE);
            buttonTargetCancel.setFocusable(true);
            buttonTargetCancel.setVisibility(View.VISIBLE);
            pushButtonCheckMark.setFocusable(false);
            pushButtonCheckMark.setVisibility(View.INVISIBLE);
            pushButtonReturn.setFocusable(false);
            pushButtonReturn.setVisibility(View.INVISIBLE);
        }
    }
    // </editor-fold>
// </editor-fold>
}
