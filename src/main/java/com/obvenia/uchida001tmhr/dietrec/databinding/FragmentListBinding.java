/*
 * Holds typed references to the list screen's views: a filter button, four mark check boxes, a
 * memo text box and the ListView. inflate loads the fragment_list layout and passes its root to
 * bind. bind finds all seven views by id before it calls the private constructor, so an instance
 * exists only when every view is present. getRoot hands back the LinearLayout root.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

/**
 * ListFragment画面
 */
public final class FragmentListBinding implements ViewBinding {
    /**root*/
    @NonNull
    private final LinearLayout rootView;
    /**フィルタボタン*/
    @NonNull
    public final Button buttonFilter;
    /**○のチェックボックス*/
    @NonNull
    public final CheckBox checkBoxO;
    /**☆のチェックボックス*/
    @NonNull
    public final CheckBox checkBoxStar;
    /**△のチェックボックス*/
    @NonNull
    public final CheckBox checkBoxTriangle;
    /**×のチェックボックス*/
    @NonNull
    public final CheckBox checkBoxX;
    /**メモ入力エディトテキストボックス*/
    @NonNull
    public final EditText editTextMemo;
    /**リスト*/
    @NonNull
    public final ListView list;

    /**
     * Called only from bind, once each of the seven lookups has returned a view, so no field is
     * ever null.
     */
    private FragmentListBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFilter,
                                @NonNull CheckBox checkBoxO, @NonNull CheckBox checkBoxStar,
                                @NonNull CheckBox checkBoxTriangle, @NonNull CheckBox checkBoxX,
                                @NonNull EditText editTextMemo, @NonNull ListView list) {
        this.rootView = rootView;
        this.buttonFilter = buttonFilter;
        this.checkBoxO = checkBoxO;
        this.checkBoxStar = checkBoxStar;
        this.checkBoxTriangle = checkBoxTriangle;
        this.checkBoxX = checkBoxX;
        this.editTextMemo = editTextMemo;
        this.list = list;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root instead of parent.
     * With attachToParent true, the root is added to parent here, so parent must then be non-null.
     */
    @NonNull
    public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a failed lookup leaves id naming that view when the
        // block is left. For example, a layout lacking only checkBox_X exits after the fifth
        // lookup with id equal to R.id.checkBox_X.
        int id;
        missingId:
        {
            id = R.id.buttonFilter;
            Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
            if (buttonFilter == null) {
                break missingId;
            }

            // The resource ids checkBox_O and checkBox_X contain underscores that the matching
            // field names leave out.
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

            id = R.id.checkBox_X;
            CheckBox checkBoxX = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxX == null) {
                break missingId;
            }

            id = R.id.editTextMemo;
            EditText editTextMemo = ViewBindings.findChildViewById(rootView, id);
            if (editTextMemo == null) {
                break missingId;
            }

            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Runs only after all seven views were found; the cast requires the layout's root
            // element to be a LinearLayout.
            return new FragmentListBinding((LinearLayout) rootView, buttonFilter, checkBoxO,
                    checkBoxStar, checkBoxTriangle, checkBoxX, editTextMemo, list);
        }
        // The resource name, not the raw integer id, goes into the exception message, so the
        // missing view can be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
