/*
 * Shows a per-user chart of daily training or calories-burned records over a sliding window of
 * days, drawing morning, night and target series as lines or as bars. onCreateView restores the
 * chart type, period, rich-info, merge and line/bar choices from the "setting" preferences, themes
 * the screen from the user's stored background colour, and wires the listeners. The switch, radio
 * and spinner listeners save their choice to preferences and to static fields, and the navigation
 * buttons move the window; all of them then ask MakeAndDisplayGraph to redraw. That class reads
 * one database row per day, newest first, and passes the arrays to GraphManager, which reverses
 * them to oldest first and builds the chart. The settings live in static fields shared by every
 * instance and are read by the nested formatters at draw time.
 */
package com.obvenia.uchida001tmhr.dietrec;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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

public class GraphTrainingFragment extends Fragment {

    /**
     * Activity and inflated root from the most recent onCreateView. They are static so the nested
     * listeners and formatters reach them without an instance, and each new onCreateView
     * overwrites them.
     */
    static private Activity thisActivity;
        static private View  thisView;

    /**
     * Window lengths in days. Each one is also the length of every per-day array built in
     * makeAndDisplayGraph and the value saved under "GraphPeriod".
     */
    static private final int DISPLAY_PERIOD_7DAYS = 7;
    static private final int DISPLAY_PERIOD_14DAYS = 14;
    static private final int DISPLAY_PERIOD_30DAYS = 30;
    static private final int DISPLAY_PERIOD_60DAYS = 60;
    static private final int DISPLAY_PERIOD_90DAYS = 90;
    static private final int DISPLAY_PERIOD_180DAYS = 180;
    static private final int DISPLAY_PERIOD_1YEAR = 365;
    /**
     * Turns a period in days into its row in the period spinner, so a saved period can be
     * restored. The SPINNER_ORDER_* values are compile-time constants, so using them here before
     * their declaration still gives their values.
     */
    static private final Map<Integer, Integer> displayPeriodToSpinnerOrder = new HashMap<Integer, Integer>(){{
        put(DISPLAY_PERIOD_7DAYS, SPINNER_ORDER_7DAYS);
        put(DISPLAY_PERIOD_14DAYS, SPINNER_ORDER_14DAYS);
        put(DISPLAY_PERIOD_30DAYS, SPINNER_ORDER_30DAYS);
        put(DISPLAY_PERIOD_60DAYS, SPINNER_ORDER_60DAYS);
        put(DISPLAY_PERIOD_90DAYS, SPINNER_ORDER_90DAYS);
        put(DISPLAY_PERIOD_180DAYS, SPINNER_ORDER_180DAYS);
        put(DISPLAY_PERIOD_1YEAR, SPINNER_ORDER_1YEAR);
    }};
    /**
     * Inverse map, used when the user picks a row: positions 0 to 6 give 7, 14, 30, 60, 90, 180
     * and 365 days.
     */
    static private final Map<Integer, Integer> spinnerOrderToDisplayPeriod = new HashMap<Integer, Integer>(){{
        put(SPINNER_ORDER_7DAYS, DISPLAY_PERIOD_7DAYS);
        put(SPINNER_ORDER_14DAYS, DISPLAY_PERIOD_14DAYS);
        put(SPINNER_ORDER_30DAYS, DISPLAY_PERIOD_30DAYS);
        put(SPINNER_ORDER_60DAYS, DISPLAY_PERIOD_60DAYS);
        put(SPINNER_ORDER_90DAYS, DISPLAY_PERIOD_90DAYS);
        put(SPINNER_ORDER_180DAYS, DISPLAY_PERIOD_180DAYS);
        put(SPINNER_ORDER_1YEAR, DISPLAY_PERIOD_1YEAR);
    }};
    /**
     * Row positions in the period spinner. They must follow the item order of
     * R.array.period_array, or the two maps above pick the wrong period.
     */
    static private final int SPINNER_ORDER_7DAYS = 0;
    static private final int SPINNER_ORDER_14DAYS = 1;
    static private final int SPINNER_ORDER_30DAYS = 2;
    static private final int SPINNER_ORDER_60DAYS = 3;
    static private final int SPINNER_ORDER_90DAYS = 4;
    static private final int SPINNER_ORDER_180DAYS = 5;
    static private final int SPINNER_ORDER_1YEAR = 6;
    /**
     * Current window length in days. It starts at 14 and is replaced by the saved value in
     * onCreateView and by the period spinner.
     */
    static private int DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;

    /**
     * Chart type, equal to the type spinner's row plus one: row 0 is training and row 1 is
     * calories burned.
     */
    static private final int GRAPH_SELECTION_TRAINING = 1;
    static private final int GRAPH_SELECTION_CALORIES_BURNED = 2;
    /**
     * RICH_INFO turns on value labels and stamp lines under the dates for short periods.
     * MN_SAME_LINE puts morning and night on one line in line mode, or on one stacked bar in bar
     * mode.
     */
    static private boolean RICH_INFO = false;
    static private boolean MN_SAME_LINE = false;  //Morning and Night on the same line

    /**
     * Drawing style chosen by the radio group and saved under "LineBarTraining". Any value other
     * than TRAINING_BAR draws lines.
     */
    static private final int TRAINING_LINE = 1;
    static private final int TRAINING_BAR = 2;
    static private int TRAINING_LINE_BAR = TRAINING_LINE;

    static private int GRAPH_SELECTION =GRAPH_SELECTION_TRAINING;
    /**
     * User id read from the current-user table in onCreateView. Every day query and every stamp
     * lookup uses it, and it stays 0 if that table has never returned a row.
     */
    static private long currentUser = 0;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public GraphTrainingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        String title;

        // The activity is stored first because the listeners, the formatter and the graph code
        // below all reach it through thisActivity.
        thisActivity = requireActivity();
        title = getString(R.string.navigation_string_graph_training) + " <" + DataCenter.getCurrentUserInString(thisActivity) + ">";
        thisActivity.setTitle(title);

        // Inflate the layout for this fragment
        thisView = inflater.inflate(R.layout.fragment_graph_training, container, false);

        DataCenter dataCenter;
        dataCenter = new DataCenter();
        // Registers the inflated layout with DataCenter. Graph code later creates fresh DataCenter
        // instances and calls getGraphTrainingView to find the chart and the switch, so this must
        // come before any redraw. newCalendarGraph is the same call the Today button uses to reset
        // the graph calendar.
        dataCenter.setGraphTrainingView(thisView);
        dataCenter.newCalendarGraph();

        DatabaseManager    databaseManager;
        Cursor cursor;
        int userColumnIndex;

        databaseManager = new DatabaseManager(thisActivity);
        // The current-user query runs while holding the lock of the object returned by
        // getSQLiteDatabase_CurrentUserDatabase. The cursor itself is read after the block ends.
        synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            cursor = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        // Only the first row is read. With no row, currentUser keeps its previous value.
        if (cursor.moveToFirst()) {
            userColumnIndex = cursor.getColumnIndexOrThrow("user");
            currentUser = cursor.getLong(userColumnIndex);
        }
        cursor.close();

        // Every choice on this screen is kept in the private "setting" preferences file. The keys
        // end in "Training", except "GraphPeriod".
        SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);

        AppCompatSpinner spinner;
        ArrayAdapter<CharSequence> adapter;
        spinner = thisView.findViewById(R.id.spinnerGraphType);
        // Rows come from R.array.type_array_training. Their order must match the type numbering:
        // row 0 is training and row 1 is calories burned.
        adapter = ArrayAdapter.createFromResource(requireContext(), R.array.type_array_training, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner.setAdapter(adapter);
        // The listener is attached before setSelection, so the restored row is reported to it and
        // draws the first graph.
        spinner.setOnItemSelectedListener(new spinnerTypeOnItemSelectedListener());

        GRAPH_SELECTION = sharedPreferences.getInt("GraphTypeTraining", GRAPH_SELECTION_TRAINING);
        // A stored type outside 1 to 2 falls back to training. The spinner row is the type minus
        // one.
        if ((GRAPH_SELECTION<GRAPH_SELECTION_TRAINING) || (GRAPH_SELECTION>GRAPH_SELECTION_CALORIES_BURNED)) {
            GRAPH_SELECTION = GRAPH_SELECTION_TRAINING;
        }
        spinner.setSelection(GRAPH_SELECTION - 1);

        AppCompatSpinner spinnerPeriod;
        ArrayAdapter<CharSequence> adapterPeriod;
        spinnerPeriod = thisView.findViewById(R.id.spinnerGraphPeriod);
        // Rows come from R.array.period_array and must be in SPINNER_ORDER_* order.
        adapterPeriod = ArrayAdapter.createFromResource(requireContext(), R.array.period_array, android.R.layout.simple_spinner_item);
        adapterPeriod.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinnerPeriod.setAdapter(adapterPeriod);
        spinnerPeriod.setOnItemSelectedListener(new spinnerPeriodOnItemSelectedListener());

        DISPLAY_PERIOD_DAY = sharedPreferences.getInt("GraphPeriod", DISPLAY_PERIOD_14DAYS);
        // A stored period that is not one of the seven windows falls back to 14 days. This
        // guarantees that the map lookup below finds a row.
        if ((DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_7DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_14DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_30DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_60DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_90DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_180DAYS) &&
            (DISPLAY_PERIOD_DAY!=DISPLAY_PERIOD_1YEAR)) {
            DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;
        }
        spinnerPeriod.setSelection(displayPeriodToSpinnerOrder.get(DISPLAY_PERIOD_DAY));

        SwitchMaterial switchMaterial;
        switchMaterial = thisView.findViewById(R.id.switchRichInfo);
        switchMaterial.setOnCheckedChangeListener(new richInfoSwitchOnCheckedChangeListener());
        RICH_INFO = sharedPreferences.getBoolean("RichInfoTraining", false);
        // setChecked calls the listener only when it changes the state. The listener then writes
        // the same value back and redraws.
        switchMaterial.setChecked(RICH_INFO);

        SwitchMaterial switchMaterialMN;
        switchMaterialMN = thisView.findViewById(R.id.switchMnSameLine);
        switchMaterialMN.setOnCheckedChangeListener(new mnSameLineSwitchOnCheckedChangeListener());
        MN_SAME_LINE = sharedPreferences.getBoolean("MnSameLineTraining", false);
        switchMaterialMN.setChecked(MN_SAME_LINE);

        RadioGroup radioGroupLineBar;
        radioGroupLineBar = thisView.findViewById(R.id.radioGroupTrainingLineBar);
        radioGroupLineBar.setOnCheckedChangeListener(new radioGroupLineBarListener());
        TRAINING_LINE_BAR = sharedPreferences.getInt("LineBarTraining", TRAINING_LINE);
        // Any stored value other than TRAINING_BAR checks the line button.
        if (TRAINING_LINE_BAR == TRAINING_BAR) {
            radioGroupLineBar.check(R.id.radioButtonTrainingBar);
        }
        else {
            radioGroupLineBar.check(R.id.radioButtonTrainingLine);
        }

        // The rich-info switch is shown for 7 days, and for 14 days only while morning and night
        // are on separate lines. Every longer period hides it. The period listener later uses its
        // own rule, which shows the switch for both 7 and 14 days.
        if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) {
            switchMaterial.setVisibility(View.VISIBLE);
        }
        else if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS) {
            if (!MN_SAME_LINE) {
                switchMaterial.setVisibility(View.VISIBLE);
            }
            else {
                switchMaterial.setVisibility(View.INVISIBLE);
            }
        }
        else {
            switchMaterial.setVisibility(View.INVISIBLE);
        }

        Button buttonToday;

        Button buttonPrevious;
        buttonPrevious = thisView.findViewById(R.id.buttonPrevious);
        buttonPrevious.setOnClickListener(new previousOnClickListener());

        Button buttonNext;
        buttonNext = thisView.findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new nextOnClickListener());

        // The Today button gets two listeners: a click listener that redraws, and a touch listener
        // that swaps its pressed and unpressed backgrounds.
        buttonToday = thisView.findViewById(R.id.buttonToday);
        buttonToday.setOnClickListener(new todayOnClickListener());
        buttonToday.setOnTouchListener(new todayOnTouchListener());

        View viewDrawerLayout;
        viewDrawerLayout = thisActivity.findViewById(R.id.drawer_layout);
        View viewToolbar;
        viewToolbar = thisActivity.findViewById(R.id.toolbar);

        int backgroundColor;

        Cursor cursorBackgroundColor;
        long currentUserBackgroundColor;

        // The current user is read again, this time outside the lock, to find that user's
        // background colour setting.
        currentUserBackgroundColor = 0;

        cursorBackgroundColor = databaseManager.queryDatabase_CurrentUserDatabase();
        if (cursorBackgroundColor.moveToFirst()) {
            userColumnIndex = cursorBackgroundColor.getColumnIndexOrThrow("user");
            currentUserBackgroundColor = cursorBackgroundColor.getLong(userColumnIndex);
        }
        cursorBackgroundColor.close();

        // backgroundColor stays 0 when no setting row exists. Any value that matches no named
        // colour takes the default branch.
        backgroundColor = 0;
        cursorBackgroundColor = databaseManager.queryDatabase_SettingDatabase(currentUserBackgroundColor);
        if (cursorBackgroundColor.moveToFirst()) {
            userColumnIndex = cursorBackgroundColor.getColumnIndexOrThrow("background_color");
            backgroundColor = cursorBackgroundColor.getInt(userColumnIndex);
        }
        cursorBackgroundColor.close();
        // Each case sets the same five things: DataCenter's background choice, the status bar
        // colour (with the window flag that lets it draw system bar backgrounds), the toolbar
        // colour, the drawer colour and the Today button's unpressed drawable.
        // todayOnTouchListener must pick drawables from the same colour family as these.
        switch (backgroundColor) {
            case SettingFragment.COLOR_SKY_BLUE:
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF2196F3"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF4CAF50"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_green_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FFFFC107"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#ff5722"));
                viewToolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#ffccbc"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#ec407a"));
                viewToolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#fce4ec"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                        R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                break;
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF303F9F"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                viewDrawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                           R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
        }

        return thisView;
    }

    /**
     * Passes the URI to the host only while one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener. Attaching to any other
        // context throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach makes onButtonPressed do nothing.
        mListener = null;
    }

    /**
     * Because && binds tighter than ||, this reads as RICH_INFO and (7 days, or 14 days with
     * morning and night on separate lines). For example, 14 days with MN_SAME_LINE on gives false,
     * so no value labels are drawn, while 7 days gives true either way.
     */
    private boolean isDrawValue() {
        return (RICH_INFO &&
               ((DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_7DAYS) || (DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_14DAYS) && (!MN_SAME_LINE)));
    }

    /**
     * Stamp lines under the dates need only RICH_INFO and a 7- or 14-day window, whatever
     * MN_SAME_LINE is. This also decides the larger bottom offset in both graph builders.
     */
    private boolean isDrawStamp() {
        return (RICH_INFO &&
                ((DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_7DAYS) || (DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_14DAYS)));
    }

    /**
     * Finds the first and last index where any of the three series has data and returns that span
     * minus one, capped at 13, as the line-mode x-axis label count. The end scan stops at index 0
     * and the start scan at countMax, so both stay inside the arrays. Example: 14 days with data
     * only at indexes 2 to 11 gives a span of 10, so 9 labels; a fully filled 30-day window gives
     * 13.
     */
    private int getXScaleCount(int countMax, boolean isValidFlag[], boolean isValidFlagN[], boolean isValidFlagT[]) {
        int countEnd = 0;
        int countStart;
        int countValid;

        // last index holding any data
        for (countEnd=isValidFlag.length-1; !(isValidFlag[countEnd] || isValidFlagN[countEnd] || isValidFlagT[countEnd]); ) {
            if (--countEnd <= 0) {
                break;
            }
        }
        // first index holding any data, searched up to countMax
        for (countStart=0; !(isValidFlag[countStart] || isValidFlagN[countStart] || isValidFlagT[countStart]); ) {
            if (++countStart >= countMax) {
                break;
            }
        }

        countValid = countEnd-countStart+1;
        if (countValid <= 14) {
            return countValid-1;
        }
        else {
            return 13;
        }
    }

    /**
     * Uses the same scan as getXScaleCount but returns the whole span, capped at 14, because bar
     * mode gives each day its own unit-wide group. The example with data at indexes 2 to 11 gives
     * 10 labels here.
     */
    private int getXScaleCountCombined(int countMax, boolean isValidFlag[], boolean isValidFlagN[], boolean isValidFlagT[]) {
        int countEnd = 0;
        int countStart;
        int countValid;

        // last index holding any data
        for (countEnd=isValidFlag.length-1; !(isValidFlag[countEnd] || isValidFlagN[countEnd] || isValidFlagT[countEnd]); ) {
            if (--countEnd <= 0) {
                break;
            }
        }
        // first index holding any data, searched up to countMax
        for (countStart=0; !(isValidFlag[countStart] || isValidFlagN[countStart] || isValidFlagT[countStart]); ) {
            if (++countStart >= countMax) {
                break;
            }
        }

        countValid = countEnd-countStart+1;
        if (countValid <= 14) {
            return countValid;
        }
        else {
            return 14;
        }
    }

    /**
     * Reverses the array in place. The day loop puts the newest day at index 0, but the chart
     * needs the oldest day at x = 0. With an odd length, the middle element stays where it is.
     */
    private void reverseOrderDate(Date dateValue[]) {
        int countMax = dateValue.length;
        Date temp;

        for (int i=0; i<countMax/2; i++) {
            temp = dateValue[i];
            dateValue[i] = dateValue[countMax-1-i];
            dateValue[countMax-1-i] = temp;
        }
    }

    /**
     * Reverses the values and their flags together, so each flag still marks its own value. Both
     * arrays must have the same length.
     */
    private void reverseOrder(double valueY[], boolean isValidFlag[]) {
        int countMax = valueY.length;
        double temp;
        boolean tempB;

        for (int i=0; i<countMax/2; i++) {
            temp = valueY[i];
            valueY[i] = valueY[countMax-1-i];
            valueY[countMax-1-i] = temp;

            tempB = isValidFlag[i];
            isValidFlag[i] = isValidFlag[countMax-1-i];
            isValidFlag[countMax-1-i] = tempB;
        }
    }

    /**
     * Callback the host activity must provide; onAttach enforces this.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Draws x-axis labels that contain newline-separated lines, placing each further line one text
     * size below y. Up to four lines are drawn: the two date lines plus the two stamp lines the
     * formatter can add. Any lines beyond four are ignored.
     */
    static public class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            String lines[] = formattedLabel.split("\n");

            Utils.drawXAxisValue(c, lines[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            switch (lines.length) {
                case 2:
                    Utils.drawXAxisValue(c, lines[1], x, y+(mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 3:
                    Utils.drawXAxisValue(c, lines[1], x, y+(mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, lines[2], x, y+(mAxisLabelPaint.getTextSize()*2), mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 4:
                    Utils.drawXAxisValue(c, lines[1], x, y+(mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, lines[2], x, y+(mAxisLabelPaint.getTextSize()*2), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, lines[3], x, y+(mAxisLabelPaint.getTextSize()*3), mAxisLabelPaint, anchor, angleDegrees);
                    break;
            }
        }
    }

    /**
     * Turns an x value into a month/day label taken from the date array it was given. The graph
     * code passes that array after reversal, so index 0 is the oldest day. As an inner class it
     * reads DISPLAY_PERIOD_DAY and the rich-info settings when the chart draws, not when the
     * formatter is constructed.
     */
    public class XAxisValueFormatter extends ValueFormatter {
        Date mDateValues[];

        public XAxisValueFormatter(Date dateValue[]) {
            mDateValues = dateValue;
        }

        @Override
        public String getFormattedValue(float receivedValue) {
            super.getFormattedValue(receivedValue);

            Date extrapolatedDate;

            // The newline in the pattern splits month and day over two lines for
            // CustomXAxisRenderer. For example, month 3 and day 5 give "03/" on the first line and
            // "05" on the second.
            SimpleDateFormat simpleDateFormatMonthDay = new SimpleDateFormat("MM/\ndd", Locale.getDefault());

            // An x value whose integer part is negative, such as -1, gets an empty label.
            if ((int) receivedValue < 0) {
                return "";
            }
            else if (((int) receivedValue < DISPLAY_PERIOD_DAY) && ((int) receivedValue < mDateValues.length)) {
                // A null date means String2date failed to parse that day's key, so the raw x value
                // is shown instead.
                if (mDateValues[(int) receivedValue] == null) {
                    return String.valueOf(receivedValue);
                }
                StringBuilder stringBuilder;
                stringBuilder = new StringBuilder(simpleDateFormatMonthDay.format(mDateValues[(int) receivedValue]));
                // With stamps on, the day's record is looked up again using the yyyy/M/d key
                // format the day loop uses. Up to two lines are appended: O and X marks on the
                // first, triangle and star on the second. A stamp counts only when its column
                // equals 1, and a day with no row keeps just its date.
                if (isDrawStamp()) {
                    final String FORMAT_YMD = "yyyy/M/d";

                    SimpleDateFormat simpleDateFormat;
                    String yyyymmdd;

                    DatabaseManager databaseManager;
                    Cursor cursor;

                    simpleDateFormat = new SimpleDateFormat(FORMAT_YMD, Locale.getDefault());

                    yyyymmdd = simpleDateFormat.format(mDateValues[(int) receivedValue]);

                    databaseManager = new DatabaseManager(thisActivity);
                    cursor = databaseManager.queryDatabase(currentUser, yyyymmdd);
                    Resources resources;
                    resources = getResources();
                    if (cursor.moveToFirst()) {
                        stringBuilder.append("\n");
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_O));
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_X));
                        }
                        stringBuilder.append("\n");
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_triangle));
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_star));
                        }
                    }

                    cursor.close();
                }
                return stringBuilder.toString();
            }
            else {
                // An x value at or past the window length or the array end is labelled one step
                // beyond the last date, using the gap between the last two dates. With daily
                // entries, that is the following day. Bar mode sets the axis maximum to countMax,
                // so a label can fall there.
                extrapolatedDate = new Date(mDateValues[DISPLAY_PERIOD_DAY-1].getTime()+(mDateValues[DISPLAY_PERIOD_DAY-1].getTime()-mDateValues[DISPLAY_PERIOD_DAY-2].getTime()));
                StringBuilder stringBuilder;
                stringBuilder = new StringBuilder(simpleDateFormatMonthDay.format(extrapolatedDate));
                if (isDrawStamp()) {
                    final String FORMAT_YMD = "yyyy/M/d";

                    SimpleDateFormat simpleDateFormat;
                    String yyyymmdd;

                    DatabaseManager databaseManager;
                    Cursor cursor;

                    simpleDateFormat = new SimpleDateFormat(FORMAT_YMD, Locale.getDefault());

                    yyyymmdd = simpleDateFormat.format(mDateValues[DISPLAY_PERIOD_DAY-1]);

                    databaseManager = new DatabaseManager(thisActivity);
                    cursor = databaseManager.queryDatabase(currentUser, yyyymmdd);
                    Resources resources;
                    resources = getResources();
                    if (cursor.moveToFirst()) {
                        stringBuilder.append("\n");
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_O));
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_X));
                        }
                        stringBuilder.append("\n");
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_triangle));
                        }
                        if (cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star")) == 1) {
                            stringBuilder.append(resources.getString(R.string.check_box_star));
                        }
                    }

                    cursor.close();
                }
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Swaps the Today button between the pressed and unpressed drawables of the current user's
     * colour. It reads the user and the colour setting from the database again on every touch
     * event. Returning false leaves the event to the button, so its click listener still runs.
     */
    private class todayOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Button buttonToday;

            buttonToday = thisActivity.findViewById(R.id.buttonToday);

            DatabaseManager databaseManager;
            Cursor cursor;
            // This local variable shadows the static currentUser and stays 0 when no current-user
            // row exists.
            long currentUser = 0;
            int userColumnIndex;
            int backgroundColor;

            databaseManager = new DatabaseManager(thisActivity);
            cursor = databaseManager.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                userColumnIndex = cursor.getColumnIndexOrThrow("user");
                currentUser = cursor.getLong(userColumnIndex);
            }
            cursor.close();

            // backgroundColor stays 0 without a setting row, which picks whichever case matches 0,
            // or the white drawables.
            backgroundColor = 0;
            cursor = databaseManager.queryDatabase_SettingDatabase(currentUser);
            if (cursor.moveToFirst()) {
                userColumnIndex = cursor.getColumnIndexOrThrow("background_color");
                backgroundColor = cursor.getInt(userColumnIndex);
            }
            cursor.close();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (backgroundColor) {
                        case SettingFragment.COLOR_SKY_BLUE:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_GREEN:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_green_pressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_YELLOW:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_ORANGE:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_orange_pressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_PINK:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_pink_pressed, thisActivity.getTheme()));
                            break;
                        default:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_white_pressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (backgroundColor) {
                        case SettingFragment.COLOR_SKY_BLUE:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_GREEN:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_green_unpressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_YELLOW:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_ORANGE:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                            break;
                        case SettingFragment.COLOR_PINK:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                            break;
                        default:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(),
                                    R.drawable.button_white_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                default:
                    break;
            }

            return false;
        }
    }

    /**
     * Each button builds a fresh MakeAndDisplayGraph and passes its navigation action together
     * with the current chart type. TODAY restarts the window from a new graph calendar.
     */
    private class todayOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY, GRAPH_SELECTION);

        }
    }

    /**
     * NEXT moves the window forward by half its length. makeAndDisplayGraph limits how far forward
     * it can go.
     */
    private class nextOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT, GRAPH_SELECTION);

        }
    }

    /**
     * PREVIOUS moves the window back by half its length; integer division gives 7 days for 14, 3
     * for 7 and 182 for a year.
     */
    private class previousOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS, GRAPH_SELECTION);

        }
    }

    /**
     * Stores the line/bar choice and redraws without moving the window. radioGroupLineBar.check in
     * onCreateView also calls this when it changes the checked button.
     */
    private class radioGroupLineBarListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged (RadioGroup group,int checkedId){
            MakeAndDisplayGraph makeAndDisplayGraph;

            if (checkedId == R.id.radioButtonTrainingBar) {
                TRAINING_LINE_BAR = TRAINING_BAR;
            }
            else {
                TRAINING_LINE_BAR = TRAINING_LINE;
            }
            SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("LineBarTraining", TRAINING_LINE_BAR);
            editor.apply();

            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION);

        }
    }

    /**
     * Saves the merge choice and redraws the same window. The choice changes the line layout,
     * turns bars into stacked bars, and for 14 days turns off the value labels through
     * isDrawValue.
     */
    private class mnSameLineSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("MnSameLineTraining", isChecked);
            editor.apply();

            MN_SAME_LINE = isChecked;
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION);
        }
    }

    /**
     * Saves the rich-info choice and redraws the same window, so the value labels and stamp lines
     * appear or disappear right away.
     */
    private class richInfoSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("RichInfoTraining", isChecked);
            editor.apply();

            RICH_INFO = isChecked;
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION);
        }
    }

    /**
     * Spinner rows map to chart types by adding one, mirroring setSelection(GRAPH_SELECTION - 1)
     * in onCreateView.
     */
    private class spinnerTypeOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("GraphTypeTraining", pos+1);
            editor.apply();

            GRAPH_SELECTION = pos+1;
            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION);
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Converts the chosen row into days, saves it, shows the rich-info switch only for 7 and 14
     * days, and then redraws with the new length ending on the same calendar day.
     */
    private class spinnerPeriodOnItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            SharedPreferences sharedPreferences = thisActivity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            DISPLAY_PERIOD_DAY = spinnerOrderToDisplayPeriod.get(pos);
            editor.putInt("GraphPeriod", DISPLAY_PERIOD_DAY);
            editor.apply();

            DataCenter dataCenter;
            dataCenter = new DataCenter();
            SwitchMaterial switchMaterial;
            switchMaterial = dataCenter.getGraphTrainingView().findViewById(R.id.switchRichInfo);
            if (DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_30DAYS   ||
                DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_60DAYS   ||
                DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_90DAYS   ||
                DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_180DAYS  ||
                DISPLAY_PERIOD_DAY==DISPLAY_PERIOD_1YEAR) {
                switchMaterial.setVisibility(View.INVISIBLE);
            }
            else {
                switchMaterial.setVisibility(View.VISIBLE);
            }

            MakeAndDisplayGraph makeAndDisplayGraph;
            makeAndDisplayGraph = new MakeAndDisplayGraph();
            // Any type other than calories burned is drawn as training.
            if (GRAPH_SELECTION == GRAPH_SELECTION_CALORIES_BURNED) {
                makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_CALORIES_BURNED);
            } else {
                makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY, GRAPH_SELECTION_TRAINING);
            }
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Tells makeAndDisplayGraph how to move the graph calendar before reading: forward or back by
     * half a window, reset to a new calendar, or left unchanged.
     */
    private enum CalendarAction {
        NEXT,
        PREVIOUS,
        TODAY,
        STAY
    }

    /**
     * Reads one window of daily records ending on the graph calendar's date and passes them to
     * GraphManager. Instances hold no state; each call works on the calendar from DataCenter and
     * on the static settings.
     */
    private class MakeAndDisplayGraph {

        /**
         * Parses the yyyy/M/d keys built in the day loop back into Dates with a fixed locale. On
         * failure it shows a toast and returns null, and the x-axis formatter then shows that day
         * as a number.
         */
        private Date String2date(String yyyymmdd) {
            Date date;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            try {
                date = simpleDateFormat.parse(yyyymmdd);
            } catch (ParseException exception) {
                date = null;
                Resources resources;
                resources = getResources();
                Toast.makeText(thisActivity, resources.getString(R.string.graph_message_input_correct_date), Toast.LENGTH_SHORT).show();
            }
            return date;
        }

        /**
         * The calendar from getCalendarGraph is the newest day of the window, and the navigation
         * step changes it in place. The no-data undo at the end adjusts the same object.
         */
        public void makeAndDisplayGraph(CalendarAction calendarAction, int graph_selection) {
            DatabaseManager databaseManager;
            Cursor cursor;
            boolean valid = false;
            Resources resources;
            resources = getResources();
            databaseManager = new DatabaseManager(thisActivity);

            DataCenter dataCenter;
            dataCenter = new DataCenter();
            Calendar calendar;
            calendar = dataCenter.getCalendarGraph();
            Calendar currentCalendar;
            currentCalendar = Calendar.getInstance();
            Calendar tailCalendar;
            Calendar referenceCalendarFront;
            switch (calendarAction) {
                case NEXT:
                    // After moving forward by half a window, the code checks whether the new end
                    // is at or past now plus half a window. If so, the calendar is rebuilt from
                    // newCalendarGraph and moved half a window ahead, with a toast, so paging
                    // forward stops there. For 14 days, a shift landing 7 or more days past now
                    // resets to the fresh calendar plus 7. The comparison uses full timestamps,
                    // including time of day.
                    calendar.add(Calendar.DATE, (DISPLAY_PERIOD_DAY/2));
                    referenceCalendarFront = (Calendar) currentCalendar.clone();
                    referenceCalendarFront.add(Calendar.DATE, (DISPLAY_PERIOD_DAY/2));
                    if (referenceCalendarFront.getTime().getTime() <= calendar.getTime().getTime()) {
                        dataCenter.newCalendarGraph();
                        calendar = dataCenter.getCalendarGraph();
                        calendar.add(Calendar.DATE, (DISPLAY_PERIOD_DAY/2));
                        Toast.makeText(thisActivity, resources.getString(R.string.graph_message_display_latest_data), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PREVIOUS:
                    calendar.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY/2));
                    break;
                case TODAY:
                    calendar = dataCenter.newCalendarGraph();
                    break;
                case STAY:
                    break;
            }
            // Per-day arrays sized to the window: index 0 is the calendar's own day and each
            // higher index is one day earlier. Morning, night and target values go into valueY,
            // valueYN and valueYT with matching flags.
            Date date[] = new Date[DISPLAY_PERIOD_DAY];            //[day]
            double valueY[] = new double[DISPLAY_PERIOD_DAY];      //[day]
            double valueYN[] = new double[DISPLAY_PERIOD_DAY];     //[day]
            double valueYT[] = new double[DISPLAY_PERIOD_DAY];     //[day]
            boolean isValidFlag[] = new boolean[DISPLAY_PERIOD_DAY];
            boolean isValidFlagN[] = new boolean[DISPLAY_PERIOD_DAY];
            boolean isValidFlagT[] = new boolean[DISPLAY_PERIOD_DAY];
            int    year = calendar.get(Calendar.YEAR);
            int    month = calendar.get(Calendar.MONTH) + 1;
            int    day = calendar.get(Calendar.DAY_OF_MONTH);
            String yyyymmdd;
            // The first key comes from the calendar itself. A clone is stepped back after each
            // query, so the loop never moves the graph calendar.
            Calendar calendarClone = (Calendar) calendar.clone();

            int countDisplayDay;
            int countDatabase;

            if(graph_selection == GRAPH_SELECTION_CALORIES_BURNED) {
                for (countDisplayDay=0, countDatabase=0; countDatabase<DISPLAY_PERIOD_DAY; countDatabase++) {
                    // Keys have no zero padding, so month 3 and day 5 end in "/3/5". This matches
                    // the yyyy/M/d pattern used elsewhere to query and parse.
                    yyyymmdd = year + "/" + month + "/" + day;

                    cursor = databaseManager.queryDatabase(currentUser, yyyymmdd);
                    date[countDisplayDay] = String2date(yyyymmdd);
                    // If a date has several rows, each one overwrites the same index, so the last
                    // row wins. With no row, the values stay 0 and the flags stay false.
                    if (cursor.moveToFirst()) {
                        do {
                            double valueM = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_calories"));
                            double valueN = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_calories_night"));
                            double valueT = cursor.getDouble(cursor.getColumnIndexOrThrow("target_calories"));
                            valueY[countDisplayDay] = valueM;
                            // A flag is set only for a non-zero value, so a recorded 0 counts as
                            // no data. valid becomes true as soon as any day has any non-zero
                            // value, and it controls the no-data toast below.
                            if (valueM != 0) {
                                isValidFlag[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlag[countDisplayDay] = false;
                            }
                            valueYN[countDisplayDay] = valueN;
                            if (valueN != 0) {
                                isValidFlagN[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlagN[countDisplayDay] = false;
                            }
                            valueYT[countDisplayDay] = valueT;
                            if (valueT != 0) {
                                isValidFlagT[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlagT[countDisplayDay] = false;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // Steps the clone back one day and rebuilds the key parts, so the next pass
                    // queries the day before.
                    calendarClone.add(Calendar.DATE, -1);
                    year = calendarClone.get(Calendar.YEAR);
                    month = calendarClone.get(Calendar.MONTH) + 1;
                    day = calendarClone.get(Calendar.DAY_OF_MONTH);

                    countDisplayDay++;
                }
                // After the loop, year, month and day hold the day just before the window, so
                // adding one gives the window's oldest day.
                tailCalendar = Calendar.getInstance();
                tailCalendar.set(Calendar.YEAR, year);
                tailCalendar.set(Calendar.MONTH, month-1);
                tailCalendar.set(Calendar.DAY_OF_MONTH, day);
                tailCalendar.add(Calendar.DAY_OF_MONTH, 1);

                GraphManager graphManager;
                graphManager = new GraphManager();
                // countDisplayDay equals DISPLAY_PERIOD_DAY here, because it grows once per day.
                // Bar mode uses it as the x-axis maximum.
                if (TRAINING_LINE_BAR == TRAINING_BAR) {
                    graphManager.displayGraphCombined(countDisplayDay, date, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT);
                } else {
                    graphManager.displayGraph(resources.getString(R.string.graph_calories), countDisplayDay, date, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT);
                }
            }
            else {
                // Same loop as the calories branch, but it reads the training columns.
                for (countDisplayDay=0, countDatabase=0; countDatabase<DISPLAY_PERIOD_DAY; countDatabase++) {
                    yyyymmdd = year + "/" + month + "/" + day;

                    cursor = databaseManager.queryDatabase(currentUser, yyyymmdd);
                    date[countDisplayDay] = String2date(yyyymmdd);
                    if (cursor.moveToFirst()) {
                        do {
                            double valueM = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_training"));
                            double valueN = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_training_night"));
                            double valueT = cursor.getDouble(cursor.getColumnIndexOrThrow("target_training"));
                            valueY[countDisplayDay] = valueM;
                            if (valueM != 0) {
                                isValidFlag[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlag[countDisplayDay] = false;
                            }
                            valueYN[countDisplayDay] = valueN;
                            if (valueN != 0) {
                                isValidFlagN[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlagN[countDisplayDay] = false;
                            }
                            valueYT[countDisplayDay] = valueT;
                            if (valueT != 0) {
                                isValidFlagT[countDisplayDay] = true;
                                valid = true;
                            } else {
                                isValidFlagT[countDisplayDay] = false;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    calendarClone.add(Calendar.DATE, -1);
                    year = calendarClone.get(Calendar.YEAR);
                    month = calendarClone.get(Calendar.MONTH) + 1;
                    day = calendarClone.get(Calendar.DAY_OF_MONTH);

                    countDisplayDay++;
                }
                tailCalendar = Calendar.getInstance();
                tailCalendar.set(Calendar.YEAR, year);
                tailCalendar.set(Calendar.MONTH, month-1);
                tailCalendar.set(Calendar.DAY_OF_MONTH, day);
                tailCalendar.add(Calendar.DAY_OF_MONTH, 1);

                GraphManager graphManager;
                graphManager = new GraphManager();
                if (TRAINING_LINE_BAR == TRAINING_BAR) {
                    graphManager.displayGraphCombined(countDisplayDay, date, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT);
                } else {
                    graphManager.displayGraph(resources.getString(R.string.graph_training), countDisplayDay, date, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT);
                }
            }

            // If no day in the window has any non-zero value, a toast appears and a NEXT or
            // PREVIOUS shift is undone on the calendar. The next navigation then starts from the
            // earlier position. The empty chart has already been drawn by this point. After a NEXT
            // reset, the undo subtracts half a window from the reset position.
            if (!valid) {
                Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT).show();
                switch (calendarAction) {
                    case NEXT:
                        calendar.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY/2));
                        break;
                    case PREVIOUS:
                        calendar.add(Calendar.DATE, (DISPLAY_PERIOD_DAY/2));
                        break;
                    case TODAY:
                    case STAY:
                        break;
                }
            }
        }
    }

    /**
     * Builds the CombinedChart in the registered layout from the newest-first arrays. Both entry
     * points first reverse the arrays in place, so x = 0 is the oldest day; the caller's arrays
     * change as well.
     */
    private class GraphManager {
        /**
         * Line mode: target, morning and, unless merged, night become line series. An empty
         * BarData is added so the combined chart draws no bars. The x range is reset so the chart
         * derives it from the entries.
         */
        public void displayGraph(String title, int countMax, Date dateValue[], boolean isValidFlag[], double valueY[], boolean isValidFlagN[], double valueYN[], boolean isValidFlagT[], double valueYT[]) {
            reverseOrderDate(dateValue);
            reverseOrder(valueY, isValidFlag);
            reverseOrder(valueYN, isValidFlagN);
            reverseOrder(valueYT, isValidFlagT);

            CombinedChart combinedChart;
            DataCenter dataCenter;

            dataCenter = new DataCenter();
            combinedChart = dataCenter.getGraphTrainingView().findViewById(R.id.chartArea);
            combinedChart.getAxisRight().setEnabled(false);
            combinedChart.getAxisLeft().setEnabled(true);
            combinedChart.setDrawGridBackground(true);
            combinedChart.setTouchEnabled(false);
            combinedChart.setPinchZoom(false);
            combinedChart.setDoubleTapToZoomEnabled(false);
            combinedChart.setScaleEnabled(true);

            Legend legend = combinedChart.getLegend();
            legend.setEnabled(true);

            Description description = combinedChart.getDescription();
            description.setText("");

            XAxis xAxis = combinedChart.getXAxis();
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.resetAxisMaximum();
            xAxis.resetAxisMinimum();
            // The label count comes from the span of days that hold data, so leading and trailing
            // empty days don't add labels.
            xAxis.setLabelCount(getXScaleCount(countMax, isValidFlag, isValidFlagN, isValidFlagT));
            xAxis.setValueFormatter(new XAxisValueFormatter(dateValue));

            // The y-axis label count is based on the smallest and largest flagged value across all
            // three series; getYScaleCounter turns that range into a count.
            int labelCount = getYScaleCounter(calculateMin(countMax, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT),
                                              calculateMax(countMax, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT));
            combinedChart.getAxisLeft().setLabelCount(labelCount);

            // The custom renderer must be installed, or only the first line of each multi-line
            // label from XAxisValueFormatter is drawn. It uses the left-axis transformer, because
            // the left axis is the only one enabled.
            CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(combinedChart.getViewPortHandler(), xAxis, combinedChart.getTransformer(YAxis.AxisDependency.LEFT));
            combinedChart.setXAxisRenderer(customXAxisRenderer);
            // Stamp labels add two text lines under each date, so the bottom margin grows from 10
            // to 30 to make room for them.
            if (isDrawStamp()) {
                combinedChart.setExtraBottomOffset(30);
            }
            else {
                combinedChart.setExtraBottomOffset(10);
            }

            CombinedData combinedData = new CombinedData();

            combinedData.setData(createLineChartData(title,isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT));
            combinedData.setData(new BarData());

            combinedChart.setData(combinedData);
            combinedChart.invalidate();
        }

        /**
         * Only flagged days become entries, so a day without data is skipped and the line joins
         * the points on either side. With MN_SAME_LINE, each night value goes into the morning
         * list at x + 0.5, right after that day's morning point. This keeps the list in ascending
         * x order and draws one zig-zag line labelled with the title.
         */
        private LineData createLineChartData(String title, boolean isValidFlagM[], double valueM[], boolean isValidFlagN[], double valueN[], boolean isValidFlagT[], double valueT[]) {
            Point displaySize;
            // Screen width sets the size of the value labels, and API 30 and newer use
            // getDisplaySizeInR. For example, a width of 1080 px gives a text size of 9
            // (1080/120).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                displaySize = DataCenter.getDisplaySizeInR(thisActivity);
            }
            else {
                displaySize = DataCenter.getDisplaySize(thisActivity);
            }

            ArrayList<Entry> listEntryM = new ArrayList<>();
            ArrayList<Entry> listEntryN;
            ArrayList<Entry> listEntryT = new ArrayList<>();

            for (int i=0; i<isValidFlagM.length; i++) {
                if (isValidFlagM[i]) {
                    listEntryM.add(new Entry(i, (float) valueM[i]));
                }

                if (MN_SAME_LINE) {
                    if (isValidFlagN[i]) {
                        listEntryM.add(new Entry(i + 0.5f, (float) valueN[i]));
                    }
                }
            }

            // With MN_SAME_LINE on, the night list stays empty and no night series is created.
            listEntryN = new ArrayList<>();
            if (!MN_SAME_LINE) {
                for (int i=0; i<isValidFlagN.length; i++) {
                    if (isValidFlagN[i]) {
                        listEntryN.add(new Entry(i, (float) valueN[i]));
                    }
                }
            }

            for (int i=0; i<isValidFlagT.length; i++) {
                if (isValidFlagT[i]) {
                    listEntryT.add(new Entry(i, (float) valueT[i]));
                }
            }

            List<ILineDataSet> listLineDataSet = new ArrayList<>();
            // Target is added first, then morning, then night; this sets both the legend order and
            // the drawing order.
            LineDataSet lineDataSetT = new LineDataSet(listEntryT, getString(R.string.graph_target));
            lineDataSetT.setColor(Color.rgb(180, 0, 180));
            lineDataSetT.setCircleColor(Color.rgb(180, 0, 180));
            lineDataSetT.setLineWidth(2);
            lineDataSetT.setDrawValues(false);
            listLineDataSet.add(lineDataSetT);

            LineDataSet lineDataSetM;
            if (MN_SAME_LINE) {
                lineDataSetM = new LineDataSet(listEntryM, title);
            }
            else {
                lineDataSetM = new LineDataSet(listEntryM, getString(R.string.graph_legend_morning));
            }
            lineDataSetM.setColor(Color.rgb(255, 166, 0));
            lineDataSetM.setCircleColor(Color.rgb(255, 166, 0));
            lineDataSetM.setLineWidth(2);
            if (isDrawValue()) {
                lineDataSetM.setDrawValues(true);
                lineDataSetM.setValueTextSize((float)displaySize.x/120);
                lineDataSetM.setValueTextColor(Color.rgb(255, 166, 0));
                // Labels show two decimals for training and none for calories, based on the static
                // GRAPH_SELECTION when the chart draws. For example, 123.4 shows as "123.40" for
                // training or "123" for calories.
                lineDataSetM.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        super.getFormattedValue(value);

                        if (GRAPH_SELECTION == GRAPH_SELECTION_TRAINING) {
                            return String.format(Locale.getDefault(), "%.2f", value);
                        }
                        else {
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    }
                });
            }
            else {
                lineDataSetM.setDrawValues(false);
            }
            listLineDataSet.add(lineDataSetM);

            if (!MN_SAME_LINE) {
                // The separate night series exists only when morning and night are not merged, so
                // the legend then shows target, morning and night.
                LineDataSet lineDataSetN = new LineDataSet(listEntryN, getString(R.string.graph_legend_night));
                lineDataSetN.setColor(Color.rgb(0, 128, 255));
                lineDataSetN.setCircleColor(Color.rgb(0, 128, 255));
                lineDataSetN.setLineWidth(2);
                if (isDrawValue()) {
                    lineDataSetN.setDrawValues(true);
                    lineDataSetN.setValueTextSize((float)displaySize.x/120);
                    lineDataSetN.setValueTextColor(Color.rgb(0, 128, 255));
                    lineDataSetN.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);

                            if (GRAPH_SELECTION == GRAPH_SELECTION_TRAINING) {
                                return String.format(Locale.getDefault(), "%.2f", value);
                            }
                            else {
                                return String.format(Locale.getDefault(), "%.0f", value);
                            }
                        }
                    });
                }
                else {
                    lineDataSetN.setDrawValues(false);
                }
                listLineDataSet.add(lineDataSetN);
            }

            LineData lineData = new LineData(listLineDataSet);
            return lineData;
        }

        /**
         * Bar mode: morning and night are drawn as bars, side by side or stacked, and the target
         * as a line. The x-axis maximum is set to countMax, so the axis has one unit per day.
         */
        public void displayGraphCombined(int countMax, Date dateValue[], boolean isValidFlag[], double valueY[], boolean isValidFlagN[], double valueYN[], boolean isValidFlagT[], double valueYT[]) {
            reverseOrderDate(dateValue);
            reverseOrder(valueY, isValidFlag);
            reverseOrder(valueYN, isValidFlagN);
            reverseOrder(valueYT, isValidFlagT);

            CombinedChart combinedChart;
            DataCenter dataCenter;

            dataCenter = new DataCenter();
            combinedChart = dataCenter.getGraphTrainingView().findViewById(R.id.chartArea);
            combinedChart.getAxisRight().setEnabled(false);
            combinedChart.getAxisLeft().setEnabled(true);
            combinedChart.setDrawGridBackground(true);
            combinedChart.setTouchEnabled(false);
            combinedChart.setPinchZoom(false);
            combinedChart.setDoubleTapToZoomEnabled(false);
            combinedChart.setScaleEnabled(true);

            Legend legend = combinedChart.getLegend();
            legend.setEnabled(true);

            Description description = combinedChart.getDescription();
            description.setText("");

            XAxis xAxis = combinedChart.getXAxis();
            xAxis.setDrawLabels(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            xAxis.setAxisMaximum(countMax);
            // The label count covers the full span of days with data, up to 14, one per unit-wide
            // day group.
            xAxis.setLabelCount(getXScaleCountCombined(countMax, isValidFlag, isValidFlagN, isValidFlagT));
            xAxis.setValueFormatter(new XAxisValueFormatter(dateValue));

            int labelCount = getYScaleCounter(calculateMin(countMax, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT),
                                              calculateMax(countMax, isValidFlag, valueY, isValidFlagN, valueYN, isValidFlagT, valueYT));
            combinedChart.getAxisLeft().setLabelCount(labelCount);

            CustomXAxisRenderer customXAxisRenderer = new CustomXAxisRenderer(combinedChart.getViewPortHandler(), xAxis, combinedChart.getTransformer(YAxis.AxisDependency.LEFT));
            combinedChart.setXAxisRenderer(customXAxisRenderer);
            if (isDrawStamp()) {
                combinedChart.setExtraBottomOffset(30);
            }
            else {
                combinedChart.setExtraBottomOffset(10);
            }

            CombinedData combinedData = new CombinedData();
            // The bar data is built first and the target line second; both go into the same
            // CombinedData.
            if (MN_SAME_LINE) {
                combinedData.setData(createBarChartDataCombinedStacked(isValidFlag, valueY, valueYN));
            }
            else {
                combinedData.setData(createBarChartDataCombined(isValidFlag, valueY, isValidFlagN, valueYN));
            }
            combinedData.setData(createLineChartDataCombined(isValidFlagT, valueYT));

            combinedChart.setData(combinedData);
            // These axis changes must come after setData. Stacked bars are centred on each index
            // with width 0.4, so a minimum of -0.5 keeps the first bar whole. Side-by-side bars
            // are grouped from x = 0 with a group space of 0.2 and no bar space. Two 0.4 bars plus
            // 0.2 make each group exactly one unit wide, so day i spans i to i+1 and the last
            // group ends at countMax. Changing the width or the spaces breaks this fit.
            if (MN_SAME_LINE) {
                xAxis = combinedChart.getXAxis();
                xAxis.setAxisMinimum(-0.5f);
            }
            else {
                BarData barData = combinedChart.getBarData();
                barData.groupBars(0f, 0.2f, 0f);
            }
            combinedChart.invalidate();
        }

        /**
         * Unlike the line series, every day gets a bar whether it is flagged or not. An unflagged
         * day carries 0 and shows no height. The night flags are used only for their length.
         */
        private BarData createBarChartDataCombined(boolean isValidFlagM[], double valueM[], boolean isValidFlagN[], double valueN[]) {
            ArrayList<BarEntry> listBarEntryM = new ArrayList<>();
            ArrayList<BarEntry> listBarEntryN = new ArrayList<>();

            for (int i=0; i<isValidFlagM.length; i++) {
                listBarEntryM.add(new BarEntry(i, (float) valueM[i]));
            }
            for (int i=0; i<isValidFlagN.length; i++) {
                listBarEntryN.add(new BarEntry(i, (float) valueN[i]));
            }

            List<IBarDataSet> listBarDataSet = new ArrayList<>();
            BarDataSet barDataSetM = new BarDataSet(listBarEntryM, getString(R.string.graph_legend_morning));
            barDataSetM.setColor(Color.rgb(255, 166, 0));
            barDataSetM.setDrawValues(false);
            listBarDataSet.add(barDataSetM);

            BarDataSet barDataSetN = new BarDataSet(listBarEntryN, getString(R.string.graph_legend_night));
            barDataSetN.setColor(Color.rgb(0, 128, 255));
            barDataSetN.setDrawValues(false);
            listBarDataSet.add(barDataSetN);

            BarData barData = new BarData(listBarDataSet);
            barData.setBarWidth(0.4f);

            return barData;
        }

        /**
         * One stacked bar per day, with morning at the bottom and night on top. The colours and
         * stack labels follow that order and supply the legend entries, so the data set's own
         * label is null.
         */
        private BarData createBarChartDataCombinedStacked(boolean isValidFlagM[], double valueM[], double valueN[]) {
            ArrayList<BarEntry> listBarEntry = new ArrayList<>();

            for (int i=0; i<isValidFlagM.length; i++) {
                listBarEntry.add(new BarEntry(i, new float[]{(float) valueM[i], (float) valueN[i]}));
            }

            List<IBarDataSet> listBarDataSet = new ArrayList<>();
            BarDataSet barDataSetMN = new BarDataSet(listBarEntry, null);
            barDataSetMN.setColors(new int[]{Color.rgb(255, 166, 0), Color.rgb(0, 128, 255)});
            barDataSetMN.setStackLabels(new String[]{getString(R.string.graph_legend_morning), getString(R.string.graph_legend_night)});
            barDataSetMN.setDrawValues(false);
            listBarDataSet.add(barDataSetMN);

            BarData barData = new BarData(listBarDataSet);
            barData.setBarWidth(0.4f);

            return barData;
        }

        /**
         * The target line in bar mode includes flagged days only, so a day without a target breaks
         * nothing and just joins its neighbours.
         */
        private LineData createLineChartDataCombined(boolean isValidFlagT[], double valueT[]) {
            ArrayList<Entry> listEntry = new ArrayList<>();

            for (int i=0; i<isValidFlagT.length; i++) {
                if (isValidFlagT[i]) {
                    listEntry.add(new Entry(i, (float) valueT[i]));
                }
            }

            List<ILineDataSet> listLineDataSet = new ArrayList<>();
            LineDataSet lineDataSet = new LineDataSet(listEntry, getString(R.string.graph_target));
            lineDataSet.setColor(Color.rgb(180, 0, 180));
            lineDataSet.setCircleColor(Color.rgb(180, 0, 180));
            lineDataSet.setLineWidth(2);
            lineDataSet.setDrawValues(false);
            listLineDataSet.add(lineDataSet);

            LineData lineData = new LineData(listLineDataSet);
            return lineData;
        }

        /**
         * Returns the smallest flagged value across the three series for the first countMax days.
         * It starts at 100000, so a window with nothing flagged returns 100000.
         */
        private double calculateMin(int countMax, boolean isValidFlagM[], double valueM[], boolean isValidFlagN[], double valueN[], boolean isValidFlagT[], double valueT[]) {
            double minimum;
            int    count;

            minimum = 100000;
            for (count=0; count<countMax; count++) {
                    if (isValidFlagM[count]) {
                        minimum = Math.min(minimum, valueM[count]);
                    }
                    if (isValidFlagN[count]) {
                        minimum = Math.min(minimum, valueN[count]);
                    }
                    if (isValidFlagT[count]) {
                        minimum = Math.min(minimum, valueT[count]);
                    }
            }

            return minimum;
        }

        /**
         * Starts at 0, so an empty window returns 0. Together with calculateMin's 100000, that
         * gives getYScaleCounter a negative range, and it then falls back to 10.
         */
        private double calculateMax(int countMax, boolean isValidFlagM[], double valueM[], boolean isValidFlagN[], double valueN[], boolean isValidFlagT[], double valueT[]) {
            double maximum;
            int    count;

            maximum = 0;
            for (count=0; count<countMax; count++) {
                    if (isValidFlagM[count]) {
                        maximum = Math.max(maximum, valueM[count]);
                    }
                    if (isValidFlagN[count]) {
                        maximum = Math.max(maximum, valueN[count]);
                    }
                    if (isValidFlagT[count]) {
                        maximum = Math.max(maximum, valueT[count]);
                    }
            }

            return maximum;
        }

        /**
         * Picks the first step from 0.1 to 10 that splits the range into 5 to 15 divisions and
         * returns that division count, truncated; if no step fits, it returns 10. Example: min 1.2
         * and max 3.7 give a range of 4 - 1 = 3; 3/0.1 = 30 fails and 3/0.2 = 15 fits, so 15
         * labels. A range of 40 first fits at step 5, giving 8, and a range of 500 fits no step,
         * giving 10.
         */
        private int getYScaleCounter(double min, double max) {
            final double YSCALE_MIN_DIVISIONS = 5.0;
            final double YSCALE_MAX_DIVISIONS = 15.0;
            final double DEFAULT_YSCALE_DIVISION_NUMBER = 10.0;

            double divisionCount;
            double dataRange;

            divisionCount = DEFAULT_YSCALE_DIVISION_NUMBER;
            // The range is widened to whole numbers, rounding the max up and the min down, before
            // the steps are tried.
            dataRange = Math.ceil(max) - Math.floor(min);
            for (Double division : Arrays.asList(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0)) {
                double countDivisions;
                countDivisions = dataRange / division;
                if ((YSCALE_MIN_DIVISIONS <= countDivisions) && (countDivisions <= YSCALE_MAX_DIVISIONS)) {
                    divisionCount = countDivisions;
                    break;
                }
            }
            return (int) divisionCount;
        }
    }

}
