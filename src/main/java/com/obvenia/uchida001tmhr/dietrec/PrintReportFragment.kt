/*
 * Drives the report screen: the user picks the end day of a period and a length of one week, two
 * weeks or one month. The screen shows the first day of that period, and two buttons start the PDF
 * print or the CSV export for it. The end day is kept in the Calendar that
 * DataCenter().getCalendarPrintReport() returns, and every listener derives the shown start day
 * from it with the same rule. onCreateView sets the file-level references the listeners read, so
 * it must run before any of them fires. Colors and the placement of the two buttons come from the
 * current user's settings row.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import java.util.Calendar

// PrintReportFragmentクラスが処理の流れを忘れないように。

// フラグメント変数 ------------------------------------------------------------------------------------------

// 無駄に共有して申し訳ない。onCreateView〜onResumeの間で変数の受け渡しを行う。
private lateinit var printReportFragmentView: View // レイアウトの取得を行うviewを共有
/**
 * Set at the start of onCreateView. The listeners use it to find the period radio group and the
 * buttons, as the Context for database access and dialogs, and as the host for printing and
 * export.
 */
private lateinit var thisActivity: AppCompatActivity // アクティビティの取得を行うactivityを共有

/**
 * Assigned by setActionBar only when the activity has a support action bar; removeActionBar reads
 * it in onDestroyView and needs it to be assigned by then.
 */
private lateinit var actionBarLayout: View // わざわざ生成せずに取得すれば再生成を防ぐことができる。


//カレンダークラスのデータを表示する
/** 表示する */
private fun displayYearMonthDate(calendar: Calendar) {
    // 年・月・日のXMLデータを取得
    val textViewYear = printReportFragmentView.findViewById<TextView>(R.id.textViewYear)
    val textViewMonth = printReportFragmentView.findViewById<TextView>(R.id.textViewMonth)
    val textViewDate = printReportFragmentView.findViewById<TextView>(R.id.textViewDate)
    // 年月日のビューに表示
    textViewYear.text = "". plus(calendar.get(Calendar.YEAR))
    // Calendar.MONTH is 0-based, so 1 is added for display.
    textViewMonth.text = "". plus(calendar.get(Calendar.MONTH) + 1)
    textViewDate.text = "". plus(calendar.get(Calendar.DATE))
    // 年・月・日のXMLデータを取得
    val textViewStrYear = printReportFragmentView.findViewById<TextView>(R.id.textViewStrYear)
    // The unit labels are written on every call, so the row always shows the fixed 年, 月 and 日 text
    // beside the numbers.
    val textViewStrMonth = printReportFragmentView.findViewById<TextView>(R.id.textViewStrMonth)
    val textViewStrDate = printReportFragmentView.findViewById<TextView>(R.id.textViewStrDate)
    // 年月日のビューに表示
    textViewStrYear.text = "年"
    textViewStrMonth.text = "月"
    textViewStrDate.text = "日"

}

/** プリント・レポート画面を表示する */
class PrintReportFragment : Fragment() {

    /**
     * Opens a date picker seeded from the stored end of the period. These nested classes are not
     * inner, so they reach the screen only through the file-level printReportFragmentView and
     * thisActivity, read when the event arrives.
     */
    private class DateOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // 年・月・日のTextViewの数値を用意
            // The views show the period's start, but the pick is stored as its end, so the picker
            // opens on the stored end; DatePickerDialog takes Calendar's 0-based month as it is.
            val year = DataCenter().getCalendarPrintReport().get(Calendar.YEAR)
            val monthOfYear = DataCenter().getCalendarPrintReport().get(Calendar.MONTH)
            val dayOfMonth = DataCenter().getCalendarPrintReport().get(Calendar.DATE)
            // 選択できる最終日のカレンダーを用意
            // The picked date is stored as the end of the period, so the last selectable day is
            // today.
            val calendarBeforeMonth = Calendar.getInstance()
            // 日付選択ダイアログを用意する
            val datePickerDialog = DatePickerDialog(
                    thisActivity,
                    DatePickerDialog.OnDateSetListener { view, yearSelected, monthOfYearSelected, dayOfMonthSelected ->
                        // 年月日をセット
                        val calendar = DataCenter().getCalendarPrintReport()
                        // The DatePicker month is already 0-based, so it goes into Calendar.MONTH
                        // unchanged. As after the other listeners, the start of the period that
                        // ends on the picked date is displayed.
                        calendar.set(Calendar.YEAR, yearSelected)
                        calendar.set(Calendar.MONTH, monthOfYearSelected)
                        calendar.set(Calendar.DATE, dayOfMonthSelected)
                        // 表示
                        PeriodCheckedChangeListener().onCheckedChanged(null, thisActivity.findViewById<RadioGroup>(R.id.radioGroupPrintReportPeriod).checkedRadioButtonId)
                    },
                    // スピナーに初期選択されている年月日をセット
                    year, monthOfYear, dayOfMonth
            )
            // 未来はクリック出来ないように制限
            datePickerDialog.datePicker.maxDate = calendarBeforeMonth.timeInMillis

            // show returns at once; the stored date changes only when the user confirms a day,
            // inside the OnDateSetListener above.
            datePickerDialog.show()
        }
    }

    /**
     * Moves the stored end day back one day and shows the start of the period that now ends there;
     * there is no lower limit. With one week selected, an end on the 10th becomes the 9th and the
     * screen shows the 3rd.
     */
    private class PreviousOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            // 戻す日付を用意
            val dataCenter = DataCenter()
            // The day is subtracted on the returned Calendar itself and is not passed anywhere
            // else; only the clone below is used for display.
            val calendar = dataCenter.getCalendarPrintReport()
            // 日付を戻す
            calendar.add(Calendar.DATE, -1)
            // 期間を手に入れるために7, 14, 30日前の日付を用意
            val temp = calendar.clone() as Calendar
            // The period comes from whichever radio button is checked now. Two weeks subtracts 14
            // days and one month subtracts one calendar month. Any other id, one week or no
            // selection included, subtracts 7 days.
            when (thisActivity.findViewById<RadioGroup>(R.id.radioGroupPrintReportPeriod).checkedRadioButtonId) {
                R.id.radioButtonPrintReportPeried_2_weeks -> temp.add(Calendar.DATE, -14)
                R.id.radioButtonPrintReportPeried_1_month -> temp.add(Calendar.MONTH, -1)
                else -> temp.add(Calendar.DATE, -7)
            }
            // Adding one day back makes the shown day the first day of the period, not the day
            // before it: 7 back plus one gives seven days ending on the stored day.
            temp.add(Calendar.DATE, 1)
            // 表示
            displayYearMonthDate(temp)
        }
    }

    /**
     * Moves the stored end day forward one day unless that would pass the present moment. The
     * comparison is in milliseconds, so the time of day held in the Calendar counts as well as the
     * date.
     */
    private class NextOnClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val dataCenter = DataCenter()
            // 保存された日付を手に入れる
            val calendar = dataCenter.getCalendarPrintReport()
            // 現在のカレンダー
            val calendarFuture = Calendar.getInstance()
            // 日付を進める
            calendar.add(Calendar.DATE, 1)
            // 現在を超えると進めない
            if (calendar.timeInMillis > calendarFuture.timeInMillis) {
                // Takes the step back so the stored day is as it was, and the shown start stays
                // unchanged.
                calendar.add(Calendar.DATE, -1)
                return
            }
            // 期間を手に入れるために7, 14, 30日前の日付を用意
            val temp = calendar.clone() as Calendar
            // Same period rule as PreviousOnClickListener and PeriodCheckedChangeListener;
            // changing one of the three alone makes the shown start depend on which control was
            // used last. ReportData.executePermissionSequence maps the same radio ids to the unit
            // and period it exports, so the shown start is the first day exported.
            when (thisActivity.findViewById<RadioGroup>(R.id.radioGroupPrintReportPeriod).checkedRadioButtonId) {
                R.id.radioButtonPrintReportPeried_2_weeks -> temp.add(Calendar.DATE, -14)
                R.id.radioButtonPrintReportPeried_1_month -> temp.add(Calendar.MONTH, -1)
                else -> temp.add(Calendar.DATE, -7)
            }
            temp.add(Calendar.DATE, 1)
            // 表示
            displayYearMonthDate(temp)
        }
    }

    /**
     * Recomputes the shown start whenever the period changes, working on a clone so the stored end
     * day never moves. group is nullable because the date dialog calls this directly with null and
     * the checked id.
     */
    private class PeriodCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup?, id: Int) {
            // 期間を手に入れるために7, 14, 30日前の日付に戻す
            val temp = DataCenter().getCalendarPrintReport().clone() as Calendar
            // Worked example for one month: an end on the 31st minus one month lands on the last
            // day of the previous month, since Calendar clamps the day. Adding one day then shows
            // the 1st of the end's month.
            when (id) {
                R.id.radioButtonPrintReportPeried_2_weeks -> temp.add(Calendar.DATE, -14)
                R.id.radioButtonPrintReportPeried_1_month -> temp.add(Calendar.MONTH, -1)
                else -> temp.add(Calendar.DATE, -7)
            }
            temp.add(Calendar.DATE, 1)
            // 表示
            displayYearMonthDate(temp)
        }
    }

    /**
     * Used by both the on-screen print button and the action bar push button; each click builds a
     * new PrintWebPage from thisActivity.
     */
    class PrintOnClickListener : View.OnClickListener  {
        override fun onClick(v: View) {
            // PDFへプリントする
            PrintWebPage(thisActivity).doWebViewPrint()
        }
    }

    /**
     * Swaps the print button's background between the pressed and unpressed drawables of the
     * user's color. It returns false, so the event is not consumed and the button's own handling,
     * and with it the click listener, still runs.
     */
    private class PrintOnTouchListener : View.OnTouchListener {
        @SuppressLint("InlinedApi")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val printButton = thisActivity.findViewById<Button>(R.id.buttonPrintReportPrint)
            val dbManager = DatabaseManager(thisActivity)
            var backGroundColor = 0
            // A new DatabaseManager and two queries, current user and then settings, run on every
            // touch event, moves included.
            var cursor = dbManager.queryDatabase_CurrentUserDatabase()
            val user: Long = if (cursor.moveToFirst()) {
                cursor.getLong(cursor.getColumnIndexOrThrow("user"))
            } else {
                // With no current-user row the settings are looked up for user 0.
                0
            }
            cursor.close()
            // 設定値を手に入れる
            cursor = dbManager.queryDatabase_SettingDatabase(user)
            // backGroundColor stays 0 when no settings row exists, and then matches whichever
            // case, if any, has that value.
            if (cursor.moveToFirst()) {
                backGroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"))
            }
            cursor.close()
            val action = event.action
            // Each case accepts either a SettingFragment color constant or the matching radio
            // button id as the stored value; a value matching none of them gets the white
            // drawables.
            when(backGroundColor) {
            // 空色
                SettingFragment.COLOR_SKY_BLUE, R.id.radioButtonSkyBlue -> {
                    // Only DOWN and UP change the drawable; other actions such as moves leave the
                    // current one in place.
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_skyblue_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_skyblue_unpressed, thisActivity.theme)
                    }
                }
            // 緑色
                SettingFragment.COLOR_GREEN, R.id.radioButtonGreen -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_green_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_green_unpressed, thisActivity.theme)
                    }
                }
            // 黄色
                SettingFragment.COLOR_YELLOW, R.id.radioButtonYellow -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_yellow_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_yellow_unpressed, thisActivity.theme)
                    }
                }
            // オレンジ色
                SettingFragment.COLOR_ORANGE, R.id.radioButtonOrange -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_orange_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_orange_unpressed, thisActivity.theme)
                    }
                }
            // ピンク色
                SettingFragment.COLOR_PINK, R.id.radioButtonPink -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_pink_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_pink_unpressed, thisActivity.theme)
                    }
                }
            // 白
                else -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_white_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        printButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_white_unpressed, thisActivity.theme)
                    }
                }
            }
            return false
        }
    }

    /**
     * Shared, like PrintOnClickListener, by the on-screen button and the action bar push button;
     * the export reads the checked period radio button when it starts.
     */
    class ReportOnClickListener : View.OnClickListener  {
        override fun onClick(v: View) {
            // Excelへプリントする
            ReportData(thisActivity).executePermissionSequence()
        }
    }

    /**
     * Same as PrintOnTouchListener, for the CSV export button: the same two queries, color cases
     * and false return.
     */
    private class ReportOnTouchListener : View.OnTouchListener {
        @SuppressLint("InlinedApi")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val reportButton = thisActivity.findViewById<Button>(R.id.buttonPrintReportReport)
            val dbManager = DatabaseManager(thisActivity)
            var backGroundColor = 0
            var cursor = dbManager.queryDatabase_CurrentUserDatabase()
            val user: Long = if (cursor.moveToFirst()) {
                cursor.getLong(cursor.getColumnIndexOrThrow("user"))
            } else {
                0
            }
            cursor.close()
            // 設定値を手に入れる
            cursor = dbManager.queryDatabase_SettingDatabase(user)
            if (cursor.moveToFirst()) {
                backGroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"))
            }
            cursor.close()
            val action = event.action
            when(backGroundColor) {
            // 空色
                SettingFragment.COLOR_SKY_BLUE, R.id.radioButtonSkyBlue -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_skyblue_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_skyblue_unpressed, thisActivity.theme)
                    }
                }
            // 緑
                SettingFragment.COLOR_GREEN, R.id.radioButtonGreen -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_green_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_green_unpressed, thisActivity.theme)
                    }
                }
            // 黄
                SettingFragment.COLOR_YELLOW, R.id.radioButtonYellow -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_yellow_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_yellow_unpressed, thisActivity.theme)
                    }
                }
            // オレンジ
                SettingFragment.COLOR_ORANGE, R.id.radioButtonOrange -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_orange_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_orange_unpressed, thisActivity.theme)
                    }
                }
            // ピンク
                SettingFragment.COLOR_PINK, R.id.radioButtonPink -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_pink_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_pink_unpressed, thisActivity.theme)
                    }
                }
            // 白
                else -> {
                    if (action == MotionEvent.ACTION_DOWN) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_white_pressed, thisActivity.theme)
                    } else if (action == MotionEvent.ACTION_UP) {
                        reportButton.background = ResourcesCompat.getDrawable(thisActivity.resources, R.drawable.button_white_unpressed, thisActivity.theme)
                    }
                }
            }
            return false
        }
    }

    /**
     * Order matters here. thisActivity and printReportFragmentView are set first because the
     * helpers and listeners read them. setActionBar runs before the push buttons are looked up
     * through the activity, so the custom action bar layout is already attached.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
        // フラグメントからアクティビティを手に入れる
        thisActivity = requireActivity() as AppCompatActivity

        // プリント・レポート画面表示
        printReportFragmentView = inflater.inflate(R.layout.fragment_print_report, container, false)

        // アクションバーをセット
        setActionBar(thisActivity)

        // 表示
        val title =  getString(R.string.navigation_string_print_report) + " <" + DataCenter.getCurrentUserInString(activity) + ">"
        // The title is the screen name followed by the current user in angle brackets.
        activity?.title = title

        // カレンダーを取り出す
        val dataCenter = DataCenter()
        // The first display shows this calendar's own date. The check on the radio group further
        // down calls PeriodCheckedChangeListener whenever it changes the selection, and that
        // listener replaces the date with the period's start.
        val temp = dataCenter.newCalendarPrintReport()
        val year = temp.get(Calendar.YEAR)
        val month = temp.get(Calendar.MONTH) + 1
        val date = temp.get(Calendar.DATE)

        // 年・月・日のXMLデータを取得
        val textViewYear = printReportFragmentView.findViewById<TextView>(R.id.textViewYear)
        val textViewStrYear = printReportFragmentView.findViewById<TextView>(R.id.textViewStrYear)
        val textViewMonth = printReportFragmentView.findViewById<TextView>(R.id.textViewMonth)
        val textViewStrMonth = printReportFragmentView.findViewById<TextView>(R.id.textViewStrMonth)
        val textViewDate = printReportFragmentView.findViewById<TextView>(R.id.textViewDate)
        val textViewStrDate = printReportFragmentView.findViewById<TextView>(R.id.textViewStrDate)

        // 年月日のビューに表示
        textViewYear.text = "". plus(year)
        textViewMonth.text = "". plus(month)
        textViewDate.text = "". plus(date)

        // TextViewのクリックリスナーを設定
        textViewYear.setOnClickListener(DateOnClickListener())
        textViewStrYear.setOnClickListener(DateOnClickListener())
        textViewMonth.setOnClickListener(DateOnClickListener())
        textViewStrMonth.setOnClickListener(DateOnClickListener())
        textViewDate.setOnClickListener(DateOnClickListener())
        textViewStrDate.setOnClickListener(DateOnClickListener())

        // 前へ・次へのリスナーを設定
        val buttonPrevious = printReportFragmentView.findViewById<Button>(R.id.buttonPrintReportPrevious)
        val buttonNext = printReportFragmentView.findViewById<Button>(R.id.buttonPrintReportNext)
        buttonPrevious.setOnClickListener(PreviousOnClickListener())
        buttonNext.setOnClickListener(NextOnClickListener())

        // 期間変更のリスナーを設定
        val radioGroupPrintReport = printReportFragmentView.findViewById<RadioGroup>(R.id.radioGroupPrintReportPeriod)
        // The listener is attached before check is called, so selecting one week here goes through
        // it.
        radioGroupPrintReport.setOnCheckedChangeListener(PeriodCheckedChangeListener())
        radioGroupPrintReport.check(R.id.radioButtonPrintReportPeried_1_week)

        // 「PDFへ」ボタンリスナーを設定
        val buttonPrint = printReportFragmentView.findViewById<Button>(R.id.buttonPrintReportPrint)
        buttonPrint.setOnClickListener(PrintOnClickListener())
        // Click and touch listeners work side by side: the touch listener returns false, so the
        // click still arrives.
        buttonPrint.setOnTouchListener(PrintOnTouchListener())
        // アクションバーのボタンを手に入れる
        val pushButtonPrint = thisActivity.findViewById<PushButton>(R.id.pushButtonPrint)
        // The action bar button reuses the print click action but gets no touch listener;
        // PushButton shows its pressed state by scaling itself.
        pushButtonPrint.setOnClickListener(PrintOnClickListener())
        // 「Excelへ」ボタンリスナーを設定
        val buttonReport = printReportFragmentView.findViewById<Button>(R.id.buttonPrintReportReport)
        buttonReport.setOnClickListener(ReportOnClickListener())
        buttonReport.setOnTouchListener(ReportOnTouchListener())
        // アクションバーのボタンを手に入れる
        val pushButtonReport = thisActivity.findViewById<PushButton>(R.id.pushButtonReport)
        pushButtonReport.setOnClickListener(ReportOnClickListener())

        // 背景色を変える
        val toolbar = thisActivity.findViewById<View>(R.id.toolbar)
        val drawerLayout = thisActivity.findViewById<View>(R.id.drawer_layout)
        // データベース準備
        val dbManager = DatabaseManager(activity)
        var backGroundColor = 0
        // Same user and settings lookup as in the touch listeners; the user found here is used
        // again for the button placement setting.
        var cursor = dbManager.queryDatabase_CurrentUserDatabase()
        val user: Long = if (cursor.moveToFirst()) {
            cursor.getLong(cursor.getColumnIndexOrThrow("user"))
        } else {
            0
        }
        cursor.close()
        // 設定値を手に入れる
        cursor = dbManager.queryDatabase_SettingDatabase(user)
        if (cursor.moveToFirst()) {
            backGroundColor = cursor.getInt(cursor.getColumnIndexOrThrow("background_color"))
        }
        cursor.close()
        // Each case colors the status bar, toolbar and drawer and records the theme in DataCenter
        // through setBackGroundColor. It also gives both screen buttons their unpressed drawable,
        // which the touch listeners later swap.
        when (backGroundColor) {
        // 空色
            SettingFragment.COLOR_SKY_BLUE, R.id.radioButtonSkyBlue -> {
                dataCenter.setBackGroundColor(dataCenter.BG_SKYBLUE)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                // statusBarColor only takes effect while the window draws the system bar
                // backgrounds, so the flag is added first.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_SKYBLUE_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_SKYBLUE_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_SKYBLUE_VIEW))
                // Both screen buttons start in the unpressed drawable of the chosen color, the
                // same one the touch listener restores on release.
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_skyblue_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_skyblue_unpressed, thisActivity.theme)
            }
        // 緑色
            SettingFragment.COLOR_GREEN, R.id.radioButtonGreen -> {
                dataCenter.setBackGroundColor(dataCenter.BG_GREEN)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_GREEN_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_GREEN_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_GREEN_VIEW))
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_green_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_green_unpressed, thisActivity.theme)
            }
        // 黄色
            SettingFragment.COLOR_YELLOW, R.id.radioButtonYellow -> {
                dataCenter.setBackGroundColor(dataCenter.BG_YELLOW)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_YELLOW_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_YELLOW_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_YELLOW_VIEW))
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_yellow_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_yellow_unpressed, thisActivity.theme)
            }
        // オレンジ色
            SettingFragment.COLOR_ORANGE, R.id.radioButtonOrange -> {
                dataCenter.setBackGroundColor(dataCenter.BG_ORANGE)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_ORANGE_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_ORANGE_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_ORANGE_VIEW))
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_orange_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_orange_unpressed, thisActivity.theme)
            }
        // ピンク色
            SettingFragment.COLOR_PINK, R.id.radioButtonPink -> {
                dataCenter.setBackGroundColor(dataCenter.BG_PINK)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_PINK_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_PINK_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_PINK_VIEW))
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_pink_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_pink_unpressed, thisActivity.theme)
            }
        // 白色
            else -> {
                dataCenter.setBackGroundColor(dataCenter.BG_WHITE)
                // ステータスバー、ツールバー、メインビュー背景の色を変更
                val window = thisActivity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // ステータスバー
                window.statusBarColor = Color.parseColor(dataCenter.COLOR_WHITE_STATUSBAR)
                // ツールバー
                toolbar.setBackgroundColor(Color.parseColor(dataCenter.COLOR_WHITE_TOOLBAR))
                // メインビュー
                drawerLayout.setBackgroundColor(Color.parseColor(dataCenter.COLOR_WHITE_VIEW))
                buttonPrint.background = ResourcesCompat.getDrawable(resources, R.drawable.button_white_unpressed, thisActivity.theme)
                buttonReport.background = ResourcesCompat.getDrawable(resources, R.drawable.button_white_unpressed, thisActivity.theme)
            }
        }

        // ボタンをアクションバーに置くか画面上に置くか設定値を受け取る
        var actionBar = false
        // The settings row is queried a second time for the button placement; with no row
        // actionBar stays false and the on-screen buttons are used.
        cursor = dbManager.queryDatabase_SettingDatabase(user)
        if (cursor.moveToFirst()) {
            actionBar = dbManager.integerToBoolean(cursor.getInt(cursor.getColumnIndexOrThrow("register_button_in_action_bar")))
        }
        cursor.close()
        // Exactly one pair of buttons ends up visible and focusable. INVISIBLE rather than GONE
        // keeps the space of the hidden buttons in their layouts.
        if (actionBar) {
            buttonPrint.isFocusable = false
            buttonPrint.visibility = View.INVISIBLE
            buttonReport.isFocusable = false
            buttonReport.visibility = View.INVISIBLE
            pushButtonPrint.isFocusable = true
            pushButtonPrint.visibility = View.VISIBLE
            pushButtonReport.isFocusable = true
            pushButtonReport.visibility = View.VISIBLE
        } else {
            buttonPrint.isFocusable = true
            buttonPrint.visibility = View.VISIBLE
            buttonReport.isFocusable = true
            buttonReport.visibility = View.VISIBLE
            pushButtonPrint.isFocusable = false
            pushButtonPrint.visibility = View.INVISIBLE
            pushButtonReport.isFocusable = false
            pushButtonReport.visibility = View.INVISIBLE
        }
        // フラグメントのビューを返す
        return printReportFragmentView
    }

    /**
     * Empties the custom action bar layout when this screen's view is destroyed, so its push
     * buttons are removed with it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // アクションバーをクリア
        removeActionBar()
    }

    // アクションバー表示 ------------------------------------------------------------------------------------------

    /** アクションバーをセット・表示
     * @param activity このフラグメントを使っているアクティビティ
     * */
    private fun setActionBar(activity: AppCompatActivity) {
        // アクションバー
        val actionBar: ActionBar? = activity.supportActionBar
        // Without a support action bar nothing is attached and actionBarLayout stays unset.
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            // アクションバーにレイアウトを取り付ける
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflated with no parent, so the layout parameters are given explicitly below; END
            // gravity puts the custom view at the trailing end of the bar.
            actionBarLayout = inflater.inflate(R.layout.print_report_action_bar, null)
            val actionBarParam = ActionBar.LayoutParams(
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT,
                    Gravity.END
            )
            actionBar.setCustomView(actionBarLayout, actionBarParam)
        }
    }

    /** アクションバーをクリア */
    private fun removeActionBar() {
        // Only the children of the inner ConstraintLayout are removed; the custom view itself
        // stays set on the action bar.
        val constraintLayoutActionBar = actionBarLayout.findViewById<ConstraintLayout>(R.id.constraintLayoutPrintReportActionBar)
        constraintLayoutActionBar.removeAllViews()
    }

    // インタフェース定義 ------------------------------------------------------------------------------------------

    interface OnFragmentInteractionListener {
        // アクティビティと情報を共有する
        fun onFragmentInteraction(uri: Uri)
    }
}
