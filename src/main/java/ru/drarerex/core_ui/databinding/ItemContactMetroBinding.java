/*
 * Binds the item_contact_metro layout, a LinearLayout root with a RelativeLayout container and a
 * station name text. inflate builds the views and bind fetches the two children by ID, returning a
 * holder only when both are found. Otherwise it throws NullPointerException with the missing
 * child's resource name.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemContactMetroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView stationNameTextView;

  private ItemContactMetroBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutContainer, @NonNull TextView stationNameTextView) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.stationNameTextView = stationNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactMetroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactMetroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the call returns the new LinearLayout for bind; attaching,
    // if asked, is done just below.
    View root = inflater.inflate(R.layout.item_contact_metro, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactMetroBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.layoutContainer;
      RelativeLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // This lookup runs only after layoutContainer was found; if both are missing, only
      // layoutContainer is reported.
      id = R.id.stationNameTextView;
      TextView stationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (stationNameTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemContactMetroBinding((LinearLayout) rootView, layoutContainer,
          stationNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
