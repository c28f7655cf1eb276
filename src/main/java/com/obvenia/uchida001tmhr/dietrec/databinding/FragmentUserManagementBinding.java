/*
 * Holds typed references to the user management screen's views. inflate loads the
 * fragment_user_management layout, and bind finds the floating action button, the drag-sort user
 * list and the guidance text by id before creating the instance. A missing view makes bind throw,
 * so a returned binding always holds all three views plus the RelativeLayout root.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvenia.uchida001tmhr.dietrec.R;
import com.obvenia.uchida001tmhr.dragsortlistview.DragSortListView;

/**
 * ユーザMGT画面
 */

public final class FragmentUserManagementBinding implements ViewBinding {
    /**
     * This is the root view that bind receives, and getRoot returns it; the three public views lie
     * beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**fabボタン*/
    @NonNull
    public final FloatingActionButton fab;
    /**ユーザーリストビュー*/
    @NonNull
    public final DragSortListView listViewUsers;
    /**案内テキストビュー*/
    @NonNull
    public final TextView textViewUsersSettingGuidance;

    private FragmentUserManagementBinding(@NonNull RelativeLayout rootView,
                                          @NonNull FloatingActionButton fab,
                                          @NonNull DragSortListView listViewUsers,
                                          @NonNull TextView textViewUsersSettingGuidance) {
        this.rootView = rootView;
        this.fab = fab;
        this.listViewUsers = listViewUsers;
        this.textViewUsersSettingGuidance = textViewUsersSettingGuidance;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout root comes back instead of parent. When attaching
     * is requested, it is done with addView, which requires a non-null parent.
     */
    @NonNull
    public static FragmentUserManagementBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_user_management, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserManagementBinding bind(@NonNull View rootView) {
        // Set before each lookup, so on a break it holds the first missing id. For example, with
        // fab present but listViewUsers absent, the block exits at the second lookup with id equal
        // to R.id.listViewUsers.
        int id;
        missingId:
        {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.listViewUsers;
            DragSortListView listViewUsers = ViewBindings.findChildViewById(rootView, id);
            if (listViewUsers == null) {
                break missingId;
            }

            id = R.id.textViewUsersSettingGuidance;
            TextView textViewUsersSettingGuidance = ViewBindings.findChildViewById(rootView, id);
            if (textViewUsersSettingGuidance == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast requires the layout's root element
            // to be a RelativeLayout.
            return new FragmentUserManagementBinding((RelativeLayout) rootView, fab, listViewUsers,
                    textViewUsersSettingGuidance);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
