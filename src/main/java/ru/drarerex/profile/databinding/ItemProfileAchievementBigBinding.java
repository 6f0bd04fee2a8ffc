/*
 * Binds the item_profile_achievement_big layout to an object that holds its ConstraintLayout root,
 * a logo ImageView and a title TextView. inflate builds the tree and bind looks up both ids,
 * throwing NullPointerException with the resource name when one is absent.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileAchievementBigBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemProfileAchievementBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logoImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileAchievementBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileAchievementBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item's own root comes back; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.item_profile_achievement_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileAchievementBigBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id for the error message.
    int id;
    // logoImageView is checked first, so if both views are missing the error names logoImageView.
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeeded.
      return new ItemProfileAchievementBigBinding((ConstraintLayout) rootView, logoImageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
