package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.util.Locale

class StatisticFragment : Fragment() {
    private var temperatureLabel: String = ""

    /**
     * Exists only to pass 90 to setBREAK when built. Superclass initialisation finishes before
     * this init block runs, so any work Average does in its own constructor or init happens before
     * setBREAK(90).
     */
    private inner class Average90days : Average() {
        init {
            setBREAK(90)
        }
    }

    // Builds the 90-day average statistics and writes each formatted value into its text view.
    private fun display90daysData(mView: View, locale: Locale){
        // Each lookup is cast to a non-null TextView. A missing id throws NullPointerException,
        // and a view of another type throws ClassCastException, so all 34 ids must be TextViews in
        // mView's layout.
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

        // A new instance is built on every call, and each property below is read once into a
        // local.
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

        // Passing the locale sets the decimal separator: 65.437 becomes "65.44" with Locale.US and
        // "65,44" with Locale.GERMANY. %f accepts only floating-point values (Float, Double,
        // BigDecimal); an Int property would throw IllegalFormatConversionException.
        id_weightMorning.text = (String.format(locale, "%.2f", values_weightMorning))
        id_weightNight.text = (String.format(locale, "%.2f", values_weightNight))
        id_weight.text = (String.format(locale, "%.2f", values_weight))
        // Body fat and BMI show one decimal, for example 22.46 becomes "22.5". Weight, muscle
        // mass, body temperature and training use two.
        id_bodyFatPercentageMorning.text = (String.format(locale, "%.1f", values_bodyFatPercentageMorning))
        id_bodyFatPercentageNight.text = (String.format(locale, "%.1f", values_bodyFatPercentageNight))
        id_bodyFatPercentage.text = (String.format(locale, "%.1f", values_bodyFatPercentage))
        id_BMIMorning.text = (String.format(locale, "%.1f", values_BMIMorning))
        id_BMINight.text = (String.format(locale, "%.1f", values_BMINight))
        id_BMI.text = (String.format(locale, "%.1f", values_BMI))
        id_muscleMassMorning.text = (String.format(locale, "%.2f", values_muscleMassMorning))
        id_muscleMassNight.text = (String.format(locale, "%.2f", values_muscleMassNight))
        id_muscleMass.text = (String.format(locale, "%.2f", values_muscleMass))
        // The label is written as it is, without formatting, so it shows whatever temperatureLabel
        // holds at this point.
        id_bodyTemperature_temperatureLabel.text = (temperatureLabel)
        id_bodyTemperature_morning.text = (String.format(locale, "%.2f", values_bodyTemperatureMorning))
        id_bodyTemperature_night.text = (String.format(locale, "%.2f", values_bodyTemperatureNight))
        id_bodyTemperature.text = (String.format(locale, "%.2f", values_bodyTemperature))
        // %.0f rounds to a whole number rather than truncating, for example 119.6 becomes "120".
        // The same applies to pressure, pulse, SpO2 and calories.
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
}
