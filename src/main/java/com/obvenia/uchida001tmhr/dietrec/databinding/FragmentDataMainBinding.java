/*
 * Binds the views of the fragment_data_main layout to typed fields, so callers can reach each
 * widget without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.fragment_data_main and passes its root to bind. bind searches that tree for every
 * required id in a fixed order. It returns a new instance only when each lookup succeeds; the
 * first missing id stops the search and is reported in a NullPointerException. The instance holds
 * no state beyond these final references, so each newly inflated tree needs a fresh binding.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.PushButton;
import com.obvenia.uchida001tmhr.dietrec.R;

public final class FragmentDataMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it was given to ScrollView
   * before storing it here, so the layout's root element must be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every other public field, the buttons below are assigned once in the constructor and
   * cannot be reassigned. Code that re-inflates the layout must create a new binding rather than
   * update an old one.
   */
  @NonNull
  public final Button buttonDataMainClear;

  @NonNull
  public final Button buttonDataMainNext;

  @NonNull
  public final Button buttonDataMainPrevious;

  @NonNull
  public final Button buttonDataMainRegister;

  @NonNull
  public final Button buttonDataMainToday;

  /**
   * Declared as the app's PushButton class rather than Button. The view carrying this id in the
   * layout must therefore be that class or a subclass; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PushButton buttonExerciseWalking;

  @NonNull
  public final Button buttonMealPhoto;

  @NonNull
  public final Button buttonMedicineManagement;

  /**
   * Two of the four checkbox fields drop the underscore their ids carry: checkBoxO is found
   * through R.id.checkBox_O and checkBoxX through R.id.checkBox_X. checkBoxStar and
   * checkBoxTriangle match their ids exactly, so a search of the layout for a field name misses
   * only the O and X boxes.
   */
  @NonNull
  public final CheckBox checkBoxO;

  @NonNull
  public final CheckBox checkBoxStar;

  @NonNull
  public final CheckBox checkBoxTriangle;

  @NonNull
  public final CheckBox checkBoxX;

  /**
   * Every EditText field except editTextMemo comes in a pair: a plain name and the same name
   * ending in Night. Each pair sits side by side in the field list, in the parameter list, in
   * bind's lookups and in the constructor call.
   */
  @NonNull
  public final EditText editTextBodyFatPercentageValue;

  @NonNull
  public final EditText editTextBodyFatPercentageValueNight;

  @NonNull
  public final EditText editTextBodyTemperatureValue;

  @NonNull
  public final EditText editTextBodyTemperatureValueNight;

  @NonNull
  public final EditText editTextCaloriesValue;

  @NonNull
  public final EditText editTextCaloriesValueNight;

  @NonNull
  public final EditText editTextMemo;

  @NonNull
  public final EditText editTextMuscleMassValue;

  @NonNull
  public final EditText editTextMuscleMassValueNight;

  @NonNull
  public final EditText editTextPressureHighValue;

  @NonNull
  public final EditText editTextPressureHighValueNight;

  @NonNull
  public final EditText editTextPressureLowValue;

  @NonNull
  public final EditText editTextPressureLowValueNight;

  @NonNull
  public final EditText editTextPulseValue;

  @NonNull
  public final EditText editTextPulseValueNight;

  @NonNull
  public final EditText editTextSpO2Value;

  @NonNull
  public final EditText editTextSpO2ValueNight;

  @NonNull
  public final EditText editTextTrainingValue;

  @NonNull
  public final EditText editTextTrainingValueNight;

  @NonNull
  public final EditText editTextWeightValue;

  @NonNull
  public final EditText editTextWeightValueNight;

  /**
   * The prefix here reads lineaLayout, not linearLayout, and matches R.id.lineaLayoutWeight
   * exactly. Its Night partner is linearLayoutWeightNight, so a search on either prefix finds only
   * half of the weight pair. Members are ordered by name, which puts this field first among the
   * LinearLayout fields and its partner near the end.
   */
  @NonNull
  public final LinearLayout lineaLayoutWeight;

  /**
   * Most LinearLayout fields pair a plain name with a Night variant, as the EditText fields do.
   * linearLayoutDataBody, linearLayoutMemo, linearLayoutMorningNightLabel, linearLayoutStamp,
   * linearLayoutToday and linearLayoutYearMonthDate have no partner.
   */
  @NonNull
  public final LinearLayout linearLayoutBMI;

  @NonNull
  public final LinearLayout linearLayoutBMINight;

  @NonNull
  public final LinearLayout linearLayoutBodyFat;

  @NonNull
  public final LinearLayout linearLayoutBodyFatNight;

  @NonNull
  public final LinearLayout linearLayoutBodyTemp;

  @NonNull
  public final LinearLayout linearLayoutBodyTempNight;

  @NonNull
  public final LinearLayout linearLayoutCalories;

  @NonNull
  public final LinearLayout linearLayoutCaloriesNight;

  @NonNull
  public final LinearLayout linearLayoutDataBody;

  @NonNull
  public final LinearLayout linearLayoutMemo;

  @NonNull
  public final LinearLayout linearLayoutMorningNightLabel;

  @NonNull
  public final LinearLayout linearLayoutMuscleMass;

  @NonNull
  public final LinearLayout linearLayoutMuscleMassNight;

  @NonNull
  public final LinearLayout linearLayoutPressHigh;

  @NonNull
  public final LinearLayout linearLayoutPressHighNight;

  @NonNull
  public final LinearLayout linearLayoutPressLow;

  @NonNull
  public final LinearLayout linearLayoutPressLowNight;

  @NonNull
  public final LinearLayout linearLayoutPulse;

  @NonNull
  public final LinearLayout linearLayoutPulseNight;

  @NonNull
  public final LinearLayout linearLayoutSpO2;

  @NonNull
  public final LinearLayout linearLayoutSpO2Night;

  @NonNull
  public final LinearLayout linearLayoutStamp;

  @NonNull
  public final LinearLayout linearLayoutToday;

  @NonNull
  public final LinearLayout linearLayoutTraining;

  @NonNull
  public final LinearLayout linearLayoutTrainingNight;

  /**
   * Night partner of lineaLayoutWeight. Because its prefix differs, it is not adjacent to that
   * field in the name-ordered fields, parameters, lookups or constructor arguments.
   */
  @NonNull
  public final LinearLayout linearLayoutWeightNight;

  @NonNull
  public final LinearLayout linearLayoutYearMonthDate;

  /**
   * Like every view here, these are found by id, not by position in the tree, so moving them
   * within the layout does not affect bind. If an id appears more than once under the root, the
   * lookup returns whichever match the search reaches first.
   */
  @NonNull
  public final RelativeLayout relativeLayoutButton1;

  @NonNull
  public final RelativeLayout relativeLayoutButton2;

  /**
   * The BMI pair is typed TextView rather than EditText, unlike the other paired measurement
   * values. Only the TextView API is available on these two fields without a cast.
   */
  @NonNull
  public final TextView textViewBMIValue;

  @NonNull
  public final TextView textViewBMIValueNight;

  @NonNull
  public final TextView textViewBodyTemperatureUnit;

  /**
   * The date fields form two sets: textViewYear, textViewMonth and textViewDate, plus the
   * textViewStr variants of the same three. Each of the six is a separate required view.
   */
  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewStamp;

  @NonNull
  public final TextView textViewStrDate;

  @NonNull
  public final TextView textViewStrMonth;

  @NonNull
  public final TextView textViewStrYear;

  @NonNull
  public final TextView textViewYear;

  /**
   * Takes every view by position, in the same name order as the fields. Many parameters share a
   * type, so two same-typed arguments swapped in bind would still compile and bind a field to
   * another widget. Keep the argument list in bind in step with this signature whenever views are
   * added or removed.
   */
  private FragmentDataMainBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDataMainClear, @NonNull Button buttonDataMainNext,
      @NonNull Button buttonDataMainPrevious, @NonNull Button buttonDataMainRegister,
      @NonNull Button buttonDataMainToday, @NonNull PushButton buttonExerciseWalking,
      @NonNull Button buttonMealPhoto, @NonNull Button buttonMedicineManagement,
      @NonNull CheckBox checkBoxO, @NonNull CheckBox checkBoxStar,
      @NonNull CheckBox checkBoxTriangle, @NonNull CheckBox checkBoxX,
      @NonNull EditText editTextBodyFatPercentageValue,
      @NonNull EditText editTextBodyFatPercentageValueNight,
      @NonNull EditText editTextBodyTemperatureValue,
      @NonNull EditText editTextBodyTemperatureValueNight, @NonNull EditText editTextCaloriesValue,
      @NonNull EditText editTextCaloriesValueNight, @NonNull EditText editTextMemo,
      @NonNull EditText editTextMuscleMassValue, @NonNull EditText editTextMuscleMassValueNight,
      @NonNull EditText editTextPressureHighValue, @NonNull EditText editTextPressureHighValueNight,
      @NonNull EditText editTextPressureLowValue, @NonNull EditText editTextPressureLowValueNight,
      @NonNull EditText editTextPulseValue, @NonNull EditText editTextPulseValueNight,
      @NonNull EditText editTextSpO2Value, @NonNull EditText editTextSpO2ValueNight,
      @NonNull EditText editTextTrainingValue, @NonNull EditText editTextTrainingValueNight,
      @NonNull EditText editTextWeightValue, @NonNull EditText editTextWeightValueNight,
      @NonNull LinearLayout lineaLayoutWeight, @NonNull LinearLayout linearLayoutBMI,
      @NonNull LinearLayout linearLayoutBMINight, @NonNull LinearLayout linearLayoutBodyFat,
      @NonNull LinearLayout linearLayoutBodyFatNight, @NonNull LinearLayout linearLayoutBodyTemp,
      @NonNull LinearLayout linearLayoutBodyTempNight, @NonNull LinearLayout linearLayoutCalories,
      @NonNull LinearLayout linearLayoutCaloriesNight,
      @NonNull LinearLayout linearLayoutDataBody, @NonNull LinearLayout linearLayoutMemo,
      @NonNull LinearLayout linearLayoutMorningNightLabel,
      @NonNull LinearLayout linearLayoutMuscleMass,
      @NonNull LinearLayout linearLayoutMuscleMassNight,
      @NonNull LinearLayout linearLayoutPressHigh,
      @NonNull LinearLayout linearLayoutPressHighNight,
      @NonNull LinearLayout linearLayoutPressLow,
      @NonNull LinearLayout linearLayoutPressLowNight,
      @NonNull LinearLayout linearLayoutPulse, @NonNull LinearLayout linearLayoutPulseNight,
      @NonNull LinearLayout linearLayoutSpO2, @NonNull LinearLayout linearLayoutSpO2Night,
      @NonNull LinearLayout linearLayoutStamp, @NonNull LinearLayout linearLayoutToday,
      @NonNull LinearLayout linearLayoutTraining,
      @NonNull LinearLayout linearLayoutTrainingNight,
      @NonNull LinearLayout linearLayoutWeightNight,
      @NonNull LinearLayout linearLayoutYearMonthDate,
      @NonNull RelativeLayout relativeLayoutButton1,
      @NonNull RelativeLayout relativeLayoutButton2, @NonNull TextView textViewBMIValue,
      @NonNull TextView textViewBMIValueNight, @NonNull TextView textViewBodyTemperatureUnit,
      @NonNull TextView textViewDate, @NonNull TextView textViewMonth,
      @NonNull TextView textViewStamp, @NonNull TextView textViewStrDate,
      @NonNull TextView textViewStrMonth, @NonNull TextView textViewStrYear,
      @NonNull TextView textViewYear) {
    // These assignments run no null checks, since androidx @NonNull annotations are not enforced
    // at runtime. The non-null guarantee comes entirely from bind, which rejects every null lookup
    // before calling this constructor.
    this.rootView = rootView;
    this.buttonDataMainClear = buttonDataMainClear;
    this.buttonDataMainNext = buttonDataMainNext;
    this.buttonDataMainPrevious = buttonDataMainPrevious;
    this.buttonDataMainRegister = buttonDataMainRegister;
    this.buttonDataMainToday = buttonDataMainToday;
    this.buttonExerciseWalking = buttonExerciseWalking;
    this.buttonMealPhoto = buttonMealPhoto;
    this.buttonMedicineManagement = buttonMedicineManagement;
    this.checkBoxO = checkBoxO;
    this.checkBoxStar = checkBoxStar;
    this.checkBoxTriangle = checkBoxTriangle;
    this.checkBoxX = checkBoxX;
    this.editTextBodyFatPercentageValue = editTextBodyFatPercentageValue;
    this.editTextBodyFatPercentageValueNight = editTextBodyFatPercentageValueNight;
    this.editTextBodyTemperatureValue = editTextBodyTemperatureValue;
    this.editTextBodyTemperatureValueNight = editTextBodyTemperatureValueNight;
    this.editTextCaloriesValue = editTextCaloriesValue;
    this.editTextCaloriesValueNight = editTextCaloriesValueNight;
    this.editTextMemo = editTextMemo;
    this.editTextMuscleMassValue = editTextMuscleMassValue;
    this.editTextMuscleMassValueNight = editTextMuscleMassValueNight;
    this.editTextPressureHighValue = editTextPressureHighValue;
    this.editTextPressureHighValueNight = editTextPressureHighValueNight;
    this.editTextPressureLowValue = editTextPressureLowValue;
    this.editTextPressureLowValueNight = editTextPressureLowValueNight;
    this.editTextPulseValue = editTextPulseValue;
    this.editTextPulseValueNight = editTextPulseValueNight;
    this.editTextSpO2Value = editTextSpO2Value;
    this.editTextSpO2ValueNight = editTextSpO2ValueNight;
    this.editTextTrainingValue = editTextTrainingValue;
    this.editTextTrainingValueNight = editTextTrainingValueNight;
    this.editTextWeightValue = editTextWeightValue;
    this.editTextWeightValueNight = editTextWeightValueNight;
    this.lineaLayoutWeight = lineaLayoutWeight;
    this.linearLayoutBMI = linearLayoutBMI;
    this.linearLayoutBMINight = linearLayoutBMINight;
    this.linearLayoutBodyFat = linearLayoutBodyFat;
    this.linearLayoutBodyFatNight = linearLayoutBodyFatNight;
    this.linearLayoutBodyTemp = linearLayoutBodyTemp;
    this.linearLayoutBodyTempNight = linearLayoutBodyTempNight;
    this.linearLayoutCalories = linearLayoutCalories;
    this.linearLayoutCaloriesNight = linearLayoutCaloriesNight;
    this.linearLayoutDataBody = linearLayoutDataBody;
    this.linearLayoutMemo = linearLayoutMemo;
    this.linearLayoutMorningNightLabel = linearLayoutMorningNightLabel;
    this.linearLayoutMuscleMass = linearLayoutMuscleMass;
    this.linearLayoutMuscleMassNight = linearLayoutMuscleMassNight;
    this.linearLayoutPressHigh = linearLayoutPressHigh;
    this.linearLayoutPressHighNight = linearLayoutPressHighNight;
    this.linearLayoutPressLow = linearLayoutPressLow;
    this.linearLayoutPressLowNight = linearLayoutPressLowNight;
    this.linearLayoutPulse = linearLayoutPulse;
    this.linearLayoutPulseNight = linearLayoutPulseNight;
    this.linearLayoutSpO2 = linearLayoutSpO2;
    this.linearLayoutSpO2Night = linearLayoutSpO2Night;
    this.linearLayoutStamp = linearLayoutStamp;
    this.linearLayoutToday = linearLayoutToday;
    this.linearLayoutTraining = linearLayoutTraining;
    this.linearLayoutTrainingNight = linearLayoutTrainingNight;
    this.linearLayoutWeightNight = linearLayoutWeightNight;
    this.linearLayoutYearMonthDate = linearLayoutYearMonthDate;
    this.relativeLayoutButton1 = relativeLayoutButton1;
    this.relativeLayoutButton2 = relativeLayoutButton2;
    this.textViewBMIValue = textViewBMIValue;
    this.textViewBMIValueNight = textViewBMIValueNight;
    this.textViewBodyTemperatureUnit = textViewBodyTemperatureUnit;
    this.textViewDate = textViewDate;
    this.textViewMonth = textViewMonth;
    this.textViewStamp = textViewStamp;
    this.textViewStrDate = textViewStrDate;
    this.textViewStrMonth = textViewStrMonth;
    this.textViewStrYear = textViewStrYear;
    this.textViewYear = textViewYear;
  }

  /**
   * Returns the same view that bind received, narrowing the View return type of
   * ViewBinding.getRoot to ScrollView so callers need no cast. When the binding comes from
   * inflate, this is the layout's top view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent and no attachment. With a null parent, LayoutInflater cannot resolve
   * the root element's layout_ attributes against a container, so those attributes are ignored on
   * the returned root.
   */
  @NonNull
  public static FragmentDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise addView is called on null and
   * throws NullPointerException. When attachToParent is false, parent may be null and is used only
   * for layout parameters.
   */
  @NonNull
  public static FragmentDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate with
    // true returns the parent instead of the inflated root, and bind needs the layout's own root.
    // Passing parent still lets the root's layout_ attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.fragment_data_main, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the same view to parent while root still refers to the
      // layout's top view.
      parent.addView(root);
    }
    // Runs the full lookup on the fresh tree. If the layout lacks a required id, the exception is
    // thrown after addView, so with attachToParent true the view stays attached to parent although
    // no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view, not only one produced by inflate. The argument must be the root of a tree
   * that contains every required id, and must itself be a ScrollView. The returned binding stores
   * references into that same tree.
   */
  @NonNull
  public static FragmentDataMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup leave with a single break instead of nesting every
    // later lookup inside the previous check. The block ends in a return, so control reaches the
    // code after it only through a break, with id holding the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants for
      // this id, and returns null when none has it. It also returns null when rootView is not a
      // ViewGroup, so such a root, or a ViewGroup with no children, fails here on the first lookup
      // and reports buttonDataMainClear.
      id = R.id.buttonDataMainClear;
      Button buttonDataMainClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataMainClear == null) {
        break missingId;
      }

      // Lookups run in field-name order and stop at the first null. For example, if the tree has
      // buttonDataMainClear but not buttonDataMainNext, id is R.id.buttonDataMainNext when the
      // break runs. That id is reported and none of the later ids are checked; a second missing
      // view only shows up after the first is restored.
      id = R.id.buttonDataMainNext;
      Button buttonDataMainNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataMainNext == null) {
        break missingId;
      }

      id = R.id.buttonDataMainPrevious;
      Button buttonDataMainPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataMainPrevious == null) {
        break missingId;
      }

      id = R.id.buttonDataMainRegister;
      Button buttonDataMainRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataMainRegister == null) {
        break missingId;
      }

      id = R.id.buttonDataMainToday;
      Button buttonDataMainToday = ViewBindings.findChildViewById(rootView, id);
      if (buttonDataMainToday == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast to the declared local type at this
      // assignment. A view with this id that is not a PushButton throws ClassCastException here
      // instead of reaching the missing-id path. The same holds for every typed lookup in this
      // block.
      id = R.id.buttonExerciseWalking;
      PushButton buttonExerciseWalking = ViewBindings.findChildViewById(rootView, id);
      if (buttonExerciseWalking == null) {
        break missingId;
      }

      id = R.id.buttonMealPhoto;
      Button buttonMealPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonMealPhoto == null) {
        break missingId;
      }

      id = R.id.buttonMedicineManagement;
      Button buttonMedicineManagement = ViewBindings.findChildViewById(rootView, id);
      if (buttonMedicineManagement == null) {
        break missingId;
      }

      // The id carries an underscore that the local variable and the field drop. Renaming the id
      // in the layout means updating this reference, not the field name.
      id = R.id.checkBox_O;
      CheckBox checkBoxO = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxO == null) {
        break missingId;
      }

      id = R.id.checkBoxStar;
      CheckBox checkBoxStar = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxStar == null) {
        break missingId;
      }

      id = R.id.checkBoxTriangle;
      CheckBox checkBoxTriangle = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTriangle == null) {
        break missingId;
      }

      // Same naming split as checkBox_O: the id keeps the underscore, checkBoxX does not.
      id = R.id.checkBox_X;
      CheckBox checkBoxX = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxX == null) {
        break missingId;
      }

      id = R.id.editTextBodyFatPercentageValue;
      EditText editTextBodyFatPercentageValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextBodyFatPercentageValue == null) {
        break missingId;
      }

      id = R.id.editTextBodyFatPercentageValueNight;
      EditText editTextBodyFatPercentageValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextBodyFatPercentageValueNight == null) {
        break missingId;
      }

      id = R.id.editTextBodyTemperatureValue;
      EditText editTextBodyTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextBodyTemperatureValue == null) {
        break missingId;
      }

      id = R.id.editTextBodyTemperatureValueNight;
      EditText editTextBodyTemperatureValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextBodyTemperatureValueNight == null) {
        break missingId;
      }

      id = R.id.editTextCaloriesValue;
      EditText editTextCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextCaloriesValue == null) {
        break missingId;
      }

      id = R.id.editTextCaloriesValueNight;
      EditText editTextCaloriesValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextCaloriesValueNight == null) {
        break missingId;
      }

      id = R.id.editTextMemo;
      EditText editTextMemo = ViewBindings.findChildViewById(rootView, id);
      if (editTextMemo == null) {
        break missingId;
      }

      id = R.id.editTextMuscleMassValue;
      EditText editTextMuscleMassValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextMuscleMassValue == null) {
        break missingId;
      }

      id = R.id.editTextMuscleMassValueNight;
      EditText editTextMuscleMassValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextMuscleMassValueNight == null) {
        break missingId;
      }

      id = R.id.editTextPressureHighValue;
      EditText editTextPressureHighValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextPressureHighValue == null) {
        break missingId;
      }

      id = R.id.editTextPressureHighValueNight;
      EditText editTextPressureHighValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextPressureHighValueNight == null) {
        break missingId;
      }

      id = R.id.editTextPressureLowValue;
      EditText editTextPressureLowValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextPressureLowValue == null) {
        break missingId;
      }

      id = R.id.editTextPressureLowValueNight;
      EditText editTextPressureLowValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextPressureLowValueNight == null) {
        break missingId;
      }

      id = R.id.editTextPulseValue;
      EditText editTextPulseValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextPulseValue == null) {
        break missingId;
      }

      id = R.id.editTextPulseValueNight;
      EditText editTextPulseValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextPulseValueNight == null) {
        break missingId;
      }

      id = R.id.editTextSpO2Value;
      EditText editTextSpO2Value = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpO2Value == null) {
        break missingId;
      }

      id = R.id.editTextSpO2ValueNight;
      EditText editTextSpO2ValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpO2ValueNight == null) {
        break missingId;
      }

      id = R.id.editTextTrainingValue;
      EditText editTextTrainingValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextTrainingValue == null) {
        break missingId;
      }

      id = R.id.editTextTrainingValueNight;
      EditText editTextTrainingValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextTrainingValueNight == null) {
        break missingId;
      }

      id = R.id.editTextWeightValue;
      EditText editTextWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeightValue == null) {
        break missingId;
      }

      id = R.id.editTextWeightValueNight;
      EditText editTextWeightValueNight = ViewBindings.findChildViewById(rootView, id);
      if (editTextWeightValueNight == null) {
        break missingId;
      }

      // The id's lineaLayout prefix matches the field name exactly, so the two must change
      // together if either is renamed.
      id = R.id.lineaLayoutWeight;
      LinearLayout lineaLayoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineaLayoutWeight == null) {
        break missingId;
      }

      id = R.id.linearLayoutBMI;
      LinearLayout linearLayoutBMI = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBMI == null) {
        break missingId;
      }

      id = R.id.linearLayoutBMINight;
      LinearLayout linearLayoutBMINight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBMINight == null) {
        break missingId;
      }

      id = R.id.linearLayoutBodyFat;
      LinearLayout linearLayoutBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBodyFat == null) {
        break missingId;
      }

      id = R.id.linearLayoutBodyFatNight;
      LinearLayout linearLayoutBodyFatNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBodyFatNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutBodyTemp;
      LinearLayout linearLayoutBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBodyTemp == null) {
        break missingId;
      }

      id = R.id.linearLayoutBodyTempNight;
      LinearLayout linearLayoutBodyTempNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBodyTempNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutCalories;
      LinearLayout linearLayoutCalories = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCalories == null) {
        break missingId;
      }

      id = R.id.linearLayoutCaloriesNight;
      LinearLayout linearLayoutCaloriesNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCaloriesNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutDataBody;
      LinearLayout linearLayoutDataBody = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDataBody == null) {
        break missingId;
      }

      id = R.id.linearLayoutMemo;
      LinearLayout linearLayoutMemo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMemo == null) {
        break missingId;
      }

      id = R.id.linearLayoutMorningNightLabel;
      LinearLayout linearLayoutMorningNightLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMorningNightLabel == null) {
        break missingId;
      }

      id = R.id.linearLayoutMuscleMass;
      LinearLayout linearLayoutMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMuscleMass == null) {
        break missingId;
      }

      id = R.id.linearLayoutMuscleMassNight;
      LinearLayout linearLayoutMuscleMassNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMuscleMassNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutPressHigh;
      LinearLayout linearLayoutPressHigh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPressHigh == null) {
        break missingId;
      }

      id = R.id.linearLayoutPressHighNight;
      LinearLayout linearLayoutPressHighNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPressHighNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutPressLow;
      LinearLayout linearLayoutPressLow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPressLow == null) {
        break missingId;
      }

      id = R.id.linearLayoutPressLowNight;
      LinearLayout linearLayoutPressLowNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPressLowNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutPulse;
      LinearLayout linearLayoutPulse = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPulse == null) {
        break missingId;
      }

      id = R.id.linearLayoutPulseNight;
      LinearLayout linearLayoutPulseNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPulseNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpO2;
      LinearLayout linearLayoutSpO2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpO2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutSpO2Night;
      LinearLayout linearLayoutSpO2Night = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpO2Night == null) {
        break missingId;
      }

      id = R.id.linearLayoutStamp;
      LinearLayout linearLayoutStamp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutStamp == null) {
        break missingId;
      }

      id = R.id.linearLayoutToday;
      LinearLayout linearLayoutToday = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToday == null) {
        break missingId;
      }

      id = R.id.linearLayoutTraining;
      LinearLayout linearLayoutTraining = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTraining == null) {
        break missingId;
      }

      id = R.id.linearLayoutTrainingNight;
      LinearLayout linearLayoutTrainingNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTrainingNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutWeightNight;
      LinearLayout linearLayoutWeightNight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutWeightNight == null) {
        break missingId;
      }

      id = R.id.linearLayoutYearMonthDate;
      LinearLayout linearLayoutYearMonthDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYearMonthDate == null) {
        break missingId;
      }

      id = R.id.relativeLayoutButton1;
      RelativeLayout relativeLayoutButton1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutButton1 == null) {
        break missingId;
      }

      id = R.id.relativeLayoutButton2;
      RelativeLayout relativeLayoutButton2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutButton2 == null) {
        break missingId;
      }

      id = R.id.textViewBMIValue;
      TextView textViewBMIValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIValue == null) {
        break missingId;
      }

      id = R.id.textViewBMIValueNight;
      TextView textViewBMIValueNight = ViewBindings.findChildViewById(rootView, id);
      if (textViewBMIValueNight == null) {
        break missingId;
      }

      id = R.id.textViewBodyTemperatureUnit;
      TextView textViewBodyTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBodyTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewMonth;
      TextView textViewMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonth == null) {
        break missingId;
      }

      id = R.id.textViewStamp;
      TextView textViewStamp = ViewBindings.findChildViewById(rootView, id);
      if (textViewStamp == null) {
        break missingId;
      }

      id = R.id.textViewStrDate;
      TextView textViewStrDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewStrDate == null) {
        break missingId;
      }

      id = R.id.textViewStrMonth;
      TextView textViewStrMonth = ViewBindings.findChildViewById(rootView, id);
      if (textViewStrMonth == null) {
        break missingId;
      }

      id = R.id.textViewStrYear;
      TextView textViewStrYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewStrYear == null) {
        break missingId;
      }

      // The last required view. Passing this check means every lookup above returned a non-null
      // view.
      id = R.id.textViewYear;
      TextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      // rootView is cast to ScrollView only here, after all lookups. A root of another type that
      // still contains every id therefore throws ClassCastException at this point rather than the
      // missing-view exception. Arguments are matched to parameters by position, in the order of
      // the constructor's signature.
      return new FragmentDataMainBinding((ScrollView) rootView, buttonDataMainClear,
          buttonDataMainNext, buttonDataMainPrevious, buttonDataMainRegister, buttonDataMainToday,
          buttonExerciseWalking, buttonMealPhoto, buttonMedicineManagement, checkBoxO, checkBoxStar,
          checkBoxTriangle, checkBoxX, editTextBodyFatPercentageValue,
          editTextBodyFatPercentageValueNight, editTextBodyTemperatureValue,
          editTextBodyTemperatureValueNight, editTextCaloriesValue, editTextCaloriesValueNight,
          editTextMemo, editTextMuscleMassValue, editTextMuscleMassValueNight,
          editTextPressureHighValue, editTextPressureHighValueNight, editTextPressureLowValue,
          editTextPressureLowValueNight, editTextPulseValue, editTextPulseValueNight,
          editTextSpO2Value, editTextSpO2ValueNight, editTextTrainingValue,
          editTextTrainingValueNight, editTextWeightValue, editTextWeightValueNight,
          lineaLayoutWeight, linearLayoutBMI, linearLayoutBMINight, linearLayoutBodyFat,
          linearLayoutBodyFatNight, linearLayoutBodyTemp, linearLayoutBodyTempNight,
          linearLayoutCalories, linearLayoutCaloriesNight, linearLayoutDataBody, linearLayoutMemo,
          linearLayoutMorningNightLabel, linearLayoutMuscleMass, linearLayoutMuscleMassNight,
          linearLayoutPressHigh, linearLayoutPressHighNight, linearLayoutPressLow,
          linearLayoutPressLowNight, linearLayoutPulse, linearLayoutPulseNight, linearLayoutSpO2,
          linearLayoutSpO2Night, linearLayoutStamp, linearLayoutToday, linearLayoutTraining,
          linearLayoutTrainingNight, linearLayoutWeightNight, linearLayoutYearMonthDate,
          relativeLayoutButton1, relativeLayoutButton2, textViewBMIValue, textViewBMIValueNight,
          textViewBodyTemperatureUnit, textViewDate, textViewMonth, textViewStamp, textViewStrDate,
          textViewStrMonth, textViewStrYear, textViewYear);
    }
    // getResourceName gives the package-qualified name. For example, if the first checkbox is
    // absent the message ends in "com.obvenia.uchida001tmhr.dietrec:id/checkBox_O", which is the
    // exact id to search for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type for every missing view, so callers must read the
    // message to learn which id it was. The views already found are discarded along with the
    // failed call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
