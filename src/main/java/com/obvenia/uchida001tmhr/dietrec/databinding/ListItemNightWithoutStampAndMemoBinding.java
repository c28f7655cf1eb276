/*
 * Binds the list_item_night_without_stamp_and_memo layout: it inflates or accepts a root
 * LinearLayout, looks up fifteen TextViews by id, and keeps them in final fields. Compared with
 * ListItemNightWithStampAndMemoBinding, it has no textViewListMemo, textViewListO,
 * textViewListStar, textViewListTriangle or textViewListX, so code must not expect those views on
 * this row. Both inflate methods funnel into bind. bind either returns a fully wired instance or
 * throws a NullPointerException naming the first missing view.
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
 * Final and with a private constructor, so instances come only from bind and their fields never
 * change after creation.
 */
public final class ListItemNightWithoutStampAndMemoBinding implements ViewBinding {
  /**
   * Holds the very view passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every TextView field below is non-null for any instance, since bind refuses to construct one
   * otherwise.
   */
  @NonNull
  public final TextView textViewListBMINight;

  @NonNull
  public final TextView textViewListBodyFatPercentageNight;

  @NonNull
  public final TextView textViewListCaloriesNight;

  @NonNull
  public final TextView textViewListDate;

  @NonNull
  public final TextView textViewListMuscleMassNight;

  @NonNull
  public final TextView textViewListNumber;

  @NonNull
  public final TextView textViewListPressureHighNight;

  @NonNull
  public final TextView textViewListPressureLowNight;

  @NonNull
  public final TextView textViewListPulseNight;

  @NonNull
  public final TextView textViewListSpO2Night;

  @NonNull
  public final TextView textViewListTemperatureNight;

  @NonNull
  public final TextView textViewListTemperatureUnitNight;

  @NonNull
  public final TextView textViewListTrainingNight;

  @NonNull
  public final TextView textViewListWeightNight;

  @NonNull
  public final TextView textViewPressureUnitNight;

  /**
   * The fifteen TextView parameters share one type, so only their position ties each one to its
   * field; the call in bind must list them in exactly this order.
   */
  private ListItemNightWithoutStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMINight, @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCaloriesNight, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMuscleMassNight, @NonNull TextView textViewListNumber,
      @NonNull TextView textViewListPressureHighNight,
      @NonNull TextView textViewListPressureLowNight, @NonNull TextView textViewListPulseNight,
      @NonNull TextView textViewListSpO2Night, @NonNull TextView textViewListTemperatureNight,
      @NonNull TextView textViewListTemperatureUnitNight,
      @NonNull TextView textViewListTrainingNight, @NonNull TextView textViewListWeightNight,
      @NonNull TextView textViewPressureUnitNight) {
    this.rootView = rootView;
    this.textViewListBMINight = textViewListBMINight;
    this.textViewListBodyFatPercentageNight = textViewListBodyFatPercentageNight;
    this.textViewListCaloriesNight = textViewListCaloriesNight;
    this.textViewListDate = textViewListDate;
    this.textViewListMuscleMassNight = textViewListMuscleMassNight;
    this.textViewListNumber = textViewListNumber;
    this.textViewListPressureHighNight = textViewListPressureHighNight;
    this.textViewListPressureLowNight = textViewListPressureLowNight;
    this.textViewListPulseNight = textViewListPulseNight;
    this.textViewListSpO2Night = textViewListSpO2Night;
    this.textViewListTemperatureNight = textViewListTemperatureNight;
    this.textViewListTemperatureUnitNight = textViewListTemperatureUnitNight;
    this.textViewListTrainingNight = textViewListTrainingNight;
    this.textViewListWeightNight = textViewListWeightNight;
    this.textViewPressureUnitNight = textViewPressureUnitNight;
  }

  /**
   * Covariant return: callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the row then has no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ListItemNightWithoutStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNightWithoutStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attachToRoot stays false so
    // the adding step below is explicit.
    View root = inflater.inflate(R.layout.list_item_night_without_stamp_and_memo, parent, false);
    // A true flag with a null parent fails on addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the fifteen ids in a fixed order and stops at the first one with no matching view
   * beneath rootView. For instance, if only textViewListWeightNight is absent, thirteen lookups
   * succeed, the fourteenth sets id to R.id.textViewListWeightNight and breaks, and the error
   * names that view; textViewPressureUnitNight is never checked.
   */
  @NonNull
  public static ListItemNightWithoutStampAndMemoBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the id of the failed lookup is still in scope at the
    // throw.
    int id;
    // Breaking out of this block skips the return; control cannot fall off the block's end because
    // the block ends in a return.
    missingId: {
      id = R.id.textViewListBMINight;
      TextView textViewListBMINight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBMINight == null) {
        break missingId;
      }

      id = R.id.textViewListBodyFatPercentageNight;
      TextView textViewListBodyFatPercentageNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListBodyFatPercentageNight == null) {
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

      id = R.id.textViewListPressureHighNight;
      TextView textViewListPressureHighNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureHighNight == null) {
        break missingId;
      }

      id = R.id.textViewListPressureLowNight;
      TextView textViewListPressureLowNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPressureLowNight == null) {
        break missingId;
      }

      id = R.id.textViewListPulseNight;
      TextView textViewListPulseNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListPulseNight == null) {
        break missingId;
      }

      id = R.id.textViewListSpO2Night;
      TextView textViewListSpO2Night = ViewBindings.findChildViewById(rootView, id);
      if (textViewListSpO2Night == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureNight;
      TextView textViewListTemperatureNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureNight == null) {
        break missingId;
      }

      id = R.id.textViewListTemperatureUnitNight;
      TextView textViewListTemperatureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTemperatureUnitNight == null) {
        break missingId;
      }

      id = R.id.textViewListTrainingNight;
      TextView textViewListTrainingNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTrainingNight == null) {
        break missingId;
      }

      id = R.id.textViewListWeightNight;
      TextView textViewListWeightNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewListWeightNight == null) {
        break missingId;
      }

      id = R.id.textViewPressureUnitNight;
      TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnitNight == null) {
        break missingId;
      }

      // Runs only when every lookup found its view; the LinearLayout cast fails with
      // ClassCastException when bind is handed a view of another type.
      return new ListItemNightWithoutStampAndMemoBinding((LinearLayout) rootView,
          textViewListBMINight, textViewListBodyFatPercentageNight, textViewListCaloriesNight,
          textViewListDate, textViewListMuscleMassNight, textViewListNumber,
          textViewListPressureHighNight, textViewListPressureLowNight, textViewListPulseNight,
          textViewListSpO2Night, textViewListTemperatureNight, textViewListTemperatureUnitNight,
          textViewListTrainingNight, textViewListWeightNight, textViewPressureUnitNight);
    }
    // This gives the readable resource name, such as
    // "com.obvenia.uchida001tmhr.dietrec:id/textViewListDate", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding never exists with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
