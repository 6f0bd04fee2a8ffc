/*
 * Keeps direct references to the views of the credit card header layout, so callers can fill them
 * in without looking them up again. A caller gets a binding in one of two ways: an inflate
 * overload builds R.layout.item_bank_credit_card_header and passes the new root to bind, or the
 * caller passes an already inflated view straight to bind. bind looks up thirty-one required child
 * views by ID. It calls the private constructor only when every lookup has found a view, and the
 * constructor stores them in final fields. The root must be a ConstraintLayout, because bind casts
 * it to that type.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/**
 * Instances come only from bind, because the constructor is private. Each binding refers to the
 * same views for its whole life, since every field is final.
 */
public final class ItemBankCreditCardHeaderBinding {
  /**
   * Stays private and is reached through getRoot. It is the same object that bind received, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null. bind reaches the constructor only after every
   * findChildViewById call has returned a view, so callers need no null checks on any field.
   */
  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final TextView advantageTitleTextView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final LinearLayout balanceContainer;

  @NonNull
  public final TextView bankTextView;

  @NonNull
  public final TextView bonusesValueTextView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final ConstraintLayout cashbackBanner;

  @NonNull
  public final ImageView cashbackLogoImageView;

  @NonNull
  public final TextView cashbackSubtitleTextView;

  @NonNull
  public final TextView cashbackTitleTextView;

  @NonNull
  public final LinearLayout contactBlock;

  @NonNull
  public final TextView contactPhoneTextView;

  @NonNull
  public final TextView creditAccountBalance;

  @NonNull
  public final ImageView creditAccountImageView;

  @NonNull
  public final TextView creditAccountSubtitle;

  @NonNull
  public final ImageView gorodLogoImageView;

  @NonNull
  public final ImageView gradientImageView;

  @NonNull
  public final TextView historyTitleTextView;

  @NonNull
  public final ConstraintLayout installmentBanner;

  @NonNull
  public final ImageView installmentLogoImageView;

  @NonNull
  public final TextView installmentSubtitleTextView;

  @NonNull
  public final TextView installmentTitleTextView;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final TextView minPayment;

  @NonNull
  public final TextView ownAmountTextView;

  @NonNull
  public final TextView pastDuePrincipalAmountTextView;

  @NonNull
  public final ImageView paymentSystemImageView;

  @NonNull
  public final TextView totalAmountTextView;

  /**
   * Many parameters share a type (most are TextView or ImageView). A change in their order would
   * still compile but would wire the wrong views to fields, so this order must match the argument
   * list of the single call in bind.
   */
  private ItemBankCreditCardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull TextView advantageTitleTextView,
      @NonNull ImageView arrowRight, @NonNull LinearLayout balanceContainer,
      @NonNull TextView bankTextView, @NonNull TextView bonusesValueTextView,
      @NonNull ImageView cardImageView, @NonNull TextView cardNumberTextView,
      @NonNull ConstraintLayout cashbackBanner, @NonNull ImageView cashbackLogoImageView,
      @NonNull TextView cashbackSubtitleTextView, @NonNull TextView cashbackTitleTextView,
      @NonNull LinearLayout contactBlock, @NonNull TextView contactPhoneTextView,
      @NonNull TextView creditAccountBalance, @NonNull ImageView creditAccountImageView,
      @NonNull TextView creditAccountSubtitle, @NonNull ImageView gorodLogoImageView,
      @NonNull ImageView gradientImageView, @NonNull TextView historyTitleTextView,
      @NonNull ConstraintLayout installmentBanner, @NonNull ImageView installmentLogoImageView,
      @NonNull TextView installmentSubtitleTextView, @NonNull TextView installmentTitleTextView,
      @NonNull ImageView lockImageView, @NonNull LinearLayout menuContainer,
      @NonNull TextView minPayment, @NonNull TextView ownAmountTextView,
      @NonNull TextView pastDuePrincipalAmountTextView, @NonNull ImageView paymentSystemImageView,
      @NonNull TextView totalAmountTextView) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.advantageTitleTextView = advantageTitleTextView;
    this.arrowRight = arrowRight;
    this.balanceContainer = balanceContainer;
    this.bankTextView = bankTextView;
    this.bonusesValueTextView = bonusesValueTextView;
    this.cardImageView = cardImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.cashbackBanner = cashbackBanner;
    this.cashbackLogoImageView = cashbackLogoImageView;
    this.cashbackSubtitleTextView = cashbackSubtitleTextView;
    this.cashbackTitleTextView = cashbackTitleTextView;
    this.contactBlock = contactBlock;
    this.contactPhoneTextView = contactPhoneTextView;
    this.creditAccountBalance = creditAccountBalance;
    this.creditAccountImageView = creditAccountImageView;
    this.creditAccountSubtitle = creditAccountSubtitle;
    this.gorodLogoImageView = gorodLogoImageView;
    this.gradientImageView = gradientImageView;
    this.historyTitleTextView = historyTitleTextView;
    this.installmentBanner = installmentBanner;
    this.installmentLogoImageView = installmentLogoImageView;
    this.installmentSubtitleTextView = installmentSubtitleTextView;
    this.installmentTitleTextView = installmentTitleTextView;
    this.lockImageView = lockImageView;
    this.menuContainer = menuContainer;
    this.minPayment = minPayment;
    this.ownAmountTextView = ownAmountTextView;
    this.pastDuePrincipalAmountTextView = pastDuePrincipalAmountTextView;
    this.paymentSystemImageView = paymentSystemImageView;
    this.totalAmountTextView = totalAmountTextView;
  }

  /**
   * Returns the layout root that bind received, which is the view to place in a hierarchy. The
   * child fields all sit inside it.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false. With no parent, LayoutInflater cannot create layout
   * params from the root's layout attributes, so the root has none until a container adds it.
   */
  @NonNull
  public static ItemBankCreditCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it
   * directly. With a null parent and false, it behaves like the one-argument overload.
   */
  @NonNull
  public static ItemBankCreditCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the new layout root rather
    // than the parent, and bind needs the root. The parent, when given, still supplies the layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_bank_credit_card_header, parent, false);
    // Attaching happens before bind runs. If a required child is missing, the exception is thrown
    // after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, for example one that a container already
   * inflated. Lookups stop at the first ID that is not found. If the fourth lookup,
   * balanceContainer, returns null, the first three views are discarded, id keeps
   * R.id.balanceContainer, and the exception names that ID.
   */
  @NonNull
  public static ItemBankCreditCardHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break leaves the block with id still holding the ID that failed. Reaching the return
    // statement skips the throw below entirely.
    missingId: {
      // The lookups run in alphabetical order of ID name. When several views are missing, only the
      // first one in this order is reported.
      id = R.id.accountLayout;
      // The cast runs on the result of the lookup. A view that has this ID but a different class
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout accountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.advantageTitleTextView;
      TextView advantageTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantageTitleTextView == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.balanceContainer;
      LinearLayout balanceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.bankTextView;
      TextView bankTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankTextView == null) {
        break missingId;
      }

      id = R.id.bonusesValueTextView;
      TextView bonusesValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bonusesValueTextView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cashbackBanner;
      ConstraintLayout cashbackBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cashbackBanner == null) {
        break missingId;
      }

      id = R.id.cashbackLogoImageView;
      ImageView cashbackLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackLogoImageView == null) {
        break missingId;
      }

      id = R.id.cashbackSubtitleTextView;
      TextView cashbackSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.cashbackTitleTextView;
      TextView cashbackTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cashbackTitleTextView == null) {
        break missingId;
      }

      id = R.id.contactBlock;
      LinearLayout contactBlock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactBlock == null) {
        break missingId;
      }

      id = R.id.contactPhoneTextView;
      TextView contactPhoneTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneTextView == null) {
        break missingId;
      }

      id = R.id.creditAccountBalance;
      TextView creditAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditAccountBalance == null) {
        break missingId;
      }

      id = R.id.creditAccountImageView;
      ImageView creditAccountImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (creditAccountImageView == null) {
        break missingId;
      }

      id = R.id.creditAccountSubtitle;
      TextView creditAccountSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (creditAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.gorodLogoImageView;
      ImageView gorodLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gorodLogoImageView == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.historyTitleTextView;
      TextView historyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTextView == null) {
        break missingId;
      }

      id = R.id.installmentBanner;
      ConstraintLayout installmentBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (installmentBanner == null) {
        break missingId;
      }

      id = R.id.installmentLogoImageView;
      ImageView installmentLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (installmentLogoImageView == null) {
        break missingId;
      }

      id = R.id.installmentSubtitleTextView;
      TextView installmentSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.installmentTitleTextView;
      TextView installmentTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.lockImageView;
      ImageView lockImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockImageView == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.minPayment;
      TextView minPayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minPayment == null) {
        break missingId;
      }

      id = R.id.ownAmountTextView;
      TextView ownAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ownAmountTextView == null) {
        break missingId;
      }

      id = R.id.pastDuePrincipalAmountTextView;
      TextView pastDuePrincipalAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pastDuePrincipalAmountTextView == null) {
        break missingId;
      }

      id = R.id.paymentSystemImageView;
      ImageView paymentSystemImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentSystemImageView == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      // rootView is cast only after all children are found. So a root of another type that still
      // contains every child fails here with ClassCastException.
      return new ItemBankCreditCardHeaderBinding((ConstraintLayout) rootView, accountLayout,
          advantageTitleTextView, arrowRight, balanceContainer, bankTextView, bonusesValueTextView,
          cardImageView, cardNumberTextView, cashbackBanner, cashbackLogoImageView,
          cashbackSubtitleTextView, cashbackTitleTextView, contactBlock, contactPhoneTextView,
          creditAccountBalance, creditAccountImageView, creditAccountSubtitle, gorodLogoImageView,
          gradientImageView, historyTitleTextView, installmentBanner, installmentLogoImageView,
          installmentSubtitleTextView, installmentTitleTextView, lockImageView, menuContainer,
          minPayment, ownAmountTextView, pastDuePrincipalAmountTextView, paymentSystemImageView,
          totalAmountTextView);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/entry. The
    // balanceContainer case above yields a name ending in id/balanceContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
