/*
 * Binds the five required children of the item_goods_dashboard_banner layout: two FrameLayouts,
 * the TextViews adTextView and ordTextView, and an ImageView. inflate creates the tree, optionally
 * attaches it, and passes the root to bind. bind resolves the children by id in field order,
 * returning the holder when all are found and throwing on the first miss.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsDashboardBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final TextView adTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ordLayout;

  @NonNull
  public final TextView ordTextView;

  private ItemGoodsDashboardBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayout, @NonNull TextView adTextView, @NonNull ImageView imageView,
      @NonNull FrameLayout ordLayout, @NonNull TextView ordTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.imageView = imageView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDashboardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDashboardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_dashboard_banner, parent, false);
    // Done after inflating rather than by the inflater; addView on parent means attachToParent
    // true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDashboardBannerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adLayout;
      // The search covers the root's children; a null result ends the block with id still set to
      // R.id.adLayout.
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ordLayout;
      FrameLayout ordLayout = ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      // All five views were found here. The root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemGoodsDashboardBannerBinding((ConstraintLayout) rootView, adLayout, adTextView,
          imageView, ordLayout, ordTextView);
    }
    // id is the lookup that failed; for example, with ordLayout missing after the first three
    // lookups succeed, the message names id/ordLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
