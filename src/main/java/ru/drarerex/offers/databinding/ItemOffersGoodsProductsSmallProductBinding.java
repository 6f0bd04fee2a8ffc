/*
 * Binds the item_offers_goods_products_small_product layout. It takes a ConstraintLayout root and
 * finds two image views and three text views by ID. It has the same shape as the large product
 * binding plus likeImageView: both inflate overloads end in bind, and bind checks the five views
 * in order. The first null leaves the labeled block, and the exception names that view, so a built
 * binding never holds a null view.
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

/** Holds the views of the item_offers_goods_products_small_product layout that the code reads. */
public final class ItemOffersGoodsProductsSmallProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView likeImageView;
  @NonNull
  public final TextView bonusTextView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView specialTextView;

  private ItemOffersGoodsProductsSmallProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ImageView likeImageView, @NonNull TextView bonusTextView, @NonNull TextView titleTextView, @NonNull TextView specialTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.likeImageView = likeImageView;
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
  public static ItemOffersGoodsProductsSmallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes get nothing to resolve against, and
    // attaching the view is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersGoodsProductsSmallProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root proper layout params. The
    // addView below attaches only on request, and calls addView on parent, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_offers_goods_products_small_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersGoodsProductsSmallProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break, id names the view that was not
    // found.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      // Example: with imageView present and likeImageView absent, id is R.id.likeImageView when
      // the block breaks. The message then names likeImageView, and the three text views are never
      // looked up.
      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }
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

      // The cast requires a ConstraintLayout root; any other root type ends in ClassCastException
      // instead of the missing-view message.
      return new ItemOffersGoodsProductsSmallProductBinding((ConstraintLayout) rootView, imageView, likeImageView, bonusTextView, titleTextView, specialTextView);
    }
    // Reached only through a break, so id is the ID whose lookup returned null. getResourceName
    // turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
