/*
 * Inflates the subscription card item layout and resolves nine required children: title, name,
 * status, two subtitle texts, the action button, the agreement text and two coupons headings. bind
 * checks them in that order and throws a NullPointerException naming the first absent id, so a
 * built card binding always carries every view. The root must be a LinearLayout.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the item_subscription_card layout that the code reads. */
public final class ItemSubscriptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView statusTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final TextView subtitleBigTextView;
  /**
   * Declared as a plain Button, so any Button subclass under this id, such as a MaterialButton, is
   * accepted.
   */
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView agreementTextView;
  @NonNull
  public final TextView couponsTitleTextView;
  @NonNull
  public final TextView couponsSubtitleTextView;

  private ItemSubscriptionCardBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView nameTextView, @NonNull TextView statusTextView, @NonNull TextView subtitleTextView, @NonNull TextView subtitleBigTextView, @NonNull Button actionButton, @NonNull TextView agreementTextView, @NonNull TextView couponsTitleTextView, @NonNull TextView couponsSubtitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.subtitleBigTextView = subtitleBigTextView;
    this.actionButton = actionButton;
    this.agreementTextView = agreementTextView;
    this.couponsTitleTextView = couponsTitleTextView;
    this.couponsSubtitleTextView = couponsSubtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot build layout params from the root's layout_
    // attributes. The three-argument form with a parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the root by itself. attachToParent is honoured by the addView
    // below, which needs a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_subscription_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break out of this block, it names the
    // view that was missing. If only couponsSubtitleTextView is absent, the eight earlier lookups
    // succeed and the error reports the ninth id.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleBigTextView;
      TextView subtitleBigTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleBigTextView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      // The same id name is used in the settings binding. Lookups here search only below this
      // card's root, so the two layouts do not interfere.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }
      id = R.id.couponsTitleTextView;
      TextView couponsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsTitleTextView == null) {
        break missingId;
      }
      id = R.id.couponsSubtitleTextView;
      TextView couponsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponsSubtitleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the LinearLayout cast throws if the
      // root has another type.
      return new ItemSubscriptionCardBinding((LinearLayout) rootView, titleTextView, nameTextView, statusTextView, subtitleTextView, subtitleBigTextView, actionButton, agreementTextView, couponsTitleTextView, couponsSubtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
