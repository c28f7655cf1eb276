/*
 * Shows the current user's saved daily records as a scrolling list, newest date first, and lets
 * the user narrow the list by stamp checkboxes and memo keywords. onCreateView reads the current
 * user and the background-colour setting, then themes the window bars, toolbar, drawer and filter
 * button. It then queries the records, turns each cursor row into an ItemBean, sorts them by date
 * and binds them to ListAdapter. The filter click listener clears and refills that same list,
 * sorts it again and notifies the adapter, so the fragment and the adapter share one list
 * instance. ListAdapter chooses one of twelve row layouts per record from a bit mask of morning,
 * night, stamp and memo presence, and the host activity must implement
 * OnFragmentInteractionListener.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * All setup happens in onCreateView. The two listener classes and ListAdapter are inner,
 * non-static classes, so they read list, adapter and the static currentUser of the enclosing
 * fragment directly, and they call requireActivity() and getResources() on it. Because of this
 * they must only run while the fragment is attached, or requireActivity() throws
 * IllegalStateException.
 */
public class ListFragment extends Fragment {
    /**
     * Receives the adapter at the end of onCreateView. Later refreshes go through the adapter
     * rather than through this field, so the ListView keeps the same adapter for the life of the
     * view.
     */
    private ListView listView;
    /**
     * One list instance is shared between the fragment and ListAdapter, because the adapter is
     * built on it. The filter listener clears and refills it in place rather than assigning a new
     * ArrayList. A replacement list would leave the adapter showing the old rows, since
     * notifyDataSetChanged only redraws the list the adapter already holds.
     */
    private List<ItemBean> list;
    /**
     * Static, so one value is shared by every instance of the fragment. onCreateView sets it only
     * when the current-user query returns a row; otherwise it keeps whatever an earlier call
     * stored, or 0 before any call. The filter listener reads it, while the initial query and the
     * touch listener use their own freshly read local user values.
     */
    private static long currentUser;
    /**
     * Created in onCreateView. The filter listener calls notifyDataSetChanged on it after
     * refilling list, which relies on onCreateView having run first. That order always holds,
     * because the listener is only attached inside onCreateView.
     */
    private ListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only forwards to Fragment.onCreate. Everything that depends on the view or the database
        // is done in onCreateView, so it runs again each time the fragment's view is created,
        // including the theme colours and the initial query.
        super.onCreate(savedInstanceState);
    }

    /**
     * The steps run in a fixed order. First it sets the title, inflates the layout and hides the
     * keyboard. Then it reads the current user, wires the filter button and applies the colour
     * theme from the settings row. Last it runs the initial query, builds the beans, sorts them
     * and binds the adapter. The theme step needs the filter button and the activity's toolbar and
     * drawer views, so those lookups must come before the colour switch.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //タイトルバーにリスト画面名とハンドルネームを表示する
        String title_frg_cd = getString(R.string.navigation_string_list);
        // Builds a title of the form "<list screen name> <<handle>>". Appending the char '>' to a
        // String concatenates it as text rather than adding a number, so the result always ends
        // with a closing angle bracket.
        String title = title_frg_cd + " <" + DataCenter.getCurrentUserInString(requireActivity()) + '>';
        // setTitle on the activity changes the shared toolbar or action bar title. Every screen
        // that uses the same activity overwrites it again when it is shown.
        requireActivity().setTitle(title);

        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager attaches the returned view itself. Passing true here would add the view twice
        // and throw.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        //ソフトウェアキーボードを非表示にする（ビュー表示時）
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        //背景色、ステータスバー色、ツールバー色、ナビゲーションバー色、フィルターボタン色を取得
        //背景色をセットする
        //ステータスバー、ツールバー、ナビゲーションバーの背景に色を付ける
        DataCenter dataCenter = new DataCenter();
        // The inflated view is handed to the DataCenter instance before the colour switch calls
        // setBackGroundColor on that same instance. If the order were reversed, the colour call
        // would run before the view is registered.
        dataCenter.setListView(view);

        // A DatabaseManager is constructed here from the activity. The listeners and the adapter
        // each build their own instances instead of sharing this one.
        DatabaseManager databaseManager = new DatabaseManager(requireActivity());
        Cursor cursor;
        // Only the query call itself runs while holding the lock on the object returned by
        // getSQLiteDatabase_CurrentUserDatabase(). Reading the row and closing the cursor happen
        // after the lock is released.
        synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            cursor = databaseManager.queryDatabase_CurrentUserDatabase();
        }
        // moveToFirst returns false when the current-user table has no row. In that case the
        // static currentUser keeps its previous value instead of being reset.
        if (cursor.moveToFirst()) {
            currentUser = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
        }
        // Each cursor is closed as soon as its single value has been read, before the variable is
        // reused for the next query. Without this, every reuse would leak an open cursor.
        cursor.close();

        // A missing buttonFilter id in fragment_list would make this null, and setting the
        // listeners would then throw a NullPointerException while the view is being created.
        final Button filterButton = (Button) view.findViewById(R.id.buttonFilter);
        filterButton.setOnClickListener(new filterOnClickListener());
        // Both listeners are attached to the same button. The touch listener returns false, so
        // View still runs its default touch handling, and that handling fires the click listener
        // after ACTION_UP.
        filterButton.setOnTouchListener(new filterOnTouchListener());

        // These two views are looked up in the activity's own layout, not in the fragment's view,
        // so the activity layout must contain drawer_layout and toolbar. If either were missing,
        // the colour calls in the switch below would throw a NullPointerException.
        final View viewNavi = requireActivity().findViewById(R.id.drawer_layout);
        final View viewToolbar = requireActivity().findViewById(R.id.toolbar);

        // The user defaults to 0 when the current-user table is empty. That 0 is then passed to
        // the settings query and the record query unchanged.
        long user = 0;
        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
        if (cursor.moveToFirst()) {
            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
        }
        cursor.close();

        // When no settings row exists for the user, bg_color stays 0. The switch then takes
        // whichever SettingFragment colour constant equals 0, or the default branch if none does.
        int bg_color = 0;
        cursor = databaseManager.queryDatabase_SettingDatabase(user);
        if (cursor.moveToFirst()) {
            bg_color = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
        }
        cursor.close();

        // Every branch does the same five things with its own colours: it sets the DataCenter
        // background constant, enables drawing behind the system bars, sets the status bar colour,
        // paints the toolbar and drawer, and gives the filter button its unpressed drawable. A new
        // colour setting therefore needs a branch here and a matching branch in
        // filterOnTouchListener.
        switch (bg_color) {
            case SettingFragment.COLOR_SKY_BLUE:
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);
                // setStatusBarColor only has an effect when the window has
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, so the flag is added before the colour in
                // every branch.
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#FF2196F3"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                viewNavi.setBackgroundColor(Color.parseColor("#FFBBDEFB"));

                // This must be the same unpressed drawable that filterOnTouchListener restores on
                // ACTION_UP for this colour. Otherwise the button would change style after the
                // first tap.
                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_skyblue_unpressed,requireActivity().getTheme()));
                break;

            case SettingFragment.COLOR_GREEN:
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#FF4CAF50"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                viewNavi.setBackgroundColor(Color.parseColor("#FFC8E6C9"));

                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_green_unpressed,requireActivity().getTheme()));
                break;

            case SettingFragment.COLOR_YELLOW:
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#FFFFC107"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                viewNavi.setBackgroundColor(Color.parseColor("#FFFFECB3"));

                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_yellow_unpressed,requireActivity().getTheme()));
                break;

            case SettingFragment.COLOR_ORANGE:
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Color.parseColor accepts both #RRGGBB and #AARRGGBB. The six-digit values in
                // this branch and the pink one are treated as fully opaque, the same as the
                // FF-prefixed values in the other branches.
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#ff5722"));
                viewToolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                viewNavi.setBackgroundColor(Color.parseColor("#ffccbc"));

                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_orange_unpressed,requireActivity().getTheme()));
                break;

            case SettingFragment.COLOR_PINK:
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#ec407a"));
                viewToolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                viewNavi.setBackgroundColor(Color.parseColor("#fce4ec"));

                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_pink_unpressed,requireActivity().getTheme()));
                break;

            // Any setting value that matches none of the five colour constants gets the white
            // theme, and so does a missing settings row when 0 is not one of those constants.
            default:
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);
                requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                requireActivity().getWindow().setStatusBarColor(Color.parseColor("#FF303F9F"));
                viewToolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                viewNavi.setBackgroundColor(Color.parseColor("#FFE0E0E0"));

                filterButton.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.button_white_unpressed,requireActivity().getTheme()));
                break;
        }

        // At this point the widgets are freshly inflated, so their states come from the layout
        // file's defaults rather than from earlier user input. The initial query therefore filters
        // with whatever checked state fragment_list declares.
        final CheckBox check_O = (CheckBox) view.findViewById(R.id.checkBox_O);
        final CheckBox check_X = (CheckBox) view.findViewById(R.id.checkBox_X);
        final CheckBox check_triangle = (CheckBox) view.findViewById(R.id.checkBoxTriangle);
        final CheckBox check_star = (CheckBox) view.findViewById(R.id.checkBoxStar);
        final EditText editTextMemo = (EditText) view.findViewById(R.id.editTextMemo);
        // The memo box has just been inflated, so its text is the layout's initial text, usually
        // empty.
        final String memo = editTextMemo.getText().toString();
        final String[] keywords = memo.split("[ \u3000]");
        // Passed to queryDatabase as null. After the call the same variable is reused inside the
        // loop to hold each row's date string.
        String date = null;

        // A new list is created on every onCreateView. The adapter built further down wraps this
        // instance, and the filter listener later reuses it in place.
        list = new ArrayList<>();

        //初期表示を行う
        cursor = databaseManager.queryDatabase(user, date, check_O.isChecked(), check_X.isChecked(), check_triangle.isChecked(), check_star.isChecked(), keywords);
        // An empty result skips the loop entirely. The adapter is then built over an empty list
        // and the ListView shows no rows.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks
                // a named column. Every column name read here must therefore be present in what
                // queryDatabase returns.
                date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                // There are eleven morning values (weight, body fat, BMI, muscle mass,
                // temperature, high and low pressure, pulse, SpO2, training, calories) followed by
                // the same eleven with a _night suffix. ListAdapter treats a stored 0 as "no data"
                // for each of them.
                float weight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight"));
                float body_fat_percentage = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage"));
                float BMI = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI"));
                float muscle_mass = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass"));
                float body_temperature = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp"));
                float pressure_high = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high"));
                float pressure_low = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low"));
                float pulse = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse"));
                float spo2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2"));
                float training = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training"));
                float calories = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories"));
                float weight_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight_night"));
                float body_fat_percentage_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night"));
                float BMI_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI_night"));
                float muscle_mass_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass_night"));
                float body_temperature_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp_night"));
                float pressure_high_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high_night"));
                float pressuer_low_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low_night"));
                float pulse_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse_night"));
                float spo2_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2_night"));
                float training_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training_night"));
                float calories_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories_night"));
                // The stamp columns hold integers, which integerToBoolean turns into the four
                // stamp flags. ListAdapter uses those flags to pick the row layout and to show
                // each stamp's symbol.
                boolean markO = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O")));
                boolean markX = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X")));
                boolean triangle = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle")));
                boolean star = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star")));
                // getView calls equals and isEmpty on the memo directly, so every bean's memo is
                // expected to be a non-null string.
                String memoResult = cursor.getString(cursor.getColumnIndexOrThrow("comment"));

                //Bean にまとめる
                ItemBean bean = new ItemBean();
                bean.setDate(date);
                bean.setWeight(weight);
                bean.setBody_fat_percentage(body_fat_percentage);
                bean.setBMI(BMI);
                bean.setMuscle_mass(muscle_mass);
                bean.setBody_temperature(body_temperature);
                bean.setPressure_high(pressure_high);
                bean.setPressure_low(pressure_low);
                bean.setPulse(pulse);
                bean.setSpO2(spo2);
                bean.setTraining(training);
                bean.setCalories(calories);
                bean.setWeightNight(weight_night);
                bean.setBody_fat_percentageNight(body_fat_percentage_night);
                bean.setBMINight(BMI_night);
                bean.setMuscle_massNight(muscle_mass_night);
                bean.setBody_temperatureNight(body_temperature_night);
                bean.setPressure_high_night(pressure_high_night);
                bean.setPressure_low_night(pressuer_low_night);
                bean.setPulseNight(pulse_night);
                bean.setSpO2Night(spo2_night);
                bean.setTraining_night(training_night);
                bean.setCalories_night(calories_night);
                bean.setMarkO(markO);
                bean.setMarkX(markX);
                bean.setTriangle(triangle);
                bean.setStar(star);
                bean.setMemo(memoResult);

                //list に追加する
                list.add(bean);
            } while (cursor.moveToNext());
        }
        // Closed once all rows have been copied into beans, so the list no longer depends on the
        // cursor.
        cursor.close();

        //リストの日付を降順に入れ替える
        sortListByDate();

        //リストに表示させる項目をアダプターにセットする
        adapter = new ListAdapter(requireActivity(), list);

        //リストにアダプターをセットする
        listView = (ListView) view.findViewById(R.id.list);
        // The adapter just created wraps the field list directly, and it is installed here. From
        // here on, any change to list becomes visible after notifyDataSetChanged.
        listView.setAdapter(adapter);

        // Returned to the fragment manager, which attaches it to the container passed in above.
        return view;
    }

    //フィルターボタン押下時に条件でリストを絞り込むための OnClickListener
    private class filterOnClickListener implements View.OnClickListener {
        /**
         * Runs on each tap of the filter button. It hides the keyboard, reads the checkbox states
         * and memo text as they are at the moment of the tap, refills list from a new query for
         * the static currentUser, sorts it newest first and tells the adapter to redraw. It reuses
         * the same column-to-bean mapping as onCreateView, so both places must change together.
         */
        public void onClick(View v) {
            //ソフトウェアキーボードを非表示にする
            InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the soft keyboard only if it was not explicitly forced open.
            // The window token of the tapped button identifies the window it belongs to.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            // These lookups search the activity's whole view tree, which includes this fragment's
            // attached view. That is how the click listener reaches widgets that onCreateView only
            // held in local variables.
            final CheckBox check_O = (CheckBox) requireActivity().findViewById(R.id.checkBox_O);
            final CheckBox check_X = (CheckBox) requireActivity().findViewById(R.id.checkBox_X);
            final CheckBox check_triangle = (CheckBox) requireActivity().findViewById(R.id.checkBoxTriangle);
            final CheckBox check_star = (CheckBox) requireActivity().findViewById(R.id.checkBoxStar);
            final EditText editTextMemo = (EditText) requireActivity().findViewById(R.id.editTextMemo);
            final String memo = editTextMemo.getText().toString();
            // Uses the same split as onCreateView, on an ASCII space or U+3000. For example "gym
            // run" yields ["gym","","run"], and an empty memo box yields [""].
            final String[] keywords = memo.split("[ \u3000]");

            // Cleared in place so the adapter keeps pointing at the same list. The rows are
            // replaced in full by the query below rather than merged with the old ones.
            list.clear();

            DatabaseManager databaseManager = new DatabaseManager(requireActivity());
            // Uses the static currentUser, which onCreateView set, rather than re-reading the
            // current-user table. The date argument is passed as null, as in the initial query.
            Cursor cursor = databaseManager.queryDatabase(currentUser, null, check_O.isChecked(), check_X.isChecked(), check_triangle.isChecked(), check_star.isChecked(), keywords);
            // When nothing matches the filter, list stays empty after the clear, and
            // notifyDataSetChanged shows an empty ListView.
            if (cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                    float weight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight"));
                    float body_fat_percentage = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage"));
                    float BMI = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI"));
                    float muscle_mass = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass"));
                    float body_temperature = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp"));
                    float pressure_high = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high"));
                    float pressure_low = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low"));
                    float pulse = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse"));
                    float spo2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2"));
                    float training = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training"));
                    float calories = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories"));
                    float weight_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight_night"));
                    float body_fat_percentage_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night"));
                    float BMI_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI_night"));
                    float muscle_mass_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass_night"));
                    float body_temperature_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp_night"));
                    float pressure_high_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high_night"));
                    float pressuer_low_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low_night"));
                    float pulse_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse_night"));
                    float spo2_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2_night"));
                    float training_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training_night"));
                    float calories_night = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories_night"));
                    boolean markO = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O")));
                    boolean markX = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X")));
                    boolean triangle = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle")));
                    boolean star = databaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star")));
                    String memoResult = cursor.getString(cursor.getColumnIndexOrThrow("comment"));

                    // Same copying as in onCreateView: the eleven morning and eleven night
                    // readings, the four stamps and the memo go into one bean per row.
                    ItemBean bean = new ItemBean();
                    bean.setDate(date);
                    bean.setWeight(weight);
                    bean.setBody_fat_percentage(body_fat_percentage);
                    bean.setBMI(BMI);
                    bean.setMuscle_mass(muscle_mass);
                    bean.setBody_temperature(body_temperature);
                    bean.setPressure_high(pressure_high);
                    bean.setPressure_low(pressure_low);
                    bean.setPulse(pulse);
                    bean.setSpO2(spo2);
                    bean.setTraining(training);
                    bean.setCalories(calories);
                    bean.setWeightNight(weight_night);
                    bean.setBody_fat_percentageNight(body_fat_percentage_night);
                    bean.setBMINight(BMI_night);
                    bean.setMuscle_massNight(muscle_mass_night);
                    bean.setBody_temperatureNight(body_temperature_night);
                    bean.setPressure_high_night(pressure_high_night);
                    bean.setPressure_low_night(pressuer_low_night);
                    bean.setPulseNight(pulse_night);
                    bean.setSpO2Night(spo2_night);
                    bean.setTraining_night(training_night);
                    bean.setCalories_night(calories_night);
                    bean.setMarkO(markO);
                    bean.setMarkX(markX);
                    bean.setTriangle(triangle);
                    bean.setStar(star);
                    bean.setMemo(memoResult);

                    list.add(bean);
                } while (cursor.moveToNext());
            }
            // The cursor is closed before sorting and redrawing, once every row has been copied.
            cursor.close();

            // Sorted newest first before the redraw, because the row number shown by getView is
            // position + 1. After filtering, the numbers therefore count within the filtered,
            // sorted list.
            sortListByDate();

            //listViewに表示されたデータを更新
            adapter.notifyDataSetChanged();
        }
    }

    //押下時の Button を変更するための OnTouchListener
    private class filterOnTouchListener implements View.OnTouchListener {
        /**
         * Runs for every touch event on the filter button, before the button's own handling. Each
         * call reads the current user and the colour setting again, so a theme changed since the
         * view was built still gets matching pressed and unpressed drawables. Only ACTION_DOWN and
         * ACTION_UP change the background; other actions such as ACTION_MOVE leave it as it is.
         */
        public boolean onTouch(View v, MotionEvent event) {
            // Found through the activity, so this is the same button whose listeners were set in
            // onCreateView, while the fragment's view is attached.
            final Button filterButton = (Button) requireActivity().findViewById(R.id.buttonFilter);
            final DatabaseManager databaseManager = new DatabaseManager(requireActivity());

            int bg_color = 0;
            long user = 0;
            // The user defaults to 0 if the current-user table is empty, mirroring onCreateView.
            // The settings query below then looks up user 0.
            Cursor cursor = databaseManager.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
            }
            cursor.close();

            cursor = databaseManager.queryDatabase_SettingDatabase(user);
            if (cursor.moveToFirst()) {
                bg_color = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            }
            cursor.close();

            // The branches mirror the colour switch in onCreateView. Each one swaps to the pressed
            // drawable of its theme on ACTION_DOWN and back to the unpressed one on ACTION_UP, and
            // any unknown or missing setting uses the white pair.
            switch (bg_color) {
                case SettingFragment.COLOR_SKY_BLUE:
                    // getAction() is compared with ACTION_DOWN and ACTION_UP directly. For a
                    // single-finger tap these are the only values that change the button's look.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;

                case SettingFragment.COLOR_GREEN:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;

                case SettingFragment.COLOR_YELLOW:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;

                case SettingFragment.COLOR_ORANGE:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;

                case SettingFragment.COLOR_PINK:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;

                default:
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, requireActivity().getTheme()));
                            break;

                        case MotionEvent.ACTION_UP:
                            filterButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
            }
            // Returning false leaves the event unconsumed. View's own touch handling still runs,
            // keeps the pressed state and performs the click that triggers filterOnClickListener;
            // returning true would stop the filter from ever running.
            return false;
        }
    }

    //日付でリストを降順に並べ替える
    private void sortListByDate() {
        // List.sort is stable, so rows whose dates compare equal keep the order the query returned
        // them in. The comparator reads the private date field directly, which is allowed because
        // ItemBean is nested in this class.
        list.sort((one, another) -> {
            final Calendar CalOne = Calendar.getInstance();
            final Calendar CalAno = Calendar.getInstance();
            Locale locale = Locale.getDefault();
            // Each comparison builds new Calendar and SimpleDateFormat objects. The pattern
            // "yyyy/M/d" parses both one- and two-digit months and days, because on parsing M and
            // d accept either width.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d", locale);

            // Both dates are parsed before either is used. If either string fails to parse, the
            // pair is treated as equal and no timestamps are compared.
            try {
                CalOne.setTime(format.parse(one.date));
                CalAno.setTime(format.parse(another.date));
            } catch (ParseException e) {
                // A ParseException makes the comparator report the two rows as equal, so that pair
                // keeps its relative order under the stable sort.
                return 0;
            }

            long oneTimeStamp = CalOne.getTimeInMillis();
            long anoTimeStamp = CalAno.getTimeInMillis();

            // The arguments are swapped to get newest first. If one's timestamp is 1000 and
            // another's is 2000, Long.compare(2000, 1000) returns 1, so one is placed after
            // another and the later date comes first.
            return Long.compare(anoTimeStamp, oneTimeStamp);
        });
    }

    //リストに表示させる値と文字型の設定
    class ListAdapter extends ArrayAdapter<ItemBean> {
        /**
         * ArrayAdapter is used only as the list holder and for getItem. The resource id 0 is never
         * used, because getView is overridden and inflates its own layouts. The context is stored
         * to read string resources, and the inflater is fetched once for every row.
         */
        public ListAdapter(Context context, List<ItemBean> itemList) {
            super(context, 0, itemList);
            // LAYOUT_INFLATER_SERVICE from the context returns the inflater that getView uses to
            // create each row's layout.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        /**
         * Builds a new row view on every call. For a non-null item it inflates one of twelve
         * layouts chosen by markMask and fills it. convertView is never filled, so scrolling
         * inflates a fresh layout for each row that appears. A null item returns convertView
         * unchanged.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // getItem indexes the shared list, so position must be below its current size.
            // notifyDataSetChanged after each refill keeps the ListView's count in step with the
            // list.
            ItemBean item = getItem(position);
            // Worked values: a row with morning readings and a memo gives 0x100 | 0x002 = 0x102,
            // which is MorningOnlyMemo. Morning and night readings with a stamp give 0x100 | 0x200
            // | 0x001 = 0x301, which is BothOnlyStamp.
            int markMask = 0;                  //朝・夜、印・メモの有無を表すビットフラグ
            // Resources from the adapter's context supply the stamp symbol strings shown in each
            // layout.
            Resources res = context.getResources();

            //データをセットする view を決定するために条件を判定する
            if (item != null) {
                // Only seven morning readings decide the morning bit: weight, body temperature,
                // high pressure, pulse, SpO2, training and calories. A row whose only morning
                // values are body fat, BMI, muscle mass or low pressure does not set this bit from
                // them. For example weight 0 and temperature 36.5 still set it, because one
                // non-zero value is enough.
                if ((item.getWeight() != 0) || (item.getBody_temperature() != 0.0) || (item.getPressure_high() != 0) || (item.getPulse() != 0) || (item.getSpO2() != 0) || (item.getTraining() != 0) || (item.getCalories() != 0)) {
                    markMask |= MaskMorning;
                }
                // The night bit is decided by the same seven fields as the morning bit, taken from
                // the night values. Night body fat, BMI, muscle mass and low pressure alone never
                // set it.
                if ((item.getWeightNight() != 0) || (item.getBody_temperatureNight() != 0) || (item.getPressure_high_night() != 0) || (item.getPulseNight() != 0) || (item.getSpO2Night() != 0) || (item.getTraining_night() != 0) || (item.getCalories_night() != 0)) {
                    markMask |= MaskNight;
                }
                // Any one of the four stamps sets the stamp bit. Which stamps are actually on is
                // then shown symbol by symbol inside the stamp layouts.
                if (item.isMarkO() || item.isMarkX() || item.isStar() || item.isTriangle()) {
                    markMask |= MaskStamp;
                }
                // A memo made only of spaces still counts, since only the empty string is
                // excluded. Such a row gets a memo layout that shows the blank text.
                if (!item.memo.equals("") && !item.memo.isEmpty()) {
                    markMask |= MaskMemo;
                }

                // A row with no reading (only stamps or a memo) is shown in a morning layout.
                if ((markMask & (MaskMorning | MaskNight)) == 0) markMask |= MaskMorning;
                //"朝 、 夜 / 印 、 メモ / なし"のパターン毎に表示するビューを変更する
                switch (markMask) {
                    // Exactly one case matches the mask that was built above. The morning/night
                    // bits choose between the morning-only, night-only and combined layouts, and
                    // the stamp/memo bits choose the variant.
                    case MorningWithStampAndMemo:
                        // Inflated with a null parent, so the row's root layout_* attributes are
                        // not resolved against the ListView. The view is not attached here; the
                        // ListView adds the returned view itself.
                        view = mInflater.inflate(R.layout.list_item_morning_with_stamp_and_memo, null);
                        // Row numbers are 1-based, so position 0 shows "1". Because the list is
                        // sorted newest first, number 1 is always the latest date currently in the
                        // list.
                        final TextView mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        mLineNumber.setText(String.valueOf(position + 1));
                        final TextView mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        mDate.setText(item.getDate());
                        final TextView mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        // The decimals argument sets the precision per field: two for weight,
                        // muscle mass and temperature, one for body fat and BMI, and zero for
                        // pressure, pulse, SpO2, training and calories. A value of 0 shows the
                        // no-data string instead of a number.
                        mWeight.setText(toString(item.getWeight(), 2));
                        final TextView mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        mBMI.setText(toString(item.getBMI(), 1));
                        final TextView mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        // user, databaseManager, cursor and temp_unit are declared in this first
                        // case, and Java scopes them to the whole switch block. Later cases assign
                        // them before use instead of declaring them again. Moving this case or
                        // turning it into a block would stop the other cases from compiling.
                        long user = 0;
                        // Each time a row is built, the current user and that user's temperature
                        // unit are read from the database again. The unit label therefore follows
                        // the setting as it is when the row is drawn.
                        DatabaseManager databaseManager = new DatabaseManager(requireActivity());
                        Cursor cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        int temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        // Any stored unit other than TEMPERATURE_UNIT_C, including the default 0
                        // when no settings row exists and 0 differs from that constant, shows the
                        // Fahrenheit label. The value itself is shown as stored, without
                        // conversion.
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        mPulse.setText(toString(item.getPulse(), 0));
                        final TextView mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        mTraining.setText(toString(item.getTraining(), 0));
                        final TextView mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        mCalories.setText(toString(item.getCalories(), 0));
                        // The stamp views are stored in adapter fields rather than in locals, so
                        // after each call these fields point into the most recently built row
                        // only.
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            // Each stamp that is off is set to an empty string rather than hidden,
                            // so the layout keeps its place in the row.
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        final TextView mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        // The memo text is shown as stored. Layouts without a memo area never call
                        // setText on textViewListMemo.
                        mMemo.setText(item.getMemo());
                        break;

                    case MorningOnlyStamp:
                        // Morning readings plus the four stamp slots, with no memo view. This is
                        // chosen for 0x101, which includes stamp-only rows because the morning bit
                        // is added when neither reading bit is set. Example: a row with only a
                        // star stamp goes 0x001 to 0x101.
                        view = mInflater.inflate(R.layout.list_item_morning_only_stamp, null);
                        final TextView OnlyStamp_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        OnlyStamp_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView OnlyStamp_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        OnlyStamp_mDate.setText(item.getDate());
                        final TextView OnlyStamp_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        OnlyStamp_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView OnlyStamp_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        OnlyStamp_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView OnlyStamp_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        OnlyStamp_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView OnlyStamp_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        OnlyStamp_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView OnlyStamp_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        OnlyStamp_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        // The shared variables declared in the first case are reassigned here. The
                        // same two queries run again for every row drawn with this layout.
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView OnlyStamp_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        OnlyStamp_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView OnlyStamp_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        OnlyStamp_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView OnlyStamp_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        OnlyStamp_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView OnlyStamp_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        OnlyStamp_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView OnlyStamp_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        OnlyStamp_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView OnlyStamp_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        OnlyStamp_mCalories.setText(toString(item.getCalories(), 0));
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        break;

                    case MorningOnlyMemo:
                        // Morning readings plus the memo, with no stamp views, chosen for 0x102. A
                        // row with only a memo also lands here, going from 0x002 to 0x102 through
                        // the morning fallback.
                        view = mInflater.inflate(R.layout.list_item_morning_only_memo, null);
                        final TextView OnlyMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        OnlyMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView OnlyMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        OnlyMemo_mDate.setText(item.getDate());
                        final TextView OnlyMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        OnlyMemo_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView OnlyMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        OnlyMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView OnlyMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        OnlyMemo_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView OnlyMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        OnlyMemo_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView OnlyMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        OnlyMemo_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView OnlyMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        OnlyMemo_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView OnlyMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        OnlyMemo_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView OnlyMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        OnlyMemo_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView OnlyMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        OnlyMemo_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView OnlyMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        OnlyMemo_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView OnlyMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        OnlyMemo_mCalories.setText(toString(item.getCalories(), 0));
                        final TextView OnlyMemo_mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        OnlyMemo_mMemo.setText(item.getMemo());
                        break;

                    case MorningWithoutStampAndMemo:
                        // Only the morning readings are shown, with no stamp or memo views, chosen
                        // for exactly 0x100. A row with nothing at all (no readings, stamps or
                        // memo) also lands here through the morning fallback.
                        view = mInflater.inflate(R.layout.list_item_morning_without_stamp_and_memo, null);
                        final TextView Without_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        Without_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView Without_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        Without_mDate.setText(item.getDate());
                        final TextView Without_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        Without_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView Without_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        Without_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView Without_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        Without_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView Without_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        Without_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView Without_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        Without_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView Without_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        Without_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView Without_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        Without_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView Without_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        Without_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView Without_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        Without_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView Without_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        Without_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView Without_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        Without_mCalories.setText(toString(item.getCalories(), 0));
                        break;

                    case NightWithStampAndMemo:
                        // Night-only rows use the Night-suffixed view ids and the night getters.
                        // This is chosen for 0x203, when the night bit is set but no morning
                        // reading is, and the row has both a stamp and a memo.
                        view = mInflater.inflate(R.layout.list_item_night_with_stamp_and_memo, null);
                        final TextView Night_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        Night_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView Night_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        Night_mDate.setText(item.getDate());
                        final TextView Night_mWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        Night_mWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView Night_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        Night_mBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView Night_mBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        Night_mBMI.setText(toString(item.getBMINight(), 1));
                        final TextView Night_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        Night_mMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView Night_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        Night_mBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        // Night layouts have their own unit view,
                        // textViewListTemperatureUnitNight. It is filled from the same
                        // temperature_unit setting as the morning label.
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView Night_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        Night_mPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView Night_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        Night_mPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView Night_mPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        Night_mPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView Night_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        Night_mSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView Night_mTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        Night_mTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView Night_mCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        Night_mCalories.setText(toString(item.getCalories_night(), 0));
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        final TextView Night_mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        Night_mMemo.setText(item.getMemo());
                        break;

                    case NightOnlyStamp:
                        // Night readings plus stamp slots, with no memo, chosen for 0x201. The
                        // stamp views share the same ids as in the morning layouts, so the stamp
                        // code is the same across every stamp variant.
                        view = mInflater.inflate(R.layout.list_item_night_only_stamp, null);
                        final TextView NightOnlyStamp_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        NightOnlyStamp_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView NightOnlyStamp_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        NightOnlyStamp_mDate.setText(item.getDate());
                        final TextView NightOnlyStamp_mWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        NightOnlyStamp_mWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView NightOnlyStamp_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        NightOnlyStamp_mBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView NightOnlyStamp_mBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        NightOnlyStamp_mBMI.setText(toString(item.getBMINight(), 1));
                        final TextView NightOnlyStamp_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        NightOnlyStamp_mMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView NightOnlyStamp_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        NightOnlyStamp_mBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView NightOnlyStamp_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        NightOnlyStamp_mPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView NightOnlyStamp_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        NightOnlyStamp_mPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView NightOnlyStamp_mPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        NightOnlyStamp_mPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView NightOnlyStamp_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        NightOnlyStamp_mSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView NightOnlyStamp_mTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        NightOnlyStamp_mTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView NightOnlyStamp_mCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        NightOnlyStamp_mCalories.setText(toString(item.getCalories_night(), 0));
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        break;

                    case NightOnlyMemo:
                        // Night readings plus the memo, chosen for 0x202. The memo view uses the
                        // plain textViewListMemo id, as in the morning and combined layouts.
                        view = mInflater.inflate(R.layout.list_item_night_only_memo, null);
                        final TextView NightOnlyMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        NightOnlyMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView NightOnlyMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        NightOnlyMemo_mDate.setText(item.getDate());
                        final TextView NightOnlyMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        NightOnlyMemo_mWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView NightOnlyMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        NightOnlyMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView NightOnlyMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        NightOnlyMemo_mBMI.setText(toString(item.getBMINight(), 1));
                        final TextView NightOnlyMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        NightOnlyMemo_mMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView NightOnlyMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        NightOnlyMemo_mBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView NightOnlyMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        NightOnlyMemo_mPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView NightOnlyMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        NightOnlyMemo_mPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView NightOnlyMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        NightOnlyMemo_mPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView NightOnlyMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        NightOnlyMemo_mSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView NightOnlyMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        NightOnlyMemo_mTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView NightOnlyMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        NightOnlyMemo_mCalories.setText(toString(item.getCalories_night(), 0));
                        final TextView NightOnlyMemo_mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        NightOnlyMemo_mMemo.setText(item.getMemo());
                        break;

                    case NightWithoutStampAndMemo:
                        // Only the night readings, chosen for exactly 0x200. The row has at least
                        // one of the seven deciding night values and no morning one, stamp or
                        // memo.
                        view = mInflater.inflate(R.layout.list_item_night_without_stamp_and_memo, null);
                        final TextView NightWithoutStampAndMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        NightWithoutStampAndMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView NightWithoutStampAndMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        NightWithoutStampAndMemo_mDate.setText(item.getDate());
                        final TextView NightWithoutStampAndMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        NightWithoutStampAndMemo_mWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView NightWithoutStampAndMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        NightWithoutStampAndMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView NightWithoutStampAndMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        NightWithoutStampAndMemo_mBMI.setText(toString(item.getBMINight(), 1));
                        final TextView NightWithoutStampAndMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        NightWithoutStampAndMemo_mMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView NightWithoutStampAndMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        NightWithoutStampAndMemo_mBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView NightWithoutStampAndMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        NightWithoutStampAndMemo_mPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView NightWithoutStampAndMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        NightWithoutStampAndMemo_mPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView NightWithoutStampAndMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        NightWithoutStampAndMemo_mPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView NightWithoutStampAndMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        NightWithoutStampAndMemo_mSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView NightWithoutStampAndMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        NightWithoutStampAndMemo_mTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView NightWithoutStampAndMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        NightWithoutStampAndMemo_mCalories.setText(toString(item.getCalories_night(), 0));
                        break;

                    case BothWithStampAndMemo:
                        // The combined layout shows both reading sets, stamps and memo, chosen for
                        // 0x303. Morning fields use the plain ids and night fields the
                        // Night-suffixed ids inside the same row view.
                        view = mInflater.inflate(R.layout.list_item_morning_night_with_stamp_and_memo, null);
                        final TextView BothWithStampAndMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        BothWithStampAndMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView BothWithStampAndMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        BothWithStampAndMemo_mDate.setText(item.getDate());
                        final TextView BothWithStampAndMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        BothWithStampAndMemo_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView BothWithStampAndMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        BothWithStampAndMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView BothWithStampAndMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        BothWithStampAndMemo_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView BothWithStampAndMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        BothWithStampAndMemo_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView BothWithStampAndMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        BothWithStampAndMemo_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        // The combined cases read the unit setting once and use temp_unit for both
                        // the morning and the night labels. Both labels therefore always show the
                        // same unit.
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothWithStampAndMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        BothWithStampAndMemo_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView BothWithStampAndMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        BothWithStampAndMemo_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView BothWithStampAndMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        BothWithStampAndMemo_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView BothWithStampAndMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        BothWithStampAndMemo_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView BothWithStampAndMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        BothWithStampAndMemo_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView BothWithStampAndMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        BothWithStampAndMemo_mCalories.setText(toString(item.getCalories(), 0));
                        final TextView BothWithStampAndMemo_mNightWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        BothWithStampAndMemo_mNightWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView BothWithStampAndMemo_mNightBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        BothWithStampAndMemo_mNightBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView BothWithStampAndMemo_mNightBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        BothWithStampAndMemo_mNightBMI.setText(toString(item.getBMINight(), 1));
                        final TextView BothWithStampAndMemo_mNightMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        BothWithStampAndMemo_mNightMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView BothWithStampAndMemo_mNightBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        BothWithStampAndMemo_mNightBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        // No second query is needed here, because temp_unit still holds the value
                        // read a few lines above within this case.
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothWithStampAndMemo_mNightPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        BothWithStampAndMemo_mNightPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView BothWithStampAndMemo_mNightPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        BothWithStampAndMemo_mNightPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView BothWithStampAndMemo_mNightPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        BothWithStampAndMemo_mNightPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView BothWithStampAndMemo_mNightSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        BothWithStampAndMemo_mNightSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView BothWithStampAndMemo_mNightTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        BothWithStampAndMemo_mNightTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView BothWithStampAndMemo_mNightCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        BothWithStampAndMemo_mNightCalories.setText(toString(item.getCalories_night(), 0));
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        final TextView BothWithStampAndMemo_mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        BothWithStampAndMemo_mMemo.setText(item.getMemo());
                        break;

                    case BothOnlyStamp:
                        // Both reading sets plus stamp slots, chosen for 0x301. Example: weight in
                        // the morning, pulse at night and an O stamp give 0x100 | 0x200 | 0x001.
                        view = mInflater.inflate(R.layout.list_item_morning_night_only_stamp, null);
                        final TextView BothOnlyStamp_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        BothOnlyStamp_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView BothOnlyStamp_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        BothOnlyStamp_mDate.setText(item.getDate());
                        final TextView BothOnlyStamp_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        BothOnlyStamp_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView BothOnlyStamp_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        BothOnlyStamp_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView BothOnlyStamp_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        BothOnlyStamp_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView BothOnlyStamp_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        BothOnlyStamp_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView BothOnlyStamp_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        BothOnlyStamp_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothOnlyStamp_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        BothOnlyStamp_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView BothOnlyStamp_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        BothOnlyStamp_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView BothOnlyStamp_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        BothOnlyStamp_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView BothOnlyStamp_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        BothOnlyStamp_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView BothOnlyStamp_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        BothOnlyStamp_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView BothOnlyStamp_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        BothOnlyStamp_mCalories.setText(toString(item.getCalories(), 0));
                        final TextView BothOnlyStamp_mNightWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        BothOnlyStamp_mNightWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView BothOnlyStamp_mNightBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        BothOnlyStamp_mNightBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView BothOnlyStamp_mNightBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        BothOnlyStamp_mNightBMI.setText(toString(item.getBMINight(), 1));
                        final TextView BothOnlyStamp_mNightMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        BothOnlyStamp_mNightMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView BothOnlyStamp_mNightBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        BothOnlyStamp_mNightBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothOnlyStamp_mNightPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        BothOnlyStamp_mNightPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView BothOnlyStamp_mNightPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        BothOnlyStamp_mNightPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView BothOnlyStamp_mNightPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        BothOnlyStamp_mNightPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView BothOnlyStamp_mNightSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        BothOnlyStamp_mNightSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView BothOnlyStamp_mNightTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        BothOnlyStamp_mNightTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView BothOnlyStamp_mNightCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        BothOnlyStamp_mNightCalories.setText(toString(item.getCalories_night(), 0));
                        mMarkO = (TextView) view.findViewById(R.id.textViewListO);
                        if (item.isMarkO()) {
                            mMarkO.setText(res.getString(R.string.check_box_O));
                        } else {
                            mMarkO.setText("");
                        }
                        mMarkX = (TextView) view.findViewById(R.id.textViewListX);
                        if (item.isMarkX()) {
                            mMarkX.setText(res.getString(R.string.check_box_X));
                        } else {
                            mMarkX.setText("");
                        }
                        mTriangle = (TextView) view.findViewById(R.id.textViewListTriangle);
                        if (item.isTriangle()) {
                            mTriangle.setText(res.getString(R.string.check_box_triangle));
                        } else {
                            mTriangle.setText("");
                        }
                        mStar = (TextView) view.findViewById(R.id.textViewListStar);
                        if (item.isStar()) {
                            mStar.setText(res.getString(R.string.check_box_star));
                        } else {
                            mStar.setText("");
                        }
                        break;

                    case BothOnlyMemo:
                        // Both reading sets plus the memo, chosen for 0x302. The morning and night
                        // unit labels are both filled from the single temp_unit read in this case.
                        view = mInflater.inflate(R.layout.list_item_morning_night_only_memo, null);
                        final TextView BothOnlyMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        BothOnlyMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView BothOnlyMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        BothOnlyMemo_mDate.setText(item.getDate());
                        final TextView BothOnlyMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        BothOnlyMemo_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView BothOnlyMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        BothOnlyMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView BothOnlyMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        BothOnlyMemo_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView BothOnlyMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        BothOnlyMemo_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView BothOnlyMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        BothOnlyMemo_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothOnlyMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        BothOnlyMemo_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView BothOnlyMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        BothOnlyMemo_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView BothOnlyMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        BothOnlyMemo_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView BothOnlyMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        BothOnlyMemo_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView BothOnlyMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        BothOnlyMemo_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView BothOnlyMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        BothOnlyMemo_mCalories.setText(toString(item.getCalories(), 0));
                        final TextView BothOnlyMemo_mNightWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        BothOnlyMemo_mNightWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView BothOnlyMemo_mNightBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        BothOnlyMemo_mNightBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView BothOnlyMemo_mNightBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        BothOnlyMemo_mNightBMI.setText(toString(item.getBMINight(), 1));
                        final TextView BothOnlyMemo_mNightMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        BothOnlyMemo_mNightMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView BothOnlyMemo_mNightBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        BothOnlyMemo_mNightBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothOnlyMemo_mNightPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        BothOnlyMemo_mNightPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView BothOnlyMemo_mNightPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        BothOnlyMemo_mNightPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView BothOnlyMemo_mNightPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        BothOnlyMemo_mNightPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView BothOnlyMemo_mNightSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        BothOnlyMemo_mNightSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView BothOnlyMemo_mNightTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        BothOnlyMemo_mNightTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView BothOnlyMemo_mNightCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        BothOnlyMemo_mNightCalories.setText(toString(item.getCalories_night(), 0));
                        final TextView BothOnlyMemo_mMemo = (TextView) view.findViewById(R.id.textViewListMemo);
                        BothOnlyMemo_mMemo.setText(item.getMemo());
                        break;

                    case BothWithoutStampAndMemo:
                        // Both reading sets only, chosen for exactly 0x300. Each of the twenty-two
                        // readings that is 0 shows the no-data string instead of a number.
                        view = mInflater.inflate(R.layout.list_item_morning_night_without_stamp_and_memo, null);
                        final TextView BothWithoutStampAndMemo_mLineNumber = (TextView) view.findViewById(R.id.textViewListNumber);
                        BothWithoutStampAndMemo_mLineNumber.setText(String.valueOf(position + 1));
                        final TextView BothWithoutStampAndMemo_mDate = (TextView) view.findViewById(R.id.textViewListDate);
                        BothWithoutStampAndMemo_mDate.setText(item.getDate());
                        final TextView BothWithoutStampAndMemo_mWeight = (TextView) view.findViewById(R.id.textViewListWeight);
                        BothWithoutStampAndMemo_mWeight.setText(toString(item.getWeight(), 2));
                        final TextView BothWithoutStampAndMemo_mBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentage);
                        BothWithoutStampAndMemo_mBodyFatPercentage.setText(toString(item.getBody_fat_percentage(), 1));
                        final TextView BothWithoutStampAndMemo_mBMI = (TextView) view.findViewById(R.id.textViewListBMI);
                        BothWithoutStampAndMemo_mBMI.setText(toString(item.getBMI(), 1));
                        final TextView BothWithoutStampAndMemo_mMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMass);
                        BothWithoutStampAndMemo_mMuscleMass.setText(toString(item.getMuscle_mass(), 2));
                        final TextView BothWithoutStampAndMemo_mBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperature);
                        BothWithoutStampAndMemo_mBodyTemperature.setText(toString(item.getBody_temperature(), 2));
                        user = 0;
                        databaseManager = new DatabaseManager(requireActivity());
                        cursor = databaseManager.queryDatabase_CurrentUserDatabase();
                        if (cursor.moveToFirst()) {
                            user = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
                        }
                        cursor.close();
                        temp_unit = 0;
                        cursor = databaseManager.queryDatabase_SettingDatabase(user);
                        if (cursor.moveToFirst()) {
                            temp_unit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        }
                        cursor.close();
                        mBodyTemperatureUnit = (TextView) view.findViewById(R.id.textViewListTemperatureUnit);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnit.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothWithoutStampAndMemo_mPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHigh);
                        BothWithoutStampAndMemo_mPressureHigh.setText(toString(item.getPressure_high(), 0));
                        final TextView BothWithoutStampAndMemo_mPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLow);
                        BothWithoutStampAndMemo_mPressureLow.setText(toString(item.getPressure_low(), 0));
                        final TextView BothWithoutStampAndMemo_mPulse = (TextView) view.findViewById(R.id.textViewListPulse);
                        BothWithoutStampAndMemo_mPulse.setText(toString(item.getPulse(), 0));
                        final TextView BothWithoutStampAndMemo_mSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2);
                        BothWithoutStampAndMemo_mSpO2.setText(toString(item.getSpO2(), 0));
                        final TextView BothWithoutStampAndMemo_mTraining = (TextView) view.findViewById(R.id.textViewListTraining);
                        BothWithoutStampAndMemo_mTraining.setText(toString(item.getTraining(), 0));
                        final TextView BothWithoutStampAndMemo_mCalories = (TextView) view.findViewById(R.id.textViewListCalories);
                        BothWithoutStampAndMemo_mCalories.setText(toString(item.getCalories(), 0));
                        final TextView BothWithoutStampAndMemo_mNightWeight = (TextView) view.findViewById(R.id.textViewListWeightNight);
                        BothWithoutStampAndMemo_mNightWeight.setText(toString(item.getWeightNight(), 2));
                        final TextView BothWithoutStampAndMemo_mNightBodyFatPercentage = (TextView) view.findViewById(R.id.textViewListBodyFatPercentageNight);
                        BothWithoutStampAndMemo_mNightBodyFatPercentage.setText(toString(item.getBody_fat_percentageNight(), 1));
                        final TextView BothWithoutStampAndMemo_mNightBMI = (TextView) view.findViewById(R.id.textViewListBMINight);
                        BothWithoutStampAndMemo_mNightBMI.setText(toString(item.getBMINight(), 1));
                        final TextView BothWithoutStampAndMemo_mNightMuscleMass = (TextView) view.findViewById(R.id.textViewListMuscleMassNight);
                        BothWithoutStampAndMemo_mNightMuscleMass.setText(toString(item.getMuscle_massNight(), 2));
                        final TextView BothWithoutStampAndMemo_mNightBodyTemperature = (TextView) view.findViewById(R.id.textViewListTemperatureNight);
                        BothWithoutStampAndMemo_mNightBodyTemperature.setText(toString(item.getBody_temperatureNight(), 2));
                        mBodyTemperatureUnitNight = (TextView) view.findViewById(R.id.textViewListTemperatureUnitNight);
                        if (temp_unit == SettingFragment.TEMPERATURE_UNIT_C) {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_C);
                        } else {
                            mBodyTemperatureUnitNight.setText(R.string.text_view_body_temp_unit_F);
                        }
                        final TextView BothWithoutStampAndMemo_mNightPressureHigh = (TextView) view.findViewById(R.id.textViewListPressureHighNight);
                        BothWithoutStampAndMemo_mNightPressureHigh.setText(toString(item.getPressure_high_night(), 0));
                        final TextView BothWithoutStampAndMemo_mNightPressureLow = (TextView) view.findViewById(R.id.textViewListPressureLowNight);
                        BothWithoutStampAndMemo_mNightPressureLow.setText(toString(item.getPressure_low_night(), 0));
                        final TextView BothWithoutStampAndMemo_mNightPulse = (TextView) view.findViewById(R.id.textViewListPulseNight);
                        BothWithoutStampAndMemo_mNightPulse.setText(toString(item.getPulseNight(), 0));
                        final TextView BothWithoutStampAndMemo_mNightSpO2 = (TextView) view.findViewById(R.id.textViewListSpO2Night);
                        BothWithoutStampAndMemo_mNightSpO2.setText(toString(item.getSpO2Night(), 0));
                        final TextView BothWithoutStampAndMemo_mNightTraining = (TextView) view.findViewById(R.id.textViewListTrainingNight);
                        BothWithoutStampAndMemo_mNightTraining.setText(toString(item.getTraining_night(), 0));
                        final TextView BothWithoutStampAndMemo_mNightCalories = (TextView) view.findViewById(R.id.textViewListCaloriesNight);
                        BothWithoutStampAndMemo_mNightCalories.setText(toString(item.getCalories_night(), 0));
                        break;
                }
            }
            // For a non-null item this is the newly inflated row, because every possible mask
            // matches one case. For a null item it is whatever convertView was passed in.
            return view;
        }

        //float型で格納された値を Locale を見て toString する
        private String toString(float value, int decimals) {
            // Turns one stored float into display text. A negative decimals count or a value equal
            // to 0 returns the no-data string, so a genuine reading of 0 cannot be shown as a
            // number. Any other value is formatted with grouping separators, to the given number
            // of decimals, in the device's default locale.
            Resources res = ListFragment.this.getResources();

            // This guard comes before the pattern is built, because a negative count would give a
            // pattern such as "%,.-1f", which String.format rejects.
            if (decimals < 0) {
                return res.getString(R.string.list_no_data); //データなしの表示を返す
            }

            // With decimals 2 this builds "%,.2f". The comma asks for locale grouping separators,
            // and the precision sets the digits after the decimal point.
            String flag = "%,." + decimals + "f";

            Locale locale = Locale.getDefault();
            // Exactly 0, and also -0.0f, counts as no data, since the two compare equal. A very
            // small non-zero value still goes to the formatter and can print as 0 at low
            // precision, for example 0.004 with two decimals prints "0.00".
            if (value == 0) {
                return res.getString(R.string.list_no_data); //0はデータなしの表示を返す
            } else {
                // The locale decides the separators and rounding is half-up. For example 1234.567
                // with two decimals prints "1,234.57" in an English locale and "1.234,57" in a
                // German one, and 120.6 with zero decimals prints "121".
                return String.format(locale, flag, value);
            }
        }

        /**
         * The reading bits sit in the 0x100 and 0x200 positions and the stamp and memo bits in
         * 0x001 and 0x002, so OR-ing any combination never collides. Every mask getView can build
         * maps to exactly one of the twelve constants further down.
         */
        private final int MaskMorning = 0x100;         //朝用ビットフラグ
        private final int MaskNight = 0x200;         //夜用ビットフラグ
        /**
         * The stamp bit is set when at least one of the four stamp flags is on.
         */
        private final int MaskStamp = 0x001;
        /**
         * The memo bit is set when the memo string is not empty.
         */
        private final int MaskMemo = 0x002;
        /**
         * Fetched once in the constructor and reused for every row that getView inflates.
         */
        private final LayoutInflater mInflater;
        /**
         * The context passed to the constructor, the activity in both places this adapter is
         * created. It is used for getResources in getView.
         */
        private final Context context;
        /**
         * getView assigns some of these fields (the unit labels and stamp views) for each row it
         * builds, so they only ever refer to the last row drawn. The other text views in getView
         * are locals with similar names, which leave the same-named fields unchanged.
         */
        private TextView mLineNumber;
        private TextView mDate;
        private TextView mWeight;
        private TextView mBodyFatPercentage;
        private TextView mBMI;
        private TextView mMuscleMass;
        private TextView mBodyTemperature;
        private TextView mBodyTemperatureUnit;
        private TextView mPressureHigh;
        private TextView mPressureLow;
        private TextView mPulse;
        private TextView mSpO2;
        private TextView mTraining;
        private TextView mCalories;
        private TextView mWeightNight;
        private TextView mBodyFatPercentageNight;
        private TextView mBMINight;
        private TextView mMuscleMassNight;
        private TextView mBodyTemperatureNight;
        private TextView mBodyTemperatureUnitNight;
        private TextView mPressureHighNight;
        private TextView mPressureLowNight;
        private TextView mPulseNight;
        private TextView mSpO2Night;
        private TextView mTrainingNight;
        private TextView mCaloriesNight;
        private TextView mMarkO;
        private TextView mMarkX;
        private TextView mTriangle;
        private TextView mStar;
        private TextView mMemo;

        //選択肢
        private final int MorningWithStampAndMemo = MaskMorning | MaskStamp | MaskMemo;
        /**
         * These are compile-time constants because they are final and built only from other
         * constants. That is what allows them to be used as switch case labels; making any of them
         * non-final or computing it at run time would break the switch in getView.
         */
        private final int MorningOnlyStamp = MaskMorning | MaskStamp;
        private final int MorningOnlyMemo = MaskMorning | MaskMemo;
        private final int MorningWithoutStampAndMemo = MaskMorning;
        private final int NightWithStampAndMemo = MaskNight | MaskStamp | MaskMemo;
        private final int NightOnlyStamp = MaskNight | MaskStamp;
        private final int NightOnlyMemo = MaskNight | MaskMemo;
        private final int NightWithoutStampAndMemo = MaskNight;
        /**
         * 0x303 marks a row with morning and night readings, a stamp and a memo. The three Both
         * constants below drop the memo bit, the stamp bit, or both.
         */
        private final int BothWithStampAndMemo = MaskMorning | MaskNight | MaskStamp | MaskMemo;
        private final int BothOnlyStamp = MaskMorning | MaskNight | MaskStamp;
        private final int BothOnlyMemo = MaskMorning | MaskNight | MaskMemo;
        private final int BothWithoutStampAndMemo = MaskMorning | MaskNight;
    }

    //リストに表示させる値の設定
    public static class ItemBean {
        //朝値セット
        private String date;      //日付
        /**
         * Each bean holds one day's record for the list: a date string, eleven morning and eleven
         * night readings, four stamp flags and a memo. sortListByDate and getView read date and
         * memo straight from the fields, while everything else goes through the accessors. A
         * reading of 0 is treated as "not recorded" by ListAdapter.
         */
        private float weight;          //体重
        private float body_fat_percentage;//体脂肪率
        private float BMI;            //BMI
        private float muscle_mass;    //筋肉量
        private float body_temperature; //体温
        private float pressure_high;  //血圧(上)
        private float pressure_low;   //血圧(下)
        private float pulse;          //脈拍数
        private float spo2;          //SpO2
        private float training;       //運動
        private float calories; //カロリー

        //夜値セット
        private float weightNight;          //体重
        /**
         * The night readings mirror the morning set field for field. getView uses these only in
         * layouts where the night bit is set.
         */
        private float body_fat_percentageNight;//体脂肪率
        private float BMINight;            //BMI
        private float muscle_massNight;    //筋肉量
        private float body_temperatureNight; //体温
        private float pressure_high_night;  //血圧(上)
        private float pressure_low_night;   //血圧(下)
        private float pulse_night;          //脈拍数
        private float spo2_night;          //SpO2
        private float training_night;       //運動
        private float calories_night; //カロリー

        //印とメモセット
        private boolean markO;   //印○
        /**
         * Stamp flags come from the stored integers through integerToBoolean. Any flag being true
         * selects one of the stamp layouts.
         */
        private boolean markX;   //印×
        private boolean triangle;//印▲
        private boolean star;    //印★
        /**
         * Expected to be non-null, because getView calls equals and isEmpty on it directly. An
         * empty string means no memo.
         */
        private String memo;     //メモ

        //本処理で登録した値をリスト格納用の各Bean に引き渡す
        //朝値解体
        public String getDate() {
            // Returns the stored string in the "yyyy/M/d" form that sortListByDate parses. getView
            // shows it exactly as stored.
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public float getBody_fat_percentage() {
            return body_fat_percentage;
        }

        public void setBody_fat_percentage(float body_fat_percentage) {
            this.body_fat_percentage = body_fat_percentage;
        }

        public float getBMI() {
            return BMI;
        }

        public void setBMI(float bmi) {
            this.BMI = bmi;
        }

        public float getMuscle_mass() {
            return muscle_mass;
        }

        public void setMuscle_mass(float muscle_mass) {
            this.muscle_mass = muscle_mass;
        }

        public float getBody_temperature() {
            return body_temperature;
        }

        public void setBody_temperature(float body_temperature) {
            this.body_temperature = body_temperature;
        }

        public float getPressure_high() {
            return pressure_high;
        }

        public void setPressure_high(float pressure_high) {
            this.pressure_high = pressure_high;
        }

        public float getPressure_low() {
            return pressure_low;
        }

        public void setPressure_low(float pressure_low) {
            this.pressure_low = pressure_low;
        }

        public float getPulse() {
            return pulse;
        }

        public void setPulse(float pulse) {
            this.pulse = pulse;
        }

        public float getSpO2() {
            return spo2;
        }

        public void setSpO2(float spo2) {
            this.spo2 = spo2;
        }

        public float getTraining() {
            return training;
        }

        public void setTraining(float training) {
            this.training = training;
        }

        /**
         * The setter comes before the getter here, unlike the other pairs. Both still read and
         * write the calories field only.
         */
        public void setCalories(float calories) {
            this.calories = calories;
        }

        public float getCalories() {
            return calories;
        }

        //夜解体
        public float getWeightNight() {
            return weightNight;
        }

        public void setWeightNight(float weightNight) {
            this.weightNight = weightNight;
        }

        public float getBody_fat_percentageNight() {
            return body_fat_percentageNight;
        }

        public void setBody_fat_percentageNight(float body_fat_percentageNight) {
            this.body_fat_percentageNight = body_fat_percentageNight;
        }

        public float getBMINight() {
            return BMINight;
        }

        public void setBMINight(float BMINight) {
            this.BMINight = BMINight;
        }

        public float getMuscle_massNight() {
            return muscle_massNight;
        }

        public void setMuscle_massNight(float muscle_massNight) {
            this.muscle_massNight = muscle_massNight;
        }

        public float getBody_temperatureNight() {
            return body_temperatureNight;
        }

        public void setBody_temperatureNight(float body_temperatureNight) {
            this.body_temperatureNight = body_temperatureNight;
        }

        public float getPressure_high_night() {
            return pressure_high_night;
        }

        public void setPressure_high_night(float pressure_high_night) {
            this.pressure_high_night = pressure_high_night;
        }

        public float getPressure_low_night() {
            return pressure_low_night;
        }

        public void setPressure_low_night(float pressure_low_night) {
            this.pressure_low_night = pressure_low_night;
        }

        public float getPulseNight() {
            return pulse_night;
        }

        public void setPulseNight(float pulse_night) {
            this.pulse_night = pulse_night;
        }

        public float getSpO2Night() {
            return spo2_night;
        }

        public void setSpO2Night(float spo2_night) {
            this.spo2_night = spo2_night;
        }

        public float getTraining_night() {
            return training_night;
        }

        public void setTraining_night(float training_night) {
            this.training_night = training_night;
        }

        public float getCalories_night() {
            return calories_night;
        }

        public void setCalories_night(float calories_night) {
            this.calories_night = calories_night;
        }

        //印メモ解体
        public boolean isMarkO() {
            return markO;
        }

        public void setMarkO(boolean mark) {
            this.markO = mark;
        }

        public boolean isMarkX() {
            return markX;
        }

        public void setMarkX(boolean mark) {
            this.markX = mark;
        }

        public boolean isTriangle() {
            return triangle;
        }

        public void setTriangle(boolean triangle) {
            this.triangle = triangle;
        }

        public boolean isStar() {
            return star;
        }

        public void setStar(boolean star) {
            this.star = star;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }

    /**
     * Forwards the URI to the host activity only while it is attached. After onDetach clears
     * mListener the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Attaching fails fast: a host activity that does not implement
        // OnFragmentInteractionListener makes the fragment throw when it is added, rather than
        // failing later inside onButtonPressed.
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The message includes the context's toString so the failing host can be identified in
            // the stack trace.
            throw new RuntimeException(context
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // The reference is dropped on detach so the fragment holds no link to an activity it has
        // left. onButtonPressed checks for null for this reason.
        super.onDetach();
        mListener = null;
    }

    /**
     * Set in onAttach and cleared in onDetach. onButtonPressed is its only reader.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The contract the host activity must implement to receive URIs from onButtonPressed. onAttach
     * enforces it with a cast check.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
