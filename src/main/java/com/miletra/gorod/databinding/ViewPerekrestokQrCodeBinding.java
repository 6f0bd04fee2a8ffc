/*
 * Gives typed access to the views of the view_perekrestok_qr_code layout, whose outer element is a
 * CardView holding eight required children, one of them the app's own CodePaymentTimer view. The
 * inflate methods build the layout and pass its root to bind. bind looks each child up by id in
 * alphabetical order and constructs the binding only when all eight were found. The instance
 * stores those references and nothing more.
 */
package com.miletra.gorod.databinding;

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

import com.miletra.gorod.R;
import com.miletra.gorod.ui.services.custon_view.CodePaymentTimer;

public final class ViewPerekrestokQrCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView circleIconImageView;

  @NonNull
  public final ImageView codeImageView;

  /**
   * Typed as the app's CodePaymentTimer class, so the view at this id must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CodePaymentTimer codePaymentTimer;

  @NonNull
  public final TextView feedBackDescriptionTextView;

  @NonNull
  public final TextView feedBackTextView;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageView logoImageView;

  /**
   * Only bind calls this, with the root first and the eight checked children in lookup order.
   */
  private ViewPerekrestokQrCodeBinding(@NonNull CardView rootView, @NonNull ImageView circle,
      @NonNull ImageView circleIconImageView, @NonNull ImageView codeImageView,
      @NonNull CodePaymentTimer codePaymentTimer,
      @NonNull TextView feedBackDescriptionTextView, @NonNull TextView feedBackTextView,
      @NonNull TextView hintTextView, @NonNull ImageView logoImageView) {
    this.rootView = rootView;
    this.circle = circle;
    this.circleIconImageView = circleIconImageView;
    this.codeImageView = codeImageView;
    this.codePaymentTimer = codePaymentTimer;
    this.feedBackDescriptionTextView = feedBackDescriptionTextView;
    this.feedBackTextView = feedBackTextView;
    this.hintTextView = hintTextView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPerekrestokQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPerekrestokQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so bind gets the layout root; parent, when given, only supplies
    // layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.view_perekrestok_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPerekrestokQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.circleIconImageView;
      ImageView circleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleIconImageView == null) {
        break missingId;
      }

      id = R.id.codeImageView;
      ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
      if (codeImageView == null) {
        break missingId;
      }

      id = R.id.codePaymentTimer;
      // The result is cast to CodePaymentTimer, so a plain view or other class at this id throws
      // ClassCastException instead of reaching the null check.
      CodePaymentTimer codePaymentTimer = ViewBindings.findChildViewById(rootView, id);
      if (codePaymentTimer == null) {
        break missingId;
      }

      id = R.id.feedBackDescriptionTextView;
      TextView feedBackDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.feedBackTextView;
      TextView feedBackTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTextView == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root is cast to CardView only after all eight lookups passed; a root of another type
      // throws ClassCastException here.
      return new ViewPerekrestokQrCodeBinding((CardView) rootView, circle, circleIconImageView,
          codeImageView, codePaymentTimer, feedBackDescriptionTextView, feedBackTextView,
          hintTextView, logoImageView);
    }
    // id names the first failing lookup; if circle is absent the other seven are never searched
    // and the message ends with id/circle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
