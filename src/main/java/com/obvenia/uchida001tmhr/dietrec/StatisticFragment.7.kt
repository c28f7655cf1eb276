package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

class StatisticFragment : Fragment() {
    /**
     * Copied as-is into the 180-day body temperature label. It must be assigned before
     * display180daysData runs, or the label keeps this initial value.
     */
    private var temperatureLabel: String = ""

    /**
     * Sets the averaging window to 180 before any value is read. Kotlin runs this init after the
     * Average constructor, so anything Average works out during its own construction comes before
     * setBREAK(180). Being inner, each instance holds a reference to the enclosing fragment.
     */
    private inner class Average180days : Average() {
        init {
            setBREAK(180)
        }
    }

    // Computes the 180-day averages and writes them into the statistics text views.
    internal fun display180daysData(mView: View, locale: Locale) {
        // mView must be the inflated layout that holds every one of these ids. A missing id makes
        // findViewById return null, and the text assignment below then throws a
        // NullPointerException.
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

        // A new instance is built on each call, so every call reads the averages again. Each value
        // is read once into a local before any formatting is done.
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

        // The locale sets the decimal separator. For example, 65.456 prints as "65.46" with
        // Locale.US and "65,46" with Locale.GERMANY. Every average must be a Float, Double or
        // BigDecimal, because an integer argument to %f throws IllegalFormatConversionException at
        // runtime.
        weightMorningValueTextView.text = String.format(locale, "%.2f", displayWeightMorningValue)
        weightNightValueTextView.text = String.format(locale, "%.2f", displayWeightNightValue)
        weightValueTextView.text = String.format(locale, "%.2f", displayWeightValue)
        // Body fat percentage and BMI show one decimal place. For example, 22.35 rounds half-up to
        // "22.4" if the stored double is at or above that midpoint.
        bodyFatPercentageMorningValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageMorningValue)
        bodyFatPercentageNightValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageNightValue)
        bodyFatPercentageValueTextView.text = String.format(locale, "%.1f", displayBodyFatPercentageValue)
        bmiMorningValueTextView.text = String.format(locale, "%.1f", displayBMIMorningValue)
        bmiNightValueTextView.text = String.format(locale, "%.1f", displayBMINightValue)
        bmiValueTextView.text = String.format(locale, "%.1f", displayBMIValue)
        muscleMassMorningValueTextView.text = String.format(locale, "%.2f", displayMuscleMassMorningValue)
        muscleMassNightValueTextView.text = String.format(locale, "%.2f", displayMuscleMassNightValue)
        muscleMassValueTextView.text = String.format(locale, "%.2f", displayMuscleMassValue)
        // Only the temperature row takes its label from the fragment's state. Every other label is
        // left as the layout defines it.
        bodyTemperatureLabelTextView.text = temperatureLabel
        bodyTemperatureMorningValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureMorningValue)
        bodyTemperatureNightValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureNightValue)
        bodyTemperatureValueTextView.text = String.format(locale, "%.2f", displayBodyTemperatureValue)
        // %.0f rounds half-up to a whole number. For example, 120.5 prints as "121" and 120.49
        // prints as "120". Blood pressure, pulse, SpO2 and calories all use this whole-number
        // format.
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
        // Training is shown with two decimal places, the same as weight, muscle mass and body
        // temperature.
        trainingMorningValueTextView.text = String.format(locale, "%.2f", displayTrainingMorningValue)
        trainingNightValueTextView.text = String.format(locale, "%.2f", displayTrainingNightValue)
        trainingValueTextView.text = String.format(locale, "%.2f", displayTrainingValue)
        caloriesMorningValueTextView.text = String.format(locale, "%.0f", displayCaloriesMorningValue)
        caloriesNightValueTextView.text = String.format(locale, "%.0f", displayCaloriesNightValue)
        caloriesValueTextView.text = String.format(locale, "%.0f", displayCaloriesValue)
    }

}
