/*
 * Wraps one inflated list-row layout and exposes its 32 TextViews as final fields, so callers can
 * fill a row without repeated lookups. Control enters through either inflate overload, which
 * inflates the layout resource and passes the resulting root to bind. bind can also be called
 * directly on a view that is already inflated. It looks up every child by resource id in a fixed
 * order and then either builds the object through the private constructor or throws an exception
 * naming the first id it could not find. Once built, the binding holds only references to that
 * single view tree and does no further lookups.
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
 * Instances come into being only through bind, because the constructor is private, so every view
 * field of a built object refers to a child that bind actually found.
 */
public final class ListItemMorningNightOnlyStampBinding implements ViewBinding {
    /**
     * This is the top-level view that bind was given. bind casts it to LinearLayout, so the
     * layout's root element must be a LinearLayout, or bind fails with a ClassCastException before
     * any object is built.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewListBMI;

    /**
     * Thirteen value views have a twin whose name ends in Night, such as textViewListBMI and
     * textViewListBMINight. Each twin is a separate TextView looked up by its own id, so changing
     * one never touches the other.
     */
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
     * textViewListDate, textViewListNumber and the views named textViewListO, textViewListStar,
     * textViewListTriangle and textViewListX have no Night counterpart, so each occurs once in the
     * binding.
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
    public final TextView textViewListO;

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
    public final TextView textViewListStar;

    @NonNull
    public final TextView textViewListTemperature;

    @NonNull
    public final TextView textViewListTemperatureNight;

    /**
     * The temperature and pressure units live in their own TextViews, apart from the value views,
     * so unit text and value text are set separately.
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
    public final TextView textViewListTriangle;

    @NonNull
    public final TextView textViewListWeight;

    @NonNull
    public final TextView textViewListWeightNight;

    @NonNull
    public final TextView textViewListX;

    @NonNull
    public final TextView textViewPressureUnit;

    @NonNull
    public final TextView textViewPressureUnitNight;

    /**
     * The constructor takes the root plus each child in the same order as the field declarations,
     * and it stores the references without checking them. That is sound only because bind rejects
     * nulls first. The arguments are positional, so adding a view means editing the fields, this
     * signature and the call in bind together, keeping all three orders aligned.
     */
    private ListItemMorningNightOnlyStampBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewListBMI, @NonNull TextView textViewListBMINight,
            @NonNull TextView textViewListBodyFatPercentage,
            @NonNull TextView textViewListBodyFatPercentageNight,
            @NonNull TextView textViewListCalories, @NonNull TextView textViewListCaloriesNight,
            @NonNull TextView textViewListDate, @NonNull TextView textViewListMuscleMass,
            @NonNull TextView textViewListMuscleMassNight, @NonNull TextView textViewListNumber,
            @NonNull TextView textViewListO, @NonNull TextView textViewListPressureHigh,
            @NonNull TextView textViewListPressureHighNight,
            @NonNull TextView textViewListPressureLow,
            @NonNull TextView textViewListPressureLowNight, @NonNull TextView textViewListPulse,
            @NonNull TextView textViewListPulseNight, @NonNull TextView textViewListSpO2,
            @NonNull TextView textViewListSpO2Night, @NonNull TextView textViewListStar,
            @NonNull TextView textViewListTemperature,
            @NonNull TextView textViewListTemperatureNight,
            @NonNull TextView textViewListTemperatureUnit,
            @NonNull TextView textViewListTemperatureUnitNight,
            @NonNull TextView textViewListTraining, @NonNull TextView textViewListTrainingNight,
            @NonNull TextView textViewListTriangle, @NonNull TextView textViewListWeight,
            @NonNull TextView textViewListWeightNight, @NonNull TextView textViewListX,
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
        this.textViewListO = textViewListO;
        this.textViewListPressureHigh = textViewListPressureHigh;
        this.textViewListPressureHighNight = textViewListPressureHighNight;
        this.textViewListPressureLow = textViewListPressureLow;
        this.textViewListPressureLowNight = textViewListPressureLowNight;
        this.textViewListPulse = textViewListPulse;
        this.textViewListPulseNight = textViewListPulseNight;
        this.textViewListSpO2 = textViewListSpO2;
        this.textViewListSpO2Night = textViewListSpO2Night;
        this.textViewListStar = textViewListStar;
        this.textViewListTemperature = textViewListTemperature;
        this.textViewListTemperatureNight = textViewListTemperatureNight;
        this.textViewListTemperatureUnit = textViewListTemperatureUnit;
        this.textViewListTemperatureUnitNight = textViewListTemperatureUnitNight;
        this.textViewListTraining = textViewListTraining;
        this.textViewListTrainingNight = textViewListTrainingNight;
        this.textViewListTriangle = textViewListTriangle;
        this.textViewListWeight = textViewListWeight;
        this.textViewListWeightNight = textViewListWeightNight;
        this.textViewListX = textViewListX;
        this.textViewPressureUnit = textViewPressureUnit;
        this.textViewPressureUnitNight = textViewPressureUnitNight;
    }

    /**
     * getRoot returns the exact view that bind received. The ViewBinding interface declares View
     * as the return type, and the narrower LinearLayout type here lets callers use LinearLayout
     * methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload inflates with no parent and no attachment, so LayoutInflater has no container
     * to build layout parameters from. The root's layout_* attributes are then not applied, and
     * the three-argument form is the one to use when a parent exists.
     */
    @NonNull
    public static ListItemMorningNightOnlyStampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater create layout parameters for the root from that parent,
     * even though attachment itself is left to the code below.
     */
    @NonNull
    public static ListItemMorningNightOnlyStampBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. With true,
        // LayoutInflater.inflate returns the parent rather than the inflated view, and bind would
        // then search and cast the wrong view. Adding the view afterwards keeps root pointing at
        // the new item.
        View root = inflater.inflate(R.layout.list_item_morning_night_only_stamp, parent, false);
        // If attachToParent is true while parent is null, addView throws a NullPointerException.
        // The @Nullable on parent therefore only holds together with attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMorningNightOnlyStampBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the id
        // of the lookup that failed. The code after the block turns that id into the error
        // message.
        int id;
        // Each lookup breaks out of this block as soon as it gets null, so reaching the return
        // inside means all 32 views were found. The label and the String local named missingId
        // below do not clash, because Java keeps labels and variables in separate namespaces.
        missingId: {
            id = R.id.textViewListBMI;
            // findChildViewById searches the descendants of rootView by id. For example, if the
            // layout lacked textViewListDate but had every view before it, the first six lookups
            // would succeed and the seventh would break with id equal to R.id.textViewListDate.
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

            // The lookup order follows the field order rather than the on-screen order. When
            // several views are missing, the one reported is the earliest in this sequence, not
            // the first one on screen.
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

            // Views with unusual names are checked like any other. Removing one from the layout
            // while it still appears here makes every bind call throw.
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

            // Every lookup uses the same pattern: assign id, look up the view, break on null. A
            // new view must follow it exactly, or a failure would report the previous view's id.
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

            id = R.id.textViewPressureUnit;
            TextView textViewPressureUnit = ViewBindings.findChildViewById(rootView, id);
            if (textViewPressureUnit == null) {
                break missingId;
            }

            // This is the last of the 32 lookups. Only after it succeeds is the object built, so a
            // partly bound object is never returned.
            id = R.id.textViewPressureUnitNight;
            TextView textViewPressureUnitNight = ViewBindings.findChildViewById(rootView, id);
            if (textViewPressureUnitNight == null) {
                break missingId;
            }

            // The cast is unchecked until run time. A root that is not a LinearLayout throws a
            // ClassCastException here, after all the child lookups have already succeeded.
            return new ListItemMorningNightOnlyStampBinding((LinearLayout) rootView,
                    textViewListBMI, textViewListBMINight, textViewListBodyFatPercentage,
                    textViewListBodyFatPercentageNight, textViewListCalories,
                    textViewListCaloriesNight, textViewListDate, textViewListMuscleMass,
                    textViewListMuscleMassNight, textViewListNumber, textViewListO,
                    textViewListPressureHigh, textViewListPressureHighNight, textViewListPressureLow,
                    textViewListPressureLowNight, textViewListPulse, textViewListPulseNight,
                    textViewListSpO2, textViewListSpO2Night, textViewListStar,
                    textViewListTemperature, textViewListTemperatureNight, textViewListTemperatureUnit,
                    textViewListTemperatureUnitNight, textViewListTraining, textViewListTrainingNight,
                    textViewListTriangle, textViewListWeight, textViewListWeightNight, textViewListX,
                    textViewPressureUnit, textViewPressureUnitNight);
        }
        // getResourceName gives the full resource name in package:type/entry form, for example
        // "com.obvenia.uchida001tmhr.dietrec:id/textViewListDate". That makes the missing view
        // easy to identify in a stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in a thrown NullPointerException rather than a null return, so
        // callers never receive a binding with absent views. Only one id is reported, because the
        // search stops at the first break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
