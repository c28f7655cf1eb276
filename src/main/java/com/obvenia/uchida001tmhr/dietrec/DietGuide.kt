/*
 * Builds a straight-line target trend for weight, body fat percentage, BMI and muscle mass, from a
 * measured start value to the goal value set for the diet. Each public method first reads the
 * current user from DatabaseManager, then that user's settings row, then per-day records for given
 * dates. adjustStartDate starts every item at the diet start date and moves it forward day by day
 * until that item has a non-zero morning or night reading, or reaches the goal date. getDietGuide
 * takes a StartDate such as that one, averages the readings on each start day, and interpolates
 * each item at the requested date into a DietGuideValue, where 0 means no value.
 */
package com.obvenia.uchida001tmhr.dietrec

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DietGuide {
    /**
     * 目標ダイエット進捗推移グラフの直線上で、該当日付における各計測項目の目標値を算出して返す。
     *
     * @param argDate String 該当日付
     * @param startDate StartDate 各計測項目について、グラフの開始点とする日付
     * @return DietGuideValue
     */
    fun getDietGuide(argDate: String, startDate: StartDate): DietGuideValue {
        // Every field starts at 0, so any item whose value is never computed is returned as 0, the
        // same value calcInterpolation gives for out-of-range dates.
        var dietGuide = DietGuideValue()
        val dbManager = DatabaseManager()

        // Stays 0 when the current-user cursor has no row, and that 0 is then used as the user key
        // for every later query.
        var current_user = 0.toLong()//現在選択されたユーザー
        val cursor_current_user = dbManager.queryDatabase_CurrentUserDatabase()
        if (cursor_current_user.moveToFirst()) {
            val id_current_user =
                cursor_current_user.getColumnIndexOrThrow("user")
            current_user = cursor_current_user.getLong(id_current_user)
        }
        cursor_current_user.close()

        //ユーザー情報が取得出来れば、設定情報から目標ダイエット期間、目標体重等を取得する
        var target_diet_goal = ""
        // These stay 0 when the user has no settings row, and a 0 target makes calcInterpolation
        // return 0 for that item.
        var target_weight = 0.toFloat()
        var target_body_fat = 0.toFloat()
        var target_BMI = 0.toFloat()
        var target_muscle_mass = 0.toFloat()
        val cursorSetting = dbManager.queryDatabase_SettingDatabase(current_user)
        if (cursorSetting.moveToFirst()) {
            target_diet_goal =
                cursorSetting.getString(cursorSetting.getColumnIndexOrThrow("target_diet_goal"))
            target_weight =
                cursorSetting.getFloat(cursorSetting.getColumnIndexOrThrow("target_weight"))
            //体脂肪率、BMI、筋肉量の目標値も取得する
            target_body_fat =
                cursorSetting.getFloat(cursorSetting.getColumnIndexOrThrow("target_body_fat_percentage"))
            target_BMI =
                cursorSetting.getFloat(cursorSetting.getColumnIndexOrThrow("target_BMI"))
            target_muscle_mass =
                cursorSetting.getFloat(cursorSetting.getColumnIndexOrThrow("target_muscle_mass"))
        }
        cursorSetting.close()

        //startDateに設定された各測定項目の日付を参考に、目標値推移計算に必要となる測定値を取得する。
        var weight_avg=0.toFloat()
        // Each item is read from the record of its own start date, so the four items can begin
        // their lines on different days.
        val cursor_day = dbManager.queryDatabase(
            current_user,
            startDate!!.weight
        )
        // With no record for that date the average stays 0, and that 0 becomes y1, the start
        // height of the line.
        if (cursor_day!!.moveToFirst()) {
            val id_actual_weight =
                cursor_day!!.getColumnIndexOrThrow("actual_weight")
            val id_actual_weight_night =
                cursor_day!!.getColumnIndexOrThrow("actual_weight_night")
            // Morning and night are merged by getMorningNightAverage, so a day with only one
            // reading still gives a start value.
            weight_avg= getMorningNightAverage(
                cursor_day!!.getFloat(id_actual_weight),
                cursor_day!!.getFloat(id_actual_weight_night))
        }
        // Closed right after its one read; the next three blocks repeat the same pattern with
        // their own cursor and column names.
        cursor_day!!.close()

        //同様にして、body_fat、BMI、muscle_massも取得する
        var body_fat_avg=0.toFloat()
        val cursor_day2 = dbManager.queryDatabase(
            current_user,
            startDate!!.bodyFat
        )
        if (cursor_day2!!.moveToFirst()) {
            val id_actual_body_fat_percentage =
                cursor_day2!!.getColumnIndexOrThrow("actual_body_fat_percentage")
            val id_actual_body_fat_percentage_night =
                cursor_day2!!.getColumnIndexOrThrow("actual_body_fat_percentage_night")
            body_fat_avg= getMorningNightAverage(
                cursor_day2!!.getFloat(id_actual_body_fat_percentage),
                cursor_day2!!.getFloat(id_actual_body_fat_percentage_night))
        }
        cursor_day2!!.close()

        var BMI_avg = 0.toFloat()
        val cursor_day3 = dbManager.queryDatabase(
            current_user,
            startDate!!.BMI
        )
        if (cursor_day3!!.moveToFirst()) {
            val id_actual_BMI =
                cursor_day3!!.getColumnIndexOrThrow("actual_BMI")
            val id_actual_BMI_night =
                cursor_day3!!.getColumnIndexOrThrow("actual_BMI_night")
            BMI_avg=getMorningNightAverage(
                cursor_day3!!.getFloat(id_actual_BMI),
                cursor_day3!!.getFloat(id_actual_BMI_night))
        }
        cursor_day3!!.close()

        var muscle_mass_avg = 0.toFloat()
        val cursor_day4 = dbManager.queryDatabase(
            current_user,
            startDate!!.muscleMass
        )
        if (cursor_day4!!.moveToFirst()) {
            val id_actual_muscle_mass =
                cursor_day4!!.getColumnIndexOrThrow("actual_muscle_mass")
            val id_actual_muscle_mass_night =
                cursor_day4!!.getColumnIndexOrThrow("actual_muscle_mass_night")
            muscle_mass_avg=getMorningNightAverage(
                cursor_day4!!.getFloat(id_actual_muscle_mass),
                cursor_day4!!.getFloat(id_actual_muscle_mass_night))
        }
        cursor_day4!!.close()

        /*
         * 乱暴にも直線を仮定して目標値の推移を計算する
         */
        val guideCalcDate = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(argDate)//目標値を算出する日付
        //日付を解析出来なかった場合は、それまでに算出した値のまま返す
        try {
            // The goal date and all start dates use the same "yyyy/M/d" pattern that nextDate
            // writes, so their times are comparable as epoch milliseconds.
            val month_format_day = "yyyy/M/d"
            val sdf_day = SimpleDateFormat(month_format_day, Locale.getDefault())
            // If this or any later parse throws, the catch below ends the block, and every item
            // not yet assigned keeps 0.
            val targetDietGoalDate = sdf_day.parse(target_diet_goal)

            val startDateDb = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(startDate!!.weight)//測定開始日
            // The end point of the line is (goal date, target_weight), and the same target is
            // passed again as the flag that marks an unset goal.
            dietGuide.weight = calcInterpolation(
                guideCalcDate.getTime()
                , startDateDb.getTime()
                , weight_avg
                , targetDietGoalDate.getTime()
                , target_weight
                , target_weight)

            val startDateDbBodyFat = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(startDate!!.bodyFat)//測定開始日
            dietGuide.bodyFat = calcInterpolation(
                guideCalcDate.getTime()
                , startDateDbBodyFat.getTime()
                , body_fat_avg
                , targetDietGoalDate.getTime()
                , target_body_fat
                , target_body_fat)

            val startDateDbBMI = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(startDate!!.BMI)//測定開始日
            dietGuide.BMI = calcInterpolation(
                guideCalcDate.getTime()
                , startDateDbBMI.getTime()
                , BMI_avg
                , targetDietGoalDate.getTime()
                , target_BMI
                , target_BMI)

            val startDateDbMuscleMass = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(startDate!!.muscleMass)//測定開始日
            dietGuide.muscleMass = calcInterpolation(
                guideCalcDate.getTime()
                , startDateDbMuscleMass.getTime()
                , muscle_mass_avg
                , targetDietGoalDate.getTime()
                , target_muscle_mass
                , target_muscle_mass)
        } catch (e: ParseException) {
        }

        // Items are set independently, so a caller can get a real weight guide next to a 0 for an
        // unset body fat target.
        return dietGuide
    }

    /**
     * 目標ダイエット進捗推移グラフの曲線の中で、計算対象として見出す基準日時をそれぞれ自動で計算するメソッド。
     * 各計測項目について、有効な計測記録が存在しない場合は、有効に値が存在する最短の日付が取得出来るようにする。
     * @return StartDate
     */
    fun adjustStartDate(): StartDate {
        // Reads the current user the same way getDietGuide does; both methods must see the same
        // user for the start dates to match the targets.
        val dbManager = DatabaseManager()
        var current_user = 0.toLong()//現在選択されたユーザー
        val cursor_current_user = dbManager.queryDatabase_CurrentUserDatabase()
        if (cursor_current_user.moveToFirst()) {
            val id_current_user =
                cursor_current_user.getColumnIndexOrThrow("user")
            current_user = cursor_current_user.getLong(id_current_user)
        }
        cursor_current_user.close()

        //ユーザー情報が取得出来れば、設定情報から目標ダイエット開始日と終了日を取得する
        lateinit var target_diet_start: String
        var target_diet_goal = ""
        // Fields start as empty strings, so with no settings row every start date stays "" and the
        // goal stays "", the while conditions are false at once, and "" is returned for all four
        // items.
        val startDates = StartDate()
        val cursorSetting = dbManager.queryDatabase_SettingDatabase(current_user)
        // All four items begin at the diet start date; each loop below only ever moves its item
        // forward.
        if (cursorSetting.moveToFirst()) {
            target_diet_start =
                cursorSetting.getString(cursorSetting.getColumnIndexOrThrow("target_diet_start"))
            startDates.weight = target_diet_start
            startDates.bodyFat = target_diet_start
            startDates.BMI = target_diet_start
            startDates.muscleMass = target_diet_start
            target_diet_goal =
                cursorSetting.getString(cursorSetting.getColumnIndexOrThrow("target_diet_goal"))
        }
        cursorSetting.close()

        //体重部分をイタレートして、有効な記録が存在するところまで進める
        while (startDates.weight != target_diet_goal) {
            //計測項目の実体値部分をチェックする（朝夜どちらかでも記録されていれば有効データとみなす）
            //各項目は順番に最も早い日付からイタレートする
            var weight_current = 0.toFloat()
            // Locals are reset every pass, so a value from an earlier day cannot carry over to a
            // day with no record.
            var actual_weight = 0.toFloat()
            var actual_weight_night = 0.toFloat()
            // One query per day until data is found: a start date thirty days before the first
            // reading costs thirty queries for this item.
            val cursor_day = dbManager.queryDatabase(
                current_user,
                startDates.weight
            )
            if (cursor_day!!.moveToFirst()) {
                val id_actual_weight =
                    cursor_day!!.getColumnIndexOrThrow("actual_weight")
                val id_actual_weight_night =
                    cursor_day!!.getColumnIndexOrThrow("actual_weight_night")
                actual_weight = cursor_day!!.getFloat(id_actual_weight)
                actual_weight_night = cursor_day!!.getFloat(id_actual_weight_night)
                // A day counts as valid when either reading is non-zero, because the average is 0
                // only when both are 0.
                weight_current = getMorningNightAverage(actual_weight, actual_weight_night)
            }
            cursor_day!!.close()

            //レコードが存在しない、もしくはレコードが存在してもデータがない場合は0.0のままとなる
            if (weight_current != 0.toFloat()) {
                // The date is left on the first day with data, which is the day getDietGuide later
                // reads as the start value.
                break
            }
            //まだデータが無いときは次の日に進める
            startDates.weight = nextDate(startDates.weight)
        }

        //同様に体脂肪率部分をイタレートして、有効な記録が存在するところまで進める
        while (startDates.bodyFat != target_diet_goal) {
            var body_fat_current = 0.toFloat()
            var actual_body_fat_percentage = 0.toFloat()
            var actual_body_fat_percentage_night = 0.toFloat()
            val cursor_day2 = dbManager.queryDatabase(
                current_user,
                startDates.bodyFat
            )
            if (cursor_day2!!.moveToFirst()) {
                val id_actual_body_fat_percentage =
                    cursor_day2!!.getColumnIndexOrThrow("actual_body_fat_percentage")
                val id_actual_body_fat_percentage_night =
                    cursor_day2!!.getColumnIndexOrThrow("actual_body_fat_percentage_night")
                actual_body_fat_percentage = cursor_day2!!.getFloat(id_actual_body_fat_percentage)
                actual_body_fat_percentage_night = cursor_day2!!.getFloat(id_actual_body_fat_percentage_night)
                body_fat_current = getMorningNightAverage(actual_body_fat_percentage, actual_body_fat_percentage_night)
            }
            cursor_day2!!.close()
            // Same check as for weight: with body fat 0 morning and night, the day is skipped even
            // if weight was recorded that day.
            if (body_fat_current != 0.toFloat()) {
                break
            }
            //まだデータが無いときは次の日に進める
            startDates.bodyFat = nextDate(startDates.bodyFat)
        }

        // Ends either on the first day with a BMI reading or when the string from nextDate equals
        // target_diet_goal exactly.
        while (startDates.BMI != target_diet_goal) {
            var BMI_current = 0.toFloat()
            var actual_BMI = 0.toFloat()
            var actual_BMI_night = 0.toFloat()
            val cursor_day3 = dbManager.queryDatabase(
                current_user,
                startDates.BMI
            )
            if (cursor_day3!!.moveToFirst()) {
                val id_actual_BMI =
                    cursor_day3!!.getColumnIndexOrThrow("actual_BMI")
                val id_actual_BMI_night =
                    cursor_day3!!.getColumnIndexOrThrow("actual_BMI_night")
                actual_BMI = cursor_day3!!.getFloat(id_actual_BMI)
                actual_BMI_night = cursor_day3!!.getFloat(id_actual_BMI_night)
                BMI_current = getMorningNightAverage(actual_BMI, actual_BMI_night)
            }
            cursor_day3!!.close()
            if (BMI_current != 0.toFloat()) {
                break
            }
            //まだデータが無いときは次の日に進める
            startDates.BMI = nextDate(startDates.BMI)
        }

        // When no muscle mass reading is found before the goal, the start date ends equal to the
        // goal date, and calcInterpolation then returns 0 because x1 equals x2.
        while (startDates.muscleMass != target_diet_goal) {
            var muscle_mass_current = 0.toFloat()
            var actual_muscle_mass = 0.toFloat()
            var actual_muscle_mass_night = 0.toFloat()
            val cursor_day4 = dbManager.queryDatabase(
                current_user,
                startDates.muscleMass
            )
            if (cursor_day4!!.moveToFirst()) {
                val id_actual_muscle_mass =
                    cursor_day4!!.getColumnIndexOrThrow("actual_muscle_mass")
                val id_actual_muscle_mass_night =
                    cursor_day4!!.getColumnIndexOrThrow("actual_muscle_mass_night")
                actual_muscle_mass = cursor_day4!!.getFloat(id_actual_muscle_mass)
                actual_muscle_mass_night = cursor_day4!!.getFloat(id_actual_muscle_mass_night)
                muscle_mass_current = getMorningNightAverage(actual_muscle_mass, actual_muscle_mass_night)
            }
            cursor_day4!!.close()
            if (muscle_mass_current != 0.toFloat()) {
                break
            }
            //まだデータが無いときは次の日に進める
            startDates.muscleMass = nextDate(startDates.muscleMass)
        }

        // Each field is either the first date with data for that item or the goal date, unless the
        // settings row was missing.
        return startDates
    }

    /**
     * 日付を次の日に進める。
     * @param argDate String 該当日付
     * @return String 次日の日付
     */
    private fun nextDate(argDate: String): String {
        // Returned unchanged if the parse gives no date.
        var outputDate = argDate
        val dateFormatIterator =
            SimpleDateFormat("yyyy/M/d", Locale.getDefault())
        // The same pattern is used to parse and to format, so the result can be passed straight
        // back into nextDate or compared with settings dates.
        val parsedDate = dateFormatIterator.parse(argDate)
        if (parsedDate != null) {
            // Adds one calendar day. Formatting back with "yyyy/M/d" carries over
            // month and year ends and keeps the unpadded form.
            val calendar = Calendar.getInstance()
            calendar.setTime(parsedDate)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            outputDate = dateFormatIterator.format(calendar.getTime())
        }

        // For example "2024/1/31" becomes "2024/2/1".
        return outputDate
    }

    /**
     * 開始点(x1, y1)と目標点(x2, y2)を結ぶ直線上で、xにおける値を計算する。
     * 目標値が0の場合は0を返す。
     * また、xが開始点から目標点までの範囲外の場合や、開始点と目標点が同じ日付の場合は0を返す。
     * @param x Long 元値となる日にち
     * @param x1 Long グラフの開始点のX座標(日にち)
     * @param y1 Float グラフの開始点のY座標(パーセンテージ等)
     * @param x2 Long 目標設定値のダイエット終了年月日
     * @param y2 Float 目標設定値
     * @param target Float 目標設定値。0の場合は未設定とみなす
     * @return Float xにおける目標推移の値
     */
    private fun calcInterpolation(x: Long,/* 直線をグラフ化したときのX座標 */
                          x1: Long,/* グラフが成す直線の開始点となるX座標 */
                          y1: Float,/* グラフが成す直線の開始点となるY座標(基本的には実測値) */
                          x2: Long,/* グラフが成す直線の終了点となるX座標 */
                          y2: Float,/* グラフが成す直線の終了点となるY座標 */
                          target: Float/* 目標設定値。0の場合は未設定とみなす */): Float {
        //目標値が未設定の場合は計算しない
        if (target == 0.toFloat()) {
            // A target of 0 is read as unset, so no guide is drawn for that item.
            return 0f
        }

        //座標計算の便宜上、x1、x2は日付を基準にすること
        //グラフの開始点より前の日付を調べようとした時、即アウト
        if (x < x1) {
            // Dates before the start point are not extrapolated backward; 0 marks them as outside
            // the line.
            return 0f
        }

        //目標日より後の日付なので、目標値を算出しない
        if (x2 < x) {
            return 0f
        }

        //開始点と目標点が同じ日付の場合は直線が定まらない
        if (x1 == x2) {
            // Also guards the division below, since x2 - x1 would be zero.
            return 0f
        }

        // Slope (y2 - y1) / (x2 - x1) times x, plus the intercept y2 - slope * x2; with x1=0,
        // y1=70, x2=10, y2=60 and x=4, the slope is -1, the intercept is 70, and the result is 66.
        // At x=x1 the result is y1 and at x=x2 it is y2.
        return (x * ((y2 - y1) / (x2 - x1))) + (y2 - ((y2 - y1) / (x2 - x1)) * x2)
    }

    /**
     * 朝と夜の計測値の平均値を当日の値として返すメソッド。
     * 引数のどちらかが0だった場合は、有効な方を返し、二つとも0が渡された場合は0を返すようにする。
     * @param morning 朝の計測値
     * @param night 夜の計測値
     * @return 当日の値
     */
    private fun getMorningNightAverage(morning:Float,night:Float):Float{
        // Both readings present gives the mean: 70 and 72 give 71.
        return if(morning != 0.toFloat()&&night != 0.toFloat()){
            (morning+night)/2
        }else if(morning != 0.toFloat()||night != 0.toFloat()){
            // Only one reading present gives that reading unchanged: 70 and 0 give 70, 0 and 72
            // give 72.
            if(morning != 0.toFloat()){
                morning
            }else{
                night
            }
        }else{
            // Both readings 0 gives 0, which adjustStartDate reads as a day with no data.
            0.toFloat()
        }
    }


    /**
     * 各測定項目について、目標推移を計算するにあたって基準となる日付を保存する。
     * 各計測項目が同じ日付になっている可能性がある
     */
    class StartDate {
        /**
         * Each date is a "yyyy/M/d" string, or "" until set.
         */
        lateinit var weight: String
        lateinit var bodyFat: String
        lateinit var BMI: String
        lateinit var muscleMass: String

        /**
         * Assigning "" here means reading a field never throws for an uninitialized lateinit, even
         * when no settings row exists.
         */
        init {
            this.weight = ""
            this.bodyFat = ""
            this.BMI = ""
            this.muscleMass = ""
        }
    }

    /**
     * Carries the four interpolated targets for one date from getDietGuide.
     */
    class DietGuideValue {
        /**
         * 0 means no value: the target is unset, the date is outside the start-to-goal range, or a
         * date failed to parse.
         */
        var weight = 0.toFloat()
        var bodyFat = 0.toFloat()
        var BMI = 0.toFloat()
        var muscleMass = 0.toFloat()
    }
}
