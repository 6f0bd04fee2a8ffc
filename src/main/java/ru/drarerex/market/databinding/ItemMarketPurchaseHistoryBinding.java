/*
 * Finds the views of the item_market_purchase_history layout by id and keeps them in final fields.
 * Both inflate overloads end in bind(), which looks up each id below the root in field order.
 * bind() either builds the holder through the private constructor or throws, naming the first id
 * not found. The constructor is reachable only from bind, so every field is set and non-null once
 * an instance exists.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.market.R;

/** Holds the views of the item_market_purchase_history layout that the code reads. */
public final class ItemMarketPurchaseHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImageView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView bodyTextView;
  @NonNull
  public final LinearLayout itemsContainer;
  @NonNull
  public final LinearLayout footerContainer;
  @NonNull
  public final ImageView detailsImageView;
  @NonNull
  public final LinearLayout footer;
  @NonNull
  public final TextView countDownTimerLabel;
  @NonNull
  public final TextView timerTextView;
  @NonNull
  public final LinearLayout timerBlock;

  private ItemMarketPurchaseHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImageView, @NonNull TextView titleTextView, @NonNull TextView bodyTextView, @NonNull LinearLayout itemsContainer, @NonNull LinearLayout footerContainer, @NonNull ImageView detailsImageView, @NonNull LinearLayout footer, @NonNull TextView countDownTimerLabel, @NonNull TextView timerTextView, @NonNull LinearLayout timerBlock) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
    this.itemsContainer = itemsContainer;
    this.footerContainer = footerContainer;
    this.detailsImageView = detailsImageView;
    this.footer = footer;
    this.countDownTimerLabel = countDownTimerLabel;
    this.timerTextView = timerTextView;
    this.timerBlock = timerBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach. Passing parent still gives the
    // root layout params from that ViewGroup, and the root is then added by hand, so bind() always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_market_purchase_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketPurchaseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the throw; id is assigned
    // before each lookup, so when it breaks, id still holds the id that was not found.
    missingId: {
      id = R.id.logoImageView;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }
      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }
      id = R.id.footerContainer;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }
      id = R.id.detailsImageView;
      ImageView detailsImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageView == null) {
        break missingId;
      }
      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = R.id.countDownTimerLabel;
      TextView countDownTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerLabel == null) {
        break missingId;
      }
      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }
      id = R.id.timerBlock;
      LinearLayout timerBlock = ViewBindings.findChildViewById(rootView, id);
      if (timerBlock == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type makes this
      // throw ClassCastException.
      return new ItemMarketPurchaseHistoryBinding((ConstraintLayout) rootView, logoImageView, titleTextView, bodyTextView, itemsContainer, footerContainer, detailsImageView, footer, countDownTimerLabel, timerTextView, timerBlock);
    }
    // For example, a layout without timerBlock passes the nine earlier lookups, breaks with id =
    // R.id.timerBlock, and the message ends in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
