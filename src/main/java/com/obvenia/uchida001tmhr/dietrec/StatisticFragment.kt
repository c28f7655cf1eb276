package com.obvenia.uchida001tmhr.dietrec

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("DEPRECATION")
class StatisticFragment : Fragment() {
    lateinit var mView: View
    
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
    private var currentUser = 0L
    private var temperatureLabel = ""
    private var mIdealWeight = 0.0
    private var mToIdealWeight = 0.0
    private var mTargetWeight = 0.0
    private var mToTargetWeight = 0.0
    private val dataAllDays = mutableListOf<Data1day>()
    private var mListener: OnFragmentInteractionListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The title is the statistics label followed by the current user in angle brackets.
        val title = getString(R.string.navigation_string_statistics) + " <" + DataCenter.getCurrentUserInString(activity) + ">"
        requireActivity().title = title

        mView = inflater.inflate(R.layout.fragment_statistic, container, false)
        DataCenter().statisticsView = mView
        return mView
    }

    override fun onResume() {
        super.onResume()

        val mDatabaseManager = DatabaseManager(activity)
        val targetDb = DatabaseManager.getSQLiteDatabase_CurrentUserDatabase()

        // The query runs while holding the lock on the current-user database instance, so it
        // cannot interleave with other code synchronized on that same instance.
        val cursor = synchronized(targetDb) {
            mDatabaseManager.queryDatabase_CurrentUserDatabase()
        }

        // With no current-user row, currentUser keeps its previous value, which is 0 on the first
        // resume.
        if(cursor.moveToFirst()) {
            currentUser = cursor.getLong(cursor.getColumnIndexOrThrow("user"))
        }
        cursor.close()

        // The locale is captured on the main thread before the background work, so the numbers are
        // formatted with the locale in effect at resume.
        val targetLocale = Locale.getDefault()
        temperatureLabel = getTempLabel()

        // Database reads run on the IO dispatcher. Views are touched only after switching back to
        // Main.
        CoroutineScope(Dispatchers.IO).launch {

            // This fills the ideal and target fields that the Main block then formats.
            getAllData(mDatabaseManager, currentUser)

            withContext(Dispatchers.Main) {
                // UI更新
                displayIdealAndTarget(mView, targetLocale)
            }
        }
    }

    private fun getAllData(mDatabaseManager: DatabaseManager, currentUser: Long) {

        val cursor = mDatabaseManager.queryDatabase_DateDesc(currentUser)
        if(cursor.moveToFirst()) {
            var i = 0
            do {
                // Rows come newest first, so stopping after 366 keeps about the latest year and
                // leaves older rows unread.
                if (i >= 366) {//1年以上は無視
                    break
                } else {
                    val data1day = Data1day()

                    data1day.date = cursor.getString(cursor.getColumnIndexOrThrow("date"))

                    // The date column holds "yyyy/M/d" text, and parsing it gives midnight of that
                    // day in the default time zone as millis. A row whose text does not match this
                    // pattern throws here.
                    val day = SimpleDateFormat("yyyy/M/d", Locale.getDefault()).parse(data1day.date)!!.time

                    data1day.dateInMillis = day
                    data1day.morningFlag = mDatabaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("morning_flag")))
                    data1day.nightFlag = mDatabaseManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("night_flag")))
                    data1day.weight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_weight"))
                    data1day.weightNight = cursor.getDouble(cursor.getColumnIndexOrThrow("actual_weight_night"))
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

                    dataAllDays.add(data1day)
                    i++

                }
            } while (cursor.moveToNext())
        }
        cursor.close()

        // Orders newest first by the stored date text, not by dateInMillis.
        if (dataAllDays.size > 1) {
            dataAllDays.sortByDescending { it.date }
        }

        // IdealWeight and TargetWeight are built only after the rows have loaded. Their results
        // are copied into fields for display.
        val getterIdeal = IdealWeight()
        mIdealWeight = getterIdeal.idealWeight
        mToIdealWeight = getterIdeal.toIdealWeight

        val getterTarget = TargetWeight()
        mTargetWeight = getterTarget.targetWeight
        mToTargetWeight = getterTarget.toTargetWeight

    }

    fun displayIdealAndTarget(mView: View, locale: Locale) {
        // Always two decimals with the given locale's separator, so 62.5 shows as "62.50", or
        // "62,50" under a comma-decimal locale.
        mView.findViewById<TextView>(R.id.textViewStatisticsIdealWeightValue).text = String.format(locale, "%.2f", mIdealWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsToIdealWeightValue).text = String.format(locale, "%.2f", mToIdealWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsTargetWeightValue).text = String.format(locale, "%.2f", mTargetWeight)
        mView.findViewById<TextView>(R.id.textViewStatisticsToTargetWeightValue).text = String.format(locale, "%.2f", mToTargetWeight)

    }

    /**
     * Builds the average body temperature heading with its unit. Setting value 1 selects Celsius.
     * Any other value, or no setting row at all, gives Fahrenheit.
     */
    private fun getTempLabel():String {

        val mDatabaseManager = DatabaseManager()
        var intTempUnit = 0
        val cursorC = mDatabaseManager.queryDatabase_CurrentUserDatabase()
        // The current user is read again here, independent of onResume. With no row, settings are
        // looked up for user 0.
        val currentUser : Long = if(cursorC.moveToFirst()) {
            cursorC.getLong(cursorC.getColumnIndexOrThrow("user"))
        } else {
            0L
        }
        cursorC.close()

        val cursor = mDatabaseManager.queryDatabase_SettingDatabase(currentUser)
        if(cursor.moveToFirst()) {
            intTempUnit = cursor.getInt(cursor.getColumnIndexOrThrow("temperature_unit"))
        }
        cursor.close()

        return if (intTempUnit == 1) {
            requireActivity().resources.getString(R.string.statistics_average_body_temperature) +
                "(" + requireActivity().resources.getString(R.string.text_view_body_temp_unit_C) + ")"
        } else {
            requireActivity().resources.getString(R.string.statistics_average_body_temperature) +
                    "(" + requireActivity().resources.getString(R.string.text_view_body_temp_unit_F) + ")"
        }

    }


}
