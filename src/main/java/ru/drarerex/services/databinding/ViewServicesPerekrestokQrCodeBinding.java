/*
 * Binds the view_services_perekrestok_qr_code layout, a CardView holding four ImageViews, three
 * TextViews and a CodePaymentTimer widget, to typed fields. inflate builds the tree and delegates
 * to bind. bind looks up the eight children one at a time in a fixed order and stops at the first
 * one it cannot find. Only when all are present does it call the private constructor, so a
 * returned binding never holds a null field.
 */
package ru.drarerex.services.databinding;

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

import ru.drarerex.services.R;
import ru.drarerex.services.widgets.CodePaymentTimer;

public final class ViewServicesPerekrestokQrCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView circleIconImageView;

  @NonNull
  public final ImageView codeImageView;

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
   * Private. The arguments arrive from bind in the same order as the parameter list, so reordering
   * parameters means changing that call as well.
   */
  private ViewServicesPerekrestokQrCodeBinding(@NonNull CardView rootView,
      @NonNull ImageView circle, @NonNull ImageView circleIconImageView,
      @NonNull ImageView codeImageView, @NonNull CodePaymentTimer codePaymentTimer,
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
  public static ViewServicesPerekrestokQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no layout params from a container, and the result is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServicesPerekrestokQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root even when a parent is
    // given. Attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_services_perekrestok_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServicesPerekrestokQrCodeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in declaration order, and each miss breaks here with id still set. If both
    // hintTextView and logoImageView are absent, only hintTextView is reported, because it is
    // checked first.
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
      // findChildViewById returns a generic type, and this assignment casts it to
      // CodePaymentTimer. A view of another class under this id therefore throws
      // ClassCastException, not the missing-view error.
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

      // Cast to CardView. This throws ClassCastException if the layout's root is some other view
      // type.
      return new ViewServicesPerekrestokQrCodeBinding((CardView) rootView, circle,
          circleIconImageView, codeImageView, codePaymentTimer, feedBackDescriptionTextView,
          feedBackTextView, hintTextView, logoImageView);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message
    // identifies the child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
