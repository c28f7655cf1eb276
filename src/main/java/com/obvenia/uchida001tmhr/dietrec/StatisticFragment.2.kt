package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * This fragment shows statistics. display7daysData fills the seven-day average rows of a view that
 * the caller passes in.
 */
class StatisticFragment : Fragment() {
    /**
     * This text is shown as it is in the body temperature heading of the seven-day block. While it
     * stays empty, that heading is blank.
     */
    private var temperatureLabel: String = ""

    /**
     * Inner, so each instance keeps a reference to the enclosing fragment. Kotlin runs Average's
     * own initialisation before this init block, so anything Average works out while it is being
     * constructed is done before setBREAK(7) is called.
     */
    private inner class Average7days : Average() {
        init {
            setBREAK(7)
        }
    }

    /**
     * Every lookup assumes mView holds all of these ids. findViewById returns null for a missing
     * one, and the later assignment to its text then throws NullPointerException. The locale
     * decides the decimal separator of every value shown.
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
        // A new instance is built on every call, and each of its properties is read exactly once
        // into the locals below.
        val average7days = Average7days()
        val weightMorning_ave = average7days.weightMorning
        val weightNight_ave = average7days.weightNight
        val weight_ave = average7days.weight
        val bodyFatPercentageMorning_ave = average7days.bodyFatPercentageMorning
        val bodyFatPercentageNight_ave = average7days.bodyFatPercentageNight
        val bodyFatPercentage_ave = average7days.bodyFatPercentage
        val bMIMorning_ave = average7days.bMIMorning
        val bMINight_ave = average7days.bMINight
        val bMI_ave = average7days.bMI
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

        // Precision depends on the metric. Weight, muscle mass, body temperature and training get
        // two decimals. Body fat and BMI get one. Pressure, pulse, SpO2 and calories get none. For
        // example, 65.437 shows as "65.44" with Locale.US and "65,44" with Locale.GERMANY. Each
        // average must be a Float or Double, because an integer value makes %f throw
        // IllegalFormatConversionException.
        var tmp_value = String.format(locale, "%.2f", weightMorning_ave)
        textViewWeightMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", weightNight_ave)
        textViewWeightNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", weight_ave)
        textViewWeightAverage.text = tmp_value
        // With one decimal a body fat average of 22.46 shows "22.5".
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
        // The heading takes temperatureLabel directly rather than going through a format call, so
        // the locale has no effect on it.
        textViewBodyTemperature.text = temperatureLabel
        tmp_value = String.format(locale, "%.2f", bodyTemperatureMorning_ave)
        textViewBodyTemperatureMorningAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", bodyTemperatureNight_ave)
        textViewBodyTemperatureNightAverage.text = tmp_value
        tmp_value = String.format(locale, "%.2f", bodyTemperature_ave)
        textViewBodyTemperatureAverage.text = tmp_value
        // The format rounds half up with no decimals, so an average of 120.5 shows "121" and
        // 120.49 shows "120".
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
}
