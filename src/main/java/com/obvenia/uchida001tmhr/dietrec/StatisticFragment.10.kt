package com.obvenia.uchida001tmhr.dietrec

import androidx.fragment.app.Fragment
import java.util.ArrayList
import java.util.Calendar

class StatisticFragment : Fragment() {

    /**
     * The getters in Average scan this list from index 0 and stop at the first entry that is not
     * newer than the cutoff. The list must therefore be ordered newest first. An older entry
     * placed ahead of newer ones ends the scan early, and the newer entries after it are left out.
     */
    private val dataAllDays: MutableList<Data1day> = ArrayList()

    // 指定期間のデータの平均を計算するクラス
    private open inner class Average {
        // Each field caches the last non-empty result of its getter. When a getter finds no
        // readings, it returns 0.0 and the field keeps its earlier value, so the returned value
        // and the field can differ.
        private var pulse          = 0.0
        private var pulseMorning   = 0.0
        private var pulseNight     = 0.0
        private var spo2           = 0.0
        private var spo2Morning    = 0.0
        private var spo2Night      = 0.0
        private var training       = 0.0
        private var trainingMorning    = 0.0
        private var trainingNight      = 0.0
        private var calories       = 0.0
        private var caloriesMorning    = 0.0
        private var caloriesNight      = 0.0
        private var pressureLowNight   = 0.0
        // A period in days, counted back from now. With the default 0, the cutoff is the current
        // instant, so only entries dated after the moment of the call are counted.
        private var BREAK = 0

        // 夜の最低血圧の平均
        fun getPressureLowNight() : Double{
            // ある年月日を基準にしてBREAK日前の日付を求める
            val today = Calendar.getInstance()
            // The cutoff keeps the current time of day rather than midnight. For example, with
            // BREAK = 7 at 15:00, only entries after 15:00 seven days ago count, and an entry
            // exactly at the cutoff is excluded. Calendar uses the default time zone and keeps
            // wall-clock time across a DST change, so the span can be an hour longer or shorter.
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pressureLowNight = 0.0
            var numDay = 0

            // 先頭から基準日より新しいデータが続く間だけ集計する
            var i = 0
            // The comparison is strict, and the scan halts at the first entry at or before the
            // cutoff. It never skips past such an entry to reach later ones.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if (this@StatisticFragment.dataAllDays[i].nightFlag) {
                    val value = this@StatisticFragment.dataAllDays[i].pressureLowNight
                    // A value of 0.0 means no reading. It adds nothing to the sum or the count, so
                    // a missing reading does not pull the average down.
                    if (value != 0.0) {
                        pressureLowNight += value
                        numDay++
                    }
                }
                i++
            }

            // numDay only grows inside the loop, so a nonzero numDay already implies i != 0.
            // Dividing only when numDay is nonzero avoids a 0/0 NaN. An empty list or an empty
            // window returns 0.0.
            if (i != 0 && numDay != 0) {
                average = pressureLowNight / numDay
                // The local pressureLowNight shadows the field here, so `this.` is needed to write
                // to the cache.
                this.pressureLowNight = average
            }
            return average
        }

        // HRの平均値（朝と夜の両方）
        fun getPulse() : Double{

            // Each getter reads the clock on its own. Two getters called back to back can use
            // cutoffs a moment apart, so an entry right at the edge may be counted by one and not
            // the other.
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pulse = 0.0
            var numDay = 0

            var i = 0
            // The morning reading sits in the unsuffixed field (pulse) and the night reading in
            // the Night field (pulseNight). The same split applies to spo2, training and calories.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulse
                    if (value != 0.0) {
                        // Morning and night readings are pooled, so numDay counts readings, not
                        // days. For example, day A has a morning 60 and night 70, and day B has
                        // only a morning 80. The result is (60+70+80)/3 = 70, not the mean of the
                        // daily means, (65+80)/2 = 72.5.
                        pulse += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulseNight
                    if (value != 0.0) {
                        pulse += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pulse / numDay
                this.pulse = average
            }
            return average
        }
        // 以下朝夜個別
        // HR朝の平均
        fun getPulseMorning() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pulseMorning = 0.0
            var numDay = 0

            var i = 0
            // This uses the same window and stopping rule as getPulse, but reads only the morning
            // field when morningFlag is set.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulse
                    if (value != 0.0) {
                        pulseMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pulseMorning / numDay
                this.pulseMorning = average
            }
            return average
        }
        // HR夜の平均
        fun getPulseNight() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var pulseNight = 0.0
            var numDay = 0

            var i = 0
            // This reads pulseNight only when nightFlag is set. A nonzero night value on an entry
            // without the flag is ignored.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].pulseNight
                    if (value != 0.0) {
                        pulseNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = pulseNight / numDay
                this.pulseNight = average
            }
            return average
        }

        // SpO2の平均値（朝と夜の両方）
        fun getSpo2() : Double {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var spo2 = 0.0
            var numDay = 0

            var i = 0
            // This uses the same pooling as getPulse: spo2 counts as the morning reading and
            // spo2Night as the night reading, each weighted as one reading.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2
                    if (value != 0.0) {
                        spo2 += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2Night
                    if (value != 0.0) {
                        spo2 += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = spo2 / numDay
                this.spo2 = average
            }
            return average
        }
        // 以下朝夜個別
        // SpO2朝の平均
        fun getSpo2Morning() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var spo2Morning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2
                    if (value != 0.0) {
                        spo2Morning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = spo2Morning / numDay
                this.spo2Morning = average
            }
            return average
        }
        // SpO2夜の平均
        fun getSpo2Night() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var spo2Night = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].spo2Night
                    if (value != 0.0) {
                        spo2Night += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = spo2Night / numDay
                this.spo2Night = average
            }
            return average
        }

        // training時間の平均値（朝と夜の両方）
        fun getTraining() : Double {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var training = 0.0
            var numDay = 0

            var i = 0
            // Training time is averaged over the readings that have a nonzero value. A session
            // logged as 0 is excluded rather than counted as a zero-length session.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].training
                    if (value != 0.0) {
                        training += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].trainingNight
                    if (value != 0.0) {
                        training += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = training / numDay
                this.training = average
            }
            return average
        }
        // 以下朝夜個別
        // training朝の平均
        fun getTrainingMorning() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var trainingMorning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].training
                    if (value != 0.0) {
                        trainingMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = trainingMorning / numDay
                this.trainingMorning = average
            }
            return average
        }
        // training夜の平均
        fun getTrainingNight() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var trainingNight = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].trainingNight
                    if (value != 0.0) {
                        trainingNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = trainingNight / numDay
                this.trainingNight = average
            }
            return average
        }

        // カロリー活動の平均値（朝と夜の両方）
        fun getCalories() : Double {
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前

            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var calories = 0.0
            var numDay = 0

            var i = 0
            // Calories follow the same rule: entries with a zero value are skipped, so the result
            // is the average per recorded reading in the window.
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis) {
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].calories
                    if (value != 0.0) {
                        calories += value
                        numDay++
                    }
                }
                if(this@StatisticFragment.dataAllDays[i].nightFlag){
                    val value = this@StatisticFragment.dataAllDays[i].caloriesNight
                    if (value != 0.0) {
                        calories += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = calories / numDay
                this.calories = average
            }
            return average
        }
        // 以下朝夜個別
        // カロリー朝の平均
        fun getCaloriesMorning() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var caloriesMorning = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].morningFlag){
                    val value = this@StatisticFragment.dataAllDays[i].calories
                    if (value != 0.0) {
                        caloriesMorning += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = caloriesMorning / numDay
                this.caloriesMorning = average
            }
            return average
        }
        // カロリー夜の平均
        fun getCaloriesNight() : Double{
            val today = Calendar.getInstance()
            today.add(Calendar.DATE, -BREAK) // BREAK日前
            val size = this@StatisticFragment.dataAllDays.size
            var average = 0.0
            var caloriesNight = 0.0
            var numDay = 0

            var i = 0
            while (i < size && today.time.time < this@StatisticFragment.dataAllDays[i].dateInMillis){
                if(this@StatisticFragment.dataAllDays[i].nightFlag) {
                    val value = this@StatisticFragment.dataAllDays[i].caloriesNight
                    if (value != 0.0) {
                        caloriesNight += value
                        numDay++
                    }
                }
                i++
            }

            if (i != 0 && numDay != 0) {
                average = caloriesNight / numDay
                this.caloriesNight = average
            }
            return average
        }
    }

    private inner class Average7days : Average(){
        init{
            setBREAK(7)
        }
    }
    private inner class Average14days : Average(){
        init{
            setBREAK(14)
        }
    }
    private inner class Average30days : Average(){
        init{
            setBREAK(30)
        }
    }
    private inner class Average60days : Average(){
        init{
            setBREAK(60)
        }
    }
    private inner class Average90days : Average(){
        init{
            setBREAK(90)
        }
    }
    private inner class Average180days : Average(){
        init{
            setBREAK(180)
        }
    }
}
