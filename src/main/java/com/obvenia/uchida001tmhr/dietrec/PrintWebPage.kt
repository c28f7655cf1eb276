/*
 * Builds a printable health report from the stored records and hands it to the Android print
 * framework. doWebViewPrint loads an HTML string into an off-screen WebView. When loading
 * finishes, the WebView's client calls createWebPrintJob, which passes the WebView's print adapter
 * to PrintManager as an A4 landscape job. createHtmlDocument produces that string: a table with
 * one row per record, then two pages of SVG charts separated by CSS page breaks. The period chosen
 * in the activity's radio group and several "same line" flags in the "setting" preferences shape
 * the rows and chart series. The activity's layout and preferences must therefore be in place
 * before doWebViewPrint runs.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RadioGroup
import com.obvenia.uchida001tmhr.dietrec.SvgChart.ChartFrame
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds the Activity that does four jobs here: it is the WebView's context, the source of string
 * resources and preferences, the host of the period RadioGroup, and the provider of the print
 * system service.
 */
class PrintWebPage(val activity: Activity) {
    /**
     * Non-null only from the end of doWebViewPrint until onPageFinished runs. A second
     * doWebViewPrint call before then overwrites it with the newer WebView.
     */
    private var mWebView: WebView? = null

    /**
     * Starts printing asynchronously: it returns as soon as loading begins, and the print dialog
     * appears only after onPageFinished fires. The whole HTML document, including every chart, is
     * built synchronously inside this call before loading starts, so a longer period means more
     * work before it returns.
     */
    fun doWebViewPrint() {
        // Create a WebView object specifically for printing
        val webView = WebView(activity)
        // This client is the only link between loading and printing. Without onPageFinished the
        // page would load, but no print job would ever start.
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView handle any navigation itself rather than passing it
            // to another app.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return false
            }

            // Runs once the HTML has been loaded, so the print adapter sees the finished page,
            // charts included.
            override fun onPageFinished(view: WebView, url: String) {
                createWebPrintJob(view)
                // The field is cleared only after createWebPrintJob has handed the adapter to
                // PrintManager, so the WebView stays referenced for the whole load.
                mWebView = null
            }
        }

        // Generate an HTML document on the fly:
        val htmlDocument = createHtmlDocument()
        // With a null base URL, relative references have nothing to resolve against. Everything
        // the page shows, including the SVG charts, is inline in this string. The UTF-8 argument
        // tells the WebView how the string is encoded, which matters for localized resource
        // strings.
        webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null)

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        mWebView = webView
    }

    /**
     * Returns the full HTML page as one string. The selected period sets unit and period, and
     * GetPrintReportData returns a list of records. Those records fill the table rows, and then,
     * separately, every chart series. Finally the two SVG blocks are appended after the table.
     * Each chart re-reads the same record list, so the table and all charts cover the same records
     * in the same order.
     */
    private fun createHtmlDocument(): String {
        // The head carries the document title and one CSS rule. The pagebreak class defined here
        // is used twice in the body to force each chart page onto a new printed page.
        val title = "<head><title>" + activity.resources.getString(R.string.print_title) + "</title> " +
                "<style>.pagebreak {break-after: page;} </style></head>"
        // Despite its name, this variable accumulates the whole table content: first this column
        // header row, then the report title, then one row per record. Its 28 header cells are:
        // date, 11 morning values, 11 night values, 4 stamps and memo. They must stay in the same
        // order as the cells appended in the loop below, or values land under the wrong headings.
        var header = "<tr><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_date) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_weight_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_body_fat_percentage_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_BMI_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_muscle_mass_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_body_temperature_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pressure_high_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pressure_low_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pulse_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_spo2_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_training_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_calories_morning) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_weight_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_body_fat_percentage_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_BMI_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_muscle_mass_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_body_temperature_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pressure_high_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pressure_low_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_pulse_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_spo2_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_training_night) + "<font></th><th><font size=\"1\">" +
                activity.resources.getString(R.string.export_calories_night) +
                "<font></th><th><font size=\"1\">" + activity.resources.getString(R.string.check_box_O) +
                "<font></th><th><font size=\"1\">" + activity.resources.getString(R.string.check_box_X) +
                "<font></th><th><font size=\"1\">" + activity.resources.getString(R.string.check_box_triangle) +
                "<font></th><th><font size=\"1\">" + activity.resources.getString(R.string.check_box_star) +
                "<font></th><th><font size=\"1\">" + activity.resources.getString(R.string.export_memo) +
                "<font></th></tr>"

        // Only calendarPrintReport is read from this DataCenter instance; it is passed unchanged
        // as the first argument of the report query.
        val dataCenter = DataCenter()
        // The defaults, period 7 and unit 5, apply whenever the checked button is neither the
        // one-month nor the two-week option. That includes the case where nothing is checked and
        // checkedRadioButtonId returns -1.
        var period = 7
        var unit = 5
        // The activity's current layout must contain radioGroupPrintReportPeriod. The lookup
        // result is dereferenced without a null check, so a missing view throws here before any
        // HTML is built.
        when(this.activity.findViewById<RadioGroup>(R.id.radioGroupPrintReportPeriod).checkedRadioButtonId) {
            // Selects period 1 with unit 2. With this button checked, the query below receives
            // unit = 2 and period = 1.
            R.id.radioButtonPrintReportPeried_1_month -> {
                period = 1
                unit = 2
            }
            // Keeps the default unit of 5 and only changes period from 7 to 14.
            R.id.radioButtonPrintReportPeried_2_weeks -> {
                period = 14
                unit = 5
            }
        }
        // Built from the activity; its getPrintReportData supplies the list that drives both the
        // table and every chart below.
        val getPrintReportData = GetPrintReportData(this.activity)
        val calendar = dataCenter.calendarPrintReport
        // unit is passed before period. Keep this argument order if either value changes.
        val printReportData = getPrintReportData.getPrintReportData(calendar, unit, period)
        // The title heading is appended after the column header row and before the first data row,
        // so it ends up inside the string placed in the table element.
        header += "<h3>" + activity.resources.getString(R.string.print_title) + "</h3>"
        // Each record becomes one table row of exactly 28 cells, in the list's order. An empty
        // list leaves the table with only the header row and title, and every chart then receives
        // empty series.
        for (printReport in printReportData) {
            header += "<tr align=\"center\"  height=\"15\">" + "<td><font size=\"1\">" +
                    printReport.date + "</font></td>"
            // A value of exactly 0.0 is printed as "---". The check is for equality, so a negative
            // value would still be formatted and printed. The same rule repeats for all 22 numeric
            // columns.
            if (printReport.actual_weight == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // String.format uses the default locale, so the decimal separator follows the
                // device settings. For example, 65.456 prints as "65.46" and 65.0 as "65.00".
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_weight) + "</font></td>"
            }
            if (printReport.actual_bodyFatPercentage == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // One decimal place, rounded: 22.38 prints as "22.4".
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_bodyFatPercentage) + "</font></td>"
            }
            if (printReport.actual_BMI == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // BMI uses the same one-decimal format, so 21.04 prints as "21.0".
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_BMI) + "</font></td>"
            }
            if (printReport.actual_muscle_mass == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_muscle_mass) + "</font></td>"
            }
            if (printReport.actual_body_temp == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // Temperature keeps two decimals, so 36.5 prints as "36.50".
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_body_temp) + "</font></td>"
            }
            if (printReport.actual_pressure_high == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // Whole numbers are rounded, not truncated, so 120.6 prints as "121".
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pressure_high) + "</font></td>"
            }
            if (printReport.actual_pressure_low == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pressure_low) + "</font></td>"
            }
            if (printReport.actual_pulse == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // Pulse uses the same whole-number format as pressure, so 72.4 prints as "72".
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pulse) + "</font></td>"
            }
            if (printReport.actual_spo2 == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // The table shows SpO2 without decimals, so 97.6 prints as "98", while the SpO2
                // chart axis below uses one decimal.
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_spo2) + "</font></td>"
            }
            if (printReport.actual_training == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // Training keeps two decimals like weight, so 1.5 prints as "1.50".
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_training) + "</font></td>"
            }
            if (printReport.actual_calories == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                // Calories print as whole numbers, so 1850.4 prints as "1850".
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_calories) + "</font></td>"
            }

            // The night cells repeat the morning sequence and formats exactly. Column 13 (night
            // weight) mirrors column 2 (morning weight), and so on up to night calories in column
            // 23.
            if (printReport.actual_weight_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_weight_night) + "</font></td>"
            }
            if (printReport.actual_bodyFatPercentage_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_bodyFatPercentage_night) + "</font></td>"
            }
            if (printReport.actual_BMI_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_BMI_night) + "</font></td>"
            }
            if (printReport.actual_muscle_mass_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.1f", printReport.actual_muscle_mass_night) + "</font></td>"
            }
            if (printReport.actual_body_temp_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_body_temp_night) + "</font></td>"
            }
            if (printReport.actual_pressure_high_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pressure_high_night) + "</font></td>"
            }
            if (printReport.actual_pressure_low_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pressure_low_night) + "</font></td>"
            }
            if (printReport.actual_pulse_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_pulse_night) + "</font></td>"
            }
            if (printReport.actual_spo2_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_spo2_night) + "</font></td>"
            }
            if (printReport.actual_training_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.2f", printReport.actual_training_night) + "</font></td>"
            }
            if (printReport.actual_calories_night == 0.0) {
                header += "<td><font size=\"1\">---</font></td>"
            } else {
                header += "<td><font size=\"1\">" + String.format("%.0f", printReport.actual_calories_night) + "</font></td>"
            }

            // When the flag is set, a stamp cell shows the same resource text used in its header;
            // otherwise it is an empty cell. Either way the stamp columns keep their place in the
            // row.
            if (printReport.stamp_O) {
                header += "<td><font size=\"1\">" + activity.resources.getString(R.string.check_box_O)+ "</font></td>"
            } else {
                header += "<td><font size=\"1\"></font></td>"
            }
            if (printReport.stamp_X) {
                header += "<td><font size=\"1\">" + activity.resources.getString(R.string.check_box_X)+ "</font></td>"
            } else {
                header += "<td><font size=\"1\"></font></td>"
            }
            if (printReport.stamp_triangle) {
                header += "<td><font size=\"1\">" + activity.resources.getString(R.string.check_box_triangle)+ "</font></td>"
            } else {
                header += "<td><font size=\"1\"></font></td>"
            }
            if (printReport.stamp_star) {
                header += "<td><font size=\"1\">" + activity.resources.getString(R.string.check_box_star)+ "</font></td>"
            } else {
                header += "<td><font size=\"1\"></font></td>"
            }
            // An empty memo still emits an empty cell, keeping every row at 28 cells.
            if (printReport.comment.isEmpty()) {
                header += "<td><font size=\"1\"></font></td>"
            } else {
                // The memo is free text; escape it so it is shown as text, not markup
                header += "<td><font size=\"1\">" + TextUtils.htmlEncode(printReport.comment) + "</font></td>"
            }

            // Closes the row, so after the loop the string ends with a complete row, ready to be
            // wrapped in the table element at the end.
            header += "</tr>"
        }

        // One SvgChart is reused for both chart pages; createSvgFrame is called on it again before
        // the second page is assembled.
        val svgChart = SvgChart()
        // All "same line" flags come from the private "setting" preferences. A flag that was never
        // stored reads as false, which selects separate morning and night series.
        val prefs = this.activity.getSharedPreferences("setting", Context.MODE_PRIVATE)
        // This single flag decides the layout of the weight, body fat, BMI and muscle mass charts
        // together.
        val m_Same_line = prefs.getBoolean("MnSameLine", false)
        // Each chart gets its own SetOfGraphData: calendars holds the x positions and graphData
        // the list of series. In this method, every series that is filled gets exactly as many
        // values as calendars has entries.
        val setOfGraphDataWeight = ChartFrame.SetOfGraphData()
        setOfGraphDataWeight.calendars = ArrayList()
        setOfGraphDataWeight.graphData = ArrayList()
        // Weight axis labels use two decimals. yScaleFactor is either 0.5 or 1.0 for each chart in
        // this method and is passed through to ChartFrame unchanged.
        setOfGraphDataWeight.yLabelFormat = "%.2f"
        setOfGraphDataWeight.yScaleFactor = 0.5
        // All three series objects are created and added to the set in both modes. In same-line
        // mode, only the main and target series are filled below.
        val graphDataWeight = ChartFrame.GraphData()
        val graphDataWeightNight = ChartFrame.GraphData()
        val graphDataWeightTarget = ChartFrame.GraphData()
        // In same-line mode, morning and night readings share one line. Each record adds two x
        // positions: its date at midnight and the same date 12 hours later. The morning value and
        // then the night value go into the same series, so 7 records yield 14 calendars and 14
        // weight values.
        if (m_Same_line) {
            graphDataWeight.data = ArrayList()
            graphDataWeight.color = "#FFA600"
            graphDataWeight.legend = activity.resources.getString(R.string.graph_weight)
            graphDataWeightTarget.data = ArrayList()
            graphDataWeightTarget.color = "#B400B4"
            graphDataWeightTarget.legend = activity.resources.getString(R.string.graph_target)
            // valueFlag is set to false only on target series throughout this method; measured
            // series keep whatever default GraphData gives them.
            graphDataWeightTarget.valueFlag = false
            for (printReport in printReportData) {
                val weight = printReport.actual_weight
                val weight_night = printReport.actual_weight_night
                val target_weight = printReport.target_weight
                // A new formatter is created for each record. The pattern must match the text in
                // printReport.date, because parse throws ParseException on text it cannot read,
                // and that aborts the whole document.
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                // DateFormat.parse(String) either returns a Date or throws, so execution only
                // reaches this assertion with a parsed value.
                calendar.time = date!!
                // The clone is needed because the same Calendar is shifted on the next line.
                // Adding the object itself would leave both list entries pointing at one Calendar
                // set to 12:00.
                setOfGraphDataWeight.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataWeight.calendars.add(calendar)
                // Values of zero or below become 0.0, so a negative reading is plotted as 0.0 even
                // though the table prints it. The morning value is added first so that it pairs
                // with the midnight calendar, leaving the night value to pair with the 12-hour
                // entry.
                if (weight > 0.0) {
                    graphDataWeight.data.add(weight)
                } else {
                    graphDataWeight.data.add(0.0)
                }
                if (weight_night > 0.0) {
                    graphDataWeight.data.add(weight_night)
                } else {
                    graphDataWeight.data.add(0.0)
                }
                if (target_weight > 0.0) {
                    graphDataWeightTarget.data.add(target_weight)
                } else {
                    graphDataWeightTarget.data.add(0.0)
                }
                // The target has one real value per record, so a 0.0 is appended after it to fill
                // the 12-hour slot. With a target of 60.0 over two records, the list becomes 60.0,
                // 0.0, 60.0, 0.0, matching the four calendars.
                graphDataWeightTarget.data.add(0.0)
            }
        } else {
            // In separate mode there is one x position per record, at the date's midnight, and the
            // morning, night and target series each get one value per record. For 7 records,
            // calendars and every series hold 7 entries.
            graphDataWeight.data = ArrayList()
            graphDataWeight.color = "#FFA600"
            graphDataWeight.legend = activity.resources.getString(R.string.graph_legend_morning)
            graphDataWeightNight.data = ArrayList()
            graphDataWeightNight.color = "#0080FF"
            graphDataWeightNight.legend = activity.resources.getString(R.string.graph_legend_night)
            graphDataWeightTarget.data = ArrayList()
            graphDataWeightTarget.color = "#B400B4"
            graphDataWeightTarget.legend = activity.resources.getString(R.string.graph_target)
            graphDataWeightTarget.valueFlag = false
            for (printReport in printReportData) {
                val weight = printReport.actual_weight
                val weight_night = printReport.actual_weight_night
                val target_weight = printReport.target_weight
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                // No clone is needed here, because this Calendar is not changed after it is added.
                setOfGraphDataWeight.calendars.add(calendar)
                if (weight > 0.0) {
                    graphDataWeight.data.add(weight)
                } else {
                    graphDataWeight.data.add(0.0)
                }
                if (weight_night > 0.0) {
                    graphDataWeightNight.data.add(weight_night)
                } else {
                    graphDataWeightNight.data.add(0.0)
                }
                if (target_weight > 0.0) {
                    graphDataWeightTarget.data.add(target_weight)
                } else {
                    graphDataWeightTarget.data.add(0.0)
                }
            }
        }
        // The target series is added first and the night series last; every chart with a target
        // below uses the same order.
        setOfGraphDataWeight.graphData.add(graphDataWeightTarget)
        setOfGraphDataWeight.graphData.add(graphDataWeight)
        setOfGraphDataWeight.graphData.add(graphDataWeightNight)

        // Body fat percentage follows the weight pattern, with one-decimal labels and yScaleFactor
        // 1.0.
        val setOfGraphDataBodyFatPercentage = ChartFrame.SetOfGraphData()
        setOfGraphDataBodyFatPercentage.calendars = ArrayList()
        setOfGraphDataBodyFatPercentage.graphData = ArrayList()
        setOfGraphDataBodyFatPercentage.yLabelFormat = "%.1f"
        setOfGraphDataBodyFatPercentage.yScaleFactor = 1.0
        val graphDataBodyFatPercentage = ChartFrame.GraphData()
        val graphDataBodyFatPercentageNight = ChartFrame.GraphData()
        val graphDataBodyFatPercentageTarget = ChartFrame.GraphData()
        if (m_Same_line) {
            graphDataBodyFatPercentage.data = ArrayList()
            graphDataBodyFatPercentage.color = "#FFA600"
            graphDataBodyFatPercentage.legend = activity.resources.getString(R.string.graph_body_fat_percentage)
            graphDataBodyFatPercentageTarget.data = ArrayList()
            graphDataBodyFatPercentageTarget.color = "#B400B4"
            graphDataBodyFatPercentageTarget.legend = activity.resources.getString(R.string.graph_target)
            graphDataBodyFatPercentageTarget.valueFlag = false
            for (printReport in printReportData) {
                val body_fat_percentage = printReport.actual_bodyFatPercentage
                val body_fat_percentage_night = printReport.actual_bodyFatPercentage_night
                val target_body_fat_percentage = printReport.target_bodyFatPercentage
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBodyFatPercentage.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataBodyFatPercentage.calendars.add(calendar)
                if (body_fat_percentage > 0.0) {
                    graphDataBodyFatPercentage.data.add(body_fat_percentage)
                } else {
                    graphDataBodyFatPercentage.data.add(0.0)
                }
                if (body_fat_percentage_night > 0.0) {
                    graphDataBodyFatPercentage.data.add(body_fat_percentage_night)
                } else {
                    graphDataBodyFatPercentage.data.add(0.0)
                }
                if (target_body_fat_percentage > 0.0) {
                    graphDataBodyFatPercentageTarget.data.add(target_body_fat_percentage)
                } else {
                    graphDataBodyFatPercentageTarget.data.add(0.0)
                }
                // This is the same padding as the weight target, keeping this list at two entries
                // per record in same-line mode.
                graphDataBodyFatPercentageTarget.data.add(0.0)
            }
        } else {
            graphDataBodyFatPercentage.data = ArrayList()
            graphDataBodyFatPercentage.color = "#FFA600"
            graphDataBodyFatPercentage.legend = activity.resources.getString(R.string.graph_legend_morning)
            graphDataBodyFatPercentageNight.data = ArrayList()
            graphDataBodyFatPercentageNight.color = "#0080FF"
            graphDataBodyFatPercentageNight.legend = activity.resources.getString(R.string.graph_legend_night)
            graphDataBodyFatPercentageTarget.data = ArrayList()
            graphDataBodyFatPercentageTarget.color = "#B400B4"
            graphDataBodyFatPercentageTarget.legend = activity.resources.getString(R.string.graph_target)
            graphDataBodyFatPercentageTarget.valueFlag = false
            for (printReport in printReportData) {
                val body_fat_percentage = printReport.actual_bodyFatPercentage
                val body_fat_percentage_night = printReport.actual_bodyFatPercentage_night
                val target_body_fat_percentage = printReport.target_bodyFatPercentage
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBodyFatPercentage.calendars.add(calendar)
                if (body_fat_percentage > 0.0) {
                    graphDataBodyFatPercentage.data.add(body_fat_percentage)
                } else {
                    graphDataBodyFatPercentage.data.add(0.0)
                }
                if (body_fat_percentage_night > 0.0) {
                    graphDataBodyFatPercentageNight.data.add(body_fat_percentage_night)
                } else {
                    graphDataBodyFatPercentageNight.data.add(0.0)
                }
                if (target_body_fat_percentage > 0.0) {
                    graphDataBodyFatPercentageTarget.data.add(target_body_fat_percentage)
                } else {
                    graphDataBodyFatPercentageTarget.data.add(0.0)
                }
            }
        }
        setOfGraphDataBodyFatPercentage.graphData.add(graphDataBodyFatPercentageTarget)
        setOfGraphDataBodyFatPercentage.graphData.add(graphDataBodyFatPercentage)
        setOfGraphDataBodyFatPercentage.graphData.add(graphDataBodyFatPercentageNight)

        // The BMI chart has the same structure, flag, label format and padding as body fat, with
        // its own target values.
        val setOfGraphDataBMI = ChartFrame.SetOfGraphData()
        setOfGraphDataBMI.calendars = ArrayList()
        setOfGraphDataBMI.graphData = ArrayList()
        setOfGraphDataBMI.yLabelFormat = "%.1f"
        setOfGraphDataBMI.yScaleFactor = 1.0
        val dataBMI = ChartFrame.GraphData()
        val dataBMINight = ChartFrame.GraphData()
        val dataBMITarget = ChartFrame.GraphData()
        if (m_Same_line) {
            dataBMI.data = ArrayList()
            dataBMI.color = "#FFA600"
            dataBMI.legend = activity.resources.getString(R.string.graph_BMI)
            dataBMITarget.data = ArrayList()
            dataBMITarget.color = "#B400B4"
            dataBMITarget.legend = activity.resources.getString(R.string.graph_target)
            dataBMITarget.valueFlag = false
            for (printReport in printReportData) {
                val bmi = printReport.actual_BMI
                val bmi_night = printReport.actual_BMI_night
                val target_bmi = printReport.target_BMI
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBMI.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataBMI.calendars.add(calendar)
                if (bmi > 0.0) {
                    dataBMI.data.add(bmi)
                } else {
                    dataBMI.data.add(0.0)
                }
                if (bmi_night > 0.0) {
                    dataBMI.data.add(bmi_night)
                } else {
                    dataBMI.data.add(0.0)
                }
                if (target_bmi > 0.0) {
                    dataBMITarget.data.add(target_bmi)
                } else {
                    dataBMITarget.data.add(0.0)
                }
                dataBMITarget.data.add(0.0)
            }
        } else {
            dataBMI.data = ArrayList()
            dataBMI.color = "#FFA600"
            dataBMI.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataBMINight.data = ArrayList()
            dataBMINight.color = "#0080FF"
            dataBMINight.legend = activity.resources.getString(R.string.graph_legend_night)
            dataBMITarget.data = ArrayList()
            dataBMITarget.color = "#B400B4"
            dataBMITarget.legend = activity.resources.getString(R.string.graph_target)
            dataBMITarget.valueFlag = false
            for (printReport in printReportData) {
                val bmi = printReport.actual_BMI
                val bmi_night = printReport.actual_BMI_night
                val target_bmi = printReport.target_BMI
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBMI.calendars.add(calendar)
                if (bmi > 0.0) {
                    dataBMI.data.add(bmi)
                } else {
                    dataBMI.data.add(0.0)
                }
                if (bmi_night > 0.0) {
                    dataBMINight.data.add(bmi_night)
                } else {
                    dataBMINight.data.add(0.0)
                }
                if (target_bmi > 0.0) {
                    dataBMITarget.data.add(target_bmi)
                } else {
                    dataBMITarget.data.add(0.0)
                }
            }
        }
        setOfGraphDataBMI.graphData.add(dataBMITarget)
        setOfGraphDataBMI.graphData.add(dataBMI)
        setOfGraphDataBMI.graphData.add(dataBMINight)

        // Muscle mass uses the weight chart's settings: two-decimal labels and yScaleFactor 0.5.
        val setOfGraphDataMuscleMass = ChartFrame.SetOfGraphData()
        setOfGraphDataMuscleMass.calendars = ArrayList()
        setOfGraphDataMuscleMass.graphData = ArrayList()
        setOfGraphDataMuscleMass.yLabelFormat = "%.2f"
        setOfGraphDataMuscleMass.yScaleFactor = 0.5
        val dataMuscleMass = ChartFrame.GraphData()
        val dataMuscleMassNight = ChartFrame.GraphData()
        val dataMuscleMassTarget = ChartFrame.GraphData()
        if (m_Same_line) {
            dataMuscleMass.data = ArrayList()
            dataMuscleMass.color = "#FFA600"
            dataMuscleMass.legend = activity.resources.getString(R.string.graph_muscle_mass)
            dataMuscleMassTarget.data = ArrayList()
            dataMuscleMassTarget.color = "#B400B4"
            dataMuscleMassTarget.legend = activity.resources.getString(R.string.graph_target)
            dataMuscleMassTarget.valueFlag = false
            for (printReport in printReportData) {
                val muscle_mass = printReport.actual_muscle_mass
                val muscle_mass_night = printReport.actual_muscle_mass_night
                val target_muscle_mass = printReport.target_muscle_mass
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataMuscleMass.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataMuscleMass.calendars.add(calendar)
                if (muscle_mass > 0.0) {
                    dataMuscleMass.data.add(muscle_mass)
                } else {
                    dataMuscleMass.data.add(0.0)
                }
                if (muscle_mass_night > 0.0) {
                    dataMuscleMass.data.add(muscle_mass_night)
                } else {
                    dataMuscleMass.data.add(0.0)
                }
                if (target_muscle_mass > 0.0) {
                    dataMuscleMassTarget.data.add(target_muscle_mass)
                } else {
                    dataMuscleMassTarget.data.add(0.0)
                }
                dataMuscleMassTarget.data.add(0.0)
            }
        } else {
            dataMuscleMass.data = ArrayList()
            dataMuscleMass.color = "#FFA600"
            dataMuscleMass.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataMuscleMassNight.data = ArrayList()
            dataMuscleMassNight.color = "#0080FF"
            dataMuscleMassNight.legend = activity.resources.getString(R.string.graph_legend_night)
            dataMuscleMassTarget.data = ArrayList()
            dataMuscleMassTarget.color = "#B400B4"
            dataMuscleMassTarget.legend = activity.resources.getString(R.string.graph_target)
            dataMuscleMassTarget.valueFlag = false
            for (printReport in printReportData) {
                val muscle_mass = printReport.actual_muscle_mass
                val muscle_mass_night = printReport.actual_muscle_mass_night
                val target_muscle_mass = printReport.target_muscle_mass
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataMuscleMass.calendars.add(calendar)
                if (muscle_mass > 0.0) {
                    dataMuscleMass.data.add(muscle_mass)
                } else {
                    dataMuscleMass.data.add(0.0)
                }
                if (muscle_mass_night > 0.0) {
                    dataMuscleMassNight.data.add(muscle_mass_night)
                } else {
                    dataMuscleMassNight.data.add(0.0)
                }
                if (target_muscle_mass > 0.0) {
                    dataMuscleMassTarget.data.add(target_muscle_mass)
                } else {
                    dataMuscleMassTarget.data.add(0.0)
                }
            }
        }
        setOfGraphDataMuscleMass.graphData.add(dataMuscleMassTarget)
        setOfGraphDataMuscleMass.graphData.add(dataMuscleMass)
        setOfGraphDataMuscleMass.graphData.add(dataMuscleMassNight)

        // Temperature has its own flag, so it can be merged into one line independently of the
        // weight, body fat, BMI and muscle mass charts.
        val m_Same_line_temperature = prefs.getBoolean("MnSameLineTemperature", false)
        val setOfGraphDataBodyTemperature = ChartFrame.SetOfGraphData()
        setOfGraphDataBodyTemperature.calendars = ArrayList()
        setOfGraphDataBodyTemperature.graphData = ArrayList()
        setOfGraphDataBodyTemperature.yLabelFormat = "%.2f"
        setOfGraphDataBodyTemperature.yScaleFactor = 0.5
        val dataBodyTemperature = ChartFrame.GraphData()
        val dataBodyTemperatureNight = ChartFrame.GraphData()
        // Temperature has no target series, so nothing is padded. Same-line mode gives two values
        // per record in one series; separate mode gives one value per record in each series.
        if (m_Same_line_temperature) {
            dataBodyTemperature.data = ArrayList()
            dataBodyTemperature.color = "#FFA600"
            dataBodyTemperature.legend = activity.resources.getString(R.string.graph_body_temperature)
            for (printReport in printReportData) {
                val body_temperature = printReport.actual_body_temp
                val body_temperature_night = printReport.actual_body_temp_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBodyTemperature.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataBodyTemperature.calendars.add(calendar)
                if (body_temperature > 0.0) {
                    dataBodyTemperature.data.add(body_temperature)
                } else {
                    dataBodyTemperature.data.add(0.0)
                }
                if (body_temperature_night > 0.0) {
                    dataBodyTemperature.data.add(body_temperature_night)
                } else {
                    dataBodyTemperature.data.add(0.0)
                }
            }
        } else {
            dataBodyTemperature.data = ArrayList()
            dataBodyTemperature.color = "#FFA600"
            dataBodyTemperature.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataBodyTemperatureNight.data = ArrayList()
            dataBodyTemperatureNight.color = "#0080FF"
            dataBodyTemperatureNight.legend = activity.resources.getString(R.string.graph_legend_night)
            for (printReport in printReportData) {
                val body_temperature = printReport.actual_body_temp
                val body_temperature_night = printReport.actual_body_temp_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataBodyTemperature.calendars.add(calendar)
                if (body_temperature > 0.0) {
                    dataBodyTemperature.data.add(body_temperature)
                } else {
                    dataBodyTemperature.data.add(0.0)
                }
                if (body_temperature_night > 0.0) {
                    dataBodyTemperatureNight.data.add(body_temperature_night)
                } else {
                    dataBodyTemperatureNight.data.add(0.0)
                }
            }
        }
        // Only two series are added, morning first.
        setOfGraphDataBodyTemperature.graphData.add(dataBodyTemperature)
        setOfGraphDataBodyTemperature.graphData.add(dataBodyTemperatureNight)

        // This one flag controls three charts: blood pressure, pulse and SpO2.
        val m_Same_line_pressure = prefs.getBoolean("MnSameLinePressure", false)
        val setOfGraphDataPressure = ChartFrame.SetOfGraphData()
        setOfGraphDataPressure.calendars = ArrayList()
        setOfGraphDataPressure.graphData = ArrayList()
        setOfGraphDataPressure.yLabelFormat = "%.0f"
        setOfGraphDataPressure.yScaleFactor = 1.0
        val dataPressureHigh = ChartFrame.GraphData()
        val dataPressureLow = ChartFrame.GraphData()
        val dataPressureHighNight = ChartFrame.GraphData()
        val dataPressureLowNight = ChartFrame.GraphData()
        val dataPressureHighTarget = ChartFrame.GraphData()
        val dataPressureLowTarget = ChartFrame.GraphData()
        // Same-line pressure mode keeps high and low apart but merges morning and night. The high
        // series alternates morning high and night high, and the low series does the same with low
        // values. Each target gets one value per record followed by a 0.0, so all four filled
        // lists hold two entries per record.
        if (m_Same_line_pressure) {
            dataPressureHigh.data = ArrayList()
            dataPressureHigh.color = "#0000C0"
            dataPressureHigh.legend = activity.resources.getString(R.string.graph_pressure_high)
            dataPressureLow.data = ArrayList()
            dataPressureLow.color = "#0080FF"
            dataPressureLow.legend = activity.resources.getString(R.string.graph_pressure_low)
            dataPressureHighTarget.data = ArrayList()
            dataPressureHighTarget.color = "#D32F2F"
            // Target legends combine the high or low label with the target label in parentheses,
            // so the two target lines can be told apart within one chart.
            dataPressureHighTarget.legend = activity.resources.getString(R.string.graph_pressure_high) + "(" +
                    activity.resources.getString(R.string.graph_target) + ")"
            dataPressureHighTarget.valueFlag = false
            dataPressureLowTarget.data = ArrayList()
            dataPressureLowTarget.color = "#FF5252"
            dataPressureLowTarget.legend = activity.resources.getString(R.string.graph_pressure_low) + "(" +
                    activity.resources.getString(R.string.graph_target) + ")"
            dataPressureLowTarget.valueFlag = false
            for (printReport in printReportData) {
                val pressure_high = printReport.actual_pressure_high
                val pressure_low = printReport.actual_pressure_low
                val pressure_high_night = printReport.actual_pressure_high_night
                val pressure_low_night = printReport.actual_pressure_low_night
                val target_pressure_high = printReport.target_pressure_high
                val target_pressure_low = printReport.target_pressure_low
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataPressure.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataPressure.calendars.add(calendar)
                if (pressure_high > 0.0) {
                    dataPressureHigh.data.add(pressure_high)
                } else  {
                    dataPressureHigh.data.add(0.0)
                }
                if (pressure_low > 0.0) {
                    dataPressureLow.data.add(pressure_low)
                } else {
                    dataPressureLow.data.add(0.0)
                }
                // The night high goes into dataPressureHigh after the morning high, so it falls on
                // the 12-hour calendar entry. For example, a morning 128 and a night 121 give the
                // pair 128.0, 121.0 for that date.
                if (pressure_high_night > 0.0) {
                    dataPressureHigh.data.add(pressure_high_night)
                } else  {
                    dataPressureHigh.data.add(0.0)
                }
                if (pressure_low_night > 0.0) {
                    dataPressureLow.data.add(pressure_low_night)
                } else {
                    dataPressureLow.data.add(0.0)
                }
                if (target_pressure_high > 0.0) {
                    dataPressureHighTarget.data.add(target_pressure_high)
                } else {
                    dataPressureHighTarget.data.add(0.0)
                }
                // Pads the high target to two entries per record; the low target is padded the
                // same way just below.
                dataPressureHighTarget.data.add(0.0)
                if (target_pressure_low > 0.0) {
                    dataPressureLowTarget.data.add(target_pressure_low)
                } else {
                    dataPressureLowTarget.data.add(0.0)
                }
                dataPressureLowTarget.data.add(0.0)
            }
        } else {
            // Separate pressure mode fills all six series with one value per record. The four
            // measured series get legends naming high or low together with morning or night.
            dataPressureHigh.data = ArrayList()
            dataPressureHigh.color = "#F4511E"
            dataPressureHigh.legend = activity.resources.getString(R.string.graph_pressure_high) + "(" +
                    activity.resources.getString(R.string.graph_legend_morning) + ")"
            dataPressureLow.data = ArrayList()
            dataPressureLow.color = "#FFA600"
            dataPressureLow.legend = activity.resources.getString(R.string.graph_pressure_low) + "(" +
                    activity.resources.getString(R.string.graph_legend_morning) + ")"
            dataPressureHighNight.data = ArrayList()
            dataPressureHighNight.color = "#0000C0"
            dataPressureHighNight.legend = activity.resources.getString(R.string.graph_pressure_high) + "(" +
                    activity.resources.getString(R.string.graph_legend_night) + ")"
            dataPressureLowNight.data = ArrayList()
            dataPressureLowNight.color = "#0080FF"
            dataPressureLowNight.legend = activity.resources.getString(R.string.graph_pressure_low) + "(" +
                    activity.resources.getString(R.string.graph_legend_night) + ")"
            dataPressureHighTarget.data = ArrayList()
            dataPressureHighTarget.color = "#D32F2F"
            dataPressureHighTarget.legend = activity.resources.getString(R.string.graph_pressure_high) + "(" +
                    activity.resources.getString(R.string.graph_target) + ")"
            dataPressureHighTarget.valueFlag = false
            dataPressureLowTarget.data = ArrayList()
            dataPressureLowTarget.color = "#FF5252"
            dataPressureLowTarget.legend = activity.resources.getString(R.string.graph_pressure_low) + "(" +
                    activity.resources.getString(R.string.graph_target) + ")"
            dataPressureLowTarget.valueFlag = false
            for (printReport in printReportData) {
                val pressure_high = printReport.actual_pressure_high
                val pressure_low = printReport.actual_pressure_low
                val pressure_high_night = printReport.actual_pressure_high_night
                val pressure_low_night = printReport.actual_pressure_low_night
                val target_pressure_high = printReport.target_pressure_high
                val target_pressure_low = printReport.target_pressure_low
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataPressure.calendars.add(calendar)
                if (pressure_high > 0.0) {
                    dataPressureHigh.data.add(pressure_high)
                } else {
                    dataPressureHigh.data.add(0.0)
                }
                if (pressure_low > 0.0) {
                    dataPressureLow.data.add(pressure_low)
                } else {
                    dataPressureLow.data.add(0.0)
                }
                if (pressure_high_night > 0.0) {
                    dataPressureHighNight.data.add(pressure_high_night)
                } else {
                    dataPressureHighNight.data.add(0.0)
                }
                if (pressure_low_night > 0.0) {
                    dataPressureLowNight.data.add(pressure_low_night)
                } else {
                    dataPressureLowNight.data.add(0.0)
                }
                if (target_pressure_high > 0.0) {
                    dataPressureHighTarget.data.add(target_pressure_high)
                } else {
                    dataPressureHighTarget.data.add(0.0)
                }
                if (target_pressure_low > 0.0) {
                    dataPressureLowTarget.data.add(target_pressure_low)
                } else {
                    dataPressureLowTarget.data.add(0.0)
                }
            }
        }
        // Series are grouped high first, then low, and each group is ordered target, morning,
        // night.
        setOfGraphDataPressure.graphData.add(dataPressureHighTarget)
        setOfGraphDataPressure.graphData.add(dataPressureHigh)
        setOfGraphDataPressure.graphData.add(dataPressureHighNight)
        setOfGraphDataPressure.graphData.add(dataPressureLowTarget)
        setOfGraphDataPressure.graphData.add(dataPressureLow)
        setOfGraphDataPressure.graphData.add(dataPressureLowNight)

        // Pulse has no target, and its layout follows the pressure flag rather than a flag of its
        // own.
        val setOfGraphDataPulse = ChartFrame.SetOfGraphData()
        setOfGraphDataPulse.calendars = ArrayList()
        setOfGraphDataPulse.graphData = ArrayList()
        setOfGraphDataPulse.yLabelFormat = "%.0f"
        setOfGraphDataPulse.yScaleFactor = 1.0
        val dataPulse = ChartFrame.GraphData()
        val dataPulseNight = ChartFrame.GraphData()
        // Reuses m_Same_line_pressure, so changing the pressure setting also changes how pulse is
        // drawn.
        if (m_Same_line_pressure) {
            dataPulse.data = ArrayList()
            dataPulse.color = "#FFA600"
            dataPulse.legend = activity.resources.getString(R.string.graph_pulse)
            for (printReport in printReportData) {
                val pulse = printReport.actual_pulse
                val pulse_night = printReport.actual_pulse_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataPulse.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataPulse.calendars.add(calendar)
                if (pulse > 0.0) {
                    dataPulse.data.add(pulse)
                } else {
                    dataPulse.data.add(0.0)
                }
                if (pulse_night > 0.0) {
                    dataPulse.data.add(pulse_night)
                } else {
                    dataPulse.data.add(0.0)
                }
            }
        } else {
            dataPulse.data = ArrayList()
            dataPulse.color = "#FFA600"
            dataPulse.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataPulseNight.data = ArrayList()
            dataPulseNight.color = "#0080FF"
            dataPulseNight.legend = activity.resources.getString(R.string.graph_legend_night)
            for (printReport in printReportData) {
                val pulse = printReport.actual_pulse
                val pulse_night = printReport.actual_pulse_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataPulse.calendars.add(calendar)
                if (pulse > 0.0) {
                    dataPulse.data.add(pulse)
                } else {
                    dataPulse.data.add(0.0)
                }
                if (pulse_night > 0.0) {
                    dataPulseNight.data.add(pulse_night)
                } else {
                    dataPulseNight.data.add(0.0)
                }
            }
        }
        setOfGraphDataPulse.graphData.add(dataPulse)
        setOfGraphDataPulse.graphData.add(dataPulseNight)

        // SpO2 also follows the pressure flag and has no target series.
        val setOfGraphDataSPO2 = ChartFrame.SetOfGraphData()
        setOfGraphDataSPO2.calendars = ArrayList()
        setOfGraphDataSPO2.graphData = ArrayList()
        // Axis labels here use one decimal, while the table prints SpO2 with none.
        setOfGraphDataSPO2.yLabelFormat = "%.1f"
        setOfGraphDataSPO2.yScaleFactor = 1.0
        val dataSPO2 = ChartFrame.GraphData()
        val dataSPO2Night = ChartFrame.GraphData()
        if (m_Same_line_pressure) {
            dataSPO2.data = ArrayList()
            dataSPO2.color = "#FFA600"
            dataSPO2.legend = activity.resources.getString(R.string.graph_spo2)
            for (printReport in printReportData) {
                val spo2 = printReport.actual_spo2
                val spo2_night = printReport.actual_spo2_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataSPO2.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataSPO2.calendars.add(calendar)
                if (spo2 > 0.0) {
                    dataSPO2.data.add(spo2)
                } else {
                    dataSPO2.data.add(0.0)
                }
                if (spo2_night > 0.0) {
                    dataSPO2.data.add(spo2_night)
                } else {
                    dataSPO2.data.add(0.0)
                }
            }
        } else {
            dataSPO2.data = ArrayList()
            dataSPO2.color = "#FFA600"
            dataSPO2.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataSPO2Night.data = ArrayList()
            dataSPO2Night.color = "#0080FF"
            dataSPO2Night.legend = activity.resources.getString(R.string.graph_legend_night)
            for (printReport in printReportData) {
                val spo2 = printReport.actual_spo2
                val spo2_night = printReport.actual_spo2_night
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataSPO2.calendars.add(calendar)
                if (spo2 > 0.0) {
                    dataSPO2.data.add(spo2)
                } else {
                    dataSPO2.data.add(0.0)
                }
                if (spo2_night > 0.0) {
                    dataSPO2Night.data.add(spo2_night)
                } else {
                    dataSPO2Night.data.add(0.0)
                }
            }
        }
        setOfGraphDataSPO2.graphData.add(dataSPO2)
        setOfGraphDataSPO2.graphData.add(dataSPO2Night)

        // Training has its own flag. In same-line mode it pads its target the same way weight
        // does.
        val m_Same_line_training = prefs.getBoolean("MnSameLineTraining", false)
        val setOfGraphDataTraining = ChartFrame.SetOfGraphData()
        setOfGraphDataTraining.calendars = ArrayList()
        setOfGraphDataTraining.graphData = ArrayList()
        setOfGraphDataTraining.yLabelFormat = "%.2f"
        // Uses two-decimal labels and scale 0.5, the same as the weight and muscle mass charts.
        setOfGraphDataTraining.yScaleFactor = 0.5
        val dataTraining = ChartFrame.GraphData()
        val dataTrainingNight = ChartFrame.GraphData()
        val dataTrainingTarget = ChartFrame.GraphData()
        if (m_Same_line_training) {
            dataTraining.data = ArrayList()
            dataTraining.color = "#FFA600"
            dataTraining.legend = activity.resources.getString(R.string.graph_training)
            dataTrainingTarget.data = ArrayList()
            dataTrainingTarget.color = "#B400B4"
            dataTrainingTarget.legend = activity.resources.getString(R.string.graph_target)
            dataTrainingTarget.valueFlag = false
            for (printReport in printReportData) {
                val training = printReport.actual_training
                val training_night = printReport.actual_training_night
                val target_training = printReport.target_training
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataTraining.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataTraining.calendars.add(calendar)
                if (training > 0.0) {
                    dataTraining.data.add(training)
                } else {
                    dataTraining.data.add(0.0)
                }
                if (training_night > 0.0) {
                    dataTraining.data.add(training_night)
                } else {
                    dataTraining.data.add(0.0)
                }
                if (target_training > 0.0) {
                    dataTrainingTarget.data.add(target_training)
                } else {
                    dataTrainingTarget.data.add(0.0)
                }
                dataTrainingTarget.data.add(0.0)
            }
        } else {
            dataTraining.data = ArrayList()
            dataTraining.color = "#FFA600"
            dataTraining.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataTrainingNight.data = ArrayList()
            dataTrainingNight.color = "#0080FF"
            dataTrainingNight.legend = activity.resources.getString(R.string.graph_legend_night)
            dataTrainingTarget.data = ArrayList()
            dataTrainingTarget.color = "#B400B4"
            dataTrainingTarget.legend = activity.resources.getString(R.string.graph_target)
            dataTrainingTarget.valueFlag = false
            for (printReport in printReportData) {
                val training = printReport.actual_training
                val training_night = printReport.actual_training_night
                val target_training = printReport.target_training
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataTraining.calendars.add(calendar)
                if (training > 0.0) {
                    dataTraining.data.add(training)
                } else {
                    dataTraining.data.add(0.0)
                }
                if (training_night > 0.0) {
                    dataTrainingNight.data.add(training_night)
                } else {
                    dataTrainingNight.data.add(0.0)
                }
                if (target_training > 0.0) {
                    dataTrainingTarget.data.add(target_training)
                } else {
                    dataTrainingTarget.data.add(0.0)
                }
            }
        }
        setOfGraphDataTraining.graphData.add(dataTrainingTarget)
        setOfGraphDataTraining.graphData.add(dataTraining)
        setOfGraphDataTraining.graphData.add(dataTrainingNight)

        // Calories has its own flag; its labels are whole numbers, with yScaleFactor 0.5.
        val m_Same_line_calories = prefs.getBoolean("MnSameLineCalories", false)
        val setOfGraphDataCalories = ChartFrame.SetOfGraphData()
        setOfGraphDataCalories.calendars = ArrayList()
        setOfGraphDataCalories.graphData = ArrayList()
        setOfGraphDataCalories.yLabelFormat = "%.0f"
        // Calories is the only whole-number chart here with a scale factor of 0.5; pressure, pulse
        // and SpO2 use 1.0.
        setOfGraphDataCalories.yScaleFactor = 0.5
        val dataCalories = ChartFrame.GraphData()
        val dataCaloriesNight = ChartFrame.GraphData()
        val dataCaloriesTarget = ChartFrame.GraphData()
        if (m_Same_line_calories) {
            dataCalories.data = ArrayList()
            dataCalories.color = "#FFA600"
            dataCalories.legend = activity.resources.getString(R.string.graph_calories)
            dataCaloriesTarget.data = ArrayList()
            dataCaloriesTarget.color = "#B400B4"
            dataCaloriesTarget.legend = activity.resources.getString(R.string.graph_target)
            dataCaloriesTarget.valueFlag = false
            for (printReport in printReportData) {
                val calories = printReport.actual_calories
                val calories_night = printReport.actual_calories_night
                val target_calories = printReport.target_calories
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataCalories.calendars.add(calendar.clone() as Calendar)
                calendar.add(Calendar.HOUR_OF_DAY, 12)
                setOfGraphDataCalories.calendars.add(calendar)
                if (calories > 0.0) {
                    dataCalories.data.add(calories)
                } else {
                    dataCalories.data.add(0.0)
                }
                if (calories_night > 0.0) {
                    dataCalories.data.add(calories_night)
                } else {
                    dataCalories.data.add(0.0)
                }
                if (target_calories > 0.0) {
                    dataCaloriesTarget.data.add(target_calories)
                } else {
                    dataCaloriesTarget.data.add(0.0)
                }
                dataCaloriesTarget.data.add(0.0)
            }
        } else {
            dataCalories.data = ArrayList()
            dataCalories.color = "#FFA600"
            dataCalories.legend = activity.resources.getString(R.string.graph_legend_morning)
            dataCaloriesNight.data = ArrayList()
            dataCaloriesNight.color = "#0080FF"
            dataCaloriesNight.legend = activity.resources.getString(R.string.graph_legend_night)
            dataCaloriesTarget.data = ArrayList()
            dataCaloriesTarget.color = "#B400B4"
            dataCaloriesTarget.legend = activity.resources.getString(R.string.graph_target)
            dataCaloriesTarget.valueFlag = false
            for (printReport in printReportData) {
                val calories = printReport.actual_calories
                val calories_night = printReport.actual_calories_night
                val target_calories = printReport.target_calories
                val df = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val date = df.parse(printReport.date)
                val calendar = Calendar.getInstance()
                calendar.time = date!!
                setOfGraphDataCalories.calendars.add(calendar)
                if (calories > 0.0) {
                    dataCalories.data.add(calories)
                } else {
                    dataCalories.data.add(0.0)
                }
                if (calories_night > 0.0) {
                    dataCaloriesNight.data.add(calories_night)
                } else {
                    dataCaloriesNight.data.add(0.0)
                }
                if (target_calories > 0.0) {
                    dataCaloriesTarget.data.add(target_calories)
                } else {
                    dataCaloriesTarget.data.add(0.0)
                }
            }
        }
        setOfGraphDataCalories.graphData.add(dataCaloriesTarget)
        setOfGraphDataCalories.graphData.add(dataCalories)
        setOfGraphDataCalories.graphData.add(dataCaloriesNight)

        // Starts the first chart page with a 1000 by 700 frame. The five 300 by 300 charts below
        // are placed to fit inside it.
        svgChart.createSvgFrame(1000.0, 700.0)
        val chartFrameWeight = ChartFrame()
        val chartFrameBodyFatPercentage = ChartFrame()
        val chartFrameBMI = ChartFrame()
        val chartFrameMuscleMass = ChartFrame()
        val chartFrameBodyTemperature = ChartFrame()
        // Grid spacing: a horizontal margin of 20 and a vertical margin of 30 around each chart.
        var horizontalOffset = 20.0
        // 2 × 20 + 300 = 340, the left edge of the second column: one chart width plus two
        // margins.
        var horizontalStride = 2 * horizontalOffset + 300.0
        // 3 × 20 + 2 × 300 = 660, the left edge of the third column. Its right edge at 960 stays
        // within the 1000-wide frame.
        var horizontalStride2 = 3 * horizontalOffset + 2 * 300.0
        var verticalOffset = 30.0
        // 2 × 30 + 300 = 360, the top of the second row. Its bottom edge at 660 stays within the
        // 700-high frame.
        var verticalStride = 2 * verticalOffset + 300.0
        // Each chart is positioned with createChartFrame and then drawn with drawGraph on the same
        // ChartFrame, and their output strings are appended in that order. Page one places weight,
        // body fat and BMI on the top row and muscle mass and temperature on the bottom row,
        // leaving the third bottom slot empty.
        var body = chartFrameWeight.createChartFrame(horizontalOffset, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        // The title passed here is the same resource string used as the weight legend in same-line
        // mode.
        body += chartFrameWeight.drawGraph(activity.resources.getString(R.string.graph_weight), setOfGraphDataWeight)
        body += chartFrameBodyFatPercentage.createChartFrame(horizontalStride, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        body += chartFrameBodyFatPercentage.drawGraph(activity.resources.getString(R.string.graph_body_fat_percentage), setOfGraphDataBodyFatPercentage)
        body += chartFrameBMI.createChartFrame(horizontalStride2, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        body += chartFrameBMI.drawGraph(activity.resources.getString(R.string.graph_BMI), setOfGraphDataBMI)
        body += chartFrameMuscleMass.createChartFrame(horizontalOffset, verticalStride, 300.0, 300.0, "#000000", "#FFFFFF")
        body += chartFrameMuscleMass.drawGraph(activity.resources.getString(R.string.graph_muscle_mass), setOfGraphDataMuscleMass)
        body += chartFrameBodyTemperature.createChartFrame(horizontalStride, verticalStride, 300.0, 300.0, "#000000", "#FFFFFF")
        body += chartFrameBodyTemperature.drawGraph(activity.resources.getString(R.string.graph_body_temperature), setOfGraphDataBodyTemperature)
        // Wraps the concatenated chart markup of page one into the first SVG block.
        val svg = svgChart.toSvg(body)

        // The second page uses the same frame size, with pressure, pulse and SpO2 on top and
        // training and calories below.
        svgChart.createSvgFrame(1000.0, 700.0)
        val chartFramePressure = ChartFrame()
        val chartFramePulse = ChartFrame()
        val chartFrameSPO2 = ChartFrame()
        val chartFrameTraining = ChartFrame()
        val chartFrameCalories = ChartFrame()
        // These reassignments give the same numbers as page one (20, 340, 660, 30, 360), so both
        // pages share one grid.
        horizontalOffset = 20.0
        horizontalStride = 2 * horizontalOffset + 300.0
        horizontalStride2 = 3 * horizontalOffset + 2 * 300.0
        verticalOffset = 30.0
        verticalStride = 2 * verticalOffset + 300.0
        var body2 = chartFramePressure.createChartFrame(horizontalOffset, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        // The pressure chart title uses graph_pressure, while its series legends are built from
        // the high and low labels.
        body2 += chartFramePressure.drawGraph(activity.resources.getString(R.string.graph_pressure), setOfGraphDataPressure)
        body2 += chartFramePulse.createChartFrame(horizontalStride, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        body2 += chartFramePulse.drawGraph(activity.resources.getString(R.string.graph_pulse), setOfGraphDataPulse)
        body2 += chartFrameSPO2.createChartFrame(horizontalStride2, verticalOffset, 300.0, 300.0, "#000000", "#FFFFFF")
        body2 += chartFrameSPO2.drawGraph(activity.resources.getString(R.string.graph_spo2), setOfGraphDataSPO2)
        body2 += chartFrameTraining.createChartFrame(horizontalOffset, verticalStride, 300.0, 300.0, "#000000", "#FFFFFF")
        body2 += chartFrameTraining.drawGraph(activity.resources.getString(R.string.graph_training), setOfGraphDataTraining)
        body2 += chartFrameCalories.createChartFrame(horizontalStride, verticalStride, 300.0, 300.0, "#000000", "#FFFFFF")
        body2 += chartFrameCalories.drawGraph(activity.resources.getString(R.string.graph_calories), setOfGraphDataCalories)
        val svg2 = svgChart.toSvg(body2)

        // The body order is table, page break, first chart page, page break, second chart page.
        // Each chart page therefore begins on a new printed sheet, however long the table runs.
        val html =  "<html>" + title + "<body>" +
                "<table border=\"1\">" + header + "</table>" +
                "<div class=\"pagebreak\"></div>" +
                svg + "<div class=\"pagebreak\"></div>" +
                svg2 + "</body></html>"
        return html
    }

    /**
     * Called from onPageFinished with the loaded WebView. If the print service cannot be cast to
     * PrintManager, the as? cast yields null, nothing is printed and no error is reported. The job
     * name shown to the user is the same print_title string used for the document title.
     */
    private fun createWebPrintJob(webView: WebView) {
        // Get a PrintManager instance
        (activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let { printManager ->
            val jobName = activity.resources.getString(R.string.print_title)
            // Get a print adapter instance
            val printAdapter = webView.createPrintDocumentAdapter(jobName)

            // Create a print job with name and adapter instance
            printManager.print(
                jobName,
                printAdapter,
                PrintAttributes.Builder().run {
                    // A4 landscape gives the 28-column table and the 1000-wide chart frames more
                    // horizontal room. Only the media size is set in these attributes.
                    setMediaSize(PrintAttributes.MediaSize.ISO_A4.asLandscape())
                    build()
                }
            )
        }
    }

}
