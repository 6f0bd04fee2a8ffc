/*
 * Binds the dialog_rating_stars layout: a RelativeLayout root holding four TextViews, an ImageView
 * and a SimpleRatingBar, each exposed as a final field. The inflate overloads produce the view
 * tree and hand its root to bind. bind looks the six children up in order and builds the instance
 * only when all of them resolve. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package ru.drarerex.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.rating.R;

/**
 * Keeps only references into one inflated tree; the instance holds no further state.
 */
public final class DialogRatingStarsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView imageViewStar;

  @NonNull
  public final TextView rateTextView;

  @NonNull
  public final SimpleRatingBar ratingBar;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; each argument has already been checked against null by bind before it arrives here.
   */
  private DialogRatingStarsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTextView, @NonNull ImageView imageViewStar,
      @NonNull TextView rateTextView, @NonNull SimpleRatingBar ratingBar,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.imageViewStar = imageViewStar;
    this.rateTextView = rateTextView;
    this.ratingBar = ratingBar;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater builds no layout params from a container for the root.
   */
  @NonNull
  public static DialogRatingStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told false, and attaching happens here with addView instead.
   * attachToParent true needs a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static DialogRatingStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rating_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the RelativeLayout root of dialog_rating_stars. A root of another type throws
   * ClassCastException at the cast, after the lookups.
   */
  @NonNull
  public static DialogRatingStarsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.imageViewStar;
      ImageView imageViewStar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStar == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      TextView rateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The view found under R.id.ratingBar must be a SimpleRatingBar or a subclass, or this
      // assignment throws ClassCastException instead of reaching the null check.
      SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogRatingStarsBinding((RelativeLayout) rootView, cancelTextView, imageViewStar,
          rateTextView, ratingBar, textViewDescription, textViewTitle);
    }
    // id still holds the failed lookup's id. For example, if rateTextView and ratingBar are both
    // absent, the message names rateTextView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
