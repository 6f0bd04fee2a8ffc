/*
 * Binds the eight required child views of the item_goods_cheque_info_product layout to final
 * fields, so callers use them without repeated id lookups. Inflating goes through bind, which
 * checks the children one by one against the root. It returns a holder when every child is found
 * and otherwise throws, naming the first id that had no match. The resulting object is read-only;
 * its fields and root point into the single tree that bind received.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsChequeInfoProductBinding implements ViewBinding {
  /**
   * Same view that was passed to bind; getRoot returns it as the item's top-level view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final FrameLayout counterContainer;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView priceTextView;

  private ItemGoodsChequeInfoProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView bonusTextView,
      @NonNull FrameLayout counterContainer, @NonNull TextView counterTextView,
      @NonNull ImageView infoImageView, @NonNull TextView infoTextView,
      @NonNull TextView nameTextView, @NonNull TextView priceTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bonusTextView = bonusTextView;
    this.counterContainer = counterContainer;
    this.counterTextView = counterTextView;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.nameTextView = nameTextView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeInfoProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeInfoProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_cheque_info_product, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; addView is called on parent, so that case needs
      // a non-null parent. bind then runs on root either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeInfoProductBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.counterContainer;
      // The generic lookup is assigned to whatever type the local declares, so a view with this id
      // that is not a FrameLayout fails with ClassCastException rather than with the missing-view
      // error.
      FrameLayout counterContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterContainer == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Reached only after all eight checks pass, so every constructor argument is non-null.
      return new ItemGoodsChequeInfoProductBinding((ConstraintLayout) rootView, barrier, bonusTextView,
          counterContainer, counterTextView, infoImageView, infoTextView, nameTextView,
          priceTextView);
    }
    // Only breaks reach this point, and id is the last value assigned, which is the lookup that
    // failed. For example, if nameTextView is missing, the six checks before it passed and the
    // message names id/nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
