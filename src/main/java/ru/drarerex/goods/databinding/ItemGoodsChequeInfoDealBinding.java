/*
 * Gives typed access to the views of the item_goods_cheque_info_deal layout. Either inflate
 * overload builds the layout and passes its root to bind. bind finds each of the seven required
 * children by id and builds the holder only when all of them are present; otherwise it throws,
 * naming the first missing id. bind can also be called on a root inflated elsewhere, and the
 * holder keeps only the references it was built with.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsChequeInfoDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView dealBonusesTextView;

  @NonNull
  public final ImageView dealBrandImageView;

  @NonNull
  public final ImageView dealInfoImageView;

  @NonNull
  public final TextView dealInfoTextView;

  @NonNull
  public final TextView dealTitleTextView;

  @NonNull
  public final Barrier infoBarrier;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ItemGoodsChequeInfoDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView dealBonusesTextView,
      @NonNull ImageView dealBrandImageView, @NonNull ImageView dealInfoImageView,
      @NonNull TextView dealInfoTextView, @NonNull TextView dealTitleTextView,
      @NonNull Barrier infoBarrier) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.dealBonusesTextView = dealBonusesTextView;
    this.dealBrandImageView = dealBrandImageView;
    this.dealInfoImageView = dealInfoImageView;
    this.dealInfoTextView = dealInfoTextView;
    this.dealTitleTextView = dealTitleTextView;
    this.infoBarrier = infoBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeInfoDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeInfoDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from that parent
    // without adding it. The add happens below only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_cheque_info_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeInfoDealBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      // Lookups run in field order, so when several views are missing only the first, here the
      // barrier, is named in the error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.dealBonusesTextView;
      TextView dealBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealBonusesTextView == null) {
        break missingId;
      }

      id = R.id.dealBrandImageView;
      ImageView dealBrandImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealBrandImageView == null) {
        break missingId;
      }

      id = R.id.dealInfoImageView;
      ImageView dealInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoImageView == null) {
        break missingId;
      }

      id = R.id.dealInfoTextView;
      TextView dealInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoTextView == null) {
        break missingId;
      }

      id = R.id.dealTitleTextView;
      TextView dealTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dealTitleTextView == null) {
        break missingId;
      }

      id = R.id.infoBarrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      // The cast needs the bound root itself to be a ConstraintLayout; any other root fails here
      // with ClassCastException even after all seven lookups succeed.
      return new ItemGoodsChequeInfoDealBinding((ConstraintLayout) rootView, barrier,
          dealBonusesTextView, dealBrandImageView, dealInfoImageView, dealInfoTextView,
          dealTitleTextView, infoBarrier);
    }
    // id still holds the failed lookup, so with dealBrandImageView absent the message ends in
    // id/dealBrandImageView, the entry part of the package:type/entry name that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
