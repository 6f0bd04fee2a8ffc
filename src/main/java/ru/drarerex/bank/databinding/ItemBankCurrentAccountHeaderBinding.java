/*
 * Keeps direct references to the eight required child views of the current account header layout,
 * along with its ConstraintLayout root. The inflate overloads inflate
 * R.layout.item_bank_current_account_header without attaching it and pass the root to bind. bind
 * finds each child by ID and, only when all are present, passes them to the private constructor,
 * which stores them in final non-null fields.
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

public final class ItemBankCurrentAccountHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountLayout;

  @NonNull
  public final LinearLayout contactBlock;

  @NonNull
  public final TextView contactPhoneTextView;

  @NonNull
  public final TextView currentAccountBalance;

  @NonNull
  public final ImageView currentAccountImageView;

  @NonNull
  public final TextView currentAccountSubtitle;

  @NonNull
  public final TextView historyTitleTextView;

  @NonNull
  public final LinearLayout menuContainer;

  /**
   * Only bind calls this constructor. Several parameters share the TextView and LinearLayout
   * types, so the argument order in bind must follow this signature exactly, or views end up in
   * the wrong fields.
   */
  private ItemBankCurrentAccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountLayout, @NonNull LinearLayout contactBlock,
      @NonNull TextView contactPhoneTextView, @NonNull TextView currentAccountBalance,
      @NonNull ImageView currentAccountImageView, @NonNull TextView currentAccountSubtitle,
      @NonNull TextView historyTitleTextView, @NonNull LinearLayout menuContainer) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.contactBlock = contactBlock;
    this.contactPhoneTextView = contactPhoneTextView;
    this.currentAccountBalance = currentAccountBalance;
    this.currentAccountImageView = currentAccountImageView;
    this.currentAccountSubtitle = currentAccountSubtitle;
    this.historyTitleTextView = historyTitleTextView;
    this.menuContainer = menuContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCurrentAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent for layout params but is told not to attach, so that it
   * returns the new root. When attachToParent is true, parent must not be null, because addView is
   * then called on it before bind runs.
   */
  @NonNull
  public static ItemBankCurrentAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_current_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first child whose lookup returns null and reports only that one. For example, if
   * currentAccountBalance is absent, the three earlier lookups succeed, id keeps
   * R.id.currentAccountBalance, and the message names that ID rather than any later missing view.
   */
  @NonNull
  public static ItemBankCurrentAccountHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.accountLayout;
      ConstraintLayout accountLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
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

      id = R.id.currentAccountBalance;
      TextView currentAccountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentAccountBalance == null) {
        break missingId;
      }

      id = R.id.currentAccountImageView;
      ImageView currentAccountImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentAccountImageView == null) {
        break missingId;
      }

      id = R.id.currentAccountSubtitle;
      TextView currentAccountSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentAccountSubtitle == null) {
        break missingId;
      }

      id = R.id.historyTitleTextView;
      TextView historyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTextView == null) {
        break missingId;
      }

      id = R.id.menuContainer;
      LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      // The root cast comes after every child has been found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException instead of the missing-view
      // error.
      return new ItemBankCurrentAccountHeaderBinding((ConstraintLayout) rootView, accountLayout,
          contactBlock, contactPhoneTextView, currentAccountBalance, currentAccountImageView,
          currentAccountSubtitle, historyTitleTextView, menuContainer);
    }
    // Turns the failing int ID into a package:id/entry name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
