/*
 * Holds typed references to the views of the training graph screen. inflate loads the
 * fragment_graph_training layout and hands its root to bind. bind looks up the three navigation
 * buttons, the combined chart, the line/bar radio controls, the two spinners and the two switches
 * by id, then passes them to the private constructor. Once built, an instance only keeps these
 * references, and getRoot returns the root ConstraintLayout. If any one of the eleven views is
 * absent, bind throws rather than return a partial binding.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * トレーニンググラフ画面
 */
public final class FragmentGraphTrainingBinding implements ViewBinding {
    /**root*/
    @NonNull
    private final ConstraintLayout rootView;
    /**次へボタン*/
    @NonNull
    public final AppCompatButton buttonNext;
    /**前へボタン*/
    @NonNull
    public final AppCompatButton buttonPrevious;
    /**今日ボタン*/
    @NonNull
    public final AppCompatButton buttonToday;
    /**グラフ領域*/
    @NonNull
    public final CombinedChart chartArea;
    /**バー表示ラジオボタン*/
    @NonNull
    public final RadioButton radioButtonTrainingBar;
    /**ライン表示ラジオボタン*/
    @NonNull
    public final RadioButton radioButtonTrainingLine;
    /**ライン/バー切替ラジオグループ*/
    @NonNull
    public final RadioGroup radioGroupTrainingLineBar;
    /**周期選択*/
    @NonNull
    public final AppCompatSpinner spinnerGraphPeriod;
    /**グラフの種類選択*/
    @NonNull
    public final AppCompatSpinner spinnerGraphType;
    /**同一ライン表示スイッチ*/
    @NonNull
    public final SwitchMaterial switchMnSameLine;
    /**詳細情報表示スイッチ*/
    @NonNull
    public final SwitchMaterial switchRichInfo;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so no field is ever
     * null and the final fields never change afterwards.
     */
    private FragmentGraphTrainingBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatButton buttonNext,
                                         @NonNull AppCompatButton buttonPrevious,
                                         @NonNull AppCompatButton buttonToday,
                                         @NonNull CombinedChart chartArea,
                                         @NonNull RadioButton radioButtonTrainingBar,
                                         @NonNull RadioButton radioButtonTrainingLine,
                                         @NonNull RadioGroup radioGroupTrainingLineBar,
                                         @NonNull AppCompatSpinner spinnerGraphPeriod,
                                         @NonNull AppCompatSpinner spinnerGraphType,
                                         @NonNull SwitchMaterial switchMnSameLine,
                                         @NonNull SwitchMaterial switchRichInfo) {
        this.rootView = rootView;
        this.buttonNext = buttonNext;
        this.buttonPrevious = buttonPrevious;
        this.buttonToday = buttonToday;
        this.chartArea = chartArea;
        this.radioButtonTrainingBar = radioButtonTrainingBar;
        this.radioButtonTrainingLine = radioButtonTrainingLine;
        this.radioGroupTrainingLineBar = radioGroupTrainingLineBar;
        this.spinnerGraphPeriod = spinnerGraphPeriod;
        this.spinnerGraphType = spinnerGraphType;
        this.switchMnSameLine = switchMnSameLine;
        this.switchRichInfo = switchRichInfo;
    }

    /**
     * Returns the same view that bind received, so every public field points to a view beneath
     * this root.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching; because no parent is given, the inflater does not
     * resolve the XML root's layout params against any container.
     */
    @NonNull
    public static FragmentGraphTrainingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the inflated layout root rather
     * than parent, while parent can still supply layout params. Attaching is then done by hand, so
     * bind always receives the layout's own root. When attachToParent is true, parent must be
     * non-null, because addView is called on it directly.
     */
    @NonNull
    public static FragmentGraphTrainingBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_graph_training, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGraphTrainingBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup, so when a lookup fails and control leaves the
        // labeled block, id still holds the id of the view that was missing. Lookups run in field
        // order, so the first absent view is the one reported. For example, if buttonNext and
        // buttonPrevious exist but buttonToday does not, the block exits after the third lookup
        // with id equal to R.id.buttonToday.
        int id;
        missingId:
        {
            id = R.id.buttonNext;
            AppCompatButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.buttonPrevious;
            AppCompatButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrevious == null) {
                break missingId;
            }

            id = R.id.buttonToday;
            AppCompatButton buttonToday = ViewBindings.findChildViewById(rootView, id);
            if (buttonToday == null) {
                break missingId;
            }

            id = R.id.chartArea;
            CombinedChart chartArea = ViewBindings.findChildViewById(rootView, id);
            if (chartArea == null) {
                break missingId;
            }

            id = R.id.radioButtonTrainingBar;
            RadioButton radioButtonTrainingBar = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonTrainingBar == null) {
                break missingId;
            }

            id = R.id.radioButtonTrainingLine;
            RadioButton radioButtonTrainingLine = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonTrainingLine == null) {
                break missingId;
            }

            id = R.id.radioGroupTrainingLineBar;
            RadioGroup radioGroupTrainingLineBar = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupTrainingLineBar == null) {
                break missingId;
            }

            id = R.id.spinnerGraphPeriod;
            AppCompatSpinner spinnerPeriod = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPeriod == null) {
                break missingId;
            }

            id = R.id.spinnerGraphType;
            AppCompatSpinner spinnerType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerType == null) {
                break missingId;
            }

            id = R.id.switchMnSameLine;
            SwitchMaterial switchMnSameLine = ViewBindings.findChildViewById(rootView, id);
            if (switchMnSameLine == null) {
                break missingId;
            }

            id = R.id.switchRichInfo;
            SwitchMaterial switchRichInfo = ViewBindings.findChildViewById(rootView, id);
            if (switchRichInfo == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast requires the layout's root
            // element to be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentGraphTrainingBinding((ConstraintLayout) rootView, buttonNext,
                    buttonPrevious, buttonToday, chartArea, radioButtonTrainingBar,
                    radioButtonTrainingLine, radioGroupTrainingLineBar, spinnerPeriod, spinnerType,
                    switchMnSameLine, switchRichInfo);
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the missing view instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
