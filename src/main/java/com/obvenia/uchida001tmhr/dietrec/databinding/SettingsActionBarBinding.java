/*
 * Binds settings_action_bar, whose ConstraintLayout root holds two PushButtons,
 * pushButtonCheckMark and pushButtonReturn. Either inflate method passes the new root to bind.
 * bind uses the root itself as constraintLayoutSettingsActionBar, looks up both buttons by id in
 * that order, and builds the binding only when both exist.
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

public final class SettingsActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the cast root, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutSettingsActionBar;

  @NonNull
  public final PushButton pushButtonCheckMark;

  @NonNull
  public final PushButton pushButtonReturn;

  private SettingsActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutSettingsActionBar,
      @NonNull PushButton pushButtonCheckMark, @NonNull PushButton pushButtonReturn) {
    this.rootView = rootView;
    this.constraintLayoutSettingsActionBar = constraintLayoutSettingsActionBar;
    this.pushButtonCheckMark = pushButtonCheckMark;
    this.pushButtonReturn = pushButtonReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the returned root
   * somewhere to show it.
   */
  @NonNull
  public static SettingsActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActionBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout stops bind here with ClassCastException, ahead of
      // the missing-view check.
      ConstraintLayout constraintLayoutSettingsActionBar = (ConstraintLayout) rootView;

      id = R.id.pushButtonCheckMark;
      PushButton pushButtonCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonCheckMark == null) {
        break missingId;
      }

      // Reached only if pushButtonCheckMark was found; a missing check-mark button is the one
      // reported even when this button is missing too.
      id = R.id.pushButtonReturn;
      PushButton pushButtonReturn = ViewBindings.findChildViewById(rootView, id);
      if (pushButtonReturn == null) {
        break missingId;
      }

      return new SettingsActionBarBinding((ConstraintLayout) rootView,
          constraintLayoutSettingsActionBar, pushButtonCheckMark, pushButtonReturn);
    }
    // Converts the failed id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
