/*
 * Gives typed access to the nineteen text views of the list_item_night_only_stamp layout,
 * including the four single-word ones named O, Star, Triangle and X. Callers either inflate a
 * fresh row or bind an existing view. Both inflate overloads route through the three-argument
 * version, which always finishes by calling bind, so every instance, however it was obtained, has
 * passed the same checks. bind looks each child up in a fixed sequence, and only after all of them
 * are found does it call the private constructor. A single missing id aborts the whole bind with a
 * NullPointerException that carries that view's resource name.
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

public final class ListItemNightOnlyStampBinding implements ViewBinding {
  /**
   * Held as a LinearLayout because bind casts the root to that type. A layout whose top element is
   * anything else fails at the cast in bind, not here.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * textViewListO, textViewListStar, textViewListTriangle and textViewListX are checked exactly
   * like the other fields. bind treats none of them as optional, so removing any of them from the
   * layout breaks every bind of this row.
   */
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
   * Private, so instances come only from bind. Its arguments arrive in the same order as the
   * lookups there, which keeps the long parameter list easy to match.
   */
  private ListItemNightOnlyStampBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMINight, @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCaloriesNight, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMuscleMassNight, @NonNull TextView textViewListNumber,
      @NonNull TextView textViewListO, @NonNull TextView textViewListPressureHighNight,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned view is the one bind received, so callers can set it as an item view or attach
    // it themselves after inflating without attaching.
    return rootView;
  }

  @NonNull
  public static ListItemNightOnlyStampBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach. The root is not given layout params from any
    // container, which matters when the row's own width and height should apply inside a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNightOnlyStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Attaching is done
    // on the next lines, so the inflater still sizes the root from parent without adding it.
    View root = inflater.inflate(R.layout.list_item_night_only_stamp, parent, false);
    // A null parent only works when attachToParent is false, because addView is called on parent
    // only in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a bind failure leaves the root already inside parent when the
    // exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, for example a row view being reused. It rebuilds
   * the whole binding from scratch each time, with nineteen lookups.
   */
  @NonNull
  public static ListItemNightOnlyStampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first and then breaks out of this block if the view was not found. At
    // the error path below, id therefore identifies the first absent view in the lookup sequence.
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

      // The lookup sequence here is alphabetical by field name, so O is checked between Number and
      // PressureHigh. If both O and X are missing, the error names O.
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

      // Reached only after all nineteen lookups returned a view. The only failure left is the
      // LinearLayout cast, which throws ClassCastException rather than the NullPointerException
      // below.
      return new ListItemNightOnlyStampBinding((LinearLayout) rootView, textViewListBMINight,
          textViewListBodyFatPercentageNight, textViewListCaloriesNight, textViewListDate,
          textViewListMuscleMassNight, textViewListNumber, textViewListO,
          textViewListPressureHighNight, textViewListPressureLowNight, textViewListPulseNight,
          textViewListSpO2Night, textViewListStar, textViewListTemperatureNight,
          textViewListTemperatureUnitNight, textViewListTrainingNight, textViewListTriangle,
          textViewListWeightNight, textViewListX, textViewPressureUnitNight);
    }
    // Example: a layout lacking textViewListTriangle exits the block at that check with id equal
    // to R.id.textViewListTriangle. getResourceName then yields a string of the form
    // package:id/textViewListTriangle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException to signal a missing required view. Code that binds layouts
    // which may be incomplete has to catch this type, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
