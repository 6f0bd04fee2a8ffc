/*
 * Binds the sign-up password-entry layout to typed fields. inflate creates the tree, and bind
 * looks up eight required children by id in the order they are declared; the private constructor
 * then stores them together with the root. A missing child stops bind at that view and throws. A
 * child whose class no longer fits its field fails with a ClassCastException, so changes to these
 * ids in the layout break at bind time. Nothing here holds state beyond the view references.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.Toolbar;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

/**
 * Holds the views of fragment_auth_sign_up_password_enter; the root view must be a LinearLayout, or bind fails.
 */
public final class FragmentAuthSignUpPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Typed as DotInputView although its id is inputEditText; callers work with DotInputView's own
   * API.
   */
  @NonNull
  public final DotInputView inputEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  /**
   * Private: bind is its only caller and has already checked each view for null.
   */
  private FragmentAuthSignUpPasswordEnterBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull StateView metadataStateView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull DotInputView inputEditText, @NonNull TextView errorTextView, @NonNull StateView actionStateView, @NonNull DigitalKeyboardView digitalKeyboardView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.metadataStateView = metadataStateView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.inputEditText = inputEditText;
    this.errorTextView = errorTextView;
    this.actionStateView = actionStateView;
    this.digitalKeyboardView = digitalKeyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignUpPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignUpPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, so root is the inflated layout that bind expects; attaching is
    // done by addView below, and parent is still passed for layout params.
    View root = inflater.inflate(R.layout.fragment_auth_sign_up_password_enter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignUpPasswordEnterBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on break it holds the first view that was absent;
    // lookups after it are skipped.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      DotInputView inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      return new FragmentAuthSignUpPasswordEnterBinding((LinearLayout) rootView, toolbar, metadataStateView, titleTextView, subtitleTextView, inputEditText, errorTextView, actionStateView, digitalKeyboardView);
    }
    // Resolves the int id to a name such as one ending in :id/digitalKeyboardView, so the thrown
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
