/*
 * Binds print_report_action_bar: a ConstraintLayout root carrying two PushButtons, pushButtonPrint
 * and pushButtonReport. The inflate methods hand the root to bind. bind takes the root itself as
 * constraintLayoutPrintReportActionBar and finds the two buttons by id, throwing if either is
 * missing.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.PushButton;
import com.obvenia.uchida001tmhr.dietrec.R;

public final class PrintReportActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from a cast of the root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutPrintReportActionBar;

  @NonNull
  public final PushButton pushButtonPrint;

  @NonNull
  public final PushButton pushButtonReport;

  private PrintReportActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutPrintReportActionBar,
      @NonNull PushButton pushButtonPrint, @NonNull PushButton pushButtonReport) {
    this.rootView = rootView;
    this.constraintLayoutPrintReportActionBar = constraintLayoutPrintReportActionBar;
    this.pushButtonPrint = pushButtonPrint;
    this.pushButtonReport = pushButtonReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintReportActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintReportActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; attaching is done by the next step when asked,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.print_report_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintReportActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any id is
      // checked.
      ConstraintLayout constraintLayoutPrintReportActionBar = (ConstraintLayout) rootView;

      id = R.id.pushButtonPrint;
      PushButton pushButtonPrint = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonPrint == null) {
        break missingId;
      }

      // Checked after pushButtonPrint, so if both buttons are missing the error names
      // pushButtonPrint.
      id = R.id.pushButtonReport;
      PushButton pushButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonReport == null) {
        break missingId;
      }

      return new PrintReportActionBarBinding((ConstraintLayout) rootView,
          constraintLayoutPrintReportActionBar, pushButtonPrint, pushButtonReport);
    }
    // id holds whichever button lookup failed; it is turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
