/*
 * Binds the no-internet layout's title, footnote and two buttons into final fields that are
 * checked once, at bind time. inflate creates the layout without a parent and passes it to bind.
 * bind looks up each child in a fixed order and throws with the resource name of the first one
 * absent. The field names differ from the view ids: secondaryButton is the try-again button, and
 * transparentButton is the one that leads to payment methods.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomButtonView;
import modern.payments.ecomandroid.R;

/**
 * Binding for the no-internet screen: title, footnote, the try-again and to-payment-methods buttons.
 */
public final class FragmentActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView footnoteText;

  @NonNull
  public final EcomButtonView secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EcomButtonView transparentButton;

  private FragmentActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView footnoteText, @NonNull EcomButtonView secondaryButton, @NonNull TextView titleText, @NonNull EcomButtonView transparentButton) {
    this.rootView = rootView;
    this.footnoteText = footnoteText;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.transparentButton = transparentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root LinearLayout has no layout params until it is added to a container.
    return bind(inflater.inflate(R.layout.ecom_layout_no_internet, null, false));
  }

  @NonNull
  public static FragmentActionsBinding bind(@NonNull View rootView) {
    // The first null lookup leaves the labelled block by break, with id still holding that
    // lookup's id, so the message below names exactly the missing view.
    int id;
    missingId: {
      id = R.id.ecom_elni_tv_description;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.ecom_elni_mb_try_again;
      EcomButtonView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.ecom_elni_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ecom_elni_mb_to_payment_methods;
      EcomButtonView transparentButton = ViewBindings.findChildViewById(rootView, id);
      if (transparentButton == null) {
        break missingId;
      }

      // All four children were found at this point, and a root that isn't a LinearLayout fails the
      // cast here.
      return new FragmentActionsBinding((LinearLayout) rootView, footnoteText, secondaryButton, titleText, transparentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
