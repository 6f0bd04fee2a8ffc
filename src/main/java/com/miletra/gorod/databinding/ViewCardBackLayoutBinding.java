/*
 * Binds the view_card_back_layout layout, a FrameLayout root with nine looked-up children: four
 * TextViews, four ImageViews and one FrameLayout. inflate creates the tree and hands it to bind.
 * bind resolves the children in a fixed order and throws on the first one absent, so an instance
 * exists only when all are present. The flipBackLayout field is the root itself, which makes it
 * the same object that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewCardBackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backCardNumberTextView;

  @NonNull
  public final ImageView backCircle;

  @NonNull
  public final ImageView backCircleIconImageView;

  @NonNull
  public final ImageView backCodeImageView;

  @NonNull
  public final TextView backFeedBackDescriptionTextView;

  @NonNull
  public final TextView backFeedBackTextView;

  @NonNull
  public final TextView backHintTextView;

  @NonNull
  public final ImageView backLogoImageView;

  /**
   * Declared and looked up as a FrameLayout, so this field exposes container methods, not
   * ImageView ones.
   */
  @NonNull
  public final FrameLayout codeImageView;

  /**
   * Holds the root view itself rather than a child, so it has no missing-view check in bind.
   */
  @NonNull
  public final FrameLayout flipBackLayout;

  /**
   * Only bind calls this, once every child lookup has succeeded. The fields are final and never
   * reassigned.
   */
  private ViewCardBackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backCardNumberTextView, @NonNull ImageView backCircle,
      @NonNull ImageView backCircleIconImageView, @NonNull ImageView backCodeImageView,
      @NonNull TextView backFeedBackDescriptionTextView, @NonNull TextView backFeedBackTextView,
      @NonNull TextView backHintTextView, @NonNull ImageView backLogoImageView,
      @NonNull FrameLayout codeImageView, @NonNull FrameLayout flipBackLayout) {
    this.rootView = rootView;
    this.backCardNumberTextView = backCardNumberTextView;
    this.backCircle = backCircle;
    this.backCircleIconImageView = backCircleIconImageView;
    this.backCodeImageView = backCodeImageView;
    this.backFeedBackDescriptionTextView = backFeedBackDescriptionTextView;
    this.backFeedBackTextView = backFeedBackTextView;
    this.backHintTextView = backHintTextView;
    this.backLogoImageView = backLogoImageView;
    this.codeImageView = codeImageView;
    this.flipBackLayout = flipBackLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Adding the root is a separate addView call, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_card_back_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBackLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // Before each lookup, id takes that child's id, so after a break it names the first missing
    // view. For example, if backHintTextView and codeImageView were both missing, backHintTextView
    // is reported.
    missingId: {
      id = R.id.backCardNumberTextView;
      TextView backCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (backCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.backCircle;
      ImageView backCircle = ViewBindings.findChildViewById(rootView, id);
      if (backCircle == null) {
        break missingId;
      }

      id = R.id.backCircleIconImageView;
      ImageView backCircleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCircleIconImageView == null) {
        break missingId;
      }

      id = R.id.backCodeImageView;
      ImageView backCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (backCodeImageView == null) {
        break missingId;
      }

      id = R.id.backFeedBackDescriptionTextView;
      TextView backFeedBackDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (backFeedBackDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.backFeedBackTextView;
      TextView backFeedBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (backFeedBackTextView == null) {
        break missingId;
      }

      id = R.id.backHintTextView;
      TextView backHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (backHintTextView == null) {
        break missingId;
      }

      id = R.id.backLogoImageView;
      ImageView backLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (backLogoImageView == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      FrameLayout codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      // Placed after the last lookup, so a root that is not a FrameLayout is only detected once
      // all nine children were found. There is no id lookup, because the value is the root.
      FrameLayout flipBackLayout = (FrameLayout) rootView;

      // The root is cast once more for the rootView argument and is the same object as
      // flipBackLayout.
      return new ViewCardBackLayoutBinding((FrameLayout) rootView, backCardNumberTextView,
          backCircle, backCircleIconImageView, backCodeImageView, backFeedBackDescriptionTextView,
          backFeedBackTextView, backHintTextView, backLogoImageView, codeImageView, flipBackLayout);
    }
    // getResourceName gives the id's package:type/name form for the message. The throw is a
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
