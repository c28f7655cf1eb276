/*
 * Binds the single-column row layout list_item_morning_only_memo to typed TextView fields: one per
 * measurement, plus a memo, a date and a number. Neither inflate overload is called with
 * attachToParent set to true unless a parent exists to add to, and both end in bind. bind finds
 * every view by id in a fixed order and returns an instance only when all 16 are present.
 * Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * No field has a Night twin, and textViewListMemo is a field found only here. Instances come only
 * through bind because the constructor is private, so every field is non-null.
 */
public final class ListItemMorningOnlyMemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewListBMI;

  @NonNull
  public final TextView textViewListBodyFatPercentage;

  @NonNull
  public final TextView textViewListCalories;

  @NonNull
  public final TextView textViewListDate;

  /**
   * bind requires this view too: a layout that lacks it fails at its lookup rather than yielding a
   * binding without a memo.
   */
  @NonNull
  public final TextView textViewListMemo;

  @NonNull
  public final TextView textViewListMuscleMass;

  @NonNull
  public final TextView textViewListNumber;

  @NonNull
  public final TextView textViewListPressureHigh;

  @NonNull
  public final TextView textViewListPressureLow;

  @NonNull
  public final TextView textViewListPulse;

  @NonNull
  public final TextView textViewListSpO2;

  @NonNull
  public final TextView textViewListTemperature;

  @NonNull
  public final TextView textViewListTemperatureUnit;

  @NonNull
  public final TextView textViewListTraining;

  @NonNull
  public final TextView textViewListWeight;

  @NonNull
  public final TextView textViewPressureUnit;

  /**
   * The parameters after rootView are all TextViews, so swapping two arguments in bind's call
   * compiles silently and wires the wrong view to a field. Keep this order matched to bind.
   */
  private ListItemMorningOnlyMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMemo, @NonNull TextView textViewListMuscleMass,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListPressureHigh,
      @NonNull TextView textViewListPressureLow, @NonNull TextView textViewListPulse,
      @NonNull TextView textViewListSpO2, @NonNull TextView textViewListTemperature,
      @NonNull TextView textViewListTemperatureUnit, @NonNull TextView textViewListTraining,
      @NonNull TextView textViewListWeight, @NonNull TextView textViewPressureUnit) {
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListCalories = textViewListCalories;
    this.textViewListDate = textViewListDate;
    this.textViewListMemo = textViewListMemo;
    this.textViewListMuscleMass = textViewListMuscleMass;
    this.textViewListNumber = textViewListNumber;
    this.textViewListPressureHigh = textViewListPressureHigh;
    this.textViewListPressureLow = textViewListPressureLow;
    this.textViewListPulse = textViewListPulse;
    this.textViewListSpO2 = textViewListSpO2;
    this.textViewListTemperature = textViewListTemperature;
    this.textViewListTemperatureUnit = textViewListTemperatureUnit;
    this.textViewListTraining = textViewListTraining;
    this.textViewListWeight = textViewListWeight;
    this.textViewPressureUnit = textViewPressureUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ListItemMorningOnlyMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningOnlyMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the layout's own root as the return value.
    // Attaching happens below, and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_morning_only_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMorningOnlyMemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A break jumps past the return to the throw, so the first missing id in lookup order is the
    // one reported. Example: if BMI, body-fat, calories and date are found but memo is not, id
    // holds R.id.textViewListMemo at the break.
    missingId: {
      id = R.id.textViewListBMI;
      TextView textViewListBMI = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBMI == null) {
        break missingId;
      }

      id = R.id.textViewListBodyFatPercentage;
      TextView textViewListBodyFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBodyFatPercentage == null) {
        break missingId;
      }

      id = R.id.textViewListCalories;
      TextView textViewListCalories = ViewBindings.findChildViewById(rootView, id);
      if (textViewListCalories == null) {
        break missingId;
      }

      id = R.id.textViewListDate;
      TextView textViewListDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewListDate == null) {
        break missingId;
      }

      id = R.id.textViewListMemo;
      TextView textViewListMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewListMemo == null) {
        break missingId;
      }

      id = R.id.textViewListMuscleMass;
      TextView textViewListMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (textViewListMuscleMass == null) {
        break missingId;
      }

      id = R.id.textViewListNumber;
      TextView textViewListNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewListNumber == null) {
        break missingId;
      }

      id = R.id.textViewListPressureHigh;
      TextView textViewListPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureHigh == null) {
        break missingId;
      }

      id = R.id.textViewListPressureLow;
      TextView textViewListPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureLow == null) {
        break missingId;
      }

      id = R.id.textViewListPulse;
      TextView textViewListPulse = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPulse == null) {
        break missingId;
      }

      id = R.id.textViewListSpO2;
      TextView textViewListSpO2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewListSpO2 == null) {
        break missingId;
      }

      id = R.id.textViewListTemperature;
      TextView textViewListTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperature == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureUnit;
      TextView textViewListTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.textViewListTraining;
      TextView textViewListTraining = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTraining == null) {
        break missingId;
      }

      id = R.id.textViewListWeight;
      TextView textViewListWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListWeight == null) {
        break missingId;
      }

      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all 16 lookups succeed, so a missing child is
      // reported before a root of the wrong type, which fails with a ClassCastException.
      return new ListItemMorningOnlyMemoBinding((LinearLayout) rootView, textViewListBMI,
          textViewListBodyFatPercentage, textViewListCalories, textViewListDate, textViewListMemo,
          textViewListMuscleMass, textViewListNumber, textViewListPressureHigh,
          textViewListPressureLow, textViewListPulse, textViewListSpO2, textViewListTemperature,
          textViewListTemperatureUnit, textViewListTraining, textViewListWeight,
          textViewPressureUnit);
    }
    // The resource name has the package:type/entry form, for example
    // "com.obvenia.uchida001tmhr.dietrec:id/textViewListMemo".
    String missingId = rootView.getResources().getResourceName(id);
    // id always names a lookup that just returned null, because each break follows that view's
    // null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
