/*
 * Binds the item_travel_history_metro layout, a ConstraintLayout root holding five looked-up child
 * views. inflate builds the tree and forwards it to bind. bind casts the root, checks each child
 * id in turn, and builds the object only when none is missing. The constraintLayout field is the
 * root itself, not a separate child, so it and getRoot return the same object.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemTravelHistoryMetroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView stationNameTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView timeTextView;

  private ItemTravelHistoryMetroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconImageView,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView stationNameTextView,
      @NonNull TextView subTitleTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconImageView = iconImageView;
    this.layoutContainer = layoutContainer;
    this.stationNameTextView = stationNameTextView;
    this.subTitleTextView = subTitleTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelHistoryMetroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelHistoryMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view only on request. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_travel_history_metro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelHistoryMetroBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    ConstraintLayout rootView_ = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still holding the searched id. So only the first
    // missing view in this order, from iconImageView to timeTextView, is reported.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.stationNameTextView;
      TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // rootView and rootView_ are the same object, passed once as the root and once as the
      // constraintLayout field.
      return new ItemTravelHistoryMetroBinding((ConstraintLayout) rootView, rootView_, iconImageView,
          layoutContainer, stationNameTextView, subTitleTextView, timeTextView);
    }
    // The message carries the resource name of the missing id. The exception type is
    // NullPointerException even though no null was dereferenced, so callers catching it should
    // expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
