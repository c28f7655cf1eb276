/*
 * Wraps one inflated list_item_morning_only_stamp row so callers reach its nineteen TextViews
 * through typed final fields instead of repeated id lookups. Both inflate overloads pass control
 * into bind. bind finds each child by id in a fixed order and hands them all to the private
 * constructor. bind can also be called directly on a row the caller inflated. A binding never
 * holds a null view, because the first id that cannot be found aborts bind with an exception
 * naming it. The object keeps no other state, and getRoot returns the row's top-level
 * LinearLayout.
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

public final class ListItemMorningOnlyStampBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it is given; the layout's root element must
   * stay a LinearLayout or bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and stays non-null for the
   * binding's life, since bind returns only after every lookup found a view.
   */
  @NonNull
  public final TextView textViewListBMI;

  @NonNull
  public final TextView textViewListBodyFatPercentage;

  @NonNull
  public final TextView textViewListCalories;

  @NonNull
  public final TextView textViewListDate;

  @NonNull
  public final TextView textViewListMuscleMass;

  @NonNull
  public final TextView textViewListNumber;

  @NonNull
  public final TextView textViewListO;

  @NonNull
  public final TextView textViewListPressureHigh;

  @NonNull
  public final TextView textViewListPressureLow;

  @NonNull
  public final TextView textViewListPulse;

  @NonNull
  public final TextView textViewListSpO2;

  @NonNull
  public final TextView textViewListStar;

  @NonNull
  public final TextView textViewListTemperature;

  @NonNull
  public final TextView textViewListTemperatureUnit;

  @NonNull
  public final TextView textViewListTraining;

  @NonNull
  public final TextView textViewListTriangle;

  @NonNull
  public final TextView textViewListWeight;

  @NonNull
  public final TextView textViewListX;

  @NonNull
  public final TextView textViewPressureUnit;

  /**
   * Private, so the only way in is bind, which has already checked every argument. A new view in
   * the layout needs a field, a parameter here and a lookup in bind, passed in the same order as
   * the call at the end of bind.
   */
  private ListItemMorningOnlyStampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMuscleMass, @NonNull TextView textViewListNumber,
      @NonNull TextView textViewListO, @NonNull TextView textViewListPressureHigh,
      @NonNull TextView textViewListPressureLow, @NonNull TextView textViewListPulse,
      @NonNull TextView textViewListSpO2, @NonNull TextView textViewListStar,
      @NonNull TextView textViewListTemperature, @NonNull TextView textViewListTemperatureUnit,
      @NonNull TextView textViewListTraining, @NonNull TextView textViewListTriangle,
      @NonNull TextView textViewListWeight, @NonNull TextView textViewListX,
      @NonNull TextView textViewPressureUnit) {
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListCalories = textViewListCalories;
    this.textViewListDate = textViewListDate;
    this.textViewListMuscleMass = textViewListMuscleMass;
    this.textViewListNumber = textViewListNumber;
    this.textViewListO = textViewListO;
    this.textViewListPressureHigh = textViewListPressureHigh;
    this.textViewListPressureLow = textViewListPressureLow;
    this.textViewListPulse = textViewListPulse;
    this.textViewListSpO2 = textViewListSpO2;
    this.textViewListStar = textViewListStar;
    this.textViewListTemperature = textViewListTemperature;
    this.textViewListTemperatureUnit = textViewListTemperatureUnit;
    this.textViewListTraining = textViewListTraining;
    this.textViewListTriangle = textViewListTriangle;
    this.textViewListWeight = textViewListWeight;
    this.textViewListX = textViewListX;
    this.textViewPressureUnit = textViewPressureUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind on every call; this is what a caller adds to a parent or
    // list.
    return rootView;
  }

  @NonNull
  public static ListItemMorningOnlyStampBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater builds no layout params for the root and the
    // root's layout_ attributes are not applied; use the three-argument form when the future
    // parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningOnlyStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // rather than the row and bind would search the wrong view; parent is still passed so the
    // row's layout params are generated for it.
    View root = inflater.inflate(R.layout.list_item_morning_only_stamp, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMorningOnlyStampBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one reached is
      // reported; with both textViewListBMI and textViewListDate missing, the message names
      // textViewListBMI.
      id = R.id.textViewListBMI;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null rather than throwing when nothing matches.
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

      id = R.id.textViewListX;
      TextView textViewListX = ViewBindings.findChildViewById(rootView, id);
      if (textViewListX == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen views were found.
      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      // The cast comes only after all lookups, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new ListItemMorningOnlyStampBinding((LinearLayout) rootView, textViewListBMI,
          textViewListBodyFatPercentage, textViewListCalories, textViewListDate,
          textViewListMuscleMass, textViewListNumber, textViewListO, textViewListPressureHigh,
          textViewListPressureLow, textViewListPulse, textViewListSpO2, textViewListStar,
          textViewListTemperature, textViewListTemperatureUnit, textViewListTraining,
          textViewListTriangle, textViewListWeight, textViewListX, textViewPressureUnit);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into package:type/entry form, such as one ending in id/textViewListStar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null keeps the NonNull promise on bind and on both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
