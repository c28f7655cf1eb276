/*
 * Collects the stored daily health records for the days of a report period into a list of
 * PrintReportData, one element per database row. getPrintReportData turns the period's end, a
 * Calendar field and a length into a start day and a stop day, then walks forward one day at a
 * time. For each day it looks up the current user and queries that user's rows for the date text,
 * copying every column into a new PrintReportData. The list keeps day order and, within a day, the
 * cursor's order. ReportData's CSV export is the caller shown here.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.content.Context
import android.database.Cursor
import java.util.Calendar

/**
 * Holds only the Context that each call hands to a new DatabaseManager; no other state is kept
 * between calls.
 */
class GetPrintReportData(val context: Context){
    /**
     * unit is a Calendar field constant and period a count of that field. The days covered end on
     * calEnd and start one day after calEnd minus period units. Days with no rows add nothing, so
     * the list can be empty.
     */
    fun getPrintReportData(calEnd: Calendar, unit: Int, period: Int): ArrayList<PrintReportData>{
        //日付処理はAuxiliaryTools.ktを作成して移動させるべき
        //ただし、casting（上る）カレンダークラスはクローンをまず作ること
        val calEndTemp = calEnd.clone() as Calendar
        // Working on clones leaves the caller's Calendar untouched. endDate is the day after
        // calEnd, so calEnd itself is still read before the loop stops.
        calEndTemp.add(Calendar.DAY_OF_MONTH, 1) //ループ抜け処理用の日
        var endDate = calEndTemp.clone() as Calendar
        val calStartTemp = calEnd.clone() as Calendar
        // Worked example: calEnd on the 10th, unit DAY_OF_MONTH and period 7 give the 3rd here and
        // the 4th after the next line, so the loop reads the 4th through the 10th, seven days.
        // Unit MONTH with period 1 reads from the 11th of the previous month.
        calStartTemp.add(unit, -period)
        calStartTemp.add(Calendar.DAY_OF_MONTH, 1)
        var startDate = calStartTemp.clone() as Calendar
        var date: String
        val printText = ArrayList<PrintReportData>()
        val manager = DatabaseManager(context)
        var cursor: Cursor
        var cursor2: Cursor
        var printReportData: PrintReportData
        //モーニングナイト区分はこの処理では無視してデータベース読み込みも行うが、
        //読み込んだ結果の明細を処理する時に再確認すること。

        while(startDate != endDate){
            // The date key is year/month/day with the 0-based Calendar month raised by one and no
            // zero padding, so month index 2 and day 4 give Y/3/4. queryDatabase receives exactly
            // this text.
            date = "" + startDate.get(Calendar.YEAR) + "/" + (startDate.get(Calendar.MONTH) + 1) + "/" + startDate.get(Calendar.DAY_OF_MONTH)
            var user = 0L
            // The current user is read again for every day, inside a lock on the current-user
            // database object; if that object is null, !! throws before anything is read.
            synchronized(DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()!!) {
                cursor = manager.queryDatabase_CurrentUserDatabase()
            }
            // With several rows the loop leaves user at the last row's value; with no rows user
            // stays 0.
            if(cursor.moveToFirst()){
                do{
                    user = cursor.getLong(cursor.getColumnIndexOrThrow("user")) // ユーザ情報取得
                }while(cursor.moveToNext())
            }
            cursor.close()
            // Rows for this user and date only; the morning and the night values come from the
            // same row.
            cursor2 = manager.queryDatabase(user, date)
            if(cursor2.moveToFirst()){  // カーソルに行が無ければ飛ばされる
                do{
                    // A new object per row, because the list keeps a reference to each one.
                    printReportData = PrintReportData()
                    // Every column named below must be in the result; getColumnIndexOrThrow throws
                    // IllegalArgumentException for a missing name, which ends the whole call.
                    printReportData.date = cursor2.getString(cursor2.getColumnIndexOrThrow("date"))
                    printReportData.morning_flag = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("morning_flag")))
                    printReportData.actual_weight = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_weight"))
                    printReportData.actual_bodyFatPercentage = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_body_fat_percentage"))
                    printReportData.actual_BMI = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_BMI"))
                    printReportData.actual_muscle_mass = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_muscle_mass"))
                    printReportData.actual_body_temp = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_body_temp"))
                    printReportData.actual_pressure_high = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pressure_high"))
                    printReportData.actual_pressure_low = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pressure_low"))
                    printReportData.actual_pulse = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pulse"))
                    printReportData.actual_spo2 = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_spo2"))
                    printReportData.actual_training = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_training"))
                    printReportData.actual_calories = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_calories"))
                    printReportData.night_flag = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("night_flag")))
                    printReportData.actual_weight_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_weight_night"))
                    printReportData.actual_bodyFatPercentage_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_body_fat_percentage_night"))
                    printReportData.actual_BMI_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_BMI_night"))
                    printReportData.actual_muscle_mass_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_muscle_mass_night"))
                    printReportData.actual_body_temp_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_body_temp_night"))
                    printReportData.actual_pressure_high_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pressure_high_night"))
                    printReportData.actual_pressure_low_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pressure_low_night"))
                    printReportData.actual_pulse_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_pulse_night"))
                    printReportData.actual_spo2_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_spo2_night"))
                    printReportData.actual_training_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_training_night"))
                    printReportData.actual_calories_night = cursor2.getDouble(cursor2.getColumnIndexOrThrow("actual_calories_night"))
                    // Target values are copied as well, though the CSV writer in ReportData writes
                    // none of them.
                    printReportData.target_weight = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_weight"))
                    printReportData.target_bodyFatPercentage = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_body_fat_percentage"))
                    printReportData.target_BMI = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_BMI"))
                    printReportData.target_muscle_mass = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_muscle_mass"))
                    printReportData.target_pressure_high = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_pressure_high"))
                    printReportData.target_pressure_low = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_pressure_low"))
                    printReportData.target_training = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_training"))
                    printReportData.target_calories = cursor2.getDouble(cursor2.getColumnIndexOrThrow("target_calories"))
                    printReportData.stamp_O = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("stamp_O")))
                    printReportData.stamp_X = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("stamp_X")))
                    printReportData.stamp_triangle = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("stamp_triangle")))
                    printReportData.stamp_star = manager.integerToBoolean(cursor2.getInt(cursor2.getColumnIndexOrThrow("stamp_star")))
                    printReportData.comment = cursor2.getString(cursor2.getColumnIndexOrThrow("comment"))
                    printText.add(printReportData)
                }while(cursor2.moveToNext())
            }
            cursor2.close()
            // Each day's cursor is closed before startDate moves on by one day.
            startDate.add(Calendar.DAY_OF_MONTH, 1)
        }
        return printText
    }

    /**
     * One record per database row, with 0.0, false and empty text for anything not set;
     * ReportData's export writes --- for any measurement that is exactly 0.0.
     */
    class PrintReportData{
        var date: String = ""
        var morning_flag = false
        var actual_weight = 0.0
        var actual_bodyFatPercentage = 0.0
        var actual_BMI = 0.0
        var actual_muscle_mass = 0.0
        var actual_body_temp = 0.0
        var actual_pressure_high = 0.0
        var actual_pressure_low = 0.0
        var actual_pulse = 0.0
        var actual_spo2 = 0.0
        var actual_training = 0.0
        var actual_calories = 0.0
        var night_flag = false
        var actual_weight_night = 0.0
        var actual_bodyFatPercentage_night = 0.0
        var actual_BMI_night = 0.0
        var actual_muscle_mass_night = 0.0
        var actual_body_temp_night = 0.0
        var actual_pressure_high_night = 0.0
        var actual_pressure_low_night = 0.0
        var actual_pulse_night = 0.0
        var actual_spo2_night = 0.0
        var actual_training_night = 0.0
        var actual_calories_night = 0.0
        var target_weight = 0.0
        var target_bodyFatPercentage = 0.0
        var target_BMI = 0.0
        var target_muscle_mass = 0.0
        var target_pressure_high = 0.0
        var target_pressure_low = 0.0
        var target_training = 0.0
        var target_calories = 0.0
        var stamp_O = false
        var stamp_X = false
        var stamp_triangle = false
        var stamp_star = false
        var comment: String = ""
    }
}
