/*
 * Binds the item_market_large_service layout, whose root is a CardView, to its icon image, label
 * text and title text views. inflate always delegates to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first missing one, so every returned binding has all
 * fields set.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketLargeServiceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemMarketLargeServiceBinding(@NonNull CardView rootView,
      @NonNull ImageView iconImageView, @NonNull TextView labelTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketLargeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketLargeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the caller gets the card itself rather than the parent
    // group, whatever attachToParent says.
    View root = inflater.inflate(R.layout.item_market_large_service, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and needs a non-null parent; with a null parent this
      // line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketLargeServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // Children are checked icon, label, title in turn; the first null stops the block and leaves
      // its id for the error message.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Unlike the other item bindings, the root is cast to CardView, so the layout's top element
      // must be a CardView.
      return new ItemMarketLargeServiceBinding((CardView) rootView, iconImageView, labelTextView,
          titleTextView);
    }
    // The resource name gives a readable id in the exception instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
