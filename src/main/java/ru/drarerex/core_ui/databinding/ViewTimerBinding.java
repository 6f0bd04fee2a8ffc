/*
 * Wraps the view_timer layout by inflating it or taking an already-inflated root, then looking up
 * twelve TextViews by ID and exposing them as final fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, and bind is the only path that builds an instance because the
 * constructor is private. The inflate overloads always inflate without attaching and then add the
 * root to the parent themselves when asked. bind fails fast with a NullPointerException naming the
 * first missing ID, and it casts the root to ConstraintLayout, so the layout's root element must
 * be of that type.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewTimerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the child views it is not exposed as
   * a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayTitleTextView;

  @NonNull
  public final TextView dayValueTextView;

  @NonNull
  public final TextView dots1TextView;

  @NonNull
  public final TextView dots2TextView;

  @NonNull
  public final TextView dots3TextView;

  @NonNull
  public final TextView hourTitleTextView;

  @NonNull
  public final TextView hourValueTextView;

  @NonNull
  public final TextView minTitleTextView;

  @NonNull
  public final TextView minValueTextView;

  @NonNull
  public final TextView secTitleTextView;

  @NonNull
  public final TextView secValueTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so every field holds a non-null
   * view.
   */
  private ViewTimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayTitleTextView,
      @NonNull TextView dayValueTextView, @NonNull TextView dots1TextView,
      @NonNull TextView dots2TextView, @NonNull TextView dots3TextView,
      @NonNull TextView hourTitleTextView, @NonNull TextView hourValueTextView,
      @NonNull TextView minTitleTextView, @NonNull TextView minValueTextView,
      @NonNull TextView secTitleTextView, @NonNull TextView secValueTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dayTitleTextView = dayTitleTextView;
    this.dayValueTextView = dayValueTextView;
    this.dots1TextView = dots1TextView;
    this.dots2TextView = dots2TextView;
    this.dots3TextView = dots3TextView;
    this.hourTitleTextView = hourTitleTextView;
    this.hourValueTextView = hourValueTextView;
    this.minTitleTextView = minTitleTextView;
    this.minValueTextView = minValueTextView;
    this.secTitleTextView = secTitleTextView;
    this.secValueTextView = secValueTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params from a parent for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in a fixed order: if dayTitleTextView is found but dayValueTextView is not,
      // the break leaves id equal to R.id.dayValueTextView.
      id = R.id.dayTitleTextView;
      TextView dayTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTextView == null) {
        break missingId;
      }

      id = R.id.dayValueTextView;
      TextView dayValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayValueTextView == null) {
        break missingId;
      }

      id = R.id.dots1TextView;
      TextView dots1TextView = ViewBindings.findChildViewById(rootView, id);
      if (dots1TextView == null) {
        break missingId;
      }

      id = R.id.dots2TextView;
      TextView dots2TextView = ViewBindings.findChildViewById(rootView, id);
      if (dots2TextView == null) {
        break missingId;
      }

      id = R.id.dots3TextView;
      TextView dots3TextView = ViewBindings.findChildViewById(rootView, id);
      if (dots3TextView == null) {
        break missingId;
      }

      id = R.id.hourTitleTextView;
      TextView hourTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTitleTextView == null) {
        break missingId;
      }

      id = R.id.hourValueTextView;
      TextView hourValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourValueTextView == null) {
        break missingId;
      }

      id = R.id.minTitleTextView;
      TextView minTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (minTitleTextView == null) {
        break missingId;
      }

      id = R.id.minValueTextView;
      TextView minValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (minValueTextView == null) {
        break missingId;
      }

      id = R.id.secTitleTextView;
      TextView secTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (secTitleTextView == null) {
        break missingId;
      }

      id = R.id.secValueTextView;
      TextView secValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (secValueTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ViewTimerBinding((ConstraintLayout) rootView, dayTitleTextView, dayValueTextView,
          dots1TextView, dots2TextView, dots3TextView, hourTitleTextView, hourValueTextView,
          minTitleTextView, minValueTextView, secTitleTextView, secValueTextView, titleTextView);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
