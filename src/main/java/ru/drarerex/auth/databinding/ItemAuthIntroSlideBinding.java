/*
 * Gives typed access to the five views of the intro slide layout: a title, a description, an image
 * and two buttons. inflate creates the tree and hands it to bind. bind looks up each view by id,
 * in order, and either returns a fully populated object or throws a NullPointerException naming
 * the first id it could not find.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.core_ui.widgets.custom_views.TopCropImageView;

/**
 * Holds one slide's views. Because the constructor is private, only bind creates it, after all
 * five lookups succeed.
 */
public final class ItemAuthIntroSlideBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * If the view under R.id.imageView is not a TopCropImageView, the typed assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TopCropImageView imageView;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final Button signUpButton;

  @NonNull
  public final TextView titleTextView;

  private ItemAuthIntroSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TopCropImageView imageView,
      @NonNull Button signInButton, @NonNull Button signUpButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthIntroSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthIntroSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens in the next step, so bind always
    // receives the slide root itself and not parent.
    View root = inflater.inflate(R.layout.item_auth_intro_slide, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthIntroSlideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      TopCropImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpButton;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemAuthIntroSlideBinding((ConstraintLayout) rootView, descriptionTextView,
          imageView, signInButton, signUpButton, titleTextView);
    }
    // For example, if descriptionTextView and imageView are found but signInButton is not, id
    // holds R.id.signInButton and only that name appears in the message, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
