/*
 * Binds the views of the activity_billing layout into one object with typed fields: a LinearLayout
 * root, a purchase button, a delete-bought-info button and two lists. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by id in a fixed order,
 * then either builds the binding or throws an exception naming the first id it could not find.
 * Callers reach the views through the public fields and hand getRoot to setContentView or to a
 * parent.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * 購入画面
 */
public final class ActivityBillingBinding implements ViewBinding {
    /**root*/
    @NonNull
    private final LinearLayout rootView;
    /**購入ボタン*/
    @NonNull
    public final Button buttonPurchase;
    /**購入情報削除ボタン*/
    @NonNull
    public final Button buttonDeleteBoughtInfo;
    /**購入可能アイテムのリスト*/
    @NonNull
    public final ListView listViewBuyableList;
    /**購入済みアイテムのリスト*/
    @NonNull
    public final ListView listViewBoughtItemList;

    /**
     * Private, so each instance comes from bind only after all four child views were found; the
     * fields are final and set once here.
     */
    private ActivityBillingBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPurchase,
                                   @NonNull Button buttonDeleteBoughtInfo,
                                   @NonNull ListView listViewBuyableList,
                                   @NonNull ListView listViewBoughtItemList) {
        this.rootView = rootView;
        this.buttonPurchase = buttonPurchase;
        this.buttonDeleteBoughtInfo = buttonDeleteBoughtInfo;
        this.listViewBuyableList = listViewBuyableList;
        this.listViewBoughtItemList = listViewBoughtItemList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // The same view that bind received, so it is the inflated layout root and not any parent
        // it was added to.
        return rootView;
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached, so
        // the caller must add it itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params. With attachToParent true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        // Adding the view here instead of letting the inflater attach it matters because inflating
        // with attach true returns the parent, and bind would then be handed the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View rootView) {
        // After a break, id names the first view not found, in the order of the fields.
        int id;
        missingId:
        {
            id = R.id.buttonPurchase;
            // findChildViewById searches the views below rootView, never rootView itself, and
            // returns null when no view has the id.
            Button buttonPurchase = ViewBindings.findChildViewById(rootView, id);
            if (buttonPurchase == null) {
                break missingId;
            }

            id = R.id.buttonDeleteBoughtInfo;
            Button buttonDeleteBoughtInfo = ViewBindings.findChildViewById(rootView, id);
            if (buttonDeleteBoughtInfo == null) {
                break missingId;
            }

            id = R.id.listViewBuyableList;
            ListView listViewBuyableList = ViewBindings.findChildViewById(rootView, id);
            if (listViewBuyableList == null) {
                break missingId;
            }

            id = R.id.listViewBoughtItemList;
            ListView listViewBoughtItemList = ViewBindings.findChildViewById(rootView, id);
            if (listViewBoughtItemList == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a LinearLayout.
            return new ActivityBillingBinding((LinearLayout) rootView, buttonPurchase,
                    buttonDeleteBoughtInfo, listViewBuyableList, listViewBoughtItemList);
        }
        // Reached only through a break; getResourceName gives the id's full package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
