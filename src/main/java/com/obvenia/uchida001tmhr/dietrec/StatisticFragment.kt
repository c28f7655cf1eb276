/*
 * Loads up to a year of one user's daily morning and night readings from the database, sorts them
 * newest first, and turns them into averages over windows of 7, 14, 30, 60, 90 and 180 days, plus
 * ideal-weight and target-weight figures for the statistics screen. onResume reads the current
 * user and the temperature heading on the main thread. It then starts a coroutine on the IO
 * dispatcher that waits for the previous load, refills dataAllDays through getAllData, and
 * switches to the main thread to call showStatistics. The Average inner class has one getter per
 * measure, and each getter walks dataAllDays from the front until an entry falls on or before its
 * cutoff; the AverageNdays subclasses only set the window length. The displayNdaysData methods
 * each build one such subclass, read every getter and write the formatted results into TextViews
 * of the view passed in. dataAllDays is the state all of these share, so it must be filled and
 * sorted before any getter is read.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A simple [Fragment] subclass.
 * This fragment shows statistics. display7daysData fills the seven-day average rows of a view that
 * the caller passes in.
 * Shows averages over a 60-day span in the statistics view; the values come from Average60days and
 * are written into the view's TextViews.
 */
@Suppress("DEPRECATION")
class StatisticFragment : Fragment() {
    /**
     * Assigned in onCreateView and also handed to DataCenter there. Reading it before onCreateView
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    
    /**
     * The host activity has to implement this interface, because onAttach throws otherwise.
     * onButtonPressed forwards its Uri through it.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }
    /**
     * Id of the user whose rows getAllData loads. onResume sets it from the first current-user
     * row. When that query returns no row, it keeps its earlier value, which starts at 0.
     */
    private var currentUser = 0L
    /**
     * This text is shown as it is in the body temperature heading of the seven-day block. While it
     * stays empty, that heading is blank.
     * Copied into the label view as-is on each call to display60daysData; it stays empty until
     * something assigns it.
     * Copied as-is into the 180-day body temperature label. It must be assigned before
     * display180daysData runs, or the label keeps this initial value.
     */
    private var temperatureLabel = ""
    /**
     * These four values are written only by getAllData, on the IO dispatcher, and read only by
     * displayIdealAndTarget. Until the first load finishes they stay 0.0 and print as "0.00".
     */
    private var mIdealWeight = 0.0
    private var mToIdealWeight = 0.0
    private var mTargetWeight = 0.0
    private var mToTargetWeight = 0.0
    // データベースから読み出した生データをここに取り込む
    /**
     * Every getter scans this list from index 0 and stops at the first entry outside the window.
     * The list must therefore be ordered newest first for all of the averages.
     * The getters in Average scan this list from index 0 and stop at the first entry that is not
     * newer than the cutoff. The list must therefore be ordered newest first. An older entry
     * placed ahead of newer ones ends the scan early, and the newer entries after it are left out.
     */
    private val dataAllDays = mutableListOf<Data1day>()
    /**
     * Set in onAttach and cleared in onDetach, so onButtonPressed does nothing while the fragment
     * is detached.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Holds the most recent load coroutine so that the next onResume can join it before starting
     * its own. This keeps two loads from clearing and filling dataAllDays at the same time.
     */
    private var loadJob: Job? = null

    /**
     * Sets the activity title, inflates the statistics layout and returns it. The database load is
     * not started here; it starts in onResume, which the lifecycle runs after this method.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The title is the statistics string, a space and the current user string in angle
        // brackets. For example, "Statistics" and "2" give "Statistics <2>".
        val title = getString(R.string.navigation_string_statistics) + " <" + DataCenter.getCurrentUserInString(activity) + ">"
        requireActivity().title = title

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout parameters from the XML
        // apply.
        mView = inflater.inflate(R.layout.fragment_statistic, container, false)
        // The same inflated view is stored in statisticsView of a DataCenter instance before it is
        // returned as the fragment's view.
        DataCenter().statisticsView = mView
        return mView
    }

    /**
     * Each return to the screen reloads everything. The user id and the temperature heading are
     * read here on the main thread, and the row load, sort and weight lookups run afterwards in a
     * coroutine.
     */
    override fun onResume() {
        super.onResume()

        // Built with the activity and passed into the coroutine, where getAllData uses it for the
        // row query and for converting the stored flag integers.
        val mDatabaseManager = DatabaseManager(activity)
        val targetDb = DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()

        // The query runs while holding the monitor of the database object returned by
        // getSQLiteDatabase_CurrentUserDatabase. The block's value, the cursor, becomes the val.
        val cursor = synchronized(targetDb) {
            mDatabaseManager.queryDatabase_CurrentUserDatabase()
        }

        // moveToFirst returns false on an empty result. In that case the read is skipped and
        // currentUser keeps its previous value.
        if(cursor.moveToFirst()) {
            currentUser = cursor.getLong(cursor.getColumnIndexOrThrow("user"))
        }
        cursor.close()

        // Captured on the main thread and carried into the coroutine, so every number from this
        // load is formatted with the locale that was current when the screen resumed.
        val targetLocale = Locale.getDefault()
        // Assigned before the coroutine is launched. The label is therefore already in place when
        // showStatistics runs on the main thread after the load.
        temperatureLabel = getTempLabel()

        // Read before loadJob is replaced. The new coroutine joins this job first, so loads run
        // one after another, and each finishes its main-thread step before the next one clears
        // dataAllDays.
        val previousJob = loadJob
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            previousJob?.join()

            // Runs on the IO dispatcher, so the row query, the sort and the ideal and target
            // weight lookups all happen off the main thread.
            getAllData(mDatabaseManager, currentUser)

            // withContext suspends the IO coroutine until the main-thread block returns. The job
            // therefore counts as complete only after showStatistics has finished, and that is
            // what the next onResume waits for.
            withContext(Dispatchers.Main) {
                // UI更新
                showStatistics(targetLocale)
            }
        }
    }

    /**
     * Rebuilds dataAllDays from this user's rows that are at most 366 days old and sorts it newest
     * first. It then stores the ideal and target weight figures. It is called only from the
     * coroutine in onResume, on an IO thread.
     */
    private fun getAllData(mDatabaseManager: DatabaseManager, currentUser: Long) {

        // Emptied first, so resuming the screen again does not add the rows a second time.
        dataAllDays.clear()
        // queryDatabase_DateDesc takes the user id, so only this user's rows are read into the
        // list.
        val cursor = mDatabaseManager.queryDatabase_DateDesc(currentUser)
        if(cursor.moveToFirst()) {
            var i = 0
            // The do-while handles the row moveToFirst placed the cursor on, then advances with
            // moveToNext until it returns false after the last row.
            do {
                // Rows come in the text order of their date ("2026/9/1" before "2026/12/1"), not
                // newest first, so each row older than 366 days is skipped rather than ending the read.
                if (SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(cursor.getString(cursor.getColumnIndexOrThrow("date")))!!.time < System.currentTimeMillis() - 366L * 24 * 60 * 60 * 1000) {//1年以上は無視
                    // The cutoff 366L * 24 * 60 * 60 * 1000 is 31,622,400,000 ms. The L keeps the
                    // product in Long, because as an Int it would pass 2,147,483,647. In a
                    // do-while, continue jumps to the moveToNext() condition, so a skipped row
                    // still advances the cursor.
                    continue
                } else {
                    // Each kept row becomes one Data1day. A row with both flags off is still
                    // added; it adds nothing to the Average getters, but its weight can still be
                    // picked up by the latest-weight scans in IdealWeight and TargetWeight.
                    val data1day = Data1day()

                    data1day.date = cursor.getString(cursor.getColumnIndexOrThrow("date"))

                    // The date text is parsed with "yyyy/M/d" in the default time zone, so
                    // dateInMillis is local midnight of that day. "2024/3/5" and "2024/03/05"
                    // parse to the same instant. A text that does not parse throws ParseException
                    // and ends the load.
                    val day = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(data1day.date)!!.time

                    data1day.dateInMillis = day
                    // The flags decide whether each slot counts. A morning value counts only when
                    // morningFlag is true, and a Night value only when nightFlag is true, even
                    // when the value itself is nonzero.
                    data1day.morningFlag = mDatabaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("morning_flag")))
                    data1day.nightFlag = mDatabaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("night_flag")))
                    // Every column is looked up with getColumnIndexOrThrow, so a column missing
                    // from the query result throws IllegalArgumentException and stops the load
                    // part-way through.
                    data1day.weight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_weight"))
                    data1day.weightNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_weight_night"))
                    // Each measure comes as a pair of columns. The plain column fills the morning
                    // field, and the _night column fills the matching Night field that the getters
                    // pair with nightFlag.
                    data1day.bodyFatPercentage = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_fat_percentage"))
                    data1day.bodyFatPercentageNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_fat_percentage_night"))
                    data1day.BMI = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_BMI"))
                    data1day.BMINight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_BMI_night"))
                    data1day.muscleMass = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_muscle_mass"))
                    data1day.muscleMassNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_muscle_mass_night"))
                    data1day.bodyTemperature = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_temp"))
                    data1day.bodyTemperatureNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_body_temp_night"))

                    data1day.pressureHigh = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pressure_high"))
                    data1day.pressureHighNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pressure_high_night"))
                    data1day.pressureLow = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pressure_low"))
                    data1day.pressureLowNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pressure_low_night"))

                    data1day.pulse = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pulse"))
                    data1day.pulseNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_pulse_night"))
                    data1day.spo2 = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_spo2"))
                    data1day.spo2Night = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_spo2_night"))

                    data1day.training = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_training"))
                    data1day.trainingNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_training_night"))
                    data1day.calories = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_calories"))
                    data1day.caloriesNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_calories_night"))

                    // Only rows that passed the age check reach the list, so no Average getter can
                    // reach data older than 366 days.
                    dataAllDays.add(data1day)
                    i++

                }
            } while (cursor.moveToNext())
        }
        // Closed before sorting, since every value has already been copied into a Data1day.
        cursor.close()

        // Orders newest first by dateInMillis.
        if (dataAllDays.size > 1) {
            // The Average getters, toIdealWeight and toTargetWeight all treat index 0 as the
            // newest entry. This sort therefore has to finish before any of them is read.
            dataAllDays.sortWith(Data1dayDateDescending())
        }

        // Each read of idealWeight runs two database queries. toIdealWeight reads idealWeight
        // again, so these two lines query the settings twice.
        val getterIdeal = IdealWeight()
        mIdealWeight = getterIdeal.idealWeight
        mToIdealWeight = getterIdeal.toIdealWeight

        // toTargetWeight reads targetWeight again inside its own getter, so the target setting is
        // also queried twice here.
        val getterTarget = TargetWeight()
        mTargetWeight = getterTarget.targetWeight
        mToTargetWeight = getterTarget.toTargetWeight

    }

    /**
     * Formats the four values stored by the last getAllData with two decimals in the given locale.
     * For example, 63.58 prints as "63,58" in a locale that uses a decimal comma. It reads only
     * fields and does no database work.
     */
    fun displayIdealAndTarget(mView: View, locale: Locale) {
        mView.findViewById<TextView>(R.id.textViewStatisticsIdealWeightValue).text = String.format(locale, "%.2f", mIdealWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsToIdealWeightValue).text = String.format(locale, "%.2f", mToIdealWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsTargetWeightValue).text = String.format(locale, "%.2f", mTargetWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsToTargetWeightValue).text = String.format(locale, "%.2f", mToTargetWeight)

    }

    /**
     * Builds the body temperature heading from the current user's temperature_unit setting. It
     * calls requireActivity, which throws when the fragment is not attached; onResume calls it
     * while the fragment is attached.
     */
    private fun getTempLabel():String {

        // This DatabaseManager is built without the activity, unlike the one in onResume.
        val mDatabaseManager = DatabaseManager()
        var intTempUnit = 0
        val cursorC = mDatabaseManager.queryDatabase_CurrentUserDatabase()
        // With no current-user row, the settings lookup below is made for user 0.
        val currentUser : Long = if(cursorC.moveToFirst()) {
            cursorC.getLong(cursorC.getColumnIndexOrThrow("user"))
        } else {
            0L
        }
        cursorC.close()

        val cursor = mDatabaseManager.queryDatabase_SettingDatabase(currentUser)
        // With no settings row, intTempUnit stays 0. The Celsius branch is then taken only if
        // SettingFragment.TEMPERATURE_UNIT_C equals 0.
        if(cursor.moveToFirst()) {
            intTempUnit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"))
        }
        cursor.close()

        // Any value other than TEMPERATURE_UNIT_C falls to the Fahrenheit branch. Both branches
        // return the heading string followed by the unit string in parentheses.
        return if (intTempUnit == SettingFragment.TEMPERATURE_UNIT_C) {
            requireActivity().resources.getString(R.string.statistics_average_body_temperature) +
                "(" + requireActivity().resources.getString(R.string.text_view_body_temp_unit_C) + ")"
        } else {
            requireActivity().resources.getString(R.string.statistics_average_body_temperature) +
                    "(" + requireActivity().resources.getString(R.string.text_view_body_temp_unit_F) + ")"
        }

    }

    // 期間内の項目ごとの平均
    // 指定期間のデータの平均を計算するクラス
    // Averages over the entries newer than BREAK days ago; zero values are skipped
    private open inner class Average {
        /**
         * Window length in days. The cutoff is the current time minus BREAK days, with the time of
         * day kept, and only entries strictly after it are counted.
         */
        // A period in days, counted back from now. With the default 0, the cutoff is the current
        // instant, so only entries dated after the moment of the call are counted.
        private var BREAK = 0
        // Sets the window length in days. Each AverageNdays class calls this from its init block.
        fun setBREAK(n: Int) {
            // Each getter reads BREAK afresh every time it runs, so a change here affects every
            // later getter call on this instance.
            BREAK = n
        }

        // These fields hold the last nonzero-count average each getter returned. Only the getters
        // write them, and only when at least one reading was found.
        // Each field caches the last non-empty result of its getter. When a getter finds no
        // readings, it returns 0.0 and the field keeps its earlier value, so the returned value
        // and the field can differ.
        public var weight = 0.0           // 直近BREAK日の朝と夜の体重の平均値
            get() {
                // Each getter builds its own cutoff at the moment it is read: now minus BREAK
                // days, with the clock time kept. Example with BREAK 7, read at 15:00 on the 20th:
                // the cutoff is 15:00 on the 13th. The 13th at midnight is excluded, and the 14th
                // through the 20th, seven calendar days, count.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum0 = 0.0
                var sum1 = 0.0
                var n0 = 0
                var n1 = 0
                var index = 0
                // The loop runs at most size times. With size 3, i-- > 0 holds for i = 3, 2 and 1,
                // so index reaches at most 2 and never passes the end. An empty list skips the
                // loop and returns 0.0.
                var i = dataAllDays.size
                while (i-- > 0) {
                    // The comparison is strict, so an entry whose midnight equals the cutoff
                    // instant is left out.
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        // 朝の日
                        if (dataAllDays[index].morningFlag) {
                            // weight is the morning slot and counts only when morningFlag is set.
                            // n0 counts accepted readings, not days, so a flagged day without a
                            // weight does not enter the divisor.
                            val value = dataAllDays[index].weight
                            if (value != 0.0) {
                                sum0 = sum0 + value
                                ++n0
                            }
                        }
                        // 夜の日
                        if (dataAllDays[index].nightFlag) {
                            // The night slot weightNight counts only when nightFlag is set, into
                            // separate sums so that both kinds can be pooled afterwards.
                            val value = dataAllDays[index].weightNight
                            if (value != 0.0) {
                                sum1 = sum1 + value
                                ++n1
                            }
                        }
                        index = index + 1
                    } else {
                        // Stops at the first entry on or before the cutoff. Because the list is
                        // sorted newest first, every entry after it is older as well.
                        break
                    }
                }

                var average = 0.0
                // Example: morning 70.0 and 71.0 plus night 72.0 give (70.0 + 71.0 + 72.0) / 3 =
                // 71.0. This is a mean over all readings, not the mean 71.25 of the morning mean
                // 70.5 and the night mean 72.0.
                if (index != 0 && n0 + n1 != 0) {
                    // 朝夜どちらかのデータがある場合のみ計算する
                    average = (sum0 + sum1) / (n0 + n1)
                    // Inside a getter, field names the backing field directly, so this assignment
                    // does not call the getter again.
                    field = average
                }
                // Returns 0.0 when the window held no accepted reading. The display methods then
                // print zero in their format, for example "0.00".
                return average
            }
            private set
        public var weightMorning = 0.0    // 直近BREAK日の朝の体重の平均値
            get() {
                // Same cutoff and stopping rule as weight, but only the weight slot of entries
                // with morningFlag is counted.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum = 0.0
                var n = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        if (dataAllDays[index].morningFlag) {
                            val value = dataAllDays[index].weight
                            if (value != 0.0) {
                                sum = sum + value
                                ++n
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (index != 0 && n != 0) {
                    // Example: morning readings 70.4 and 70.8 give 141.2 / 2 = 70.6.
                    average = sum / (n)
                    field = average
                }
                return average
            }
            private set
        public var weightNight = 0.0      // 直近BREAK日の夜の体重の平均値
            get() {
                // Same rule for the night slot: weightNight of entries with nightFlag. Here
                // i_night is the walk index and n counts down the entries left.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum_night = 0.0
                var n_night = 0
                var i_night = 0
                var n = dataAllDays.size
                while (n-- > 0) {
                    if (calendar.time.time < dataAllDays[i_night].dateInMillis) {
                        if (dataAllDays[i_night].nightFlag) {
                            val value = dataAllDays[i_night].weightNight
                            if (value != 0.0) {
                                sum_night = sum_night + value
                                ++n_night
                            }
                        }
                        i_night = i_night + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (i_night != 0 && n_night != 0) {
                    // 夜のデータがある場合のみ計算する
                    average = (sum_night) / (n_night)
                    // Night readings 71.0 and 72.0 give 143.0 / 2 = 71.5 as the returned value.
                    field = average
                }
                return average
            }
            private set
        public var bodyFatPercentage = 0.0
            get() {
                // Pools morning bodyFatPercentage and night bodyFatPercentageNight readings into a
                // single mean, the same way weight pools the two weight slots.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum0 = 0.0
                var sum1 = 0.0
                var n0 = 0
                var n1 = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        // 朝の日
                        if (dataAllDays[index].morningFlag) {
                            val fat = dataAllDays[index].bodyFatPercentage
                            if (fat != 0.0) {
                                sum0 = sum0 + fat
                                ++n0
                            }
                        }
                        // 夜の日
                        if (dataAllDays[index].nightFlag) {
                            val fat = dataAllDays[index].bodyFatPercentageNight
                            if (fat != 0.0) {
                                sum1 = sum1 + fat
                                ++n1
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                // Example: morning 20.0 and night 21.0 and 22.0 give 63.0 / 3 = 21.0, which prints
                // as "21.0" with one decimal.
                if (index != 0 && n0 + n1 != 0) {
                    // 朝夜どちらかのデータがある場合のみ計算する
                    average = (sum0 + sum1) / (n0 + n1)
                    field = average
                }

                return average
            }
            private set
        public var bodyFatPercentageMorning = 0.0
            get() {
                // Only the morning slot bodyFatPercentage, and only for entries with morningFlag,
                // within the same window as the pooled getter.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum = 0.0
                var n = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        if (dataAllDays[index].morningFlag) {
                            val fat = dataAllDays[index].bodyFatPercentage
                            if (fat != 0.0) {
                                sum = sum + fat
                                ++n
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (index != 0 && n != 0) {
                     average = sum / (n)
                     field = average
                }
                return average
            }
            private set
        public var bodyFatPercentageNight = 0.0
            get() {
                // Night counterpart: bodyFatPercentageNight is read only for entries with
                // nightFlag, and the walk still stops at the first entry outside the window.
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum_night = 0.0
                var n_night = 0
                var i_night = 0
                var n = dataAllDays.size
                while (n-- > 0) {
                    if (calendar.time.time < dataAllDays[i_night].dateInMillis) {
                        if (dataAllDays[i_night].nightFlag) {
                            val fat = dataAllDays[i_night].bodyFatPercentageNight
                            if (fat != 0.0) {
                                sum_night = sum_night + fat
                                ++n_night
                            }
                        }
                        i_night = i_night + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (i_night != 0 && n_night != 0) {
                    // 夜のデータがある場合のみ計算する
                    average = (sum_night) / (n_night)
                    field = average
                }
                return average
            }
            private set

        public var BMI = 0.0
            get() {
                // Calendar.DATE and Calendar.DAY_OF_MONTH are the same field in
                // java.util.Calendar, so this cutoff matches the one built in the weight getters.
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                // The while condition tests 0 < i before indexing, and && skips the second test
                // once the first fails, so dataAllDays[index] is never read past the end.
                var sum = 0.0
                // Entries are walked from the front until the first one older than the cutoff
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].BMI != 0.0) {
                            sum += dataAllDays[index].BMI
                            count++
                        }
                    }
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].BMINight != 0.0) {
                            sum += dataAllDays[index].BMINight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    // This assignment goes through the private setter, which only writes the
                    // backing field. It does not call the getter again.
                    BMI = average
                }
                return average
            }
            private set


        // This is the same window and stopping rule as BMI, but it reads only the morning BMI
        // slot.
        public var BMIMorning = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].BMI != 0.0) {
                            sum += dataAllDays[index].BMI
                            count++
                        }
                    }
                    index++
                    i--
                }
                // Morning BMI readings 22.0 and 23.0 give 45.0 / 2 = 22.5, which prints as "22.5".
                if (0 != count) {
                    average = sum / count
                    BMIMorning = average
                }
                return average
            }
            private set


        /**
         * Night counterpart of BMIMorning: BMINight values are read for entries with nightFlag,
         * and the walk stops at the first entry outside the window.
         */
        public var BMINight = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if ( dataAllDays[index].nightFlag){
                        if (dataAllDays[index].BMINight != 0.0) {
                            sum += dataAllDays[index].BMINight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    BMINight = average
                }
                return average
            }
            private set


        /**
         * Pools muscleMass and muscleMassNight. A day with both slots flagged and nonzero adds two
         * to count, so such days weigh twice as much as days with one reading.
         */
        public var muscleMass = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag) {
                        if (dataAllDays[index].muscleMass != 0.0) {
                            sum += dataAllDays[index].muscleMass
                            count++
                        }
                    }
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].muscleMassNight != 0.0) {
                            sum += dataAllDays[index].muscleMassNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    // Written only when count is above zero, so an empty window returns 0.0 and
                    // leaves this field at its earlier value.
                    muscleMass = average
                }
                return average
            }
            private set


        /**
         * Morning-only muscle mass: the muscleMass slot of entries with morningFlag.
         */
        public var muscleMassMorning = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].muscleMass != 0.0) {
                            sum += dataAllDays[index].muscleMass
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    muscleMassMorning = average
                }
                return average
            }
            private set


        /**
         * Night-only muscle mass: the muscleMassNight slot of entries with nightFlag.
         */
        public var muscleMassNight = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].muscleMassNight != 0.0) {
                            sum += dataAllDays[index].muscleMassNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    muscleMassNight = average
                }
                return average
            }
            private set


        /**
         * The readings are averaged exactly as stored, with no unit conversion. The unit shown
         * next to them comes only from temperatureLabel, as read in onResume.
         */
        public var bodyTemperature = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag) {
                        if (dataAllDays[index].bodyTemperature != 0.0) {
                            sum += dataAllDays[index].bodyTemperature
                            count++
                        }
                    }
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].bodyTemperatureNight != 0.0) {
                            sum += dataAllDays[index].bodyTemperatureNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    // Example: morning 36.4 and night 36.8 give 73.2 / 2 = 36.6, printed as
                    // "36.60" with two decimals.
                    bodyTemperature = average
                }
                return average
            }
            private set


        /**
         * Morning-only body temperature: bodyTemperature of entries with morningFlag.
         */
        public var bodyTemperatureMorning = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].bodyTemperature != 0.0) {
                            sum += dataAllDays[index].bodyTemperature
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    bodyTemperatureMorning = average
                }
                return average
            }
            private set


        /**
         * Night-only body temperature: bodyTemperatureNight of entries with nightFlag.
         */
        public var bodyTemperatureNight = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].bodyTemperatureNight != 0.0) {
                            sum += dataAllDays[index].bodyTemperatureNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    bodyTemperatureNight = average
                }
                return average
            }
            private set


        /**
         * Pools the morning pressureHigh and night pressureHighNight readings. The result is
         * printed with no decimals, so it is rounded only at display time.
         */
        public var pressureHigh = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].pressureHigh != 0.0) {
                            sum += dataAllDays[index].pressureHigh
                            count++
                        }
                    }
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].pressureHighNight != 0.0) {
                            sum += dataAllDays[index].pressureHighNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    // Example: readings 120.0, 125.0 and 126.0 give 371.0 / 3 = 123.67, which
                    // prints as "124".
                    average = sum / count
                    pressureHigh = average
                }
                return average
            }
            private set


        /**
         * Morning-only pressureHigh: entries with morningFlag and a nonzero value.
         */
        public var pressureHighMorning = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average : Double = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].pressureHigh != 0.0) {
                            sum += dataAllDays[index].pressureHigh
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    pressureHighMorning = average
                }
                return average
            }
            private set


        /**
         * Night-only pressureHighNight: entries with nightFlag and a nonzero value.
         */
        public var pressureHighNight = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average : Double = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].pressureHighNight != 0.0) {
                            sum += dataAllDays[index].pressureHighNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    pressureHighNight = average
                }
                return average
            }
            private set


        /**
         * Pools pressureLow and pressureLowNight over the window, in the same way as pressureHigh.
         */
        public var pressureLow = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average : Double = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag) {
                        if (dataAllDays[index].pressureLow != 0.0) {
                            sum += dataAllDays[index].pressureLow
                            count++
                        }
                    }
                    if (dataAllDays[index].nightFlag){
                        if (dataAllDays[index].pressureLowNight != 0.0) {
                            sum += dataAllDays[index].pressureLowNight
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    pressureLow = average
                }
                return average
            }
            private set


        /**
         * Morning-only pressureLow: the morning slot of entries with morningFlag.
         */
        public var pressureLowMorning = 0.0
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average : Double = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {              //今日からBREAK日前までの血圧を取得
                    if (dataAllDays[index].morningFlag){
                        if (dataAllDays[index].pressureLow != 0.0) {
                            sum += dataAllDays[index].pressureLow
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    pressureLowMorning = average
                }
                return average
            }
            private set


        // 夜の最低血圧の平均
        public var pressureLowNight = 0.0
        get() {
            // ある年月日を基準にしてBREAK日前の日付を求める
            val today = Calendar.getInstance()
            // Calendar.getInstance uses the current time in the default time zone, so the cutoff
            // keeps the present clock time, BREAK days back.
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            // This local variable shadows the property of the same name. The sum is kept here, and
            // the property is reached below through this.
            var pressureLowNight = 0.0
            var numDay = 0

            // 先頭から基準日より新しいデータが続く間だけ集計する
            var i = 0
            // i stays below size by the first test, and the comparison stops the walk at the first
            // entry not newer than the cutoff.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if (this@StatisticFragment.dataAllDays[i].nightFlag) {
                    val value = this@StatisticFragment.dataAllDays[i].pressureLowNight
                    if (value != 0.0) {
                        pressureLowNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pressureLowNight / numDay
                // this.pressureLowNight targets the property setter, not the local sum, because
                // the local variable shadows the plain name.
                this.pressureLowNight = average
            }
            return average
        }
        private set

        // HRの平均値（朝と夜の両方）
        public var pulse = 0.0
        get() {

            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            // The local pulse is the running sum, and it shadows the property; the property is
            // written only through this.pulse below.
            var pulse = 0.0
            var numDay = 0

            var i = 0
            // Morning pulse and night pulseNight both go into one sum, each only when its flag is
            // set and its value is nonzero.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulse
                    if (value != 0.0) {
                        pulse += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulseNight
                    if (value != 0.0) {
                        pulse += value
                        numDay++
                    }
                }
                i++
            }

            // Example: pulses 60.0, 64.0 and 65.0 give 189.0 / 3 = 63.0, which prints as "63".
            if (i != 0 && numDay != 0) {
                average = pulse / numDay
                this.pulse = average
            }
            return average
        }
        private set

        // 以下朝夜個別
        // HR朝の平均
        public var pulseMorning = 0.0
        get() {
            // Morning-only pulse: the pulse slot of entries with morningFlag. The local
            // pulseMorning shadows the property.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pulseMorning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulse
                    if (value != 0.0) {
                        pulseMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pulseMorning / numDay
                this.pulseMorning = average
            }
            return average
        }
        private set

        // HR夜の平均
        public var pulseNight = 0.0
        get() {
            // Night-only pulse: pulseNight of entries with nightFlag, stopping at the first entry
            // outside the window.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pulseNight = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulseNight
                    if (value != 0.0) {
                        pulseNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pulseNight / numDay
                this.pulseNight = average
            }
            return average
        }
        private set

        // SpO2の平均値（朝と夜の両方）
        public var spo2 = 0.0
        get() {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            // The local spo2 holds the running sum and shadows the property until this.spo2 is
            // assigned below.
            var spo2 = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2
                    if (value != 0.0) {
                        spo2 += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2Night
                    if (value != 0.0) {
                        spo2 += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                // Example: readings 97.0, 98.0 and 98.0 give 293.0 / 3 = 97.67, which prints as
                // "98" with no decimals.
                average = spo2 / numDay
                this.spo2 = average
            }
            return average
        }
        private set

        // 以下朝夜個別
        // SpO2朝の平均
        public var spo2Morning = 0.0
        get() {
            // Morning-only SpO2: the spo2 slot of entries with morningFlag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var spo2Morning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2
                    if (value != 0.0) {
                        spo2Morning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = spo2Morning / numDay
                this.spo2Morning = average
            }
            return average
        }
        private set

        // SpO2夜の平均
        public var spo2Night = 0.0
        get() {
            // Night-only SpO2: spo2Night of entries with nightFlag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var spo2Night = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2Night
                    if (value != 0.0) {
                        spo2Night += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = spo2Night / numDay
                this.spo2Night = average
            }
            return average
        }
        private set

        // training時間の平均値（朝と夜の両方）
        public var training = 0.0
        get() {
            // Pools training and trainingNight. Because 0.0 is passed over, a day on which zero
            // was stored does not lower the mean.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var training = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].training
                    if (value != 0.0) {
                        training += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].trainingNight
                    if (value != 0.0) {
                        training += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                // Example: 0.5 in the morning and 1.0 at night give 1.5 / 2 = 0.75, which prints
                // as "0.75".
                average = training / numDay
                this.training = average
            }
            return average
        }
        private set

        // 以下朝夜個別
        // training朝の平均
        public var trainingMorning = 0.0
        get() {
            // Morning-only training: the training slot of entries with morningFlag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var trainingMorning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].training
                    if (value != 0.0) {
                        trainingMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = trainingMorning / numDay
                this.trainingMorning = average
            }
            return average
        }
        private set

        // training夜の平均
        public var trainingNight = 0.0
        get() {
            // Night-only training: trainingNight of entries with nightFlag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var trainingNight = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].trainingNight
                    if (value != 0.0) {
                        trainingNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = trainingNight / numDay
                this.trainingNight = average
            }
            return average
        }
        private set

        // カロリー活動の平均値（朝と夜の両方）
        public var calories = 0.0
        get() {
            // Pools calories and caloriesNight over the window, each slot gated by its flag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var calories = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].calories
                    if (value != 0.0) {
                        calories += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].caloriesNight
                    if (value != 0.0) {
                        calories += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                // Example: 300.0 and 450.0 give 750.0 / 2 = 375.0, which prints as "375".
                average = calories / numDay
                this.calories = average
            }
            return average
        }
        private set

        // 以下朝夜個別
        // カロリー朝の平均
        public var caloriesMorning = 0.0
        get() {
            // Morning-only calories: the calories slot of entries with morningFlag.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var caloriesMorning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].calories
                    if (value != 0.0) {
                        caloriesMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = caloriesMorning / numDay
                this.caloriesMorning = average
            }
            return average
        }
        private set

        // カロリー夜の平均
        public var caloriesNight = 0.0
        get() {
            // Night-only calories: caloriesNight of entries with nightFlag. The walk stops at the
            // first entry outside the window, like every other getter here.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var caloriesNight = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag) {
                    val value = this@StatisticFragment.dataAllDays[i].caloriesNight
                    if (value != 0.0) {
                        caloriesNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = caloriesNight / numDay
                this.caloriesNight = average
            }
            return average
        }
        private set
    }

    // 理論上のW/Wを用いたBMI=22.0で割り戻した適正体重を計算する
    private inner class IdealWeight {
        /**
         * Holds the last value computed by idealWeight, which is the only code that writes it.
         */
        private var ideal = 0.0
        val idealWeight: Double
            get() {
                // Each access re-reads the current user and their target_tall setting. With no
                // settings row, the height stays 0.0 and the result is 0.0.
                var mTall = 0.0
                val dm = DatabaseManager(this@StatisticFragment.activity)
                val cursor1 = dm.queryDatabase_CurrentUserDatabase()
                var userID = 0L
                if (cursor1.moveToFirst()) {
                    userID = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
                }
                cursor1.close()

                val cursor2 = dm.queryDatabase_SettingDatabase(userID)
                if (cursor2.moveToFirst()) {
                    val columnIndex = cursor2.getColumnIndexOrThrow("target_tall")
                    mTall = cursor2.getDouble(columnIndex)
                }
                cursor2.close()

                // Example: a stored height of 170.0 gives 170.0 * 170.0 * 22.0 / 10000.0 = 63.58.
                ideal = mTall * mTall * 22.0 / 10000.0
                return ideal
            }
        private var toIdeal = 0.0
        val toIdealWeight: Double
            get() {
               // 直近の体重
                 var weight = 0.0
                // Walks from index 0, which is the newest entry after the sort, and keeps the
                // first nonzero weight. It reads the morning weight slot regardless of
                // morningFlag, and it does not look at weightNight.
                for (i in dataAllDays.indices){
                    weight = dataAllDays[i].weight
                    if(weight != 0.0){
                        break
                }}
                // Example: ideal 63.58 and latest weight 70.00 give -6.42, so a negative value
                // means the latest weight is above the ideal. With no nonzero weight the result is
                // 0.0, and idealWeight is not read at all.
                toIdeal = if (weight != 0.0) {  // 体重が得られている
                    idealWeight - weight
                } else {        // 体重無し
                    0.0
                }
                return toIdeal
            }
    }

    // 現在の体重と目標体重の差分
    private inner class TargetWeight {
        val targetWeight: Double
            get() {
                // Re-queried on every access, in the same way as idealWeight. With no current-user
                // row the lookup uses user 0, and with no settings row the result is 0.0.
                var target = 0.0
                var userID: Long = 0
                val dm = DatabaseManager(this@StatisticFragment.activity)
                val cursor1 = dm.queryDatabase_CurrentUserDatabase()
                if (cursor1.moveToFirst()) {
                    userID = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
                }
                cursor1.close()

                val cursor2 = dm.queryDatabase_SettingDatabase(userID)
                if (cursor2.moveToFirst()) {
                    val columnIndex = cursor2.getColumnIndexOrThrow("target_weight")
                    // target_weight is a REAL column, so it is read as a Double.
                    target = cursor2.getDouble(columnIndex)
                }
                cursor2.close()

                return target
            }
        /**
         * Holds the last value computed by toTargetWeight.
         */
        private var toTarget = 0.0
        val toTargetWeight: Double
            get() {
               // 直近の体重
                var weight = 0.0
                // Uses the same latest-weight scan as toIdealWeight: the first nonzero morning
                // weight slot from the newest entry, whatever the flags say.
                for (i in dataAllDays.indices){
                    weight = dataAllDays[i].weight
                    if(weight != 0.0){
                        break
                    }}
                // Example: target 65.0 and latest weight 68.4 give 65.0 - 68.4 = -3.4. With no
                // nonzero weight in the list, the result is 0.0 and targetWeight is not queried.
                toTarget = if (weight != 0.0) {  // 体重が得られている
                    targetWeight - weight
                } else {        // 体重無し
                    0.0
                }
                return toTarget
            }
    }
    // データベースから持ってきた生データ1日分
    class Data1day {
        /**
         * The date text as stored, in a form that the "yyyy/M/d" parse in getAllData accepts.
         */
        var date = ""
        /**
         * Local midnight of date in milliseconds, set by getAllData. The sort and every Average
         * cutoff compare against this value.
         */
        var dateInMillis: Long = 0
        /**
         * morningFlag gates the plain fields and nightFlag gates the Night fields in every Average
         * getter.
         */
        var morningFlag = false
        var nightFlag = false
        /**
         * Each measure has a morning field and a Night field. The default 0.0 is read by the
         * getters as "no reading".
         */
        var weight = 0.0
        var weightNight = 0.0
        var bodyTemperature = 0.0
        var bodyTemperatureNight = 0.0
        var bodyFatPercentage = 0.0
        var bodyFatPercentageNight = 0.0
        var muscleMass = 0.0
        var muscleMassNight = 0.0
        var BMI = 0.0
        var BMINight = 0.0
        var spo2 = 0.0
        var spo2Night = 0.0
        var pressureHigh = 0.0
        var pressureHighNight = 0.0
        var pressureLow = 0.0
        var pressureLowNight = 0.0
        var pulse = 0.0
        var pulseNight = 0.0
        var calories = 0.0
        var caloriesNight = 0.0
        var training = 0.0
        var trainingNight = 0.0
    }

    /**
     * Forwards the Uri to the host while the fragment is attached. Between onDetach and the next
     * onAttach, mListener is null and the call does nothing.
     */
    fun onButtonPressed(uri: Uri?) {
        if (mListener != null) {
            mListener!!.onFragmentInteraction(uri)
        }
    }

    /**
     * Fails fast with a RuntimeException whose message names the context, so a host that does not
     * implement the interface is caught at attach time.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    /**
     * Drops the reference to the host so that the detached fragment no longer holds it.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }


    /**
     * Fixes the window at seven calendar days, today included, as traced in the weight getter.
     */
    private inner class Average7days : Average() {
        init {
            setBREAK(7)
        }
    }

    /**
     * Sets TextView text, so it must run on the main thread, and only after getAllData has filled
     * and sorted dataAllDays. On an empty list every getter returns 0.0.
     */
    internal fun display7daysData(mView: View, locale: Locale) {
        val textViewWeightMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageWeightMorningValue)
        val textViewWeightNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageWeightNightValue)
        val textViewWeightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageWeightValue)
        val textViewBodyFatPercentageMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyFatPercentageMorningValue)
        val textViewBodyFatPercentageNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyFatPercentageNightValue)
        val textViewBodyFatPercentageAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyFatPercentageValue)
        val textViewBMIMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBMIMorningValue)
        val textViewBMINightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBMINightValue)
        val textViewBMIAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBMIValue)
        val textViewMuscleMassMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageMuscleMassMorningValue)
        val textViewMuscleMassNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageMuscleMassNightValue)
        val textViewMuscleMassAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageMuscleMassValue)
        val textViewBodyTemperature = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyTemperature)
        val textViewBodyTemperatureMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyTemperatureMorningValue)
        val textViewBodyTemperatureNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyTemperatureNightValue)
        val textViewBodyTemperatureAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageBodyTemperatureValue)
        val textViewPressureHighMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureHighMorningValue)
        val textViewPressureHighNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureHighNightValue)
        val textViewPressureHighAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureHighValue)
        val textViewPressureLowMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureLowMorningValue)
        val textViewPressureLowNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureLowNightValue)
        val textViewPressureLowAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePressureLowValue)
        val textViewPulseMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePulseMorningValue)
        val textViewPulseNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePulseNightValue)
        val textViewPulseAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAveragePulseValue)
        val textViewSpO2MorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageSpO2MorningValue)
        val textViewSpO2NightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageSpO2NightValue)
        val textViewSpO2Average = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageSpO2Value)
        val textViewTrainingMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageTrainingMorningValue)
        val textViewTrainingNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageTrainingNightValue)
        val textViewTrainingAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageTrainingValue)
        val textViewCaloriesMorningAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageCaloriesMorningValue)
        val textViewCaloriesNightAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageCaloriesNightValue)
        val textViewCaloriesAverage = mView.findViewById<TextView>(R.id.textViewStatistics7daysAverageCaloriesValue)
        // A fresh instance is created on each call. Only the values returned by the getters are
        // used here, not the fields they leave behind.
        val average7days = Average7days()
        // Every getter is read once, and each walks dataAllDays again with its own cutoff taken at
        // the moment it is read.
        val weightMorning_ave = average7days.weightMorning
        val weightNight_ave = average7days.weightNight
        val weight_ave = average7days.weight
        val bodyFatPercentageMorning_ave = average7days.bodyFatPercentageMorning
        val bodyFatPercentageNight_ave = average7days.bodyFatPercentageNight
        val bodyFatPercentage_ave = average7days.bodyFatPercentage
        val bMIMorning_ave = average7days.BMIMorning
        val bMINight_ave = average7days.BMINight
        val bMI_ave = average7days.BMI
        val muscleMassMorning_ave = average7days.muscleMassMorning
        val muscleMassNight_ave = average7days.muscleMassNight
        val muscleMass_ave = average7days.muscleMass
        val bodyTemperatureMorning_ave = average7days.bodyTemperatureMorning
        val bodyTemperatureNight_ave = average7days.bodyTemperatureNight
        val bodyTemperature_ave = average7days.bodyTemperature
        val pressureHighMorning_ave = average7days.pressureHighMorning
        val pressureHighNight_ave = average7days.pressureHighNight
        val pressureHigh_ave = average7days.pressureHigh
        val pressureLowMorning_ave = average7days.pressureLowMorning
        val pressureLowNight_ave = average7days.pressureLowNight
        val pressureLow_ave = average7days.pressureLow
        val pulseMorning_ave = average7days.pulseMorning
        val pulseNight_ave = average7days.pulseNight
        val pulse_ave = average7days.pulse
        val spO2Morning_ave = average7days.spo2Morning
        val spO2Night_ave = average7days.spo2Night
        val spO2_ave = average7days.spo2
        val trainingMorning_ave = average7days.trainingMorning
        val trainingNight_ave = average7days.trainingNight
        val training_ave = average7days.training
        val caloriesMorning_ave = average7days.caloriesMorning
        val caloriesNight_ave = average7days.caloriesNight
        val calories_ave = average7days.calories

        // Weight uses two decimals. Formatter rounds half up, so 70.456 becomes "70.46" in an
        // English locale.
        var tmp_value = String.format(locale, "%.2f", weightMorning_ave)
        textViewWeightMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", weightNight_ave)
        textViewWeightNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", weight_ave)
        textViewWeightAverage.text = tmp_value
        // Body fat and BMI use one decimal, so 21.25 prints as "21.3".
        tmp_value = String.format(locale, "%.1f", bodyFatPercentageMorning_ave)
        textViewBodyFatPercentageMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.1f", bodyFatPercentageNight_ave)
        textViewBodyFatPercentageNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.1f", bodyFatPercentage_ave)
        textViewBodyFatPercentageAverage.text = tmp_value
        tmp_value = String.format(locale, "%.1f", bMIMorning_ave)
        textViewBMIMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.1f", bMINight_ave)
        textViewBMINightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.1f", bMI_ave)
        textViewBMIAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", muscleMassMorning_ave)
        textViewMuscleMassMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", muscleMassNight_ave)
        textViewMuscleMassNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", muscleMass_ave)
        textViewMuscleMassAverage.text = tmp_value
        // The heading text comes from temperatureLabel, which onResume sets before the load
        // starts.
        textViewBodyTemperature.text = temperatureLabel
        tmp_value = String.format(locale, "%.2f", bodyTemperatureMorning_ave)
        textViewBodyTemperatureMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", bodyTemperatureNight_ave)
        textViewBodyTemperatureNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", bodyTemperature_ave)
        textViewBodyTemperatureAverage.text = tmp_value
        // Pressure, pulse, SpO2 and calories use no decimals. Formatter rounds half up, so 120.5
        // prints as "121".
        tmp_value = String.format(locale, "%.0f", pressureHighMorning_ave)
        textViewPressureHighMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pressureHighNight_ave)
        textViewPressureHighNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pressureHigh_ave)
        textViewPressureHighAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pressureLowMorning_ave)
        textViewPressureLowMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pressureLowNight_ave)
        textViewPressureLowNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pressureLow_ave)
        textViewPressureLowAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pulseMorning_ave)
        textViewPulseMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pulseNight_ave)
        textViewPulseNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", pulse_ave)
        textViewPulseAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", spO2Morning_ave)
        textViewSpO2MorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", spO2Night_ave)
        textViewSpO2NightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", spO2_ave)
        textViewSpO2Average.text = tmp_value
        // Training keeps two decimals, while the calories rows below it use none.
        tmp_value = String.format(locale, "%.2f", trainingMorning_ave)
        textViewTrainingMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", trainingNight_ave)
        textViewTrainingNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", training_ave)
        textViewTrainingAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", caloriesMorning_ave)
        textViewCaloriesMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", caloriesNight_ave)
        textViewCaloriesNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.0f", calories_ave)
        textViewCaloriesAverage.text = tmp_value
    }

    /**
     * A window of fourteen calendar days, today included. The cutoff is fourteen days back at the
     * current clock time.
     */
    private inner class Average14days : Average() {
        init {
            setBREAK(14)
        }
    }

    /**
     * Fills the 14-day rows in the same order and formats as display7daysData. Each lookup is cast
     * with as TextView, so an id missing from mView gives null and the cast throws.
     */
    internal fun display14daysData(mView: View, locale: Locale) {
        val weightMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageWeightMorningValue) as TextView
        val weightNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageWeightNightValue) as TextView
        val weightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageWeightValue) as TextView

        val bodyFatPercentageMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyFatPercentageMorningValue) as TextView
        val bodyFatPercentageNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyFatPercentageNightValue) as TextView
        val bodyFatPercentageTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyFatPercentageValue) as TextView

        val bmiMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBMIMorningValue) as TextView
        val bmiNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBMINightValue) as TextView
        val bmiTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBMIValue) as TextView

        val muscleMassMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageMuscleMassMorningValue) as TextView
        val muscleMassNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageMuscleMassNightValue) as TextView
        val muscleMassTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageMuscleMassValue) as TextView

        val bodyTemperatureLabelTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyTemperature) as TextView
        val bodyTemperatureMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyTemperatureMorningValue) as TextView
        val bodyTemperatureNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyTemperatureNightValue) as TextView
        val bodyTemperatureTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageBodyTemperatureValue) as TextView

        val pressureHighMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureHighMorningValue) as TextView
        val pressureHighNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureHighNightValue) as TextView
        val pressureHighTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureHighValue) as TextView

        val pressureLowMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureLowMorningValue) as TextView
        val pressureLowNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureLowNightValue) as TextView
        val pressureLowTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePressureLowValue) as TextView

        val pulseMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePulseMorningValue) as TextView
        val pulseNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePulseNightValue) as TextView
        val pulseTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAveragePulseValue) as TextView

        val spo2MorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageSpO2MorningValue) as TextView
        val spo2NightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageSpO2NightValue) as TextView
        val spo2TextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageSpO2Value) as TextView

        val trainingMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageTrainingMorningValue) as TextView
        val trainingNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageTrainingNightValue) as TextView
        val trainingTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageTrainingValue) as TextView

        val caloriesMorningTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageCaloriesMorningValue) as TextView
        val caloriesNightTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageCaloriesNightValue) as TextView
        val caloriesTextView = mView.findViewById<View>(R.id.textViewStatistics14daysAverageCaloriesValue) as TextView


        // A new instance per call; its getters read the fragment's dataAllDays at the time each
        // one is accessed.
        val average14days = Average14days()

        val weightMorning = average14days.weightMorning
        val weightNight = average14days.weightNight
        val weight = average14days.weight

        val bodyFatPercentageMorning = average14days.bodyFatPercentageMorning
        val bodyFatPercentageNight = average14days.bodyFatPercentageNight
        val bodyFatPercentage = average14days.bodyFatPercentage

        val bmiMorning = average14days.BMIMorning
        val bmiNight = average14days.BMINight
        val bmi = average14days.BMI

        val muscleMassMorning = average14days.muscleMassMorning
        val muscleMassNight = average14days.muscleMassNight
        val muscleMass = average14days.muscleMass

        val bodyTemperatureMorning = average14days.bodyTemperatureMorning
        val bodyTemperatureNight = average14days.bodyTemperatureNight
        val bodyTemperature = average14days.bodyTemperature

        val pressureHighMorning = average14days.pressureHighMorning
        val pressureHighNight = average14days.pressureHighNight
        val pressureHigh = average14days.pressureHigh

        val pressureLowMorning = average14days.pressureLowMorning
        val pressureLowNight = average14days.pressureLowNight
        val pressureLow = average14days.pressureLow

        val pulseMorning = average14days.pulseMorning
        val pulseNight = average14days.pulseNight
        val pulse = average14days.pulse

        val spo2Morning = average14days.spo2Morning
        val spo2Night = average14days.spo2Night
        val spo2 = average14days.spo2

        val trainingMorning = average14days.trainingMorning
        val trainingNight = average14days.trainingNight
        val training = average14days.training

        val caloriesMorning = average14days.caloriesMorning
        val caloriesNight = average14days.caloriesNight
        val calories = average14days.calories


        // Same formats as the other windows: two decimals for weight, muscle mass, temperature and
        // training, one for body fat and BMI, and none for the rest.
        weightMorningTextView.text = String.format(locale, "%.2f", weightMorning)
        weightNightTextView.text = String.format(locale, "%.2f", weightNight)
        weightTextView.text = String.format(locale, "%.2f", weight)

        bodyFatPercentageMorningTextView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightTextView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageTextView.text = String.format(locale, "%.1f", bodyFatPercentage)

        bmiMorningTextView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightTextView.text = String.format(locale, "%.1f", bmiNight)
        bmiTextView.text = String.format(locale, "%.1f", bmi)

        muscleMassMorningTextView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightTextView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassTextView.text = String.format(locale, "%.2f", muscleMass)

        // The 14-day block gets the same heading string as every other block from this load.
        bodyTemperatureLabelTextView.text = temperatureLabel
        bodyTemperatureMorningTextView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightTextView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureTextView.text = String.format(locale, "%.2f", bodyTemperature)

        // Blood pressure values are rounded half up to whole numbers at this point; the averages
        // themselves keep their fractions.
        pressureHighMorningTextView.text = String.format(locale, "%.0f", pressureHighMorning)
        pressureHighNightTextView.text = String.format(locale, "%.0f", pressureHighNight)
        pressureHighTextView.text = String.format(locale, "%.0f", pressureHigh)

        pressureLowMorningTextView.text = String.format(locale, "%.0f", pressureLowMorning)
        pressureLowNightTextView.text = String.format(locale, "%.0f", pressureLowNight)
        pressureLowTextView.text = String.format(locale, "%.0f", pressureLow)

        pulseMorningTextView.text = String.format(locale, "%.0f", pulseMorning)
        pulseNightTextView.text = String.format(locale, "%.0f", pulseNight)
        pulseTextView.text = String.format(locale, "%.0f", pulse)

        spo2MorningTextView.text = String.format(locale, "%.0f", spo2Morning)
        spo2NightTextView.text = String.format(locale, "%.0f", spo2Night)
        spo2TextView.text = String.format(locale, "%.0f", spo2)

        // Training averages of 0.755 or more print with two decimals, for example 0.755 as "0.76"
        // if the double sits at or above the half.
        trainingMorningTextView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightTextView.text = String.format(locale, "%.2f", trainingNight)
        trainingTextView.text = String.format(locale, "%.2f", training)

        caloriesMorningTextView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightTextView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesTextView.text = String.format(locale, "%.0f", calories)
    }

    // Averages over the last 30 days
    private inner class Average30days : Average() {
        /**
         * A window of thirty calendar days, today included.
         */
        init {
            setBREAK(30)
        }
    }

    /**
     * Unlike the other display methods this one is public, but its preconditions are the same: it
     * must run on the main thread after dataAllDays has been loaded and sorted.
     */
    fun display30daysData(mView: View, locale: Locale) {
        val weightMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageWeightMorningValue) as TextView
        val weightNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageWeightNightValue) as TextView
        val weightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageWeightValue) as TextView
        val bodyFatPercentageMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyFatPercentageMorningValue) as TextView
        val bodyFatPercentageNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyFatPercentageNightValue) as TextView
        val bodyFatPercentageView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyFatPercentageValue) as TextView
        val bmiMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBMIMorningValue) as TextView
        val bmiNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBMINightValue) as TextView
        val bmiView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBMIValue) as TextView
        val muscleMassMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageMuscleMassMorningValue) as TextView
        val muscleMassNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageMuscleMassNightValue) as TextView
        val muscleMassView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageMuscleMassValue) as TextView
        val bodyTemperatureLabelView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyTemperature) as TextView
        val bodyTemperatureMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyTemperatureMorningValue) as TextView
        val bodyTemperatureNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyTemperatureNightValue) as TextView
        val bodyTemperatureView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageBodyTemperatureValue) as TextView
        val pressureHighMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureHighMorningValue) as TextView
        val pressureHighNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureHighNightValue) as TextView
        val pressureHighView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureHighValue) as TextView
        val pressureLowMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureLowMorningValue) as TextView
        val pressureLowNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureLowNightValue) as TextView
        val pressureLowView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePressureLowValue) as TextView
        val pulseMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePulseMorningValue) as TextView
        val pulseNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePulseNightValue) as TextView
        val pulseView = mView.findViewById<View>(R.id.textViewStatistics30daysAveragePulseValue) as TextView
        val spo2MorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageSpO2MorningValue) as TextView
        val spo2NightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageSpO2NightValue) as TextView
        val spo2View = mView.findViewById<View>(R.id.textViewStatistics30daysAverageSpO2Value) as TextView
        val trainingMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageTrainingMorningValue) as TextView
        val trainingNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageTrainingNightValue) as TextView
        val trainingView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageTrainingValue) as TextView
        val caloriesMorningView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageCaloriesMorningValue) as TextView
        val caloriesNightView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageCaloriesNightValue) as TextView
        val caloriesView = mView.findViewById<View>(R.id.textViewStatistics30daysAverageCaloriesValue) as TextView

        // Created per call. Its getters run in the order listed below, and each one is independent
        // of the others.
        val average30days = Average30days()
        val weightMorning = average30days.weightMorning
        val weightNight = average30days.weightNight
        val weight = average30days.weight
        val bodyFatPercentageMorning = average30days.bodyFatPercentageMorning
        val bodyFatPercentageNight = average30days.bodyFatPercentageNight
        val bodyFatPercentage = average30days.bodyFatPercentage
        val bmiMorning = average30days.BMIMorning
        val bmiNight = average30days.BMINight
        val bmi = average30days.BMI
        val muscleMassMorning = average30days.muscleMassMorning
        val muscleMassNight = average30days.muscleMassNight
        val muscleMass = average30days.muscleMass
        val bodyTemperatureMorning = average30days.bodyTemperatureMorning
        val bodyTemperatureNight = average30days.bodyTemperatureNight
        val bodyTemperature = average30days.bodyTemperature
        val pressureHighMorning = average30days.pressureHighMorning
        val pressureHighNight = average30days.pressureHighNight
        val pressureHigh = average30days.pressureHigh
        val pressureLowMorning = average30days.pressureLowMorning
        val pressureLowNight = average30days.pressureLowNight
        val pressureLow = average30days.pressureLow
        val pulseMorning = average30days.pulseMorning
        val pulseNight = average30days.pulseNight
        val pulse = average30days.pulse
        val spo2Morning = average30days.spo2Morning
        val spo2Night = average30days.spo2Night
        val spo2 = average30days.spo2
        val trainingMorning = average30days.trainingMorning
        val trainingNight = average30days.trainingNight
        val training = average30days.training
        val caloriesMorning = average30days.caloriesMorning
        val caloriesNight = average30days.caloriesNight
        val calories = average30days.calories

        // Empty windows print as zero in the row's format, so "0.00" here means no accepted
        // reading rather than a measured zero.
        weightMorningView.text = String.format(locale, "%.2f", weightMorning)
        weightNightView.text = String.format(locale, "%.2f", weightNight)
        weightView.text = String.format(locale, "%.2f", weight)
        bodyFatPercentageMorningView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageView.text = String.format(locale, "%.1f", bodyFatPercentage)
        bmiMorningView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightView.text = String.format(locale, "%.1f", bmiNight)
        bmiView.text = String.format(locale, "%.1f", bmi)
        muscleMassMorningView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassView.text = String.format(locale, "%.2f", muscleMass)
        // Set from temperatureLabel, the same text that the other blocks receive.
        bodyTemperatureLabelView.text = temperatureLabel
        bodyTemperatureMorningView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureView.text = String.format(locale, "%.2f", bodyTemperature)
        // Whole-number rows: pressure, pulse, SpO2 and calories are rounded half up in the given
        // locale.
        pressureHighMorningView.text = String.format(locale, "%.0f", pressureHighMorning)
        pressureHighNightView.text = String.format(locale, "%.0f", pressureHighNight)
        pressureHighView.text = String.format(locale, "%.0f", pressureHigh)
        pressureLowMorningView.text = String.format(locale, "%.0f", pressureLowMorning)
        pressureLowNightView.text = String.format(locale, "%.0f", pressureLowNight)
        pressureLowView.text = String.format(locale, "%.0f", pressureLow)
        pulseMorningView.text = String.format(locale, "%.0f", pulseMorning)
        pulseNightView.text = String.format(locale, "%.0f", pulseNight)
        pulseView.text = String.format(locale, "%.0f", pulse)
        spo2MorningView.text = String.format(locale, "%.0f", spo2Morning)
        spo2NightView.text = String.format(locale, "%.0f", spo2Night)
        spo2View.text = String.format(locale, "%.0f", spo2)
        trainingMorningView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightView.text = String.format(locale, "%.2f", trainingNight)
        trainingView.text = String.format(locale, "%.2f", training)
        caloriesMorningView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesView.text = String.format(locale, "%.0f", calories)
    }

    private inner class Average60days: Average(){
        init {
            // A window of sixty calendar days, today included, all well within the 366 days that
            // getAllData keeps.
            setBREAK(60)
        }
    }

    /**
     * The declared TextView type on each val lets findViewById infer TextView without a cast.
     * Otherwise the method matches the other display methods: main thread, after the load.
     */
    internal fun display60daysData(mView: View, locale: Locale){
        val weightMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageWeightMorningValue)
        val weightNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageWeightNightValue)
        val weightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageWeightValue)

        val bodyFatPercentageMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyFatPercentageMorningValue)
        val bodyFatPercentageNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyFatPercentageNightValue)
        val bodyFatPercentageView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyFatPercentageValue)

        val bmiMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBMIMorningValue)
        val bmiNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBMINightValue)
        val bmiView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBMIValue)

        val muscleMassMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageMuscleMassMorningValue)
        val muscleMassNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageMuscleMassNightValue)
        val muscleMassView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageMuscleMassValue)

        val bodyTemperatureLabelView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyTemperature)
        val bodyTemperatureMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyTemperatureMorningValue)
        val bodyTemperatureNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyTemperatureNightValue)
        val bodyTemperatureView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageBodyTemperatureValue)

        val pressureHighMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureHighMorningValue)
        val pressureHighNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureHighNightValue)
        val pressureHighView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureHighValue)

        val pressureLowMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureLowMorningValue)
        val pressureLowNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureLowNightValue)
        val pressureLowView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePressureLowValue)

        val pulseMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePulseMorningValue)
        val pulseNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePulseNightValue)
        val pulseView: TextView = mView.findViewById(R.id.textViewStatistics60daysAveragePulseValue)

        val spo2MorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageSpO2MorningValue)
        val spo2NightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageSpO2NightValue)
        val spo2View: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageSpO2Value)

        val trainingMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageTrainingMorningValue)
        val trainingNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageTrainingNightValue)
        val trainingView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageTrainingValue)

        val caloriesMorningView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageCaloriesMorningValue)
        val caloriesNightView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageCaloriesNightValue)
        val caloriesView: TextView = mView.findViewById(R.id.textViewStatistics60daysAverageCaloriesValue)




        // Created per call. Every getter below walks the list at most as far as the first entry on
        // or before its sixty-day cutoff.
        val average60days = Average60days()
        val weightMorning = average60days.weightMorning
        val weightNight = average60days.weightNight
        val weight = average60days.weight

        val bodyFatPercentageMorning = average60days.bodyFatPercentageMorning
        val bodyFatPercentageNight = average60days.bodyFatPercentageNight
        val bodyFatPercentage = average60days.bodyFatPercentage

        val bmiMorning = average60days.BMIMorning
        val bmiNight = average60days.BMINight
        val bmi = average60days.BMI

        val muscleMassMorning = average60days.muscleMassMorning
        val muscleMassNight = average60days.muscleMassNight
        val muscleMass = average60days.muscleMass

        val bodyTemperatureMorning = average60days.bodyTemperatureMorning
        val bodyTemperatureNight = average60days.bodyTemperatureNight
        val bodyTemperature = average60days.bodyTemperature

        val pressureHighMorning = average60days.pressureHighMorning
        val pressureHighNight = average60days.pressureHighNight
        val pressureHigh = average60days.pressureHigh

        val pressureLowMorning = average60days.pressureLowMorning
        val pressureLowNight = average60days.pressureLowNight
        val pressureLow = average60days.pressureLow

        val pulseMorning = average60days.pulseMorning
        val pulseNight = average60days.pulseNight
        val pulse = average60days.pulse

        val spo2Morning = average60days.spo2Morning
        val spo2Night = average60days.spo2Night
        val spo2 = average60days.spo2

        val trainingMorning = average60days.trainingMorning
        val trainingNight = average60days.trainingNight
        val training = average60days.training
        val caloriesMorning = average60days.caloriesMorning
        val caloriesNight = average60days.caloriesNight
        val calories = average60days.calories



        // Two decimals for weight, for example 70.6 prints as "70.60".
        weightMorningView.text = String.format(locale, "%.2f", weightMorning)
        weightNightView.text = String.format(locale, "%.2f", weightNight)
        weightView.text = String.format(locale, "%.2f", weight)

        bodyFatPercentageMorningView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageView.text = String.format(locale, "%.1f", bodyFatPercentage)

        bmiMorningView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightView.text = String.format(locale, "%.1f", bmiNight)
        bmiView.text = String.format(locale, "%.1f", bmi)

        muscleMassMorningView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassView.text = String.format(locale, "%.2f", muscleMass)

        // The heading is copied from temperatureLabel, so changing the unit setting shows here
        // only after the next onResume.
        bodyTemperatureLabelView.text = temperatureLabel
        bodyTemperatureMorningView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureView.text = String.format(locale, "%.2f", bodyTemperature)

        // Pressure prints with no decimals, so 123.67 shows as "124".
        pressureHighMorningView.text = String.format(locale, "%.0f", pressureHighMorning)
        pressureHighNightView.text = String.format(locale, "%.0f", pressureHighNight)
        pressureHighView.text = String.format(locale, "%.0f", pressureHigh)

        pressureLowMorningView.text = String.format(locale, "%.0f", pressureLowMorning)
        pressureLowNightView.text = String.format(locale, "%.0f", pressureLowNight)
        pressureLowView.text = String.format(locale, "%.0f", pressureLow)

        pulseMorningView.text = String.format(locale, "%.0f", pulseMorning)
        pulseNightView.text = String.format(locale, "%.0f", pulseNight)
        pulseView.text = String.format(locale, "%.0f", pulse)

        spo2MorningView.text = String.format(locale, "%.0f", spo2Morning)
        spo2NightView.text = String.format(locale, "%.0f", spo2Night)
        spo2View.text = String.format(locale, "%.0f", spo2)

        trainingMorningView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightView.text = String.format(locale, "%.2f", trainingNight)
        trainingView.text = String.format(locale, "%.2f", training)

        // Calories with no decimals, so 375.0 shows as "375".
        caloriesMorningView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesView.text = String.format(locale, "%.0f", calories)

    }

    private inner class Average90days : Average() {
        init {
            // A window of ninety calendar days, today included.
            setBREAK(90)
        }
    }

    // Builds the 90-day average statistics and writes each formatted value into its text view.
    internal fun display90daysData(mView: View, locale: Locale){
        // Each lookup is cast with as TextView, as in display14daysData, so an id missing from
        // mView makes the cast throw.
        val id_weightMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageWeightMorningValue) as TextView
        val id_weightNight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageWeightNightValue) as TextView
        val id_weight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageWeightValue) as TextView
        val id_bodyFatPercentageMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyFatPercentageMorningValue) as TextView
        val id_bodyFatPercentageNight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyFatPercentageNightValue) as TextView
        val id_bodyFatPercentage = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyFatPercentageValue) as TextView
        val id_BMIMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBMIMorningValue) as TextView
        val id_BMINight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBMINightValue) as TextView
        val id_BMI = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBMIValue) as TextView
        val id_muscleMassMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageMuscleMassMorningValue) as TextView
        val id_muscleMassNight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageMuscleMassNightValue) as TextView
        val id_muscleMass = mView.findViewById<View>(R.id.textViewStatistics90daysAverageMuscleMassValue) as TextView
        val id_bodyTemperature_temperatureLabel = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyTemperature) as TextView
        val id_bodyTemperature_morning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyTemperatureMorningValue) as TextView
        val id_bodyTemperature_night = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyTemperatureNightValue) as TextView
        val id_bodyTemperature = mView.findViewById<View>(R.id.textViewStatistics90daysAverageBodyTemperatureValue) as TextView
        val id_pressureHighMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureHighMorningValue) as TextView
        val id_pressureHighNight = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureHighNightValue) as TextView
        val id_pressureHigh = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureHighValue) as TextView
        val id_pressureLowMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureLowMorningValue) as TextView
        val id_pressureLowNight = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureLowNightValue) as TextView
        val id_pressureLow = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePressureLowValue) as TextView
        val id_pulseMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePulseMorningValue) as TextView
        val id_pulseNight = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePulseNightValue) as TextView
        val id_pulse = mView.findViewById<View>(R.id.textViewStatistics90daysAveragePulseValue) as TextView
        val id_spo2Morning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageSpO2MorningValue) as TextView
        val id_spo2Night = mView.findViewById<View>(R.id.textViewStatistics90daysAverageSpO2NightValue) as TextView
        val id_spo2 = mView.findViewById<View>(R.id.textViewStatistics90daysAverageSpO2Value) as TextView
        val id_trainingMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageTrainingMorningValue) as TextView
        val id_trainingNight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageTrainingNightValue) as TextView
        val id_training = mView.findViewById<View>(R.id.textViewStatistics90daysAverageTrainingValue) as TextView
        val id_caloriesMorning = mView.findViewById<View>(R.id.textViewStatistics90daysAverageCaloriesMorningValue) as TextView
        val id_caloriesNight = mView.findViewById<View>(R.id.textViewStatistics90daysAverageCaloriesNightValue) as TextView
        val id_calories = mView.findViewById<View>(R.id.textViewStatistics90daysAverageCaloriesValue) as TextView

        // Created per call, so nothing from an earlier display carries over into these values.
        val ave = Average90days()
        val values_weightMorning = ave.weightMorning
        val values_weightNight = ave.weightNight
        val values_weight = ave.weight
        val values_bodyFatPercentageMorning = ave.bodyFatPercentageMorning
        val values_bodyFatPercentageNight = ave.bodyFatPercentageNight
        val values_bodyFatPercentage = ave.bodyFatPercentage
        val values_BMIMorning = ave.BMIMorning
        val values_BMINight = ave.BMINight
        val values_BMI = ave.BMI
        val values_muscleMassMorning = ave.muscleMassMorning
        val values_muscleMassNight = ave.muscleMassNight
        val values_muscleMass = ave.muscleMass
        val values_bodyTemperatureMorning = ave.bodyTemperatureMorning
        val values_bodyTemperatureNight = ave.bodyTemperatureNight
        val values_bodyTemperature = ave.bodyTemperature
        val values_pressureHighMorning = ave.pressureHighMorning
        val values_pressureHighNight = ave.pressureHighNight
        val values_pressureHigh = ave.pressureHigh
        val values_pressureLowMorning = ave.pressureLowMorning
        val values_pressureLowNight = ave.pressureLowNight
        val values_pressureLow = ave.pressureLow
        val values_pulseMorning = ave.pulseMorning
        val values_pulseNight = ave.pulseNight
        val values_pulse = ave.pulse
        val values_spo2Morning = ave.spo2Morning
        val values_spo2Night = ave.spo2Night
        val values_spo2 = ave.spo2
        val values_trainingMorning = ave.trainingMorning
        val values_trainingNight = ave.trainingNight
        val values_training = ave.training
        val values_caloriesMorning = ave.caloriesMorning
        val values_caloriesNight = ave.caloriesNight
        val values_calories = ave.calories

        // Same formats as the other windows, so the same measure lines up across the 7- to 180-day
        // blocks.
        id_weightMorning.text = (String.format(locale, "%.2f", values_weightMorning))
        id_weightNight.text = (String.format(locale, "%.2f", values_weightNight))
        id_weight.text = (String.format(locale, "%.2f", values_weight))
        id_bodyFatPercentageMorning.text = (String.format(locale, "%.1f", values_bodyFatPercentageMorning))
        id_bodyFatPercentageNight.text = (String.format(locale, "%.1f", values_bodyFatPercentageNight))
        id_bodyFatPercentage.text = (String.format(locale, "%.1f", values_bodyFatPercentage))
        id_BMIMorning.text = (String.format(locale, "%.1f", values_BMIMorning))
        id_BMINight.text = (String.format(locale, "%.1f", values_BMINight))
        id_BMI.text = (String.format(locale, "%.1f", values_BMI))
        id_muscleMassMorning.text = (String.format(locale, "%.2f", values_muscleMassMorning))
        id_muscleMassNight.text = (String.format(locale, "%.2f", values_muscleMassNight))
        id_muscleMass.text = (String.format(locale, "%.2f", values_muscleMass))
        // The heading comes from the same temperatureLabel string used by every window.
        id_bodyTemperature_temperatureLabel.text = (temperatureLabel)
        id_bodyTemperature_morning.text = (String.format(locale, "%.2f", values_bodyTemperatureMorning))
        id_bodyTemperature_night.text = (String.format(locale, "%.2f", values_bodyTemperatureNight))
        id_bodyTemperature.text = (String.format(locale, "%.2f", values_bodyTemperature))
        // Whole-number rows, rounded half up by Formatter.
        id_pressureHighMorning.text = (String.format(locale, "%.0f", values_pressureHighMorning))
        id_pressureHighNight.text = (String.format(locale, "%.0f", values_pressureHighNight))
        id_pressureHigh.text = (String.format(locale, "%.0f", values_pressureHigh))
        id_pressureLowMorning.text = (String.format(locale, "%.0f", values_pressureLowMorning))
        id_pressureLowNight.text = (String.format(locale, "%.0f", values_pressureLowNight))
        id_pressureLow.text = (String.format(locale, "%.0f", values_pressureLow))
        id_pulseMorning.text = (String.format(locale, "%.0f", values_pulseMorning))
        id_pulseNight.text = (String.format(locale, "%.0f", values_pulseNight))
        id_pulse.text = (String.format(locale, "%.0f", values_pulse))
        id_spo2Morning.text = (String.format(locale, "%.0f", values_spo2Morning))
        id_spo2Night.text = (String.format(locale, "%.0f", values_spo2Night))
        id_spo2.text = (String.format(locale, "%.0f", values_spo2))
        id_trainingMorning.text = (String.format(locale, "%.2f", values_trainingMorning))
        id_trainingNight.text = (String.format(locale, "%.2f", values_trainingNight))
        id_training.text = (String.format(locale, "%.2f", values_training))
        id_caloriesMorning.text = (String.format(locale, "%.0f", values_caloriesMorning))
        id_caloriesNight.text = (String.format(locale, "%.0f", values_caloriesNight))
        id_calories.text = (String.format(locale, "%.0f", values_calories))
    }

    private inner class Average180days : Average() {
        init {
            // A window of 180 calendar days, today included. It stays inside the 366 days that
            // getAllData keeps, so no row this window needs has been skipped.
            setBREAK(180)
        }
    }

    // Computes the 180-day averages and writes them into the statistics text views.
    internal fun display180daysData(mView: View, locale: Locale) {
        // Uses findViewById<TextView> directly, with no cast step. Like the others, it must run on
        // the main thread after the load.
        val weightMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageWeightMorningValue)
        val weightNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageWeightNightValue)
        val weightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageWeightValue)
        val bodyFatPercentageMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyFatPercentageMorningValue)
        val bodyFatPercentageNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyFatPercentageNightValue)
        val bodyFatPercentageValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyFatPercentageValue)
        val bmiMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBMIMorningValue)
        val bmiNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBMINightValue)
        val bmiValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBMIValue)
        val muscleMassMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageMuscleMassMorningValue)
        val muscleMassNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageMuscleMassNightValue)
        val muscleMassValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageMuscleMassValue)
        val bodyTemperatureLabelTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyTemperature)
        val bodyTemperatureMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyTemperatureMorningValue)
        val bodyTemperatureNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyTemperatureNightValue)
        val bodyTemperatureValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageBodyTemperatureValue)
        val pressureHighMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureHighMorningValue)
        val pressureHighNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureHighNightValue)
        val pressureHighValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureHighValue)
        val pressureLowMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureLowMorningValue)
        val pressureLowNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureLowNightValue)
        val pressureLowValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePressureLowValue)
        val pulseMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePulseMorningValue)
        val pulseNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePulseNightValue)
        val pulseValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAveragePulseValue)
        val spo2MorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageSpO2MorningValue)
        val spo2NightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageSpO2NightValue)
        val spo2ValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageSpO2Value)
        val trainingMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageTrainingMorningValue)
        val trainingNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageTrainingNightValue)
        val trainingValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageTrainingValue)
        val caloriesMorningValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageCaloriesMorningValue)
        val caloriesNightValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageCaloriesNightValue)
        val caloriesValueTextView = mView.findViewById<TextView>(R.id.textViewStatistics180daysAverageCaloriesValue)

        // Created per call. This is the widest window, so its getters walk the longest stretch of
        // dataAllDays.
        val average180days = Average180days()
        val displayWeightMorningValue = average180days.weightMorning
        val displayWeightNightValue = average180days.weightNight
        val displayWeightValue = average180days.weight
        val displayBodyFatPercentageMorningValue = average180days.bodyFatPercentageMorning
        val displayBodyFatPercentageNightValue = average180days.bodyFatPercentageNight
        val displayBodyFatPercentageValue = average180days.bodyFatPercentage
        val displayBMIMorningValue = average180days.BMIMorning
        val displayBMINightValue = average180days.BMINight
        val displayBMIValue = average180days.BMI
        val displayMuscleMassMorningValue = average180days.muscleMassMorning
        val displayMuscleMassNightValue = average180days.muscleMassNight
        val displayMuscleMassValue = average180days.muscleMass
        val displayBodyTemperatureMorningValue = average180days.bodyTemperatureMorning
        val displayBodyTemperatureNightValue = average180days.bodyTemperatureNight
        val displayBodyTemperatureValue = average180days.bodyTemperature
        val displayPressureHighMorningValue = average180days.pressureHighMorning
        val displayPressureHighNightValue = average180days.pressureHighNight
        val displayPressureHighValue = average180days.pressureHigh
        val displayPressureLowMorningValue = average180days.pressureLowMorning
        val displayPressureLowNightValue = average180days.pressureLowNight
        val displayPressureLowValue = average180days.pressureLow
        val displayPulseMorningValue = average180days.pulseMorning
        val displayPulseNightValue = average180days.pulseNight
        val displayPulseValue = average180days.pulse
        val displaySpo2MorningValue = average180days.spo2Morning
        val displaySpo2NightValue = average180days.spo2Night
        val displaySpo2Value = average180days.spo2
        val displayTrainingMorningValue = average180days.trainingMorning
        val displayTrainingNightValue = average180days.trainingNight
        val displayTrainingValue = average180days.training
        val displayCaloriesMorningValue = average180days.caloriesMorning
        val displayCaloriesNightValue = average180days.caloriesNight
        val displayCaloriesValue = average180days.calories

        // Two decimals for weight, muscle mass, temperature and training, and one for body fat and
        // BMI, in the given locale.
        weightMorningValueTextView.text = String.format(locale, "%.2f", displayWeightMorningValue)
        weightNightValueTextView.text = String.format(locale, "%.2f", displayWeightNightValue)
        weightValueTextView.text = String.format(locale, "%.2f", displayWeightValue)
        bodyFatPercentageMorningValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageMorningValue)
        bodyFatPercentageNightValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageNightValue)
        bodyFatPercentageValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageValue)
        bmiMorningValueTextView.text = String.format(locale, "%.1f", displayBMIMorningValue)
        bmiNightValueTextView.text = String.format(locale, "%.1f", displayBMINightValue)
        bmiValueTextView.text = String.format(locale, "%.1f", displayBMIValue)
        muscleMassMorningValueTextView.text = String.format(locale, "%.2f", displayMuscleMassMorningValue)
        muscleMassNightValueTextView.text = String.format(locale, "%.2f", displayMuscleMassNightValue)
        muscleMassValueTextView.text = String.format(locale, "%.2f", displayMuscleMassValue)
        // Copied from temperatureLabel, as set in the most recent onResume.
        bodyTemperatureLabelTextView.text = temperatureLabel
        bodyTemperatureMorningValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureMorningValue)
        bodyTemperatureNightValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureNightValue)
        bodyTemperatureValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureValue)
        // No decimals for pressure, pulse, SpO2 and calories, rounded half up.
        pressureHighMorningValueTextView.text = String.format(locale, "%.0f", displayPressureHighMorningValue)
        pressureHighNightValueTextView.text = String.format(locale, "%.0f", displayPressureHighNightValue)
        pressureHighValueTextView.text = String.format(locale, "%.0f", displayPressureHighValue)
        pressureLowMorningValueTextView.text = String.format(locale, "%.0f", displayPressureLowMorningValue)
        pressureLowNightValueTextView.text = String.format(locale, "%.0f", displayPressureLowNightValue)
        pressureLowValueTextView.text = String.format(locale, "%.0f", displayPressureLowValue)
        pulseMorningValueTextView.text = String.format(locale, "%.0f", displayPulseMorningValue)
        pulseNightValueTextView.text = String.format(locale, "%.0f", displayPulseNightValue)
        pulseValueTextView.text = String.format(locale, "%.0f", displayPulseValue)
        spo2MorningValueTextView.text = String.format(locale, "%.0f", displaySpo2MorningValue)
        spo2NightValueTextView.text = String.format(locale, "%.0f", displaySpo2NightValue)
        spo2ValueTextView.text = String.format(locale, "%.0f", displaySpo2Value)
        // Training keeps two decimals here too, so the 180-day training row lines up with the
        // shorter windows.
        trainingMorningValueTextView.text = String.format(locale, "%.2f", displayTrainingMorningValue)
        trainingNightValueTextView.text = String.format(locale, "%.2f", displayTrainingNightValue)
        trainingValueTextView.text = String.format(locale, "%.2f", displayTrainingValue)
        caloriesMorningValueTextView.text = String.format(locale, "%.0f", displayCaloriesMorningValue)
        caloriesNightValueTextView.text = String.format(locale, "%.0f", displayCaloriesNightValue)
        caloriesValueTextView.text = String.format(locale, "%.0f", displayCaloriesValue)
    }
}
