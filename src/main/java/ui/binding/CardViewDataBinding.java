/*
 * Adds the card data entry layout to a parent supplied by the caller and binds its card number,
 * expiry date and CVC fields, their TextInputLayouts, the card icon, the hint and short-number
 * texts and the MotionLayout. Unlike the other bindings here, inflate attaches the layout directly
 * into the parent, and bind then searches the parent. The parent therefore becomes the root that
 * getRoot returns. bind checks ten IDs in a fixed order and throws naming the first absent one, so
 * the parent must already contain the inflated views before bind is called on it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import modern.payments.ecomandroid.R;

public final class CardViewDataBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as a plain View because it is whatever view was passed to bind. No cast is applied, so
   * any view type is accepted as long as all ten children are found under it.
   */
  @androidx.annotation.NonNull
  private final android.view.View rootView;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText cvcEditText;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout cvvLayout;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText dateEditText;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout dateLayout;

  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatImageView cardIconImage;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputEditText numberEditText;

  @androidx.annotation.NonNull
  public final android.widget.TextView numberHint;

  @androidx.annotation.NonNull
  public final com.google.android.material.textfield.TextInputLayout numberLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView numberShortText;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.motion.widget.MotionLayout motionLayout;

  private CardViewDataBinding(@androidx.annotation.NonNull android.view.View rootView,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText cvcEditText,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout cvvLayout,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText dateEditText,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout dateLayout,
      @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView cardIconImage,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText numberEditText,
      @androidx.annotation.NonNull android.widget.TextView numberHint,
      @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout numberLayout,
      @androidx.annotation.NonNull android.widget.TextView numberShortText,
      @androidx.annotation.NonNull androidx.constraintlayout.motion.widget.MotionLayout motionLayout) {
    this.rootView = rootView;
    this.cvcEditText = cvcEditText;
    this.cvvLayout = cvvLayout;
    this.dateEditText = dateEditText;
    this.dateLayout = dateLayout;
    this.cardIconImage = cardIconImage;
    this.numberEditText = numberEditText;
    this.numberHint = numberHint;
    this.numberLayout = numberLayout;
    this.numberShortText = numberShortText;
    this.motionLayout = motionLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public android.view.View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CardViewDataBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // Rejected explicitly because the layout is attached to and bound against the parent itself.
    // There is no standalone root to return instead.
    if (parent == null) {
      throw new java.lang.NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated layout to parent because parent is non-null.
    // Its return value is ignored, since every lookup goes through parent.
    inflater.inflate(R.layout.ecom_card_view_data, parent);
    // The parent, not the inflated layout, becomes this binding's root, so getRoot returns the
    // caller's own container.
    return CardViewDataBinding.bind(parent);
  }

  @androidx.annotation.NonNull
  public static CardViewDataBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // id always holds the ID being searched, so on a break it names the missing view. For example,
    // with the CVC field and CVV layout present but the date field absent, the message reports
    // R.id.ecomCvdCardDateEditText.
    missingId: {
      id = R.id.ecomCvdCardCvcEditText;
      com.google.android.material.textfield.TextInputEditText cvcEditText = ViewBindings.findChildViewById(rootView, id);
      if (cvcEditText == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardCvvLayout;
      com.google.android.material.textfield.TextInputLayout cvvLayout = ViewBindings.findChildViewById(rootView, id);
      if (cvvLayout == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardDateEditText;
      com.google.android.material.textfield.TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardDateLayout;
      com.google.android.material.textfield.TextInputLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardIconImageView;
      androidx.appcompat.widget.AppCompatImageView cardIconImage = ViewBindings.findChildViewById(rootView, id);
      if (cardIconImage == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardNumberEditText;
      com.google.android.material.textfield.TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardNumberHint;
      android.widget.TextView numberHint = ViewBindings.findChildViewById(rootView, id);
      if (numberHint == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardNumberLayout;
      com.google.android.material.textfield.TextInputLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.ecomCvdCardNumberShortText;
      android.widget.TextView numberShortText = ViewBindings.findChildViewById(rootView, id);
      if (numberShortText == null) {
        break missingId;
      }

      // The MotionLayout is checked last, so a layout missing both it and an earlier view reports
      // the earlier one.
      id = R.id.ecomCvdMotionLayout;
      androidx.constraintlayout.motion.widget.MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      return new CardViewDataBinding(rootView, cvcEditText, cvvLayout, dateEditText, dateLayout,
          cardIconImage, numberEditText, numberHint, numberLayout, numberShortText, motionLayout);
    }
    // getResourceName resolves the ID through the root's resources, so the message gives the full
    // resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new java.lang.NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
