/*
 * Connects the item_travel_history_date layout, a LinearLayout root with two TextViews, to typed
 * fields. inflate creates the view tree and passes its root to bind. bind finds both TextViews by
 * id and hands them to the private constructor, or throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemTravelHistoryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayOfWeekTextView;

  @NonNull
  public final TextView monthTextView;

  private ItemTravelHistoryDateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayOfWeekTextView, @NonNull TextView monthTextView) {
    this.rootView = rootView;
    this.dayOfWeekTextView = dayOfWeekTextView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The addView below does that on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelHistoryDateBinding bind(@NonNull View rootView) {
    // Set to each id before its lookup, so after a break it still names the id that failed.
    int id;
    // dayOfWeekTextView is looked up before monthTextView, so if both are missing the exception
    // reports dayOfWeekTextView.
    missingId: {
      id = R.id.dayOfWeekTextView;
      TextView dayOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.monthTextView;
      TextView monthTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthTextView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemTravelHistoryDateBinding((LinearLayout) rootView, dayOfWeekTextView,
          monthTextView);
    }
    // Reached only after a break. It turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
