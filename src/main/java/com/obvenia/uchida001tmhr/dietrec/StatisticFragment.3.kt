/*
 * Computes and shows recent averages of daily health readings stored in a table. Average runs its
 * query in its initializer: it reads the newest BREAK rows of HEALTH_TABLE, sums each morning and
 * night measure along with a per-row mean of the two, and then divides the sums by the number of
 * rows read. Average14days fixes BREAK at 14. display14daysData looks up the result TextViews in
 * the given view and builds a fresh Average14days, so the database is read on each call, on the
 * calling thread. It then writes every average, formatted for the supplied locale with a precision
 * chosen per measure.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 */
class StatisticFragment : Fragment() {
    /**
     * Text put into the body temperature heading by display14daysData. Within this code it is only
     * read there, so whatever it holds at the time of that call is what the heading shows.
     */
    private var temperatureLabel: String = ""


    /**
     * Fixes the row limit at 14. Because Average reads the database in init, creating an instance
     * is what runs the query, and the averages are ready as soon as the constructor returns.
     */
    private inner class Average14days : Average(14)
    /**
     * BREAK is the LIMIT of the query. It is passed to the constructor, because the query runs
     * in init.
     */
    private open inner class Average(var BREAK: Int) {

        /**
         * Each measure has three fields: the mean of its morning column, the mean of its night
         * column, and the mean of the per-row midpoint of the two. Until init finishes they hold
         * running sums, and they stay 0.0 when the query returns no rows.
         */
        var weightMorning = 0.0
        var weightNight = 0.0
        /**
         * Equals the mean of weightMorning and weightNight, because halving each row and dividing
         * by the count is linear. Rows (70.0, 71.0) and (72.0, 73.0) give weightMorning 71.0,
         * weightNight 72.0 and weight (70.5 + 72.5) / 2 = 71.5.
         */
        var weight = 0.0

        var bodyFatPercentageMorning = 0.0
        var bodyFatPercentageNight = 0.0
        var bodyFatPercentage = 0.0

        var BMIMorning = 0.0
        var BMINight = 0.0
        var BMI = 0.0

        var muscleMassMorning = 0.0
        var muscleMassNight = 0.0
        var muscleMass = 0.0

        /**
         * Read and averaged like the other measures; no unit conversion is applied here, so the
         * averages are in whatever unit the stored values use.
         */
        var bodyTemperatureMorning = 0.0
        var bodyTemperatureNight = 0.0
        var bodyTemperature = 0.0

        /**
         * Pressure, pulse, SpO2 and calories are averaged as doubles even though display14daysData
         * shows them without decimals, so rounding happens only at display time.
         */
        var pressureHighMorning = 0.0
        var pressureHighNight = 0.0
        var pressureHigh = 0.0

        var pressureLowMorning = 0.0
        var pressureLowNight = 0.0
        var pressureLow = 0.0

        var pulseMorning = 0.0
        var pulseNight = 0.0
        var pulse = 0.0

        var spo2Morning = 0.0
        var spo2Night = 0.0
        var spo2 = 0.0

        var trainingMorning = 0.0
        var trainingNight = 0.0
        var training = 0.0

        var caloriesMorning = 0.0
        var caloriesNight = 0.0
        var calories = 0.0

        /**
         * Everything below runs during construction. A failure here, such as a column holding text
         * that is not a number, throws out of the constructor and no Average is produced.
         */
        init {
            // The inner SELECT keeps the newest BREAK rows by date, and the outer one returns them
            // oldest first. With fewer than BREAK rows in the table, all of them are returned; the
            // averages below do not depend on row order.
            val cursor = mmDB.rawQuery(
                    "SELECT * FROM (SELECT * FROM " + HEALTH_TABLE + " ORDER BY date DESC LIMIT " + BREAK + ") T ORDER BY date ASC ;",
                    null)

            // moveToFirst is false on an empty result, which skips both the sums and the
            // divisions. An empty table therefore leaves every field at 0.0 instead of dividing by
            // a count of zero.
            if (cursor.moveToFirst()) {
                // One pass per row read, which is fewer than BREAK for a short history; i itself
                // is never read.
                for (@Suppress("UNUSED_VARIABLE") i in 0 until cursor.count) {
                    // Each value is read as a string and then parsed, so a null column, or one
                    // whose text is not a number, makes this throw. getColumnIndex looks the
                    // column up by name again on every row.
                    val weightMTmp = cursor.getString(cursor.getColumnIndex(KEY_weightM)).toDouble()
                    val weightNTmp = cursor.getString(cursor.getColumnIndex(KEY_weightN)).toDouble()

                    weightMorning += weightMTmp
                    weightNight += weightNTmp
                    // Adds the row's morning/night midpoint; for example, 70.0 and 71.0 add 70.5.
                    // The total is divided by the row count after the loop, like the other sums.
                    weight += (weightMTmp + weightNTmp) / 2

                    val bodyFatPercentageMTmp = cursor.getString(cursor.getColumnIndex(KEY_bodyFatPercentageM)).toDouble()
                    val bodyFatPercentageNTmp = cursor.getString(cursor.getColumnIndex(KEY_bodyFatPercentageN)).toDouble()
                    bodyFatPercentageMorning += bodyFatPercentageMTmp
                    bodyFatPercentageNight += bodyFatPercentageNTmp
                    bodyFatPercentage += (bodyFatPercentageMTmp + bodyFatPercentageNTmp) / 2

                    val BMIMTmp = cursor.getString(cursor.getColumnIndex(KEY_bmiM)).toDouble()
                    val BMINTmp = cursor.getString(cursor.getColumnIndex(KEY_bmiN)).toDouble()
                    BMIMorning += BMIMTmp
                    BMINight += BMINTmp
                    BMI += (BMIMTmp + BMINTmp) / 2

                    val muscleMassMTmp = cursor.getString(cursor.getColumnIndex(KEY_muscleMassM)).toDouble()
                    val muscleMassNTmp = cursor.getString(cursor.getColumnIndex(KEY_muscleMassN)).toDouble()
                    muscleMassMorning += muscleMassMTmp
                    muscleMassNight += muscleMassNTmp
                    muscleMass += (muscleMassMTmp + muscleMassNTmp) / 2

                    val bodyTemperatureMTmp = cursor.getString(cursor.getColumnIndex(KEY_bodyTemperatureM)).toDouble()
                    val bodyTemperatureNTmp = cursor.getString(cursor.getColumnIndex(KEY_bodyTemperatureN)).toDouble()
                    bodyTemperatureMorning += bodyTemperatureMTmp
                    bodyTemperatureNight += bodyTemperatureNTmp
                    bodyTemperature += (bodyTemperatureMTmp + bodyTemperatureNTmp) / 2

                    val pressureHighMTmp = cursor.getString(cursor.getColumnIndex(KEY_pressureHighM)).toDouble()
                    val pressureHighNTmp = cursor.getString(cursor.getColumnIndex(KEY_pressureHighN)).toDouble()
                    pressureHighMorning += pressureHighMTmp
                    pressureHighNight += pressureHighNTmp
                    pressureHigh += (pressureHighMTmp + pressureHighNTmp) / 2

                    val pressureLowMTmp = cursor.getString(cursor.getColumnIndex(KEY_pressureLowM)).toDouble()
                    val pressureLowNTmp = cursor.getString(cursor.getColumnIndex(KEY_pressureLowN)).toDouble()
                    pressureLowMorning += pressureLowMTmp
                    pressureLowNight += pressureLowNTmp
                    pressureLow += (pressureLowMTmp + pressureLowNTmp) / 2

                    val pulseMTmp = cursor.getString(cursor.getColumnIndex(KEY_pulseM)).toDouble()
                    val pulseNTmp = cursor.getString(cursor.getColumnIndex(KEY_pulseN)).toDouble()
                    pulseMorning += pulseMTmp
                    pulseNight += pulseNTmp
                    pulse += (pulseMTmp + pulseNTmp) / 2

                    val spo2MTmp = cursor.getString(cursor.getColumnIndex(KEY_spo2M)).toDouble()
                    val spo2NTmp = cursor.getString(cursor.getColumnIndex(KEY_spo2N)).toDouble()
                    spo2Morning += spo2MTmp
                    spo2Night += spo2NTmp
                    spo2 += (spo2MTmp + spo2NTmp) / 2

                    val trainingMTmp = cursor.getString(cursor.getColumnIndex(KEY_trainingM)).toDouble()
                    val trainingNTmp = cursor.getString(cursor.getColumnIndex(KEY_trainingN)).toDouble()
                    trainingMorning += trainingMTmp
                    trainingNight += trainingNTmp
                    training += (trainingMTmp + trainingNTmp) / 2

                    val caloriesMTmp = cursor.getString(cursor.getColumnIndex(KEY_caloriesM)).toDouble()
                    val caloriesNTmp = cursor.getString(cursor.getColumnIndex(KEY_caloriesN)).toDouble()
                    caloriesMorning += caloriesMTmp
                    caloriesNight += caloriesNTmp
                    calories += (caloriesMTmp + caloriesNTmp) / 2

                    // Advances to the next row. Without it, every pass would re-read the first
                    // row, and each average would simply be that row's values.
                    cursor.moveToNext()
                }

                // Each sum is divided by the number of rows read. For example, a weightMorning
                // sum of 980.0 over 14 rows gives 70.0.
                weightMorning /= cursor.count.toDouble()
                weightNight /= cursor.count.toDouble()
                // Division is floating point, and count is at least 1 here because moveToFirst
                // succeeded, so none of these results is NaN.
                weight /= cursor.count.toDouble()

                bodyFatPercentageMorning /= cursor.count.toDouble()
                bodyFatPercentageNight /= cursor.count.toDouble()
                bodyFatPercentage /= cursor.count.toDouble()

                BMIMorning /= cursor.count.toDouble()
                BMINight /= cursor.count.toDouble()
                BMI /= cursor.count.toDouble()

                muscleMassMorning /= cursor.count.toDouble()
                muscleMassNight /= cursor.count.toDouble()
                muscleMass /= cursor.count.toDouble()

                bodyTemperatureMorning /= cursor.count.toDouble()
                bodyTemperatureNight /= cursor.count.toDouble()
                bodyTemperature /= cursor.count.toDouble()

                pressureHighMorning /= cursor.count.toDouble()
                pressureHighNight /= cursor.count.toDouble()
                pressureHigh /= cursor.count.toDouble()

                pressureLowMorning /= cursor.count.toDouble()
                pressureLowNight /= cursor.count.toDouble()
                pressureLow /= cursor.count.toDouble()

                pulseMorning /= cursor.count.toDouble()
                pulseNight /= cursor.count.toDouble()
                pulse /= cursor.count.toDouble()

                spo2Morning /= cursor.count.toDouble()
                spo2Night /= cursor.count.toDouble()
                spo2 /= cursor.count.toDouble()

                trainingMorning /= cursor.count.toDouble()
                trainingNight /= cursor.count.toDouble()
                training /= cursor.count.toDouble()

                caloriesMorning /= cursor.count.toDouble()
                caloriesNight /= cursor.count.toDouble()
                calories /= cursor.count.toDouble()
            }

            // Closed after the if, so the cursor is released for empty and non-empty results
            // alike. The fields already hold their final values by this point.
            cursor.close()
        }
    }


    /**
     * Fills the 14-day statistics views found under mView. The view lookups come first, then one
     * Average14days is built and its 33 values are copied out, then each value is formatted. The
     * query runs at construction, so the values reflect the table as it is when this method is
     * called.
     */
    internal fun display14daysData(mView: View, locale: Locale) {
        // Each lookup is cast with as. An id missing from mView's hierarchy, or one bound to a
        // view that is not a TextView, throws here before any database read.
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

        // Unlike its neighbours, this is the heading of the temperature row, not a value field;
        // its text comes from temperatureLabel.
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


        // Constructing this runs the query and the averaging. Each call to display14daysData makes
        // a new one, so nothing is cached between calls.
        val average14days = Average14days()

        // Copied into locals only for the formatting below; the Average14days instance is a local
        // and is not kept after this method returns.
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


        // Two decimals, with the decimal separator taken from locale: 71.5 shows as 71.50, or as
        // 71,50 under a locale that uses a comma.
        weightMorningTextView.text = String.format(locale, "%.2f", weightMorning)
        weightNightTextView.text = String.format(locale, "%.2f", weightNight)
        weightTextView.text = String.format(locale, "%.2f", weight)

        // Body fat percentage and BMI get one decimal, rounded half up, so 22.46 shows as 22.5.
        bodyFatPercentageMorningTextView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightTextView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageTextView.text = String.format(locale, "%.1f", bodyFatPercentage)

        bmiMorningTextView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightTextView.text = String.format(locale, "%.1f", bmiNight)
        bmiTextView.text = String.format(locale, "%.1f", bmi)

        muscleMassMorningTextView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightTextView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassTextView.text = String.format(locale, "%.2f", muscleMass)

        // Set on every call, so the heading follows whatever temperatureLabel holds at that
        // moment.
        bodyTemperatureLabelTextView.text = temperatureLabel
        bodyTemperatureMorningTextView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightTextView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureTextView.text = String.format(locale, "%.2f", bodyTemperature)

        // Zero decimals round half up, so a blood pressure average of 120.5 shows as 121 and 120.4
        // shows as 120.
        pressureHighMorningTextView.text = String.format(locale, "%.0f", pressureHighMorning)
        pressureHighNightTextView.text = String.format(locale, "%.0f", pressureHighNight)
        pressureHighTextView.text = String.format(locale, "%.0f", pressureHigh)

        pressureLowMorningTextView.text = String.format(locale, "%.0f", pressureLowMorning)
        pressureLowNightTextView.text = String.format(locale, "%.0f", pressureLowNight)
        pressureLowTextView.text = String.format(locale, "%.0f", pressureLow)

        pulseMorningTextView.text = String.format(locale, "%.0f", pulseMorning)
        pulseNightTextView.text = String.format(locale, "%.0f", pulseNight)
        pulseTextView.text = String.format(locale, "%.0f", pulse)

        // SpO2 gets the same whole-number rounding as pressure and pulse, even though its average
        // is kept as a double.
        spo2MorningTextView.text = String.format(locale, "%.0f", spo2Morning)
        spo2NightTextView.text = String.format(locale, "%.0f", spo2Night)
        spo2TextView.text = String.format(locale, "%.0f", spo2)

        // Training keeps two decimals like weight, unlike calories below, which is rounded to a
        // whole number.
        trainingMorningTextView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightTextView.text = String.format(locale, "%.2f", trainingNight)
        trainingTextView.text = String.format(locale, "%.2f", training)

        // Calories, like the other whole-number fields, are still formatted with locale, so
        // grouping is not added but the rounding rule is the same half-up one.
        caloriesMorningTextView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightTextView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesTextView.text = String.format(locale, "%.0f", calories)
    }
}
