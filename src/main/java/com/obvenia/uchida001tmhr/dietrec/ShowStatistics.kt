package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.Locale

/**
 * Show statistics using graphs.
 *
 * The progress indicator is hidden once all graphs have been displayed.
 */
internal suspend fun StatisticFragment.showStatistics(locale: Locale) {

    // Display ideal and target values
    displayIdealAndTarget(mView, locale)
    // Show 7-days graph
    display7daysData(mView, locale)
    // Show 14-days graph
    display14daysData(mView, locale)
    // Show 30-days graph
    display30daysData(mView, locale)
    // Show 60-days graph
    display60daysData(mView, locale)
    // Show 90-days graph
    display90daysData(mView, locale)
    // Show 180-days graph
    display180daysData(mView, locale)

    // Stop showing progressBar after computation
    mView.findViewById<CircularProgressIndicator>(R.id.circularProgressiveIndicatorStatistics).visibility = View.INVISIBLE
}
