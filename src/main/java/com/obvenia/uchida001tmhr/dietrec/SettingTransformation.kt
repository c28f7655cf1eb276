/*
 * Copies the settings once from the "setting" SharedPreferences into the current user's row of the
 * settings database. transformSetting does nothing when the Transformed flag is already true.
 * Otherwise it reads each preference with a default, replaces the user's row if one exists or
 * inserts a new one, and only then sets the flag. Values the preferences do not hold are written
 * as 0.0F or empty text, and the display mask takes SettingFragment.DISPLAY_MASK_DEFAULT.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds no state; each call reads and writes only the preferences and the database.
 */
class SettingTransformation {

    // 設定項目を、共用データベース領域から専用データベース領域に移す
    fun transformSetting(context: Context) {
        // 共用データベース領域宣言
        val sharedPref = context.getSharedPreferences("setting", Context.MODE_PRIVATE)

        // 設定移行済みか判定
        if(!sharedPref.getBoolean("Transformed", false)){
            // 共用データベース領域からデータ取得
            val tall = sharedPref.getFloat("TargetTall", 0F)
            val targetWeight = sharedPref.getFloat("TargetWeight", 0F)
            val targetBodyFatPercentage = sharedPref.getFloat("TargetBodyFatPercentage", 0F)
            val targetBMI = sharedPref.getFloat("TargetBMI", 0F)
            // Pressure targets missing from the preferences default to DataCenter's standard
            // values rather than 0.
            val targetPressureHigh = sharedPref.getFloat("TargetPressureHigh", DataCenter.STANDARD_PRESSURE_HIGH)
            val targetPressureLow = sharedPref.getFloat("TargetPressureLow", DataCenter.STANDARD_PRESSURE_LOW)
            // モーニングナイトの設定は、３を初期値とする。
            val morningNight = sharedPref.getInt("MorningNight", SettingFragment.MEASURE_BOTH)
            val temperatureUnit = sharedPref.getInt("TemperatureUnit", SettingFragment.TEMPERATURE_UNIT_C)
            val backgroundColor = sharedPref.getInt("BackgroundColor", SettingFragment.COLOR_WHITE)
            val registerButtonInActionBar = sharedPref.getBoolean("RegisterButtonInActionBar", false)

            // 専用データベース領域にデータを書き込み
            val databaseDataManager = DatabaseManager(context)

            // The first current-user row supplies the id; with no row userId stays 0 and the
            // settings are written for user 0.
            var userId = 0L // ユーザIDの取得
            val cursorCurrentUser = databaseDataManager.queryDatabase_CurrentUserDatabase()
            if (cursorCurrentUser.moveToFirst()) {
                userId = cursorCurrentUser.getLong(cursorCurrentUser.getColumnIndexOrThrow("user"))
            }
            cursorCurrentUser.close()

            // 指定したユーザIDにすでにデータが存在するか確認する
            val cursorSetting = databaseDataManager.queryDatabase_SettingDatabase(userId)
            // Whether a settings row exists for this user decides between replace and insert; both
            // calls get the same values.
            if (cursorSetting.moveToFirst()) {
                // データが存在した場合、更新を行う
                databaseDataManager.replaceDatabase_SettingDatabase(
                    userId,
                    tall,
                    targetWeight,
                    targetBodyFatPercentage,
                    targetBMI,
                    0.0F,
                    "",
                    "",
                    targetPressureHigh,
                    targetPressureLow,
                    0.0F,
                    0.0F,
                    morningNight,
                    temperatureUnit,                    //temperatureUnit
                    backgroundColor,                    //背景色
                    registerButtonInActionBar,           //登録ボタンをアクションバーに付加するか
                    SettingFragment.DISPLAY_MASK_DEFAULT
                )
            } else {
                // データが存在しない場合、新しく追加する
                databaseDataManager.insertDatabase_SettingDatabase(
                    userId,
                    tall,
                    targetWeight,
                    targetBodyFatPercentage,
                    targetBMI,
                    0.0F,
                    "",
                    "",
                    targetPressureHigh,
                    targetPressureLow,
                    0.0F,
                    0.0F,
                    morningNight,
                    temperatureUnit,
                    backgroundColor,                    //背景色
                    registerButtonInActionBar,
                    SettingFragment.DISPLAY_MASK_DEFAULT
                )
            }
            cursorSetting.close()

            //最後まで行ったら、この変換処理を終了
            val editor: SharedPreferences.Editor = sharedPref.edit()
            // The flag is written only after the database call returns, so if that call throws,
            // the copy is tried again on the next call. apply saves the preferences
            // asynchronously.
            editor.putBoolean("Transformed", true)
            editor.apply()
        }
        else{
            // すでに設定移行済みの場合なにもしない
            return
        }

    }

}
