/*
 * Draws a line chart of one body measure (weight, body fat percentage, BMI or muscle mass) for the
 * current user over a window of 7 to 365 days, and lets the user change the measure, the window
 * length, three display switches and the window position. onCreateView restores the settings from
 * the "setting" SharedPreferences into static fields, wires the spinners, switches and buttons,
 * and colours the screen from the user's stored background colour. The spinner and switch
 * listeners write their setting back, and they and the previous, next and today click listeners
 * call MakeAndDisplayGraph.makeAndDisplayGraph. That method moves the calendar held by DataCenter,
 * reads one value per day from DatabaseManager and DietGuide, and passes the arrays to
 * GraphManager.displayGraph. displayGraph reverses the arrays to oldest-first, builds the
 * LineDataSets and axes, and uses XAxisValueFormatter and CustomXAxisRenderer to draw multi-line
 * date and stamp labels.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * The Activity, the View and every display setting are static fields, so the inner listener and
 * handler classes read whatever onCreateView or the last listener stored. onCreateView has to run
 * before any listener or graph method, because they all reach the screen and the database through
 * thisActivity and thisView.
 */
public class GraphFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach. onButtonPressed checks it for null, so calls made
     * while detached are dropped.
     */
    private OnFragmentInteractionListener mListener; // Listener

    // Activity and View
    private static Activity thisActivity;
    /**
     * Root of the inflated fragment_graph layout. The period listener finds the rich info switch
     * through it, and onCreateView hands it to DataCenter, where displayGraph looks up the chart.
     */
    private static View thisView;

    // Display period setting
    private final static int DISPLAY_PERIOD_7DAYS = 7;
    private final static int DISPLAY_PERIOD_14DAYS = 14;
    private final static int DISPLAY_PERIOD_30DAYS = 30;
    private final static int DISPLAY_PERIOD_60DAYS = 60;
    private final static int DISPLAY_PERIOD_90DAYS = 90;
    private final static int DISPLAY_PERIOD_180DAYS = 180;
    private final static int DISPLAY_PERIOD_1YEAR = 365;
    /**
     * Days in the window and the length of every per-day array built in makeAndDisplayGraph.
     * onCreateView forces it to one of the seven constants above before the map lookup, because
     * Map.get returns null for any other key and unboxing that null for setSelection would throw.
     */
    private static int DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;
    // these values are from Spinner

    // Spinner setting
    private final static int SPINNER_ORDER_7DAYS = 0;
    private final static int SPINNER_ORDER_14DAYS = 1;
    private final static int SPINNER_ORDER_30DAYS = 2;
    private final static int SPINNER_ORDER_60DAYS = 3;
    private final static int SPINNER_ORDER_90DAYS = 4;
    private final static int SPINNER_ORDER_180DAYS = 5;
    private final static int SPINNER_ORDER_1YEAR = 6;
    /**
     * Double-brace initialisation creates an anonymous HashMap subclass that is filled once when
     * the class loads. This map and spinnerOrderToDisplayPeriod must stay exact inverses, or
     * restoring a saved period would select a different spinner row from the one the period
     * listener saves.
     */
    private final static Map<Integer, Integer> displayPeriodToSpinnerOrder = new HashMap<Integer, Integer>() {{
        put(DISPLAY_PERIOD_7DAYS, SPINNER_ORDER_7DAYS);
        put(DISPLAY_PERIOD_14DAYS, SPINNER_ORDER_14DAYS);
        put(DISPLAY_PERIOD_30DAYS, SPINNER_ORDER_30DAYS);
        put(DISPLAY_PERIOD_60DAYS, SPINNER_ORDER_60DAYS);
        put(DISPLAY_PERIOD_90DAYS, SPINNER_ORDER_90DAYS);
        put(DISPLAY_PERIOD_180DAYS, SPINNER_ORDER_180DAYS);
        put(DISPLAY_PERIOD_1YEAR, SPINNER_ORDER_1YEAR);
    }}; // Map from display period to spinner order
    /**
     * Used by the period listener: for example, position 3 gives 60 days, which is then saved
     * under "GraphPeriod".
     */
    private final static Map<Integer, Integer> spinnerOrderToDisplayPeriod = new HashMap<Integer, Integer>() {{
        put(SPINNER_ORDER_7DAYS, DISPLAY_PERIOD_7DAYS);
        put(SPINNER_ORDER_14DAYS, DISPLAY_PERIOD_14DAYS);
        put(SPINNER_ORDER_30DAYS, DISPLAY_PERIOD_30DAYS);
        put(SPINNER_ORDER_60DAYS, DISPLAY_PERIOD_60DAYS);
        put(SPINNER_ORDER_90DAYS, DISPLAY_PERIOD_90DAYS);
        put(SPINNER_ORDER_180DAYS, DISPLAY_PERIOD_180DAYS);
        put(SPINNER_ORDER_1YEAR, DISPLAY_PERIOD_1YEAR);
    }}; // Map from spinner order to display period

    // Graph selection setting
    private static boolean RICH_INFO = false;
    private static boolean MN_SAME_LINE = false;
    private static boolean DIET_GUIDE = false;
    /**
     * Measure ids run 1 to 4 and are saved as "GraphType" unchanged. Each one is the type spinner
     * position plus one, so the ids must stay consecutive from 1 in spinner order.
     */
    private final static int GRAPH_SELECTION_WEIGHT = 1;
    private final static int GRAPH_SELECTION_BODY_FAT_PERCENTAGE = 2;
    private final static int GRAPH_SELECTION_BMI = 3;
    private final static int GRAPH_SELECTION_MUSCLE_MASS = 4;
    private static int GRAPH_SELECTION = GRAPH_SELECTION_WEIGHT;

    /**
     * User id used for the per-day database queries in makeAndDisplayGraph and
     * XAxisValueFormatter. onCreateView sets it from the current-user table; if that table has no
     * row, it keeps its previous static value, which is 0 on first use.
     */
    private static long currentUser = 0;

    // for creating GraphFragment
    public GraphFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen but does not draw the graph itself. The spinners report their selection
     * through onItemSelected once they are laid out, and those listeners draw the first graph.
     * They also rewrite the same preference values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setting title
        thisActivity = requireActivity();
        // The title shows the current user between angle brackets after the graph screen name.
        String graphFragmentTitle = getString(R.string.navigation_string_graph) + " <" + DataCenter.getCurrentUserInString(thisActivity) + ">";
        thisActivity.setTitle(graphFragmentTitle);
        // Display current user in title

        // to inflate User Interface
        thisView = inflater.inflate(R.layout.fragment_graph, container, false);

        // Get calendar (calendar is in Data Center)
        DataCenter dataCenter = new DataCenter();
        // The view must be registered before anything is drawn, because displayGraph finds the
        // chart only through DataCenter.getGraphView. newCalendarGraph replaces the window
        // calendar each time the view is created, so navigation state does not survive re-creating
        // the view.
        dataCenter.setGraphView(thisView);
        dataCenter.newCalendarGraph();

        DatabaseManager databaseCenter = new DatabaseManager(thisActivity);

        // Get current user
        Cursor c;
        // The query runs while holding the lock on the current-user database object. The cursor
        // itself is read after the lock has been released.
        synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            c = databaseCenter.queryDatabase_CurrentUserDatabase();
        }
        // An empty result leaves currentUser unchanged instead of resetting it to 0.
        if(c.moveToFirst()) {
            int id_index = c.getColumnIndexOrThrow("user");
            currentUser = c.getLong(id_index);
        } // do not use DataCenter.getCurrentUser()
        c.close();

        // Restore display setting
        SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);

        // Setting spinners
        AppCompatSpinner spinnerGraphType = thisView.findViewById(R.id.spinnerGraphType);
        // Setting entries of spinner
        ArrayAdapter<CharSequence> adapterType = ArrayAdapter.createFromResource(requireContext(),
                R.array.type_array_weight, android.R.layout.simple_spinner_item);
        // Setting view of drop down
        adapterType.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinnerGraphType.setAdapter(adapterType);
        spinnerGraphType.setOnItemSelectedListener(new spinnerTypeOnItemSelectedListener());
        // Set previous selection to spinner
        GRAPH_SELECTION = sharedPreferences.getInt("GraphType", GRAPH_SELECTION_WEIGHT);
        if((GRAPH_SELECTION != GRAPH_SELECTION_WEIGHT) &&
                (GRAPH_SELECTION != GRAPH_SELECTION_BODY_FAT_PERCENTAGE) &&
                (GRAPH_SELECTION != GRAPH_SELECTION_BMI) &&
                (GRAPH_SELECTION != GRAPH_SELECTION_MUSCLE_MASS)) {
            GRAPH_SELECTION = GRAPH_SELECTION_WEIGHT; // GRAPH_SELECTION is default value in order to avoid any bugs
        } // return to default
        // Converts the measure id to a spinner position: weight 1 becomes position 0, and muscle
        // mass 4 becomes position 3.
        spinnerGraphType.setSelection(GRAPH_SELECTION - 1); // due to same relationship by chance

        // Setting spinner of display period
        AppCompatSpinner spinnerGraphPeriod = thisView.findViewById(R.id.spinnerGraphPeriod);
        ArrayAdapter<CharSequence> adapterPeriod = ArrayAdapter.createFromResource(requireContext(),
                R.array.period_array, android.R.layout.simple_spinner_item);
        adapterPeriod.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinnerGraphPeriod.setAdapter(adapterPeriod);
        spinnerGraphPeriod.setOnItemSelectedListener(new spinnerPeriodOnItemSelectedListener());
        // Set previous selection to spinner
        DISPLAY_PERIOD_DAY = sharedPreferences.getInt("GraphPeriod", DISPLAY_PERIOD_14DAYS);
        if((DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_7DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_14DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_30DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_60DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_90DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_180DAYS) &&
                (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_1YEAR)) {
            DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS; // DISPLAY_PERIOD_DAY is default value in order to avoid any bugs
        } // return to default
        // For example, a saved 30 maps to spinner position 2.
        spinnerGraphPeriod.setSelection(displayPeriodToSpinnerOrder.get(DISPLAY_PERIOD_DAY));

        // Setting Rich Info Switch
        SwitchMaterial switchRichInfo = thisView.findViewById(R.id.switchRichInfo);
        // The listener is attached before setChecked. Because CompoundButton fires its listener
        // only when the state actually changes, restoring true saves the preference and redraws,
        // while restoring false does nothing.
        switchRichInfo.setOnCheckedChangeListener(new richInfoSwitchOnCheckedChangeListener());
        // Set previous selection
        RICH_INFO = sharedPreferences.getBoolean("RichInfo", false);
        switchRichInfo.setChecked(RICH_INFO);

        // Setting MN_SAME_LINE Switch
        SwitchMaterial switchMnSameLine = thisView.findViewById(R.id.switchMnSameLine);
        switchMnSameLine.setOnCheckedChangeListener(new mnSameLineSwitchOnCheckedChangeListener());
        // Set previous selection
        MN_SAME_LINE = sharedPreferences.getBoolean("MnSameLine", false);
        switchMnSameLine.setChecked(MN_SAME_LINE);

        // Setting Diet Guide Switch
        SwitchMaterial switchDietGuide = thisView.findViewById(R.id.switchDietGuide);
        switchDietGuide.setOnCheckedChangeListener(new dietGuideSwitchOnCheckedChangeListener());
        // Set previous selection
        DIET_GUIDE = sharedPreferences.getBoolean("DietGuide", false);
        switchDietGuide.setChecked(DIET_GUIDE);

        // Hide Rich Info Switch, if X Labels of Graph is Too long
        if((DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) ||
                (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS) && !MN_SAME_LINE) {
            switchRichInfo.setVisibility(View.VISIBLE);
        } else { switchRichInfo.setVisibility(View.INVISIBLE); }

        // Setting Previous Button
        Button button_previous = thisView.findViewById(R.id.buttonPrevious);
        // Previous and next each move the window by half the period, and today resets it; the
        // handlers are below.
        button_previous.setOnClickListener(new previousOnClickListener());

        // Setting Next Button
        Button button_next = thisView.findViewById(R.id.buttonNext);
        button_next.setOnClickListener(new nextOnClickListener());

        // Setting Today Button
        Button button_today = thisView.findViewById(R.id.buttonToday);
        button_today.setOnClickListener(new todayOnClickListener());
        // The touch listener only swaps the button's pressed and unpressed drawables. It returns
        // false, so the click listener still runs.
        button_today.setOnTouchListener(new todayOnTouchListener());

        // Setting background color
        View drawer_layout = thisActivity.findViewById(R.id.drawer_layout);
        View toolbar = thisActivity.findViewById(R.id.toolbar);

        // Get current user
        Cursor cursor_forMain = databaseCenter.queryDatabase_CurrentUserDatabase();
        long user;
        if(cursor_forMain.moveToFirst()) {
            int user_index = cursor_forMain.getColumnIndexOrThrow("user");
            user = cursor_forMain.getLong(user_index);
        } else {
            user = 0;
        } // if there is no data, set default value
        cursor_forMain.close();

        // get background color
        cursor_forMain = databaseCenter.queryDatabase_SettingDatabase(user);
        int background_color;
        if(cursor_forMain.moveToFirst()) {
            int color_index = cursor_forMain.getColumnIndexOrThrow("background_color");
            background_color = cursor_forMain.getInt(color_index);
        } else {
            background_color = 0;
        } // if there is no data, set default value
        cursor_forMain.close();

        // Java matches the case labels first whatever their position, so the default branch placed
        // at the top handles 0 and any value that has no case. Each branch sets the status bar,
        // toolbar, drawer and Today button to one palette.
        switch (background_color) {
            default: // default (also for values without a color option)
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    // setStatusBarColor takes effect only when the window draws the system bar
                    // backgrounds, which is why this flag is added first in every branch.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FF303F9F")); // Dark Indigo 700
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#FF3F51B5")); // Indigo 500
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_SKY_BLUE: // SkyBlue
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FF2196F3")); // SkyBlue 500
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#FF64B5F6")); // SkyBlue 300
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#FFBBDEFB")); // SkyBlue 100
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_GREEN: // MediumSeaGreen
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FF4CAF50")); // Green 500
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#FF81C784")); // Green 300
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#FFC8E6C9")); // Green 100
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_green_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_YELLOW: // Goldenrod
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#FFFFC107")); // Yellow 500
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#FFFFD54F")); // Yellow 300
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#FFFFECB3")); // Yellow 100
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_ORANGE: // Orange
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#ff5722")); // DeepOrange 500
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#ff8a65")); // DeepOrange 300
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#ffccbc")); // DeepOrange 100
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_PINK: // Pink
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                // Changing status bar color
                {
                    Window window = thisActivity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.parseColor("#ec407a")); // Pink 400
                }
                // change color of toolbar
                Objects.requireNonNull(toolbar).setBackgroundColor(Color.parseColor("#f48fb1")); // Pink 200
                // change color of drawer
                Objects.requireNonNull(drawer_layout).setBackgroundColor(Color.parseColor("#fce4ec")); // Pink 50
                // drawable is not same as default display
                button_today.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed,
                                thisActivity.getTheme()));
                break;
        }

        return thisView;
    }

    /**
     * Passes the URI to the host activity when one is attached; otherwise the call is ignored.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment can only be attached to an activity that implements
        // OnFragmentInteractionListener; any other host makes attachment fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    // Listener defined in this class
    private class spinnerTypeOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Spinner positions 0 to 3 become measure ids 1 to 4. The id is saved and then redrawn
         * with STAY, so the window keeps its current dates. This also runs for the initial
         * selection after layout.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
            // If this listener is never called, check !Listener OnItemSelectedListener implements!
            SharedPreferences.Editor editor = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            editor.putInt("GraphType", position + 1);
            editor.apply();

            // Set after the preference write, but before the redraw and before any later listener
            // reads it.
            GRAPH_SELECTION = position + 1;

            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            // The id is passed straight through. makeAndDisplayGraph draws any id it does not know
            // as weight.
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do Nothing
        }
    }

    private class spinnerPeriodOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        /**
         * Converts the position to days, saves it, updates the rich info switch's visibility, and
         * redraws the current measure without moving the window. The new period also changes the
         * step that previous and next use.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int position, long id) {
            // If this listener is never called, check !Listener OnItemSelectedListener implements!
            SharedPreferences.Editor editor = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            SwitchMaterial switchRichInfo = thisView.findViewById(R.id.switchRichInfo);

            // Looks up the day count; positions 0 to 6 are the only keys, and any other position
            // would give null and fail on unboxing.
            DISPLAY_PERIOD_DAY = spinnerOrderToDisplayPeriod.get(position);
            editor.putInt("GraphPeriod", DISPLAY_PERIOD_DAY);
            editor.apply();

            // Hide Rich Info Switch, if X Labels of Graph is Too long
            if((DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) ||
                    (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS)) {
                switchRichInfo.setVisibility(View.VISIBLE);
            } else { switchRichInfo.setVisibility(View.INVISIBLE); }

            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            // Each known id is passed unchanged and any other falls back to weight. The same
            // switch is repeated in every listener below.
            switch (GRAPH_SELECTION) { // GRAPH_SELECTION has already restored by previous selection
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
            } // OK, not design
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do Nothing
        }
    }

    private class richInfoSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Saves the flag and redraws in place. Value labels appear only if isDrawValue also
         * passes, and stamp lines under the dates only if isDrawStamp passes.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // If this listener is never called, check !Listener OnCheckedChangeListener implements!
            SharedPreferences.Editor editor = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            editor.putBoolean("RichInfo", isChecked);
            editor.apply();

            RICH_INFO = isChecked;
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
            }
        }
    }

    private class mnSameLineSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Merging morning and night into one line happens in createLineChartData, and isDrawValue
         * turns off value labels for a merged 14-day view. A redraw is therefore enough to apply
         * the change.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // If this listener is never called, check !Listener OnCheckedChangeListener implements!
            SharedPreferences.Editor editor = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            editor.putBoolean("MnSameLine", isChecked);
            editor.apply();

            MN_SAME_LINE = isChecked;

            // due to enable and disable rich info
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
            }

        }
    }

    private class dietGuideSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Saves the flag and redraws in place. When the flag is off, the guide series is left out
         * of the chart, but its values are still used for the axis range and label count and in
         * the empty-window check.
         */
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SharedPreferences.Editor editor = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
            editor.putBoolean("DietGuide", isChecked);
            editor.apply();

            DIET_GUIDE = isChecked;
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_WEIGHT);
                    break;
            }
        }
    }

    private class previousOnClickListener implements View.OnClickListener {

        /**
         * Moves the window back by half the period, for example 7 days for a 14-day window. There
         * is no earliest limit; an empty result only undoes the step inside makeAndDisplayGraph.
         */
        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION_WEIGHT);
                    break;
            } // OK, not design
        }
    }

    private class nextOnClickListener implements View.OnClickListener {

        /**
         * Moves the window forward by half the period. makeAndDisplayGraph limits how far forward
         * it can go, as traced there.
         */
        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION_WEIGHT);
                    break;
            } // OK, not design
        }
    }

    private class todayOnClickListener implements View.OnClickListener {

        /**
         * Replaces the window calendar with a fresh one from DataCenter.newCalendarGraph and
         * redraws the selected measure.
         */
        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            switch (GRAPH_SELECTION) {
                case GRAPH_SELECTION_WEIGHT:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION_WEIGHT);
                    break;
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION_BODY_FAT_PERCENTAGE);
                    break;
                case GRAPH_SELECTION_BMI:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION_BMI);
                    break;
                case GRAPH_SELECTION_MUSCLE_MASS:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION_MUSCLE_MASS);
                    break;
                default:
                    makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION_WEIGHT);
                    break;
            } // OK, not design
        }
    }

    /**
     * On every touch it queries the current user and that user's background colour again, then
     * shows the pressed drawable on ACTION_DOWN and the unpressed one on ACTION_UP for that
     * palette.
     */
    private class todayOnTouchListener implements View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // change color of button
            Button button_today = thisActivity.findViewById(R.id.buttonToday);

            DatabaseManager databaseManager = new DatabaseManager(thisActivity);

            // Get current user
            Cursor cursor_forMain = databaseManager.queryDatabase_CurrentUserDatabase();
            // As in onCreateView, an empty current-user table gives user 0, and a missing settings
            // row gives colour 0, which uses the default palette.
            long user;
            if(cursor_forMain.moveToFirst()) {
                int user_index = cursor_forMain.getColumnIndexOrThrow("user");
                user = cursor_forMain.getLong(user_index);
            } else {
                user = 0;
            } // if there is no data, set default value
            cursor_forMain.close();

            // get background color
            cursor_forMain = databaseManager.queryDatabase_SettingDatabase(user);
            int background_color;
            if(cursor_forMain.moveToFirst()) {
                int color_index = cursor_forMain.getColumnIndexOrThrow("background_color");
                background_color = cursor_forMain.getInt(color_index);
            } else {
                background_color = 0;
            } // if there is no data, set default value
            cursor_forMain.close();

            // Only ACTION_DOWN and ACTION_UP change the drawable; every other action, such as a
            // move, leaves the current one.
            int action = event.getAction();

            // Same case layout as in onCreateView: the default at the top covers 0 and any colour
            // value that has no case.
            switch (background_color) {
                default: // default (also for values without a color option)
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_white_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_white_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_SKY_BLUE: // SkyBlue
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_GREEN: // MediumSeaGreen
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_green_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_green_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_YELLOW: // Goldenrod
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_ORANGE: // Orange
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_orange_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                    }
                    break;
                case SettingFragment.COLOR_PINK: // Pink
                    if(action == MotionEvent.ACTION_DOWN) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_pink_pressed, thisActivity.getTheme()));
                    } else if(action == MotionEvent.ACTION_UP) {
                        button_today.setBackground(ResourcesCompat.getDrawable(getResources(),
                                R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the button's own click handling, and
            // with it todayOnClickListener, still runs.
            return false;
        }
    }

    /**
     * Reverses the array in place by swapping pairs from both ends. With 14 entries it swaps 0
     * with 13 through 6 with 7; with an odd length the middle entry stays put.
     */
    private void reverseOrderDate(Date[] dates) {
        int length = dates.length;
        Date date;

        for(int i = 0; i < length / 2; ++i) {
            date = dates[i];
            dates[i] = dates[length - 1 - i];
            dates[length - 1 - i] = date;
        }
    } // reverse order to convenient display

    /**
     * Swaps each value together with its flag, so a value stays paired with its
     * entered/not-entered state. exists must be at least as long as values.
     */
    private void reverseOrder(double[] values, boolean[] exists) {
        int length = values.length;
        double value;
        boolean exist;

        for(int i = 0; i < length / 2; ++i) {
            value = values[i];
            values[i] = values[length - 1 - i];
            values[length - 1 - i] = value;

            exist = exists[i];
            exists[i] = exists[length - 1 - i];
            exists[length - 1 - i] = exist;
        }
    } // reverse order to convenient display

    /**
     * Inner, not static, because it uses the enclosing fragment's resources, isDrawStamp and
     * static settings. It keeps a reference to the date array, which createLineChartData has
     * already reversed to oldest-first, and builds a label for each x value the chart asks about.
     */
    public class XAxisValueFormatter extends ValueFormatter {

        Date[] mDateValues;

        public XAxisValueFormatter(Date[] dateValues) {
            super();
            mDateValues = dateValues;
        }

        @Override
        public String getFormattedValue(float index) {
            super.getFormattedValue(index);
            // The newline in the pattern always splits the date into two lines, month then day.
            // Any stamp text is added as lines three and four.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/\ndd", Locale.getDefault());
            // The cast truncates toward zero, so an axis value of 2.7 is labelled as slot 2.
            int position = (int) index;

            // if index is out of range, label the day after the last element
            if(position < 0) { return ""; }
            else if((position >= DISPLAY_PERIOD_DAY) || (position >= mDateValues.length)) {
                // Beyond the last slot the label is extrapolated: the last date plus the gap
                // between the last two, which is one day for consecutive days. This needs
                // DISPLAY_PERIOD_DAY of at least 2, which every period meets, and both of those
                // dates to be non-null.
                Date dateValue1 = mDateValues[DISPLAY_PERIOD_DAY - 1];
                Date dateValue2 = mDateValues[DISPLAY_PERIOD_DAY - 2];
                Date extraLastDate = new Date(dateValue1.getTime() + (dateValue1.getTime() - dateValue2.getTime()));
                StringBuilder extraLastData = new StringBuilder(dateFormat.format(extraLastDate));

                // return additional text of rich info
                if(isDrawStamp()) {
                    // Gives a year/month/day string without leading zeros, the same shape as the
                    // keys built in makeAndDisplayGraph, so the query finds the row saved for that
                    // day.
                    SimpleDateFormat dateFormat_forCheck = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
                    // The stamp lookup uses the last real date in the array, not the extrapolated
                    // date shown in this label.
                    String date = dateFormat_forCheck.format(mDateValues[DISPLAY_PERIOD_DAY - 1]);

                    DatabaseManager databaseCenter = new DatabaseManager(thisActivity);
                    Cursor cursor_forXAxis = databaseCenter.queryDatabase(currentUser, date);
                    Resources resources = getResources();
                    // With no row for that day no newline is added, so the label stays two lines.
                    if(cursor_forXAxis.moveToFirst()) {
                        // Can be changed by design
                        extraLastData.append("\n");

                        // get stamp data
                        int index_forXAxis;
                        // A stamp counts only when its column holds exactly 1. The O and X marks
                        // share line three, and the triangle and star share line four after the
                        // second newline.
                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_O");
                        int result_O = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_O == 1) {
                            extraLastData.append(resources.getString(R.string.check_box_O));
                        }

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_X");
                        int result_x = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_x == 1) {
                            extraLastData.append(resources.getString(R.string.check_box_X));
                        }

                        // Can be changed by design
                        extraLastData.append("\n");

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_triangle");
                        int result_triangle = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_triangle == 1) {
                            extraLastData.append(resources.getString(R.string.check_box_triangle));
                        }

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_star");
                        int result_star = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_star == 1) {
                            extraLastData.append(resources.getString(R.string.check_box_star));
                        }
                    }
                    // Closed whether or not a row was found. Because the chart calls this
                    // formatter for every label on every redraw, each stamped label costs one
                    // database query.
                    cursor_forXAxis.close();
                }

                return extraLastData.toString();
            }
            else {
                // A date that String2date could not parse is stored as null; its label is the raw
                // axis value as text, for example "3.0".
                if(mDateValues[position] == null) { return String.valueOf(index); }

                StringBuilder originalData = new StringBuilder(dateFormat.format(mDateValues[position]));

                // return additional text of rich info
                if(isDrawStamp()) {
                    // Same lookup as in the extrapolated branch, this time for the slot's own
                    // date.
                    SimpleDateFormat dateFormat_forCheck = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
                    String date = dateFormat_forCheck.format(mDateValues[position]);

                    DatabaseManager databaseCenter = new DatabaseManager(thisActivity);
                    Cursor cursor_forXAxis = databaseCenter.queryDatabase(currentUser, date);
                    Resources resources = getResources();
                    if(cursor_forXAxis.moveToFirst()) {
                        // Can be changed by design
                        originalData.append("\n");

                        // get stamp data
                        int index_forXAxis;
                        // Same layout as above: O and X on the third line and triangle and star on
                        // the fourth, each shown only when its column equals 1.
                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_O");
                        int result_O = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_O == 1) {
                            originalData.append(resources.getString(R.string.check_box_O));
                        }

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_X");
                        int result_x = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_x == 1) {
                            originalData.append(resources.getString(R.string.check_box_X));
                        }

                        // Can be changed by design
                        originalData.append("\n");

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_triangle");
                        int result_triangle = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_triangle == 1) {
                            originalData.append(resources.getString(R.string.check_box_triangle));
                        }

                        index_forXAxis = cursor_forXAxis.getColumnIndexOrThrow("stamp_star");
                        int result_star = cursor_forXAxis.getInt(index_forXAxis);
                        if(result_star == 1) {
                            originalData.append(resources.getString(R.string.check_box_star));
                        }
                    }
                    // The cursor is released on both the found and not-found paths.
                    cursor_forXAxis.close();
                }

                return originalData.toString();
            }
        }
    }

    /**
     * Replaces the library's single-line label drawing so that labels from XAxisValueFormatter can
     * span up to four lines. displayGraph installs it on every draw.
     */
    public static class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // String.split drops trailing empty parts. "MM/\ndd\n\n", with no stamps, gives 2
            // parts; "MM/\ndd\nO\n" gives 3; a triangle or star gives 4. With more than four
            // parts, only the first would be drawn.
            String[] lines = formattedLabel.split("\n");

            // 1行目（日付）をいつものように描画
            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);

            // Each further line is drawn one text height lower than the one before. The 30-pixel
            // extra bottom offset set in displayGraph when stamps are on leaves room for them.
            if (lines.length == 2) {
                Utils.drawXAxisValue(c, lines[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
            } else if (lines.length == 3) {
                Utils.drawXAxisValue(c, lines[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[2], x, y + mAxisLabelPaint.getTextSize() * 2, mAxisLabelPaint, anchor, angleDegrees);
            } else if (lines.length == 4) {
                Utils.drawXAxisValue(c, lines[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[2], x, y + mAxisLabelPaint.getTextSize() * 2, mAxisLabelPaint, anchor, angleDegrees);
                Utils.drawXAxisValue(c, lines[3], x, y + mAxisLabelPaint.getTextSize() * 3, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
        // This method is called when drawing labels of x-axis
    }

    /**
     * Because && binds tighter than ||, value labels need RICH_INFO and either a 7-day period, or
     * a 14-day period with morning and night on separate lines.
     */
    private boolean isDrawValue() {
        return  (RICH_INFO && ((DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) ||
                (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS) && !MN_SAME_LINE));
    }

    /**
     * Stamp lines need RICH_INFO and a 7- or 14-day period; unlike isDrawValue, MN_SAME_LINE does
     * not matter here.
     */
    private boolean isDrawStamp() {
        return (RICH_INFO && ((DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) ||
                (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS)));
    }

    /**
     * Finds the first and last slots where any of the four series has data, and returns one less
     * than the span as the x label count, capped at 13. All four arrays must have at least
     * isMorningInputted.length entries. The span is the same whichever order the arrays are in.
     */
    private int getXScaleCounterNew(int length, boolean[] isMorningInputted, boolean[] isNightInputted,
                                    boolean[] targetData, boolean[] dietGuideData) {
        int firstElementNumber = 0;
        int lastElementNumber = isMorningInputted.length - 1;

        // Moves forward past slots where no series has data. It stops once the index reaches
        // length, so an all-empty window leaves it at length.
        while (!isMorningInputted[firstElementNumber] && !isNightInputted[firstElementNumber] && !targetData[firstElementNumber] && !dietGuideData[firstElementNumber]) {
            firstElementNumber++;
            if(firstElementNumber >= length) { break; }
        }
        // Moves backward the same way and stops at 0. In an all-empty window of 14 slots, scope
        // becomes 0 - 14 + 1 = -13.
        while (!isMorningInputted[lastElementNumber] && !isNightInputted[lastElementNumber] && !targetData[lastElementNumber] && !dietGuideData[lastElementNumber]) {
            lastElementNumber--;
            if(lastElementNumber <= 0) { break; }
        }

        // For example, data only in slots 2 to 9 gives scope 8 and 7 labels. A 30-day window with
        // data in slots 0 to 29 gives scope 30, which is over 14, so the count stays 13.
        int scope = lastElementNumber - firstElementNumber + 1;
        int scaleCount = 13;
        if(scope <= DISPLAY_PERIOD_14DAYS) {
            scaleCount = scope - 1;
        }

        return scaleCount;
    }

    // Handler class for graph display
    private class GraphManager {
        public GraphManager() {}

        /**
         * Configures the chart found through DataCenter, sets the x label count and y scale from
         * the raw arrays, and then installs the data built by createLineChartData. That step
         * reverses the caller's arrays in place, so they are oldest-first once this returns.
         */
        public void displayGraph(String typeGraph,
                                 int length,
                                 Date[] dateValues, boolean[] isMorningInputted, double[] morningData, boolean[] isNightInputted, double[] nightData,
                                 boolean[] targetWeightInputted, double[] targetData,
                                 boolean[] dietGuideInputted, double[] dietGuideData) {

            // Setting View
            DataCenter dataCenter = new DataCenter();
            // The view registered by onCreateView; a draw before that registration would have no
            // chart to find.
            View view = dataCenter.getGraphView();
            LineChart lineChart = view.findViewById(R.id.chartArea);
            lineChart.getAxisRight().setEnabled(false);
            lineChart.getAxisLeft().setEnabled(true);
            lineChart.setDrawGridBackground(true);
            // Touch is off, so the chart ignores gestures; the window moves only through the
            // buttons.
            lineChart.setTouchEnabled(false);
            lineChart.setPinchZoom(false);
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setScaleEnabled(true);
            lineChart.getLegend().setEnabled(true);
            lineChart.getDescription().setText("");

            // Setting X Axis
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawLabels(true); // OK
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true); // OK, Vertical (Y) Grid
            // Counted before createLineChartData reverses the arrays, which does not matter
            // because only the span of filled slots is measured.
            xAxis.setLabelCount(getXScaleCounterNew(length, isMorningInputted, isNightInputted, targetWeightInputted, dietGuideInputted)); // OK

            // Setting Y Axis
            double min = calculateMin(length, isMorningInputted, morningData, isNightInputted, nightData, targetWeightInputted, targetData, dietGuideInputted, dietGuideData);
            double max = calculateMax(length, isMorningInputted, morningData, isNightInputted, nightData, targetWeightInputted, targetData, dietGuideInputted, dietGuideData);
            // Sets how many y labels the left axis shows, using the step search in
            // getYScaleCounter.
            int scaleCount = getYScaleCounter(min, max);
            YAxis Y_axis = lineChart.getAxisLeft();
            Y_axis.setLabelCount(scaleCount);

            // Multi-line labels on X axis
            lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));

            // Add additional margin if rich info is useful
            if(isDrawStamp()) {
                // The 30-pixel extra bottom margin leaves room for two stamp lines under the date;
                // otherwise 10 pixels are enough.
                lineChart.setExtraBottomOffset((float) 30);
            } else {
                lineChart.setExtraBottomOffset((float) 10);
            }

            // Set
            LineData data = createLineChartData(typeGraph, xAxis, dateValues, isMorningInputted, morningData, isNightInputted, nightData, targetWeightInputted, targetData,
                    dietGuideInputted, dietGuideData);
            // invalidate makes the chart redraw with the new data and axis settings right away.
            lineChart.setData(data);
            lineChart.invalidate();
        }

        /**
         * Builds the target, optional diet guide, morning and optional night series from per-day
         * arrays that are all the same length. x is the slot index after reversal, so x 0 is the
         * oldest day.
         */
        private LineData createLineChartData(String typeGraph,
                                             XAxis xAxis,
                                             Date[] dateValues, boolean[] isMorningInputted, double[] morningData, boolean[] isNightInputted, double[] nightData,
                                             boolean[] targetWeightInputted, double[] targetData,
                                             boolean[] dietGuideInputted, double[] dietGuideData) {
            // Setting Lists
            List<ILineDataSet> iLineDataSets = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> morningDataEntry = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> nightDataEntry = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> targetDataEntry = new ArrayList<>();
            List<com.github.mikephil.charting.data.Entry> dietGuideDataEntry = new ArrayList<>();

            // Get display size
            Point point;
            // From Android R on, DataCenter.getDisplaySizeInR is used; older versions use
            // getDisplaySize. Only point.x, the width, is used below, to scale the value text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                point = DataCenter.getDisplaySizeInR(thisActivity);
            } else {
                point = DataCenter.getDisplaySize(thisActivity);
            } // horizontal is x, vertical is y

            // Oldest date first
            reverseOrderDate(dateValues);
            // Reverses the caller's arrays in place. This must run before the formatter is created
            // and before any entries are added, so that index, date and x position match.
            reverseOrder(morningData, isMorningInputted);
            reverseOrder(nightData, isNightInputted);
            reverseOrder(targetData, targetWeightInputted);
            reverseOrder(dietGuideData, dietGuideInputted);

            // Setting X value formatter
            xAxis.setValueFormatter(new XAxisValueFormatter(dateValues));

            // Add data
            for (int i = 0; i < isMorningInputted.length; ++i) {
                // When morning and night share one line, the night value goes at i + 0.5 right
                // after the same day's morning value: day 3 morning at x 3, night at x 3.5. The
                // ascending loop keeps the entries in increasing x order, as LineDataSet expects.
                if(isMorningInputted[i]) { morningDataEntry.add(new com.github.mikephil.charting.data.Entry(i, (float)morningData[i])); }
                if(MN_SAME_LINE && isNightInputted[i]) { morningDataEntry.add(new com.github.mikephil.charting.data.Entry((float) i + 0.5f, (float) nightData[i])); }
            }

            // A separate night series is built only when the two are not merged; otherwise the
            // night values are already in morningDataEntry.
            if(!MN_SAME_LINE) {
                for (int i = 0; i < isNightInputted.length; ++i) {
                    if (isNightInputted[i]) {
                        nightDataEntry.add(new com.github.mikephil.charting.data.Entry(i, (float) nightData[i]));
                    }
                }
            }

            // The target series is always added, even if its entry list is empty.
            for (int i = 0; i < targetWeightInputted.length; ++i) {
                if(targetWeightInputted[i]) { targetDataEntry.add(new com.github.mikephil.charting.data.Entry(i, (float)targetData[i])); }
            }

            if(DIET_GUIDE) {
                for(int i = 0; i < dietGuideInputted.length; ++i) {
                    if(dietGuideInputted[i]) { dietGuideDataEntry.add(new com.github.mikephil.charting.data.Entry(i, (float)dietGuideData[i])); }
                }
            }

            // The target and guide series never show value labels, whatever the rich info setting.
            LineDataSet lineDataSetAddTarget = new LineDataSet(targetDataEntry, getString(R.string.graph_target));
            lineDataSetAddTarget.setColor(Color.rgb(180, 0, 180));
            lineDataSetAddTarget.setCircleColor(Color.rgb(180, 0, 180));
            lineDataSetAddTarget.setLineWidth(2);
            lineDataSetAddTarget.setDrawValues(false);
            iLineDataSets.add(lineDataSetAddTarget);

            // Add diet guide graph
            if(DIET_GUIDE) {
                LineDataSet lineDataSetDietGuide = new LineDataSet(dietGuideDataEntry, getString(R.string.graph_diet_guide));
                lineDataSetDietGuide.setColor(Color.rgb(90, 0, 90));
                lineDataSetDietGuide.setCircleColor(Color.rgb(90, 0, 90));
                lineDataSetDietGuide.setLineWidth(2);
                lineDataSetDietGuide.setDrawValues(false);
                iLineDataSets.add(lineDataSetDietGuide);
            }

            // Add morning data and night data
            LineDataSet lineDataSetAddMorning;
            // A merged line is named after the measure, such as the weight string; otherwise it is
            // named as the morning series.
            if(MN_SAME_LINE) { lineDataSetAddMorning = new LineDataSet(morningDataEntry, typeGraph); }
            else { lineDataSetAddMorning = new LineDataSet(morningDataEntry, getString(R.string.graph_legend_morning)); }
            lineDataSetAddMorning.setColor(Color.rgb(255, 166, 0));
            lineDataSetAddMorning.setCircleColor(Color.rgb(255, 166, 0));
            lineDataSetAddMorning.setLineWidth(2);
            if(isDrawValue()) {
                lineDataSetAddMorning.setDrawValues(true);

                // Text size grows with screen width: a 1080-pixel-wide display gives 1080 / 120 =
                // 9.
                lineDataSetAddMorning.setValueTextSize(point.x / (float)120); // Can be changed by designing

                lineDataSetAddMorning.setValueTextColor(Color.rgb(255, 166, 0));
                lineDataSetAddMorning.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        super.getFormattedValue(value);

                        // The static selection is read when each label is formatted: weight shows
                        // two decimals and every other measure one.
                        if(GRAPH_SELECTION == GRAPH_SELECTION_WEIGHT) {
                            return String.format(Locale.getDefault(), "%.2f", value);
                        } else {
                            return String.format(Locale.getDefault(), "%.1f", value);
                        }
                    }
                });
            } else { lineDataSetAddMorning.setDrawValues(false); }
            iLineDataSets.add(lineDataSetAddMorning);

            if(!MN_SAME_LINE) {
                LineDataSet lineDataSetAddNight = new LineDataSet(nightDataEntry, getString(R.string.graph_legend_night));
                lineDataSetAddNight.setColor(Color.rgb(0, 128, 255));
                lineDataSetAddNight.setCircleColor(Color.rgb(0, 128, 255));
                lineDataSetAddNight.setLineWidth(2);
                if(isDrawValue()) {
                    lineDataSetAddNight.setDrawValues(true);

                    lineDataSetAddNight.setValueTextSize(point.x / (float)120); // Can be changed by designing

                    lineDataSetAddNight.setValueTextColor(Color.rgb(0, 128, 255));
                    // Same formatter as the morning series, with the same two or one decimal rule.
                    lineDataSetAddNight.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);

                            if(GRAPH_SELECTION == GRAPH_SELECTION_WEIGHT) {
                                return String.format(Locale.getDefault(), "%.2f", value);
                            } else {
                                return String.format(Locale.getDefault(), "%.1f", value);
                            }
                        }
                    });
                } else { lineDataSetAddNight.setDrawValues(false); }
                iLineDataSets.add(lineDataSetAddNight);
            }


            // Series are added in the order target, diet guide, morning, night, and the legend
            // lists them in that order.
            return new LineData(iLineDataSets);
        }

        /**
         * Starts at 10000 and lowers it with each entered value in the first length slots. With
         * nothing entered it returns 10000 while calculateMax returns 0.
         */
        private double calculateMin(int length,
                                    boolean[] isMorningInputted, double[] morningData, boolean[] isNightInputted, double[] nightData,
                                    boolean[] targetInputted, double[] targetData,
                                    boolean[] dietGuideInputted, double[] dietGuideData) {
            double min = 10000;
            for(int i = 0; i < length; ++i) {
                if(isMorningInputted[i]) { min = Math.min(min, morningData[i]); }
                if(isNightInputted[i]) { min = Math.min(min, nightData[i]); }
                if(targetInputted[i]) { min = Math.min(min, targetData[i]); }
                if(dietGuideInputted[i]) { min = Math.min(min, dietGuideData[i]); }
            }
            return min;
        }

        /**
         * Starts at 0, so the result is never below 0 and stays 0 when nothing is entered.
         */
        private double calculateMax(int length,
                                    boolean[] isMorningInputted, double[] morningData, boolean[] isNightInputted, double[] nightData,
                                    boolean[] targetInputted, double[] targetData,
                                    boolean[] dietGuideInputted, double[] dietGuideData) {
            double max = 0;
            for(int i = 0; i < length; ++i) {
                if(isMorningInputted[i]) { max = Math.max(max, morningData[i]); }
                if(isNightInputted[i]) { max = Math.max(max, nightData[i]); }
                if(targetInputted[i]) { max = Math.max(max, targetData[i]); }
                if(dietGuideInputted[i]) { max = Math.max(max, dietGuideData[i]); }
            }
            return max;
        }

        /**
         * Tries the steps from smallest to largest and uses the first whose tick count lands
         * between 5 and 15, falling back to 10. For min 60.3 and max 63.8 the span is 64 - 60 = 4:
         * 0.1 gives 40, 0.2 gives 20, 0.5 gives 8, so the result is 8.
         */
        private int getYScaleCounter(double min, double max) {
            // get scale counter
            double scale = Math.ceil(max) - Math.floor(min); // scale have to be int
            int counter = 10;

            List<Double> scaleList = Arrays.asList(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0);
            for(double eachScale : scaleList) {
                double each_temporaryCounter = scale / eachScale;
                if((5 <= each_temporaryCounter) && (each_temporaryCounter <= 15)) {
                    // The cast truncates any fraction; for whole spans and these steps a fitting
                    // count is already whole in most cases, for example 3 / 0.2 = 15.
                    counter = (int)each_temporaryCounter;
                    break;
                }
            }

            return counter;
        }
    }

    // Handler class to make and display graph
    private class MakeAndDisplayGraph {

        public MakeAndDisplayGraph() {}

        /**
         * Parses the unpadded year/month/day strings built below with a fixed Japanese locale. A
         * string that fails to parse gives null and a toast; the formatter then shows that slot's
         * axis value instead of a date.
         */
        private Date String2date(String dateString) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            Date date;

            try {
                date = dateFormat.parse(dateString);
            } catch (ParseException e) {
                date = null;
                Resources resources = getResources();
                Toast.makeText(thisActivity, resources.getString(R.string.graph_message_input_correct_date), Toast.LENGTH_SHORT).show();
            } // must write try catch to avoid error

            return date;
        }

        /**
         * Moves the shared window calendar according to action, collects DISPLAY_PERIOD_DAY days
         * for the chosen measure going back from the calendar's date, and draws them. If nothing
         * was found in the new window it shows a toast and undoes the move, though the empty
         * window has already been drawn.
         */
        public void makeAndDisplayGraph(CalendarAction action, int graphSelection) {
            Resources resources = getResources();

            DatabaseManager databaseCenter = new DatabaseManager(thisActivity);

            DataCenter dataCenter = new DataCenter();
            // The calendar object returned by DataCenter is moved in place with add, so the new
            // position is kept for the next call.
            Calendar calendarGraph = dataCenter.getCalendarGraph();
            Calendar calendarToday = Calendar.getInstance();

            switch (action) {
                case NEXT:
                    // Half the period in whole days: 7 days move 3, 14 days move 7, and 365 days
                    // move 182.
                    calendarGraph.add(Calendar.DATE, DISPLAY_PERIOD_DAY / 2);
                    // Compares in milliseconds against now plus the same half period. If the moved
                    // calendar reaches or passes that point, it is replaced by a fresh one from
                    // newCalendarGraph, moved forward by the same half period, and a toast says
                    // the latest data is shown.
                    Calendar calendarGraph_forCheck = (Calendar)calendarToday.clone();
                    calendarGraph_forCheck.add(Calendar.DATE, DISPLAY_PERIOD_DAY / 2);
                    if(calendarGraph_forCheck.getTime().getTime() <= calendarGraph.getTime().getTime()) {
                        dataCenter.newCalendarGraph();
                        calendarGraph = dataCenter.getCalendarGraph();
                        calendarGraph.add(Calendar.DATE, DISPLAY_PERIOD_DAY / 2);
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_display_latest_data), Toast.LENGTH_SHORT).show();
                    } // to match today with center
                    break;
                case PREVIOUS:
                    // Moves back with no lower limit; only an empty result below undoes it.
                    calendarGraph.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                    break;
                case TODAY:
                    // The local reference must be replaced here, because newCalendarGraph returns
                    // a new calendar rather than resetting the old one.
                    calendarGraph = dataCenter.newCalendarGraph();
                    break;
                case STAY:
                    break; // do nothing
                default:
                    break; // OK, not design
            }

            Date[] dateValues;
            double[] morningData;
            double[] nightData;
            double[] targetData;
            double[] dietGuideData;
            boolean[] isMorningInputted;
            boolean[] isNightInputted;
            boolean[] isTargetInputted;
            boolean[] isDietGuideInputted;
            String typeGraph;

            // The guide start date is worked out once per draw and reused for every day in the
            // window.
            DietGuide dietGuide = new DietGuide();
            DietGuide.StartDate startDate = dietGuide.adjustStartDate();

            // Any id without a case of its own falls through to default, which shares the weight
            // branch. The other branches reuse the variables declared here, because a switch body
            // is one scope.
            switch (graphSelection) {
                case GRAPH_SELECTION_WEIGHT: /* initializing */
                default: // unknown selection is shown as weight
                    // All arrays start empty, with dates null, values 0 and flags false, so a day
                    // with no row stays "not entered".
                    dateValues = new Date[DISPLAY_PERIOD_DAY];
                    String dateString;
                    Calendar temporaryCalendar;

                    morningData = new double[DISPLAY_PERIOD_DAY];
                    nightData = new double[DISPLAY_PERIOD_DAY];
                    targetData = new double[DISPLAY_PERIOD_DAY];
                    dietGuideData = new double[DISPLAY_PERIOD_DAY];
                    isMorningInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isNightInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isTargetInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isDietGuideInputted = new boolean[DISPLAY_PERIOD_DAY];
                    typeGraph = resources.getString(R.string.graph_weight);

                    // Calendar.MONTH is zero-based, so 1 is added to give the human month number
                    // used in the date key.
                    int year = calendarGraph.get(Calendar.YEAR);
                    int month = calendarGraph.get(Calendar.MONTH) + 1;
                    int day = calendarGraph.get(Calendar.DATE);
                    // A clone is stepped back through the window so that calendarGraph itself
                    // stays on the window's newest day.
                    temporaryCalendar = (Calendar)calendarGraph.clone();
                    boolean isAnyThingInputted = false;

                    // Slot i holds the day i days before the calendar date, so slot 0 is the
                    // newest day. createLineChartData later reverses this order.
                    for(int i = 0; i < DISPLAY_PERIOD_DAY; ++i) {
                        // The key has no leading zeros, the same shape String2date parses and the
                        // formatter queries with.
                        dateString = year + "/" + month + "/" + day;

                        // A guide value of 0 means no guide for that day. Any non-zero guide value
                        // marks the window as having data, even if the user entered nothing.
                        dietGuideData[i] = dietGuide.getDietGuide(dateString, startDate).getWeight();
                        if(dietGuideData[i] != 0) { isDietGuideInputted[i] = true; isAnyThingInputted = true; }
                        else { isDietGuideInputted[i] = false; }

                        // One query per day, so a 365-day window runs 365 queries on each redraw.
                        Cursor cursor = databaseCenter.queryDatabase(currentUser, dateString);

                        dateValues[i] = String2date(dateString);

                        double temporaryDoubleMorning;
                        int index;
                        // Every row for the date is read in turn and overwrites the slot, so if
                        // several rows exist, the last one wins.
                        if(cursor.moveToFirst()) {
                            do {
                                index = cursor.getColumnIndexOrThrow("actual_weight");
                                temporaryDoubleMorning = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("actual_weight_night");
                                double temporaryDoubleNight = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("target_weight");
                                double temporaryDoubleTarget = cursor.getDouble(index);

                                // operate queried data, 0 means not inputted
                                morningData[i] = temporaryDoubleMorning;
                                // A stored 0 means not entered; any other value, negative ones
                                // included, counts as entered.
                                if(temporaryDoubleMorning != 0) { isMorningInputted[i] = true; isAnyThingInputted = true; }
                                else { isMorningInputted[i] = false; }

                                nightData[i] = temporaryDoubleNight;
                                if(temporaryDoubleNight != 0) { isNightInputted[i] = true; isAnyThingInputted = true; }
                                else { isNightInputted[i] = false; }

                                targetData[i] = temporaryDoubleTarget;
                                if(temporaryDoubleTarget != 0) { isTargetInputted[i] = true; isAnyThingInputted = true;}
                                else { isTargetInputted[i] = false; }
                            } while(cursor.moveToNext());
                        }

                        cursor.close();

                        // Steps one day back; Calendar carries across month and year ends, and the
                        // key for the next slot is rebuilt from it.
                        temporaryCalendar.add(Calendar.DATE, - 1);
                        year = temporaryCalendar.get(Calendar.YEAR);
                        month = temporaryCalendar.get(Calendar.MONTH) + 1;
                        day = temporaryCalendar.get(Calendar.DATE);
                    }


                    // After the loop, year, month and day hold the day before the oldest slot, so
                    // adding one day gives back the oldest day shown.
                    Calendar temporaryCalendar2 = Calendar.getInstance();
                    temporaryCalendar2.set(Calendar.YEAR, year);
                    temporaryCalendar2.set(Calendar.MONTH, month - 1);
                    temporaryCalendar2.set(Calendar.DATE, day);
                    temporaryCalendar2.add(Calendar.DATE, +1);


                    GraphManager graphManager = new GraphManager();
                    // The graph is drawn even when the window is empty, so the user sees the blank
                    // period before the calendar is moved back.
                    graphManager.displayGraph(typeGraph, DISPLAY_PERIOD_DAY,
                            dateValues, isMorningInputted, morningData,
                            isNightInputted, nightData,
                            isTargetInputted, targetData,
                            isDietGuideInputted, dietGuideData);

                    // Undoes the step from the start of the call, so the next press starts from
                    // the last window that had data. TODAY and STAY made no step and are left as
                    // they are. After a NEXT that was reset, the undo moves back from the reset
                    // position.
                    if(!isAnyThingInputted) {
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT).show();

                        switch (action) {
                            case NEXT:
                                calendarGraph.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                                break;
                            case PREVIOUS:
                                calendarGraph.add(Calendar.DATE, (DISPLAY_PERIOD_DAY / 2));
                                break;
                            case TODAY:
                                break;
                            case STAY:
                                break;
                        }
                    }
                    break;
                // Same steps as the weight branch, reading the body fat percentage columns and the
                // diet guide's body fat value.
                case GRAPH_SELECTION_BODY_FAT_PERCENTAGE:
                    dateValues = new Date[DISPLAY_PERIOD_DAY];

                    morningData = new double[DISPLAY_PERIOD_DAY];
                    nightData = new double[DISPLAY_PERIOD_DAY];
                    targetData = new double[DISPLAY_PERIOD_DAY];
                    dietGuideData = new double[DISPLAY_PERIOD_DAY];
                    isMorningInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isNightInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isTargetInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isDietGuideInputted = new boolean[DISPLAY_PERIOD_DAY];
                    typeGraph = resources.getString(R.string.graph_body_fat_percentage);

                    // The variables declared in the weight case are reused here and are
                    // re-initialised from calendarGraph for this branch.
                    year = calendarGraph.get(Calendar.YEAR);
                    month = calendarGraph.get(Calendar.MONTH) + 1;
                    day = calendarGraph.get(Calendar.DATE);
                    temporaryCalendar = (Calendar)calendarGraph.clone();
                    isAnyThingInputted = false;

                    for(int i = 0; i < DISPLAY_PERIOD_DAY; ++i) {
                        dateString = year + "/" + month + "/" + day;

                        // The guide value comes from getBodyFat; 0 again means no guide for the
                        // day.
                        dietGuideData[i] = dietGuide.getDietGuide(dateString, startDate).getBodyFat();
                        if(dietGuideData[i] != 0) { isDietGuideInputted[i] = true; isAnyThingInputted = true; }
                        else { isDietGuideInputted[i] = false; }

                        Cursor cursor = databaseCenter.queryDatabase(currentUser, dateString);

                        dateValues[i] = String2date(dateString);

                        double temporaryDoubleMorning;
                        int index;
                        if(cursor.moveToFirst()) {
                            do {
                                // The morning, night and target columns for body fat; a 0 in any
                                // of them means not entered, as in the weight branch.
                                index = cursor.getColumnIndexOrThrow("actual_body_fat_percentage");
                                temporaryDoubleMorning = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night");
                                double temporaryDoubleNight = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("target_body_fat_percentage");
                                double temporaryDoubleTarget = cursor.getDouble(index);

                                // operate queried data
                                morningData[i] = temporaryDoubleMorning;
                                if(temporaryDoubleMorning != 0) { isMorningInputted[i] = true; isAnyThingInputted = true; }
                                else { isMorningInputted[i] = false; }

                                nightData[i] = temporaryDoubleNight;
                                if(temporaryDoubleNight != 0) { isNightInputted[i] = true; isAnyThingInputted = true; }
                                else { isNightInputted[i] = false; }

                                targetData[i] = temporaryDoubleTarget;
                                if(temporaryDoubleTarget != 0) { isTargetInputted[i] = true; isAnyThingInputted = true;}
                                else { isTargetInputted[i] = false; }
                            } while(cursor.moveToNext());
                        }

                        cursor.close();

                        temporaryCalendar.add(Calendar.DATE, - 1);
                        year = temporaryCalendar.get(Calendar.YEAR);
                        month = temporaryCalendar.get(Calendar.MONTH) + 1;
                        day = temporaryCalendar.get(Calendar.DATE);
                    }


                    Calendar temporaryCalendar3 = Calendar.getInstance();
                    temporaryCalendar3.set(Calendar.YEAR, year);
                    temporaryCalendar3.set(Calendar.MONTH, month - 1);
                    temporaryCalendar3.set(Calendar.DATE, day);
                    temporaryCalendar3.add(Calendar.DATE, +1);


                    graphManager = new GraphManager();
                    graphManager.displayGraph(typeGraph, DISPLAY_PERIOD_DAY,
                            dateValues, isMorningInputted, morningData,
                            isNightInputted, nightData,
                            isTargetInputted, targetData,
                            isDietGuideInputted, dietGuideData);

                    // Same empty-window handling as for weight: a toast, then the NEXT or PREVIOUS
                    // step is undone.
                    if(!isAnyThingInputted) {
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT).show();

                        switch (action) {
                            case NEXT:
                                calendarGraph.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                                break;
                            case PREVIOUS:
                                calendarGraph.add(Calendar.DATE, (DISPLAY_PERIOD_DAY / 2));
                                break;
                            case TODAY:
                                break;
                            case STAY:
                                break;
                        }
                    }
                    break;
                // Same steps as the weight branch, reading the BMI columns and the diet guide's
                // BMI value.
                case GRAPH_SELECTION_BMI:
                    dateValues = new Date[DISPLAY_PERIOD_DAY];

                    morningData = new double[DISPLAY_PERIOD_DAY];
                    nightData = new double[DISPLAY_PERIOD_DAY];
                    targetData = new double[DISPLAY_PERIOD_DAY];
                    dietGuideData = new double[DISPLAY_PERIOD_DAY];
                    isMorningInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isNightInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isTargetInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isDietGuideInputted = new boolean[DISPLAY_PERIOD_DAY];
                    typeGraph = resources.getString(R.string.graph_BMI);

                    year = calendarGraph.get(Calendar.YEAR);
                    month = calendarGraph.get(Calendar.MONTH) + 1;
                    day = calendarGraph.get(Calendar.DATE);
                    temporaryCalendar = (Calendar)calendarGraph.clone();
                    isAnyThingInputted = false;

                    for(int i = 0; i < DISPLAY_PERIOD_DAY; ++i) {
                        dateString = year + "/" + month + "/" + day;

                        // The guide value comes from getBMI; 0 means no guide for the day.
                        dietGuideData[i] = dietGuide.getDietGuide(dateString, startDate).getBMI();
                        if(dietGuideData[i] != 0) { isDietGuideInputted[i] = true; isAnyThingInputted = true; }
                        else { isDietGuideInputted[i] = false; }

                        Cursor cursor = databaseCenter.queryDatabase(currentUser, dateString);

                        dateValues[i] = String2date(dateString);

                        double temporaryDoubleMorning;
                        int index;
                        if(cursor.moveToFirst()) {
                            do {
                                // The morning, night and target columns for BMI; 0 means not
                                // entered.
                                index = cursor.getColumnIndexOrThrow("actual_BMI");
                                temporaryDoubleMorning = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("actual_BMI_night");
                                double temporaryDoubleNight = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("target_BMI");
                                double temporaryDoubleTarget = cursor.getDouble(index);

                                // operate queried data
                                morningData[i] = temporaryDoubleMorning;
                                if(temporaryDoubleMorning != 0) { isMorningInputted[i] = true; isAnyThingInputted = true; }
                                else { isMorningInputted[i] = false; }

                                nightData[i] = temporaryDoubleNight;
                                if(temporaryDoubleNight != 0) { isNightInputted[i] = true; isAnyThingInputted = true; }
                                else { isNightInputted[i] = false; }

                                targetData[i] = temporaryDoubleTarget;
                                if(temporaryDoubleTarget != 0) { isTargetInputted[i] = true; isAnyThingInputted = true;}
                                else { isTargetInputted[i] = false; }
                            } while(cursor.moveToNext());
                        }

                        cursor.close();

                        temporaryCalendar.add(Calendar.DATE, - 1);
                        year = temporaryCalendar.get(Calendar.YEAR);
                        month = temporaryCalendar.get(Calendar.MONTH) + 1;
                        day = temporaryCalendar.get(Calendar.DATE);
                    }


                    Calendar temporaryCalendar4 = Calendar.getInstance();
                    temporaryCalendar4.set(Calendar.YEAR, year);
                    temporaryCalendar4.set(Calendar.MONTH, month - 1);
                    temporaryCalendar4.set(Calendar.DATE, day);
                    temporaryCalendar4.add(Calendar.DATE, +1);


                    graphManager = new GraphManager();
                    graphManager.displayGraph(typeGraph, DISPLAY_PERIOD_DAY,
                            dateValues, isMorningInputted, morningData,
                            isNightInputted, nightData,
                            isTargetInputted, targetData,
                            isDietGuideInputted, dietGuideData);

                    // Same empty-window handling: a toast, then the NEXT or PREVIOUS step is
                    // undone.
                    if(!isAnyThingInputted) {
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT).show();

                        switch (action) {
                            case NEXT:
                                calendarGraph.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                                break;
                            case PREVIOUS:
                                calendarGraph.add(Calendar.DATE, (DISPLAY_PERIOD_DAY / 2));
                                break;
                            case TODAY:
                                break;
                            case STAY:
                                break;
                        }
                    }
                    break;
                // Same steps as the weight branch, reading the muscle mass columns and the diet
                // guide's muscle mass value.
                case GRAPH_SELECTION_MUSCLE_MASS:
                    dateValues = new Date[DISPLAY_PERIOD_DAY];

                    morningData = new double[DISPLAY_PERIOD_DAY];
                    nightData = new double[DISPLAY_PERIOD_DAY];
                    targetData = new double[DISPLAY_PERIOD_DAY];
                    dietGuideData = new double[DISPLAY_PERIOD_DAY];
                    isMorningInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isNightInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isTargetInputted = new boolean[DISPLAY_PERIOD_DAY];
                    isDietGuideInputted = new boolean[DISPLAY_PERIOD_DAY];
                    typeGraph = resources.getString(R.string.graph_muscle_mass);

                    year = calendarGraph.get(Calendar.YEAR);
                    month = calendarGraph.get(Calendar.MONTH) + 1;
                    day = calendarGraph.get(Calendar.DATE);
                    temporaryCalendar = (Calendar)calendarGraph.clone();
                    isAnyThingInputted = false;

                    for(int i = 0; i < DISPLAY_PERIOD_DAY; ++i) {
                        dateString = year + "/" + month + "/" + day;

                        // The guide value comes from getMuscleMass; 0 means no guide for the day.
                        dietGuideData[i] = dietGuide.getDietGuide(dateString, startDate).getMuscleMass();
                        if(dietGuideData[i] != 0) { isDietGuideInputted[i] = true; isAnyThingInputted = true; }
                        else { isDietGuideInputted[i] = false; }

                        Cursor cursor = databaseCenter.queryDatabase(currentUser, dateString);

                        dateValues[i] = String2date(dateString);

                        double temporaryDoubleMorning;
                        int index;
                        if(cursor.moveToFirst()) {
                            do {
                                // The morning, night and target columns for muscle mass; 0 means
                                // not entered.
                                index = cursor.getColumnIndexOrThrow("actual_muscle_mass");
                                temporaryDoubleMorning = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("actual_muscle_mass_night");
                                double temporaryDoubleNight = cursor.getDouble(index);

                                index = cursor.getColumnIndexOrThrow("target_muscle_mass");
                                double temporaryDoubleTarget = cursor.getDouble(index);

                                // operate queried data
                                morningData[i] = temporaryDoubleMorning;
                                if(temporaryDoubleMorning != 0) { isMorningInputted[i] = true; isAnyThingInputted = true; }
                                else { isMorningInputted[i] = false; }

                                nightData[i] = temporaryDoubleNight;
                                if(temporaryDoubleNight != 0) { isNightInputted[i] = true; isAnyThingInputted = true; }
                                else { isNightInputted[i] = false; }

                                targetData[i] = temporaryDoubleTarget;
                                if(temporaryDoubleTarget != 0) { isTargetInputted[i] = true; isAnyThingInputted = true;}
                                else { isTargetInputted[i] = false; }
                            } while(cursor.moveToNext());
                        }

                        cursor.close();

                        temporaryCalendar.add(Calendar.DATE, - 1);
                        year = temporaryCalendar.get(Calendar.YEAR);
                        month = temporaryCalendar.get(Calendar.MONTH) + 1;
                        day = temporaryCalendar.get(Calendar.DATE);
                    }


                    Calendar temporaryCalendar5 = Calendar.getInstance();
                    temporaryCalendar5.set(Calendar.YEAR, year);
                    temporaryCalendar5.set(Calendar.MONTH, month - 1);
                    temporaryCalendar5.set(Calendar.DATE, day);
                    temporaryCalendar5.add(Calendar.DATE, +1);


                    graphManager = new GraphManager();
                    graphManager.displayGraph(typeGraph, DISPLAY_PERIOD_DAY,
                            dateValues, isMorningInputted, morningData,
                            isNightInputted, nightData,
                            isTargetInputted, targetData,
                            isDietGuideInputted, dietGuideData);

                    // Same empty-window handling: a toast, then the NEXT or PREVIOUS step is
                    // undone.
                    if(!isAnyThingInputted) {
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT).show();

                        switch (action) {
                            case NEXT:
                                calendarGraph.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                                break;
                            case PREVIOUS:
                                calendarGraph.add(Calendar.DATE, (DISPLAY_PERIOD_DAY / 2));
                                break;
                            case TODAY:
                                break;
                            case STAY:
                                break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * How makeAndDisplayGraph moves the window: NEXT and PREVIOUS step half the period, TODAY
     * takes a fresh calendar, and STAY redraws the same dates.
     */
    private enum CalendarAction {
        NEXT,
        PREVIOUS,
        TODAY,
        STAY
    }
}
