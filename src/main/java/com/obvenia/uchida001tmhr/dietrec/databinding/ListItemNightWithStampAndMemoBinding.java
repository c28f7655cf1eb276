/*
 * Inflates or wraps the list_item_night_with_stamp_and_memo layout and keeps direct references to
 * its twenty TextViews, so callers need no repeated view lookups. Both inflate methods end in
 * bind. bind finds every view by id in a fixed order and only then calls the private constructor,
 * so an instance exists only when all twenty views were found. The first absent view stops the
 * lookup, and bind throws a NullPointerException naming that view's resource. All fields are final
 * and are set once in the constructor.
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
 * Implements ViewBinding, so code that accepts any binding can reach the inflated tree through
 * getRoot.
 */
public final class ListItemNightWithStampAndMemoBinding implements ViewBinding {
  /**
   * The top of the inflated tree, the same object bind received, cast to LinearLayout; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView field below is final and non-null once construction succeeds, so callers
   * can set text on it without a null check.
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
  public final TextView textViewListO;

  @NonNull
  public final TextView textViewListPressureHighNight;

  @NonNull
  public final TextView textViewListPressureLowNight;

  @NonNull
  public final TextView textViewListPulseNight;

  @NonNull
  public final TextView textViewListSpO2Night;

  @NonNull
  public final TextView textViewListStar;

  @NonNull
  public final TextView textViewListTemperatureNight;

  @NonNull
  public final TextView textViewListTemperatureUnitNight;

  @NonNull
  public final TextView textViewListTrainingNight;

  @NonNull
  public final TextView textViewListTriangle;

  @NonNull
  public final TextView textViewListWeightNight;

  @NonNull
  public final TextView textViewListX;

  @NonNull
  public final TextView textViewPressureUnitNight;

  /**
   * Private, so bind is the only way to get an instance. All view arguments are TextViews passed
   * by position, so reordering them here or in the call in bind would still compile but wire
   * fields to the wrong views.
   */
  private ListItemNightWithStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMINight, @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCaloriesNight, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMemo, @NonNull TextView textViewListMuscleMassNight,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListO,
      @NonNull TextView textViewListPressureHighNight,
      @NonNull TextView textViewListPressureLowNight, @NonNull TextView textViewListPulseNight,
      @NonNull TextView textViewListSpO2Night, @NonNull TextView textViewListStar,
      @NonNull TextView textViewListTemperatureNight,
      @NonNull TextView textViewListTemperatureUnitNight,
      @NonNull TextView textViewListTrainingNight, @NonNull TextView textViewListTriangle,
      @NonNull TextView textViewListWeightNight, @NonNull TextView textViewListX,
      @NonNull TextView textViewPressureUnitNight) {
    this.rootView = rootView;
    this.textViewListBMINight = textViewListBMINight;
    this.textViewListBodyFatPercentageNight = textViewListBodyFatPercentageNight;
    this.textViewListCaloriesNight = textViewListCaloriesNight;
    this.textViewListDate = textViewListDate;
    this.textViewListMemo = textViewListMemo;
    this.textViewListMuscleMassNight = textViewListMuscleMassNight;
    this.textViewListNumber = textViewListNumber;
    this.textViewListO = textViewListO;
    this.textViewListPressureHighNight = textViewListPressureHighNight;
    this.textViewListPressureLowNight = textViewListPressureLowNight;
    this.textViewListPulseNight = textViewListPulseNight;
    this.textViewListSpO2Night = textViewListSpO2Night;
    this.textViewListStar = textViewListStar;
    this.textViewListTemperatureNight = textViewListTemperatureNight;
    this.textViewListTemperatureUnitNight = textViewListTemperatureUnitNight;
    this.textViewListTrainingNight = textViewListTrainingNight;
    this.textViewListTriangle = textViewListTriangle;
    this.textViewListWeightNight = textViewListWeightNight;
    this.textViewListX = textViewListX;
    this.textViewPressureUnitNight = textViewPressureUnitNight;
  }

  /**
   * Returns the LinearLayout at the top of this layout, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a parent
   * until someone adds it to one.
   */
  @NonNull
  public static ListItemNightWithStampAndMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNightWithStampAndMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // suited to the parent without adding the view yet; the adding happens below, under the
    // caller's control.
    View root = inflater.inflate(R.layout.list_item_night_with_stamp_and_memo, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the twenty ids in the order written below, searching beneath rootView for each one. On
   * the first null it leaves the labeled block with id still holding that view's id, so when
   * several views are absent only the earliest in this sequence is named.
   */
  @NonNull
  public static ListItemNightWithStampAndMemoBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can be turned into the
    // message.
    int id;
    // A labeled block rather than a loop: any break jumps straight past the return to the error
    // path, and the block can only finish by returning.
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

      // Example: if only the memo view is missing, the four lookups above succeed, id becomes
      // R.id.textViewListMemo, and the break skips the constructor and lands on the throw.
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

      id = R.id.textViewListO;
      TextView textViewListO = ViewBindings.findChildViewById(rootView, id);
      if (textViewListO == null) {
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

      id = R.id.textViewListStar;
      TextView textViewListStar = ViewBindings.findChildViewById(rootView, id);
      if (textViewListStar == null) {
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

      id = R.id.textViewListTriangle;
      TextView textViewListTriangle = ViewBindings.findChildViewById(rootView, id);
      if (textViewListTriangle == null) {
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

      id = R.id.textViewPressureUnitNight;
      TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnitNight == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a LinearLayout, so bind expects the layout's own
      // root, not an arbitrary view.
      return new ListItemNightWithStampAndMemoBinding((LinearLayout) rootView, textViewListBMINight,
          textViewListBodyFatPercentageNight, textViewListCaloriesNight, textViewListDate,
          textViewListMemo, textViewListMuscleMassNight, textViewListNumber, textViewListO,
          textViewListPressureHighNight, textViewListPressureLowNight, textViewListPulseNight,
          textViewListSpO2Night, textViewListStar, textViewListTemperatureNight,
          textViewListTemperatureUnitNight, textViewListTrainingNight, textViewListTriangle,
          textViewListWeightNight, textViewListX, textViewPressureUnitNight);
    }
    // This turns the numeric ID into its package:type/name form, for example
    // "com.obvenia.uchida001tmhr.dietrec:id/textViewListMemo".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view, and the message ends with the full resource
    // name, so the broken layout can be traced from the log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
