/*
 * Binds the item_le_click_banner layout, a CardView root with five required children, into final
 * typed fields. Both inflate overloads create the views and delegate to bind, which finds each
 * child by id in field order and throws on the first that is absent, so a returned binding never
 * holds a null field.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ItemLeClickBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemLeClickBannerBinding(@NonNull CardView rootView, @NonNull FrameLayout adLayout,
      @NonNull TextView adTextView, @NonNull ImageView imageView, @NonNull FrameLayout ordLayout,
      @NonNull TextView ordTextView) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adTextView = adTextView;
    this.imageView = imageView;
    this.ordLayout = ordLayout;
    this.ordTextView = ordTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeClickBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeClickBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when not attached; attaching happens afterwards via
    // addView so that root stays the card rather than the parent.
    View root = inflater.inflate(R.layout.item_le_click_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeClickBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Lookups run adLayout, adTextView, imageView, ordLayout, ordTextView; if both adLayout and
    // ordLayout are missing, only adLayout is reported.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adTextView;
      TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ordLayout;
      FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ordLayout == null) {
        break missingId;
      }

      id = R.id.ordTextView;
      TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ordTextView == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root of another class
      // surfaces as ClassCastException after a successful search.
      return new ItemLeClickBannerBinding((CardView) rootView, adLayout, adTextView, imageView,
          ordLayout, ordTextView);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
