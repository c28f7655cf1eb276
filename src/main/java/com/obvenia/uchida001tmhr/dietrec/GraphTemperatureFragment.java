/*
 * Shows a line chart of one user's morning and night body temperatures over a chosen span of days,
 * with buttons to step back, step forward or jump to the newest day. onCreateView wires up a
 * period spinner, two switches and three buttons, and loads the saved settings and the color
 * theme. Each control calls MakeAndDisplayGraph, which moves the graph calendar held by DataCenter
 * and reads the rows for each day, walking backward from that date. It then hands the arrays to
 * GraphManager, which builds MPAndroidChart data sets. The period, rich-info and same-line flags,
 * the user id, the activity and the view live in static fields that every inner class reads.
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

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GraphTemperatureFragment extends Fragment {

    /**
     * Period lengths in days; the chosen one is also the array length for one graph and the value
     * stored under the "GraphPeriod" preference.
     */
    private static final int DISPLAY_PERIOD_7DAYS = 7;
    private static final int DISPLAY_PERIOD_14DAYS = 14;
    private static final int DISPLAY_PERIOD_30DAYS = 30;
    private static final int DISPLAY_PERIOD_60DAYS = 60;
    private static final int DISPLAY_PERIOD_90DAYS = 90;
    private static final int DISPLAY_PERIOD_180DAYS = 180;
    private static final int DISPLAY_PERIOD_1YEAR = 365;

    /**
     * Positions of the matching entries in the period spinner; the maps below translate between
     * these and the day counts, so the spinner's string array has to list the seven periods in
     * this order.
     */
    private static final int SPINNER_ORDER_7DAYS = 0;
    private static final int SPINNER_ORDER_14DAYS = 1;
    private static final int SPINNER_ORDER_30DAYS = 2;
    private static final int SPINNER_ORDER_60DAYS = 3;
    private static final int SPINNER_ORDER_90DAYS = 4;
    private static final int SPINNER_ORDER_180DAYS = 5;
    private static final int SPINNER_ORDER_1YEAR = 6;

    //表示設定
    private static int DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS; //表示期間(日)  スピナーの表示と連動する
    //表示期間とスピナーの並び順の換算のためのマップ
    private static final Map<Integer, Integer> displayPeriodToSpinnerOrder = new HashMap<Integer, Integer>() {
        {
            // Only these seven periods are keys, so onCreateView checks the saved period before
            // looking it up; any other key would return null and fail when unboxed for
            // setSelection.
            put(DISPLAY_PERIOD_7DAYS, SPINNER_ORDER_7DAYS);
            put(DISPLAY_PERIOD_14DAYS, SPINNER_ORDER_14DAYS);
            put(DISPLAY_PERIOD_30DAYS, SPINNER_ORDER_30DAYS);
            put(DISPLAY_PERIOD_60DAYS, SPINNER_ORDER_60DAYS);
            put(DISPLAY_PERIOD_90DAYS, SPINNER_ORDER_90DAYS);
            put(DISPLAY_PERIOD_180DAYS, SPINNER_ORDER_180DAYS);
            put(DISPLAY_PERIOD_1YEAR, SPINNER_ORDER_1YEAR);
        }
    };
    /**
     * Reverse of the map above, used by the spinner listener; a position outside 0 to 6 has no
     * entry, and unboxing the null into DISPLAY_PERIOD_DAY would throw.
     */
    private static final Map<Integer, Integer> spinnerOrderToDisplayPeriod = new HashMap<Integer, Integer>() {
        {
            put(SPINNER_ORDER_7DAYS, DISPLAY_PERIOD_7DAYS);
            put(SPINNER_ORDER_14DAYS, DISPLAY_PERIOD_14DAYS);
            put(SPINNER_ORDER_30DAYS, DISPLAY_PERIOD_30DAYS);
            put(SPINNER_ORDER_60DAYS, DISPLAY_PERIOD_60DAYS);
            put(SPINNER_ORDER_90DAYS, DISPLAY_PERIOD_90DAYS);
            put(SPINNER_ORDER_180DAYS, DISPLAY_PERIOD_180DAYS);
            put(SPINNER_ORDER_1YEAR, DISPLAY_PERIOD_1YEAR);
        }
    };

    //リッチ情報を表示するか
    private static boolean RICH_INFO = false; //DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS || DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYSの場合のみ有効
    //起床時と就寝時のグラフを同じに線にする場合はTRUE
    private static boolean MN_SAME_LINE = false;

    /**
     * Read from the current-user table in onCreateView; every per-day query in the graph and the
     * stamp lookup in the x-axis formatter use it, and it keeps its previous value if that table
     * has no row.
     */
    private static long currentUser = 0;

    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Static so the listener, graph and formatter classes can reach the activity and inflated
     * layout; each onCreateView overwrites both, so they point at the most recently created view.
     */
    private static Activity thisActivity;
    private static View thisView;

    public GraphTemperatureFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        thisActivity = requireActivity();
        // The title is the graph name followed by the current user's name in angle brackets.
        String fragment_title = this.getString(R.string.navigation_string_graph_temperature) + " <" + DataCenter.getCurrentUserInString(thisActivity) + ">";
        thisActivity.setTitle(fragment_title);
        thisView = inflater.inflate(R.layout.fragment_graph_temperature, container, false);

        //グラフカレンダー（本フラグメントのメンバ Calendar）の設定
        DataCenter dataCenter = new DataCenter();
        // GraphManager later builds a new DataCenter and fetches this view back from it to find
        // the chart, so the view must be stored before any graph is drawn.
        dataCenter.setGraphTemperatureView(thisView);
        // Called on every view creation; the TODAY action calls the same method and uses its
        // return value as the newest day of the graph.
        dataCenter.newCalendarGraphTemperature();

        //カレントユーザの取得
        DatabaseManager databaseManager = new DatabaseManager(thisActivity);
        Cursor cursor;
        // The current-user query runs while holding the lock on the shared current-user database
        // object.
        synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            cursor = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        // With no row, currentUser keeps whatever value the static field already held.
        if (cursor.moveToFirst()) {
            currentUser = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
        }
        cursor.close();

        // 設定読み込み
        final SharedPreferences prefs = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);

        //スピナーの設定
        AppCompatSpinner spinner = thisView.findViewById(R.id.spinnerGraphPeriod);

        // Entries come from a string array resource; their positions must line up with the
        // SPINNER_ORDER constants for the two maps to translate correctly.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), R.array.period_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        spinner.setAdapter(adapter);
        spinnerOnItemSelectedListener spinnerOnItemSelectedListener = new spinnerOnItemSelectedListener();
        // The listener is attached before setSelection below, so the selection made for the
        // restored period is reported to it and redraws the graph with STAY.
        spinner.setOnItemSelectedListener(spinnerOnItemSelectedListener);

        //表示期間の読み込み
        DISPLAY_PERIOD_DAY = prefs.getInt("GraphPeriod", DISPLAY_PERIOD_14DAYS);
        // A saved value that is not one of the seven periods falls back to 14 days, which keeps
        // the map lookup below from returning null. Example: a stored 21 is replaced by 14, so the
        // spinner shows position 1.
        if (DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_7DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_14DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_30DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_60DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_90DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_180DAYS && DISPLAY_PERIOD_DAY != DISPLAY_PERIOD_1YEAR) {
            DISPLAY_PERIOD_DAY = DISPLAY_PERIOD_14DAYS;
        }
        //表示期間に合わせてスピナーの表示を決定
        spinner.setSelection(displayPeriodToSpinnerOrder.get(DISPLAY_PERIOD_DAY));

        //リッチ情報表示のスイッチの設定
        SwitchMaterial switchMaterialRichInfo = thisView.findViewById(R.id.switchRichInfo);
        richInfoSwitchOnCheckedChangeListener richInfoSwitchOnCheckedChangeListener = new richInfoSwitchOnCheckedChangeListener();
        switchMaterialRichInfo.setOnCheckedChangeListener(richInfoSwitchOnCheckedChangeListener);
        //リッチ設定の読み込み
        RICH_INFO = prefs.getBoolean("RichInfoTemperature", false);
        // The switch listener is attached first, so if this call changes the checked state the
        // listener saves the same value again and redraws.
        switchMaterialRichInfo.setChecked(RICH_INFO);

        //スィッチの設定
        SwitchMaterial switchMaterialMnSameLine = thisView.findViewById(R.id.switchMnSameLine);
        mnSameLineSwitchOnCheckedChangeListener mnSameLineSwitchOnCheckedChangeListener = new mnSameLineSwitchOnCheckedChangeListener();
        switchMaterialMnSameLine.setOnCheckedChangeListener(mnSameLineSwitchOnCheckedChangeListener);
        //起床就寝一緒設定の読み込み
        MN_SAME_LINE = prefs.getBoolean("MnSameLineTemperature", false);
        // MN_SAME_LINE is read before the switch is set, so any redraw this triggers already sees
        // the stored value.
        switchMaterialMnSameLine.setChecked(MN_SAME_LINE);

        //リッチ情報表示のスイッチの表示状態の決定
        //フラグメントの表示時と、スピナーにより変更時(spinnerOnItemSelectedListener内)に呼び出される
        if( (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS) || ((DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS) && (MN_SAME_LINE == false)) ){
            // Rich info is offered for 7 days, or for 14 days only while the two readings are on
            // separate lines, which matches isDrawValue; the spinner listener instead shows it for
            // 7 or 14 days whatever the same-line setting.
            switchMaterialRichInfo.setVisibility(View.VISIBLE);
        }else{
            switchMaterialRichInfo.setVisibility(View.INVISIBLE);
        }

        //移動ボタンの設定
        Button buttonPrevious, buttonNext, buttonToday;

        // Previous and next each shift the graph by half the period; today returns to the newest
        // day.
        buttonPrevious = thisView.findViewById(R.id.buttonPrevious);
        previousOnClickListener previousOnClickListener = new previousOnClickListener();
        buttonPrevious.setOnClickListener(previousOnClickListener);

        buttonNext = thisView.findViewById(R.id.buttonNext);
        nextOnClickListener nextOnClickListener = new nextOnClickListener();
        buttonNext.setOnClickListener(nextOnClickListener);

        buttonToday = thisView.findViewById(R.id.buttonToday);
        todayOnClickListener todayOnClickListener = new todayOnClickListener();
        buttonToday.setOnClickListener(todayOnClickListener);

        // The touch listener only swaps the pressed and unpressed drawables and returns false, so
        // the click listener above still runs.
        todayOnTouchListener todayOnTouchListener = new todayOnTouchListener();
        buttonToday.setOnTouchListener(todayOnTouchListener);

        //背景色の設定読み込み
        View drawerLayout = thisActivity.findViewById(R.id.drawer_layout);
        View toolbar = thisActivity.findViewById(R.id.toolbar);
        int backgroundColor;
        long userID = 0;

        // The current user is queried a second time here to find the setting row, this time
        // without the lock used above.
        cursor = databaseManager.queryDatabase_CurrentUserDatabase();

        if (cursor.moveToFirst()) {
            userID = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
        }
        cursor.close();
        // A user with no settings row gets 0, which the switch below treats as white.
        Cursor cursor_setting = databaseManager.queryDatabase_SettingDatabase(userID);
        if (cursor_setting.moveToFirst()) {
            backgroundColor = cursor_setting.getInt(cursor_setting.getColumnIndexOrThrow("background_color"));
        } else {
            backgroundColor = 0;
        }
        cursor_setting.close();
        // case 0 shares a branch with COLOR_WHITE and default, and Java rejects duplicate case
        // labels, so every color constant here differs from 0; any unknown value also gets the
        // white theme. Each branch sets the DataCenter background, the status bar, the toolbar,
        // the drawer background and the unpressed today button.
        switch (backgroundColor) {
            case 0:     //白
            case SettingFragment.COLOR_WHITE:
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#FF303F9F")); //濃い青
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#FF3F51B5")); //青
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#FFE0E0E0")); //薄い灰色
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme())); //白
                break;
            case SettingFragment.COLOR_SKY_BLUE:     //水色
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#FF2196F3")); //濃い水色
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#FF64B5F6")); //水色
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#FFBBDEFB")); //薄い水色
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme())); //水色
                break;
            case SettingFragment.COLOR_GREEN:     //緑
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#FF4CAF50")); //濃い緑
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#FF81C784")); //緑
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#FFC8E6C9")); //薄い緑
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme())); //緑
                break;
            case SettingFragment.COLOR_YELLOW:     //黄
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#FFFFC107")); //濃い黄色
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#FFFFD54F")); //黄色
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#FFFFECB3")); //薄い黄色
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme())); //黄色
                break;
            case SettingFragment.COLOR_ORANGE:     //オレンジ
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#ff5722")); //濃いオレンジ
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#ff8a65")); //オレンジ
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#ffccbc")); //薄いオレンジ
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme())); //橙色
                break;
            case SettingFragment.COLOR_PINK:     // ピンク
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                thisActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                thisActivity.getWindow().setStatusBarColor(android.graphics.Color.parseColor("#ec407a")); //濃いピンク
                toolbar.setBackgroundColor(android.graphics.Color.parseColor("#f48fb1")); //ピンク
                drawerLayout.setBackgroundColor(android.graphics.Color.parseColor("#fce4ec")); //薄いピンク
                buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme())); //ピンク
                break;
        }
        return thisView;
    }

    /**
     * Forwards the uri to the host activity only while the fragment is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host activity does not implement the callback interface, so
        // mListener only ever holds a valid listener or null.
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
        mListener = null;
    }

    //ValueFormatter を実装するかどうかを判定
    private boolean isDrawValue() {
        // && binds tighter than ||, so values are drawn when rich info is on and the period is 7
        // days, or 14 days with morning and night on separate lines. Example: 14 days with
        // MN_SAME_LINE true returns false.
        if (RICH_INFO == true && (DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS || DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS && MN_SAME_LINE == false)) {
            return true;
        } else {
            return false;
        }
    }

    //CustomXAxisRendererを利用するかどうかを判定
    private boolean isDrawStamp() {
        // Stamps under the x labels need rich info and a 7 or 14 day period; unlike isDrawValue
        // the same-line setting is ignored, so 14 days on one line shows stamps without point
        // values.
        if (RICH_INFO == false || !(DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_7DAYS || DISPLAY_PERIOD_DAY == DISPLAY_PERIOD_14DAYS)) {
            return false;
        } else {
            return true;
        }
    }

    //X軸メモリの数を計算する -> 14点以下を基本とする
    private int getXScaleCount(int NN, boolean[] hasALData) {
        // Counts the days from the first to the last that has a reading and returns one less,
        // capped at 13. Example: readings only at indices 2 and 10 give 10 - 2 + 1 = 9, so 8
        // labels; a span of 20 days gives 13. The span length is the same in either array order,
        // so the caller can pass the flags before they are reversed.
        int XScaleCount;
        int LastIndex = hasALData.length - 1;
        int FirstIndex = 0;

        // Scans forward for the first day with data, stopping once the index reaches NN.
        while (hasALData[FirstIndex] == false) {
            FirstIndex++;
            if (FirstIndex >= NN) {
                break;
            }
        }

        // Scans backward from the last index, stopping at 0.
        while (hasALData[LastIndex] == false) {
            LastIndex--;
            if (LastIndex <= 0) {
                break;
            }
        }

        XScaleCount = LastIndex - FirstIndex + 1;

        if (XScaleCount <= 14) {
            XScaleCount --;
        } else {
            XScaleCount = 13;
        }

        return XScaleCount;
    }

    //逆順のデータを正順に直す
    private void reverseOrderDate(Date[] DateArray) {
        // Swaps ends toward the middle in place; with an odd length such as 7 it swaps 0 with 6, 1
        // with 5 and 2 with 4, and index 3 stays put.
        Date temp;
        int N = DateArray.length;

        for (int i = 0; i < N / 2; i++) {
            temp = DateArray[i];
            DateArray[i] = DateArray[N - 1 - i];
            DateArray[N - 1 - i] = temp;
        }
    }

    //逆順のデータを正順に直す
    private void reverseOrder(double[] A, boolean[] hasA) {
        // Reverses the values and their presence flags in the same pass so each flag still points
        // at its value; both arrays must have the same length.
        double temp_double;
        boolean temp_bool;
        int N = A.length;

        for (int i = 0; i < N / 2; i++) {
            temp_double = A[i];
            A[i] = A[N - 1 - i];
            A[N - 1 - i] = temp_double;

            temp_bool = hasA[i];
            hasA[i] = hasA[N - 1 - i];
            hasA[N - 1 - i] = temp_bool;
        }
    }

    //データベースからグラフ表示に必要なデータを読み込み、グラフを表示する
    private class MakeAndDisplayGraph {

        public MakeAndDisplayGraph() {
        }

        //String型をData型に変換
        private Date String2date(String data) {
            // Returns null when parsing fails, after showing a toast; the x-axis formatter prints
            // the raw axis value for such null dates.
            Date date = null;

            // The pattern has no zero padding, matching the year/month/day strings built in
            // makeAndDisplayGraph, such as year/3/5.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/M/d", Locale.JAPAN);

            try {
                date = simpleDateFormat.parse(data);
            } catch (ParseException e) {
                Resources resources = getResources();
                final Toast toastCheckDate = Toast.makeText(thisActivity, resources.getString(R.string.graph_message_input_correct_date), Toast.LENGTH_SHORT);
                toastCheckDate.show();
            }
            return date;
        }

        //グラフデータの読み込み＆グラフの表示
        public void makeAndDisplayGraph(CalendarAction BUTTON) {
            Resources resources = getResources();

            //データベースのオブジェクト
            DatabaseManager databaseManager = new DatabaseManager(thisActivity);
            databaseManager.queryDatabaseAll().close();

            DataCenter I_DataCenter = new DataCenter();
            // The shifts below are applied to this calendar object, and its date becomes the
            // newest day read from the database.
            Calendar C_GraphCalendar = I_DataCenter.getCalendarGraphTemperature();
            Calendar TodayCalendar = Calendar.getInstance();

            switch(BUTTON){
                // Steps forward half the period using integer division: 7 days moves 3 days, 365
                // moves 182. If the result reaches the current time, the calendar is replaced with
                // a fresh one from DataCenter and a toast says that the latest data is shown.
                case NEXT:
                    C_GraphCalendar.add(Calendar.DATE, DISPLAY_PERIOD_DAY / 2);
                    if ((TodayCalendar.getTime().getTime() <= C_GraphCalendar.getTime().getTime())) {    //次日が今日より大きい場合は最新データを表示
                        I_DataCenter.newCalendarGraphTemperature();
                        C_GraphCalendar = I_DataCenter.getCalendarGraphTemperature();
                        final Toast toastNextDate = Toast.makeText(thisActivity, resources.getString(R.string.graph_message_display_latest_data), Toast.LENGTH_SHORT);
                        toastNextDate.show();
                    }
                    break;
                case PREVIOUS:
                    // Steps back by the same half period that NEXT uses.
                    C_GraphCalendar.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                    break;
                case TODAY:
                    // TODAY uses the calendar returned by newCalendarGraphTemperature as the
                    // newest day; STAY keeps the current position and serves redraws after a
                    // setting changes.
                    C_GraphCalendar = I_DataCenter.newCalendarGraphTemperature();
                    break;
                case STAY:
                    break;
            }

            boolean hasData = false;
            // One slot per day of the period; index 0 holds the newest day and higher indices go
            // back in time until createLineChartData reverses them. Y3 and hasY3 keep Java's
            // defaults of 0 and false in this method.
            Date[] X = new Date[DISPLAY_PERIOD_DAY];
            double[] Y1 = new double[DISPLAY_PERIOD_DAY];
            double[] Y2 = new double[DISPLAY_PERIOD_DAY];
            double[] Y3 = new double[DISPLAY_PERIOD_DAY]; //目標
            boolean[] hasY1 = new boolean[DISPLAY_PERIOD_DAY];
            boolean[] hasY2 = new boolean[DISPLAY_PERIOD_DAY];
            boolean[] hasY3 = new boolean[DISPLAY_PERIOD_DAY]; //目標

            // Counts the days filled; after the loop it equals DISPLAY_PERIOD_DAY.
            int NN = 0;

            //カレンダーからデータをセット
            int NowYear = C_GraphCalendar.get(Calendar.YEAR);
            int NowMonth = C_GraphCalendar.get(Calendar.MONTH) + 1;
            int NowDay = C_GraphCalendar.get(Calendar.DAY_OF_MONTH);
            // A separate calendar steps back one day per iteration, so the loop never moves the
            // graph calendar itself; only its year, month and day are copied.
            Calendar TempCalendar = Calendar.getInstance();
            TempCalendar.set(Calendar.YEAR, NowYear);
            TempCalendar.set(Calendar.MONTH, NowMonth - 1); //月の設定は0 - 11
            TempCalendar.set(Calendar.DAY_OF_MONTH, NowDay);

            for (int idx = 0; idx < DISPLAY_PERIOD_DAY; idx++) {
                // The query key uses a 1-based month without zero padding; the same string is
                // parsed for the x value of that slot.
                String data = NowYear + "/" + NowMonth + "/" + NowDay;
                Cursor cursor = databaseManager.queryDatabase(currentUser, data);

                X[NN] = String2date(data);

                // If a day has several rows, the last row's readings win. A reading of exactly 0
                // counts as missing, and any nonzero reading marks the whole span as having data.
                if (cursor.moveToFirst()) {
                    do {
                        double ACTUAL_MORNING = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_temp"));
                        double ACTUAL_NIGHT = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_temp_night"));

                        Y1[NN] = ACTUAL_MORNING;
                        if(ACTUAL_MORNING != 0){
                            hasY1[NN] = true;
                            hasData = true;
                        }else{
                            hasY1[NN] = false;
                        }

                        Y2[NN] = ACTUAL_NIGHT;
                        if(ACTUAL_NIGHT != 0){
                            hasY2[NN] = true;
                            hasData = true;
                        }else{
                            hasY2[NN] = false;
                        }

                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Calendar.add rolls over month and year boundaries, so stepping back from the 1st
                // gives the last day of the previous month.
                TempCalendar.add(Calendar.DATE, -1);
                NowYear = TempCalendar.get(Calendar.YEAR);
                NowMonth = TempCalendar.get(Calendar.MONTH) + 1; //MONTHは0 -> 11の月を表すため
                NowDay = TempCalendar.get(Calendar.DAY_OF_MONTH);
                NN++;
            }

            Calendar dateCalendar = Calendar.getInstance();
            dateCalendar.set(Calendar.YEAR, NowYear);
            dateCalendar.set(Calendar.MONTH, NowMonth - 1); //月の設定は0 - 11
            dateCalendar.set(Calendar.DAY_OF_MONTH, NowDay);
            dateCalendar.add(Calendar.DATE, 1); //期間選択の上端は１日ずらす

            //期間・エントリを引数にグラフを表示する
            GraphManager graphManager = new GraphManager();
            String title = resources.getString(R.string.graph_body_temperature);
            // NN equals the period length here, and the arrays are still newest-first when passed.
            graphManager.displayGraph(title, NN, X, hasY1, Y1, hasY2, Y2, hasY3, Y3);

            // With no readings in the whole span, the empty chart is still drawn; then the NEXT or
            // PREVIOUS shift is undone on the graph calendar, so the next press starts from the
            // position held before this one.
            if (hasData == false) {
                final Toast toastNoData = Toast.makeText(thisActivity, resources.getString(R.string.graph_message_no_data), Toast.LENGTH_SHORT);
                toastNoData.show();
                switch(BUTTON){
                    case NEXT:
                        C_GraphCalendar.add(Calendar.DATE, -(DISPLAY_PERIOD_DAY / 2));
                        break;
                    case PREVIOUS:
                        C_GraphCalendar.add(Calendar.DATE, DISPLAY_PERIOD_DAY / 2);
                        break;
                    case TODAY:
                    case STAY:
                        break;
                }
            }
        }
    }


    //ｘ軸に凡例を追加するクラス
    public static class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis,
                                   Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        /**
         * Labels from XAxisValueFormatter hold up to four lines separated by newlines, and each
         * part is drawn one text height below the previous one. String.split drops trailing empty
         * parts, so a label ending in two bare newlines because it has no stamps draws only the
         * month and day lines. A label with more than four parts draws only its first line.
         */
        @Override
        protected void drawLabel(Canvas c, String formattedLabel,
                                 float x, float y, MPPointF anchor, float angleDegrees) {
            String[] dataStr = formattedLabel.split("\n"); //空行「"\n"」で分割し、順番にｘ軸を描画
            Utils.drawXAxisValue(c, dataStr[0], x, y, mAxisLabelPaint, anchor, angleDegrees);

            switch (dataStr.length) {
                case 2:
                    Utils.drawXAxisValue(c, dataStr[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 3:
                    Utils.drawXAxisValue(c, dataStr[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, dataStr[2], x, y + (2 * mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    break;
                case 4:
                    Utils.drawXAxisValue(c, dataStr[1], x, y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, dataStr[2], x, y + (2 * mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    Utils.drawXAxisValue(c, dataStr[3], x, y + (3 * mAxisLabelPaint.getTextSize()), mAxisLabelPaint, anchor, angleDegrees);
                    break;
                default:
                    break;
            }
        }
    }


    //ｘ軸の表記を変更するクラス
    public class XAxisValueFormatter extends ValueFormatter {

        //日付
        Date[] mDateValues = null;

        /**
         * Keeps a reference to the caller's array, which createLineChartData has already reversed,
         * so index 0 is the oldest day and axis value i maps to element i.
         */
        public XAxisValueFormatter(Date[] mDate) {
            mDateValues = mDate;
        }

        //ｘ軸に日付を表示する
        @Override
        public String getFormattedValue(float value) {
            super.getFormattedValue(value);
            String x_label;
            // Two-line month and day label; CustomXAxisRenderer splits it again at the newline.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/\ndd", Locale.getDefault());

            int scale;
            StringBuilder scaleString;
            Date stampDate;

            // The axis value is truncated to an index; negative values get an empty label.
            scale = (int) value;
            if (scale < 0) {
                return "";
            }

            // An index past the data gets a date extrapolated by the gap between the last two
            // dates, one day for consecutive entries, and takes its stamps from the last day. This
            // needs at least two dates, which every allowed period supplies.
            if (scale < DISPLAY_PERIOD_DAY && scale < mDateValues.length) {
                if (mDateValues[scale] != null) {
                    scaleString = new StringBuilder(simpleDateFormat.format(mDateValues[scale]));
                    stampDate = mDateValues[scale];
                } else {
                    return String.valueOf(value);
                }
            } else {

                //日付けのブランク部分は日付を推定して表示
                Date lastDate = mDateValues[DISPLAY_PERIOD_DAY - 1];
                Date secondDate = mDateValues[DISPLAY_PERIOD_DAY - 2];

                long intervalTimeTimeS = lastDate.getTime() - secondDate.getTime();

                Date emptyDate = new Date(lastDate.getTime() + intervalTimeTimeS);
                scaleString = new StringBuilder(simpleDateFormat.format(emptyDate));
                //スタンプは最終日のものを表示
                stampDate = lastDate;
            }

            // Each label runs its own database query for that day and appends two lines, O and X
            // on the first and triangle and star on the second. Example: a day with only the star
            // stamp yields the month, the day, an empty line and the star. If the day has no row,
            // nothing is appended.
            if (isDrawStamp()) {
                Cursor cursor;

                // Formats the day in the same year/M/d form as the keys built in
                // makeAndDisplayGraph, so the query matches those rows.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d", Locale.getDefault());
                String date = sdf.format(stampDate);
                DatabaseManager databaseManager = new DatabaseManager(thisActivity);
                cursor = databaseManager.queryDatabase(currentUser, date);
                Resources resources = getResources();
                if (cursor.moveToFirst()) {
                    scaleString.append("\n");

                    int STAMP_O = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O"));
                    if (STAMP_O == 1) {
                        scaleString.append(resources.getString(R.string.check_box_O));
                    }

                    int STAMP_X = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X"));
                    if (STAMP_X == 1) {
                        scaleString.append(resources.getString(R.string.check_box_X));
                    }

                    scaleString.append("\n");

                    int STAMP_Triangle = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle"));
                    if (STAMP_Triangle == 1) {
                        scaleString.append(resources.getString(R.string.check_box_triangle));
                    }

                    int STAMP_Star = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star"));
                    if (STAMP_Star == 1) {
                        scaleString.append(resources.getString(R.string.check_box_star));
                    }
                }
                cursor.close();
            }

            x_label = scaleString.toString();
            return x_label;
        }
    }

    //グラフマネージャ：MPAndroidChartによりグラフを表示する
    private class GraphManager {

        public GraphManager() {
        }

        //グラフ表示（MPAndroidChartによる）
        public void displayGraph(String title, int NN, Date[] Date, boolean[] hasY1, double[] Y1, boolean[] hasY2, double[] Y2, boolean[] hasY3, double[] Y3) {
            // Finds the chart in the view that onCreateView stored in DataCenter.
            DataCenter I_DataCenter = new DataCenter();
            View GraphTemperatureView = I_DataCenter.getGraphTemperatureView();
            LineChart mChart = GraphTemperatureView.findViewById(R.id.chartArea);

            mChart.getAxisRight().setEnabled(false); //右のY軸を表示しない
            mChart.getAxisLeft().setEnabled(true);   //左のY軸を表示する
            mChart.setDrawGridBackground(true);      //背景塗りつぶし
            mChart.setTouchEnabled(false);           //タッチを無効にする
            mChart.setPinchZoom(false);              //ズームを無効にする
            mChart.setDoubleTapToZoomEnabled(false); //ダブルタップでのズームを無効にする
            mChart.setScaleEnabled(true);            //スケーリングを有効にする
            mChart.getLegend().setEnabled(true);     //凡例を表示する

            //description の設定
            Description description = mChart.getDescription();
            // An empty description leaves the legend as the only text that names the series.
            description.setText("");                                    //凡例をつける場合は使用しない。．．

            //x軸の設定
            XAxis xAxis  = mChart.getXAxis();
            xAxis.setDrawLabels(true);                                 //x軸のラベルを表示
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);              //x軸のラベルを下に表示
            xAxis.setDrawGridLines(true);                              //x軸の線を表示

            // A day counts toward label spacing when it has either reading.
            boolean[] hasY12 = new boolean[hasY1.length];
            for (int idx = 0; idx < hasY12.length; idx++) {
                hasY12[idx] = hasY1[idx] || hasY2[idx];
            }
            xAxis.setLabelCount(getXScaleCount(NN, hasY12));            //x軸の節目の数を設定


            //Y軸範囲の最小・最大値の計算
            double MIN = calculateMin(NN, hasY1, Y1, hasY2, Y2, hasY3, Y3);
            double MAX = calculateMax(NN, hasY1, Y1, hasY2, Y2, hasY3, Y3);

            //Y軸の設定の計算
            YScaleConfiguration yScaleConfiguration = getYScaleConfiguration(MIN, MAX);

            //Y軸の設定
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setLabelCount(yScaleConfiguration.scale);       //y軸のラベルの数
            leftAxis.setAxisMinimum((float) yScaleConfiguration.min);
            leftAxis.setAxisMaximum((float) yScaleConfiguration.max);

            // The custom renderer is always installed; it draws extra lines only when the
            // formatter produced them.
            mChart.setXAxisRenderer(new CustomXAxisRenderer(mChart.getViewPortHandler(), xAxis, mChart.getTransformer(YAxis.AxisDependency.LEFT)));

            //スタンプ表示時はX軸の下のオフセットを広げる
            if (isDrawStamp()) {
                // Stamps add two label lines, so more room is reserved below the axis.
                mChart.setExtraBottomOffset((float) (30));
            } else {
                mChart.setExtraBottomOffset((float) (10));

            }

            // createLineChartData reverses the arrays in place, so after this call they are
            // oldest-first.
            LineData mLineData = createLineChartData(title, xAxis, Date, hasY1, Y1, hasY2, Y2, hasY3, Y3);

            mChart.setData(mLineData);
            mChart.invalidate();
        }

        //with ValueFormatter
        private LineData createLineChartData(String title, XAxis xAxis, Date[] XX, boolean[] hasY1, double[] Y1, boolean[] hasY2, double[] Y2, boolean[] hasY3, double[] Y3) {

            LineDataSet lineDataSet1;
            LineDataSet lineDataSet2;
            LineDataSet lineDataSet3;

            // The display width sets the point value text size below; API 30 and later use a
            // separate helper. Example: a width of 1080 gives a text size of 9.
            Point displaySize;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {   //API30以降
                displaySize = DataCenter.getDisplaySizeInR(thisActivity);
            } else {
                displaySize = DataCenter.getDisplaySize(thisActivity);
            }

            // The arrays arrive newest-first; reversing them makes index 0 the oldest day, so the
            // chart runs forward in time from left to right. This changes the caller's arrays.
            reverseOrderDate(XX);
            reverseOrder(Y1, hasY1);
            reverseOrder(Y2, hasY2);
            reverseOrder(Y3, hasY3);

            //ｘ軸の表記変更の設定
            xAxis.setValueFormatter(new XAxisValueFormatter(XX));

            // Morning readings go in at x = index. With same line on, that day's night reading is
            // added at index + 0.5 in the same list, so one line zigzags from morning to night; x
            // stays ascending because each day adds its morning point before its night point.
            List<Entry> values1 = new ArrayList<>();

            for (int idx = 0; idx < hasY1.length; idx++) {
                if(hasY1[idx] == true) {    //データがあるデータ構造のソース
                    values1.add(new Entry(idx, (float) Y1[idx]));
                }
                if(MN_SAME_LINE == true) {
                    if (hasY2[idx] == true) {    //moring_night同じ線で表す
                        values1.add(new Entry((float) idx + 0.5f, (float) Y2[idx]));
                    }
                }
            }

            List<Entry> values2 = new ArrayList<>();

            // Night entries get their own list only when the readings are on separate lines;
            // otherwise values2 stays empty and is never used.
            if(MN_SAME_LINE == false) {
                for (int idx = 0; idx < hasY2.length; idx++) {
                    if (hasY2[idx] == true) {    //データがあるデータ構造のソース
                        values2.add(new Entry(idx, (float) Y2[idx]));
                    }
                }
            }

            // The target series holds only the days whose hasY3 flag is set.
            List<Entry> values3 = new ArrayList<>();

            for (int idx = 0; idx < hasY3.length; idx++) {
                if(hasY3[idx] == true) {    //データがあるデータ構造のソース
                    values3.add(new Entry(idx, (float) Y3[idx]));
                }
            }

            List<ILineDataSet> lineDataSets = new ArrayList<>();

            //目標
            lineDataSet3 = new LineDataSet(values3, getString(R.string.graph_target));
            // The target is added first, then morning, then night, and this order sets the legend
            // order.
            lineDataSet3.setColor(Color.rgb(180, 0, 180));
            lineDataSet3.setCircleColor(Color.rgb(180, 0, 180));
            lineDataSet3.setLineWidth(2);
            lineDataSet3.setDrawValues(false);
            lineDataSets.add(lineDataSet3);

            //起床時
            if(MN_SAME_LINE == true) {
                // On a single line the series takes the chart title as its legend label instead of
                // the morning label.
                lineDataSet1 = new LineDataSet(values1, title);
            }else {
                lineDataSet1 = new LineDataSet(values1, getString(R.string.graph_legend_morning));
            }
            lineDataSet1.setColor(Color.rgb(255, 166, 0));
            lineDataSet1.setCircleColor(Color.rgb(255, 166, 0));
            lineDataSet1.setLineWidth(2);
            // Point values are shown with two decimals in the series color only when isDrawValue
            // allows it.
            if(isDrawValue() == true) {
                lineDataSet1.setDrawValues(true);   //appear Value
                lineDataSet1.setValueTextSize(displaySize.x / 120f);
                lineDataSet1.setValueTextColor(Color.rgb(255, 166, 0));
                lineDataSet1.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float v) {
                        super.getFormattedValue(v);
                        return String.format(Locale.getDefault(), "%.2f", v);
                    }
                });
            }else {
                lineDataSet1.setDrawValues(false);   //delete Value
            }
            lineDataSets.add(lineDataSet1);

            //就寝時
            if(MN_SAME_LINE == false) {
                // The night series is built and added only when the two readings are on separate
                // lines.
                lineDataSet2 = new LineDataSet(values2, getString(R.string.graph_legend_night));
                lineDataSet2.setColor(Color.rgb(0, 128, 255));
                lineDataSet2.setCircleColor(Color.rgb(0, 128, 255));
                lineDataSet2.setLineWidth(2);
                if(isDrawValue() == true) {
                    lineDataSet2.setDrawValues(true);
                    lineDataSet2.setValueTextSize(displaySize.x / 120f);
                    lineDataSet2.setValueTextColor(Color.rgb(0, 128, 255));
                    lineDataSet2.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float v) {
                            super.getFormattedValue(v);
                            return String.format(Locale.getDefault(), "%.2f", v);
                        }
                    });
                }else {
                    lineDataSet2.setDrawValues(false);   //delete Value
                }
                lineDataSets.add(lineDataSet2);
            }


            return new LineData(lineDataSets);
        }


        private double calculateMin(int NN, boolean[] hasY1, double[] Y1, boolean[] hasY2, double[] Y2, boolean[] hasY3, double[] Y3) {
            // Starts above any stored temperature so the first present reading replaces it; only
            // the first NN days are scanned.
            double MIN = 10000;

            for (int idx = 0; idx < NN; idx++) {
                if (hasY1[idx] == true) {
                    MIN = Math.min(MIN, Y1[idx]);
                }
                if (hasY2[idx] == true) {
                    MIN = Math.min(MIN, Y2[idx]);
                }
                if (hasY3[idx] == true) {
                    MIN = Math.min(MIN, Y3[idx]);
                }
            }
            return MIN;
        }

        private double calculateMax(int NN, boolean[] hasY1, double[] Y1, boolean[] hasY2, double[] Y2, boolean[] hasY3, double[] Y3) {
            // Starts at 0, so any positive reading replaces it.
            double MAX = 0;

            for (int idx = 0; idx < NN; idx++) {
                if (hasY1[idx] == true) {
                    MAX = Math.max(MAX, Y1[idx]);
                }
                if (hasY2[idx] == true) {
                    MAX = Math.max(MAX, Y2[idx]);
                }
                if (hasY3[idx] == true) {
                    MAX = Math.max(MAX, Y3[idx]);
                }
            }
            return MAX;
        }

        /**
         * Result of getYScaleConfiguration: the axis bounds and the label count passed to
         * setLabelCount.
         */
        class YScaleConfiguration{
            double min;
            double max;
            int scale;
        }

        /**
         * Rounds to DECIMAL places by scaling with a power of ten. Example: 36.146 with 2 gives
         * 3614.6, which rounds to 3615, so 36.15; Math.round rounds halves up.
         */
        private double roundPoint(double point , double DECIMAL){
            double rounded_point = 0.0;
            rounded_point = point * Math.pow(10, DECIMAL);
            rounded_point = (double)Math.round(rounded_point);
            rounded_point /= Math.pow(10, DECIMAL);
            return rounded_point;
        }

        private YScaleConfiguration getYScaleConfiguration(double MIN, double MAX) {
            YScaleConfiguration Y = new YScaleConfiguration();

            // With data, each bound is rounded to two places, padded by 0.1, rounded to one place
            // and snapped to a tenth. Example: MIN 36.23 and MAX 36.78 become 36.1 and 36.9. MIN
            // is greater than MAX only when there is no data (10000 against 0), which gives 35 to
            // 37.
            if(MIN <= MAX) {
                MIN = roundPoint(MIN, 2);
                MIN = roundPoint(MIN - 0.1, 1);
                Y.min = Math.floor(MIN * 10.0)/10.0;

                MAX = roundPoint(MAX, 2);
                MAX = roundPoint(MAX + 0.1, 1);
                Y.max = Math.ceil(MAX * 10.0)/10.0;

            }else{
                Y.min = 35.0;
                Y.max = 37.0;
            }

            // Multiplies the span by ten until its whole part is at least 1, so 0.8 becomes 8
            // while 2.0 stays 2; the 0.1 padding keeps the span above zero, so the loop ends.
            // Float error such as 7.9999 is absorbed by the rounding below.
            double DIFF = Y.max - Y.min;
            while (Math.floor(DIFF) <= 0){
                DIFF = DIFF * 10;
            }

            int ROUNDED_DIFF = (int)((double) Math.round(DIFF));

            // Picks the label count from the rounded span: 4 gives 8, 3 or 6 give 12, 7 to 9 give
            // themselves, and anything else, including spans of 10 or more, gives 10. Example: a
            // span of 0.8 gives 8 labels, one per 0.1 step.
            switch(ROUNDED_DIFF) {
                case 4:
                    Y.scale = 8;
                    break;
                case 3:
                case 6:
                    Y.scale = 12;
                    break;
                case 7:
                case 8:
                case 9:
                    Y.scale = ROUNDED_DIFF;
                    break;
                case 1:
                case 2:
                case 5:
                default:
                    Y.scale = 10;
                    break;
            }

            return Y;
        }



    }

    /**
     * Tells makeAndDisplayGraph how to move the graph calendar before reading: forward or back
     * half a period, reset to the newest day, or no move.
     */
    private enum CalendarAction{
        NEXT,
        PREVIOUS,
        TODAY,
        STAY
    }

    /**
     * Each click builds a new MakeAndDisplayGraph, which has no fields, so the graph position
     * lives only in DataCenter's calendar.
     */
    private class previousOnClickListener implements View.OnClickListener{
        public previousOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.PREVIOUS);
        }
    }

    private class nextOnClickListener implements View.OnClickListener{
        public nextOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.NEXT);
        }
    }

    private class todayOnClickListener implements View.OnClickListener{
        public todayOnClickListener() {
        }

        @Override
        public void onClick(View v) {
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.TODAY);
        }
    }

    private class todayOnTouchListener implements View.OnTouchListener{
        public todayOnTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // On every touch event this looks up the button in the activity and reads the user's
            // theme color from the database.
            Button buttonToday = thisActivity.findViewById(R.id.buttonToday);
            int backgroundColor;
            long userID = 0;

            DatabaseManager databaseManager = new DatabaseManager(thisActivity);

            Cursor cursor = databaseManager.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                userID = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
            }
            cursor.close();

            Cursor cursor_setting = databaseManager.queryDatabase_SettingDatabase(userID);
            if (cursor_setting.moveToFirst()) {
                backgroundColor = cursor_setting.getInt(cursor_setting.getColumnIndexOrThrow("background_color"));
            } else {
                backgroundColor = 0;
            }
            cursor_setting.close();

            // DOWN shows the pressed drawable and UP restores the unpressed one; other actions
            // such as MOVE or CANCEL leave it unchanged. The color mapping is the same as in
            // onCreateView.
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    switch (backgroundColor) {
                        case 0:     //白
                        case SettingFragment.COLOR_WHITE:
                        default:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, thisActivity.getTheme())); //白、押し込み
                            break;
                        case SettingFragment.COLOR_SKY_BLUE:     //水色
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, thisActivity.getTheme())); //水色、押し込み
                            break;
                        case SettingFragment.COLOR_GREEN:     //緑
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, thisActivity.getTheme())); //緑、押し込み
                            break;
                        case SettingFragment.COLOR_YELLOW:     //黄
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, thisActivity.getTheme())); //黄、押し込み
                            break;
                        case SettingFragment.COLOR_ORANGE:     //オレンジ
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, thisActivity.getTheme())); //オレンジ、押し込み
                            break;
                        case SettingFragment.COLOR_PINK:     //ピンク
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, thisActivity.getTheme())); //ピンク、押し込み
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    switch (backgroundColor) {
                        case 0:     //白
                        case SettingFragment.COLOR_WHITE:
                        default:
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, thisActivity.getTheme())); //白、押し込みを戻す
                            break;
                        case SettingFragment.COLOR_SKY_BLUE:     //水色
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, thisActivity.getTheme())); //水色、押し込みを戻す
                            break;
                        case SettingFragment.COLOR_GREEN:     //緑
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, thisActivity.getTheme())); //緑、押し込みを戻す
                            break;
                        case SettingFragment.COLOR_YELLOW:     //黄
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, thisActivity.getTheme())); //黄、押し込みを戻す
                            break;
                        case SettingFragment.COLOR_ORANGE:     //オレンジ
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, thisActivity.getTheme())); //オレンジ、押し込みを戻す
                            break;
                        case SettingFragment.COLOR_PINK:     //ピンク
                            buttonToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, thisActivity.getTheme())); //ピンク、押し込みを戻す
                            break;
                    }
                    break;
            }

            // Returning false leaves the event unconsumed, so the button's own click handling
            // still fires todayOnClickListener.
            return false;
        }
    }

    private class spinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            //表示期間を保存する
            final SharedPreferences prefs = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            SwitchMaterial switchRichInfo = thisView.findViewById(R.id.switchRichInfo);
            // The position indexes the spinner list; the chosen period is saved at once with
            // apply, which writes in the background, and the next onCreateView reloads it.
            DISPLAY_PERIOD_DAY = spinnerOrderToDisplayPeriod.get(position);
            editor.putInt("GraphPeriod", DISPLAY_PERIOD_DAY);
            editor.apply();

            // Shows the rich-info switch for 7 or 14 days regardless of MN_SAME_LINE.
            if((DISPLAY_PERIOD_DAY == GraphTemperatureFragment.DISPLAY_PERIOD_7DAYS)||
                    (DISPLAY_PERIOD_DAY == GraphTemperatureFragment.DISPLAY_PERIOD_14DAYS)
            ){
                switchRichInfo.setVisibility(View.VISIBLE);
            }else{
                switchRichInfo.setVisibility(View.INVISIBLE);
            }

            //グラフを更新する
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            // STAY redraws at the current position with the new period, so the newest day stays
            // the same while the span grows or shrinks.
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class richInfoSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            //設定を保存する
            final SharedPreferences prefs = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            // The flag is saved and RICH_INFO updated before the redraw, because isDrawValue and
            // isDrawStamp read the static field while the chart is built.
            editor.putBoolean("RichInfoTemperature", isChecked);
            editor.apply();
            RICH_INFO = isChecked;

            //グラフを更新する
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY);
        }
    }

    private class mnSameLineSwitchOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            //設定を保存する
            final SharedPreferences prefs = thisActivity.getSharedPreferences("setting", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putBoolean("MnSameLineTemperature", isChecked);
            editor.apply();
            // Same order for the same-line flag, which createLineChartData reads while building
            // the series; the rich-info switch's visibility is set only in onCreateView and the
            // spinner listener.
            MN_SAME_LINE = isChecked;

            //グラフを更新する
            MakeAndDisplayGraph makeAndDisplayGraph = new MakeAndDisplayGraph();
            makeAndDisplayGraph.makeAndDisplayGraph(CalendarAction.STAY);
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives the uri that onButtonPressed passes to the host activity.
         */
        void onFragmentInteraction(Uri uri);
    }
}
