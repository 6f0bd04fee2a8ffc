/*
 * Connects the item_service layout, a ConstraintLayout root, to typed references for seven
 * children: three TextViews, three ImageViews and a FrameLayout. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and passes them to the
 * private constructor. The first id not found ends binding with a NullPointerException that
 * carries that id's resource name.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitleTextView;

  @NonNull
  public final ImageView dangerImageView;

  /**
   * Typed as ImageView, so the view behind R.id.delimiter must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView delimiter;

  /**
   * logoContainer and logoImageView are found by separate lookups, and bind requires both.
   */
  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView stubTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTitleTextView, @NonNull ImageView dangerImageView,
      @NonNull ImageView delimiter, @NonNull FrameLayout logoContainer,
      @NonNull ImageView logoImageView, @NonNull TextView stubTextView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.cardTitleTextView = cardTitleTextView;
    this.dangerImageView = dangerImageView;
    this.delimiter = delimiter;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.stubTextView = stubTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching goes through addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the failing id is still known after the break.
    int id;
    // Lookups stop at the first null. Example: if cardTitleTextView and dangerImageView exist but
    // delimiter does not, id is R.id.delimiter at the break, and the four later ids are never
    // checked.
    missingId: {
      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.dangerImageView;
      ImageView dangerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dangerImageView == null) {
        break missingId;
      }

      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.stubTextView;
      TextView stubTextView = ViewBindings.findChildViewById(rootView, id);
      if (stubTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemServiceBinding((ConstraintLayout) rootView, cardTitleTextView,
          dangerImageView, delimiter, logoContainer, logoImageView, stubTextView, subTitleTextView);
    }
    // getResourceName makes the numeric id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
