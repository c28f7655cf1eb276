/*
 * Holds app-wide shared state so that screens can hand values to one another. Every mutable field
 * is static while most accessors are instance methods, so any DataCenter created anywhere reads
 * and writes the same calendars, views, contexts, import Uri, background colour and spinner
 * position. Nothing is initialised: each getter returns null, or 0 for ints, until its setter or
 * new method has run, so the producing screen must store a value before a consumer reads it. The
 * blood-pressure thresholds and the static helpers for display size and the current user name need
 * no instance.
 */
package com.obvenia.uchida001tmhr.dietrec;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.view.WindowMetrics;

import java.util.Calendar;

/**
 * フラグメント同士をリンクさせるクラス。
 * フラグメントは必要な情報をこのクラスから受けとる
 */

public class DataCenter {

    //カレンダー
    private static Calendar calendarNow;
    /**
     * Each graph or report screen keeps its own calendar slot, so moving one screen's date leaves
     * the others unchanged.
     */
    private static Calendar calendarGraph;
    private static Calendar calendarGraphTemperature;
    private static Calendar calendarGraphPressure;
    private static Calendar calendarGraphPulse;
    private static Calendar calendarGraphSpO2;
    private static Calendar calendarPrintReport;

    //ビュー
    private static View graphView;
    /**
     * Views are stored as static references and each setter replaces the previous one, so only the
     * most recently registered view of each kind is reachable.
     */
    private static View graphTemperatureView;
    private static View graphPressureView;
    private static View graphPulseView;
    private static View graphSpO2View;
    private static View graphTrainingView;
    private static View dataMainView;
    private static View exportView;
    private static View importView;
    private static View listView;
    private static View statisticsView;
    private static View settingView;

    //コンテキスト
    private static Context DataMainContext;
    private static Context ExportContext;
    private static Context ImportContext;

    //インポートで使う情報
    private static Uri ImportUri;

    //背景色
    private static int backGroundColor;

    //基準の血圧値
    public static final float STANDARD_PRESSURE_HIGH = 135.0f;
    public static final float STANDARD_PRESSURE_LOW = 85.0f;

    //アプリ全体背景色（整数版）
    public final int BG_WHITE = 0xFFFFFF;
    /**
     * These are 24-bit RGB values with no alpha byte, and they are instance fields, so reading
     * them needs a DataCenter object.
     */
    public final int BG_SKYBLUE = 0x00FFFF;
    public final int BG_GREEN = 0x00FF00;
    public final int BG_YELLOW = 0xFFFF00;
    public final int BG_PINK = 0xFF8000;
    public final int BG_ORANGE = 0xFFA000;

    //アプリ全体背景色（16進数版）
    public final String COLOR_WHITE_STATUSBAR = "#FF303F9F";
    public final String COLOR_WHITE_TOOLBAR = "#FF3F51B5";
    public final String COLOR_WHITE_VIEW = "#FFE0E0E0";

    public final String COLOR_SKYBLUE_STATUSBAR = "#FF2196F3";
    public final String COLOR_SKYBLUE_TOOLBAR = "#FF64B5F6";
    public final String COLOR_SKYBLUE_VIEW = "#FFBBDEFB";

    public final String COLOR_GREEN_STATUSBAR = "#FF4CAF50";
    public final String COLOR_GREEN_TOOLBAR = "#FF81C784";
    public final String COLOR_GREEN_VIEW = "#FFC8E6C9";

    public final String COLOR_YELLOW_STATUSBAR = "#FFFFC107";
    public final String COLOR_YELLOW_TOOLBAR = "#FFFFD54F";
    public final String COLOR_YELLOW_VIEW = "#FFFFECB3";

    /**
     * The orange and pink sets use the six-digit #RRGGBB form, while the sets above use eight
     * digits with an FF alpha byte first.
     */
    public final String COLOR_ORANGE_STATUSBAR = "#ff5722";
    public final String COLOR_ORANGE_TOOLBAR = "#ff8a65";
    public final String COLOR_ORANGE_VIEW = "#ffccbc";

    public final String COLOR_PINK_STATUSBAR = "#ec407a";
    public final String COLOR_PINK_TOOLBAR = "#f48fb1";
    public final String COLOR_PINK_VIEW = "#fce4ec";

    //カレンダーを作り返す
    public Calendar newCalendarNow(){
        // Assigns and returns in one step. Each call replaces the shared calendar with one set to
        // the current time, so a caller still holding the old object keeps it while getCalendarNow
        // returns the new one.
        return calendarNow = Calendar.getInstance();
    }
    public Calendar getCalendarNow(){
        // Returns null if newCalendarNow has not yet been called; the other calendar getters
        // follow the same rule.
        return calendarNow;
    }

    public Calendar newCalendarGraph(){
        return calendarGraph = Calendar.getInstance();
    }
    public Calendar getCalendarGraph(){
        return calendarGraph;
    }

    public Calendar newCalendarGraphTemperature(){
        return calendarGraphTemperature = Calendar.getInstance();
    }
    public Calendar getCalendarGraphTemperature(){
        return calendarGraphTemperature;
    }

    public Calendar newCalendarGraphPressure(){
        return calendarGraphPressure = Calendar.getInstance();
    }
    public Calendar getCalendarGraphPressure(){
        return calendarGraphPressure;
    }

    public Calendar newCalendarGraphPulse(){
        return calendarGraphPulse = Calendar.getInstance();
    }
    public Calendar getCalendarGraphPulse(){
        return calendarGraphPulse;
    }

    public Calendar newCalendarGraphSpO2(){
        return calendarGraphSpO2 = Calendar.getInstance();
    }
    public Calendar getCalendarGraphSpO2(){
        return calendarGraphSpO2;
    }

    public Calendar newCalendarPrintReport(){
        return calendarPrintReport = Calendar.getInstance();
    }
    public Calendar getCalendarPrintReport(){
        return calendarPrintReport;
    }

    //ビュー
    public View getGraphView() {
        return graphView;
    }
    public void setGraphView(View view) {
        graphView = view;
    }
    public View getGraphTemperatureView() {
        return graphTemperatureView;
    }
    public void setGraphTemperatureView(View view) {
        graphTemperatureView = view;
    }
    public View getGraphPressureView() {
        return graphPressureView;
    }
    public void setGraphPressureView(View view) {
        graphPressureView = view;
    }
    public View getGraphPulseView() {
        return graphPulseView;
    }
    public void setGraphPulseView(View view) {
        graphPulseView = view;
    }
    public View getGraphSpO2View() {
        return graphSpO2View;
    }
    public void setGraphSpO2View(View view) {
        graphSpO2View = view;
    }
    public View getGraphTrainingView() {
        return graphTrainingView;
    }
    public void setGraphTrainingView(View view) {
        graphTrainingView = view;
    }
    public View getDataMainView() {
        return dataMainView;
    }
    public void setDataMainView(View view) {
        dataMainView = view;
    }
    public View getExportView() {
        return exportView;
    }
    public void setExportView(View view) {
        exportView = view;
    }
    public View getImportView() {
        return importView;
    }
    public void setImportView(View view) {
        importView = view;
    }
    public View getListView() {
        return listView;
    }
    public void setListView(View view) {
        listView = view;
    }
    public View getStatisticsView() {
        return statisticsView;
    }
    public void setStatisticsView(View view) {
        statisticsView = view;
    }
    public View getSettingView() {
        return settingView;
    }
    public void setSettingView(View view) {
        settingView = view;
    }

    //コンテキスト
    public Context getDataMainContext() {
        // Contexts are kept statically like the views, so a stored context stays referenced until
        // it is overwritten.
        return DataMainContext;
    }
    public void setDataMainContext(Context context) {
        DataMainContext = context;
    }
    public Context getExportContext() {
        return ExportContext;
    }
    public void setExportContext(Context context) {
        ExportContext = context;
    }
    public Context getImportContext() {
        return ImportContext;
    }
    public void setImportContext(Context context) {
        ImportContext = context;
    }

    //Uri
    public Uri getImportUri() {
        // Null until setImportUri is called, so the import path must store the chosen Uri before
        // it reads it back.
        return ImportUri;
    }
    public void setImportUri(Uri uri) {
        ImportUri = uri;
    }

    //背景色
    public int getBackGroundColor() {
        // Reads 0 until setBackGroundColor is called; the value is whatever int the caller stored,
        // with no check against the BG constants.
        return backGroundColor;
    }
    public void setBackGroundColor(int BackgroundColor) {
        backGroundColor = BackgroundColor;
    }

    //アクティビティの表示サイズを取得する
    public static Point getDisplaySize(Activity activity){
        // Display.getSize fills the Point with the display width and height as reported for the
        // app, in pixels.
        Display dis = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        dis.getSize(point);
        return point;
    }
    public static Point getDisplaySizeInR(Activity activity){
        Point point = new Point();
        // getCurrentWindowMetrics needs API level 30 or higher. Its bounds cover the whole window
        // including system bar areas, so the result can be larger than getDisplaySize on the same
        // screen.
        WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
        point.set(metrics.getBounds().width(),metrics.getBounds().height());
        return point;
    }

    //ユーザズ・セッティング・フラグメントにて選択されたスピナーのポジション
    private static int currentPosition_UsersSetting;
    public int getCurrentPosition_UsersSetting(){return currentPosition_UsersSetting;}
    /**
     * The spinner position is shared statically, so it survives the settings screen being
     * recreated as long as the process lives.
     */
    public void setCurrentPosition_UsersSetting(int position){currentPosition_UsersSetting = position;}

    //現在使用中のユーザーを取得
    public static String getCurrentUserInString(Context context){
        // Stays empty when no matching user row is found, so callers get "" rather than null.
        String result = "";

        // テーブルからデータを読み込む
        DatabaseManager manager = new DatabaseManager(context);
        // Defaults to 0 when the current-user table has no row, and the second query then looks up
        // id 0.
        long currentUser = 0;
        Cursor cur;
        // The lock is held only while the query runs; reading the cursor afterward happens outside
        // it.
        synchronized( DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()) {
            cur = manager.queryDatabase_CurrentUserDatabase();
        }
        // The while with an immediate break acts as an if, so only the first row is read and any
        // later rows are ignored.
        while (cur.moveToFirst()) {
            currentUser = cur.getLong(cur.getColumnIndexOrThrow("user"));
            break;
        }
        cur.close();

        synchronized( DatabaseManager.getSQLiteDatabase_UsersDatabase()) {
            // Uses the id found above to fetch that user's row from the users table.
            cur = manager.queryDatabase_UsersDatabase(currentUser);
        }
        while( cur.moveToFirst()) {
            // The same column name "user" is read here as a string, the display name, whereas
            // above it was read as a long id.
            result = cur.getString(cur.getColumnIndexOrThrow("user"));
            break;
        }
        cur.close();

        return result;
    }
}
