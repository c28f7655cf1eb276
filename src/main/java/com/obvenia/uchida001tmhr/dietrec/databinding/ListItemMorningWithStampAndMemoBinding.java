/*
 * Binds the list_item_morning_with_stamp_and_memo row, exposing its twenty TextViews as final
 * fields. These are the nineteen of the morning-only-stamp binding plus textViewListMemo. inflate
 * creates the row, optionally attaches it, and always ends in bind. bind resolves every id in
 * declaration order and passes the views to the private constructor, or throws naming the first id
 * it could not resolve. Nothing but these view references is stored, and getRoot exposes the row's
 * LinearLayout root.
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

public final class ListItemMorningWithStampAndMemoBinding implements ViewBinding {
  /**
   * Root of the row, held as LinearLayout because bind casts its argument to that type when
   * building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public TextView fields are final and set only by the constructor; bind never builds a
   * binding with any of them null.
   */
  @NonNull
  public final TextView textViewListBMI;

  @NonNull
  public final TextView textViewListBodyFatPercentage;

  @NonNull
  public final TextView textViewListCalories;

  @NonNull
  public final TextView textViewListDate;

  /**
   * textViewListMemo is the view this row binds beyond the morning-only-stamp row; it sits fifth
   * in the field, parameter and lookup order, between textViewListDate and textViewListMuscleMass.
   */
  @NonNull
  public final TextView textViewListMemo;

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
   * Reachable only from bind, so every argument has passed a null check. Parameters are positional
   * TextViews, so swapping two in the call at the end of bind would compile and silently bind the
   * wrong views.
   */
  private ListItemMorningWithStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMemo, @NonNull TextView textViewListMuscleMass,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListO,
      @NonNull TextView textViewListPressureHigh, @NonNull TextView textViewListPressureLow,
      @NonNull TextView textViewListPulse, @NonNull TextView textViewListSpO2,
      @NonNull TextView textViewListStar, @NonNull TextView textViewListTemperature,
      @NonNull TextView textViewListTemperatureUnit, @NonNull TextView textViewListTraining,
      @NonNull TextView textViewListTriangle, @NonNull TextView textViewListWeight,
      @NonNull TextView textViewListX, @NonNull TextView textViewPressureUnit) {
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListCalories = textViewListCalories;
    this.textViewListDate = textViewListDate;
    this.textViewListMemo = textViewListMemo;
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
    // Same instance on every call, the view originally handed to bind.
    return rootView;
  }

  @NonNull
  public static ListItemMorningWithStampAndMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot resolve the row's layout_ attributes into layout
    // params, so a row made this way may size differently from one inflated against its parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningWithStampAndMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, since attachToRoot true would make the inflater return
    // parent instead of the row; passing parent anyway lets the row get layout params suited to
    // it.
    View root = inflater.inflate(R.layout.list_item_morning_with_stamp_and_memo, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers must
    // supply a parent when asking for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMorningWithStampAndMemoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set, so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup because that value is what the error reports if the lookup
      // fails; only the first missing view in this order is named.
      id = R.id.textViewListBMI;
      // Searches the children of rootView and their subtrees; a view whose id matches rootView
      // itself is not found.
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

      // If the layout lacks textViewListMemo, bind stops here and the message names it, even if
      // later views such as textViewListPulse are also missing.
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

      // Final check; past it all twenty views exist under the root.
      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The LinearLayout cast
      // happens here, after the lookups, so a wrong root type raises ClassCastException.
      return new ListItemMorningWithStampAndMemoBinding((LinearLayout) rootView, textViewListBMI,
          textViewListBodyFatPercentage, textViewListCalories, textViewListDate, textViewListMemo,
          textViewListMuscleMass, textViewListNumber, textViewListO, textViewListPressureHigh,
          textViewListPressureLow, textViewListPulse, textViewListSpO2, textViewListStar,
          textViewListTemperature, textViewListTemperatureUnit, textViewListTraining,
          textViewListTriangle, textViewListWeight, textViewListX, textViewPressureUnit);
    }
    // Only reached by breaking out of the labelled block; the id is converted into its full
    // package:type/entry name so the exception text identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and the inflate overloads never return null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
