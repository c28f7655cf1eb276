/*
 * Robolectric tests for the print report screen. Two shadows capture what the app hands to the
 * platform: the WebView it loads the report page into and the arguments it passes to
 * PrintManager.print. Days are stored through StatisticFragmentTest's enterWeights and the data
 * entry form. The screen is opened from the drawer, and printedPage presses Print and returns the
 * HTML that was last loaded. The tests then check which dated rows the page holds for the chosen
 * start and period, the print job's name and paper size, and the CSV file that the report button
 * writes and shares.
 */
package com.obvenia.uchida001tmhr.dietrec;

import static com.obvenia.uchida001tmhr.dietrec.StatisticFragmentTest.date;
import static com.obvenia.uchida001tmhr.dietrec.StatisticFragmentTest.enterWeights;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

/**
 * The shadows are registered for the whole class, so every test here records its WebView load and
 * print call through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrintReportFragmentTest.ShadowLoadedWebView.class, PrintReportFragmentTest.ShadowRecordingPrintManager.class})
public class PrintReportFragmentTest {
    /** Keeps the off-screen WebView that the app loads its page into. */
    @Implements(WebView.class)
    public static class ShadowLoadedWebView extends ShadowWebView {
        /**
         * Static so the test can reach the WebView the app created; each loadDataWithBaseURL call
         * overwrites it with the WebView that loaded.
         */
        static WebView last;
        @RealObject
        private WebView webView;

        @Override
        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // The super call keeps ShadowWebView's own record of the load, which printedPage reads
            // through getLastLoadDataWithBaseURL.
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            last = webView;
        }
    }

    /** Keeps the print job that the app hands to the PrintManager. */
    @Implements(PrintManager.class)
    public static class ShadowRecordingPrintManager {
        /**
         * These static fields outlive a single test, which is why the first test sets jobName back
         * to null before it starts.
         */
        static String jobName;
        static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes printAttributes) {
            jobName = name;
            attributes = printAttributes;
            // No print job is created; the app receives null from print.
            return null;
        }
    }

    private static String printedPage(View screen) {
        RunningApp.click(screen, R.id.buttonPrintReportPrint);
        // Reads the data string of the latest load, which is the page built by the click that just
        // ran.
        return shadowOf(ShadowLoadedWebView.last).getLastLoadDataWithBaseURL().data;
    }

    private static String row(int back, String morningWeight) {
        // Builds the date cell and the morning weight cell together, so one contains() check
        // proves the value sits next to that day's date.
        return "<td><font size=\"1\">" + date(back) + "</font></td><td><font size=\"1\">" + morningWeight + "</font></td>";
    }

    private static String shownDate(View screen) {
        // Joins the three separate date TextViews into the same unpadded y/m/d form as date(), so
        // the shown start can be compared directly.
        return ((TextView) screen.findViewById(R.id.textViewYear)).getText() + "/"
                + ((TextView) screen.findViewById(R.id.textViewMonth)).getText() + "/"
                + ((TextView) screen.findViewById(R.id.textViewDate)).getText();
    }

    @Test
    public void printsAndSharesTheStoredDaysOfTheWeek() throws Exception {
        ShadowRecordingPrintManager.jobName = null;
        MainActivity activity = RunningApp.start();
        enterWeights(activity, 0, "70", "71");
        enterWeights(activity, 3, "68", "");
        // The form is moved back three days to reach the day already holding 68. Registering there
        // adds a memo with a comma and quotes for the CSV check.
        View entry = RunningApp.shown(activity).getView();
        for (int i = 0; i < 3; i++) {
            RunningApp.click(entry, R.id.buttonDataMainPrevious);
        }
        ((TextView) entry.findViewById(R.id.editTextMemo)).setText("Ran 5 km, \"easy\"");
        RunningApp.click(entry, R.id.buttonDataMainRegister);
        View screen = RunningApp.open(activity, R.id.nav_print_repott).getView();

        String page = printedPage(screen);
        // Rows for three days back and for today both appear, so the starting period covers both
        // days; today's night value appears as a cell of its own.
        assertTrue(page.contains(row(3, "68.00")));
        assertTrue(page.contains(row(0, "70.00")));
        assertTrue(page.contains("<td><font size=\"1\">71.00</font></td>"));
        // a page loaded with no base URL finishes as about:blank
        shadowOf(ShadowLoadedWebView.last).getWebViewClient().onPageFinished(ShadowLoadedWebView.last, "about:blank");
        // The job fields are read only after onPageFinished is delivered by hand to the app's
        // WebViewClient.
        assertEquals(activity.getString(R.string.print_title), ShadowRecordingPrintManager.jobName);
        assertEquals(PrintAttributes.MediaSize.ISO_A4.asLandscape(), ShadowRecordingPrintManager.attributes.getMediaSize());

        // The report button first asks for WRITE_EXTERNAL_STORAGE. The grant is given in the
        // shadow application and also passed to onRequestPermissionsResult with the same request
        // code.
        RunningApp.click(screen, R.id.buttonPrintReportReport);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RunningApp.idle();
        activity.recreate();   // turned while the question shows
        // The positive button is pressed on the dialog that shows after recreate, so the question
        // has to outlive the rebuilt activity.
        RunningApp.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String success = activity.getString(R.string.report_result_success);
        // The file is written off the main thread, so the test polls until the success toast
        // appears.
        RunningApp.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()));

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared stream URI must end in the same file name that is read back below.
        assertEquals("HealthLogReport.csv", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        File file = new File(activity.getExternalFilesDir(null), "HealthLogReport.csv");
        // The CSV is decoded as Shift_JIS. Index 2 is the header and the stored days follow,
        // oldest first.
        List<String> lines = Files.readAllLines(file.toPath(), Charset.forName("Shift_JIS"));
        assertTrue(lines.get(2).startsWith("Date,Weight (morning),"));
        // Columns with no value are written as ---, 21 of them after the memo day's morning
        // weight. The memo is quoted with its inner quotes doubled, as CSV needs for a value
        // holding a comma or a quote.
        assertEquals(date(3) + ",68.00" + ",---".repeat(21) + ",,,,,\"Ran 5 km, \"\"easy\"\"\"", lines.get(3));
        // Today's line has 10 --- columns between morning 70.00 and night 71.00, then 10 more. Its
        // memo is empty, so the line ends in commas only.
        assertEquals(date(0) + ",70.00" + ",---".repeat(10) + ",71.00" + ",---".repeat(10) + ",,,,", lines.get(4));
    }

    @Test
    public void theDateButtonsPickerAndPeriodChooseThePrintedDays() {
        MainActivity activity = RunningApp.start();
        enterWeights(activity, 0, "70", "");
        enterWeights(activity, 7, "64", "");
        enterWeights(activity, 10, "66", "");
        View screen = RunningApp.open(activity, R.id.nav_print_repott).getView();
        // On opening, the shown start is six days back.
        assertEquals(date(6), shownDate(screen));

        // Next moves the start so that the picker opens on today. Confirming today sets the shown
        // start back to six days back, and the page then holds today but not seven days back.
        RunningApp.click(screen, R.id.buttonPrintReportNext);
        RunningApp.click(screen, R.id.textViewDate);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(date(0), picker.getDatePicker().getYear() + "/" + (picker.getDatePicker().getMonth() + 1) + "/" + picker.getDatePicker().getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RunningApp.idle();
        assertEquals(date(6), shownDate(screen));
        String page = printedPage(screen);
        assertTrue(page.contains(row(0, "70.00")));
        assertFalse(page.contains(row(7, "64.00")));

        // Previous moves the start to seven days back, which swaps the printed days: seven days
        // back is in and today is out.
        RunningApp.click(screen, R.id.buttonPrintReportPrevious);
        assertEquals(date(7), shownDate(screen));
        page = printedPage(screen);
        assertTrue(page.contains(row(7, "64.00")));
        assertFalse(page.contains(row(0, "70.00")));

        // The two-week choice moves the start to 14 days back, which brings the day 10 back onto
        // the page.
        RunningApp.click(screen, R.id.radioButtonPrintReportPeried_2_weeks);
        assertEquals(date(14), shownDate(screen));
        assertTrue(printedPage(screen).contains(row(10, "66.00")));

        // a month of 23 days with morning and night on one chart line: 46 points on the x axis
        activity.getSharedPreferences("setting", Context.MODE_PRIVATE).edit().putBoolean("MnSameLine", true).commit();
        DatabaseManager databaseManager = new DatabaseManager(activity);
        long user = StatisticFragmentTest.currentUser(databaseManager);
        for (int back = 1; back <= 23; back++) {
            // Every day from 1 to 23 back gets a morning 60 and a night 61 row, except days 7 and
            // 10, which already hold entries.
            if (back != 7 && back != 10) {
                databaseManager.insertDatabase(user, date(back), true, 60, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                        true, 61, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, "");
            }
        }
        // The one-month choice reaches the day 23 back with the morning and night single-line
        // setting on.
        RunningApp.click(screen, R.id.radioButtonPrintReportPeried_1_month);
        assertTrue(printedPage(screen).contains(row(23, "60.00")));
    }
}
