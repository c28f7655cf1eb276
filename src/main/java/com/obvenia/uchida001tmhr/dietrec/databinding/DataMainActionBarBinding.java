/*
 * Binds the data_main_action_bar layout, a ConstraintLayout root holding a check-mark PushButton
 * and a trash PushButton, into a holder of final view references. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id and builds the holder, and
 * getRoot hands the root back for a caller to place on screen. Lookups run in a fixed order, and
 * the first id not found ends bind with an exception that names that id.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.PushButton;
import com.obvenia.uchida001tmhr.dietrec.R;

public final class DataMainActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutDataMainActionBar;

  @NonNull
  public final PushButton pushButtonCheckMark;

  @NonNull
  public final PushButton pushButtonTrash;

  private DataMainActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutDataMainActionBar,
      @NonNull PushButton pushButtonCheckMark, @NonNull PushButton pushButtonTrash) {
    this.rootView = rootView;
    this.constraintLayoutDataMainActionBar = constraintLayoutDataMainActionBar;
    this.pushButtonCheckMark = pushButtonCheckMark;
    this.pushButtonTrash = pushButtonTrash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataMainActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container layout params, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataMainActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params, and the addView
    // below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.data_main_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataMainActionBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-id check is reached.
      ConstraintLayout constraintLayoutDataMainActionBar = (ConstraintLayout) rootView;

      id = R.id.pushButtonCheckMark;
      PushButton pushButtonCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonCheckMark == null) {
        break missingId;
      }

      id = R.id.pushButtonTrash;
      PushButton pushButtonTrash = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonTrash == null) {
        break missingId;
      }

      return new DataMainActionBarBinding((ConstraintLayout) rootView,
          constraintLayoutDataMainActionBar, pushButtonCheckMark, pushButtonTrash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
