package com.obvenia.uchida001tmhr.dietrec

import androidx.fragment.app.Fragment
import java.util.Calendar

class StatisticFragment : Fragment() {

    /**
     * Every getter scans this list from index 0 and stops at the first entry outside the window.
     * The list must therefore be ordered newest first for all of the averages.
     */
    private val dataAllDays: MutableList<Data1day> = arrayListOf()

    // Averages over the entries newer than BREAK days ago; zero values are skipped
    private inner class Average {
        // BREAK is private to this class and nothing shown assigns it, so it stays 0. The cutoff
        // is then the moment of the call, and only entries stamped after it are averaged.
        private var BREAK: Int = 0
        // These fields hold the last nonzero-count average each getter returned. Only the getters
        // write them, and only when at least one reading was found.
        private var BMI: Double = 0.toDouble()
        private var BMIMorning: Double = 0.toDouble()
        private var BMINight: Double = 0.toDouble()
        private var muscleMass: Double = 0.toDouble()
        private var muscleMassMorning: Double = 0.toDouble()
        private var muscleMassNight: Double = 0.toDouble()
        private var bodyTemperature: Double = 0.toDouble()
        private var bodyTemperatureMorning: Double = 0.toDouble()
        private var bodyTemperatureNight: Double = 0.toDouble()
        private var pressureHigh: Double = 0.toDouble()
        private var pressureHighMorning: Double = 0.toDouble()
        private var pressureHighNight: Double = 0.toDouble()
        private var pressureLow: Double = 0.toDouble()
        private var pressureLowMorning: Double = 0.toDouble()
        private var pressureLowNight: Double = 0.toDouble()


        // Morning and night readings count as separate samples, so a day with both weighs twice.
        // With readings 22.0 and 23.0 on one day and 21.0 on another, the result is (22.0 + 23.0 +
        // 21.0) / 3 = 22.0, not the per-day mean of 21.75.
        val bMI: Double
            get() {
                val date = Calendar.getInstance()
                // The cutoff is the current instant in the default time zone, moved back BREAK
                // calendar days at the same time of day. With BREAK = 7 at 20:00 today, entries
                // must be later than 20:00 seven days ago. The comparison is strict, so an entry
                // stamped exactly at the cutoff is left out.
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                // i counts the entries not yet visited, so index never passes the end of the list.
                // An empty list returns 0.0 without reading any element.
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                // Entries are walked from the front until the first one older than the cutoff
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    // A slot is read only while its flag is set, so a nonzero value behind a
                    // cleared flag is ignored.
                    if (dataAllDays[index].morningFlag){
                        // A stored 0.0 means no reading was taken. It adds to neither sum nor
                        // count, so it cannot pull the average down.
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
                // With no nonzero reading in the window the result is 0.0, and the cached field
                // keeps its earlier value instead of being reset.
                if (0 != count) {
                    average = sum / count
                    // The cached BMI is overwritten only when count is nonzero, so a window with
                    // no readings leaves the older average in place.
                    BMI = average
                }
                return average
            }


        // This is the same window and stopping rule as bMI, but it reads only the morning BMI
        // slot.
        val bMIMorning: Double
            get() {
                val date = Calendar.getInstance()
                date.add(Calendar.DATE, -BREAK)
                var average = 0.0
                var i = dataAllDays.size
                var index = 0
                var count = 0
                var sum = 0.0
                // date.time.time is built again on every pass, but the Calendar is not changed
                // inside the loop, so each pass compares against the same cutoff.
                while (0 < i && date.time.time < dataAllDays[index].dateInMillis) {
                    if (dataAllDays[index].morningFlag){
                        // Morning readings live in the unsuffixed fields of Data1day, such as BMI
                        // here, and night readings in the ...Night fields.
                        if (dataAllDays[index].BMI != 0.0) {
                            sum += dataAllDays[index].BMI
                            count++
                        }
                    }
                    index++
                    i--
                }
                if (0 != count) {
                    average = sum / count
                    BMIMorning = average
                }
                return average
            }


        // This reads only the night slot. An entry whose nightFlag is false adds nothing, even
        // when its date is inside the window.
        val bMINight: Double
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


        // The Kotlin name ends in an underscore because the private field already holds
        // muscleMass. The JvmName keeps the JVM getter as getMuscleMass. A private property with a
        // default accessor gets no getter, so the two do not clash. The same pattern applies to
        // every property below.
        @get:JvmName("getMuscleMass")
        val muscleMass_: Double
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
                    muscleMass = average
                }
                return average
            }


        @get:JvmName("getMuscleMassMorning")
        val muscleMassMorning_: Double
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


        @get:JvmName("getMuscleMassNight")
        val muscleMassNight_: Double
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


        @get:JvmName("getBodyTemperature")
        val bodyTemperature_: Double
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
                    bodyTemperature = average
                }
                return average
            }


        @get:JvmName("getBodyTemperatureMorning")
        val bodyTemperatureMorning_: Double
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


        @get:JvmName("getBodyTemperatureNight")
        val bodyTemperatureNight_: Double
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


        @get:JvmName("getPressureHigh")
        val pressureHigh_: Double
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
                    average = sum / count
                    pressureHigh = average
                }
                return average
            }


        @get:JvmName("getPressureHighMorning")
        val pressureHighMorning_: Double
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


        @get:JvmName("getPressureHighNight")
        val pressureHighNight_: Double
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


        @get:JvmName("getPressureLow")
        val pressureLow_: Double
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


        @get:JvmName("getPressureLowMorning")
        val pressureLowMorning_: Double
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


        @get:JvmName("getPressureLowNight")
        val pressureLowNight_: Double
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
                    pressureLowNight = average
                }
                return average
            }
    }

}
