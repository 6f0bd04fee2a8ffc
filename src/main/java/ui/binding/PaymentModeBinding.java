/*
 * Inflates the payment-mode selection screen, rooted in a ConstraintLayout, and binds its close
 * button, merchant logo, list of modes, amount text and client-name text. Both inflate overloads
 * funnel into bind. bind checks five IDs in order, casts the root and builds the holder, or throws
 * naming the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomButtonView;
import modern.payments.ecomAndroid.presentation.view.MerchantLogoCompositeView;
import modern.payments.ecomandroid.R;

public final class PaymentModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EcomButtonView closeButton;

  @NonNull
  public final MerchantLogoCompositeView merchantLogo;

  /**
   * Only the view is located here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView modeList;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView clientNameText;

  private PaymentModeBinding(@NonNull ConstraintLayout rootView, @NonNull EcomButtonView closeButton,
      @NonNull MerchantLogoCompositeView merchantLogo, @NonNull RecyclerView modeList,
      @NonNull TextView amountText, @NonNull TextView clientNameText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.merchantLogo = merchantLogo;
    this.modeList = modeList;
    this.amountText = amountText;
    this.clientNameText = clientNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form for callers with no parent: the view is inflated standalone and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater, so the inflater returns the layout root, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.ecom_fragment_payment_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentModeBinding bind(@NonNull View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Whichever ID is missing, id holds it when the block is left. For example, if the close
    // button and logo are found but the list is not, id holds R.id.ecom_efpm_rv_mode_list.
    missingId: {
      id = R.id.ecom_efpm_mb_close;
      EcomButtonView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This is the same ID constant the add-new-card binding uses for its merchant logo, so both
      // screens resolve their logo view through one resource ID.
      id = R.id.ecomEfpmMlcvLogo;
      MerchantLogoCompositeView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.ecom_efpm_rv_mode_list;
      RecyclerView modeList = ViewBindings.findChildViewById(rootView, id);
      if (modeList == null) {
        break missingId;
      }

      id = R.id.ecom_efpm_tv_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.ecom_efpm_tv_client_name;
      TextView clientNameText = ViewBindings.findChildViewById(rootView, id);
      if (clientNameText == null) {
        break missingId;
      }

      return new PaymentModeBinding((ConstraintLayout) rootView, closeButton, merchantLogo,
          modeList, amountText, clientNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
