package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

/**
 * Shows averages over a 60-day span in the statistics view; the values come from Average60days and
 * are written into the view's TextViews.
 */
class StatisticFragment : Fragment(){

    /**
     * Copied into the label view as-is on each call to display60daysData; it stays empty until
     * something assigns it.
     */
    private var temperatureLabel: String = ""



    /**
     * The init block runs after Average's own initialisation, so setBREAK(60) takes effect only
     * once the Average constructor has finished. Anything Average works out during its own
     * construction does not see the 60.
     */
    private inner class Average60days: Average(){
        init {
            setBREAK(60)
        }
    }

    /**
     * mView must contain every id looked up below. Each result is assigned to a non-null TextView,
     * so a missing id throws a NullPointerException before any text is set. The locale decides the
     * decimal separator for all formatted values.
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




        // A fresh instance on each call, so nothing from an earlier display is kept on the
        // fragment. Every getter below is read from this one instance.
        val average60days = Average60days()
        val weightMorning = average60days.getWeightMorning()
        val weightNight = average60days.getWeightNight()
        val weight = average60days.getWeight()

        val bodyFatPercentageMorning = average60days.getBodyFatPercentageMorning()
        val bodyFatPercentageNight = average60days.getBodyFatPercentageNight()
        val bodyFatPercentage = average60days.getBodyFatPercentage()

        val bmiMorning = average60days.getBMIMorning()
        val bmiNight = average60days.getBMINight()
        val bmi = average60days.getBMI()

        val muscleMassMorning = average60days.getMuscleMassMorning()
        val muscleMassNight = average60days.getMuscleMassNight()
        val muscleMass = average60days.getMuscleMass()

        val bodyTemperatureMorning = average60days.getBodyTemperatureMorning()
        val bodyTemperatureNight = average60days.getBodyTemperatureNight()
        val bodyTemperature = average60days.getBodyTemperature()

        val pressureHighMorning = average60days.getPressureHighMorning()
        val pressureHighNight = average60days.getPressureHighNight()
        val pressureHigh = average60days.getPressureHigh()

        val pressureLowMorning = average60days.getPressureLowMorning()
        val pressureLowNight = average60days.getPressureLowNight()
        val pressureLow = average60days.getPressureLow()

        val pulseMorning = average60days.getPulseMorning()
        val pulseNight = average60days.getPulseNight()
        val pulse = average60days.getPulse()

        val spo2Morning = average60days.getSpo2Morning()
        val spo2Night = average60days.getSpo2Night()
        val spo2 = average60days.getSpo2()

        val trainingMorning = average60days.getTrainingMorning()
        val trainingNight = average60days.getTrainingNight()
        val training = average60days.getTraining()
        val caloriesMorning = average60days.getCaloriesMorning()
        val caloriesNight = average60days.getCaloriesNight()
        val calories = average60days.getCalories()



        // "%f" only accepts floating-point or BigDecimal arguments; an integer value here would
        // throw IllegalFormatConversionException. Weight is shown with two decimals, e.g. 62.456
        // gives "62.46", or "62,46" under Locale.GERMANY.
        weightMorningView.text = String.format(locale, "%.2f", weightMorning)
        weightNightView.text = String.format(locale, "%.2f", weightNight)
        weightView.text = String.format(locale, "%.2f", weight)

        // Body fat percentage and BMI are shown with one decimal, e.g. 21.75 gives "21.8", because
        // Formatter rounds half up.
        bodyFatPercentageMorningView.text = String.format(locale, "%.1f", bodyFatPercentageMorning)
        bodyFatPercentageNightView.text = String.format(locale, "%.1f", bodyFatPercentageNight)
        bodyFatPercentageView.text = String.format(locale, "%.1f", bodyFatPercentage)

        bmiMorningView.text = String.format(locale, "%.1f", bmiMorning)
        bmiNightView.text = String.format(locale, "%.1f", bmiNight)
        bmiView.text = String.format(locale, "%.1f", bmi)

        muscleMassMorningView.text = String.format(locale, "%.2f", muscleMassMorning)
        muscleMassNightView.text = String.format(locale, "%.2f", muscleMassNight)
        muscleMassView.text = String.format(locale, "%.2f", muscleMass)

        // The label is set together with its three values, so it always matches what is shown at
        // the time of the call.
        bodyTemperatureLabelView.text = temperatureLabel
        bodyTemperatureMorningView.text = String.format(locale, "%.2f", bodyTemperatureMorning)
        bodyTemperatureNightView.text = String.format(locale, "%.2f", bodyTemperatureNight)
        bodyTemperatureView.text = String.format(locale, "%.2f", bodyTemperature)

        // Blood pressure, pulse, SpO2 and calories are shown with no decimals, e.g. 119.5 gives
        // "120" and 119.4 gives "119".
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

        // Training keeps two decimals like weight, so a value such as 0.5 shows as "0.50".
        trainingMorningView.text = String.format(locale, "%.2f", trainingMorning)
        trainingNightView.text = String.format(locale, "%.2f", trainingNight)
        trainingView.text = String.format(locale, "%.2f", training)

        caloriesMorningView.text = String.format(locale, "%.0f", caloriesMorning)
        caloriesNightView.text = String.format(locale, "%.0f", caloriesNight)
        caloriesView.text = String.format(locale, "%.0f", calories)

    }

}
