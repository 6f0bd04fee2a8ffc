/*
 * Wraps a payment method row. It holds a card image, a name and a subtitle, plus check and trash
 * icons, all inside a LinearLayout root. The inflate overloads inflate the row detached, attach it
 * only on request and pass it to bind. bind resolves the five child ids in field order and builds
 * the binding only when every view was found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.troika_replenish.R;

/** Holds the views of the item_troika_replenish_payment_method layout that the code reads. */
public final class ItemTroikaReplenishPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final ImageView trashImageView;

  /**
   * Private; bind calls it after all five lookups have succeeded.
   */
  private ItemTroikaReplenishPaymentMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImageView, @NonNull TextView nameTextView, @NonNull TextView subtitleTextView, @NonNull ImageView checkImageView, @NonNull ImageView trashImageView) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
    this.checkImageView = checkImageView;
    this.trashImageView = trashImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so bind gets the row root; addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_troika_replenish_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaReplenishPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: if both the check and trash icons are missing, only
    // checkImageView is reported, because the search stops at the first null.
    missingId: {
      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      // The check and trash icons are both required, so every row carries both.
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.trashImageView;
      ImageView trashImageView = ViewBindings.findChildViewById(rootView, id);
      if (trashImageView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new ItemTroikaReplenishPaymentMethodBinding((LinearLayout) rootView, cardImageView, nameTextView, subtitleTextView, checkImageView, trashImageView);
    }
    // The failed id becomes a full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
