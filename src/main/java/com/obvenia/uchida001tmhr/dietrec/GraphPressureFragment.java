/*
 * Draws three line charts for the current user over a chosen number of days: morning and night
 * blood pressure with target lines, pulse, and SpO2. onCreateView reads the current user and saved
 * settings, wires the period spinner, the two switches and the previous, next and today buttons,
 * and applies a color theme. Each listener runs the three MakeAndDisplay loaders. A loader queries
 * one day at a time, walking back from its chart's calendar date, and hands the newest-first
 * arrays to the matching GraphManager, which reverses them and builds the chart. Static fields
 * share the activity, root view, user, period and the two switch flags across every inner class.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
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

/**
 * All state the graph builders read is static and is written by onCreateView and the listeners. A
 * redraw therefore always uses the latest period and switch values, whichever listener triggered
 * it.
 */
public class GraphPressureFragment extends Fragment {

    /**
     * Set in onCreateView and used by every inner class for database access, toasts, view lookups
     * and the display size. Because the field is static, it keeps the activity from the most
     * recent onCreateView.
     */
    private static Activity thisActivity;
    /**
     * Inflated root of fragment_graph_pressure. The spinner listener finds the rich-info switch
     * through it.
     */
    private static View thisView;

    /**
     * Mirrors the rich-info switch and its RichInfoPressure preference. Together with the period,
     * isDrawValue and isDrawStamp use it to decide whether point values and stamp lines under the
     * dates are drawn.
     */
    private static boolean RICH_INFO = false;
    /**
     * When true, each series holds both times of day: a night point is placed half a step after
     * the same day's morning point. The pressure chart then omits its night data sets, and the
     * pulse and SpO2 charts keep a night set with no entries.
     */
    private static boolean MN_SAME_LINE = false;

    /**
     * How a redraw moves a chart's calendar. NEXT and PREVIOUS shift it by half the period, TODAY
     * resets it, and STAY leaves it where it is.
     */
    private enum CalendarAction {NEXT, PREVIOUS, TODAY, STAY};

    /**
     * Allowed period lengths in days. The chosen value is also the length of every per-day array
     * that a loader builds for one redraw.
     */
    private static final int DISPLAY_PERIOD_7DAYS = 7;
    private static final int DISPLAY_PERIOD_14DAYS = 14;
    private static final int DISPLAY_PERIOD_30DAYS = 30;
    private static final int DISPLAY_PERIOD_60DAYS = 60;
    private static final int DISPLAY_PERIOD_90DAYS = 90;
    private static final int DISPLAY_PERIOD_180DAYS = 180;
    private static final int DISPLAY_PERIOD_1YEAR = 365;
    /**
     * Current period in days. It is loaded from the GraphPeriod preference, forced to 14 when the
     * stored value is not one of the seven allowed lengths, and replaced whenever the spinner
     * selection changes.
     */
    private static int DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;

    /**
     * Positions of the entries in the period spinner. The maps below translate between these
     * positions and day counts, so the order must match the entries of R.array.period_array.
     */
    private static final int SPINNER_ORDER_7DAYS = 0;
    private static final int SPINNER_ORDER_14DAYS = 1;
    private static final int SPINNER_ORDER_30DAYS = 2;
    private static final int SPINNER_ORDER_60DAYS = 3;
    private static final int SPINNER_ORDER_90DAYS = 4;
    private static final int SPINNER_ORDER_180DAYS = 5;
    private static final int SPINNER_ORDER_1YEAR = 6;

    /**
     * Maps a period in days to its spinner position so the saved period can be preselected. The
     * validity check in onCreateView keeps the lookup key among these seven values, so get never
     * returns null there.
     */
    private static final Map<Integer, Integer> displayPeriodToSpinnerOrder =
            new HashMap<Integer, Integer>() {{
                put(DISPLAY_PERIOD_7DAYS, SPINNER_ORDER_7DAYS);
                put(DISPLAY_PERIOD_14DAYS, SPINNER_ORDER_14DAYS);
                put(DISPLAY_PERIOD_30DAYS, SPINNER_ORDER_30DAYS);
                put(DISPLAY_PERIOD_60DAYS, SPINNER_ORDER_60DAYS);
                put(DISPLAY_PERIOD_90DAYS, SPINNER_ORDER_90DAYS);
                put(DISPLAY_PERIOD_180DAYS, SPINNER_ORDER_180DAYS);
                put(DISPLAY_PERIOD_1YEAR, SPINNER_ORDER_1YEAR);
            }};
    /**
     * Inverse of the map above. The spinner listener uses it to turn the selected position into a
     * period, for example position 2 into 30 days.
     */
    private static final Map<Integer, Integer> spinnerOrderToDisplayPeriod =
            new HashMap<Integer, Integer>() {{
                put(SPINNER_ORDER_7DAYS, DISPLAY_PERIOD_7DAYS);
                put(SPINNER_ORDER_14DAYS, DISPLAY_PERIOD_14DAYS);
                put(SPINNER_ORDER_30DAYS, DISPLAY_PERIOD_30DAYS);
                put(SPINNER_ORDER_60DAYS, DISPLAY_PERIOD_60DAYS);
                put(SPINNER_ORDER_90DAYS, DISPLAY_PERIOD_90DAYS);
                put(SPINNER_ORDER_180DAYS, DISPLAY_PERIOD_180DAYS);
                put(SPINNER_ORDER_1YEAR, DISPLAY_PERIOD_1YEAR);
            }};

    /**
     * Row id of the current user, read in onCreateView from the current-user table. Every per-day
     * query passes it, including the stamp lookups in XAxisValueFormatter. It stays 0 if that
     * table has never returned a row.
     */
    private static long currentUser = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen and restores the saved settings but draws no chart itself. The charts
     * appear when the spinner reports its selection to the listener registered below, and that
     * listener redraws all three charts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // インフレート
        thisActivity = requireActivity();
        // The title shows the screen name followed by the current user's name in angle brackets.
        String barTitle = getString(R.string.navigation_string_graph_pressure) +
                " <" + DataCenter.getCurrentUserInString(thisActivity) + ">";
        thisActivity.setTitle(barTitle);
        // Inflated with attachToRoot false; the fragment framework attaches the returned view to
        // the container.
        thisView = inflater.inflate(
                R.layout.fragment_graph_pressure, container, false);

        // 日付の設定
        DataCenter dataCenter = new DataCenter();
        // One inflated layout is registered for all three charts, because the pressure, pulse and
        // SpO2 chart areas are found in the same view. Each calendar is created here, before any
        // listener reads or shifts it.
        dataCenter.setGraphPressureView(thisView);
        dataCenter.newCalendarGraphPressure();
        dataCenter.setGraphPulseView(thisView);
        dataCenter.newCalendarGraphPulse();
        dataCenter.setGraphSpO2View(thisView);
        dataCenter.newCalendarGraphSpO2();

        // Used for the current-user lookup just below and for the theme lookup further down.
        DatabaseManager databaseManager = new DatabaseManager(thisActivity);

        // カレントユーザーの取得
        Cursor cursorCurrentUserDatabase;
        // The query runs while holding the monitor of the object returned by
        // getSQLiteDatabase_CurrentUserDatabase. It cannot interleave with other code that
        // synchronizes on that same object.
        synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            cursorCurrentUserDatabase = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        // When the table has no row, currentUser keeps its previous value.
        if (cursorCurrentUserDatabase.moveToFirst()) {
            int indexCurrentUser =
                    cursorCurrentUserDatabase.getColumnIndexOrThrow("user");
            currentUser = cursorCurrentUserDatabase.getLong(indexCurrentUser);
        }
        // The cursor is closed right after the single value is read. It is not kept for later use.
        cursorCurrentUserDatabase.close();

        // Preferencesから設定を呼び出し
        SharedPreferences sharedPreferences =
                thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);

        // 表示期間[Spinner]の設定
        AppCompatSpinner spinner = thisView.findViewById(R.id.spinnerGraphPeriod);
        // Adapterを作成
        ArrayAdapter<CharSequence> arrayAdapter =
                ArrayAdapter.createFromResource(requireContext(),
                        R.array.period_array, android.R.layout.simple_spinner_item);
        // layoutを指定
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        // AdapterをSpinnerに設定
        spinner.setAdapter(arrayAdapter);
        // Listenerを設定
        spinner.setOnItemSelectedListener(new spinnerOnItemSelectedListener());
        // Preferencesから取得
        DISPLAY_PERIOD_DAY = sharedPreferences.getInt("GraphPeriod", DISPLAY_PERIOD_14DAYS);
        // A stored period outside the seven allowed lengths, such as a value written by other
        // code, falls back to 14 days. This keeps the map lookup on the next statement from
        // returning null.
        if (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_7DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_14DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_30DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_60DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_90DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_180DAYS &&
            DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_1YEAR) {
            DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;
        }
        // Selects the saved period's position. The spinner reports this selection to its listener,
        // which writes the period back to preferences and draws all three charts.
        spinner.setSelection(displayPeriodToSpinnerOrder.get(DISPLAY_PERIOD_DAY));

        // 詳細情報[Switch]の設定
        SwitchMaterial switchRichInfo = thisView.findViewById(R.id.switchRichInfo);
        // Listener設定
        switchRichInfo.setOnCheckedChangeListener(new richInfoSwitchOnCheckedChangeListener());
        // Preferencesから取得して設定
        RICH_INFO = sharedPreferences.getBoolean("RichInfoPressure", false);
        // setChecked calls the listener only when the saved value differs from the switch's
        // current state. In that case the listener stores the value again and redraws.
        switchRichInfo.setChecked(RICH_INFO);

        // 朝と夜を同じラインで描画[Switch]の設定
        SwitchMaterial switchMnSameLine = thisView.findViewById(R.id.switchMnSameLine);
        // Listener設定
        switchMnSameLine.setOnCheckedChangeListener(new mnSameLineSwitchOnCheckedChangeListener());
        // Preferencesから取得して設定
        MN_SAME_LINE = sharedPreferences.getBoolean("MnSameLinePressure", false);
        // MN_SAME_LINE is assigned directly, so the visibility check below sees the saved value
        // even when setChecked does not call the listener.
        switchMnSameLine.setChecked(MN_SAME_LINE);

        // The switch is shown under the same condition for which isDrawValue can return true: 7
        // days, or 14 days with separate lines. INVISIBLE, unlike GONE, keeps the switch's space
        // in the layout.
        if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS ||
            (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS && !MN_SAME_LINE)) {
            switchRichInfo.setVisibility(View.VISIBLE);
        } else {
            switchRichInfo.setVisibility(View.INVISIBLE);
        }

        // 前[Button]
        Button buttonPrevious = thisView.findViewById(R.id.buttonPrevious);
        // Previous and next shift all three calendars by half a period and undo the shift when
        // none of the three charts finds data.
        buttonPrevious.setOnClickListener(new previousOnClickListener());

        // 次[Button]
        Button buttonNext = thisView.findViewById(R.id.buttonNext);
        // Forward counterpart of the previous button. A loader whose calendar reaches the present
        // resets it to the latest date.
        buttonNext.setOnClickListener(new nextOnClickListener());

        // 今日[Button]
        Button buttonToday = thisView.findViewById(R.id.buttonToday);
        buttonToday.setOnClickListener(new todayOnClickListener());
        // The touch listener swaps between pressed and unpressed theme drawables. It returns
        // false, so the click listener above still runs.
        buttonToday.setOnTouchListener(new todayOnTouchListener());

        // Looked up in the activity's layout rather than in thisView, because these views are
        // recolored as part of the theme.
        final View thisViewDrawerLayout = thisActivity.findViewById(R.id.drawer_layout);
        final View thisViewToolbar = thisActivity.findViewById(R.id.toolbar);

        // Reads the current user again into a local variable. That value is used only to select
        // the settings row.
        Cursor cursor = databaseManager.queryDatabase_CurrentUserDatabase();
        long user = 0;
        if (cursor.moveToFirst()) {
            int indexUser = cursor.getColumnIndexOrThrow("user");
            user = cursor.getLong(indexUser);
        }
        cursor.close();

        // background_color stays 0 when the user has no settings row, and the switch below treats
        // 0 as the white theme.
        cursor = databaseManager.queryDatabase_SettingDatabase(user);
        int background_color = 0;
        if (cursor.moveToFirst()) {
            int indexBackgroundColor =
                    cursor.getColumnIndexOrThrow("background_color");
            background_color = cursor.getInt(indexBackgroundColor);
        }
        cursor.close();

        // Each theme branch sets the DataCenter background constant, the status bar, toolbar and
        // drawer colors, and the Today button's unpressed drawable. todayOnTouchListener repeats
        // the same selection to pick the pressed drawable.
        switch (background_color) {
            case 0:
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                // Window.setStatusBarColor only takes effect while
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so the flag is added in every branch.
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF303F9F"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
            // Duplicate case labels do not compile, so COLOR_WHITE is not 0. A stored 0 and any
            // unknown value take the default branch above, which applies the same white theme as
            // this branch.
            case SettingFragment.COLOR_WHITE:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF303F9F"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme()));
                break;
            // The remaining branches differ only in the background constant, the three color
            // strings and the drawable resource.
            case SettingFragment.COLOR_SKY_BLUE:
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF2196F3"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FF4CAF50"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#FFFFC107"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#FFFFECB3"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#ff5722"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#ffccbc"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                break;
            case SettingFragment.COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(Color.parseColor("#ec407a"));
                thisViewToolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                thisViewDrawerLayout.setBackgroundColor(Color.parseColor("#fce4ec"));
                buttonToday.setBackground(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                break;
        }

        // Returned unattached; the same object is also kept in the static thisView and registered
        // with DataCenter.
        return thisView;
    }

    /**
     * Forwards a URI to the host activity. mListener is null before onAttach and after onDetach,
     * and the check makes a call in those periods do nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The host activity must implement OnFragmentInteractionListener. Otherwise attaching fails
     * immediately with a RuntimeException that names the context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Clears the host reference so onButtonPressed stops calling the activity after detachment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Configures and fills the pressure chart from per-day arrays. The arrays arrive newest first,
     * and createLineChartData reverses them in place, so after displayGraph the caller's arrays
     * are oldest first.
     */
    private class GraphManager {
        public GraphManager() {
            super();
        }

        /**
         * Applies the axis settings, label counts, renderer and bottom offset before setData, and
         * calls invalidate last so the chart redraws with everything applied. listCount is the
         * number of days the loader filled, which equals the array length after its loop.
         */
        public void displayGraph(int listCount,
                                 Date[] dateValues,
                                 boolean[] isHighDataValidMorning,
                                 double[] highValuesMorning,
                                 double[] lowValuesMorning,
                                 boolean[] isHighDataValidNight,
                                 double[] highValuesNight,
                                 double[] lowValuesNight,
                                 boolean[] isTargetValid,
                                 double[] highTarget,
                                 double[] lowTarget) {
            // The DataCenter instance is used only to obtain the view that contains chartArea.
            DataCenter dataCenter = new DataCenter();

            // 親Viewの取得
            View mainView = dataCenter.getGraphPressureView();

            // LineChartの初期化
            LineChart chart = mainView.findViewById(R.id.chartArea);

            // 各種設定
            // 右側のラベルを表示させない
            chart.getAxisRight().setEnabled(false);
            // Only the left axis carries labels, so every data set is plotted against it.
            chart.getAxisLeft().setEnabled(true);
            // 背景にグリッドを表示
            chart.setDrawGridBackground(true);
            // タッチとズーム無効
            chart.setTouchEnabled(false);
            // Touch handling is turned off just above, so these zoom and scale settings are not
            // reachable through gestures.
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setScaleEnabled(true);
            // 凡例の表示
            chart.getLegend().setEnabled(true);
            // Wrapping lets the legend continue on further lines when its entries do not fit one
            // line. The pressure chart can list up to six sets.
            chart.getLegend().setWordWrapEnabled(true);
            // 説明（デフォルトのDescriptionTextを表示しない場合）
            chart.getDescription().setText("");
            // X軸について
            XAxis xAxis = chart.getXAxis();
            // Labels sit below the plot, where the custom renderer draws their extra lines
            // downward.
            xAxis.setDrawLabels(true);  // ラベルの表示
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // ラベルの表示位置
            xAxis.setDrawGridLines(true); // X軸のグリッド
            // The X label count depends on the span between the first and last day with a morning
            // or night reading. It is computed on the still newest-first arrays, which gives the
            // same span length; see getXScaleCount.
            xAxis.setLabelCount(getXScaleCount(listCount, isHighDataValidMorning,
                                                          isHighDataValidNight));
            // Y軸について
            YAxis yAxis = chart.getAxisLeft();
            // The Y label count uses the lowest valid low value and the highest valid high value,
            // with target values included. The axis range itself is left to the chart library.
            yAxis.setLabelCount(getYScaleCounter(calculateMin(listCount,
                            isHighDataValidMorning, lowValuesMorning,
                            isHighDataValidNight, lowValuesNight,
                            isTargetValid, lowTarget),
                    calculateMax(listCount,
                            isHighDataValidMorning, highValuesMorning,
                            isHighDataValidNight, highValuesNight,
                            isTargetValid, highTarget)));

            // AxisRenderer
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(
                    chart.getViewPortHandler(), xAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT));
            // The custom renderer is needed because XAxisValueFormatter returns the date and the
            // stamp text as newline-separated lines, and it draws those lines one below another.
            chart.setXAxisRenderer(renderer);

            // スタンプを表示する場合，X軸ラベルが複数行になるためExtraOffsetを適用
            if (isDrawStamp()) {
                // Stamp labels have four lines instead of two, so extra space is reserved below
                // the axis. Without the larger offset the stamp lines would fall outside the
                // chart.
                chart.setExtraBottomOffset(30.f);
            } else {
                chart.setExtraBottomOffset(10.f);
            }

            // XAxisの日付，マーカーの数値，各種色の設定
            chart.setData(createLineChartData(xAxis,
                            dateValues,
                            isHighDataValidMorning, highValuesMorning, lowValuesMorning,
                            isHighDataValidNight, highValuesNight, lowValuesNight,
                            isTargetValid, highTarget, lowTarget));

            // 最後に
            chart.invalidate();
        }

        /**
         * Builds the pressure data sets in legend order: the two target lines, the morning high
         * and low, and then the night high and low when MN_SAME_LINE is off. X values are array
         * indices after the reversal, so index 0 is the oldest day, and the formatter maps each
         * index back to its date.
         */
        private LineData createLineChartData(XAxis mXAxis,
                                             Date[] dateValues,
                                             boolean[] isHighDataValidMorning,
                                             double[] highValuesMorning,
                                             double[] lowValuesMorning,
                                             boolean[] isHighDataValidNight,
                                             double[] highValuesNight,
                                             double[] lowValuesNight,
                                             boolean[] isTargetValid,
                                             double[] highTarget,
                                             double[] lowTarget) {

            Point mPointDisplaySize;
            // Build.VERSION_CODES.R is API level 30; from that level on the display size comes
            // from a separate DataCenter method. Only the width, x, is used, to size the value
            // text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mPointDisplaySize = DataCenter.getDisplaySizeInR(thisActivity);
            } else {
                mPointDisplaySize = DataCenter.getDisplaySize(thisActivity);
            }

            // 配列を逆にする
            reverseOrder(dateValues);
            // Like dateValues on the line above, every parallel array is reversed by the same
            // method, so index i still refers to the same day in all of them. For 14 days, the
            // newest day moves from index 0 to index 13.
            reverseOrder(highValuesMorning);
            reverseOrder(lowValuesMorning);
            reverseOrder(isHighDataValidMorning);
            reverseOrder(highValuesNight);
            reverseOrder(lowValuesNight);
            reverseOrder(isHighDataValidNight);
            reverseOrder(highTarget);
            reverseOrder(lowTarget);
            reverseOrder(isTargetValid);

            //　Xラベルテキスト付
            XAxisValueFormatter formatter = new XAxisValueFormatter(dateValues);
            // The formatter keeps a reference to this reversed array and looks up a date in it
            // each time the chart asks for a label.
            mXAxis.setValueFormatter(formatter);

            // Morning high series. With MN_SAME_LINE on, a day at index 3 with both readings adds
            // points at x = 3 and x = 3.5, so the night value follows the morning value on one
            // line. Entries stay in ascending x order.
            ArrayList<Entry> highDataListMorning = new ArrayList<>();
            for (int i = 0; i < isHighDataValidMorning.length; i++) {
                if (isHighDataValidMorning[i]) {
                    highDataListMorning.add(new Entry(i, (float) highValuesMorning[i]));
                }
                if (MN_SAME_LINE) {
                    if (isHighDataValidNight[i]) {
                        highDataListMorning.add(new Entry(i + 0.5f, (float) highValuesNight[i]));
                    }
                }
            }

            // Same construction for the low values. One morning flag covers both high and low, so
            // the flag that plots a morning high also plots its low.
            ArrayList<Entry> lowDataListMorning = new ArrayList<>();
            for (int i = 0; i < isHighDataValidMorning.length; i++) {
                if (isHighDataValidMorning[i]) {
                    lowDataListMorning.add(new Entry(i, (float) lowValuesMorning[i]));
                }
                if (MN_SAME_LINE) {
                    if (isHighDataValidNight[i]) {
                        lowDataListMorning.add(new Entry(i + 0.5f, (float) lowValuesNight[i]));
                    }
                }
            }

            // The separate night lists are filled only when morning and night are drawn as
            // separate lines. Otherwise the night points are already in the morning lists.
            ArrayList<Entry> highDataListNight = new ArrayList<>();
            if (!MN_SAME_LINE) {
                for (int i = 0; i < isHighDataValidNight.length; i++) {
                    if (isHighDataValidNight[i]) {
                        highDataListNight.add(new Entry(i, (float) highValuesNight[i]));
                    }
                }
            }

            ArrayList<Entry> lowDataListNight = new ArrayList<>();
            if (!MN_SAME_LINE) {
                for (int i = 0; i < isHighDataValidNight.length; i++) {
                    if (isHighDataValidNight[i]) {
                        lowDataListNight.add(new Entry(i, (float) lowValuesNight[i]));
                    }
                }
            }

            // A target point is added only on a day that also has a morning or night reading.
            // calculateMin and calculateMax still include a valid target from a day without a
            // reading, so such a target can widen the Y label range without being drawn.
            ArrayList<Entry> targetHighDataList = new ArrayList<>();
            for (int i = 0; i < isTargetValid.length; i++) {
                // 血圧が有効かつターゲットが有効な日のみ
                if (isTargetValid[i] && (isHighDataValidMorning[i] || isHighDataValidNight[i])) {
                    targetHighDataList.add(new Entry(i, (float) highTarget[i]));
                }
            }

            // Built with the same day filter as the high target list just above, so the two target
            // lines have points on the same days.
            ArrayList<Entry> targetLowDataList = new ArrayList<>();
            for (int i = 0; i < isTargetValid.length; i++) {
                // 血圧が有効かつターゲットが有効な日のみ
                if (isTargetValid[i] && (isHighDataValidMorning[i] || isHighDataValidNight[i])) {
                    targetLowDataList.add(new Entry(i, (float) lowTarget[i]));
                }
            }

            LineDataSet highDataSetMorning;  // 朝の最高血圧データ
            LineDataSet lowDataSetMorning;  // 朝の最低血圧データ
            LineDataSet highDataSetNight;  // 夜の最高血圧データ
            LineDataSet lowDataSetNight;  // 夜の最低血圧データ
            LineDataSet targetHighDataSet;  // 最高血圧目標ラインデータ
            LineDataSet targetLowDataSet;  // 最低血圧目標ラインデータ

            // The chart draws the sets in the order they are added here, and the legend lists them
            // in that order.
            List<ILineDataSet> lineDataSets = new ArrayList<>();  // 最終的なデータリスト


            // ターゲット
            targetHighDataSet = new LineDataSet(targetHighDataList, getString(R.string.graph_target)
                    + "(" + getString(R.string.graph_pressure_high) + ")");
            // Set Line Circle
            targetHighDataSet.setColor(Color.rgb(211, 47, 47));
            // The line and its circles use one color, which keeps each point visually tied to its
            // line.
            targetHighDataSet.setCircleColor(Color.rgb(211, 47, 47));
            targetHighDataSet.setLineWidth(2.0f);
            // Set DrawValue
            targetHighDataSet.setDrawValues(false); // 表示しない
            // Both target sets are always added, even when no day qualifies and their lists are
            // empty.
            lineDataSets.add(targetHighDataSet);


            // The low target gets its own color and the low-pressure label, with the same line
            // width as the high target.
            targetLowDataSet = new LineDataSet(targetLowDataList, getString(R.string.graph_target)
                    + "(" + getString(R.string.graph_pressure_low) + ")");
            // Set Line Circle
            targetLowDataSet.setColor(Color.rgb(255, 82, 82));
            targetLowDataSet.setCircleColor(Color.rgb(255, 82, 82));
            targetLowDataSet.setLineWidth(2.0f);
            // Set DrawValue
            targetLowDataSet.setDrawValues(false); // 表示しない
            lineDataSets.add(targetLowDataSet);


            // 朝・最高血圧
            // If same line
            if (MN_SAME_LINE) {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_pressure_high));
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(0, 0, 192));
                // In merged mode the set is labeled only with the high-pressure string, without
                // the morning prefix, and uses the same color as the night high set in separate
                // mode.
                highDataSetMorning.setCircleColor(Color.rgb(0, 0, 192));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    // Values are drawn only when isDrawValue allows it. The text size is the
                    // display width divided by 120, for example 9 for a display 1080 pixels wide.
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(0, 0, 192));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // The base method's result is discarded. The value is rounded to a
                            // whole number in the default locale, so 128.6 is shown as 129.
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            } else {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_legend_morning)
                        + "(" + getString(R.string.graph_pressure_high) + ")");
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(244, 81, 30));
                // In separate mode the set carries the morning prefix and the high-pressure label
                // and has its own color, so it can be told apart from the night high set.
                highDataSetMorning.setCircleColor(Color.rgb(244, 81, 30));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    // Same width-based text size as in merged mode, colored like this set's line.
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(244, 81, 30));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            }
            // Added after the two targets, so it comes third in the legend.
            lineDataSets.add(highDataSetMorning);

            // 朝・最低血圧
            if (MN_SAME_LINE) {
                // Set Label
                lowDataSetMorning = new LineDataSet(lowDataListMorning, getString(R.string.graph_pressure_low));
                // Set Line Circle
                lowDataSetMorning.setColor(Color.rgb(0, 128, 255));
                // In merged mode the low series takes the color the night low set uses in separate
                // mode.
                lowDataSetMorning.setCircleColor(Color.rgb(0, 128, 255));
                lowDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    lowDataSetMorning.setDrawValues(true);  // 表示させる
                    // Value text for the low series follows the same size rule as the high series.
                    lowDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    lowDataSetMorning.setValueTextColor(Color.rgb(0, 128, 255));
                    // 値を整数で表示
                    lowDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    lowDataSetMorning.setDrawValues(false);  // 表示させない
                }
            } else {
                // Set Label
                lowDataSetMorning = new LineDataSet(lowDataListMorning, getString(R.string.graph_legend_morning)
                        + "(" + getString(R.string.graph_pressure_low) + ")");
                // Set Line Circle
                lowDataSetMorning.setColor(Color.rgb(255, 166, 0));
                // The separate-mode morning low gets its own color, distinct from the morning high
                // and from both night sets.
                lowDataSetMorning.setCircleColor(Color.rgb(255, 166, 0));
                lowDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    lowDataSetMorning.setDrawValues(true);  // 表示させる
                    lowDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    lowDataSetMorning.setValueTextColor(Color.rgb(255, 166, 0));
                    // 値を整数で表示
                    lowDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    lowDataSetMorning.setDrawValues(false);  // 表示させない
                }
            }
            // The morning low set is added in both modes; only its label, color and contents
            // change.
            lineDataSets.add(lowDataSetMorning);

            // 夜・最高血圧
            if (!MN_SAME_LINE) {
                highDataSetNight = new LineDataSet(highDataListNight, getString(R.string.graph_legend_night)
                        + "(" + getString(R.string.graph_pressure_high) + ")");
                // Set Line Circle
                highDataSetNight.setColor(Color.rgb(0, 0, 192));
                // Night sets exist only in separate mode, and this one shares its color with the
                // merged high series.
                highDataSetNight.setCircleColor(Color.rgb(0, 0, 192));
                highDataSetNight.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetNight.setDrawValues(true);  // 表示させる
                    highDataSetNight.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetNight.setValueTextColor(Color.rgb(0, 0, 192));
                    // 値を整数で表示
                    highDataSetNight.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetNight.setDrawValues(false);  // 表示させない
                }
                // Added inside the branch, so in merged mode the pressure chart has four sets
                // instead of six.
                lineDataSets.add(highDataSetNight);
            }

            // 夜・最低血圧
            if (!MN_SAME_LINE) {
                lowDataSetNight = new LineDataSet(lowDataListNight, getString(R.string.graph_legend_night)
                        + "(" + getString(R.string.graph_pressure_low) + ")");
                // Set Line Circle
                lowDataSetNight.setColor(Color.rgb(0, 128, 255));
                // The night low set shares its color with the merged low series.
                lowDataSetNight.setCircleColor(Color.rgb(0, 128, 255));
                lowDataSetNight.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    lowDataSetNight.setDrawValues(true);  // 表示させる
                    lowDataSetNight.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    lowDataSetNight.setValueTextColor(Color.rgb(0, 128, 255));
                    // 値を整数で表示
                    lowDataSetNight.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    lowDataSetNight.setDrawValues(false);  // 表示させない
                }
                // Last set added, so it comes last in the legend.
                lineDataSets.add(lowDataSetNight);
            }

            // Wraps every set added above, including any with no entries.
            return new LineData(lineDataSets);
        }

        /**
         * Lowest of the valid morning lows, valid night lows and valid target lows over the first
         * listCount days. The start value is 10000, so when nothing is valid the result stays
         * 10000.
         */
        private double calculateMin(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] lowValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] lowValuesNight,
                                    boolean[] isTargetValid,
                                    double[] lowTarget) {
            double min = 10000;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    min = Math.min(min, lowValuesMorning[i]);
                if (isHighDataValidNight[i])
                    min = Math.min(min, lowValuesNight[i]);
                if (isTargetValid[i])
                    min = Math.min(min, lowTarget[i]);
            }
            return min;
        }

        /**
         * Highest of the valid morning highs, night highs and targets. It starts at 0, so that is
         * the result when nothing is valid.
         */
        private double calculateMax(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] highValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] highValuesNight,
                                    boolean[] isTargetValid,
                                    double[] highTarget) {
            double max = 0;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    max = Math.max(max, highValuesMorning[i]);
                if (isHighDataValidNight[i])
                    max = Math.max(max, highValuesNight[i]);
                if (isTargetValid[i])
                    max = Math.max(max, highTarget[i]);
            }
            return max;
        }

        /**
         * Tries steps from 0.1 to 10 and returns the first range/step count that lies between 5
         * and 15. Example: min 70.4 and max 150.2 give a range of 151 - 70 = 81, and the steps
         * give 810, 405, 162, 81, 40.5, 16.2 and then 8.1 at step 10, so 8 is returned. When no
         * step fits, as with a range of 300, the result is 10.
         */
        private int getYScaleCounter(double minValue, double maxValue) {
            double range = Math.ceil(maxValue) - Math.floor(minValue);
            List<Double> sample = Arrays.asList(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0);
            double counter;
            for (Double aDouble : sample) {
                counter = range / aDouble;
                if (5 <= counter && counter <= 15) {
                    return (int) counter;
                }
            }
            return 10;
        }
    }

    /**
     * Same pipeline as GraphManager for a single SpO2 value per morning and per night, with no
     * target lines and fixed Y bounds. The high names are reused for that single value.
     */
    private class GraphManagerSpO2 {

        public GraphManagerSpO2() {
        }

        /**
         * Unlike the pressure chart, this chart sets explicit Y minimum and maximum values and
         * formats the Y labels itself.
         */
        public void displayGraph(int listCount,
                                 Date[] dateValues,
                                 boolean[] isHighDataValidMorning,
                                 double[] highValuesMorning,
                                 boolean[] isHighDataValidNight,
                                 double[] highValuesNight) {
            // Used only to fetch the view holding chartAreaSpO2.
            DataCenter dataCenter = new DataCenter();

            // 親Viewの取得
            View mainView = dataCenter.getGraphSpO2View();

            // LineChartの初期化
            LineChart chart = mainView.findViewById(R.id.chartAreaSpO2);

            // 各種設定
            // 右側のラベルを表示させない
            chart.getAxisRight().setEnabled(false);
            chart.getAxisLeft().setEnabled(true);
            // 背景にグリッドを表示
            chart.setDrawGridBackground(true);
            // タッチとズーム無効
            chart.setTouchEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setScaleEnabled(true);
            // 凡例の表示
            chart.getLegend().setEnabled(true);
            chart.getLegend().setWordWrapEnabled(true);
            // 説明（デフォルトのDescriptionTextを表示しない場合）
            chart.getDescription().setText("");
            // X軸について
            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawLabels(true);  // ラベルの表示
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // ラベルの表示位置
            xAxis.setDrawGridLines(true); // X軸のグリッド
            // The validity flags here are the SpO2 flags, so the X span covers the days with a
            // morning or night SpO2 reading.
            xAxis.setLabelCount(getXScaleCount(listCount, isHighDataValidMorning,
                    isHighDataValidNight));
            // Y軸について
            YAxis yAxis = chart.getAxisLeft();
            // Pads the range by 1 on each side and clamps it to 0..100. Example: valid readings
            // between 95 and 99 give a minimum of 94 and a maximum of 100, because the maximum of
            // 99 + 1 is capped at 100.
            double minValue = calculateMin(listCount,
                    isHighDataValidMorning, highValuesMorning,
                    isHighDataValidNight, highValuesNight);
            minValue = minValue - 1;
            if (minValue < 0) {
                minValue = 0;
            }
            double maxValue = calculateMax(listCount,
                    isHighDataValidMorning, highValuesMorning,
                    isHighDataValidNight, highValuesNight);
            // The cap keeps the top of the axis at 100, the upper end of a percentage.
            maxValue = maxValue + 1;
            if (maxValue > 100) {
                maxValue = 100;
            }
            // With a minimum of 94 and a maximum of 100 the range is 6, the first step allowing at
            // most 10 labels is 1, and 6 labels are requested.
            yAxis.setLabelCount(getYScaleCounter(minValue, maxValue));
            yAxis.setAxisMinimum((float) minValue);
            yAxis.setAxisMaximum((float) maxValue);
            // Y labels are whole numbers right-aligned to width 4, so 98 becomes two spaces
            // followed by 98.
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    super.getFormattedValue(value);
                    return String.format(Locale.getDefault(), "%4.0f", value);
                }
            });
            // AxisRenderer
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(
                    chart.getViewPortHandler(), xAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT));
            // Same multi-line label renderer as the pressure chart.
            chart.setXAxisRenderer(renderer);

            // スタンプを表示する場合，X軸ラベルが複数行になるためExtraOffsetを適用
            if (isDrawStamp()) {
                // Same offset rule as the pressure chart, because stamp lines are added under the
                // dates here too.
                chart.setExtraBottomOffset(30.f);
            } else {
                chart.setExtraBottomOffset(10.f);
            }

            // XAxisの日付，マーカーの数値，各種色の設定
            chart.setData(createLineChartData(xAxis,
                    dateValues,
                    isHighDataValidMorning, highValuesMorning,
                    isHighDataValidNight, highValuesNight));

            // 最後に
            chart.invalidate();
        }

        /**
         * Builds at most two SpO2 sets. The display size always comes from getDisplaySize here,
         * whatever the API level.
         */
        private LineData createLineChartData(XAxis mXAxis,
                                             Date[] dateValues,
                                             boolean[] isHighDataValidMorning,
                                             double[] highValuesMorning,
                                             boolean[] isHighDataValidNight,
                                             double[] highValuesNight) {

            // Only x is used below, to size the value text.
            Point mPointDisplaySize = DataCenter.getDisplaySize(thisActivity);

            // 配列を逆にする
            reverseOrder(dateValues);
            // Reversed together with dateValues so each index keeps pointing at the same day,
            // oldest first.
            reverseOrder(highValuesMorning);
            reverseOrder(isHighDataValidMorning);
            reverseOrder(highValuesNight);
            reverseOrder(isHighDataValidNight);

            //　Xラベルテキスト付
            XAxisValueFormatter formatter = new XAxisValueFormatter(dateValues);
            mXAxis.setValueFormatter(formatter);

            // In merged mode the night value of day i is placed at i + 0.5, right after the
            // morning point.
            ArrayList<Entry> highDataListMorning = new ArrayList<>();
            for (int i = 0; i < isHighDataValidMorning.length; i++) {
                if (isHighDataValidMorning[i]) {
                    highDataListMorning.add(new Entry(i, (float) highValuesMorning[i]));
                }
                if (MN_SAME_LINE) {
                    if (isHighDataValidNight[i]) {
                        highDataListMorning.add(new Entry(i + 0.5f, (float) highValuesNight[i]));
                    }
                }
            }

            // Filled only in separate mode. In merged mode the night values are already in the
            // list above.
            ArrayList<Entry> highDataListNight = new ArrayList<>();
            if (!MN_SAME_LINE) {
                for (int i = 0; i < isHighDataValidNight.length; i++) {
                    if (isHighDataValidNight[i]) {
                        highDataListNight.add(new Entry(i, (float) highValuesNight[i]));
                    }
                }
            }

            LineDataSet highDataSetMorning;  // 朝のSpO2データ
            LineDataSet highDataSetNight;  // 夜のSpO2データ

            // The order added here is the drawing and legend order: morning, then night.
            List<ILineDataSet> lineDataSets = new ArrayList<>();  // 最終的なデータリスト

            // 朝
            if (MN_SAME_LINE) {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_legend_morning));
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(0, 128, 255));
                // In merged mode the single line keeps the morning label but takes the color the
                // night set uses.
                highDataSetMorning.setCircleColor(Color.rgb(0, 128, 255));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(0, 128, 255));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            } else {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_legend_morning));
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(255, 166, 0));
                // In separate mode the morning set gets its own color, distinct from the night
                // set.
                highDataSetMorning.setCircleColor(Color.rgb(255, 166, 0));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(255, 166, 0));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            }
            // The morning set is added in both modes.
            lineDataSets.add(highDataSetMorning);

            // 夜
            highDataSetNight = new LineDataSet(highDataListNight, getString(R.string.graph_legend_night));
            // Set Line Circle
            highDataSetNight.setColor(Color.rgb(0, 128, 255));
            // The night set is added in both modes. With MN_SAME_LINE on, its list is empty and it
            // draws no points.
            highDataSetNight.setCircleColor(Color.rgb(0, 128, 255));
            highDataSetNight.setLineWidth(2.0f);
            // Set DrawValue
            if (isDrawValue()) {
                highDataSetNight.setDrawValues(true);  // 表示させる
                highDataSetNight.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                highDataSetNight.setValueTextColor(Color.rgb(0, 128, 255));
                // 値を整数で表示
                highDataSetNight.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        super.getFormattedValue(value);
                        return String.format(Locale.getDefault(), "%.0f", value);
                    }
                });
            } else {
                highDataSetNight.setDrawValues(false);  // 表示させない
            }
            // Last set, so it follows the morning set in the legend.
            lineDataSets.add(highDataSetNight);

            return new LineData(lineDataSets);
        }

        /**
         * Callers pass the morning and night SpO2 readings in the parameters named lowValues; the
         * names do not change the result. With nothing valid the result stays 10000.
         */
        private double calculateMin(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] lowValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] lowValuesNight) {
            double min = 10000;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    min = Math.min(min, lowValuesMorning[i]);
                if (isHighDataValidNight[i])
                    min = Math.min(min, lowValuesNight[i]);
            }
            return min;
        }

        /**
         * Maximum of the valid readings, or 0 when none is valid.
         */
        private double calculateMax(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] highValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] highValuesNight) {
            double max = 0;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    max = Math.max(max, highValuesMorning[i]);
                if (isHighDataValidNight[i])
                    max = Math.max(max, highValuesNight[i]);
            }
            return max;
        }

        /**
         * Tries steps of 1, 2, 5 and 10 and returns the first count that is not above 10. Example:
         * a range of 25 gives 25 and 12.5, then 5 at step 5. A range above 100 ends the loop and
         * returns 10.
         */
        private int getYScaleCounter(double minValue, double maxValue) {
            double range = Math.ceil(maxValue) - Math.floor(minValue);
            List<Double> sample = Arrays.asList(1.0, 2.0, 5.0, 10.0);
            double counter;
            for (Double aDouble : sample) {
                counter = range / aDouble;
                if (counter <= 10) {
                    return (int) counter;
                }
            }
            return 10;
        }
    }

    /**
     * Same structure as GraphManagerSpO2 for pulse readings. Only the Y label count and label
     * format are set; the axis range is left to the chart.
     */
    private class GraphManagerPulse {

        public GraphManagerPulse() {
        }

        /**
         * Configures chartAreaPulse the same way the other charts are configured, then sets the
         * pulse data.
         */
        public void displayGraph(int listCount,
                                 Date[] dateValues,
                                 boolean[] isHighDataValidMorning,
                                 double[] highValuesMorning,
                                 boolean[] isHighDataValidNight,
                                 double[] highValuesNight) {
            DataCenter dataCenter = new DataCenter();

            // 親Viewの取得
            View mainView = dataCenter.getGraphPulseView();

            // LineChartの初期化
            LineChart chart = mainView.findViewById(R.id.chartAreaPulse);

            // 各種設定
            // 右側のラベルを表示させない
            chart.getAxisRight().setEnabled(false);
            chart.getAxisLeft().setEnabled(true);
            // 背景にグリッドを表示
            chart.setDrawGridBackground(true);
            // タッチとズーム無効
            chart.setTouchEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setScaleEnabled(true);
            // 凡例の表示
            chart.getLegend().setEnabled(true);
            chart.getLegend().setWordWrapEnabled(true);
            // 説明（デフォルトのDescriptionTextを表示しない場合）
            chart.getDescription().setText("");
            // X軸について
            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawLabels(true);  // ラベルの表示
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // ラベルの表示位置
            xAxis.setDrawGridLines(true); // X軸のグリッド
            xAxis.setLabelCount(getXScaleCount(listCount, isHighDataValidMorning,
                    isHighDataValidNight));
            // Y軸について
            YAxis yAxis = chart.getAxisLeft();
            // Example: pulse values between 58 and 84 give a range of 26. Steps 0.1, 0.2, 0.5, 1
            // and 2 give 260, 130, 52, 26 and 13, and step 5 gives 5.2, so 5 labels are requested.
            yAxis.setLabelCount(getYScaleCounter(calculateMin(listCount,
                            isHighDataValidMorning, highValuesMorning,
                            isHighDataValidNight, highValuesNight),
                    calculateMax(listCount,
                            isHighDataValidMorning, highValuesMorning,
                            isHighDataValidNight, highValuesNight)));
            // Y labels are whole numbers padded to width 4, as on the SpO2 chart.
            yAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    super.getFormattedValue(value);
                    return String.format(Locale.getDefault(), "%4.0f", value);
                }
            });
            // AxisRenderer
            CustomXAxisRenderer renderer = new CustomXAxisRenderer(
                    chart.getViewPortHandler(), xAxis,
                    chart.getTransformer(YAxis.AxisDependency.LEFT));
            chart.setXAxisRenderer(renderer);

            // スタンプを表示する場合，X軸ラベルが複数行になるためExtraOffsetを適用
            if (isDrawStamp()) {
                chart.setExtraBottomOffset(30.f);
            } else {
                chart.setExtraBottomOffset(10.f);
            }

            // XAxisの日付，マーカーの数値，各種色の設定
            chart.setData(createLineChartData(xAxis,
                    dateValues,
                    isHighDataValidMorning, highValuesMorning,
                    isHighDataValidNight, highValuesNight));

            // 最後に
            chart.invalidate();
        }

        private LineData createLineChartData(XAxis mXAxis,
                                             Date[] dateValues,
                                             boolean[] isHighDataValidMorning,
                                             double[] highValuesMorning,
                                             boolean[] isHighDataValidNight,
                                             double[] highValuesNight) {

            // The display size always comes from getDisplaySize here, as in the SpO2 builder.
            Point mPointDisplaySize = DataCenter.getDisplaySize(thisActivity);

            // 配列を逆にする
            reverseOrder(dateValues);
            // Every parallel array is reversed in place so the indices stay aligned with
            // dateValues.
            reverseOrder(highValuesMorning);
            reverseOrder(isHighDataValidMorning);
            reverseOrder(highValuesNight);
            reverseOrder(isHighDataValidNight);

            //　Xラベルテキスト付
            XAxisValueFormatter formatter = new XAxisValueFormatter(dateValues);
            mXAxis.setValueFormatter(formatter);

            // Morning pulse series. In merged mode night points are placed at i + 0.5 on this same
            // line.
            ArrayList<Entry> highDataListMorning = new ArrayList<>();
            for (int i = 0; i < isHighDataValidMorning.length; i++) {
                if (isHighDataValidMorning[i]) {
                    highDataListMorning.add(new Entry(i, (float) highValuesMorning[i]));
                }
                if (MN_SAME_LINE) {
                    if (isHighDataValidNight[i]) {
                        highDataListMorning.add(new Entry(i + 0.5f, (float) highValuesNight[i]));
                    }
                }
            }

            // Night pulse points get their own list only in separate mode.
            ArrayList<Entry> highDataListNight = new ArrayList<>();
            if (!MN_SAME_LINE) {
                for (int i = 0; i < isHighDataValidNight.length; i++) {
                    if (isHighDataValidNight[i]) {
                        highDataListNight.add(new Entry(i, (float) highValuesNight[i]));
                    }
                }
            }

            LineDataSet highDataSetMorning;  // 朝の脈拍データ
            LineDataSet highDataSetNight;  // 夜の脈拍データ

            List<ILineDataSet> lineDataSets = new ArrayList<>();  // 最終的なデータリスト

            // 朝
            if (MN_SAME_LINE) {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_legend_morning));
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(0, 128, 255));
                // In merged mode the single line uses the color of the night set.
                highDataSetMorning.setCircleColor(Color.rgb(0, 128, 255));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(0, 128, 255));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            } else {
                // Set Label
                highDataSetMorning = new LineDataSet(highDataListMorning, getString(R.string.graph_legend_morning));
                // Set Line Circle
                highDataSetMorning.setColor(Color.rgb(255, 166, 0));
                // In separate mode the morning pulse line has its own color.
                highDataSetMorning.setCircleColor(Color.rgb(255, 166, 0));
                highDataSetMorning.setLineWidth(2.0f);
                // Set DrawValue
                if (isDrawValue()) {
                    highDataSetMorning.setDrawValues(true);  // 表示させる
                    highDataSetMorning.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                    highDataSetMorning.setValueTextColor(Color.rgb(255, 166, 0));
                    // 値を整数で表示
                    highDataSetMorning.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            super.getFormattedValue(value);
                            return String.format(Locale.getDefault(), "%.0f", value);
                        }
                    });
                } else {
                    highDataSetMorning.setDrawValues(false);  // 表示させない
                }
            }
            lineDataSets.add(highDataSetMorning);

            // 夜
            highDataSetNight = new LineDataSet(highDataListNight, getString(R.string.graph_legend_night));
            // Set Line Circle
            highDataSetNight.setColor(Color.rgb(0, 128, 255));
            // The night set is always added. In merged mode it has no entries because its list
            // stays empty.
            highDataSetNight.setCircleColor(Color.rgb(0, 128, 255));
            highDataSetNight.setLineWidth(2.0f);
            // Set DrawValue
            if (isDrawValue()) {
                highDataSetNight.setDrawValues(true);  // 表示させる
                highDataSetNight.setValueTextSize(mPointDisplaySize.x / 120.f);  // 文字サイズの設定
                highDataSetNight.setValueTextColor(Color.rgb(0, 128, 255));
                // 値を整数で表示
                highDataSetNight.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        super.getFormattedValue(value);
                        return String.format(Locale.getDefault(), "%.0f", value);
                    }
                });
            } else {
                highDataSetNight.setDrawValues(false);  // 表示させない
            }
            lineDataSets.add(highDataSetNight);

            // Holds the morning set and then the night set, in that order.
            return new LineData(lineDataSets);
        }

        /**
         * Lowest valid pulse reading, passed in through the lowValues parameters, or 10000 when
         * none is valid.
         */
        private double calculateMin(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] lowValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] lowValuesNight) {
            double min = 10000;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    min = Math.min(min, lowValuesMorning[i]);
                if (isHighDataValidNight[i])
                    min = Math.min(min, lowValuesNight[i]);
            }
            return min;
        }

        /**
         * Highest valid pulse reading, or 0 when none is valid.
         */
        private double calculateMax(int listCount,
                                    boolean[] isHighDataValidMorning,
                                    double[] highValuesMorning,
                                    boolean[] isHighDataValidNight,
                                    double[] highValuesNight) {
            double max = 0;
            for (int i = 0; i < listCount; i++) {
                if (isHighDataValidMorning[i])
                    max = Math.max(max, highValuesMorning[i]);
                if (isHighDataValidNight[i])
                    max = Math.max(max, highValuesNight[i]);
            }
            return max;
        }

        /**
         * Same as the SpO2 version but starting from step 0.1, so small ranges get finer counts.
         * Example: a range of 3 gives 30 and 15, then 6 at step 0.5.
         */
        private int getYScaleCounter(double minValue, double maxValue) {
            double range = Math.ceil(maxValue) - Math.floor(minValue);
            List<Double> sample = Arrays.asList(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0);
            double counter;
            for (Double aDouble : sample) {
                counter = range / aDouble;
                if (counter <= 10) {
                    return (int) counter;
                }
            }
            return 10;
        }
    }

    /**
     * Loads one set of pressure values per day for the current period, walking back from the
     * pressure calendar's date, and passes the arrays to GraphManager.
     */
    private class MakeAndDisplayGraph {

        public MakeAndDisplayGraph() {
        }

        /**
         * Returns true when any day in the window has a morning pair, a night pair or a target
         * that is not entirely zero. The previous and next listeners use false to undo their
         * calendar shift by adding the opposite amount to the calendar the same getter returns.
         */
        public boolean makeAndDisplayGraph(CalendarAction calAct) {
            boolean notNoItem = false;

            Resources resources = getResources();

            // The cursor from queryDatabaseAll is closed at once without being read; the per-day
            // queries below use their own cursors.
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            // Databaseの取得
            databaseManager.queryDatabaseAll().close();

            DataCenter dataCenter = new DataCenter();

            Calendar cal = dataCenter.getCalendarGraphPressure();  // get implicitly
            final Calendar calNow = Calendar.getInstance();  // 現在
            int yearInt, monthInt, dayInt;

            // NEXT moves forward by half the period, which is 7 days for a 14-day period and 182
            // days for a year because the division truncates. If the result reaches or passes the
            // current instant, the calendar is replaced by a new one and a toast reports that the
            // latest data is shown.
            switch (calAct) {
                case NEXT:
                    cal.add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
                    if (calNow.getTime().getTime() <= cal.getTime().getTime()) {
                        dataCenter.newCalendarGraphPressure();
                        cal = dataCenter.getCalendarGraphPressure();
                        Toast.makeText(thisActivity,
                                resources.getString(R.string.graph_message_display_latest_data),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case PREVIOUS:
                    // PREVIOUS has no lower limit. Moving into a range with no data is undone by
                    // the button listener, and only when none of the three charts has data.
                    cal.add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
                    break;
                case TODAY:
                    // TODAY uses the calendar returned by newCalendarGraphPressure directly.
                    cal = dataCenter.newCalendarGraphPressure();
                    break;
                case STAY:
                default:
                    break;
            }

            // データベースから取り出したデータを格納する
            Date[] dateValues = new Date[DISPLAY_PERIOD_DAY];
            // Each array has one slot per day. Index 0 is the calendar's date, and higher indices
            // go back in time. Days with no row keep false flags and zero values.
            boolean[] isDataValidMorning = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesMorning = new double[DISPLAY_PERIOD_DAY];
            double[] lowValuesMorning = new double[DISPLAY_PERIOD_DAY];
            boolean[] isDataValidNight = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesNight = new double[DISPLAY_PERIOD_DAY];
            double[] lowValuesNight = new double[DISPLAY_PERIOD_DAY];
            boolean[] isTargetValid = new boolean[DISPLAY_PERIOD_DAY];
            double[] highTarget = new double[DISPLAY_PERIOD_DAY];
            double[] lowTarget = new double[DISPLAY_PERIOD_DAY];

            // 日付をセット
            yearInt = cal.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added for the date key and subtracted
            // again when newCal is set.
            monthInt = cal.get(Calendar.MONTH) + 1;
            dayInt = cal.get(Calendar.DATE);
            // 日付のみ保持した変数newCal
            Calendar newCal = Calendar.getInstance();
            // newCal takes only the year, month and day from cal and is stepped back once per
            // loop, so the shared calendar itself does not move.
            newCal.set(Calendar.YEAR, yearInt);
            newCal.set(Calendar.MONTH, monthInt - 1);
            newCal.set(Calendar.DATE, dayInt);

            int countList = 0;
            // The key has no zero padding, which matches the yyyy/M/d pattern that String2date
            // parses and that the formatter uses for its stamp queries.
            for (int i = 0; i < DISPLAY_PERIOD_DAY; i++) {
                String str = String.valueOf(yearInt)
                        + "/"
                        + String.valueOf(monthInt)
                        + "/"
                        + String.valueOf(dayInt);
                // One query per day. A 365-day period therefore runs 365 queries here, and the
                // pulse and SpO2 loaders run their own.
                Cursor cursor = databaseManager.queryDatabase(currentUser, str);
                // The date is stored even when the day has no row, so every axis position still
                // gets a label.
                dateValues[countList] = String2date(str);

                // If a day returns several rows, each row overwrites the same slots, and the last
                // row's values remain.
                if (cursor.moveToFirst()) {
                    do {
                        int colIndex;
                        colIndex = cursor.getColumnIndexOrThrow("actual_pressure_high");
                        double valHMn = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("actual_pressure_low");
                        double valLMn = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("actual_pressure_high_night");
                        double valHNt = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("actual_pressure_low_night");
                        double valLNt = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("target_pressure_high");
                        double valTH = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("target_pressure_low");
                        double valTL = cursor.getDouble(colIndex);

                        // 朝の血圧
                        highValuesMorning[countList] = valHMn;
                        // A pair counts as entered unless both values are 0, so one nonzero value
                        // plots both, even when the other is 0.
                        lowValuesMorning[countList] = valLMn;
                        // 最高血圧と最低血圧が共に0(すなわち未入力)の場合プロットせず
                        if (valHMn == 0.f && valLMn == 0.f) {
                            isDataValidMorning[countList] = false;
                        } else {
                            isDataValidMorning[countList] = true;
                            notNoItem = true;
                        }

                        // 夜の血圧
                        highValuesNight[countList] = valHNt;
                        // Night values follow the same both-zero rule as the morning pair.
                        lowValuesNight[countList] = valLNt;
                        // 最高血圧と最低血圧が共に0(すなわち未入力)の場合プロットせず
                        if (valHNt == 0.f && valLNt == 0.f) {
                            isDataValidNight[countList] = false;
                        } else {
                            isDataValidNight[countList] = true;
                            notNoItem = true;
                        }

                        // 血圧ターゲット
                        highTarget[countList] = valTH;
                        lowTarget[countList] = valTL;
                        // Targets follow the same rule and also set notNoItem, so a day with only
                        // a target counts as data for the button listeners.
                        if (valTH == 0.f && valTL == 0.f) {
                            isTargetValid[countList] = false;
                        } else {
                            isTargetValid[countList] = true;
                            notNoItem = true;
                        }

                    } while (cursor.moveToNext());
                }

                // Closed before the next day's query, so at most one cursor per loop iteration is
                // open.
                cursor.close();
                // Steps back one day. Calendar rolls the month and year, so stepping back from the
                // first day of a month lands on the last day of the previous month.
                newCal.add(Calendar.DATE, -1);
                yearInt = newCal.get(Calendar.YEAR);
                monthInt = newCal.get(Calendar.MONTH) + 1;
                dayInt = newCal.get(Calendar.DATE);
                // countList equals the loop counter plus one, so after the loop it equals
                // DISPLAY_PERIOD_DAY.
                countList++;
            }

            {
                Calendar stepCal = Calendar.getInstance();
                stepCal.set(Calendar.YEAR, yearInt);
                stepCal.set(Calendar.MONTH, monthInt - 1);
                stepCal.set(Calendar.DATE, dayInt);
                stepCal.add(Calendar.DATE, 1);
            }

            // The arrays are passed newest first; displayGraph reverses them in place.
            GraphManager glmAndDisplay = new GraphManager();
            glmAndDisplay.displayGraph(countList,
                    dateValues,
                    isDataValidMorning, highValuesMorning, lowValuesMorning,
                    isDataValidNight, highValuesNight, lowValuesNight,
                    isTargetValid, highTarget, lowTarget);

            // False only when every day in the window had neither readings nor a target.
            return notNoItem;
        }

        /**
         * Parses a yyyy/M/d key into a Date at midnight in the default time zone. On a
         * ParseException it shows a toast and returns null, and the formatter then labels that
         * index with the raw axis value.
         */
        private Date String2date(String str) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            Date date = null;

            try {
                // Locale.JAPAN affects only locale-dependent symbols; this pattern is purely
                // numeric.
                date = sdf.parse(str);
            } catch (ParseException e) {
                Resources res = getResources();
                Toast.makeText(thisActivity,
                        res.getString(R.string.graph_message_input_correct_date),
                        Toast.LENGTH_SHORT).show();
            }

            return date;
        }
    }

    /**
     * Loader for the SpO2 chart. It follows the same per-day walk as the pressure loader and reads
     * two columns per day.
     */
    private class MakeAndDisplayGraphSpO2 {

        public MakeAndDisplayGraphSpO2() {
        }

        /**
         * Returns true when any morning or night SpO2 value in the window is nonzero.
         */
        public boolean makeAndDisplayGraphSpO2(CalendarAction calAct) {
            boolean notNoItem = false;

            Resources resources = getResources();

            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            // Databaseの取得
            databaseManager.queryDatabaseAll().close();

            DataCenter dataCenter = new DataCenter();

            // This is the SpO2 chart's own calendar; each button moves it separately from the
            // pressure and pulse calendars.
            Calendar cal = dataCenter.getCalendarGraphSpO2();  // get implicitly
            final Calendar calNow = Calendar.getInstance();  // 現在
            int yearInt, monthInt, dayInt;

            // Same shift rules as the pressure chart: a half-period step, with a reset and a toast
            // when NEXT reaches the present.
            switch (calAct) {
                case NEXT:
                    cal.add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
                    if (calNow.getTime().getTime() <= cal.getTime().getTime()) {
                        dataCenter.newCalendarGraphSpO2();
                        cal = dataCenter.getCalendarGraphSpO2();
                        Toast.makeText(thisActivity,
                                resources.getString(R.string.graph_message_display_latest_data),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case PREVIOUS:
                    cal.add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
                    break;
                case TODAY:
                    cal = dataCenter.newCalendarGraphSpO2();
                    break;
                case STAY:
                default:
                    break;
            }

            // データベースから取り出したデータを格納する
            Date[] dateValues = new Date[DISPLAY_PERIOD_DAY];
            // One slot per day, newest first, for one value per morning and one per night.
            boolean[] isDataValidMorning = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesMorning = new double[DISPLAY_PERIOD_DAY];
            boolean[] isDataValidNight = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesNight = new double[DISPLAY_PERIOD_DAY];

            // 日付をセット
            yearInt = cal.get(Calendar.YEAR);
            monthInt = cal.get(Calendar.MONTH) + 1;
            dayInt = cal.get(Calendar.DATE);
            // 日付のみ保持した変数newCal
            Calendar newCal = Calendar.getInstance();
            newCal.set(Calendar.YEAR, yearInt);
            newCal.set(Calendar.MONTH, monthInt - 1);
            newCal.set(Calendar.DATE, dayInt);

            int countList = 0;
            for (int i = 0; i < DISPLAY_PERIOD_DAY; i++) {
                String str = String.valueOf(yearInt)
                        + "/"
                        + String.valueOf(monthInt)
                        + "/"
                        + String.valueOf(dayInt);
                // Uses the same user and date key format as the pressure loader.
                Cursor cursor = databaseManager.queryDatabase(currentUser, str);
                dateValues[countList] = String2date(str);

                if (cursor.moveToFirst()) {
                    do {
                        int colIndex;
                        // Unlike pressure, each reading is judged on its own, and a value of
                        // exactly 0 counts as not entered.
                        colIndex = cursor.getColumnIndexOrThrow("actual_spo2");
                        double valMn = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("actual_spo2_night");
                        double valNt = cursor.getDouble(colIndex);

                        // 朝のSpO2
                        highValuesMorning[countList] = valMn;
                        // SpO2が0(すなわち未入力)の場合プロットせず
                        if (valMn == 0.f) {
                            isDataValidMorning[countList] = false;
                        } else {
                            isDataValidMorning[countList] = true;
                            notNoItem = true;
                        }

                        // 夜のSpO2
                        highValuesNight[countList] = valNt;
                        // SpO2が0(すなわち未入力)の場合プロットせず
                        if (valNt == 0.f) {
                            isDataValidNight[countList] = false;
                        } else {
                            isDataValidNight[countList] = true;
                            notNoItem = true;
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();
                // Steps back one day, rolling the month and year as needed.
                newCal.add(Calendar.DATE, -1);
                yearInt = newCal.get(Calendar.YEAR);
                monthInt = newCal.get(Calendar.MONTH) + 1;
                dayInt = newCal.get(Calendar.DATE);
                countList++;
            }

            {
                Calendar stepCal = Calendar.getInstance();
                stepCal.set(Calendar.YEAR, yearInt);
                stepCal.set(Calendar.MONTH, monthInt - 1);
                stepCal.set(Calendar.DATE, dayInt);
                stepCal.add(Calendar.DATE, 1);
            }

            // Passes the newest-first arrays, which GraphManagerSpO2 reverses in place.
            GraphManagerSpO2 glmAndDisplay = new GraphManagerSpO2();
            glmAndDisplay.displayGraph(countList,
                    dateValues,
                    isDataValidMorning, highValuesMorning,
                    isDataValidNight, highValuesNight);

            // False lets the button listeners undo the shift when no chart has data.
            return notNoItem;
        }

        /**
         * Same parsing and error handling as the pressure loader's String2date.
         */
        private Date String2date(String str) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            Date date = null;

            try {
                date = sdf.parse(str);
            } catch (ParseException e) {
                Resources res = getResources();
                Toast.makeText(thisActivity,
                        res.getString(R.string.graph_message_input_correct_date),
                        Toast.LENGTH_SHORT).show();
            }

            return date;
        }
    }

    /**
     * Loader for the pulse chart, with the same structure as the SpO2 loader.
     */
    private class MakeAndDisplayGraphPulse {

        public MakeAndDisplayGraphPulse() {
        }

        /**
         * Returns true when any morning or night pulse value in the window is nonzero.
         */
        public boolean makeAndDisplayGraphPulse(CalendarAction calAct) {
            boolean notNoItem = false;

            Resources resources = getResources();

            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            // Databaseの取得
            databaseManager.queryDatabaseAll().close();

            DataCenter dataCenter = new DataCenter();

            // This is the pulse chart's own calendar, shifted independently by each button press.
            Calendar cal = dataCenter.getCalendarGraphPulse();  // get implicitly
            final Calendar calNow = Calendar.getInstance();  // 現在
            int yearInt, monthInt, dayInt;

            // Same half-period shift rules as the other two loaders.
            switch (calAct) {
                case NEXT:
                    cal.add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
                    if (calNow.getTime().getTime() <= cal.getTime().getTime()) {
                        dataCenter.newCalendarGraphPulse();
                        cal = dataCenter.getCalendarGraphPulse();
                        Toast.makeText(thisActivity,
                                resources.getString(R.string.graph_message_display_latest_data),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                case PREVIOUS:
                    cal.add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
                    break;
                case TODAY:
                    cal = dataCenter.newCalendarGraphPulse();
                    break;
                case STAY:
                default:
                    break;
            }

            // データベースから取り出したデータを格納する
            Date[] dateValues = new Date[DISPLAY_PERIOD_DAY];
            // One slot per day, newest first, for one value per morning and one per night.
            boolean[] isDataValidMorning = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesMorning = new double[DISPLAY_PERIOD_DAY];
            boolean[] isDataValidNight = new boolean[DISPLAY_PERIOD_DAY];
            double[] highValuesNight = new double[DISPLAY_PERIOD_DAY];

            // 日付をセット
            yearInt = cal.get(Calendar.YEAR);
            monthInt = cal.get(Calendar.MONTH) + 1;
            dayInt = cal.get(Calendar.DATE);
            // 日付のみ保持した変数newCal
            Calendar newCal = Calendar.getInstance();
            newCal.set(Calendar.YEAR, yearInt);
            newCal.set(Calendar.MONTH, monthInt - 1);
            newCal.set(Calendar.DATE, dayInt);

            int countList = 0;
            for (int i = 0; i < DISPLAY_PERIOD_DAY; i++) {
                String str = String.valueOf(yearInt)
                        + "/"
                        + String.valueOf(monthInt)
                        + "/"
                        + String.valueOf(dayInt);
                // One query per day for the current user, with the same date key format as the
                // other loaders.
                Cursor cursor = databaseManager.queryDatabase(currentUser, str);
                dateValues[countList] = String2date(str);

                if (cursor.moveToFirst()) {
                    do {
                        int colIndex;
                        // Each pulse reading is valid on its own unless it is exactly 0.
                        colIndex = cursor.getColumnIndexOrThrow("actual_pulse");
                        double valMn = cursor.getDouble(colIndex);
                        colIndex = cursor.getColumnIndexOrThrow("actual_pulse_night");
                        double valNt = cursor.getDouble(colIndex);

                        // 脈拍
                        highValuesMorning[countList] = valMn;
                        // 脈拍が0(すなわち未入力)の場合プロットせず
                        if (valMn == 0.f) {
                            isDataValidMorning[countList] = false;
                        } else {
                            isDataValidMorning[countList] = true;
                            notNoItem = true;
                        }

                        // 脈拍
                        highValuesNight[countList] = valNt;
                        // 脈拍が0(すなわち未入力)の場合プロットせず
                        if (valNt == 0.f) {
                            isDataValidNight[countList] = false;
                        } else {
                            isDataValidNight[countList] = true;
                            notNoItem = true;
                        }

                    } while (cursor.moveToNext());
                }

                cursor.close();
                // Steps back one day, rolling the month and year as needed.
                newCal.add(Calendar.DATE, -1);
                yearInt = newCal.get(Calendar.YEAR);
                monthInt = newCal.get(Calendar.MONTH) + 1;
                dayInt = newCal.get(Calendar.DATE);
                countList++;
            }

            {
                Calendar stepCal = Calendar.getInstance();
                stepCal.set(Calendar.YEAR, yearInt);
                stepCal.set(Calendar.MONTH, monthInt - 1);
                stepCal.set(Calendar.DATE, dayInt);
                stepCal.add(Calendar.DATE, 1);
            }

            // GraphManagerPulse reverses these arrays in place before plotting.
            GraphManagerPulse glmAndDisplay = new GraphManagerPulse();
            glmAndDisplay.displayGraph(countList,
                    dateValues,
                    isDataValidMorning, highValuesMorning,
                    isDataValidNight, highValuesNight);

            return notNoItem;
        }

        /**
         * Same parsing and error handling as the other loaders' String2date.
         */
        private Date String2date(String str) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);
            Date date = null;

            try {
                date = sdf.parse(str);
            } catch (ParseException e) {
                Resources res = getResources();
                Toast.makeText(thisActivity,
                        res.getString(R.string.graph_message_input_correct_date),
                        Toast.LENGTH_SHORT).show();
            }

            return date;
        }
    }

    /**
     * Splits each X label at newlines and draws up to four lines, each one text height below the
     * previous one. A label with more than four lines draws only its first line.
     */
    public static class CustomXAxisRenderer extends XAxisRenderer {

        /**
         * Passes its arguments to XAxisRenderer unchanged.
         */
        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        /**
         * Called by the base renderer for every label, with the label's position and anchor. The
         * base method is not called, so this method alone decides how the text is drawn.
         */
        @Override
        protected void drawLabel(Canvas c,
                                 String formattedLabel,
                                 float x, float y,
                                 MPPointF anchor, float angleDegrees) {

            String firstLine;
            String rest;
            // The date format yields two lines, and the stamps add two more, so four lines is the
            // most XAxisValueFormatter produces.
            String[] lines = formattedLabel.split("\n");
            firstLine = lines[0];

            /** draw the first text line */
            Utils.drawXAxisValue(c, firstLine, x, y, mAxisLabelPaint, anchor, angleDegrees);


            // A one-line label matches no case and is complete after the first line.
            switch (lines.length) {
                case 4:
                    /** draw the other three text lines below the first line */
                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[1];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);

                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[2];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);

                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[3];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 3:
                    /** draw the other two text lines below the first line */
                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[1];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);

                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[2];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 2:
                    /** draw one other text line below the first line */
                    y += mAxisLabelPaint.getTextSize();
                    rest = lines[1];
                    Utils.drawXAxisValue(c, rest, x, y, mAxisLabelPaint, anchor, angleDegrees);
                    break;
            }
        }
    }

    /**
     * Turns an x index into a two-line date label and, when isDrawStamp is on, adds two stamp
     * lines read from the database. A new instance is created on every redraw.
     */
    public class XAxisValueFormatter extends ValueFormatter {
        /**
         * The caller's reversed array is stored by reference and read on each label request.
         */
        Date[] mDateValues;

        /**
         * Expects dates oldest first, as createLineChartData arranges them before constructing the
         * formatter.
         */
        public XAxisValueFormatter(Date[] dateValues) {
            this.mDateValues = dateValues;
        }

        /**
         * Called for each label the chart draws, so every stamped label runs its own query.
         */
        @Override
        public String getFormattedValue(float value) {
            super.getFormattedValue(value);

            // Puts the zero-padded month and a slash on the first line and the zero-padded day on
            // the second.
            SimpleDateFormat sdf = new SimpleDateFormat("MM/\ndd", Locale.getDefault());

            // Truncates toward zero, so a position of 2.5 maps to index 2.
            int ix = (int) value;

            // Negative positions get an empty label.
            if (ix < 0) {
                return "";
            } else if (ix >= DISPLAY_PERIOD_DAY || ix >= mDateValues.length) {
                // スケール外の日付を計算
                Date date1 = mDateValues[DISPLAY_PERIOD_DAY - 1];
                // A position past the last index gets an extrapolated date: the gap between the
                // last two dates is added to the last date. If those two dates are 24 hours apart,
                // the label shows the day after the newest day.
                Date date2 = mDateValues[DISPLAY_PERIOD_DAY - 2];
                long millisecondOfToday = date1.getTime();
                long millisecondOf1day = date1.getTime() - date2.getTime();
                Date mostNextDate = new Date(millisecondOfToday + millisecondOf1day);
                StringBuilder sb = new StringBuilder(sdf.format(mostNextDate));
                // 下にスタンプを追加
                if (isDrawStamp()) {
                    // 最終日
                    Date toDay = mDateValues[DISPLAY_PERIOD_DAY - 1];
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
                    // Formats the key with the same yyyy/M/d pattern the loaders use, so the query
                    // finds the same row.
                    String dateStr = simpleDateFormat.format(toDay);
                    // データベースから読み取り
                    DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                    // The query uses the static currentUser, as the loaders do.
                    Cursor cursor = databaseManager.queryDatabase(currentUser, dateStr);
                    // 出力データの整形
                    Resources resources = getResources();
                    // With a row, two lines are appended: O and X on the first, triangle and star
                    // on the second, each only when its column equals 1. Without a row the label
                    // stays at two lines.
                    if (cursor.moveToFirst()) {
                        sb.append("\n");
                        int indexStampO = cursor.getColumnIndexOrThrow("stamp_O");
                        int valStampO = cursor.getInt(indexStampO);
                        if (valStampO == 1) {
                            sb.append(resources.getString(R.string.check_box_O));
                        }
                        int indexStampX = cursor.getColumnIndexOrThrow("stamp_X");
                        int valStampX = cursor.getInt(indexStampX);
                        if (valStampX == 1) {
                            sb.append(resources.getString(R.string.check_box_X));
                        }
                        // This newline is appended even when none of the stamps below is set, so
                        // the stamp part always has two lines.
                        sb.append("\n");
                        int indexStampTriangle =
                                cursor.getColumnIndexOrThrow("stamp_triangle");
                        int valStampTriangle = cursor.getInt(indexStampTriangle);
                        if (valStampTriangle == 1) {
                            sb.append(resources.getString(R.string.check_box_triangle));
                        }
                        int indexStampStar =
                                cursor.getColumnIndexOrThrow("stamp_star");
                        int valStampStar = cursor.getInt(indexStampStar);
                        if (valStampStar == 1) {
                            sb.append(resources.getString(R.string.check_box_star));
                        }
                    }
                    cursor.close();
                }
                return sb.toString();
            } else if (mDateValues[ix] != null) {
                // The normal case: a stored date at a valid index, with stamps read for that same
                // day.
                StringBuilder sb = new StringBuilder(sdf.format(mDateValues[ix]));
                // 下にスタンプを追加
                if (isDrawStamp()) {
                    Date day = mDateValues[ix];
                    SimpleDateFormat simpleDateFormat =
                            new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
                    // The key is built from the stored Date, which returns the string the loader
                    // originally parsed.
                    String dateStr = simpleDateFormat.format(day);
                    // データベースから読み取り
                    DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                    Cursor cursor = databaseManager.queryDatabase(currentUser, dateStr);
                    // 出力データの整形
                    Resources resources = getResources();
                    if (cursor.moveToFirst()) {
                        sb.append("\n");
                        int indexStampO = cursor.getColumnIndexOrThrow("stamp_O");
                        int valStampO = cursor.getInt(indexStampO);
                        if (valStampO == 1) {
                            sb.append(resources.getString(R.string.check_box_O));
                        }
                        int indexStampX = cursor.getColumnIndexOrThrow("stamp_X");
                        int valStampX = cursor.getInt(indexStampX);
                        if (valStampX == 1) {
                            sb.append(resources.getString(R.string.check_box_X));
                        }
                        sb.append("\n");
                        int indexStampTriangle =
                                cursor.getColumnIndexOrThrow("stamp_triangle");
                        int valStampTriangle = cursor.getInt(indexStampTriangle);
                        if (valStampTriangle == 1) {
                            sb.append(resources.getString(R.string.check_box_triangle));
                        }
                        int indexStampStar =
                                cursor.getColumnIndexOrThrow("stamp_star");
                        int valStampStar = cursor.getInt(indexStampStar);
                        if (valStampStar == 1) {
                            sb.append(resources.getString(R.string.check_box_star));
                        }
                    }
                    cursor.close();
                }
                return sb.toString();
            } else {
                // Reached when the index is in range but the date is null after a parse failure;
                // the label is then the raw axis value.
                return String.valueOf(value);
            }
        }
    }

    /**
     * Redraws all three charts half a period earlier. The non-short-circuit | runs all three
     * loaders, so all three calendars move even when an earlier loader already found data.
     */
    private class previousOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if( !(
                      new MakeAndDisplayGraph().makeAndDisplayGraph(CalendarAction.PREVIOUS)
                    | new MakeAndDisplayGraphPulse().makeAndDisplayGraphPulse(CalendarAction.PREVIOUS)
                    | new MakeAndDisplayGraphSpO2().makeAndDisplayGraphSpO2(CalendarAction.PREVIOUS)
             ) ) {
                // プロットするデータなしの場合はCalendarを戻す
                DataCenter dataCenter = new DataCenter();
                // This runs only when none of the three graphs had data. Each calendar is then
                // moved forward by the half period that PREVIOUS stepped back.
                dataCenter.getCalendarGraphPressure().add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
                dataCenter.getCalendarGraphPulse().add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
                dataCenter.getCalendarGraphSpO2().add(Calendar.DAY_OF_MONTH, DISPLAY_PERIOD_DAY / 2);
            }

        }
    }

    /**
     * Forward counterpart of previousOnClickListener, using the same non-short-circuit | so all
     * three calendars move together.
     */
    private class nextOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if( !(
                      new MakeAndDisplayGraph().makeAndDisplayGraph(CalendarAction.NEXT)
                    | new MakeAndDisplayGraphPulse().makeAndDisplayGraphPulse(CalendarAction.NEXT)
                    | new MakeAndDisplayGraphSpO2().makeAndDisplayGraphSpO2(CalendarAction.NEXT)
            ) ) {
                // プロットするデータなしの場合はCalendarを戻す
                DataCenter dataCenter = new DataCenter();
                // This runs only when none of the three graphs had data. Each calendar is then
                // moved back by the half period that NEXT stepped forward.
                dataCenter.getCalendarGraphPressure().add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
                dataCenter.getCalendarGraphPulse().add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
                dataCenter.getCalendarGraphSpO2().add(Calendar.DAY_OF_MONTH, -(DISPLAY_PERIOD_DAY / 2));
            }
        }
    }

    /**
     * Resets all three calendars and redraws. The return values are ignored because there is no
     * shift to undo.
     */
    private class todayOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            (new MakeAndDisplayGraph()).makeAndDisplayGraph(CalendarAction.TODAY);
            (new MakeAndDisplayGraphPulse()).makeAndDisplayGraphPulse(CalendarAction.TODAY);
            (new MakeAndDisplayGraphSpO2()).makeAndDisplayGraphSpO2(CalendarAction.TODAY);
        }
    }

    /**
     * Swaps the Today button between its pressed and unpressed drawables for the current theme.
     * The user and theme are read from the database on every touch event, including moves,
     * although only ACTION_DOWN and ACTION_UP change the drawable.
     */
    private class todayOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Found through the activity rather than through thisView.
            final Button thisViewButtonToday = thisActivity.findViewById(R.id.buttonToday);

            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            Cursor cursor = databaseManager.queryDatabase_CurrentUserDatabase();
            long user = 0;
            if (cursor.moveToFirst()) {
                int indexUser = cursor.getColumnIndexOrThrow("user");
                user = cursor.getLong(indexUser);
            }
            cursor.close();

            cursor = databaseManager.queryDatabase_SettingDatabase(user);
            int background_color = 0;
            if (cursor.moveToFirst()) {
                int indexBackgroundColor =
                        cursor.getColumnIndexOrThrow("background_color");
                background_color = cursor.getInt(indexBackgroundColor);
            }
            cursor.close();

            // Same theme selection as onCreateView: 0 and unknown values use the white drawables.
            switch (background_color) {
                case 0:
                default:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_white_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_white_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_WHITE:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_white_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_white_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_SKY_BLUE:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_skyblue_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_skyblue_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_GREEN:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_green_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_green_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_yellow_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_yellow_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_orange_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_orange_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_PINK:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_pink_pressed, thisActivity.getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            thisViewButtonToday.setBackground(
                                    ResourcesCompat.getDrawable(
                                            getResources(),
                                            R.drawable.button_pink_unpressed, thisActivity.getTheme()));
                            break;
                    }
                    break;
            }

            // 親クラスが戻す動作をするために，親クラスのイベント処理を邪魔しない
            return false;
        }
    }

    /**
     * Saves the chosen period, updates the visibility of the rich-info switch, and redraws all
     * charts without moving their calendars.
     */
    private class spinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public spinnerOnItemSelectedListener() {
        }

        /**
         * Also called when onCreateView selects the saved period, so this method produces the
         * first drawing of the charts.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SharedPreferences sharedPreferences =
                    thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            SwitchMaterial switchRichInfo = thisView.findViewById(R.id.switchRichInfo);

            // Positions 0 through 6 map to 7, 14, 30, 60, 90, 180 and 365 days.
            DISPLAY_PERIOD_DAY = spinnerOrderToDisplayPeriod.get(position);
            editor.putInt("GraphPeriod", DISPLAY_PERIOD_DAY);
            // apply writes in the background. The new period takes effect immediately through the
            // static field, not through preferences.
            editor.apply();

            // For 7 and 14 days the switch is shown whether or not morning and night share a line.
            if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_30DAYS ||
                DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_60DAYS ||
                DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_90DAYS ||
                DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_180DAYS ||
                DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_1YEAR) {
                switchRichInfo.setVisibility(View.INVISIBLE);
            } else {
                switchRichInfo.setVisibility(View.VISIBLE);
            }

            (new MakeAndDisplayGraph()).makeAndDisplayGraph(CalendarAction.STAY);
            (new MakeAndDisplayGraphPulse()).makeAndDisplayGraphPulse(CalendarAction.STAY);
            (new MakeAndDisplayGraphSpO2()).makeAndDisplayGraphSpO2(CalendarAction.STAY);
        }

        /**
         * No action is taken, and the period keeps its last value.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }

    }

    /**
     * Stores the switch state and redraws the three charts in place.
     */
    private class richInfoSwitchOnCheckedChangeListener
            implements CompoundButton.OnCheckedChangeListener {

        public richInfoSwitchOnCheckedChangeListener() {
            super();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            SharedPreferences sharedPreferences =
                    thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean("RichInfoPressure", isChecked);  // Write File
            editor.apply();

            // Set before the redraws, because isDrawValue and isDrawStamp read it while the charts
            // are rebuilt.
            RICH_INFO = isChecked;

            (new MakeAndDisplayGraph()).makeAndDisplayGraph(CalendarAction.STAY);
            (new MakeAndDisplayGraphPulse()).makeAndDisplayGraphPulse(CalendarAction.STAY);
            (new MakeAndDisplayGraphSpO2()).makeAndDisplayGraphSpO2(CalendarAction.STAY);
        }
    }

    /**
     * Stores the switch state and rebuilds all charts, because this flag changes which data sets
     * exist and where the night points go.
     */
    private class mnSameLineSwitchOnCheckedChangeListener
            implements CompoundButton.OnCheckedChangeListener {

        public mnSameLineSwitchOnCheckedChangeListener() {
            super();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            SharedPreferences sharedPreferences =
                    thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.putBoolean("MnSameLinePressure", isChecked);  // Write File
            editor.apply();

            // Set before the redraws, because the list building and isDrawValue read it.
            MN_SAME_LINE = isChecked;

            (new MakeAndDisplayGraph()).makeAndDisplayGraph(CalendarAction.STAY);
            (new MakeAndDisplayGraphPulse()).makeAndDisplayGraphPulse(CalendarAction.STAY);
            (new MakeAndDisplayGraphSpO2()).makeAndDisplayGraphSpO2(CalendarAction.STAY);
        }
    }

    /**
     * Point values are drawn only when RICH_INFO is on and the period is 7 days, or 14 days with
     * separate morning and night lines. For example, 14 days with MN_SAME_LINE on returns false,
     * and 30 days always returns false.
     */
    private boolean isDrawValue() {
        boolean isDraw = false;

        if (RICH_INFO) {
            if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) {
                isDraw = true;
            } else if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS &&
                    !MN_SAME_LINE) {
                isDraw = true;
            }
        }

        return isDraw;
    }

    /**
     * Stamp lines under the dates need RICH_INFO and a period of 7 or 14 days; MN_SAME_LINE does
     * not affect this.
     */
    private boolean isDrawStamp() {
        boolean isDraw = false;

        if (RICH_INFO) {
            if (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS ||
                DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS) {
                isDraw = true;
            }
        }

        return isDraw;
    }

    /**
     * Returns one less than the number of days from the first to the last index with a morning or
     * night reading, capped at 13. Example: with 14 days and readings only at indices 2 through 9,
     * count is 8 and 7 is returned.
     */
    private int getXScaleCount(int listCount,
                               boolean[] isHighDataValidMorning,
                               boolean[] isHighDataValidNight) {
        int X_Axis_end;
        int X_Axis_start;

        // Scans from both ends toward the middle. The break checks end each scan at listCount or
        // at index 0.
        X_Axis_end = isHighDataValidMorning.length - 1;
        X_Axis_start = 0;
        while (!isHighDataValidMorning[X_Axis_start] &&
                !isHighDataValidNight[X_Axis_start]) {
            X_Axis_start++;
            if (X_Axis_start >= listCount) {
                break;
            }
        }
        while (!isHighDataValidMorning[X_Axis_end] &&
                !isHighDataValidNight[X_Axis_end]) {
            X_Axis_end--;
            if (X_Axis_end <= 0) {
                break;
            }
        }
        // Inclusive span, so the first and last found indices both count.
        int count = X_Axis_end - X_Axis_start + 1;

        if (count <= 14) {
            return count - 1;
        } else {
            return 13;
        }
    }

    /**
     * Reverses the array in place by swapping mirrored pairs. With an odd length the middle
     * element stays where it is, so index 3 of 7 does not move.
     */
    private void reverseOrder(Date[] dateValues) {
        Date w;
        int size = dateValues.length;
        for (int i = 0; i < size / 2; i++) {
            w = dateValues[i];
            dateValues[i] = dateValues[size - 1 - i];
            dateValues[size - 1 - i] = w;
        }
    }

    /**
     * Same in-place swap for double arrays.
     */
    private void reverseOrder(double[] values) {
        double w;
        int size = values.length;
        for (int i = 0; i < size / 2; i++) {
            w = values[i];
            values[i] = values[size - 1 - i];
            values[size - 1 - i] = w;
        }
    }

    /**
     * Same in-place swap for boolean arrays.
     */
    private void reverseOrder(boolean[] values) {
        boolean w;
        int size = values.length;
        for (int i = 0; i < size / 2; i++) {
            w = values[i];
            values[i] = values[size - 1 - i];
            values[size - 1 - i] = w;
        }
    }

    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Implemented by the hosting activity; onAttach throws if the host does not implement it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
