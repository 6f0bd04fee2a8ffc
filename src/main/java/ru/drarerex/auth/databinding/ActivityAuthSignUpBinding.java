/*
 * Binds the activity_auth_sign_up layout to typed fields for an alert compose view, a content
 * container, a fatal-error panel with a close button, an image and title and subtitle texts, and a
 * StateView. Either inflate overload builds the tree detached, optionally adds it to the parent,
 * and passes the root to bind. bind resolves all eight children by ID in a fixed order, then casts
 * the root to FrameLayout. It stops at the first missing child and throws a NullPointerException
 * naming it, so no partly filled binding is ever returned.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityAuthSignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView alertComposeView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageButton fatalErrorCloseButton;

  @NonNull
  public final ImageView fatalErrorImageView;

  /**
   * The fatal-error views are separate fields, so callers reach the close button and texts
   * directly without searching inside this layout.
   */
  @NonNull
  public final ConstraintLayout fatalErrorLayout;

  @NonNull
  public final TextView fatalErrorSubtitleTextView;

  @NonNull
  public final TextView fatalErrorTitleTextView;

  @NonNull
  public final StateView stateView;

  private ActivityAuthSignUpBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView alertComposeView, @NonNull FrameLayout containerLayout,
      @NonNull ImageButton fatalErrorCloseButton, @NonNull ImageView fatalErrorImageView,
      @NonNull ConstraintLayout fatalErrorLayout,
      @NonNull TextView fatalErrorSubtitleTextView, @NonNull TextView fatalErrorTitleTextView,
      @NonNull StateView stateView) {
    this.rootView = rootView;
    this.alertComposeView = alertComposeView;
    this.containerLayout = containerLayout;
    this.fatalErrorCloseButton = fatalErrorCloseButton;
    this.fatalErrorImageView = fatalErrorImageView;
    this.fatalErrorLayout = fatalErrorLayout;
    this.fatalErrorSubtitleTextView = fatalErrorSubtitleTextView;
    this.fatalErrorTitleTextView = fatalErrorTitleTextView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterward still lets parent supply
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_auth_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each check. For example, if both
    // fatalErrorImageView and stateView are absent, the break happens at fatalErrorImageView, and
    // only that ID appears in the message.
    missingId: {
      id = R.id.alertComposeView;
      ComposeView alertComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (alertComposeView == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.fatalErrorCloseButton;
      ImageButton fatalErrorCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fatalErrorCloseButton == null) {
        break missingId;
      }

      id = R.id.fatalErrorImageView;
      ImageView fatalErrorImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fatalErrorImageView == null) {
        break missingId;
      }

      id = R.id.fatalErrorLayout;
      ConstraintLayout fatalErrorLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fatalErrorLayout == null) {
        break missingId;
      }

      id = R.id.fatalErrorSubtitleTextView;
      TextView fatalErrorSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fatalErrorSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.fatalErrorTitleTextView;
      TextView fatalErrorTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fatalErrorTitleTextView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new ActivityAuthSignUpBinding((FrameLayout) rootView, alertComposeView, containerLayout,
          fatalErrorCloseButton, fatalErrorImageView, fatalErrorLayout, fatalErrorSubtitleTextView,
          fatalErrorTitleTextView, stateView);
    }
    // id still holds the ID whose lookup failed, so getResourceName turns it into a readable name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
