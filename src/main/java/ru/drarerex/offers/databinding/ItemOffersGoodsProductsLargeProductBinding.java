/*
 * Binds the item_offers_goods_products_large_product layout. It takes a ConstraintLayout root and
 * finds one image view and three text views by ID. Both inflate overloads end in bind, which is
 * also used for views inflated elsewhere. bind looks the views up in a fixed order and leaves the
 * labeled block at the first null, so the exception always names the first missing view and a
 * returned binding holds four non-null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.offers.R;

/** Holds the views of the item_offers_goods_products_large_product layout that the code reads. */
public final class ItemOffersGoodsProductsLargeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView bonusTextView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView specialTextView;

  private ItemOffersGoodsProductsLargeProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView bonusTextView, @NonNull TextView titleTextView, @NonNull TextView specialTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.bonusTextView = bonusTextView;
    this.titleTextView = titleTextView;
    this.specialTextView = specialTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOffersGoodsProductsLargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes go unresolved until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersGoodsProductsLargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given so the layout params are resolved, but the view is attached only by the
    // addView below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_offers_goods_products_large_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersGoodsProductsLargeProductBinding bind(@NonNull View rootView) {
    int id;
    // Holds the four lookups in order. Any null breaks out to the error path with id still set to
    // the failing lookup.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // Example: if the image view is found but bonusTextView is absent, id becomes
      // R.id.bonusTextView here. The break that follows carries that ID, and titleTextView and
      // specialTextView are never searched.
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.specialTextView;
      TextView specialTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemOffersGoodsProductsLargeProductBinding((ConstraintLayout) rootView, imageView, bonusTextView, titleTextView, specialTextView);
    }
    // Converts the failing ID to its resource name, so the message identifies the view by name
    // rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
