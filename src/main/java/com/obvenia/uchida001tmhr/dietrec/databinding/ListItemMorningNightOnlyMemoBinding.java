/*
 * Wraps the list_item_morning_night_only_memo layout in an object that holds typed references to
 * its root LinearLayout and 29 TextViews, so callers can read or set them without looking each one
 * up again. Both inflate overloads end in bind, which looks up every id in a fixed order and
 * builds an instance only when every view is present; otherwise it throws and names the first id
 * it could not find. After construction the object does not change, because every field is final
 * and is assigned once in the private constructor. Most TextViews come in pairs, a plain one and
 * one with a Night suffix, next to single date, memo and number views.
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
 * Instances come only from bind, directly or through an inflate overload, because the constructor
 * is private; each instance stays tied to the one view tree it was bound to.
 */
public final class ListItemMorningNightOnlyMemoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root element must be a LinearLayout or binding fails with a
   * ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is non-null in practice, because bind refuses to construct an instance
   * when any lookup returns null.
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
   * Date, memo and number have no Night counterpart; every other measurement view below is paired
   * with a Night one.
   */
  @NonNull
  public final TextView textViewListDate;

  @NonNull
  public final TextView textViewListMemo;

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
   * The temperature unit has its own view, separate from the temperature value, for the plain
   * entry and for the Night entry.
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

  /**
   * Unlike the other views, the pressure unit views have no List in their names; the lookups in
   * bind use these exact ids.
   */
  @NonNull
  public final TextView textViewPressureUnit;

  @NonNull
  public final TextView textViewPressureUnitNight;

  /**
   * The argument order must match the call in bind. Every parameter after the root is a TextView,
   * so if two arguments were swapped the code would still compile and the values would show in the
   * wrong views.
   */
  private ListItemMorningNightOnlyMemoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewListBMI, @NonNull TextView textViewListBMINight,
      @NonNull TextView textViewListBodyFatPercentage,
      @NonNull TextView textViewListBodyFatPercentageNight,
      @NonNull TextView textViewListCalories, @NonNull TextView textViewListCaloriesNight,
      @NonNull TextView textViewListDate, @NonNull TextView textViewListMemo,
      @NonNull TextView textViewListMuscleMass, @NonNull TextView textViewListMuscleMassNight,
      @NonNull TextView textViewListNumber, @NonNull TextView textViewListPressureHigh,
      @NonNull TextView textViewListPressureHighNight, @NonNull TextView textViewListPressureLow,
      @NonNull TextView textViewListPressureLowNight, @NonNull TextView textViewListPulse,
      @NonNull TextView textViewListPulseNight, @NonNull TextView textViewListSpO2,
      @NonNull TextView textViewListSpO2Night, @NonNull TextView textViewListTemperature,
      @NonNull TextView textViewListTemperatureNight, @NonNull TextView textViewListTemperatureUnit,
      @NonNull TextView textViewListTemperatureUnitNight, @NonNull TextView textViewListTraining,
      @NonNull TextView textViewListTrainingNight, @NonNull TextView textViewListWeight,
      @NonNull TextView textViewListWeightNight, @NonNull TextView textViewPressureUnit,
      @NonNull TextView textViewPressureUnitNight) {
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
   * Returns the exact LinearLayout passed to bind, which is the view to insert into the screen or
   * a parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the inflated root is returned on its own. Its
   * layout parameters are not resolved against any parent.
   */
  @NonNull
  public static ListItemMorningNightOnlyMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMorningNightOnlyMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the inflater returns the layout's
    // own root rather than the parent. bind depends on this, because it casts that root to
    // LinearLayout.
    View root = inflater.inflate(R.layout.list_item_morning_night_only_memo, parent, false);
    // A caller asking for attachment must supply a non-null parent. A null parent here would throw
    // a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding. If binding then throws, the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Binds to a view tree that is already inflated. The lookups only read the tree; apart from the
   * root cast, nothing in it is changed.
   */
  @NonNull
  public static ListItemMorningNightOnlyMemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so that after any break it still holds the id that
    // failed. Each break skips the constructor call and goes straight to the error path below.
    missingId: {
      // Lookups run in the same order as the fields. For example, if only textViewListMemo were
      // absent, the seven lookups from BMI to Date would succeed, id would be set to
      // R.id.textViewListMemo, its lookup would return null, and the error message would name that
      // id.
      id = R.id.textViewListBMI;
      // findChildViewById searches below rootView for a view with this id and returns null when
      // none matches. A null result is the only thing that triggers a break.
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

      // This is the last required view. Only after all 29 lookups succeed does control reach the
      // constructor.
      id = R.id.textViewPressureUnitNight;
      TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewPressureUnitNight == null) {
        break missingId;
      }

      // The cast is unchecked at compile time. A root that is not a LinearLayout fails here even
      // though every child lookup succeeded.
      return new ListItemMorningNightOnlyMemoBinding((LinearLayout) rootView, textViewListBMI,
          textViewListBMINight, textViewListBodyFatPercentage, textViewListBodyFatPercentageNight,
          textViewListCalories, textViewListCaloriesNight, textViewListDate, textViewListMemo,
          textViewListMuscleMass, textViewListMuscleMassNight, textViewListNumber,
          textViewListPressureHigh, textViewListPressureHighNight, textViewListPressureLow,
          textViewListPressureLowNight, textViewListPulse, textViewListPulseNight, textViewListSpO2,
          textViewListSpO2Night, textViewListTemperature, textViewListTemperatureNight,
          textViewListTemperatureUnit, textViewListTemperatureUnitNight, textViewListTraining,
          textViewListTrainingNight, textViewListWeight, textViewListWeightNight,
          textViewPressureUnit, textViewPressureUnitNight);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/entry form,
    // so the message reads as a name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by throwing rather than by returning null, so a caller never
    // receives an instance with an absent view. The exception type is NullPointerException even
    // though nothing was dereferenced here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
