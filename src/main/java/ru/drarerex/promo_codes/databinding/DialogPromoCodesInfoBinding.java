/*
 * Holds typed references to the four required children of the dialog_promo_codes_info layout,
 * whose root is a ConstraintLayout. Both inflate overloads inflate that layout and pass the result
 * to bind. bind looks up each child by ID and throws with the missing view's resource name on the
 * first miss. Otherwise it builds the binding that is returned to the caller.
 */
package ru.drarerex.promo_codes.databinding;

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

import ru.drarerex.promo_codes.R;

public final class DialogPromoCodesInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragImageView;

  /**
   * Unlike nestedScrollView in DialogPromoBinding, this is a child found by ID, not the root view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private DialogPromoCodesInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dragImageView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.dragImageView = dragImageView;
    this.nestedScrollView = nestedScrollView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_promo_codes_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodesInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming the missing view. The exception therefore reports
    // the first absent child in lookup order.
    missingId: {
      id = R.id.dragImageView;
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException only when every child was found.
      return new DialogPromoCodesInfoBinding((ConstraintLayout) rootView, dragImageView,
          nestedScrollView, subtitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
