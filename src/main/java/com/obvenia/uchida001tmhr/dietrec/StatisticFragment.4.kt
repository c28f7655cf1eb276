package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

class StatisticFragment : Fragment() {

    private var temperatureLabel = ""

    // Averages over the last 30 days
    private inner class Average30days : Average() {
        /**
         * Kotlin runs the Average constructor before this block, so the 30 is only in place for
         * work done after construction, such as the property reads in display30daysData.
         */
        init {
            setBREAK(30)
        }
    }

    /**
     * The layout in mView must hold every id below as a TextView. A missing id gives null, and the
     * non-null cast then throws, as does a view of another type. All views are looked up before
     * the averages are built, so a layout mismatch fails before any computing is done.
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

        // A new Average30days is built on every call, and each property is read once into a local
        // before any view is written.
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

        // Each value must be a Float, Double or BigDecimal for "%f". An integer value would throw
        // IllegalFormatConversionException. The given locale picks the decimal separator: 65.456
        // shows as "65.46" under Locale.US and as "65,46" under Locale.GERMANY.
        weightMorningView.text = String.format(locale, "%.2f", weightMorning)
        weightNightView.text = String.format(locale, "%.2f", weightNight)
        weightView.text = String.format(locale, "%.2f", weight)
        // Body fat and BMI keep one decimal: 22.46 shows as "22.5".
        bodyFatPercentageMorningView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageView.text = String.format(locale, "%.1f", bodyFatPercentage)
        bmiMorningView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightView.text = String.format(locale, "%.1f", bmiNight)
        bmiView.text = String.format(locale, "%.1f", bmi)
        muscleMassMorningView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassView.text = String.format(locale, "%.2f", muscleMass)
        // The label is set from the field rather than from a fixed resource, so whatever
        // temperatureLabel holds at call time is shown.
        bodyTemperatureLabelView.text = temperatureLabel
        bodyTemperatureMorningView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureView.text = String.format(locale, "%.2f", bodyTemperature)
        // Blood pressure, pulse, SpO2 and calories are shown as whole numbers. "%.0f" rounds half
        // up, so 120.5 shows as "121" and 120.4 as "120".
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
        // Training keeps two decimals like weight, so 1.255 may show as "1.25" or "1.26". Which
        // one depends on the binary value of the float, not on the printed digits.
        trainingMorningView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightView.text = String.format(locale, "%.2f", trainingNight)
        trainingView.text = String.format(locale, "%.2f", training)
        caloriesMorningView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesView.text = String.format(locale, "%.0f", calories)
    }

}
