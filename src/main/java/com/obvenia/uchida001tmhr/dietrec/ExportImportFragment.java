/*
 * Provides the screen that exports all users, settings and daily records to a CSV file and imports
 * such a file back, replacing every table. A click on the export button checks the storage
 * permission and shows ExportDialogFragment. Its positive button starts AsyncExportProgress, which
 * shows a progress snackbar on the UI thread, runs FileIO.exportFile on a single-thread executor
 * and posts the result back through a main-looper Handler so the file can be mailed.
 * AsyncImportProgress follows the same three phases with FileIO.importFile and then switches to
 * the data screen. The context, views and import URI these tasks need are handed over through
 * DataCenter and must be registered before a task starts.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.obvenia.uchida001tmhr.databasequeuemanager.DatabaseQueueManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hosts the two buttons and colours the window to match the current user's stored theme. onCreate
 * registers the activity for the export task and onCreateView registers the inflated view, so both
 * are in place before the export dialog can be opened. The host must implement
 * OnFragmentInteractionListener, and the permission path needs it to be MainActivity.
 */
public class ExportImportFragment extends Fragment {

    /**
     * Set in onCreateView rather than onAttach, so it is only valid once the view exists; the
     * export click listener reads it for the permission check and for the cast to MainActivity.
     */
    private AppCompatActivity thisActivity;

    /**
     * Fully qualified class name that AsyncImportProgress.onPostExecute hands to the
     * FragmentFactory after an import; if the class is renamed or moved this string must change
     * too, because nothing checks it at build time.
     */
    private static final String[] fragments = {"com.obvenia.uchida001tmhr.dietrec.DataMainFragment"};

    /**
     * Result codes shared by FileIO.exportFile, FileIO.importFile and the two runnables that turn
     * them into messages. Zero means success and every failure is negative; both result switches
     * also give the success text to any code they do not list.
     */
    private static final int SUCCESS = 0;             // 成功
    private static final int FAIL_IN_MAKE_DIRECTORY_1 = -1;   // ディレクトリ作成失敗１
    private static final int FAIL_IN_MAKE_DIRECTORY_2 = -2;   // ディレクトリ作成失敗２
    private static final int FAIL_IN_FILE_OPEN = -3;   // ファイルオープン失敗
    private static final int FAIL_IN_FILE_WRITE = -4;   // ファイル書き込み失敗
    private static final int FAIL_IN_FILE_READ = -5;    // ファイル読み込み失敗
    private static final int NOT_DIET_REC_FILE = -6;    // DietRecのデータファイルではない
    private static final int INVALID_PREFERENCE_DATA_COUNT = -7;    // preferenceのデータ数が無効
    private static final int INVALID_DB_DATA_COUNT = -8;    // DBのデータ数が無効
    private static final int NOT_PURCHASED = -9;    // 未購入で２人目以上のユーザーがいる
    private static final int NOT_SUPPORTED_VERSION = -10;    // サポートしていないバージョン

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataCenter dataCenter = new DataCenter();
        dataCenter.setExportContext(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // メニュー部名変更
        String title = getString(R.string.navigation_string_export_import) + " <" + DataCenter.getCurrentUserInString(requireActivity()) + ">";
        // The title has the form "label <user>", with the user text taken from DataCenter for the
        // current user, so it changes whenever the current user changes.
        requireActivity().setTitle(title);

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_export_import, container, false);

        // activityを取得
        thisActivity = (AppCompatActivity)requireActivity();

        // 設定値変換
        SettingTransformation sTrans = new SettingTransformation();
        sTrans.transformSetting(thisActivity);

        // 送信ボタン
        Button buttonExport = view.findViewById(R.id.buttonExport);
        // Each button gets both a click and a touch listener; the touch listeners only swap
        // drawables and return false, so the click listener still receives the tap.
        buttonExport.setOnClickListener(new exportOnClickListener());
        buttonExport.setOnTouchListener(new exportOnTouchListener());

        // 取込ボタン
        Button buttonImport = view.findViewById(R.id.buttonImport);
        buttonImport.setOnClickListener(new importOnClickListener());
        buttonImport.setOnTouchListener(new importOnTouchListener());

        // エクスポート画面のビューを登録
        DataCenter dataCenter = new DataCenter();
        // The registered view is the anchor for the export snackbar, so it must be set before
        // ExportDialogFragment can start an export.
        dataCenter.setExportView(view);

        // 各ビューの取得
        View v_drawer_layout = requireActivity().findViewById(R.id.drawer_layout);
        // Both views are looked up in the activity rather than in the inflated layout, so the
        // colours set below stay on the activity's toolbar and drawer after this fragment is
        // replaced.
        View v_toolbar = requireActivity().findViewById(R.id.toolbar);

        // カレントユーザー取得
        DatabaseManager dbm = new DatabaseManager(requireActivity());
        // Falls back to id 0 when the current-user table is empty; the settings query below then
        // runs for id 0.
        long id = 0;
        Cursor cursor = dbm.queryDatabase_CurrentUserDatabase();
        if (cursor.moveToFirst()) {
            id = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
        }
        cursor.close();

        // 背景色、action bar色、button色を設定
        int themeColor = 0;
        // Reads the stored background colour of that user; if no settings row exists, themeColor
        // stays 0 and is matched against the SettingFragment constants like any stored value.
        cursor = dbm.queryDatabase_SettingDatabase(id);
        if (cursor.moveToFirst()) {
            themeColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
        }
        cursor.close();
        // Every branch does the same five things with its own palette: it records the background
        // in DataCenter, colours the status bar, the toolbar and the drawer, and gives both
        // buttons the unpressed drawable of that colour. The touch listeners must choose drawables
        // from the same colour family, or a tap would flip a button to another colour. Any
        // unmatched value takes the white branch.
        switch (themeColor) {
            case SettingFragment.COLOR_SKY_BLUE:     // スカイブルー
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE);

                Window window2 = requireActivity().getWindow();
                // setStatusBarColor only takes effect while the window draws the system bar
                // backgrounds, so the flag is added before the colour is set in every branch.
                window2.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window2.setStatusBarColor(Color.parseColor("#FF2196F3"));

                v_toolbar.setBackgroundColor(Color.parseColor("#FF64B5F6"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#FFBBDEFB"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, requireActivity().getTheme()));
                break;
            case SettingFragment.COLOR_GREEN:     // グリーン
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN);

                Window window3 = requireActivity().getWindow();
                window3.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window3.setStatusBarColor(Color.parseColor("#FF4CAF50"));

                v_toolbar.setBackgroundColor(Color.parseColor("#FF81C784"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#FFC8E6C9"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, requireActivity().getTheme()));
                break;
            case SettingFragment.COLOR_YELLOW:     // イエロー
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW);

                Window window4 = requireActivity().getWindow();
                window4.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window4.setStatusBarColor(Color.parseColor("#FFFFC107"));

                v_toolbar.setBackgroundColor(Color.parseColor("#FFFFD54F"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#FFFFECB3"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, requireActivity().getTheme()));
                break;
            case SettingFragment.COLOR_ORANGE:     // オレンジ
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE);

                Window window5 = requireActivity().getWindow();
                window5.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // Color.parseColor accepts both #RRGGBB and #AARRGGBB, so these six-digit values
                // are opaque just like the eight-digit FF values in the other branches.
                window5.setStatusBarColor(Color.parseColor("#ff5722"));

                v_toolbar.setBackgroundColor(Color.parseColor("#ff8a65"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#ffccbc"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, requireActivity().getTheme()));
                break;
            case SettingFragment.COLOR_PINK:     // ピンク
                dataCenter.setBackGroundColor(dataCenter.BG_PINK);

                Window window6 = requireActivity().getWindow();
                window6.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window6.setStatusBarColor(Color.parseColor("#ec407a"));

                v_toolbar.setBackgroundColor(Color.parseColor("#f48fb1"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#fce4ec"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, requireActivity().getTheme()));
                break;
            default:   // ホワイト
                // Covers the white theme and any colour value not listed above, such as a value
                // written by a newer settings screen.
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE);

                Window window = requireActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#FF303F9F"));

                v_toolbar.setBackgroundColor(Color.parseColor("#FF3F51B5"));
                v_drawer_layout.setBackgroundColor(Color.parseColor("#FFE0E0E0"));

                buttonExport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, requireActivity().getTheme()));
                buttonImport.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, requireActivity().getTheme()));
                break;
        }

        // The returned view is the same object that was registered in DataCenter as the export
        // view.
        return view;
    }

    // This interface allows fragments to register a callback function that will be called from another fragment hosted by the same activity.
    public interface OnFragmentInteractionListener {
        // This can be any number of events to be sent to the activity
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Forwards the URI only while a listener is attached; before onAttach or after onDetach the
     * call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    // 送信ボタンタッチイベントリスナー
    private class exportOnTouchListener implements View.OnTouchListener {
        /**
         * Looks up the current user and theme colour on every touch event, moves included, so a
         * theme change takes effect without rebuilding the view. Only ACTION_DOWN and ACTION_UP
         * change the drawable; any other action keeps the current one.
         */
        public boolean onTouch(View view, MotionEvent e) {
            // 送信ボタン取得
            Button button = requireActivity().findViewById(R.id.buttonExport);

            // カレントユーザー取得
            DatabaseManager dbm = new DatabaseManager(requireActivity());
            long id = 0;
            Cursor cursor = dbm.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
            }
            cursor.close();

            // 背景色を取得して設定を変更
            int themeColor = 0;
            cursor = dbm.queryDatabase_SettingDatabase(id);
            if (cursor.moveToFirst()) {
                themeColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            }
            cursor.close();
            // The colour branches mirror those in onCreateView: DOWN shows the pressed drawable
            // and UP restores the unpressed one of the same colour.
            switch (themeColor) {
                case SettingFragment.COLOR_SKY_BLUE:     // スカイブルー
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_GREEN:     // グリーン
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:     // イエロー
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:     // オレンジ
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_PINK:     // ピンク
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                default:   // ホワイト
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
            }
            // Returning false leaves the event unconsumed, so the button's own click handling
            // still runs and exportOnClickListener fires.
            return false;
        }
    }

    // 送信ボタンクリックイベントリスナー
    private class exportOnClickListener implements View.OnClickListener {
        /**
         * Opens the export confirmation only when WRITE_EXTERNAL_STORAGE is granted; otherwise it
         * asks for the permission and the export is not started by this click.
         */
        public void onClick(View view) {
            // メディアへのアクセス権限確認
            if (ContextCompat.checkSelfPermission(thisActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {           // 権限が許可された場合
                // エクスポートの確認
                DialogFragment                       // ダイアログ表示オブジェクトの生成・表示
                        exportDialog = new ExportDialogFragment();
                // Shows the dialog through the activity's fragment manager with an empty tag, so
                // nothing looks it up by tag later.
                exportDialog.show(requireActivity().getSupportFragmentManager(), "");
            } else {                                                    // 権限が許可されていない場合
                // 権限許可を求める
                ((MainActivity)thisActivity).requestPermissionExport.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    // 取込ボタンタッチイベントリスナー
    private class importOnTouchListener implements View.OnTouchListener {
        /**
         * Same press feedback as the export touch listener, applied to the import button; the
         * theme is read again from the database on each event.
         */
        public boolean onTouch(View view, MotionEvent e) {
            // 取込ボタン取得
            Button button = requireActivity().findViewById(R.id.buttonImport);

            // カレントユーザー取得
            DatabaseManager dbm = new DatabaseManager(requireActivity());
            long id = 0;
            Cursor cursor = dbm.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
            }
            cursor.close();

            // 背景色を取得して設定を変更
            int themeColor = 0;
            cursor = dbm.queryDatabase_SettingDatabase(id);
            if (cursor.moveToFirst()) {
                themeColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
            }
            cursor.close();
            switch (themeColor) {
                case SettingFragment.COLOR_SKY_BLUE:     // スカイブルー
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_skyblue_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_GREEN:     // グリーン
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_green_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_YELLOW:     // イエロー
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_yellow_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_ORANGE:     // オレンジ
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_orange_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                case SettingFragment.COLOR_PINK:     // ピンク
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_pink_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
                default:   // ホワイト
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_pressed, requireActivity().getTheme()));
                            break;
                        case MotionEvent.ACTION_UP:
                            button.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.button_white_unpressed, requireActivity().getTheme()));
                            break;
                    }
                    break;
            }
            // Returns false so the event also reaches importOnClickListener.
            return false;
        }
    }

    // 取込ボタンクリックイベントリスナー
    private class importOnClickListener implements View.OnClickListener {
        /**
         * Shows the import guidance dialog; this listener itself neither reads nor writes any
         * file.
         */
        public void onClick(View view) {

            // 取込通知ダイアログの表示
            // ダイアログ表示オブジェクトの生成・表示
            DialogFragment dialog = new ImportDialogFragment();
            dialog.show(requireActivity().getSupportFragmentManager(), "");
        }
    }

    /**
     * Static so the framework can recreate the dialog after a configuration change. The positive
     * button starts a new AsyncExportProgress, which relies on the export context and view that
     * the fragment registered in DataCenter.
     */
    public static class ExportDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            Resources res = getResources();
            builder.setMessage(res.getString(R.string.export_guidance))
                    .setPositiveButton(res.getString(R.string.export_button_positive), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Creates a new task object on each confirmation; it owns its own
                            // snackbar, progress bar and executor.
                            AsyncExportProgress asyncTask = new AsyncExportProgress();
                            asyncTask.execute();
                        }
                    })
                    .setNegativeButton(res.getString(R.string.export_button_negative), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                        }
                    });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    /**
     * Shows the import guidance text with one positive button whose handler is empty, so pressing
     * it only closes the dialog.
     */
    public static class ImportDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the Builder class for convenient dialog construction
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            Resources res = getResources();
            builder.setMessage(res.getString(R.string.import_guidance))
                    .setPositiveButton(res.getString(R.string.import_button_positive), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // Create the AlertDialog object and return it
            return builder.create();
        }
    }

    /**
     * Splits the export into three phases in the style of AsyncTask: onPreExecute on the calling
     * UI thread, AsyncExportRunnable on a worker thread, and onPostExecute back on the main
     * thread. The snackbar and progressBar fields are set in onPreExecute and read by the other
     * two phases, so execute must be the entry point.
     */
    private static class AsyncExportProgress {

        /**
         * Created in onPreExecute and dismissed in onPostExecute; it is indefinite, so it stays
         * until that dismissal.
         */
        Snackbar snackbar;
        /**
         * Horizontal bar added to the snackbar; exportFile sets its maximum and progress from the
         * worker thread.
         */
        ProgressBar progressBar;

        // onPreExecute
        void onPreExecute() {
            // 処理開始時処理
            DataCenter dataCenter = new DataCenter();
            Context context = dataCenter.getExportContext();

            // 進捗バーの表示
            snackbar = Snackbar.make(dataCenter.getExportView(), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)snackbar.getView();
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            layout.addView(progressBar);
            snackbar.show();
        }

        /**
         * Called from the dialog's click handler, so onPreExecute runs on the UI thread before the
         * background work is queued.
         */
        void execute() {
            // 処理開始時処理
            onPreExecute();

            // A new single-thread executor for each export; shutdown right after submit lets the
            // queued runnable finish while refusing further tasks, so the thread ends once the
            // export is done.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new AsyncExportRunnable());
            executor.shutdown();
        }

        // onPostExecute
        void onPostExecute(String strResult, File dstFile) {
            // 処理終了時処理
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }

            // 表示と処理
            DataCenter dataCenter = new DataCenter();
            // The export context is the activity registered in onCreate, which is why
            // startActivity below needs no new-task flag.
            Context context = dataCenter.getExportContext();

            Toast.makeText(dataCenter.getExportContext(), strResult, Toast.LENGTH_SHORT).show();
            if (dstFile == null) {
                return;
            }

            // send mail
            Intent selectorIntent = new Intent(Intent.ACTION_SENDTO);
            selectorIntent.setData(Uri.parse("mailto:"));

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setData(Uri.parse("mailto:"));
            // The same string resource is used as subject, plain body and HTML body; the HTML form
            // is built by converting it to a span string first.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getText(R.string.export_mail_title_body));
            emailIntent.putExtra(Intent.EXTRA_TEXT, context.getText(R.string.export_mail_title_body));
            emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, HtmlCompat.toHtml(new SpannableStringBuilder(context.getText(R.string.export_mail_title_body)), HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL));

            // Eメールアプリに読み取り権限を与える
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // ACTION_SENDTOのフィルタ関連付ける
            emailIntent.setSelector(selectorIntent);

            // 書き出したファイルを添付する
            emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", dstFile));

            // The chooser wraps emailIntent, so its extras, flags and selector go along to
            // whichever app is picked.
            Intent chooserIntent = Intent.createChooser(emailIntent, context.getString(R.string.emailer_chooser));        // 送信先選択画面を表示する

            // Sparkをメーラーリストから外す
            ComponentName cm = new ComponentName("com.readdle.spark", "com.readdle.spark.ui.launch.LaunchActivityNewDocument");
            chooserIntent.putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, new ComponentName[]{cm});

            context.startActivity(chooserIntent);
        }

        /**
         * Worker-thread part of the export; it only reads fields of the outer AsyncExportProgress
         * and never touches the UI directly.
         */
        private class AsyncExportRunnable implements Runnable {

            Handler handler;
            private String strResult;

            AsyncExportRunnable() {
                // Bound to the main looper explicitly, so onPostExecute runs on the UI thread
                // whichever thread builds the runnable.
                this.handler = new Handler(Looper.getMainLooper());
            }

            @Override
            public void run() {
                // 書き出し処理を実行
                FileIO fileIO = new FileIO();
                DataCenter dataCenter = new DataCenter();
                // Runs on the executor thread; the progress bar is updated from here while the
                // snackbar that holds it is shown.
                RetVal retVal = fileIO.exportFile(dataCenter.getExportContext(), progressBar);

                // 結果画面に表示する文字を設定
                switch (retVal.result) {
                    case FAIL_IN_MAKE_DIRECTORY_1:
                        strResult = dataCenter.getExportContext().getString(R.string.export_fail_in_make_directory_1);
                        break;
                    case FAIL_IN_MAKE_DIRECTORY_2:
                        strResult = dataCenter.getExportContext().getString(R.string.export_fail_in_make_directory_2);
                        break;
                    case FAIL_IN_FILE_OPEN:
                        strResult = dataCenter.getExportContext().getString(R.string.export_fail_in_file_open);
                        break;
                    case FAIL_IN_FILE_WRITE:
                        strResult = dataCenter.getExportContext().getString(R.string.export_fail_in_file_write);
                        break;
                    case SUCCESS:
                    default:
                        strResult = dataCenter.getExportContext().getString(R.string.export_result_success);
                        break;
                }
                // The file is passed only on SUCCESS; failures pass null so onPostExecute shows
                // the toast and returns before building the mail intent.
                handler.post(() -> onPostExecute(strResult, retVal.result == SUCCESS ? retVal.dstFile : null));
            }
        }
    }

    /**
     * Carries the export result code together with the target file. The file is set on failure
     * too, but onPostExecute attaches it only after a successful export.
     */
    private static class RetVal {
        int  result;
        File dstFile;
    }

    /**
     * Reads and writes the data file. The layout is: the app name line; a version line "label,N";
     * a blank line; then three sections for users, settings and records, each made of a count line
     * "label,N", a header line, N rows and a blank line. importFile reads the same lines in the
     * same order, so both methods must change together.
     */
    public static class FileIO {

        /**
         * Fixed name, so each export overwrites the file of the previous one.
         */
        private final String EXPORT_FILE = "HealthLogData.csv";

        /**
         * Writes the users, settings and records to the file and returns a RetVal whose code is
         * SUCCESS, FAIL_IN_FILE_OPEN or FAIL_IN_FILE_WRITE, always with the target file. The
         * progress bar goes from 1 to the user count and then over the records.
         */
        public RetVal exportFile(Context context, ProgressBar progressBar) {

            RetVal retVal = new RetVal();
            // Lives in the app-specific external files directory, which the FileProvider later
            // exposes for the mail attachment.
            File dstFile = new File(context.getExternalFilesDir(null), EXPORT_FILE);

            // File出力
            OutputStream out = null;
            PrintWriter writer = null;
            Cursor cursor = null;
            try {
                out = new FileOutputStream(dstFile);                     // csvファイル作成
                // Written in Shift_JIS, and importFile reads with the same charset; changing one
                // side alone would garble non-ASCII names and comments.
                final OutputStreamWriter osw = new OutputStreamWriter(out, "Shift_JIS");
                writer = new PrintWriter(osw);

                // version
                writer.append(context.getText(R.string.app_name).toString()+ "\n");
                // The version written here selects the field counts in importFile: version 13
                // expects 17 setting fields and 38 record fields plus an optional comment. Any new
                // column needs a new version number and a matching case there.
                writer.append(context.getText(R.string.data_file_version_code).toString() + ",13\n");

                // users
                writer.append("\n");

                DatabaseManager dbManager = new DatabaseManager(context);
                cursor = dbManager.queryDatabase_UsersDatabase();              // ユーザーデータベースを上昇順に取り出し
                int cursorCount = cursor.getCount();
                // The importer splits count lines on commas and parses the second field, so the
                // label must not contain a comma.
                writer.append(context.getText(R.string.export_data_count) + "," + cursorCount + "\n");
                // This header line is what importFile skips right after reading the user count.
                writer.append(context.getText(R.string.export_id) + "," + context.getText(R.string.export_user) + "\n");

                progressBar.setMax(cursorCount);                                                // 進捗バーの最大値

                // Maps each database _id to its 1-based row number in the file, so the file does
                // not depend on the ids of this device. For example, users with _id 5 and 9 are
                // written as 1 and 2, and the settings and records of user 9 are written with 2.
                Map<Long, Long> userIdList = new HashMap<>();                                        // IDリストクリア
                long iRows = 1;                                                                     // IDリスト用カウンタ初期化
                if (cursor.moveToFirst()) {
                    boolean flag;
                    do {
                        long idTemp = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));      //_IDを取得
                        String strUser = cursor.getString(cursor.getColumnIndexOrThrow("user"));       //ユーザー名を取得

                        userIdList.put(idTemp, iRows);                                              // IDリストに割り付け
                        // Each row is "index,name"; importFile only needs at least two fields and
                        // takes the second as the user name.
                        writer.append(iRows + "," + strUser + "\n");                     // ファイル出力

                        // Progress runs from 1 to the user count set as the maximum just above.
                        progressBar.setProgress((int) iRows);

                        ++iRows;                                                                    // IDリスト用カウンタインクリメント

                        flag = cursor.moveToNext();

                    } while (flag);
                }
                writer.append("\n");

                // preference
                cursor.close();
                // Reads every settings row at once, one per user; the count line written next lets
                // importFile know how many rows follow.
                cursor = dbManager.queryDatabase_SettingDatabase();                       // 設定情報データベースを上昇順に取り出し
                cursorCount = cursor.getCount();
                writer.append(context.getText(R.string.export_data_count) + "," + cursorCount + "\n");
                writer.append(context.getText(R.string.export_user) + "," + context.getText(R.string.export_tall) + "," + context.getText(R.string.export_target_weight) + "," + context.getText(R.string.export_target_body_fat_percentage) + "," + context.getText(R.string.export_target_BMI) + "," + context.getText(R.string.export_target_muscle_mass) + "," + context.getText(R.string.export_target_diet_start)  + "," + context.getText(R.string.export_target_diet_goal) + "," + context.getText(R.string.export_target_pressure_high) + "," + context.getText(R.string.export_target_pressure_low) + "," + context.getText(R.string.export_target_training) + "," + context.getText(R.string.export_target_calories) + "," + context.getText(R.string.export_morning_night) + "," + context.getText(R.string.export_temperature_unit) + "," + context.getText(R.string.export_background_color) + "," + context.getText(R.string.export_in_action_bar) + "," + context.getText(R.string.export_items_display) + "\n");     // ヘッダー出力

                if (cursor.moveToFirst()) {
                    boolean flag;
                    do {
                        // Turns the stored user _id into the file index from userIdList; a row
                        // whose user is not in the users table is written as user 1.
                        Long user = userIdList.get(cursor.getLong(cursor.getColumnIndexOrThrow("user")));     // USERを取得し、ユーザーリストから該当ユーザーIDを取得
                        if (user == null) {
                            user = 1L;
                        }
                        float tall = cursor.getFloat(cursor.getColumnIndexOrThrow("target_tall"));
                        float targetWeight = cursor.getFloat(cursor.getColumnIndexOrThrow("target_weight"));
                        float targetBodyFatPercentage = cursor.getFloat(cursor.getColumnIndexOrThrow("target_body_fat_percentage"));
                        float targetBMI = cursor.getFloat(cursor.getColumnIndexOrThrow("target_BMI"));
                        float targetMuscleMass = cursor.getFloat(cursor.getColumnIndexOrThrow("target_muscle_mass"));
                        // The dates are written as stored; a null date becomes the text "null" in
                        // the file.
                        String targetDietStartDate = cursor.getString(cursor.getColumnIndexOrThrow("target_diet_start"));
                        String targetDietGoalDate = cursor.getString(cursor.getColumnIndexOrThrow("target_diet_goal"));
                        float targetPressureHigh = cursor.getFloat(cursor.getColumnIndexOrThrow("target_pressure_high"));
                        float targetPressureLow = cursor.getFloat(cursor.getColumnIndexOrThrow("target_pressure_low"));
                        float targetTraining = cursor.getFloat(cursor.getColumnIndexOrThrow("target_training"));
                        float targetCalories = cursor.getFloat(cursor.getColumnIndexOrThrow("target_calories"));
                        int morningNightIdTemp = cursor.getInt(cursor.getColumnIndexOrThrow("morning_night"));
                        int temperatureUnitIdTemp = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"));
                        int backGroundColorIdTemp = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"));
                        int registerButtonInActionIdTemp = cursor.getInt(cursor.getColumnIndexOrThrow("register_button_in_action_bar"));
                        int itemDisplayTemp = cursor.getInt(cursor.getColumnIndexOrThrow("item_display"));
                        // Writes 17 fields in header order, matching settingLength 17 for version
                        // 13 in importFile. Float values use Java's float text form, so a height
                        // of 170.5 is written as 170.5 and 170 as 170.0.
                        writer.append(user + "," + tall + "," + targetWeight + "," + targetBodyFatPercentage + "," + targetBMI + "," + targetMuscleMass + "," + targetDietStartDate + "," + targetDietGoalDate + "," + targetPressureHigh + "," + targetPressureLow + "," + targetTraining + "," + targetCalories + "," + morningNightIdTemp + "," + temperatureUnitIdTemp + "," + backGroundColorIdTemp + "," + registerButtonInActionIdTemp + "," + itemDisplayTemp + "\n");     // ファイル出力

                        flag = cursor.moveToNext();
                    } while (flag);
                }
                cursor.close();
                writer.append("\n");

                // データ
                cursor = dbManager.queryDatabaseAll();                                        // データベースを_IDの上昇順に取り出し
                cursorCount = cursor.getCount();
                writer.append(context.getText(R.string.export_data_count) + "," + cursorCount + "\n");
                writer.append(context.getText(R.string.export_user) + "," + context.getText(R.string.export_date) + "," + context.getText(R.string.export_flag_morning) + "," + context.getText(R.string.export_weight_morning) + "," + context.getText(R.string.export_body_fat_percentage_morning) + "," + context.getText(R.string.export_BMI_morning) + "," + context.getText(R.string.export_muscle_mass_morning) + "," + context.getText(R.string.export_body_temperature_morning) + "," + context.getText(R.string.export_pressure_high_morning) + "," + context.getText(R.string.export_pressure_low_morning) + "," + context.getText(R.string.export_pulse_morning) + "," + context.getText(R.string.export_spo2_morning) + "," + context.getText(R.string.export_training_morning) + "," + context.getText(R.string.export_calories_morning) + ","
                        + context.getText(R.string.export_flag_night) + "," + context.getText(R.string.export_weight_night) + "," + context.getText(R.string.export_body_fat_percentage_night) + "," + context.getText(R.string.export_BMI_night) + "," + context.getText(R.string.export_muscle_mass_night) + "," + context.getText(R.string.export_body_temperature_night) + "," + context.getText(R.string.export_pressure_high_night) + "," + context.getText(R.string.export_pressure_low_night) + "," + context.getText(R.string.export_pulse_night) + "," + context.getText(R.string.export_spo2_night) + "," + context.getText(R.string.export_training_night) + "," + context.getText(R.string.export_calories_night) + ","
                        + context.getText(R.string.export_target_weight) + "," + context.getText(R.string.export_target_body_fat_percentage) + "," + context.getText(R.string.export_target_BMI) + "," + context.getText(R.string.export_target_muscle_mass) + "," + context.getText(R.string.export_target_pressure_high) + "," + context.getText(R.string.export_target_pressure_low) + "," + context.getText(R.string.export_target_training) + "," + context.getText(R.string.export_target_calories) + ","
                        + context.getText(R.string.check_box_O) + "," + context.getText(R.string.check_box_X) + "," + context.getText(R.string.check_box_triangle) + "," + context.getText(R.string.check_box_star) + "," + context.getText(R.string.export_memo) + "\n");     // ヘッダー出力

                progressBar.setMax(cursorCount);

                // Progress is incremented before it is shown, so it runs from 2 to count + 1.
                // ProgressBar clamps values above the maximum set above.
                int iProgress = 1;
                if (cursor.moveToFirst()) {
                    boolean flag;
                    do {
                        // Same remapping as for settings: an unknown user becomes 1.
                        Long user = userIdList.get(cursor.getLong(cursor.getColumnIndexOrThrow("user")));     // USERを取得し、ユーザーリストから該当ユーザーIDを取得
                        if (user == null) {
                            user = 1L;
                        }

                        String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));             // 年月日を取得
                        int morningFlagTemp = cursor.getInt(cursor.getColumnIndexOrThrow("morning_flag"));       // 朝フラグを取得
                        float actualWeight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight"));  // 体重を取得
                        float actualBodyFatPercentage = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage"));  // 体脂肪率を取得
                        float actualBMI = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI"));    // BMIを取得
                        float actualMuscleMass = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass"));  // 筋肉量を取得
                        float actualBodyTemperature = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp")); // 体温を取得
                        float actualPressureHigh = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high"));    // 血圧上を取得
                        float actualPressureLow = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low"));     // 血圧下を取得
                        float actualPulse = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse"));        // 脈拍数を取得
                        float actualSpO2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2"));         // SpO2を取得
                        float actualTraining = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training"));    // トレーニング量をを取得
                        float actualCalories = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories"));      // 加算カロリーを取得
                        int nightFlagTemp = cursor.getInt(cursor.getColumnIndexOrThrow("night_flag"));
                        float actualWeightNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_weight_night"));  // 体重を取得
                        float actualBodyFatPercentageNight = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night"));  // 体脂肪率を取得
                        float actualBMI2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_BMI_night"));    // BMIを取得
                        float actualMuscleMass2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_muscle_mass_night"));  // 筋肉量を取得
                        float actualBodyTemperature2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_body_temp_night")); // 体温を取得
                        float actualPressureHigh2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_high_night"));    // 血圧上を取得
                        float actualPressureLow2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pressure_low_night"));     // 血圧下を取得
                        float actualPulse2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_pulse_night"));        // 脈拍数を取得
                        float actualSpO22 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_spo2_night"));         // SpO2を取得
                        float actualTraining2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_training_night"));    // トレーニング量をを取得
                        float actualCalories2 = cursor.getFloat(cursor.getColumnIndexOrThrow("actual_calories_night"));      // 加算カロリーを取得
                        float targetWeight = cursor.getFloat(cursor.getColumnIndexOrThrow("target_weight"));    // 目標体重を取得
                        float targetBodyFatPercentage = cursor.getFloat(cursor.getColumnIndexOrThrow("target_body_fat_percentage")); // 目標体脂肪率を取得
                        float targetBMI = cursor.getFloat(cursor.getColumnIndexOrThrow("target_BMI"));  // 目標BMIを取得
                        float targetMuscleMass = cursor.getFloat(cursor.getColumnIndexOrThrow("target_muscle_mass")); // 目標筋肉量を取得
                        float targetPressureHigh = cursor.getFloat(cursor.getColumnIndexOrThrow("target_pressure_high"));  // 目標血圧上を取得
                        float targetPressureLow = cursor.getFloat(cursor.getColumnIndexOrThrow("target_pressure_low"));   // 目標血圧下を取得
                        float targetTraining = cursor.getFloat(cursor.getColumnIndexOrThrow("target_training")); // 目標トレーニング量を取得
                        float targetCalories = cursor.getFloat(cursor.getColumnIndexOrThrow("target_calories"));    // 摂取カロリーを取得
                        int stampO = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_O"));       // ○を取得
                        int stampX = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_X"));       // ☓を取得
                        int stampTriangle = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_triangle"));  // △を取得
                        int stampStar = cursor.getInt(cursor.getColumnIndexOrThrow("stamp_star"));   // ☆を取得
                        // The comment is the only free-text field, so commas, double quotes and
                        // line feeds are replaced with markers that importFile turns back. A NULL
                        // comment column makes replace throw NullPointerException, which the catch
                        // below reports as a write failure.
                        String comment = cursor.getString(cursor.getColumnIndexOrThrow("comment"));
                        comment = comment.replace(",", "[comma]");
                        comment = comment.replace("\"", "[quote]");
                        comment = comment.replace("\n", "[CRLF]");
                        // Writes 38 fields and the comment: user, date, morning flag and 11
                        // morning values, night flag and 11 night values, 8 targets and 4 stamps.
                        // An empty comment leaves a trailing comma; String.split drops the
                        // trailing empty string, so importFile sees 38 fields and stores an empty
                        // comment.
                        writer.append(user + "," + date + "," + morningFlagTemp + "," + actualWeight + "," + actualBodyFatPercentage + "," + actualBMI + "," + actualMuscleMass + "," + actualBodyTemperature + "," + actualPressureHigh + "," + actualPressureLow + "," + actualPulse + "," + actualSpO2 + "," + actualTraining + "," + actualCalories + ","
                                + nightFlagTemp + "," + actualWeightNight + "," + actualBodyFatPercentageNight + "," + actualBMI2 + "," + actualMuscleMass2 + "," + actualBodyTemperature2 + "," + actualPressureHigh2 + "," + actualPressureLow2 + "," + actualPulse2 + "," + actualSpO22 + "," + actualTraining2 + "," + actualCalories2 + ","
                                + targetWeight + "," + targetBodyFatPercentage + "," + targetBMI + "," + targetMuscleMass + "," + targetPressureHigh + "," + targetPressureLow + "," + targetTraining + "," + targetCalories + ","
                                + stampO + "," + stampX + "," + stampTriangle + "," + stampStar + "," + comment + "\n");     // ファイル出力

                        // The counter is raised before each call, so the first record shows
                        // progress 2.
                        ++iProgress;
                        progressBar.setProgress(iProgress);                                                           // 進捗バーの表示を進める

                        flag = cursor.moveToNext();
                    } while (flag);
                }

                // The writer and streams are closed here on the success path, and the finally
                // block closes them on every other path.
                writer.close();
                // PrintWriter never throws on write failure and only records an error flag;
                // checking it after close turns a failed write or flush into an IOException and so
                // FAIL_IN_FILE_WRITE.
                if (writer.checkError()) {
                    throw new IOException();
                }
                cursor.close();
                osw.close();
                out.close();
            } catch (FileNotFoundException e) {
                retVal.result = FAIL_IN_FILE_OPEN;
                retVal.dstFile = dstFile;
                return retVal;
            } catch (IOException | NullPointerException e) {
                retVal.result = FAIL_IN_FILE_WRITE;
                retVal.dstFile = dstFile;
                return retVal;
            } finally {
                // Closing the PrintWriter also closes the stream writer and the file stream
                // beneath it; when the writer was never built, only the raw stream is closed. On
                // success these objects are already closed and closing again has no further
                // effect.
                if (writer != null) {
                    writer.close();
                } else if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
                // Closes the cursor that was open when an exception left one of the loops.
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Reached only when the try block completed without an exception.
            retVal.result = SUCCESS;
            retVal.dstFile = dstFile;
            return retVal;
        }

        /**
         * Reads a file written by exportFile and replaces the users, settings, records, current
         * user and user order with its contents. It returns a result code instead of throwing:
         * checks that fail before the transactions start leave the database as it was, and later
         * failures roll back through the transactions. The progress bar is reset for each section.
         */
        public int importFile(Context context, Uri uri, ProgressBar progressBar) {

            // File取込
            InputStream in = null;
            // Starts as an empty array so the finally loop ends no transaction when the method
            // leaves before the transactions begin.
            SQLiteDatabase[] importDatabases = {};
            try {
                in = context.getContentResolver().openInputStream(uri);
                final InputStreamReader isr = new InputStreamReader(in, "Shift_JIS");
                BufferedReader reader = new BufferedReader(isr);

                long idTemp;
                String strTemp;
                long dataCount;
                long firstId;

                // アプリ名をチェック
                if (!context.getText(R.string.appname_import_5).toString().equals(reader.readLine())) {
                    return NOT_DIET_REC_FILE;
                }

                // インポートファイルバージョン
                int version;
                strTemp = reader.readLine();
                if (strTemp == null) {
                    return NOT_DIET_REC_FILE;
                }
                // Takes the number after the first comma, so "Version,13" gives 13; a non-numeric
                // value throws NumberFormatException and ends as NOT_DIET_REC_FILE.
                String[] strVersion = strTemp.split(",");
                if (strVersion.length < 2) {
                    return NOT_DIET_REC_FILE;
                }
                version = Integer.parseInt(strVersion[1]);

                // データベース操作クラスのインスタンス化
                DatabaseManager dbManager = new DatabaseManager(context);

                // バージョンごとの設定情報・データの項目数（コメントを除く）
                int settingLength;
                int dataLength;
                // Field counts per version, comment excluded; versions 8 to 13 are read and any
                // other number returns NOT_SUPPORTED_VERSION before the database is touched. For
                // example, version 11 expects 13 setting fields and rows of 32 or 33 fields.
                switch (version) {
                    case 8:
                        settingLength = 11;
                        dataLength = 27;
                        break;
                    case 9:
                        settingLength = 11;
                        dataLength = 29;
                        break;
                    case 10:
                        settingLength = 12;
                        dataLength = 29;
                        break;
                    case 11:
                        settingLength = 13;
                        dataLength = 32;
                        break;
                    case 12:
                        settingLength = 15;
                        dataLength = 32;
                        break;
                    case 13:
                        settingLength = 17;
                        dataLength = 38;
                        break;
                    default:
                        // バージョンが異なるとき
                        return NOT_SUPPORTED_VERSION;
                }

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                // ユーザーデータベース件数取得
                strTemp = reader.readLine();
                if (strTemp == null) {
                    return NOT_DIET_REC_FILE;
                }
                String[] strCountUsers = strTemp.split(",");
                if (strCountUsers.length < 2) {
                    return NOT_DIET_REC_FILE;
                }
                dataCount = Long.parseLong(strCountUsers[1]);

                // The cast to int fits any realistic row count; the bar is reset again for each
                // later section.
                progressBar.setMax((int) dataCount);

                // 非購入で複数ユーザー
                if (!UserManagementFragment.Companion.existNoPurchase(context) && (dataCount >= 2)) {
                    // 未購入の項目があれば複数ユーザーは取り込めない
                    Cursor cursor = dbManager.queryDatabase_PurchaseDatabase();
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return NOT_PURCHASED;
                    }
                    do {
                        long iPurchased = cursor.getLong(cursor.getColumnIndexOrThrow("purchased"));

                        if (iPurchased == 0) {
                            cursor.close();
                            return NOT_PURCHASED;
                        }

                    } while (cursor.moveToNext());
                    cursor.close();
                }

                // 各データベースを削除
                // Each database is emptied and refilled in a transaction that is committed only
                // when the whole file has been read, so a file that fails part way keeps the old data.
                importDatabases = new SQLiteDatabase[]{dbManager.getSQLiteDatabase(), DatabaseManager.getSQLiteDatabase_SettingDatabase(),
                        DatabaseManager.getSQLiteDatabase_CurrentUserDatabase(), DatabaseManager.getSQLiteDatabase_UsersDatabase(), DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase()};
                // The transactions begin before the deletions so that the deletions are rolled
                // back together with the inserts when the import fails.
                for (SQLiteDatabase database : importDatabases) {
                    database.beginTransaction();
                }
                dbManager.deleteDatabase();
                dbManager.deleteDatabase_SettingDatabase();
                dbManager.deleteDatabase_CurrentUserDatabase();
                dbManager.deleteDatabase_UsersDatabase();
                dbManager.deleteDatabase_UsersOrderRootDatabase();

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                // ユーザーオーダールート作成
                dbManager.insertDatabase_UsersOrderRootDatabase(0L, 0L, 0L);

                // ID比較用変数クリア
                firstId = 0;
                boolean firstFlag = false;
                // ユーザーデータベースデータ
                for (int iUserCount = 0; iUserCount < dataCount; ++iUserCount) {
                    // A file with fewer user rows than its count gives null here and returns
                    // NOT_DIET_REC_FILE, which rolls back the deletions.
                    strTemp = reader.readLine();
                    if (strTemp == null) {
                        return NOT_DIET_REC_FILE;
                    }
                    String[] strUsers = strTemp.split(",");
                    if (strUsers.length < 2) {
                        return NOT_DIET_REC_FILE;
                    }

                    // ユーザーデータベースに書き込み
                    synchronized (DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                        dbManager.insertDatabase_UsersDatabase(strUsers[1], 0L, 0L, 0L);
                    }

                    // 作成したユーザーIDを取得
                    Cursor cursor;
                    synchronized (DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                        // The new user's _id is found by name, so the first row the query returns
                        // for that name is used; if none is found the id becomes 0.
                        cursor = dbManager.queryDatabase_UsersDatabase(strUsers[1]);
                    }
                    if (cursor.moveToFirst()) {
                        idTemp = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));   //_IDを取得
                    } else {
                        idTemp = 0;
                    }
                    cursor.close();

                    // Only the first user's _id is kept; the index arithmetic below maps file
                    // index 1 to firstId, 2 to firstId + 1, and so on.
                    if (!firstFlag) {
                        firstId = idTemp;
                        firstFlag = true;
                    }

                    // ユーザーオーダールート更新
                    DatabaseQueueManager queueManager = new DatabaseQueueManager(
                            DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase(), "users_order_root_database", "_id", "prev_id", "next_id", null, 0L,
                            DatabaseManager.getSQLiteDatabase_UsersDatabase(), "users_database", "_id", "prev_id", "next_id");
                    queueManager.queueInit(idTemp);

                    Cursor cursor2;
                    synchronized (DatabaseManager.getSQLiteDatabase_UsersOrderRootDatabase()) {
                        cursor2 = dbManager.queryDatabase_UsersOrderRootDatabase();
                    }

                    // For every row in the order-root table, the new user is inserted with that
                    // row's prev_id as the neighbour argument.
                    if (cursor2.moveToFirst()) {
                        do {
                            long prevUserId = cursor2.getLong(cursor2.getColumnIndexOrThrow("prev_id"));
                            queueManager.insert(idTemp, prevUserId);
                        } while (cursor2.moveToNext());
                    }
                    cursor2.close();
                }

                // ユーザーズデータベースのprevとnextの差を補修
                dbManager.scan_UsersDatabaseOrder();

                Cursor cursor;
                synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                    cursor = dbManager.queryDatabase_CurrentUserDatabase();
                }
                // The current-user table was emptied above, so this branch normally runs and picks
                // the user with the lowest _id, or 0 when there are no users.
                if (!cursor.moveToFirst()) {        // カレントユーザーデータがない場合
                    Cursor cursorUsers;
                    synchronized (DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
                        cursorUsers = dbManager.queryDatabase_UsersDatabase();                   // ユーザーデータベースを昇順に取り出し
                    }
                    if (cursorUsers.moveToFirst()) {
                        idTemp = cursorUsers.getLong(cursorUsers.getColumnIndexOrThrow("_id"));
                    } else {
                        idTemp = 0;
                    }
                    cursorUsers.close();

                    // カレントユーザーを追加
                    synchronized (DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
                        dbManager.insertDatabase_CurrentUserDatabase(idTemp);
                    }
                }
                cursor.close();

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                // 設定情報データ件数取得
                strTemp = reader.readLine();
                String[] strCountSetting = strTemp.split(",");
                dataCount = Long.parseLong(strCountSetting[1]);

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                progressBar.setMax((int) dataCount);

                // 設定情報データベースデータ
                for (int iSettingCount = 0; iSettingCount < dataCount; ++iSettingCount) {
                    strTemp = reader.readLine();
                    String[] strTemps = strTemp.split(",");
                    // A settings row must have exactly the field count of its version; one field
                    // more or less rejects the whole file.
                    if (strTemps.length != settingLength) {
                        return NOT_DIET_REC_FILE;
                    }

                    // Maps the file user index to the new _id: with firstId 7, file user 2 becomes
                    // 2 + (7 - 1) = 8.
                    idTemp = Long.parseLong(strTemps[0]) + (firstId - 1);

                    // 設定情報データベースに書き込み
                    switch (version) {
                        case 8:
                        case 9:
                            dbManager.insertDatabase_SettingDatabase(
                                    idTemp,
                                    Float.parseFloat(strTemps[1]),
                                    Float.parseFloat(strTemps[2]),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    0.0F,
                                    "",
                                    "",
                                    Float.parseFloat(strTemps[5]),
                                    Float.parseFloat(strTemps[6]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[7]),
                                    Integer.parseInt(strTemps[8]),
                                    Integer.parseInt(strTemps[9]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[10])),
                                    Integer.MAX_VALUE
                            );
                            break;
                        case 10:
                            // Version 10 has the same fields as 9 plus a final integer, which is
                            // read from field 11.
                            dbManager.insertDatabase_SettingDatabase(
                                    idTemp,
                                    Float.parseFloat(strTemps[1]),
                                    Float.parseFloat(strTemps[2]),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    0.0F,
                                    "",
                                    "",
                                    Float.parseFloat(strTemps[5]),
                                    Float.parseFloat(strTemps[6]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[7]),
                                    Integer.parseInt(strTemps[8]),
                                    Integer.parseInt(strTemps[9]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[10])),
                                    Integer.parseInt(strTemps[11])
                            );
                            break;
                        case 11:
                            // Version 11 adds muscle mass at field 5, which moves the later fields
                            // up by one; the diet dates and the training and calorie targets are
                            // still absent.
                            dbManager.insertDatabase_SettingDatabase(
                                    idTemp,
                                    Float.parseFloat(strTemps[1]),
                                    Float.parseFloat(strTemps[2]),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    "",
                                    "",
                                    Float.parseFloat(strTemps[6]),
                                    Float.parseFloat(strTemps[7]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[8]),
                                    Integer.parseInt(strTemps[9]),
                                    Integer.parseInt(strTemps[10]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[11])),
                                    Integer.parseInt(strTemps[12])
                            );
                            break;
                        case 12:
                            // Version 12 adds the two diet dates as raw strings at fields 6 and 7,
                            // which shifts the later fields by two.
                            dbManager.insertDatabase_SettingDatabase(
                                    idTemp,
                                    Float.parseFloat(strTemps[1]),
                                    Float.parseFloat(strTemps[2]),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    strTemps[6],
                                    strTemps[7],
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[10]),
                                    Integer.parseInt(strTemps[11]),
                                    Integer.parseInt(strTemps[12]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[13])),
                                    Integer.parseInt(strTemps[14])
                            );
                            break;
                        default:
                            // Reached only for version 13, since other versions returned earlier;
                            // all 17 fields map to the parameters in order, which matches
                            // exportFile.
                            dbManager.insertDatabase_SettingDatabase(
                                    idTemp,
                                    Float.parseFloat(strTemps[1]),
                                    Float.parseFloat(strTemps[2]),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    strTemps[6],
                                    strTemps[7],
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    Float.parseFloat(strTemps[10]),
                                    Float.parseFloat(strTemps[11]),
                                    Integer.parseInt(strTemps[12]),
                                    Integer.parseInt(strTemps[13]),
                                    Integer.parseInt(strTemps[14]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[15])),
                                    Integer.parseInt(strTemps[16])
                            );
                            break;
                    }
                }

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                // データベースデータ件数取得
                strTemp = reader.readLine();
                String[] strCountData = strTemp.split(",");
                dataCount = Long.parseLong(strCountData[1]);

                // ブランクを読み飛ばし
                strTemp = reader.readLine();

                // Reset for the records; the loop below sets progress from 0 to count - 1.
                progressBar.setMax((int) dataCount);

                // データベースデータ
                for (int iDataCount = 0; iDataCount < dataCount; ++iDataCount) {
                    strTemp = reader.readLine();

                    String[] strTemps = strTemp.split(",");

                    // 最終項目のコメント（ない時は空文字）
                    String comment;
                    // A row has either exactly dataLength fields, meaning no comment, or one more,
                    // whose last field is the comment; the comment markers are turned back into a
                    // comma, a quote and a line feed. Any other length returns
                    // INVALID_DB_DATA_COUNT and rolls back.
                    if (strTemps.length == dataLength) {
                        comment = "";
                    } else if (strTemps.length == dataLength + 1) {
                        comment = strTemps[dataLength];
                        comment = comment.replace("[comma]", ",");
                        comment = comment.replace("[quote]", "\"");
                        comment = comment.replace("[CRLF]", "\n");
                    } else {
                        return INVALID_DB_DATA_COUNT;
                    }

                    // Same offset as for settings: file user 3 with firstId 10 is stored as user
                    // 12.
                    idTemp = Long.parseLong(strTemps[0]) + (firstId - 1);

                    // ヘルスデータベースに書き込み
                    switch (version) {
                        case 8:
                            // Version 8 lacks muscle mass, SpO2, training and calories, so 0.0F
                            // stands in for them; the four stamps are fields 23 to 26.
                            dbManager.insertDatabase(
                                    idTemp,
                                    strTemps[1],
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[2])),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    0.0F,
                                    Float.parseFloat(strTemps[6]),
                                    Float.parseFloat(strTemps[7]),
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    0.0F,
                                    0.0F,
                                    0.0F,
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[10])),
                                    Float.parseFloat(strTemps[11]),
                                    Float.parseFloat(strTemps[12]),
                                    Float.parseFloat(strTemps[13]),
                                    0.0F,
                                    Float.parseFloat(strTemps[14]),
                                    Float.parseFloat(strTemps[15]),
                                    Float.parseFloat(strTemps[16]),
                                    Float.parseFloat(strTemps[17]),
                                    0.0F,
                                    0.0F,
                                    0.0F,
                                    Float.parseFloat(strTemps[18]),
                                    Float.parseFloat(strTemps[19]),
                                    Float.parseFloat(strTemps[20]),
                                    0.0F,
                                    Float.parseFloat(strTemps[21]),
                                    Float.parseFloat(strTemps[22]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[23]),
                                    Integer.parseInt(strTemps[24]),
                                    Integer.parseInt(strTemps[25]),
                                    Integer.parseInt(strTemps[26]),
                                    comment
                            );
                            break;
                        case 9:
                        case 10:
                            // Versions 9 and 10 add the morning and night SpO2 at fields 10 and
                            // 19, which moves the targets to fields 20 to 24 and the stamps to 25
                            // to 28.
                            dbManager.insertDatabase(
                                    idTemp,
                                    strTemps[1],
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[2])),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    0.0F,
                                    Float.parseFloat(strTemps[6]),
                                    Float.parseFloat(strTemps[7]),
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    Float.parseFloat(strTemps[10]),
                                    0.0F,
                                    0.0F,
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[11])),
                                    Float.parseFloat(strTemps[12]),
                                    Float.parseFloat(strTemps[13]),
                                    Float.parseFloat(strTemps[14]),
                                    0.0F,
                                    Float.parseFloat(strTemps[15]),
                                    Float.parseFloat(strTemps[16]),
                                    Float.parseFloat(strTemps[17]),
                                    Float.parseFloat(strTemps[18]),
                                    Float.parseFloat(strTemps[19]),
                                    0.0F,
                                    0.0F,
                                    Float.parseFloat(strTemps[20]),
                                    Float.parseFloat(strTemps[21]),
                                    Float.parseFloat(strTemps[22]),
                                    0.0F,
                                    Float.parseFloat(strTemps[23]),
                                    Float.parseFloat(strTemps[24]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[25]),
                                    Integer.parseInt(strTemps[26]),
                                    Integer.parseInt(strTemps[27]),
                                    Integer.parseInt(strTemps[28]),
                                    comment
                            );
                            break;
                        case 11:
                        case 12:
                            // Versions 11 and 12 add muscle mass for morning, night and target,
                            // but still have no training or calorie values; the stamps are fields
                            // 28 to 31.
                            dbManager.insertDatabase(
                                    idTemp,
                                    strTemps[1],
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[2])),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    Float.parseFloat(strTemps[6]),
                                    Float.parseFloat(strTemps[7]),
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    Float.parseFloat(strTemps[10]),
                                    Float.parseFloat(strTemps[11]),
                                    0.0F,
                                    0.0F,
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[12])),
                                    Float.parseFloat(strTemps[13]),
                                    Float.parseFloat(strTemps[14]),
                                    Float.parseFloat(strTemps[15]),
                                    Float.parseFloat(strTemps[16]),
                                    Float.parseFloat(strTemps[17]),
                                    Float.parseFloat(strTemps[18]),
                                    Float.parseFloat(strTemps[19]),
                                    Float.parseFloat(strTemps[20]),
                                    Float.parseFloat(strTemps[21]),
                                    0.0F,
                                    0.0F,
                                    Float.parseFloat(strTemps[22]),
                                    Float.parseFloat(strTemps[23]),
                                    Float.parseFloat(strTemps[24]),
                                    Float.parseFloat(strTemps[25]),
                                    Float.parseFloat(strTemps[26]),
                                    Float.parseFloat(strTemps[27]),
                                    0.0F,
                                    0.0F,
                                    Integer.parseInt(strTemps[28]),
                                    Integer.parseInt(strTemps[29]),
                                    Integer.parseInt(strTemps[30]),
                                    Integer.parseInt(strTemps[31]),
                                    comment
                            );
                            break;
                        default:
                            // Reached only for version 13; the 38 fields map to the parameters in
                            // order, the same order exportFile writes them.
                            dbManager.insertDatabase(
                                    idTemp,
                                    strTemps[1],
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[2])),
                                    Float.parseFloat(strTemps[3]),
                                    Float.parseFloat(strTemps[4]),
                                    Float.parseFloat(strTemps[5]),
                                    Float.parseFloat(strTemps[6]),
                                    Float.parseFloat(strTemps[7]),
                                    Float.parseFloat(strTemps[8]),
                                    Float.parseFloat(strTemps[9]),
                                    Float.parseFloat(strTemps[10]),
                                    Float.parseFloat(strTemps[11]),
                                    Float.parseFloat(strTemps[12]),
                                    Float.parseFloat(strTemps[13]),
                                    dbManager.integerToBoolean(Integer.parseInt(strTemps[14])),
                                    Float.parseFloat(strTemps[15]),
                                    Float.parseFloat(strTemps[16]),
                                    Float.parseFloat(strTemps[17]),
                                    Float.parseFloat(strTemps[18]),
                                    Float.parseFloat(strTemps[19]),
                                    Float.parseFloat(strTemps[20]),
                                    Float.parseFloat(strTemps[21]),
                                    Float.parseFloat(strTemps[22]),
                                    Float.parseFloat(strTemps[23]),
                                    Float.parseFloat(strTemps[24]),
                                    Float.parseFloat(strTemps[25]),
                                    Float.parseFloat(strTemps[26]),
                                    Float.parseFloat(strTemps[27]),
                                    Float.parseFloat(strTemps[28]),
                                    Float.parseFloat(strTemps[29]),
                                    Float.parseFloat(strTemps[30]),
                                    Float.parseFloat(strTemps[31]),
                                    Float.parseFloat(strTemps[32]),
                                    Float.parseFloat(strTemps[33]),
                                    Integer.parseInt(strTemps[34]),
                                    Integer.parseInt(strTemps[35]),
                                    Integer.parseInt(strTemps[36]),
                                    Integer.parseInt(strTemps[37]),
                                    comment
                            );
                            break;
                    }

                    progressBar.setProgress(iDataCount);
                }
                // Marks every transaction successful only after the last record, so any return or
                // exception before this point rolls the whole import back in the finally block.
                for (SQLiteDatabase database : importDatabases) {
                    database.setTransactionSuccessful();
                }

            } catch (FileNotFoundException e) {
                return FAIL_IN_FILE_OPEN;
            } catch (IOException e) {
                return FAIL_IN_FILE_READ;
            } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                return NOT_DIET_REC_FILE;
            } finally {
                // Ends every transaction begun above; those not marked successful are rolled back,
                // which restores the deleted data.
                for (SQLiteDatabase database : importDatabases) {
                    database.endTransaction();
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            // Reached only after every section was read and all transactions were committed in the
            // finally block.
            return SUCCESS;
        }
    }

    /**
     * Runs an import in three phases: onPreExecute on the calling UI thread, AsyncImportRunnable
     * on a worker thread, and onPostExecute on the main thread. The context, snackbar anchor and
     * source URI are read from DataCenter, so they must be registered before execute. The activity
     * passed in is used afterwards to switch fragments and update the buttons.
     */
    public static class AsyncImportProgress {

        Snackbar snackbar;
        ProgressBar progressBar;

        /**
         * Used in onPostExecute for the fragment transaction, the database queries and the action
         * bar button lookup.
         */
        AppCompatActivity thisActivity;

        public AsyncImportProgress(AppCompatActivity activity) {
            super();
            thisActivity = activity;
        }

        // onPreExecute
        void onPreExecute() {
            // 処理開始時処理

            // 進捗バーの表示
            DataCenter dataCenter = new DataCenter();
            Context context = dataCenter.getImportContext();
            snackbar = Snackbar.make(dataCenter.getImportView(), "", Snackbar.LENGTH_INDEFINITE);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout)snackbar.getView();
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            layout.addView(progressBar);
            snackbar.show();
        }

        /**
         * Each call builds its own executor and shuts it down after submitting, so the worker
         * thread ends when the import finishes.
         */
        void execute() {
            // 処理開始時処理
            onPreExecute();

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new AsyncImportRunnable());
            executor.shutdown();
        }

        // onPostExecute
        void onPostExecute(String strResult) {
            // 処理終了時処理

            if (snackbar.isShown()) {
                snackbar.dismiss();
            }

            DataCenter dataCenter = new DataCenter();
            Toast.makeText(dataCenter.getImportContext(), strResult, Toast.LENGTH_SHORT).show();

            // データ入力画面へ
            FragmentManager fm = thisActivity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content_main, fm.getFragmentFactory().instantiate(
                    thisActivity.getClassLoader(),
                    fragments[0]));
            ft.commit();

            // アクションバーのボタン表示を設定
            DatabaseManager dbManager = new DatabaseManager(thisActivity);
            long id = 0;
            Cursor cursor = dbManager.queryDatabase_CurrentUserDatabase();
            if (cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndexOrThrow("user"));
            }
            cursor.close();

            boolean inActionBar = false;
            cursor = dbManager.queryDatabase_SettingDatabase(id);
            if (cursor.moveToFirst()) {
                inActionBar = dbManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("register_button_in_action_bar")));
            }
            cursor.close();

            setButtonInActionBar(thisActivity, inActionBar);
        }

        /**
         * Shows either the in-layout register and clear buttons or the toolbar check and trash
         * buttons, never both. Hidden buttons use INVISIBLE, so they keep their space, and are
         * made non-focusable.
         */
        private void setButtonInActionBar(AppCompatActivity activity, boolean inActionBar) {
            // アクションバーにボタンを配置するかしないかによって表示を制御
            View v = new DataCenter().getDataMainView();

            Button buttonClear = v.findViewById(R.id.buttonDataMainClear);
            PushButton pushButtonTrash = activity.findViewById(R.id.pushButtonTrash);
            Button buttonRegister = v.findViewById(R.id.buttonDataMainRegister);
            PushButton pushButtonCheckMark = activity.findViewById(R.id.pushButtonCheckMark);

            if (inActionBar) {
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
         * Worker-thread part of the import; it calls importFile and hands the message to the main
         * thread.
         */
        private class AsyncImportRunnable implements Runnable {

            Handler handler;
            private String strResult;

            AsyncImportRunnable() {
                // Bound to the main looper so onPostExecute can update the UI wherever this
                // runnable runs.
                this.handler = new Handler(Looper.getMainLooper());
            }

            @Override
            public void run() {
                // 取り込み処理を実行
                FileIO fileIO = new FileIO();
                DataCenter dataCenter = new DataCenter();
                // Runs on the executor thread; the context and URI come from DataCenter, and the
                // progress bar is the one created in onPreExecute.
                int result = fileIO.importFile(dataCenter.getImportContext(), dataCenter.getImportUri(), progressBar);

                // 結果画面に表示する文字を設定
                switch (result) {
                    case FAIL_IN_FILE_OPEN:    // ファイルオープン失敗
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_in_file_open);
                        break;
                    case FAIL_IN_FILE_READ:    // ファイル読み込み失敗
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_in_file_read);
                        break;
                    case NOT_DIET_REC_FILE:
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_not_diet_rec_file);
                        break;
                    case INVALID_PREFERENCE_DATA_COUNT:
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_invalid_preference_data_count);
                        break;
                    case INVALID_DB_DATA_COUNT:
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_invalid_DB_data_count);
                        break;
                    case NOT_PURCHASED:
                        strResult = dataCenter.getImportContext().getString(R.string.export_fail_not_purchased);
                        break;
                    case NOT_SUPPORTED_VERSION:
                        strResult = dataCenter.getImportContext().getString(R.string.import_fail_not_supported_version);
                        break;
                    case SUCCESS:
                    default:
                        strResult = dataCenter.getImportContext().getString(R.string.import_result_success);
                        break;
                }

                // Posts to the main thread; strResult is read when the post runs, after it was set
                // above.
                handler.post(() -> onPostExecute(strResult));
            }
        }
    }
}
