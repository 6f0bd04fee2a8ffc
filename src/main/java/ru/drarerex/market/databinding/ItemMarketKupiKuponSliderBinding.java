/*
 * Binds the item_market_kupi_kupon_slider layout, a FrameLayout root holding a Barrier and five
 * content views. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and only then builds the binding, so every public field is non-null. The fields are final
 * references into the inflated hierarchy, and an instance keeps no other state.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketKupiKuponSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout helper that takes its position from the edges of the views it references.
   * It is found and exposed like the content views, and bind fails if it is absent.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final TextView levelTextView;

  /**
   * The name lineImageVIew, with its capital V, has to match the resource id R.id.lineImageVIew
   * that bind searches for.
   */
  @NonNull
  public final ImageView lineImageVIew;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarketKupiKuponSliderBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView discountTextView,
      @NonNull TextView levelTextView, @NonNull ImageView lineImageVIew,
      @NonNull TextView subTitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.discountTextView = discountTextView;
    this.levelTextView = levelTextView;
    this.lineImageVIew = lineImageVIew;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketKupiKuponSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketKupiKuponSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand below. A non-null parent is
    // therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_kupi_kupon_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketKupiKuponSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is set before every search, so a break leaves it pointing at the first missing child.
    // Example: if barrier is present but discountTextView is absent, the exception message names
    // discountTextView.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.lineImageVIew;
      ImageView lineImageVIew = ViewBindings.findChildViewById(rootView, id);
      if (lineImageVIew == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast comes only after all six lookups succeeded. A root of another type
      // therefore shows up as a ClassCastException only when every child is present.
      return new ItemMarketKupiKuponSliderBinding((FrameLayout) rootView, barrier, discountTextView,
          levelTextView, lineImageVIew, subTitleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
