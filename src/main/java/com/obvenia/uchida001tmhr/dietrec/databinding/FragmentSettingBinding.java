/*
 * Binds the fragment_setting layout to typed fields: a ScrollView root plus 64 views below it,
 * each found by its resource id. Callers go through inflate, which inflates the layout and may add
 * it to a parent, or through bind, which takes a root that is already inflated; both paths end in
 * bind. bind looks up every view in a fixed sequence and passes them all to the private
 * constructor. A finished instance therefore holds all of them, and the first lookup that yields
 * null stops the bind with a NullPointerException naming that id.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * Each field is final and set once in the private constructor, so every access returns the same
 * view object for the life of the instance. The only way to get an instance is through bind,
 * directly or by way of inflate.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot. It is typed as ScrollView because bind
   * casts the view it is given to that type before construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonTargetCancel;

  @NonNull
  public final Button buttonTargetRegister;

  /**
   * Sixteen AppCompatCheckBox fields, one for each checkBoxItemDisplay id. Because the fields use
   * the AppCompat type, the layout must declare these views as that class or a subclass, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayBMI;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayBodyFat;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayBodyTemp;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayCalories;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayExerciseWalking;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayMealPhoto;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayMedicine;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayMemo;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayMuscleMass;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayPressH;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayPressL;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayPulse;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplaySpO2;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayStamp;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayTraining;

  @NonNull
  public final AppCompatCheckBox checkBoxItemDisplayWeight;

  /**
   * Ten EditText fields for the editTextTarget ids. Only the view references are held here;
   * reading or validating the typed text is left to whoever owns the binding.
   */
  @NonNull
  public final EditText editTextTargetBodyFatPercentage;

  @NonNull
  public final EditText editTextTargetCalories;

  @NonNull
  public final EditText editTextTargetDietGoal;

  @NonNull
  public final EditText editTextTargetDietStart;

  @NonNull
  public final EditText editTextTargetMuscleMass;

  @NonNull
  public final EditText editTextTargetPressureHigh;

  @NonNull
  public final EditText editTextTargetPressureLow;

  @NonNull
  public final EditText editTextTargetTall;

  @NonNull
  public final EditText editTextTargetTraining;

  @NonNull
  public final EditText editTextTargetWeight;

  /**
   * Declared as AppCompatImageButton, so the view under imageButtonDietDiscard must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatImageButton imageButtonDietDiscard;

  /**
   * Typed as RelativeLayout even though its name begins with linearLayout. The type is what bind
   * enforces, so the layout must declare this id on a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout linearLayoutRegisterButtonInActionBar;

  /**
   * Thirteen LinearLayout containers, each found by the id of the same name. Holding them lets a
   * caller show, hide or reach into a whole row as a unit rather than touching each child.
   */
  @NonNull
  public final LinearLayout linearLayoutTall;

  @NonNull
  public final LinearLayout linearLayoutTargetBMI;

  @NonNull
  public final LinearLayout linearLayoutTargetBodyFatPercentage;

  @NonNull
  public final LinearLayout linearLayoutTargetCalories;

  @NonNull
  public final LinearLayout linearLayoutTargetDietGoal;

  @NonNull
  public final LinearLayout linearLayoutTargetDietStart;

  @NonNull
  public final LinearLayout linearLayoutTargetMuscleMass;

  @NonNull
  public final LinearLayout linearLayoutTargetPressureHigh;

  @NonNull
  public final LinearLayout linearLayoutTargetPressureLow;

  @NonNull
  public final LinearLayout linearLayoutTargetTraining;

  @NonNull
  public final LinearLayout linearLayoutTargetWeight;

  @NonNull
  public final LinearLayout linearLayoutTemperatureUnit;

  @NonNull
  public final LinearLayout linearLayoutTiming;

  /**
   * The two degree buttons are the only fields whose ids differ in spelling from their names: this
   * one is found under radioButton_degree_C and the next under radioButton_degree_F. The other
   * radio buttons use ids equal to their field names.
   */
  @NonNull
  public final RadioButton radioButtonDegreeC;

  @NonNull
  public final RadioButton radioButtonDegreeF;

  @NonNull
  public final RadioButton radioButtonGreen;

  @NonNull
  public final RadioButton radioButtonMorning;

  @NonNull
  public final RadioButton radioButtonMorningNight;

  @NonNull
  public final RadioButton radioButtonNight;

  @NonNull
  public final RadioButton radioButtonOrange;

  @NonNull
  public final RadioButton radioButtonPink;

  @NonNull
  public final RadioButton radioButtonSkyBlue;

  @NonNull
  public final RadioButton radioButtonWhite;

  @NonNull
  public final RadioButton radioButtonYellow;

  /**
   * Three RadioGroup fields. Which of the eleven radio buttons sit inside which group is fixed by
   * the layout XML, not by this class.
   */
  @NonNull
  public final RadioGroup radioGroupColor;

  @NonNull
  public final RadioGroup radioGroupSelectMorningNight;

  @NonNull
  public final RadioGroup radioGroupSelectTemperatureUnit;

  /**
   * Three more RelativeLayout containers, found by ids of the same name, in the same way as the
   * containers above.
   */
  @NonNull
  public final RelativeLayout relativeLayoutButton;

  @NonNull
  public final RelativeLayout relativeLayoutItemDisplay;

  @NonNull
  public final RelativeLayout relativeLayoutTop;

  /**
   * Uses the AppCompat SwitchCompat type, so the view under this id must be a SwitchCompat or a
   * subclass.
   */
  @NonNull
  public final SwitchCompat switchCompatRegisterButtonInActionBar;

  /**
   * Three TextView fields. A subclass of TextView, such as a Button, would also pass the
   * assignment in bind.
   */
  @NonNull
  public final TextView textViewBackgroundColor;

  @NonNull
  public final TextView textViewItemDisplayLabel;

  @NonNull
  public final TextView textViewTargetBMI;

  /**
   * The constructor is private so that only bind can create an instance, and bind calls it only
   * once all 64 lookups have succeeded. The parameter order matches the field order and the order
   * of arguments in bind. Adding or removing a view means changing the field, this list, the
   * assignments and the call in bind together.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull Button buttonTargetCancel,
      @NonNull Button buttonTargetRegister, @NonNull AppCompatCheckBox checkBoxItemDisplayBMI,
      @NonNull AppCompatCheckBox checkBoxItemDisplayBodyFat,
      @NonNull AppCompatCheckBox checkBoxItemDisplayBodyTemp,
      @NonNull AppCompatCheckBox checkBoxItemDisplayCalories,
      @NonNull AppCompatCheckBox checkBoxItemDisplayExerciseWalking,
      @NonNull AppCompatCheckBox checkBoxItemDisplayMealPhoto,
      @NonNull AppCompatCheckBox checkBoxItemDisplayMedicine,
      @NonNull AppCompatCheckBox checkBoxItemDisplayMemo,
      @NonNull AppCompatCheckBox checkBoxItemDisplayMuscleMass,
      @NonNull AppCompatCheckBox checkBoxItemDisplayPressH,
      @NonNull AppCompatCheckBox checkBoxItemDisplayPressL,
      @NonNull AppCompatCheckBox checkBoxItemDisplayPulse,
      @NonNull AppCompatCheckBox checkBoxItemDisplaySpO2,
      @NonNull AppCompatCheckBox checkBoxItemDisplayStamp,
      @NonNull AppCompatCheckBox checkBoxItemDisplayTraining,
      @NonNull AppCompatCheckBox checkBoxItemDisplayWeight,
      @NonNull EditText editTextTargetBodyFatPercentage,
      @NonNull EditText editTextTargetCalories, @NonNull EditText editTextTargetDietGoal,
      @NonNull EditText editTextTargetDietStart, @NonNull EditText editTextTargetMuscleMass,
      @NonNull EditText editTextTargetPressureHigh, @NonNull EditText editTextTargetPressureLow,
      @NonNull EditText editTextTargetTall, @NonNull EditText editTextTargetTraining,
      @NonNull EditText editTextTargetWeight,
      @NonNull AppCompatImageButton imageButtonDietDiscard,
      @NonNull RelativeLayout linearLayoutRegisterButtonInActionBar,
      @NonNull LinearLayout linearLayoutTall, @NonNull LinearLayout linearLayoutTargetBMI,
      @NonNull LinearLayout linearLayoutTargetBodyFatPercentage,
      @NonNull LinearLayout linearLayoutTargetCalories,
      @NonNull LinearLayout linearLayoutTargetDietGoal,
      @NonNull LinearLayout linearLayoutTargetDietStart,
      @NonNull LinearLayout linearLayoutTargetMuscleMass,
      @NonNull LinearLayout linearLayoutTargetPressureHigh,
      @NonNull LinearLayout linearLayoutTargetPressureLow,
      @NonNull LinearLayout linearLayoutTargetTraining,
      @NonNull LinearLayout linearLayoutTargetWeight,
      @NonNull LinearLayout linearLayoutTemperatureUnit, @NonNull LinearLayout linearLayoutTiming,
      @NonNull RadioButton radioButtonDegreeC, @NonNull RadioButton radioButtonDegreeF,
      @NonNull RadioButton radioButtonGreen, @NonNull RadioButton radioButtonMorning,
      @NonNull RadioButton radioButtonMorningNight, @NonNull RadioButton radioButtonNight,
      @NonNull RadioButton radioButtonOrange, @NonNull RadioButton radioButtonPink,
      @NonNull RadioButton radioButtonSkyBlue, @NonNull RadioButton radioButtonWhite,
      @NonNull RadioButton radioButtonYellow, @NonNull RadioGroup radioGroupColor,
      @NonNull RadioGroup radioGroupSelectMorningNight,
      @NonNull RadioGroup radioGroupSelectTemperatureUnit,
      @NonNull RelativeLayout relativeLayoutButton,
      @NonNull RelativeLayout relativeLayoutItemDisplay,
      @NonNull RelativeLayout relativeLayoutTop,
      @NonNull SwitchCompat switchCompatRegisterButtonInActionBar,
      @NonNull TextView textViewBackgroundColor, @NonNull TextView textViewItemDisplayLabel,
      @NonNull TextView textViewTargetBMI) {
    // The assignments simply copy each argument into its field, with no checks. Non-null values
    // are guaranteed by the checks in bind, not here.
    this.rootView = rootView;
    this.buttonTargetCancel = buttonTargetCancel;
    this.buttonTargetRegister = buttonTargetRegister;
    this.checkBoxItemDisplayBMI = checkBoxItemDisplayBMI;
    this.checkBoxItemDisplayBodyFat = checkBoxItemDisplayBodyFat;
    this.checkBoxItemDisplayBodyTemp = checkBoxItemDisplayBodyTemp;
    this.checkBoxItemDisplayCalories = checkBoxItemDisplayCalories;
    this.checkBoxItemDisplayExerciseWalking = checkBoxItemDisplayExerciseWalking;
    this.checkBoxItemDisplayMealPhoto = checkBoxItemDisplayMealPhoto;
    this.checkBoxItemDisplayMedicine = checkBoxItemDisplayMedicine;
    this.checkBoxItemDisplayMemo = checkBoxItemDisplayMemo;
    this.checkBoxItemDisplayMuscleMass = checkBoxItemDisplayMuscleMass;
    this.checkBoxItemDisplayPressH = checkBoxItemDisplayPressH;
    this.checkBoxItemDisplayPressL = checkBoxItemDisplayPressL;
    this.checkBoxItemDisplayPulse = checkBoxItemDisplayPulse;
    this.checkBoxItemDisplaySpO2 = checkBoxItemDisplaySpO2;
    this.checkBoxItemDisplayStamp = checkBoxItemDisplayStamp;
    this.checkBoxItemDisplayTraining = checkBoxItemDisplayTraining;
    this.checkBoxItemDisplayWeight = checkBoxItemDisplayWeight;
    this.editTextTargetBodyFatPercentage = editTextTargetBodyFatPercentage;
    this.editTextTargetCalories = editTextTargetCalories;
    this.editTextTargetDietGoal = editTextTargetDietGoal;
    this.editTextTargetDietStart = editTextTargetDietStart;
    this.editTextTargetMuscleMass = editTextTargetMuscleMass;
    this.editTextTargetPressureHigh = editTextTargetPressureHigh;
    this.editTextTargetPressureLow = editTextTargetPressureLow;
    this.editTextTargetTall = editTextTargetTall;
    this.editTextTargetTraining = editTextTargetTraining;
    this.editTextTargetWeight = editTextTargetWeight;
    this.imageButtonDietDiscard = imageButtonDietDiscard;
    this.linearLayoutRegisterButtonInActionBar = linearLayoutRegisterButtonInActionBar;
    this.linearLayoutTall = linearLayoutTall;
    this.linearLayoutTargetBMI = linearLayoutTargetBMI;
    this.linearLayoutTargetBodyFatPercentage = linearLayoutTargetBodyFatPercentage;
    this.linearLayoutTargetCalories = linearLayoutTargetCalories;
    this.linearLayoutTargetDietGoal = linearLayoutTargetDietGoal;
    this.linearLayoutTargetDietStart = linearLayoutTargetDietStart;
    this.linearLayoutTargetMuscleMass = linearLayoutTargetMuscleMass;
    this.linearLayoutTargetPressureHigh = linearLayoutTargetPressureHigh;
    this.linearLayoutTargetPressureLow = linearLayoutTargetPressureLow;
    this.linearLayoutTargetTraining = linearLayoutTargetTraining;
    this.linearLayoutTargetWeight = linearLayoutTargetWeight;
    this.linearLayoutTemperatureUnit = linearLayoutTemperatureUnit;
    this.linearLayoutTiming = linearLayoutTiming;
    this.radioButtonDegreeC = radioButtonDegreeC;
    this.radioButtonDegreeF = radioButtonDegreeF;
    this.radioButtonGreen = radioButtonGreen;
    this.radioButtonMorning = radioButtonMorning;
    this.radioButtonMorningNight = radioButtonMorningNight;
    this.radioButtonNight = radioButtonNight;
    this.radioButtonOrange = radioButtonOrange;
    this.radioButtonPink = radioButtonPink;
    this.radioButtonSkyBlue = radioButtonSkyBlue;
    this.radioButtonWhite = radioButtonWhite;
    this.radioButtonYellow = radioButtonYellow;
    this.radioGroupColor = radioGroupColor;
    this.radioGroupSelectMorningNight = radioGroupSelectMorningNight;
    this.radioGroupSelectTemperatureUnit = radioGroupSelectTemperatureUnit;
    this.relativeLayoutButton = relativeLayoutButton;
    this.relativeLayoutItemDisplay = relativeLayoutItemDisplay;
    this.relativeLayoutTop = relativeLayoutTop;
    this.switchCompatRegisterButtonInActionBar = switchCompatRegisterButtonInActionBar;
    this.textViewBackgroundColor = textViewBackgroundColor;
    this.textViewItemDisplayLabel = textViewItemDisplayLabel;
    this.textViewTargetBMI = textViewTargetBMI;
  }

  /**
   * Satisfies ViewBinding.getRoot with a covariant ScrollView return type, so callers can use
   * ScrollView methods without a cast. All the other fields are views found beneath this root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. With no parent, the inflater cannot build layout
   * params for the root from a container, so the root element's layout_ attributes are not applied
   * until some later code adds the root to a parent.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the root's layout params from that container even
   * when attachToParent is false. If attachToParent is true, parent must not be null, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, then attaches by hand below. That way the value
    // passed to bind is the layout's own root, not the parent, which is what the inflater would
    // return if it attached the view itself.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The root is added as the last child of parent before bind runs. If bind then throws, the
    // root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach. The lookups search only below root, so whether root has a
    // parent yet makes no difference to them.
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_setting, not only one from inflate. The given view
   * must be a ScrollView, or the cast in the final return throws a ClassCastException. That cast
   * happens only after all 64 lookups have passed.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id naming that view.
    int id;
    // The labeled block gives a single exit for every failed lookup. A successful run returns from
    // inside the block, so control reaches the statements after it only through one of the break
    // statements.
    missingId: {
      // id is set before each lookup so that, when a break happens, it still holds the id that
      // failed. For example, if only textViewItemDisplayLabel is absent, the 62 earlier lookups
      // pass, id is left at R.id.textViewItemDisplayLabel, and that is the name reported.
      id = R.id.buttonTargetCancel;
      // findChildViewById is generic in its return type, so the declared local type decides the
      // cast. A view of the wrong class under this id throws a ClassCastException here rather than
      // being reported as missing.
      Button buttonTargetCancel = ViewBindings.findChildViewById(rootView, id);
      // The checks stop at the first null. If several ids are absent, only the earliest one in
      // this sequence is reported.
      if (buttonTargetCancel == null) {
        break missingId;
      }

      id = R.id.buttonTargetRegister;
      Button buttonTargetRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonTargetRegister == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayBMI;
      AppCompatCheckBox checkBoxItemDisplayBMI = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayBMI == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayBodyFat;
      AppCompatCheckBox checkBoxItemDisplayBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayBodyFat == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayBodyTemp;
      AppCompatCheckBox checkBoxItemDisplayBodyTemp = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayBodyTemp == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayCalories;
      AppCompatCheckBox checkBoxItemDisplayCalories = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayCalories == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayExerciseWalking;
      AppCompatCheckBox checkBoxItemDisplayExerciseWalking = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayExerciseWalking == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayMealPhoto;
      AppCompatCheckBox checkBoxItemDisplayMealPhoto = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayMealPhoto == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayMedicine;
      AppCompatCheckBox checkBoxItemDisplayMedicine = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayMedicine == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayMemo;
      AppCompatCheckBox checkBoxItemDisplayMemo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayMemo == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayMuscleMass;
      AppCompatCheckBox checkBoxItemDisplayMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayMuscleMass == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayPressH;
      AppCompatCheckBox checkBoxItemDisplayPressH = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayPressH == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayPressL;
      AppCompatCheckBox checkBoxItemDisplayPressL = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayPressL == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayPulse;
      AppCompatCheckBox checkBoxItemDisplayPulse = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayPulse == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplaySpO2;
      AppCompatCheckBox checkBoxItemDisplaySpO2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplaySpO2 == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayStamp;
      AppCompatCheckBox checkBoxItemDisplayStamp = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayStamp == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayTraining;
      AppCompatCheckBox checkBoxItemDisplayTraining = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayTraining == null) {
        break missingId;
      }

      id = R.id.checkBoxItemDisplayWeight;
      AppCompatCheckBox checkBoxItemDisplayWeight = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItemDisplayWeight == null) {
        break missingId;
      }

      // The EditText lookups follow the same pattern. Their position in the sequence matters only
      // for deciding which missing id is reported first.
      id = R.id.editTextTargetBodyFatPercentage;
      EditText editTextTargetBodyFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetBodyFatPercentage == null) {
        break missingId;
      }

      id = R.id.editTextTargetCalories;
      EditText editTextTargetCalories = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetCalories == null) {
        break missingId;
      }

      id = R.id.editTextTargetDietGoal;
      EditText editTextTargetDietGoal = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetDietGoal == null) {
        break missingId;
      }

      id = R.id.editTextTargetDietStart;
      EditText editTextTargetDietStart = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetDietStart == null) {
        break missingId;
      }

      id = R.id.editTextTargetMuscleMass;
      EditText editTextTargetMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetMuscleMass == null) {
        break missingId;
      }

      id = R.id.editTextTargetPressureHigh;
      EditText editTextTargetPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetPressureHigh == null) {
        break missingId;
      }

      id = R.id.editTextTargetPressureLow;
      EditText editTextTargetPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetPressureLow == null) {
        break missingId;
      }

      id = R.id.editTextTargetTall;
      EditText editTextTargetTall = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetTall == null) {
        break missingId;
      }

      id = R.id.editTextTargetTraining;
      EditText editTextTargetTraining = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetTraining == null) {
        break missingId;
      }

      id = R.id.editTextTargetWeight;
      EditText editTextTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextTargetWeight == null) {
        break missingId;
      }

      id = R.id.imageButtonDietDiscard;
      AppCompatImageButton imageButtonDietDiscard = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDietDiscard == null) {
        break missingId;
      }

      // This local is declared as RelativeLayout, matching the field type, so the view under this
      // id must be a RelativeLayout or a subclass.
      id = R.id.linearLayoutRegisterButtonInActionBar;
      RelativeLayout linearLayoutRegisterButtonInActionBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRegisterButtonInActionBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTall;
      LinearLayout linearLayoutTall = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTall == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetBMI;
      LinearLayout linearLayoutTargetBMI = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetBMI == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetBodyFatPercentage;
      LinearLayout linearLayoutTargetBodyFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetBodyFatPercentage == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetCalories;
      LinearLayout linearLayoutTargetCalories = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetCalories == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetDietGoal;
      LinearLayout linearLayoutTargetDietGoal = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetDietGoal == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetDietStart;
      LinearLayout linearLayoutTargetDietStart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetDietStart == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetMuscleMass;
      LinearLayout linearLayoutTargetMuscleMass = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetMuscleMass == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetPressureHigh;
      LinearLayout linearLayoutTargetPressureHigh = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetPressureHigh == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetPressureLow;
      LinearLayout linearLayoutTargetPressureLow = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetPressureLow == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetTraining;
      LinearLayout linearLayoutTargetTraining = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetTraining == null) {
        break missingId;
      }

      id = R.id.linearLayoutTargetWeight;
      LinearLayout linearLayoutTargetWeight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTargetWeight == null) {
        break missingId;
      }

      id = R.id.linearLayoutTemperatureUnit;
      LinearLayout linearLayoutTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.linearLayoutTiming;
      LinearLayout linearLayoutTiming = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTiming == null) {
        break missingId;
      }

      // Uses the id radioButton_degree_C, not the field's name. If the id is renamed in the
      // layout, this line and the next lookup must change along with it.
      id = R.id.radioButton_degree_C;
      RadioButton radioButtonDegreeC = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDegreeC == null) {
        break missingId;
      }

      id = R.id.radioButton_degree_F;
      RadioButton radioButtonDegreeF = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDegreeF == null) {
        break missingId;
      }

      id = R.id.radioButtonGreen;
      RadioButton radioButtonGreen = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGreen == null) {
        break missingId;
      }

      id = R.id.radioButtonMorning;
      RadioButton radioButtonMorning = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMorning == null) {
        break missingId;
      }

      id = R.id.radioButtonMorningNight;
      RadioButton radioButtonMorningNight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMorningNight == null) {
        break missingId;
      }

      id = R.id.radioButtonNight;
      RadioButton radioButtonNight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNight == null) {
        break missingId;
      }

      id = R.id.radioButtonOrange;
      RadioButton radioButtonOrange = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOrange == null) {
        break missingId;
      }

      id = R.id.radioButtonPink;
      RadioButton radioButtonPink = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonPink == null) {
        break missingId;
      }

      id = R.id.radioButtonSkyBlue;
      RadioButton radioButtonSkyBlue = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSkyBlue == null) {
        break missingId;
      }

      id = R.id.radioButtonWhite;
      RadioButton radioButtonWhite = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWhite == null) {
        break missingId;
      }

      id = R.id.radioButtonYellow;
      RadioButton radioButtonYellow = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonYellow == null) {
        break missingId;
      }

      // Each group is looked up by id in its own right, like any other view, not reached through
      // one of its radio buttons.
      id = R.id.radioGroupColor;
      RadioGroup radioGroupColor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupColor == null) {
        break missingId;
      }

      id = R.id.radioGroupSelectMorningNight;
      RadioGroup radioGroupSelectMorningNight = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelectMorningNight == null) {
        break missingId;
      }

      id = R.id.radioGroupSelectTemperatureUnit;
      RadioGroup radioGroupSelectTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSelectTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.relativeLayoutButton;
      RelativeLayout relativeLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutButton == null) {
        break missingId;
      }

      id = R.id.relativeLayoutItemDisplay;
      RelativeLayout relativeLayoutItemDisplay = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutItemDisplay == null) {
        break missingId;
      }

      id = R.id.relativeLayoutTop;
      RelativeLayout relativeLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTop == null) {
        break missingId;
      }

      id = R.id.switchCompatRegisterButtonInActionBar;
      SwitchCompat switchCompatRegisterButtonInActionBar = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatRegisterButtonInActionBar == null) {
        break missingId;
      }

      id = R.id.textViewBackgroundColor;
      TextView textViewBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewBackgroundColor == null) {
        break missingId;
      }

      id = R.id.textViewItemDisplayLabel;
      TextView textViewItemDisplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDisplayLabel == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every local is non-null and the constructor call
      // below cannot receive a null argument.
      id = R.id.textViewTargetBMI;
      TextView textViewTargetBMI = ViewBindings.findChildViewById(rootView, id);
      if (textViewTargetBMI == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup has succeeded. So a layout whose root is
      // not a ScrollView fails at this point even when all the child ids are present.
      return new FragmentSettingBinding((ScrollView) rootView, buttonTargetCancel,
          buttonTargetRegister, checkBoxItemDisplayBMI, checkBoxItemDisplayBodyFat,
          checkBoxItemDisplayBodyTemp, checkBoxItemDisplayCalories,
          checkBoxItemDisplayExerciseWalking, checkBoxItemDisplayMealPhoto, checkBoxItemDisplayMedicine,
          checkBoxItemDisplayMemo, checkBoxItemDisplayMuscleMass, checkBoxItemDisplayPressH,
          checkBoxItemDisplayPressL, checkBoxItemDisplayPulse, checkBoxItemDisplaySpO2,
          checkBoxItemDisplayStamp, checkBoxItemDisplayTraining, checkBoxItemDisplayWeight,
          editTextTargetBodyFatPercentage, editTextTargetCalories, editTextTargetDietGoal,
          editTextTargetDietStart, editTextTargetMuscleMass, editTextTargetPressureHigh,
          editTextTargetPressureLow, editTextTargetTall, editTextTargetTraining,
          editTextTargetWeight, imageButtonDietDiscard, linearLayoutRegisterButtonInActionBar,
          linearLayoutTall, linearLayoutTargetBMI, linearLayoutTargetBodyFatPercentage,
          linearLayoutTargetCalories, linearLayoutTargetDietGoal, linearLayoutTargetDietStart,
          linearLayoutTargetMuscleMass, linearLayoutTargetPressureHigh, linearLayoutTargetPressureLow,
          linearLayoutTargetTraining, linearLayoutTargetWeight, linearLayoutTemperatureUnit,
          linearLayoutTiming, radioButtonDegreeC, radioButtonDegreeF, radioButtonGreen,
          radioButtonMorning, radioButtonMorningNight, radioButtonNight, radioButtonOrange,
          radioButtonPink, radioButtonSkyBlue, radioButtonWhite, radioButtonYellow,
          radioGroupColor, radioGroupSelectMorningNight, radioGroupSelectTemperatureUnit,
          relativeLayoutButton, relativeLayoutItemDisplay, relativeLayoutTop,
          switchCompatRegisterButtonInActionBar, textViewBackgroundColor, textViewItemDisplayLabel,
          textViewTargetBMI);
    }
    // Reached only through a break. getResourceName turns the integer id into its full name in
    // package:type/entry form, for example ending in id/buttonTargetCancel, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException, not as a null binding. Callers
    // therefore always get either a complete instance or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
