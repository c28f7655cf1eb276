/*
 * Binds the fragment_graph layout, a ConstraintLayout with previous, today and next buttons, a
 * LineChart, two spinners and three switches, so callers reach each view through a final field
 * instead of repeated lookups. Both inflate overloads end in bind, which can also be called on a
 * root inflated elsewhere. bind checks the nine children in a fixed order, assigning id before
 * each lookup. On the first absent view it turns that id back into its resource name for the
 * exception message.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvenia.uchida001tmhr.dietrec.R;

public final class FragmentGraphBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final AppCompatButton buttonPrevious;

  @NonNull
  public final AppCompatButton buttonToday;

  /**
   * This is a line chart from the MPAndroidChart library; the holder only keeps the reference and
   * sets no chart options.
   */
  @NonNull
  public final LineChart chartArea;

  @NonNull
  public final AppCompatSpinner spinnerGraphPeriod;

  @NonNull
  public final AppCompatSpinner spinnerGraphType;

  @NonNull
  public final SwitchMaterial switchDietGuide;

  @NonNull
  public final SwitchMaterial switchMnSameLine;

  @NonNull
  public final SwitchMaterial switchRichInfo;

  private FragmentGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull AppCompatButton buttonPrevious,
      @NonNull AppCompatButton buttonToday, @NonNull LineChart chartArea,
      @NonNull AppCompatSpinner spinnerGraphPeriod, @NonNull AppCompatSpinner spinnerGraphType,
      @NonNull SwitchMaterial switchDietGuide, @NonNull SwitchMaterial switchMnSameLine,
      @NonNull SwitchMaterial switchRichInfo) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonToday = buttonToday;
    this.chartArea = chartArea;
    this.spinnerGraphPeriod = spinnerGraphPeriod;
    this.spinnerGraphType = spinnerGraphType;
    this.switchDietGuide = switchDietGuide;
    this.switchMnSameLine = switchMnSameLine;
    this.switchRichInfo = switchRichInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation: the layout's root attributes get no parent params, and the view
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only for layout params, and attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the id that failed. For example,
      // if only spinnerGraphType is absent, the first five lookups pass, the sixth breaks, and the
      // message names spinnerGraphType while the three switches are never checked.
      id = R.id.buttonNext;
      AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      AppCompatButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonToday;
      AppCompatButton buttonToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonToday == null) {
        break missingId;
      }

      id = R.id.chartArea;
      LineChart chartArea = ViewBindings.findChildViewById(rootView, id);
      if (chartArea == null) {
        break missingId;
      }

      id = R.id.spinnerGraphPeriod;
      AppCompatSpinner spinnerGraphPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGraphPeriod == null) {
        break missingId;
      }

      id = R.id.spinnerGraphType;
      AppCompatSpinner spinnerGraphType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGraphType == null) {
        break missingId;
      }

      id = R.id.switchDietGuide;
      SwitchMaterial switchDietGuide = ViewBindings.findChildViewById(rootView, id);
      if (switchDietGuide == null) {
        break missingId;
      }

      id = R.id.switchMnSameLine;
      SwitchMaterial switchMnSameLine = ViewBindings.findChildViewById(rootView, id);
      if (switchMnSameLine == null) {
        break missingId;
      }

      id = R.id.switchRichInfo;
      SwitchMaterial switchRichInfo = ViewBindings.findChildViewById(rootView, id);
      if (switchRichInfo == null) {
        break missingId;
      }

      // This is reached only when all nine lookups succeed. The root cast comes last, so a wrong
      // root type surfaces only after every child has been found.
      return new FragmentGraphBinding((ConstraintLayout) rootView, buttonNext, buttonPrevious,
          buttonToday, chartArea, spinnerGraphPeriod, spinnerGraphType, switchDietGuide,
          switchMnSameLine, switchRichInfo);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
