/*
 * Wraps the item_home_banner layout, whose root must be a ConstraintLayout. Both inflate overloads
 * end in bind, which looks up five required children in alphabetical order and hands them to the
 * private constructor. If a child is absent, bind throws a NullPointerException naming the first
 * missing id instead of building a binding.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeBannerBinding {
  /**
   * Exposed only through getRoot; the five public fields are descendants of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  private ItemHomeBannerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView adTextView, @NonNull ImageView imageView, @NonNull FrameLayout ordLayout,
      @NonNull TextView ordTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.imageView = imageView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the banner view itself and not parent, while
    // parent, if given, still supplies the LayoutParams. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Example: if adLayout and adTextView exist but imageView does not, id is R.id.imageView at
    // the break and the message names imageView.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ordLayout;
      FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, adLayout, adTextView, imageView,
          ordLayout, ordTextView);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
