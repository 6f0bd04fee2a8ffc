/*
 * Wraps the inflated large product item. inflate builds it, and bind finds the image, bonus,
 * special and title views by id under a ConstraintLayout root. The four lookups run in that order,
 * and the first one that finds nothing stops bind. bind then throws a NullPointerException naming
 * that view's resource. Callers read the found views through the public fields.
 */
package ru.drarerex.goods.databinding;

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
import ru.drarerex.goods.R;

/** Holds the views of the item_goods_products_large_product layout that the code reads. */
public final class ItemGoodsProductsLargeProductBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView bonusTextView;
  @NonNull
  public final TextView specialTextView;
  @NonNull
  public final TextView titleTextView;

  private ItemGoodsProductsLargeProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView bonusTextView, @NonNull TextView specialTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.bonusTextView = bonusTextView;
    this.specialTextView = specialTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsProductsLargeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsProductsLargeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_products_large_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsProductsLargeProductBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a failed lookup it names that view. For example, if
    // imageView is found and bonusTextView is absent, the message carries bonusTextView's resource
    // name, and specialTextView and titleTextView are never searched.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }
      id = R.id.specialTextView;
      TextView specialTextView = ViewBindings.findChildViewById(rootView, id);
      if (specialTextView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four views were found. Each one becomes a non-null field.
      return new ItemGoodsProductsLargeProductBinding((ConstraintLayout) rootView, imageView, bonusTextView, specialTextView, titleTextView);
    }
    // Runs only after a break out of the labeled block, with id naming the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
