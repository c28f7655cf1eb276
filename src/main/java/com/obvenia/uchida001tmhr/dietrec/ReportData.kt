/*
 * Exports the report period's records as a CSV file and hands it to a mail or share app.
 * executePermissionSequence reads the period from the screen's radio group into the shared unit
 * and period. It then either shows ExportDialogFragment or, without write permission, asks
 * MainActivity's launcher to request it. Confirming the dialog runs AsyncExportProgress, which
 * calls FileIo.exportFile on a single-thread executor and posts the message for the returned code
 * to the main thread as a toast. FileIo gets the rows from GetPrintReportData and writes them in
 * Shift_JIS under a header row. On success it starts an ACTION_SEND intent with the file attached
 * through a FileProvider URI.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.RadioGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors

/**
 * One fixed name in the app's external files directory. Each export opens it with
 * FileOutputStream, which truncates it, so only the latest report is kept.
 */
private const val REPORT_FILE = "HealthLogReport.csv"
// ↓失敗時のリターン値
private const val FAIL_IN_MAKE_DIRECTORY_1 = -1
private const val FAIL_IN_MAKE_DIRECTORY_2 = -2
/**
 * exportFile returns -3 when the file cannot be opened and -4 when writing or encoding fails;
 * AsyncExportRunnable maps each code to a message string.
 */
private const val FAIL_IN_FILE_OPEN = -3
private const val FAIL_IN_FILE_WRITE = -4
// ↓成功時のリターン値
private const val SUCCESS = 0

/**
 * The no-argument constructor leaves thisActivity unset, so executePermissionSequence needs an
 * instance made with the activity constructor.
 */
class ReportData() {
    /**
     * unit is a Calendar field constant, 5 being Calendar.DATE and 2 Calendar.MONTH, and period a
     * count of it; the starting 5 and 7 mean one week. Both belong to the class, not to an
     * instance, so the last selection stays in effect for later exports and serves as
     * ExportDialogFragment's defaults.
     */
    companion object {
        //レポート対象の期間(単位と長さ)
        var unit:Int = 5
        var period:Int = 7
    }

    lateinit var thisActivity: AppCompatActivity
    constructor(activity: AppCompatActivity): this(){
        thisActivity = activity
    }

    /**
     * レポートを出力
     *
     * 外部ストレージのアクセス権限があれば確認ダイアログを表示し、
     * 無ければ権限を要求する。
     */
    fun executePermissionSequence() {
        //ラジオボタンからユーザーが入力した対象期間を得る
        val rg: RadioGroup =
            thisActivity.findViewById(R.id.radioGroupPrintReportPeriod)
        // If no listed radio button is checked, unit and period keep what the last call or the
        // defaults left. Passed to GetPrintReportData, MONTH with 1, or DATE with 7 or 14, cover
        // exactly the days PrintReportFragment shows as the period.
        when (rg.checkedRadioButtonId) {
            R.id.radioButtonPrintReportPeried_1_month -> {
                //指定されたのが「1か月」なら1か月分を対象とする
                period = 1
                unit = 2
            }
            R.id.radioButtonPrintReportPeried_1_week -> {
                //指定されたのが「1週間」なら1週間分を対象とする
                period = 7
                unit = 5
            }
            R.id.radioButtonPrintReportPeried_2_weeks -> {
                //指定されたのが「2週間」なら2週間分を対象とする
                period = 7 * 2
                unit = 5
            }
        }

        //外部ストレージを使う権限が許可済みかを確認し処理を分岐
        val dataCenter = DataCenter()
        // With WRITE_EXTERNAL_STORAGE granted, the dialog is shown with the current end date and
        // this selection. Otherwise the request goes through MainActivity's
        // requestPermissionReport launcher, so the host must be a MainActivity or the cast throws
        // ClassCastException.
        if (ContextCompat.checkSelfPermission(
                thisActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //アクセス権限あり
            //確認ダイアログの表示
            ExportDialogFragment(
                    thisActivity,
                    dataCenter.calendarPrintReport, unit, period
            )
                .show(
                    thisActivity.supportFragmentManager,
                    ""
                )
        } else {
            //アクセス権限無し
            //権限をリクエストする
            (thisActivity as MainActivity).requestPermissionReport.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * レポートファイルを出力する前にユーザーに注意を喚起する
     */
    class ExportDialogFragment(    //引数
        val thisActivity: AppCompatActivity? = null,
        private val calEnd: Calendar? = null,
        val unit: Int = ReportData.unit,
        private val period: Int = ReportData.period
    ) : DialogFragment() {
        /**
         * ダイアログを生成する
         *
         * @return ダイアログ
         * @param savedInstanceState Bundle
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {//ダイアログを生成して返す
            // Rebuilt with no arguments after a rotation or a restore, the dialog takes its host
            // activity and the report's current end date.
            val thisActivity = thisActivity ?: requireActivity() as AppCompatActivity
            val calEnd = calEnd ?: DataCenter().calendarPrintReport
            // The dialog only asks for confirmation; the negative button dismisses it without
            // exporting.
            val builder = AlertDialog.Builder(thisActivity)
            // メッセージを設定
            builder
                .setMessage(resources.getString(R.string.report_guidance))
                .setPositiveButton(
                    resources.getString(R.string.report_button_positive)
                ) { _, _: Int ->
                    //非同期でレポートを出力する
                    val task =
                        AsyncExportProgress(
                            thisActivity,
                            calEnd,
                            unit,
                            period
                        )
                    // execute returns at once, so the dialog closes while the file is written on
                    // the executor thread.
                    task.execute()
                }
                .setNegativeButton(
                    resources.getString(R.string.report_button_negative)
                ) { _, _: Int->
                   //レポートを断念
                }
            return builder.create()
        }
    }

    /**
     * 非同期レポート作成クラス
     *
     * シングルスレッドのエグゼキューターを使う。
     *
     * 結果はメインUIスレッドでトースト表示する
     */
    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    private class AsyncExportProgress(    //メインUIスレッドで処理されるオブジェクトを持つ
        val thisActivity: AppCompatActivity,
        val calEnd: Calendar,
        val unit: Int,
        val period: Int
    ) {
        //コールバックメソッド
        fun onPreExecute() {}
        /**
         * Reached through the main-looper handler, since a Toast needs a thread with a Looper.
         */
        fun onPostExecute(result: String?) {
            Toast.makeText(thisActivity, result, Toast.LENGTH_SHORT).show()
        }

        /**
         * onPreExecute is an empty hook; each export gets a new single-thread executor.
         */
        fun execute() {
            //各ステップの最初に呼び出される関数
            onPreExecute()
            //重い処理を担うスレッドの構築
            val executor = Executors.newSingleThreadExecutor()
            executor.submit(AsyncExportRunnable())
            // shutdown lets the submitted task run to completion and only refuses new work, so the
            // thread ends after the export.
            executor.shutdown()
        }

        /**
         * Inner, so it can read the activity, calEnd, unit, period and onPostExecute of its
         * AsyncExportProgress.
         */
        private inner class AsyncExportRunnable : Runnable {
            //メインUIスレッドへデータを渡す
            private lateinit var strResult: String
            /**
             * Built on whichever thread creates the runnable, but bound to the main Looper, so the
             * post below always runs on the UI thread.
             */
            var handler = Handler(Looper.getMainLooper())

            override fun run() {
                //ファイルを出力し結果のメッセージを得る
                val result = FileIo(calEnd, unit, period).exportFile(thisActivity)
                // SUCCESS, like any code not listed, falls to the success message.
                strResult = when (result) {
                    FAIL_IN_MAKE_DIRECTORY_1 -> thisActivity.getString(
                        R.string.report_fail_in_make_directory_1
                    )
                    FAIL_IN_MAKE_DIRECTORY_2 -> thisActivity.getString(
                        R.string.report_fail_in_make_directory_2
                    )
                    FAIL_IN_FILE_OPEN -> thisActivity.getString(R.string.report_fail_in_file_open)
                    FAIL_IN_FILE_WRITE -> thisActivity.getString(R.string.report_fail_in_file_write)
                    else -> thisActivity.getString(R.string.report_result_success)
                }
                //結果をメインUIスレッドで表示
                handler.post {
                    // strResult is assigned before the post, so the lateinit value is ready when
                    // the main thread reads it.
                    onPostExecute(strResult)
                }
            }
        }
    }

    /**
     * ファイル入出力クラス
     *
     * レポートをCSVファイルに書き出し、メール(共有)を始める。
     */
    private class FileIo(val calEnd: Calendar, val unit: Int, val period: Int) {

        /**
         * ファイルをオープンしレポートをエクスポートする
         *
         * @return 0=成功 負数=失敗
         */
        fun exportFile(thisActivity: AppCompatActivity): Int {
            // getExternalFilesDir(null) is the app's own directory on external storage; the file
            // is created or overwritten there.
            val tFile: File = File(thisActivity.getExternalFilesDir(null), REPORT_FILE)
            var outputStream: OutputStream?
            var pw: PrintWriter?
            try {
                // FileOutputStream throws FileNotFoundException when the file cannot be created or
                // opened, which the first catch turns into -3.
                outputStream = FileOutputStream(tFile)
                // PrintWriter never throws IOException from append or close, so a write error is
                // read from checkError after close and returns -4, as does an
                // UnsupportedEncodingException from the OutputStreamWriter constructor.
                pw = PrintWriter(
                    OutputStreamWriter(
                        outputStream, "Shift_JIS"
                    )
                )
                // The title line is followed by an empty line before the header row.
                pw.append(
                    thisActivity.resources.getString(R.string.report_title) + "\n\n"
                )
                //アプリで管理しているパラメーターをカンマで区切って出力
                val strBuilder = StringBuilder()
                // The header has 28 fields: the date, 11 morning values, 11 night values, the four
                // stamps and the memo. Each data row below appends its fields in the same order.
                // The morning part ends without a comma, so the night part opens with one.
                strBuilder
                    .append(thisActivity.resources.getString(R.string.export_date)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_weight_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_body_fat_percentage_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_BMI_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_muscle_mass_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_body_temperature_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pressure_high_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pressure_low_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pulse_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_spo2_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_training_morning)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_calories_morning))
                strBuilder
                    .append(',').append(thisActivity.resources.getString(R.string.export_weight_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_body_fat_percentage_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_BMI_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_muscle_mass_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_body_temperature_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pressure_high_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pressure_low_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_pulse_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_spo2_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_training_night)).append(',')
                    .append(thisActivity.resources.getString(R.string.export_calories_night)).append(',')
                strBuilder
                    .append(thisActivity.resources.getString(R.string.check_box_O)).append(',')
                    .append(thisActivity.resources.getString(R.string.check_box_X)).append(',')
                    .append(thisActivity.resources.getString(R.string.check_box_triangle)).append(',')
                    .append(thisActivity.resources.getString(R.string.check_box_star)).append(',')
                .append(thisActivity.resources.getString(R.string.export_memo)).append('\n')
                pw.append(strBuilder.toString())
                // Rows arrive in day order, and one CSV line is written per database row; the
                // target values in the rows are not written.
                val getPrintReportData = GetPrintReportData(thisActivity)
                val arrayData = getPrintReportData.getPrintReportData(calEnd, unit, period)
                for (dt in arrayData) {
                    var str: String
                    str = dt.date
                    // A value of exactly 0.0, the PrintReportData default, is written as ---
                    // instead of a number. Locale.ROOT keeps '.' as the decimal mark whatever the
                    // device locale, so no comma can split a value. For example, a weight of
                    // 65.456 becomes ,65.46 and a pressure of 120.0 becomes ,120.
                    str +=
                            if (dt.actual_weight == 0.0) ",---" else "," +
                                    String.format(Locale.ROOT, "%.2f", dt.actual_weight)
                    str +=
                            if (dt.actual_bodyFatPercentage == 0.0) ",---" else "," +
                                    String.format(Locale.ROOT, "%.1f", dt.actual_bodyFatPercentage)
                    str +=
                        if (dt.actual_BMI == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.1f", dt.actual_BMI)
                    str +=
                        if (dt.actual_muscle_mass == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_muscle_mass)
                    str +=
                        if (dt.actual_body_temp == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_body_temp)
                    str +=
                        if (dt.actual_pressure_high == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pressure_high)
                    str +=
                        if (dt.actual_pressure_low == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pressure_low)
                    str +=
                        if (dt.actual_pulse == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pulse)
                    str +=
                        if (dt.actual_spo2 == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_spo2)
                    str +=
                        if (dt.actual_training == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_training)
                    str +=
                        if (dt.actual_calories == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_calories)
                    str +=
                        if (dt.actual_weight_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_weight_night)
                    str +=
                        if (dt.actual_bodyFatPercentage_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.1f", dt.actual_bodyFatPercentage_night)
                    str +=
                        if (dt.actual_BMI_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.1f", dt.actual_BMI_night)
                    str +=
                        if (dt.actual_muscle_mass_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_muscle_mass_night)
                    str +=
                        if (dt.actual_body_temp_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_body_temp_night)
                    str +=
                        if (dt.actual_pressure_high_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pressure_high_night)
                    str +=
                        if (dt.actual_pressure_low_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pressure_low_night)
                    str +=
                        if (dt.actual_pulse_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_pulse_night)
                    str +=
                        if (dt.actual_spo2_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_spo2_night)
                    str +=
                        if (dt.actual_training_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.2f", dt.actual_training_night)
                    str +=
                        if (dt.actual_calories_night == 0.0) ",---" else "," +
                                String.format(Locale.ROOT, "%.0f", dt.actual_calories_night)
                    //チェック印が記入されているならここで継ぎ足す ここから spacer_to_check_mark
                    str += if (dt.stamp_O)
                        "," + thisActivity.resources.getString(
                            R.string.check_box_O
                        ) else ","
                    // Each stamp gives exactly one field, empty when unset, so the memo stays in
                    // the last column. With only the X stamp set, the four fields are empty, the X
                    // label, empty, empty.
                    str += if (dt.stamp_X)
                        "," + thisActivity.resources.getString(
                            R.string.check_box_X
                        ) else ","
                    str += if (dt.stamp_triangle)
                        "," + thisActivity.resources.getString(
                            R.string.check_box_triangle
                        ) else ","
                    str += if (dt.stamp_star)
                        "," + thisActivity.resources.getString(
                            R.string.check_box_star
                        ) else ","
                    // ここまで spacer_to_check_mark
                    //メモが記入されているならここで継ぎ足す
                    if (dt.comment.length > 0) {
                        // An empty memo adds nothing, so such rows end after the star field with
                        // one field fewer than the header.
                        // A memo holding a comma, a quote or a line break is quoted, so it stays
                        // one field.
                        str += "," + if (dt.comment.contains(Regex("[,\"\r\n]")))
                            "\"" + dt.comment.replace("\"", "\"\"") + "\"" else dt.comment
                    }
                    // Lines end in a bare LF, as do the title and header lines.
                    str += "\n"
                    pw.append(str)
                }
                // close flushes the writer, so write errors only show up after this call.
                pw.close()
                if (pw.checkError()) return FAIL_IN_FILE_WRITE
            } catch (e: FileNotFoundException) {
                // This catch must come before the IOException one; FileNotFoundException is an
                // IOException and would otherwise return -4.
                return FAIL_IN_FILE_OPEN
            } catch (e: IOException) {
                return FAIL_IN_FILE_WRITE
            }
            //fileが書き込めているなら、メール(共有)を始める ここから
            //メール送信インテントを構築
            val email = Intent(Intent.ACTION_SEND)
            email.data = Uri.parse("mailto:")
            // Subject and body carry the same string resource.
            email.putExtra(
                Intent.EXTRA_SUBJECT,
                thisActivity.getText(R.string.report_mail_title_body)
            )
            email.putExtra(
                Intent.EXTRA_TEXT,
                thisActivity.getText(R.string.report_mail_title_body)
            )
            // テキストファイルを添付
            email.type = "text/plain"
            // getUriForFile needs a FileProvider declared with the authority packageName +
            // ".provider" whose paths include this file, and throws IllegalArgumentException
            // otherwise. The attachment is passed as a content URI, not a file path.
            email.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    thisActivity,
                    thisActivity.packageName + ".provider",
                    tFile
                )
            )
            // 起動
            thisActivity.startActivity(email)
            // メール送信インテント終わり ここまで
            return SUCCESS
        }
    }
}
