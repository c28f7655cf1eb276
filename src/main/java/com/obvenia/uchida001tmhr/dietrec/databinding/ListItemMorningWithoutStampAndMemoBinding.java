/*
 * Binds the list_item_morning_without_stamp_and_memo row to fifteen final TextView fields. These
 * are the morning-only-stamp set without textViewListO, textViewListStar, textViewListTriangle and
 * textViewListX. Calls flow from inflate into bind, which looks up each id in order and builds the
 * binding through the private constructor. If any lookup comes back empty, bind throws with the
 * first missing id's resource name. getRoot returns the row's LinearLayout, and the object holds
 * no other state.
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

public final class ListItemMorningWithoutStampAndMemoBinding implements ViewBinding {
  /**
   * The row's root view; bind casts it to LinearLayout, so the layout's top element must stay that
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field here is final, written once by the constructor, and never null, because
   * bind aborts before construction if any lookup fails.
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
   * Private so construction always goes through bind's checks; the fifteen positional TextView
   * parameters must be passed in the same order as the call at the end of bind.
   */
  private ListItemMorningWithoutStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMuscleMass, @NonNull TextView textViewListNumber,
      @NonNull TextView textViewListPressureHigh, @NonNull TextView textViewListPressureLow,
      @NonNull TextView textViewListPulse, @NonNull TextView textViewListSpO2,
      @NonNull TextView textViewListTemperature, @NonNull TextView textViewListTemperatureUnit,
      @NonNull TextView textViewListTraining, @NonNull TextView textViewListWeight,
      @NonNull TextView textViewPressureUnit) {
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListCalories = textViewListCalories;
    this.textViewListDate = textViewListDate;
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
    // Returns the same view every time, the one given to bind.
    return rootView;
  }

  @NonNull
  public static ListItemMorningWithoutStampAndMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params are not built from its layout_ attributes
    // at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningWithoutStampAndMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because it would then return the parent and
    // bind would search the wrong view; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.list_item_morning_without_stamp_and_memo, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMorningWithoutStampAndMemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      // Each id is stored before its lookup so a failed lookup can be reported by name; the first
      // absent view in this order is the one named.
      id = R.id.textViewListBMI;
      // Looks through the root's children and their descendants only, returning null when no match
      // exists.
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

      // Last of the fifteen lookups; past it the binding can be built.
      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout is done only here, so a wrong root type raises ClassCastException
      // after all lookups pass.
      return new ListItemMorningWithoutStampAndMemoBinding((LinearLayout) rootView, textViewListBMI,
          textViewListBodyFatPercentage, textViewListCalories, textViewListDate,
          textViewListMuscleMass, textViewListNumber, textViewListPressureHigh,
          textViewListPressureLow, textViewListPulse, textViewListSpO2, textViewListTemperature,
          textViewListTemperatureUnit, textViewListTraining, textViewListWeight,
          textViewPressureUnit);
    }
    // Entered only through a break; getResourceName gives the failed id's full package:type/entry
    // name, for example one ending in id/textViewListPulse.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
