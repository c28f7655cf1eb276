/*
 * Binds the row layout list_item_morning_night_without_stamp_and_memo to typed fields, one
 * TextView per measurement plus its Night-suffixed twin, alongside a date and a number view. Both
 * inflate overloads end in bind. bind looks up every view by id in a fixed order and returns an
 * instance only when all of them are found. Otherwise it throws a NullPointerException that names
 * the first id it could not find. The private constructor only stores what bind found, so every
 * field of a returned instance points at a view inside the same inflated tree.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is therefore non-null and final for the life of the binding.
 */
public final class ListItemMorningNightWithoutStampAndMemoBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to LinearLayout. getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields come in pairs: a plain name and a Night-suffixed twin for the same measurement, so
   * callers fill two parallel sets of views in one row.
   */
  @NonNull
  public final TextView textViewListBMI;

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

  /**
   * Date and number have no Night twin, so a single view serves the whole row rather than one half
   * of it.
   */
  @NonNull
  public final TextView textViewListDate;

  @NonNull
  public final TextView textViewListMuscleMass;

  @NonNull
  public final TextView textViewListMuscleMassNight;

  @NonNull
  public final TextView textViewListNumber;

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
  public final TextView textViewListTemperature;

  @NonNull
  public final TextView textViewListTemperatureNight;

  /**
   * Units have their own views, apart from the value views, and each half of the row carries its
   * own temperature and pressure unit labels.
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
  public final TextView textViewListWeight;

  @NonNull
  public final TextView textViewListWeightNight;

  @NonNull
  public final TextView textViewPressureUnit;

  @NonNull
  public final TextView textViewPressureUnitNight;

  /**
   * Every parameter after rootView is a TextView. If two arguments are swapped in bind's call, it
   * still compiles but wires the wrong view to a field, so the order here must match the order
   * bind passes.
   */
  private ListItemMorningNightWithoutStampAndMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBMINight,
      @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListBodyFatPercentageNight, @NonNull TextView textViewListCalories,
      @NonNull TextView textViewListCaloriesNight, @NonNull TextView textViewListDate,
      @NonNull TextView textViewListMuscleMass, @NonNull TextView textViewListMuscleMassNight,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListPressureHigh,
      @NonNull TextView textViewListPressureHighNight, @NonNull TextView textViewListPressureLow,
      @NonNull TextView textViewListPressureLowNight, @NonNull TextView textViewListPulse,
      @NonNull TextView textViewListPulseNight, @NonNull TextView textViewListSpO2,
      @NonNull TextView textViewListSpO2Night, @NonNull TextView textViewListTemperature,
      @NonNull TextView textViewListTemperatureNight,
      @NonNull TextView textViewListTemperatureUnit,
      @NonNull TextView textViewListTemperatureUnitNight,
      @NonNull TextView textViewListTraining, @NonNull TextView textViewListTrainingNight,
      @NonNull TextView textViewListWeight, @NonNull TextView textViewListWeightNight,
      @NonNull TextView textViewPressureUnit, @NonNull TextView textViewPressureUnitNight) {
    this.rootView = rootView;
    this.textViewListBMI = textViewListBMI;
    this.textViewListBMINight = textViewListBMINight;
    this.textViewListBodyFatPercentage = textViewListBodyFatPercentage;
    this.textViewListBodyFatPercentageNight = textViewListBodyFatPercentageNight;
    this.textViewListCalories = textViewListCalories;
    this.textViewListCaloriesNight = textViewListCaloriesNight;
    this.textViewListDate = textViewListDate;
    this.textViewListMuscleMass = textViewListMuscleMass;
    this.textViewListMuscleMassNight = textViewListMuscleMassNight;
    this.textViewListNumber = textViewListNumber;
    this.textViewListPressureHigh = textViewListPressureHigh;
    this.textViewListPressureHighNight = textViewListPressureHighNight;
    this.textViewListPressureLow = textViewListPressureLow;
    this.textViewListPressureLowNight = textViewListPressureLowNight;
    this.textViewListPulse = textViewListPulse;
    this.textViewListPulseNight = textViewListPulseNight;
    this.textViewListSpO2 = textViewListSpO2;
    this.textViewListSpO2Night = textViewListSpO2Night;
    this.textViewListTemperature = textViewListTemperature;
    this.textViewListTemperatureNight = textViewListTemperatureNight;
    this.textViewListTemperatureUnit = textViewListTemperatureUnit;
    this.textViewListTemperatureUnitNight = textViewListTemperatureUnitNight;
    this.textViewListTraining = textViewListTraining;
    this.textViewListTrainingNight = textViewListTrainingNight;
    this.textViewListWeight = textViewListWeight;
    this.textViewListWeightNight = textViewListWeightNight;
    this.textViewPressureUnit = textViewPressureUnit;
    this.textViewPressureUnitNight = textViewPressureUnitNight;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to LinearLayout, which is
   * valid because of covariant return. Callers get the layout root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static ListItemMorningNightWithoutStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ListItemMorningNightWithoutStampAndMemoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // return value as the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.list_item_morning_night_without_stamp_and_memo, parent, false);
    if (attachToParent) {
      // The view is added only after inflation, so it goes to the end of parent's children with
      // the layout params made above.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one from inflate, as long as rootView is the
   * LinearLayout root and all 28 ids exist beneath it.
   */
  @NonNull
  public static ListItemMorningNightWithoutStampAndMemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, so the
    // first missing id in lookup order wins. Example: if textViewListBMI is found and
    // textViewListBMINight is not, id still holds R.id.textViewListBMINight at the break, and that
    // is the name the message reports.
    missingId: {
      id = R.id.textViewListBMI;
      // findChildViewById searches the views below rootView, and null means none of them carries
      // this id.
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

      id = R.id.textViewPressureUnit;
      TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnit == null) {
        break missingId;
      }

      // This is the last of the 28 lookups. Reaching the return below means every local holds a
      // non-null view.
      id = R.id.textViewPressureUnitNight;
      TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnitNight == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A missing child is therefore reported before
      // a root of the wrong type, and a non-LinearLayout root fails here with a
      // ClassCastException.
      return new ListItemMorningNightWithoutStampAndMemoBinding((LinearLayout) rootView,
          textViewListBMI, textViewListBMINight, textViewListBodyFatPercentage,
          textViewListBodyFatPercentageNight, textViewListCalories, textViewListCaloriesNight,
          textViewListDate, textViewListMuscleMass, textViewListMuscleMassNight, textViewListNumber,
          textViewListPressureHigh, textViewListPressureHighNight, textViewListPressureLow,
          textViewListPressureLowNight, textViewListPulse, textViewListPulseNight, textViewListSpO2,
          textViewListSpO2Night, textViewListTemperature, textViewListTemperatureNight,
          textViewListTemperatureUnit, textViewListTemperatureUnitNight, textViewListTraining,
          textViewListTrainingNight, textViewListWeight, textViewListWeightNight,
          textViewPressureUnit, textViewPressureUnitNight);
    }
    // getResourceName gives the package:type/entry form, so the message names the view the way the
    // layout declares it, for example "com.obvenia.uchida001tmhr.dietrec:id/textViewListBMINight".
    String missingId = rootView.getResources().getResourceName(id);
    // id can only hold a value that failed its lookup, since every break follows a null check on
    // the view just looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
