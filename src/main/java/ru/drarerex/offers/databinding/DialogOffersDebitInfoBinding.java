/*
 * Wraps the dialog_offers_debit_info layout so callers reach its six required child views through
 * typed final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands its root to bind. bind finds each child by ID in a fixed order and then either builds
 * the holder or throws, naming the first ID it could not find. The root must be a
 * ConstraintLayout, because bind casts it to that type and getRoot returns it as one.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersDebitInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBgImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView percentTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView view1;

  private DialogOffersDebitInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBgImageView, @NonNull TextView descriptionTextView,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView percentTextView,
      @NonNull TextView titleTextView, @NonNull ImageView view1) {
    this.rootView = rootView;
    this.buttonBgImageView = buttonBgImageView;
    this.descriptionTextView = descriptionTextView;
    this.nestedScrollView = nestedScrollView;
    this.percentTextView = percentTextView;
    this.titleTextView = titleTextView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffersDebitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller adds getRoot wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffersDebitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_offers_debit_info, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so passing attachToParent as true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffersDebitInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before the lookup, so after a break id still holds the ID that was
      // not found; findChildViewById searches beneath rootView, not rootView itself.
      id = R.id.buttonBgImageView;
      ImageView buttonBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBgImageView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new DialogOffersDebitInfoBinding((ConstraintLayout) rootView, buttonBgImageView,
          descriptionTextView, nestedScrollView, percentTextView, titleTextView, view1);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so a missing titleTextView is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
