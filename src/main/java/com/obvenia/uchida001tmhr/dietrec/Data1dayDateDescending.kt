package com.obvenia.uchida001tmhr.dietrec

import kotlin.comparisons.compareValues

/**
 * Comparison to sort data of one day in descending order of date.
 * i.e. Date ordering is that of the most recent date first.
 */
class Data1dayDateDescending : Comparator<StatisticFragment.Data1day> {
    /**
     * Arguments are swapped so a larger dateInMillis sorts first; equal dates give zero.
     */
    override fun compare(d0: StatisticFragment.Data1day, d1: StatisticFragment.Data1day): Int =
        compareValues(d1.dateInMillis, d0.dateInMillis)
}
