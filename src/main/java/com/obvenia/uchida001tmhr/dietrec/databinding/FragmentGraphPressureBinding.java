/*
 * Binds the fragment_graph_pressure layout into one holder. It holds the navigation buttons, a
 * period spinner, two switches, three LineCharts with three TextView labels, a ScrollView and a
 * second ConstraintLayout. inflate produces the view and delegates to bind. bind finds fourteen
 * children by id in the order of the constructor parameters, and once all are present it casts the
 * root and builds the holder. The first absent child stops the search and is reported by resource
 * name in a NullPointerException, so the layout must define every one of these ids.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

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

public final class FragmentGraphPressureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNext;

  @NonNull
  public final AppCompatButton buttonPrevious;

  @NonNull
  public final AppCompatButton buttonToday;

  /**
   * This is the first of three separate charts; chartAreaPulse and chartAreaSpO2 are distinct
   * LineChart instances, each paired with its own label TextView.
   */
  @NonNull
  public final LineChart chartArea;

  @NonNull
  public final LineChart chartAreaPulse;

  @NonNull
  public final LineChart chartAreaSpO2;

  /**
   * This is a nested container, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutChart;

  /**
   * The ScrollView is kept as its own field, so it is reachable without a further lookup.
   */
  @NonNull
  public final ScrollView scrollViewGraph;

  @NonNull
  public final AppCompatSpinner spinnerGraphPeriod;

  @NonNull
  public final SwitchMaterial switchMnSameLine;

  @NonNull
  public final SwitchMaterial switchRichInfo;

  @NonNull
  public final TextView textViewGraphPressureLabel;

  @NonNull
  public final TextView textViewGraphPulseLabel;

  @NonNull
  public final TextView textViewGraphSpO2Label;

  private FragmentGraphPressureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNext, @NonNull AppCompatButton buttonPrevious,
      @NonNull AppCompatButton buttonToday, @NonNull LineChart chartArea,
      @NonNull LineChart chartAreaPulse, @NonNull LineChart chartAreaSpO2,
      @NonNull ConstraintLayout constraintLayoutChart, @NonNull ScrollView scrollViewGraph,
      @NonNull AppCompatSpinner spinnerGraphPeriod, @NonNull SwitchMaterial switchMnSameLine,
      @NonNull SwitchMaterial switchRichInfo, @NonNull TextView textViewGraphPressureLabel,
      @NonNull TextView textViewGraphPulseLabel, @NonNull TextView textViewGraphSpO2Label) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonToday = buttonToday;
    this.chartArea = chartArea;
    this.chartAreaPulse = chartAreaPulse;
    this.chartAreaSpO2 = chartAreaSpO2;
    this.constraintLayoutChart = constraintLayoutChart;
    this.scrollViewGraph = scrollViewGraph;
    this.spinnerGraphPeriod = spinnerGraphPeriod;
    this.switchMnSameLine = switchMnSameLine;
    this.switchRichInfo = switchRichInfo;
    this.textViewGraphPressureLabel = textViewGraphPressureLabel;
    this.textViewGraphPulseLabel = textViewGraphPulseLabel;
    this.textViewGraphSpO2Label = textViewGraphSpO2Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGraphPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // This is detached inflation, in which the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGraphPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the manual addView below needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_graph_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGraphPressureBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With textViewGraphPulseLabel missing, twelve lookups succeed and the thirteenth breaks.
      // The message then names textViewGraphPulseLabel, and textViewGraphSpO2Label is never
      // checked.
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

      id = R.id.chartAreaPulse;
      LineChart chartAreaPulse = ViewBindings.findChildViewById(rootView, id);
      if (chartAreaPulse == null) {
        break missingId;
      }

      id = R.id.chartAreaSpO2;
      LineChart chartAreaSpO2 = ViewBindings.findChildViewById(rootView, id);
      if (chartAreaSpO2 == null) {
        break missingId;
      }

      id = R.id.constraintLayoutChart;
      // findChildViewById skips rootView itself, so this id must sit on a descendant and not on
      // the root ConstraintLayout.
      ConstraintLayout constraintLayoutChart = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutChart == null) {
        break missingId;
      }

      id = R.id.scrollViewGraph;
      ScrollView scrollViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewGraph == null) {
        break missingId;
      }

      id = R.id.spinnerGraphPeriod;
      AppCompatSpinner spinnerGraphPeriod = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGraphPeriod == null) {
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

      id = R.id.textViewGraphPressureLabel;
      TextView textViewGraphPressureLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphPressureLabel == null) {
        break missingId;
      }

      id = R.id.textViewGraphPulseLabel;
      TextView textViewGraphPulseLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphPulseLabel == null) {
        break missingId;
      }

      id = R.id.textViewGraphSpO2Label;
      TextView textViewGraphSpO2Label = ViewBindings.findChildViewById(rootView, id);
      if (textViewGraphSpO2Label == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen children have been found, so a wrong root
      // type shows up as a ClassCastException only once every id is present.
      return new FragmentGraphPressureBinding((ConstraintLayout) rootView, buttonNext,
          buttonPrevious, buttonToday, chartArea, chartAreaPulse, chartAreaSpO2,
          constraintLayoutChart, scrollViewGraph, spinnerGraphPeriod, switchMnSameLine,
          switchRichInfo, textViewGraphPressureLabel, textViewGraphPulseLabel,
          textViewGraphSpO2Label);
    }
    // The resource name, not the raw integer, goes into the message so that the missing view can
    // be identified in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
