/*
 * Gives typed access to the eleven child views of the item_travel_history_metadata layout, whose
 * root is a LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by its R.id, stops at the first one absent, and only then calls the private
 * constructor, so every public field of a returned object is non-null. Callers reach the whole
 * tree through getRoot and single views through the final fields, which are set once and never
 * change.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemTravelHistoryMetadataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarImageView;

  @NonNull
  public final TextView countStationTextView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final ImageView delimiter;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView metroLogoImageView;

  @NonNull
  public final TextView monthCountTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView totalVisitsImageView;

  @NonNull
  public final TextView totalVisitsTextView;

  /**
   * Private so that bind is the only way to create an instance, which means its missing-view
   * checks always run before any field is set.
   */
  private ItemTravelHistoryMetadataBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarImageView, @NonNull TextView countStationTextView,
      @NonNull TextView currentMonth, @NonNull ImageView delimiter,
      @NonNull TextView historyTitle, @NonNull ImageView metroLogoImageView,
      @NonNull TextView monthCountTextView, @NonNull TextView noteTextView,
      @NonNull TextView titleTextView, @NonNull ImageView totalVisitsImageView,
      @NonNull TextView totalVisitsTextView) {
    this.rootView = rootView;
    this.calendarImageView = calendarImageView;
    this.countStationTextView = countStationTextView;
    this.currentMonth = currentMonth;
    this.delimiter = delimiter;
    this.historyTitle = historyTitle;
    this.metroLogoImageView = metroLogoImageView;
    this.monthCountTextView = monthCountTextView;
    this.noteTextView = noteTextView;
    this.titleTextView = titleTextView;
    this.totalVisitsImageView = totalVisitsImageView;
    this.totalVisitsTextView = totalVisitsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, so this is the view to place on screen when the
    // binding was inflated detached.
    return rootView;
  }

  @NonNull
  public static ItemTravelHistoryMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is attached nowhere and gets no layout
    // params from a parent; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelHistoryMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater even when not attaching, so the root's layout params can be
    // built from it. Attaching is left to addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_travel_history_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelHistoryMetadataBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id is
    // set before each lookup, so after a break it holds the id that was not found. For example, if
    // noteTextView and titleTextView were both absent, the search order makes noteTextView the one
    // reported.
    missingId: {
      id = R.id.calendarImageView;
      ImageView calendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (calendarImageView == null) {
        break missingId;
      }

      id = R.id.countStationTextView;
      TextView countStationTextView = ViewBindings.findChildViewById(rootView, id);
      if (countStationTextView == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.historyTitle;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.metroLogoImageView;
      ImageView metroLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (metroLogoImageView == null) {
        break missingId;
      }

      id = R.id.monthCountTextView;
      TextView monthCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthCountTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalVisitsImageView;
      ImageView totalVisitsImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitsImageView == null) {
        break missingId;
      }

      id = R.id.totalVisitsTextView;
      TextView totalVisitsTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalVisitsTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if the
      // root given to bind is not a LinearLayout, and only then, after every child was found.
      return new ItemTravelHistoryMetadataBinding((LinearLayout) rootView, calendarImageView,
          countStationTextView, currentMonth, delimiter, historyTitle, metroLogoImageView,
          monthCountTextView, noteTextView, titleTextView, totalVisitsImageView,
          totalVisitsTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
