/*
 * Binds a list-row layout whose root is a LinearLayout to typed references for 33 TextViews, most
 * of them paired with a counterpart whose name ends in Night. Callers get an instance either from
 * inflate, which builds the layout from resources and then binds it, or from bind, when they
 * already hold an inflated row view. bind is the only path to the private constructor, so every
 * instance has passed a lookup of each child id and holds no null fields. Setting text or other
 * content on the views is left to the caller.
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
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot; this
 * class narrows that return type to LinearLayout.
 */
public final class ListItemMorningNightWithStampAndMemoBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, while the child views are public
   * final fields that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor, and since only bind calls that
   * constructor after a null check per id, none can be null; the NonNull annotations rest on that
   * check.
   */
  @NonNull
  public final TextView textViewListBMI;

  /**
   * Fields with a Night suffix mirror the field of the same stem without it, such as
   * textViewListBMI and textViewListBMINight, but each of the pair is looked up and stored on its
   * own, so removing one from the layout fails bind even if its partner is present.
   */
  @NonNull
  public final TextView textViewListBMINight;

  @NonNull
  public final TextView textViewListBodyFatPercentage;

  @NonNull
  public final TextView textViewListBodyFatPercentageNight;

  @NonNull
  public final TextView textViewListCalories;

  @NonNull
  public final TextView textViewListCaloriesNight;

  @NonNull
  public final TextView textViewListDate;

  /**
   * textViewListMemo has no Night counterpart, and neither do textViewListDate,
   * textViewListNumber, textViewListO, textViewListStar, textViewListTriangle and textViewListX;
   * each appears once per row.
   */
  @NonNull
  public final TextView textViewListMemo;

  @NonNull
  public final TextView textViewListMuscleMass;

  @NonNull
  public final TextView textViewListMuscleMassNight;

  @NonNull
  public final TextView textViewListNumber;

  @NonNull
  public final TextView textViewListO;

  @NonNull
  public final TextView textViewListPressureHigh;

  @NonNull
  public final TextView textViewListPressureHighNight;

  @NonNull
  public final TextView textViewListPressureLow;

  @NonNull
  public final TextView textViewListPressureLowNight;

  @NonNull
  public final TextView textViewListPulse;

  @NonNull
  public final TextView textViewListPulseNight;

  @NonNull
  public final TextView textViewListSpO2;

  @NonNull
  public final TextView textViewListSpO2Night;

  @NonNull
  public final TextView textViewListStar;

  @NonNull
  public final TextView textViewListTemperature;

  @NonNull
  public final TextView textViewListTemperatureNight;

  /**
   * The temperature unit views are separate from the temperature value views, as
   * textViewPressureUnit and textViewPressureUnitNight are from the pressure views; those two
   * pressure unit fields lack the List part of the name, so a search on the textViewList prefix
   * misses them.
   */
  @NonNull
  public final TextView textViewListTemperatureUnit;

  @NonNull
  public final TextView textViewListTemperatureUnitNight;

  @NonNull
  public final TextView textViewListTraining;

  @NonNull
  public final TextView textViewListTrainingNight;

  @NonNull
  public final TextView textViewListTriangle;

  @NonNull
  public final TextView textViewListWeight;

  @NonNull
  public final TextView textViewListWeightNight;

  @NonNull
  public final TextView textViewListX;

  @NonNull
  public final TextView textViewPressureUnit;

  @NonNull
  public final TextView textViewPressureUnitNight;

  /**
   * The parameter order must match the argument order at the single call in bind; since every
   * parameter after the root is a TextView, a swapped pair would still compile and wire the wrong
   * view to a field.
   */
  private ListItemMorningNightWithStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBMINight,
      @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListCaloriesNight,
      @NonNull TextView textViewListDate, @NonNull TextView textViewListMemo,
      @NonNull TextView textViewListMuscleMass, @NonNull TextView textViewListMuscleMassNight,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListO,
      @NonNull TextView textViewListPressureHigh, @NonNull TextView textViewListPressureHighNight,
      @NonNull TextView textViewListPressureLow, @NonNull TextView textViewListPressureLowNight,
      @NonNull TextView textViewListPulse, @NonNull TextView textViewListPulseNight,
      @NonNull TextView textViewListSpO2, @NonNull TextView textViewListSpO2Night,
      @NonNull TextView textViewListStar, @NonNull TextView textViewListTemperature,
      @NonNull TextView textViewListTemperatureNight,
      @NonNull TextView textViewListTemperatureUnit,
      @NonNull TextView textViewListTemperatureUnitNight,
      @NonNull TextView textViewListTraining, @NonNull TextView textViewListTrainingNight,
      @NonNull TextView textViewListTriangle, @NonNull TextView textViewListWeight,
      @NonNull TextView textViewListWeightNight, @NonNull TextView textViewListX,
      @NonNull TextView textViewPressureUnit, @NonNull TextView textViewPressureUnitNight) {
    // Plain assignments with no checks of their own; non-nullness has already been established by
    // bind before this runs.
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBMINight = textViewListBMINight;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListBodyFatPercentageNight = textViewListBodyFatPercentageNight;
    this.textViewListCalories = textViewListCalories;
    this.textViewListCaloriesNight = textViewListCaloriesNight;
    this.textViewListDate = textViewListDate;
    this.textViewListMemo = textViewListMemo;
    this.textViewListMuscleMass = textViewListMuscleMass;
    this.textViewListMuscleMassNight = textViewListMuscleMassNight;
    this.textViewListNumber = textViewListNumber;
    this.textViewListO = textViewListO;
    this.textViewListPressureHigh = textViewListPressureHigh;
    this.textViewListPressureHighNight = textViewListPressureHighNight;
    this.textViewListPressureLow = textViewListPressureLow;
    this.textViewListPressureLowNight = textViewListPressureLowNight;
    this.textViewListPulse = textViewListPulse;
    this.textViewListPulseNight = textViewListPulseNight;
    this.textViewListSpO2 = textViewListSpO2;
    this.textViewListSpO2Night = textViewListSpO2Night;
    this.textViewListStar = textViewListStar;
    this.textViewListTemperature = textViewListTemperature;
    this.textViewListTemperatureNight = textViewListTemperatureNight;
    this.textViewListTemperatureUnit = textViewListTemperatureUnit;
    this.textViewListTemperatureUnitNight = textViewListTemperatureUnitNight;
    this.textViewListTraining = textViewListTraining;
    this.textViewListTrainingNight = textViewListTrainingNight;
    this.textViewListTriangle = textViewListTriangle;
    this.textViewListWeight = textViewListWeight;
    this.textViewListWeightNight = textViewListWeightNight;
    this.textViewListX = textViewListX;
    this.textViewPressureUnit = textViewPressureUnit;
    this.textViewPressureUnitNight = textViewPressureUnitNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view a caller adds to a
    // container when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ListItemMorningNightWithStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the row is inflated without layout parameters from any container, so
    // layout attributes on the row's root that need a parent are not applied; the three-argument
    // form avoids this when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningNightWithStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, even when attaching is requested, because
    // LayoutInflater.inflate with true returns the parent rather than the inflated view, and bind
    // needs the row's own root; the parent still supplies layout parameters here.
    View root = inflater.inflate(R.layout.list_item_morning_night_with_stamp_and_memo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; with false, parent may be null and only affects layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child id is missing the row has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ListItemMorningNightWithStampAndMemoBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its id below.
    int id;
    missingId: {
      // id is updated before each lookup so that, when a lookup fails and the break leaves the
      // block, id names exactly the view that was not found.
      id = R.id.textViewListBMI;
      // findChildViewById searches the views beneath rootView for the id and returns null when
      // none matches; a view with the right id but not a TextView fails instead with
      // ClassCastException at this assignment.
      TextView textViewListBMI = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBMI == null) {
        break missingId;
      }

      id = R.id.textViewListBMINight;
      TextView textViewListBMINight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBMINight == null) {
        break missingId;
      }

      id = R.id.textViewListBodyFatPercentage;
      TextView textViewListBodyFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBodyFatPercentage == null) {
        break missingId;
      }

      id = R.id.textViewListBodyFatPercentageNight;
      TextView textViewListBodyFatPercentageNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBodyFatPercentageNight == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if both textViewListCalories and
      // textViewListMemo are absent, Calories is checked first and only its name reaches the
      // exception.
      id = R.id.textViewListCalories;
      TextView textViewListCalories = ViewBindings.findChildViewById(rootView, id);
      if (textViewListCalories == null) {
        break missingId;
      }

      id = R.id.textViewListCaloriesNight;
      TextView textViewListCaloriesNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListCaloriesNight == null) {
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

      id = R.id.textViewListMuscleMassNight;
      TextView textViewListMuscleMassNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListMuscleMassNight == null) {
        break missingId;
      }

      id = R.id.textViewListNumber;
      TextView textViewListNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewListNumber == null) {
        break missingId;
      }

      id = R.id.textViewListO;
      TextView textViewListO = ViewBindings.findChildViewById(rootView, id);
      if (textViewListO == null) {
        break missingId;
      }

      id = R.id.textViewListPressureHigh;
      TextView textViewListPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureHigh == null) {
        break missingId;
      }

      id = R.id.textViewListPressureHighNight;
      TextView textViewListPressureHighNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureHighNight == null) {
        break missingId;
      }

      id = R.id.textViewListPressureLow;
      TextView textViewListPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureLow == null) {
        break missingId;
      }

      id = R.id.textViewListPressureLowNight;
      TextView textViewListPressureLowNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureLowNight == null) {
        break missingId;
      }

      id = R.id.textViewListPulse;
      TextView textViewListPulse = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPulse == null) {
        break missingId;
      }

      id = R.id.textViewListPulseNight;
      TextView textViewListPulseNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPulseNight == null) {
        break missingId;
      }

      id = R.id.textViewListSpO2;
      TextView textViewListSpO2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewListSpO2 == null) {
        break missingId;
      }

      id = R.id.textViewListSpO2Night;
      TextView textViewListSpO2Night = ViewBindings.findChildViewById(rootView, id);
      if (textViewListSpO2Night == null) {
        break missingId;
      }

      id = R.id.textViewListStar;
      TextView textViewListStar = ViewBindings.findChildViewById(rootView, id);
      if (textViewListStar == null) {
        break missingId;
      }

      id = R.id.textViewListTemperature;
      TextView textViewListTemperature = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperature == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureNight;
      TextView textViewListTemperatureNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureNight == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureUnit;
      TextView textViewListTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureUnitNight;
      TextView textViewListTemperatureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureUnitNight == null) {
        break missingId;
      }

      id = R.id.textViewListTraining;
      TextView textViewListTraining = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTraining == null) {
        break missingId;
      }

      id = R.id.textViewListTrainingNight;
      TextView textViewListTrainingNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTrainingNight == null) {
        break missingId;
      }

      id = R.id.textViewListTriangle;
      TextView textViewListTriangle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTriangle == null) {
        break missingId;
      }

      id = R.id.textViewListWeight;
      TextView textViewListWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListWeight == null) {
        break missingId;
      }

      id = R.id.textViewListWeightNight;
      TextView textViewListWeightNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListWeightNight == null) {
        break missingId;
      }

      id = R.id.textViewListX;
      TextView textViewListX = ViewBindings.findChildViewById(rootView, id);
      if (textViewListX == null) {
        break missingId;
      }

      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      id = R.id.textViewPressureUnitNight;
      TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnitNight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another type that still
      // contains every id; reaching this return skips the error path below.
      return new ListItemMorningNightWithStampAndMemoBinding((LinearLayout) rootView,
          textViewListBMI, textViewListBMINight, textViewListBodyFatPercentage,
          textViewListBodyFatPercentageNight, textViewListCalories, textViewListCaloriesNight,
          textViewListDate, textViewListMemo, textViewListMuscleMass, textViewListMuscleMassNight,
          textViewListNumber, textViewListO, textViewListPressureHigh, textViewListPressureHighNight,
          textViewListPressureLow, textViewListPressureLowNight, textViewListPulse,
          textViewListPulseNight, textViewListSpO2, textViewListSpO2Night, textViewListStar,
          textViewListTemperature, textViewListTemperatureNight, textViewListTemperatureUnit,
          textViewListTemperatureUnitNight, textViewListTraining, textViewListTrainingNight,
          textViewListTriangle, textViewListWeight, textViewListWeightNight, textViewListX,
          textViewPressureUnit, textViewPressureUnitNight);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so a missing textViewListMemo yields a name of the form package:id/textViewListMemo rather
    // than a raw number. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers need no try block, and a layout
    // that no longer has one of these ids fails on its first bind rather than later when a field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
