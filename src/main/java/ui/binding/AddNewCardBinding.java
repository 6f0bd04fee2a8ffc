/*
 * Inflates the add-new-card payment screen, rooted in a NestedScrollView, and gathers its error
 * text, card selector, cancel and pay buttons, content layout, amount and client-name texts and
 * merchant logo into one holder. Both inflate overloads end in bind. bind looks up each required
 * child by ID in a fixed order and either builds the holder or throws, naming the first ID it
 * could not find. Callers read the public fields after inflate or bind returns, and getRoot hands
 * back the scroll view to place on screen.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomButtonView;
import modern.payments.ecomAndroid.presentation.view.EcomCardDataView;
import modern.payments.ecomAndroid.presentation.view.MerchantLogoCompositeView;
import modern.payments.ecomandroid.R;

public final class AddNewCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final EcomCardDataView cardSelection;

  @NonNull
  public final EcomButtonView cancelButton;

  @NonNull
  public final EcomButtonView payButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView clientNameText;

  @NonNull
  public final MerchantLogoCompositeView merchantLogo;

  private AddNewCardBinding(@NonNull NestedScrollView rootView, @NonNull TextView errorMessage,
      @NonNull EcomCardDataView cardSelection, @NonNull EcomButtonView cancelButton,
      @NonNull EcomButtonView payButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView amountText, @NonNull TextView clientNameText,
      @NonNull MerchantLogoCompositeView merchantLogo) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.cardSelection = cardSelection;
    this.cancelButton = cancelButton;
    this.payButton = payButton;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.clientNameText = clientNameText;
    this.merchantLogo = merchantLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no parent to take layout parameters from, and passing
    // false keeps that null parent from being dereferenced below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Attaching is done by hand below, so bind always receives that root.
    View root = inflater.inflate(R.layout.ecom_fragment_add_new_card, parent, false);
    if (attachToParent) {
      // If attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNewCardBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first missing view. For example, if the error text and card selector are found
    // but the cancel button is not, id holds R.id.ecomEfancEbvCancel.
    missingId: {
      id = R.id.ecomEfancCardErrorMessageTextView;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ecomEfancCvCardSelectionButton;
      EcomCardDataView cardSelection = ViewBindings.findChildViewById(rootView, id);
      if (cardSelection == null) {
        break missingId;
      }

      id = R.id.ecomEfancEbvCancel;
      EcomButtonView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ecomEfancEbvPay;
      EcomButtonView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.ecomEfancRoot;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ecomEfancTvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.ecomEfancTvClientName;
      TextView clientNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      id = R.id.ecomEfpmMlcvLogo;
      MerchantLogoCompositeView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. Any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new AddNewCardBinding((NestedScrollView) rootView, errorMessage, cardSelection,
          cancelButton, payButton, contentLayout, amountText, clientNameText, merchantLogo);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
