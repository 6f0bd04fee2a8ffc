/*
 * Binds the item_home_personalized_good layout, whose ConstraintLayout root holds a like button, a
 * percent text and a product image. Both inflate overloads funnel into bind. bind looks up the
 * three children by id and throws a NullPointerException naming the first one that is missing.
 * Instances come only from bind, and their fields stay fixed to that one view tree.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomePersonalizedGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton likeButton;

  @NonNull
  public final AppCompatTextView percentTextView;

  @NonNull
  public final ImageView productImageView;

  private ItemHomePersonalizedGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton likeButton, @NonNull AppCompatTextView percentTextView,
      @NonNull ImageView productImageView) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.percentTextView = percentTextView;
    this.productImageView = productImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePersonalizedGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent layout params are applied, and the caller attaches
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePersonalizedGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params. Attaching happens separately so the
    // returned root is the item itself, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_home_personalized_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePersonalizedGoodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order likeButton, percentTextView, productImageView. id tracks the one in
    // progress, so the exception below reports the first view not found.
    missingId: {
      id = R.id.likeButton;
      ImageButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.percentTextView;
      AppCompatTextView percentTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentTextView == null) {
        break missingId;
      }

      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even when
      // all three children were found.
      return new ItemHomePersonalizedGoodBinding((ConstraintLayout) rootView, likeButton,
          percentTextView, productImageView);
    }
    // Converts the id of the missing view into its resource name for the message, for example
    // package:id/productImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
