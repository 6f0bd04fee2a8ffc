/*
 * Wraps the item_market_currency layout, whose root is itself the only ImageView. The binding
 * therefore holds that one view twice: as rootView for getRoot and as currencyImageView for
 * callers. inflate passes the inflated view to bind, which only checks and casts it.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import ru.drarerex.market.R;

public final class ItemMarketCurrencyBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView currencyImageView;

  private ItemMarketCurrencyBinding(@NonNull ImageView rootView,
      @NonNull ImageView currencyImageView) {
    this.rootView = rootView;
    this.currencyImageView = currencyImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketCurrencyBinding bind(@NonNull View rootView) {
    // An explicit null check. With no child lookup to fail first, a null root is reported here
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child search, because the root is the image. A root of any other class fails
    // with a ClassCastException on this cast.
    ImageView currencyImageView = (ImageView) rootView;

    return new ItemMarketCurrencyBinding((ImageView) rootView, currencyImageView);
  }
}
