/*
 * Binds the item_achievement_big layout, a ConstraintLayout with a logo image and a title text.
 * inflate hands the inflated root to bind, which finds both views by id and returns a binding only
 * if both exist. If either is absent, it throws with that view's resource name.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

@SuppressWarnings("all")
public final class ItemAchievementBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemAchievementBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item root is inflated unattached; a parent passed in only supplies layout parameters
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_achievement_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view that was inflated elsewhere, provided it is a ConstraintLayout containing
   * both ids.
   */
  @NonNull
  public static ItemAchievementBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new ItemAchievementBigBinding((ConstraintLayout) rootView, logoImageView, titleTextView);
    }
    // Since the logo is looked up first, a layout missing both views reports logoImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
