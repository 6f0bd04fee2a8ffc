/*
 * Binds fragment_help_privacy by inflating it and passing the root to bind, which finds the
 * toolbar and the privacy TextView by id and keeps them alongside the root.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.help.R;

/**
 * Holds the views of fragment_help_privacy; the root view must be a LinearLayout, or bind fails.
 */
public final class FragmentHelpPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView privacyTextView;

  /**
   * Private, so bind is the only way to get an instance, and every field is set to a view that was
   * found.
   */
  private FragmentHelpPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView privacyTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.privacyTextView = privacyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent here only when attachToParent is true, and parent must then be
   * non-null.
   */
  @NonNull
  public static FragmentHelpPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpPrivacyBinding bind(@NonNull View rootView) {
    // Holds the current id; a missing toolbar breaks before privacyTextView is checked, so only
    // the first absent view is reported.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      return new FragmentHelpPrivacyBinding((LinearLayout) rootView, toolbar, privacyTextView);
    }
    // Reached only when a lookup returned null; the NullPointerException names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
