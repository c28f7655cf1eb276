/*
 * Wraps the views of the list_item_night_only_memo layout so callers reach its sixteen text views
 * through typed fields instead of repeated id lookups. Both inflate overloads end in the
 * three-argument one, which inflates the layout and hands the root to bind. bind resolves each
 * child by id, builds the instance through the private constructor, and throws a
 * NullPointerException naming the first id it cannot find. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from, and getRoot hands that tree back to
 * be used as a list row.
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

public final class ListItemNightOnlyMemoBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot. bind casts it to LinearLayout, so the
   * layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field below is non-null once construction succeeds, because bind throws before
   * reaching the constructor if any lookup returned null.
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
  public final TextView textViewListMemo;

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
   * Private, so the only way to get an instance is bind, which has already checked that every
   * argument is present.
   */
  private ListItemNightOnlyMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMINight, @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCaloriesNight, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMemo, @NonNull TextView textViewListMuscleMassNight,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListPressureHighNight,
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
    this.textViewListMemo = textViewListMemo;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind. Adding it to a parent or using it as an
    // item view moves that exact tree.
    return rootView;
  }

  @NonNull
  public static ListItemNightOnlyMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params for the
    // root from. Use the three-argument form when the row will sit inside a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNightOnlyMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent. The
    // attach decision is left to the next lines, so the row is added at most once.
    View root = inflater.inflate(R.layout.list_item_night_only_memo, parent, false);
    // parent is only dereferenced when attachToParent is true, so a null parent is accepted only
    // together with attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown while the root
    // is already in parent.
    return bind(root);
  }

  @NonNull
  public static ListItemNightOnlyMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. The checks run in a fixed order, so when several views are
    // missing only the first one in this order is reported.
    missingId: {
      // Each step stores the id before the lookup, which is what lets the error message name the
      // right view. Assigning it after the lookup would report the previous id instead.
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

      id = R.id.textViewListMemo;
      TextView textViewListMemo = ViewBindings.findChildViewById(rootView, id);
      if (textViewListMemo == null) {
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

      // Reached only when all sixteen lookups succeeded. If rootView is not a LinearLayout, the
      // cast throws ClassCastException rather than the NullPointerException below.
      return new ListItemNightOnlyMemoBinding((LinearLayout) rootView, textViewListBMINight,
          textViewListBodyFatPercentageNight, textViewListCaloriesNight, textViewListDate,
          textViewListMemo, textViewListMuscleMassNight, textViewListNumber,
          textViewListPressureHighNight, textViewListPressureLowNight, textViewListPulseNight,
          textViewListSpO2Night, textViewListTemperatureNight, textViewListTemperatureUnitNight,
          textViewListTrainingNight, textViewListWeightNight, textViewPressureUnitNight);
    }
    // Example: if the layout has no view with id textViewListMemo, the block exits at that check.
    // getResourceName then turns the int into a string of the form package:id/textViewListMemo,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced, so callers
    // that bind layouts which might lack these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
