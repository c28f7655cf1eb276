package com.obvenia.uchida001tmhr.dietrec

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import java.util.Calendar

class StatisticFragment : Fragment() {

    private var mListener: OnFragmentInteractionListener? = null

    // 期間内の項目ごとの平均
    private open inner class Average {
        /**
         * Window length in days. The cutoff is the current time minus BREAK days, with the time of
         * day kept, and only entries strictly after it are counted.
         */
        var BREAK = 14
        public var weight = 0.0           // 直近BREAK日の朝と夜の体重の平均値
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum0 = 0.0
                var sum1 = 0.0
                var n0 = 0
                var n1 = 0
                var index = 0
                // Walks the list from index 0 and stops at the first entry dated at or before the
                // cutoff, so the list must be ordered newest first. Otherwise recent days behind
                // an old entry are never counted. The counter i keeps index below
                // dataAllDays.size.
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        // 朝の日
                        if (dataAllDays[index].morningFlag) {
                            val value = dataAllDays[index].weight
                            // A stored 0.0 means no reading, so it is left out of both the sum and
                            // the count.
                            if (value != 0.0) {
                                sum0 = sum0 + value
                                ++n0
                            }
                        }
                        // 夜の日
                        if (dataAllDays[index].nightFlag) {
                            val value = dataAllDays[index].weightNight
                            if (value != 0.0) {
                                sum1 = sum1 + value
                                ++n1
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                // Returns 0.0 when the window holds no nonzero reading. The backing field is
                // written only when data exists, but the value returned is always the freshly
                // computed one.
                var average = 0.0
                if (index != 0 && n0 + n1 != 0) {
                    // 朝夜どちらかのデータがある場合のみ計算する
                    average = (sum0 + sum1) / (n0 + n1)
                    field = average
                }
                return average
            }
            private set
        public var weightMorning = 0.0    // 直近BREAK日の朝の体重の平均値
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum = 0.0
                var n = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        if (dataAllDays[index].morningFlag) {
                            val value = dataAllDays[index].weight
                            if (value != 0.0) {
                                sum = sum + value
                                ++n
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                // Only morning-flagged days with a nonzero weight count. A day with nightFlag
                // alone adds nothing here.
                if (index != 0 && n != 0) {
                    average = sum / (n)
                    field = average
                }
                return average
            }
            private set
        public var weightNight = 0.0      // 直近BREAK日の夜の体重の平均値
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum_night = 0.0
                var n_night = 0
                var i_night = 0
                var n = dataAllDays.size
                while (n-- > 0) {
                    if (calendar.time.time < dataAllDays[i_night].dateInMillis) {
                        if (dataAllDays[i_night].nightFlag) {
                            val value = dataAllDays[i_night].weightNight
                            if (value != 0.0) {
                                sum_night = sum_night + value
                                ++n_night
                            }
                        }
                        i_night = i_night + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (i_night != 0 && n_night != 0) {
                    // 夜のデータがある場合のみ計算する
                    average = (sum_night) / (n_night)
                    field = average
                }
                return average
            }
            private set
        public var spo2 = 0.0
        public var spo2Morning = 0.0
        public var spo2Night = 0.0
        public var BMI = 0.0
        public var BMIMorning = 0.0
        public var BMINight = 0.0
        public var pressureHigh = 0.0
        public var pressureHighMorning = 0.0
        public var pressureHighNight = 0.0
        public var pressureLow = 0.0
        public var pressureLowMorning = 0.0
        public var pressureLowNight = 0.0
        public var pulse = 0.0
        public var pulseMorning = 0.0
        public var pulseNight = 0.0
        public var bodyTemperature = 0.0
        public var bodyTemperatureMorning = 0.0
        public var bodyTemperatureNight = 0.0
        public var bodyFatPercentage = 0.0
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum0 = 0.0
                var sum1 = 0.0
                var n0 = 0
                var n1 = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        // 朝の日
                        if (dataAllDays[index].morningFlag) {
                            val fat = dataAllDays[index].bodyFatPercentage
                            if (fat != 0.0) {
                                sum0 = sum0 + fat
                                ++n0
                            }
                        }
                        // 夜の日
                        if (dataAllDays[index].nightFlag) {
                            val fat = dataAllDays[index].bodyFatPercentageNight
                            if (fat != 0.0) {
                                sum1 = sum1 + fat
                                ++n1
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                // Uses the same pooled rule as weight, over bodyFatPercentage and
                // bodyFatPercentageNight.
                if (index != 0 && n0 + n1 != 0) {
                    // 朝夜どちらかのデータがある場合のみ計算する
                    average = (sum0 + sum1) / (n0 + n1)
                    field = average
                }

                return average
            }
            private set
        public var bodyFatPercentageMorning = 0.0
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum = 0.0
                var n = 0
                var index = 0
                var i = dataAllDays.size
                while (i-- > 0) {
                    if (calendar.time.time < dataAllDays[index].dateInMillis) {
                        if (dataAllDays[index].morningFlag) {
                            val fat = dataAllDays[index].bodyFatPercentage
                            if (fat != 0.0) {
                                sum = sum + fat
                                ++n
                            }
                        }
                        index = index + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (index != 0 && n != 0) {
                     average = sum / (n)
                     field = average
                }
                return average
            }
            private set
        public var bodyFatPercentageNight = 0.0
            get() {
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DAY_OF_MONTH, -BREAK)
                var sum_night = 0.0
                var n_night = 0
                var i_night = 0
                var n = dataAllDays.size
                while (n-- > 0) {
                    if (calendar.time.time < dataAllDays[i_night].dateInMillis) {
                        if (dataAllDays[i_night].nightFlag) {
                            val fat = dataAllDays[i_night].bodyFatPercentageNight
                            if (fat != 0.0) {
                                sum_night = sum_night + fat
                                ++n_night
                            }
                        }
                        i_night = i_night + 1
                    } else {
                        break
                    }
                }

                var average = 0.0
                if (i_night != 0 && n_night != 0) {
                    // 夜のデータがある場合のみ計算する
                    average = (sum_night) / (n_night)
                    field = average
                }
                return average
            }
            private set
        public var muscleMass = 0.0
        public var muscleMassMorning = 0.0
        public var muscleMassNight = 0.0
        public var calories = 0.0
        public var caloriesMorning = 0.0
        public var caloriesNight = 0.0
        public var training = 0.0
        public var trainingMorning = 0.0
        public var trainingNight = 0.0
    }

    // 理論上のW/Wを用いたBMI=22.0で割り戻した適正体重を計算する
    private inner class IdealWeight {
        private var wat = 0.0
        val idealWeight: Double
            get() {
                var mTall = 0.0
                val dm = DatabaseManager(this@StatisticFragment.activity as Context?)
                val cursor1 = dm.queryDatabase_CurrentUserDatabase()
                var userID = 0L
                if (cursor1.moveToFirst()) {
                    userID = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
                }
                cursor1.close()

                val cursor2 = dm.queryDatabase_SettingDatabase(userID)
                if (cursor2.moveToFirst()) {
                    val columnIndex = cursor2.getColumnIndexOrThrow("target_tall")
                    mTall = cursor2.getDouble(columnIndex)
                }
                cursor2.close()

                // Treats target_tall as centimetres at BMI 22. For 170: 170 * 170 * 22 / 10000 =
                // 63.58. With no user row userID stays 0, and with no setting row the result is
                // 0.0.
                wat = mTall * mTall * 22.0 / 10000.0
                return wat
            }
        private var toIdeal = 0.0
        val toIdealWeight: Double
            get() {
               // 直近の体重
                 var weight = 0.0
                // Takes the first nonzero morning weight in list order, which is the latest one
                // when the list is newest first. If every weight is 0.0 the loop ends with 0.0.
                for (i in dataAllDays.indices){
                    weight = dataAllDays[i].weight
                    if(weight != 0.0){
                        break
                }}
                toIdeal = if (weight != 0.0) {  // 体重が得られている
                    // A negative result means the current weight is above the ideal. Ideal 63.58
                    // with weight 70.0 gives -6.42.
                    idealWeight - weight
                } else {        // 体重無し
                    0.0
                }
                return toIdeal
            }
    }

    // 現在の体重と目標体重の差分
    private inner class TargetWeight {
        val targetWeight: Double
            get() {
                var twat = 0.0
                // Stays 0 when the current-user table has no row. The settings query then uses
                // user 0.
                var userID: Long = 0
                val dm = DatabaseManager(this@StatisticFragment.activity as Context?)
                val cursor1 = dm.queryDatabase_CurrentUserDatabase()
                if (cursor1.moveToFirst()) {
                    userID = cursor1.getLong(cursor1.getColumnIndexOrThrow("user"))
                }
                cursor1.close()

                val cursor2 = dm.queryDatabase_SettingDatabase(userID)
                if (cursor2.moveToFirst()) {
                    val columnIndex = cursor2.getColumnIndexOrThrow("target_weight")
                    // Read through getInt and then widened to Double.
                    twat = cursor2.getInt(columnIndex).toDouble()
                }
                cursor2.close()

                return twat
            }
        private var toTTwat = 0.0
        val toTargetWeight: Double
            get() {
               // 直近の体重
                var weight = 0.0
                for (i in dataAllDays.indices){
                    weight = dataAllDays[i].weight
                    if(weight != 0.0){
                        break
                    }}
                toTTwat = if (weight != 0.0) {  // 体重が得られている
                    // A negative result means the current weight is above the target. Target 65
                    // with weight 70.0 gives -5.0.
                    targetWeight - weight
                } else {        // 体重無し
                    // 0.0 stands for both "no weight recorded" and "already at target".
                    0.0
                }
                return toTTwat
            }
    }
    // データベースから持ってきた生データ1日分
    class Data1day {
        /**
         * Every numeric field defaults to 0.0, and the averages treat 0.0 as no reading.
         * morningFlag and nightFlag decide which half of the day is read.
         */
        var date = ""
        var dateInMillis: Long = 0
        var morningFlag = false
        var nightFlag = false
        var weight = 0.0
        var weightNight = 0.0
        var bodyTemperature = 0.0
        var bodyTemperatureNight = 0.0
        var bodyFatPercentage = 0.0
        var bodyFatPercentageNight = 0.0
        var muscleMass = 0.0
        var muscleMassNight = 0.0
        var BMI = 0.0
        var BMINight = 0.0
        var spo2 = 0.0
        var spo2Night = 0.0
        var pressureHigh = 0.0
        var pressureHighNight = 0.0
        var pressureLow = 0.0
        var pressureLowNight = 0.0
        var pulse = 0.0
        var pulseNight = 0.0
        var calories = 0.0
        var caloriesNight = 0.0
        var training = 0.0
        var trainingNight = 0.0
    }

    fun onButtonPressed(uri: Uri?) {
        // Does nothing before onAttach or after onDetach, when mListener is null.
        if (mListener != null) {
            mListener!!.onFragmentInteraction(uri)
        }
    }

    // データベースから読み出した生データをここに取り込む
    private val dataAllDays = mutableListOf<Data1day>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            mListener = context
        } else {
            // The host must implement the listener, so attaching to any other context fails at
            // once.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the fragment does not keep it after detaching.
        mListener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }
}
