/*
 * Binds nav_header_main, whose root LinearLayout holds a Spinner with id spinnerSelectUser;
 * inflate passes the inflated root to bind, which looks up the spinner and throws if it is absent.
 */
package com.obvenia.uchida001tmhr.dietrec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvenia.uchida001tmhr.dietrec.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final Spinner spinnerSelectUser;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navHeader,
      @NonNull Spinner spinnerSelectUser) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.spinnerSelectUser = spinnerSelectUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check here, since the root itself is this view; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.spinnerSelectUser;
      Spinner spinnerSelectUser = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectUser == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, navHeader, spinnerSelectUser);
    }
    // The spinner is the only view looked up by id, so this message always names
    // spinnerSelectUser's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
