package com.obvenia.uchida001tmhr.dietrec

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar

// PrintReportFragmentクラスが処理の流れを忘れないように。

// 無駄に共有して申し訳ない。onCreateView〜onResumeの間で変数の受け渡しを行う。
private lateinit var printReportFragmentView: View // レイアウトの取得を行うviewを共有
private lateinit var thisActivity: AppCompatActivity // アクティビティの取得を行うactivityを共有

/**
 * These lateinit values throw if read before being assigned in the fragment's own lifecycle code.
 */
private lateinit var actionBarLayout: View // わざわざ生成せずに取得すれば再生成を防ぐことができる。


//カレンダークラスのデータを表示する
private fun displayYearMonthDate(calendar: Calendar){
    // printReportFragmentView must already be set, or this lookup throws.
    val textViewYear = printReportFragmentView.findViewById<TextView>(R.id.textViewYear)
    val year: Int = calendar.get(Calendar.YEAR)
    textViewYear.text = year.toString()

    val textViewMonth = printReportFragmentView.findViewById<TextView>(R.id.textViewMonth)
    val month: Int = calendar.get(Calendar.MONTH)
    // Calendar months start at 0, so January shows as 1.
    textViewMonth.text = (month + 1).toString()

    val textViewDate = printReportFragmentView.findViewById<TextView>(R.id.textViewDate)
    val date: Int = calendar.get(Calendar.DAY_OF_MONTH)
    textViewDate.text = date.toString()
}
