/*
 * Keeps typed references to the twenty-one child views that the bank-accounts dialog layout
 * requires, under a ConstraintLayout root. They fall into groups for a credit account, a credit
 * card, a current account and a header, each with its own images, balances and subtitles. Callers
 * inflate the layout or pass an existing root to bind. bind resolves every child by ID in
 * alphabetical order and creates an instance only if all are found, so no public field is ever
 * null. A missing child stops the lookup at the first absent ID and raises an exception naming it.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class DialogBankAccountsBinding implements ViewBinding {
  /**
   * The dialog's outermost view, returned by getRoot. Everything below is looked up beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowRight2;

  @NonNull
  public final ImageView arrowRight3;

  @NonNull
  public final TextView creditAccountBalance;

  @NonNull
  public final ImageView creditAccountImageView;

  @NonNull
  public final TextView creditAccountSubtitle;

  @NonNull
  public final TextView creditCardBalance;

  @NonNull
  public final ImageView creditCardImageView;

  /**
   * creditCardLayout, creditContainer and currentAccountContainer are ConstraintLayouts nested
   * below the root. They are bound as ordinary children, and views inside them are still found
   * because the lookup searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout creditCardLayout;

  @NonNull
  public final TextView creditCardNumberTextView;

  @NonNull
  public final TextView creditCardSubtitle;

  @NonNull
  public final ConstraintLayout creditContainer;

  @NonNull
  public final TextView currentAccountBalance;

  @NonNull
  public final ConstraintLayout currentAccountContainer;

  @NonNull
  public final ImageView currentAccountImageView;

  @NonNull
  public final TextView currentAccountSubtitle;

  /**
   * Bound like every other child: the dialog cannot be bound unless this TextView exists, whatever
   * the caller later does with it.
   */
  @NonNull
  public final TextView deeplinkDescriptionTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ImageView paymentSystemImageView;

  @NonNull
  public final TextView titleTextView;

  private DialogBankAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView arrowRight,
      @NonNull ImageView arrowRight2, @NonNull ImageView arrowRight3,
      @NonNull TextView creditAccountBalance, @NonNull ImageView creditAccountImageView,
      @NonNull TextView creditAccountSubtitle, @NonNull TextView creditCardBalance,
      @NonNull ImageView creditCardImageView, @NonNull ConstraintLayout creditCardLayout,
      @NonNull TextView creditCardNumberTextView, @NonNull TextView creditCardSubtitle,
      @NonNull ConstraintLayout creditContainer, @NonNull TextView currentAccountBalance,
      @NonNull ConstraintLayout currentAccountContainer,
      @NonNull ImageView currentAccountImageView, @NonNull TextView currentAccountSubtitle,
      @NonNull TextView deeplinkDescriptionTextView, @NonNull StateView metadataStateView,
      @NonNull ImageView paymentSystemImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.arrowRight = arrowRight;
    this.arrowRight2 = arrowRight2;
    this.arrowRight3 = arrowRight3;
    this.creditAccountBalance = creditAccountBalance;
    this.creditAccountImageView = creditAccountImageView;
    this.creditAccountSubtitle = creditAccountSubtitle;
    this.creditCardBalance = creditCardBalance;
    this.creditCardImageView = creditCardImageView;
    this.creditCardLayout = creditCardLayout;
    this.creditCardNumberTextView = creditCardNumberTextView;
    this.creditCardSubtitle = creditCardSubtitle;
    this.creditContainer = creditContainer;
    this.currentAccountBalance = currentAccountBalance;
    this.currentAccountContainer = currentAccountContainer;
    this.currentAccountImageView = currentAccountImageView;
    this.currentAccountSubtitle = currentAccountSubtitle;
    this.deeplinkDescriptionTextView = deeplinkDescriptionTextView;
    this.metadataStateView = metadataStateView;
    this.paymentSystemImageView = paymentSystemImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container and the
    // returned view tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout-parameter context here. Attaching afterwards means
    // the value passed to bind is always the dialog root and never the parent.
    View root = inflater.inflate(R.layout.dialog_bank_accounts, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankAccountsBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first missing one.
    int id;
    // id is kept outside the block so its value after a break identifies the failed lookup. Since
    // the lookups are alphabetical, the reported ID is the alphabetically first missing one.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      // arrowRight, arrowRight2 and arrowRight3 need distinct IDs. The lookup for each one returns
      // the first view found with that ID, searching children in index order and going down each
      // child's subtree before moving to the next, so a repeated ID would bind the same view
      // twice.
      id = R.id.arrowRight2;
      ImageView arrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight2 == null) {
        break missingId;
      }

      id = R.id.arrowRight3;
      ImageView arrowRight3 = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight3 == null) {
        break missingId;
      }

      id = R.id.creditAccountBalance;
      TextView creditAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountBalance == null) {
        break missingId;
      }

      id = R.id.creditAccountImageView;
      ImageView creditAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountImageView == null) {
        break missingId;
      }

      id = R.id.creditAccountSubtitle;
      TextView creditAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.creditCardBalance;
      TextView creditCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditCardBalance == null) {
        break missingId;
      }

      id = R.id.creditCardImageView;
      ImageView creditCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardImageView == null) {
        break missingId;
      }

      // This container and the two other ConstraintLayout containers are looked up by their own
      // IDs, which does not depend on whether the views inside them are also bound.
      id = R.id.creditCardLayout;
      ConstraintLayout creditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLayout == null) {
        break missingId;
      }

      id = R.id.creditCardNumberTextView;
      TextView creditCardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumberTextView == null) {
        break missingId;
      }

      id = R.id.creditCardSubtitle;
      TextView creditCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSubtitle == null) {
        break missingId;
      }

      id = R.id.creditContainer;
      ConstraintLayout creditContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditContainer == null) {
        break missingId;
      }

      id = R.id.currentAccountBalance;
      TextView currentAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountBalance == null) {
        break missingId;
      }

      id = R.id.currentAccountContainer;
      ConstraintLayout currentAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountContainer == null) {
        break missingId;
      }

      id = R.id.currentAccountImageView;
      ImageView currentAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountImageView == null) {
        break missingId;
      }

      id = R.id.currentAccountSubtitle;
      TextView currentAccountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.deeplinkDescriptionTextView;
      TextView deeplinkDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.paymentSystemImageView;
      ImageView paymentSystemImageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystemImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException here even
      // though every child lookup succeeded.
      return new DialogBankAccountsBinding((ConstraintLayout) rootView, arrowImageView, arrowRight,
          arrowRight2, arrowRight3, creditAccountBalance, creditAccountImageView,
          creditAccountSubtitle, creditCardBalance, creditCardImageView, creditCardLayout,
          creditCardNumberTextView, creditCardSubtitle, creditContainer, currentAccountBalance,
          currentAccountContainer, currentAccountImageView, currentAccountSubtitle,
          deeplinkDescriptionTextView, metadataStateView, paymentSystemImageView, titleTextView);
    }
    // For example, if every view through creditCardSubtitle is found but creditContainer is
    // absent, the break leaves id at R.id.creditContainer. getResourceName then gives its full
    // package:type/entry name, and the NullPointerException reports that one ID only, even if
    // later ones such as titleTextView are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
