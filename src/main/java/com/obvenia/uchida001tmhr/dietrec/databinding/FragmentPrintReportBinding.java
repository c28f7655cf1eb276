/*
 * Holds typed references to the report print screen's views. These are four buttons, three period
 * radio buttons inside a radio group, and six text views for the year, month and day values and
 * their label strings. inflate loads the fragment_print_report layout and passes the root to bind.
 * bind resolves all fourteen views by id in a fixed order, then builds the instance through the
 * private constructor. If any view cannot be found, bind throws and no instance is created, so
 * every public field of a returned binding refers to a view under getRoot.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * レポートPrint画面
 */
public final class FragmentPrintReportBinding implements ViewBinding {
    /**root*/
    @NonNull
    private final LinearLayout rootView;
    /**次へ*/
    @NonNull
    public final Button buttonPrintReportNext;
    /**前へ*/
    @NonNull
    public final Button buttonPrintReportPrevious;
    /**印刷*/
    @NonNull
    public final Button buttonPrintReportPrint;
    /**レポート*/
    @NonNull
    public final Button buttonPrintReportReport;
    /**１か月ラジオボタン*/
    @NonNull
    public final RadioButton radioButtonPrintReportPeried1Month;
    /**１週間ラジオボタン*/
    @NonNull
    public final RadioButton radioButtonPrintReportPeried1Week;
    /**２週間ラジオボタン*/
    @NonNull
    public final RadioButton radioButtonPrintReportPeried2Weeks;
    /**期間グループ*/
    @NonNull
    public final RadioGroup radioGroupPrintReportPeriod;
    /**日付*/
    @NonNull
    public final TextView textViewDate;
    /**月*/
    @NonNull
    public final TextView textViewMonth;
    /**日文字列*/
    @NonNull
    public final TextView textViewStrDate;
    /**月文字列*/
    @NonNull
    public final TextView textViewStrMonth;
    /**年文字列*/
    @NonNull
    public final TextView textViewStrYear;
    /**年*/
    @NonNull
    public final TextView textViewYear;

    /**
     * Invoked only by bind, with all fourteen views already checked as non-null; because the
     * fields are final, they stay fixed for the binding's lifetime.
     */
    private FragmentPrintReportBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPrintReportNext,
                                       @NonNull Button buttonPrintReportPrevious, @NonNull Button buttonPrintReportPrint,
                                       @NonNull Button buttonPrintReportReport, @NonNull RadioButton radioButtonPrintReportPeried1Month,
                                       @NonNull RadioButton radioButtonPrintReportPeried1Week, @NonNull RadioButton radioButtonPrintReportPeried2Weeks,
                                       @NonNull RadioGroup radioGroupPrintReportPeriod, @NonNull TextView textViewDate,
                                       @NonNull TextView textViewMonth, @NonNull TextView textViewStrDate, @NonNull TextView textViewStrMonth,
                                       @NonNull TextView textViewStrYear, @NonNull TextView textViewYear) {
        this.rootView = rootView;
        this.buttonPrintReportNext = buttonPrintReportNext;
        this.buttonPrintReportPrevious = buttonPrintReportPrevious;
        this.buttonPrintReportPrint = buttonPrintReportPrint;
        this.buttonPrintReportReport = buttonPrintReportReport;
        this.radioButtonPrintReportPeried1Month = radioButtonPrintReportPeried1Month;
        this.radioButtonPrintReportPeried1Week = radioButtonPrintReportPeried1Week;
        this.radioButtonPrintReportPeried2Weeks = radioButtonPrintReportPeried2Weeks;
        this.radioGroupPrintReportPeriod = radioGroupPrintReportPeriod;
        this.textViewDate = textViewDate;
        this.textViewMonth = textViewMonth;
        this.textViewStrDate = textViewStrDate;
        this.textViewStrMonth = textViewStrMonth;
        this.textViewStrYear = textViewStrYear;
        this.textViewYear = textViewYear;
    }

    /**
     * Gives back the root view that bind was called with, typed as LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates to the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static FragmentPrintReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater makes it return the layout root itself rather than parent,
     * which is what bind needs. Attaching, when requested, is done afterwards by addView, which
     * requires a non-null parent.
     */
    @NonNull
    public static FragmentPrintReportBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_print_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrintReportBinding bind(@NonNull View rootView) {
        // id tracks the current lookup: every step assigns it before searching, so breaking out of
        // the labeled block leaves it at the first view missing in this order. For example, a
        // layout that has all the buttons and radio buttons but no radioGroupPrintReportPeriod
        // exits at the eighth lookup with id equal to R.id.radioGroupPrintReportPeriod. In that
        // case the six text views after it are never searched.
        int id;
        missingId:
        {
            id = R.id.buttonPrintReportNext;
            Button buttonPrintReportNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrintReportNext == null) {
                break missingId;
            }

            id = R.id.buttonPrintReportPrevious;
            Button buttonPrintReportPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrintReportPrevious == null) {
                break missingId;
            }

            id = R.id.buttonPrintReportPrint;
            Button buttonPrintReportPrint = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrintReportPrint == null) {
                break missingId;
            }

            id = R.id.buttonPrintReportReport;
            Button buttonPrintReportReport = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrintReportReport == null) {
                break missingId;
            }

            // The three period radio button ids contain underscores, such as
            // radioButtonPrintReportPeried_1_month, while their fields join the parts in camel
            // case. Searching the code for a field name therefore will not find the matching id.
            id = R.id.radioButtonPrintReportPeried_1_month;
            RadioButton radioButtonPrintReportPeried1Month = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPrintReportPeried1Month == null) {
                break missingId;
            }

            id = R.id.radioButtonPrintReportPeried_1_week;
            RadioButton radioButtonPrintReportPeried1Week = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPrintReportPeried1Week == null) {
                break missingId;
            }

            id = R.id.radioButtonPrintReportPeried_2_weeks;
            RadioButton radioButtonPrintReportPeried2Weeks = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonPrintReportPeried2Weeks == null) {
                break missingId;
            }

            id = R.id.radioGroupPrintReportPeriod;
            RadioGroup radioGroupPrintReportPeriod = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupPrintReportPeriod == null) {
                break missingId;
            }

            // The last six lookups fetch text views: three value views and three Str views, each
            // under its own id. A missing one ends the search just as a missing control above
            // does.
            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.textViewMonth;
            TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonth == null) {
                break missingId;
            }

            id = R.id.textViewStrDate;
            TextView textViewStrDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrDate == null) {
                break missingId;
            }

            id = R.id.textViewStrMonth;
            TextView textViewStrMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrMonth == null) {
                break missingId;
            }

            id = R.id.textViewStrYear;
            TextView textViewStrYear = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrYear == null) {
                break missingId;
            }

            id = R.id.textViewYear;
            TextView textViewYear = ViewBindings.findChildViewById(rootView, id);
            if (textViewYear == null) {
                break missingId;
            }

            // Reached only once all fourteen lookups succeeded. The cast holds only if the
            // layout's root element is a LinearLayout; otherwise it throws ClassCastException.
            return new FragmentPrintReportBinding((LinearLayout) rootView, buttonPrintReportNext,
                    buttonPrintReportPrevious, buttonPrintReportPrint, buttonPrintReportReport,
                    radioButtonPrintReportPeried1Month, radioButtonPrintReportPeried1Week,
                    radioButtonPrintReportPeried2Weeks, radioGroupPrintReportPeriod, textViewDate,
                    textViewMonth, textViewStrDate, textViewStrMonth, textViewStrYear, textViewYear);
        }
        // The id is converted to its resource name for the message, so the failure names the view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
