/*
 * Turns the inflated fragment_bank_transfer_card2card_confirm layout into one object whose final
 * fields hold the CoordinatorLayout root and 29 child views. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up every required child by id and calls the private
 * constructor only after all of them are found, so a binding it returns never has a null field. If
 * any child is absent, bind throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. The binding holds only these references and never reassigns them.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Implements ViewBinding, so generic code can get the root through getRoot() without knowing this
 * layout. The constructor is private, so instances come only from bind.
 */
public final class FragmentBankTransferCard2cardConfirmBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot(). It is the same object that was passed to
   * bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final ConstraintLayout amountLayout;

  @NonNull
  public final TextView amountTitle;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView commissAmountValue;

  @NonNull
  public final ImageView fromBankLogo;

  @NonNull
  public final ImageView fromCardBackground;

  @NonNull
  public final TextView fromCardBalance;

  @NonNull
  public final TextView fromCardName;

  @NonNull
  public final TextView fromCardNumber;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final ImageView fromPaySystemIcon;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ErrorView transferErrorView;

  @NonNull
  public final ImageView whereBankLogo;

  @NonNull
  public final TextView whereBankName;

  @NonNull
  public final ImageView whereCardBackground;

  @NonNull
  public final TextView whereCardNumber;

  @NonNull
  public final CardView whereCardView;

  @NonNull
  public final TextView whereFirstName;

  @NonNull
  public final ConstraintLayout whereLayout;

  @NonNull
  public final ImageView wherePaySystemIcon;

  @NonNull
  public final TextView whereTextView;

  /**
   * Private so that only bind can create an instance, and only after it has null-checked every
   * argument. The constructor just copies each reference into the field of the same name.
   */
  private FragmentBankTransferCard2cardConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull ConstraintLayout amountLayout, @NonNull TextView amountTitle,
      @NonNull TextView amountValue, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView commissAmountValue, @NonNull ImageView fromBankLogo,
      @NonNull ImageView fromCardBackground, @NonNull TextView fromCardBalance,
      @NonNull TextView fromCardName, @NonNull TextView fromCardNumber,
      @NonNull ConstraintLayout fromLayout, @NonNull ImageView fromPaySystemIcon,
      @NonNull TextView fromTextView, @NonNull TextView helperTextView,
      @NonNull StateView metadataStateView, @NonNull ScrollView nestedScrollView,
      @NonNull MaterialToolbar toolbar, @NonNull ErrorView transferErrorView,
      @NonNull ImageView whereBankLogo, @NonNull TextView whereBankName,
      @NonNull ImageView whereCardBackground, @NonNull TextView whereCardNumber,
      @NonNull CardView whereCardView, @NonNull TextView whereFirstName,
      @NonNull ConstraintLayout whereLayout, @NonNull ImageView wherePaySystemIcon,
      @NonNull TextView whereTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.amountLayout = amountLayout;
    this.amountTitle = amountTitle;
    this.amountValue = amountValue;
    this.appBarLayout = appBarLayout;
    this.commissAmountValue = commissAmountValue;
    this.fromBankLogo = fromBankLogo;
    this.fromCardBackground = fromCardBackground;
    this.fromCardBalance = fromCardBalance;
    this.fromCardName = fromCardName;
    this.fromCardNumber = fromCardNumber;
    this.fromLayout = fromLayout;
    this.fromPaySystemIcon = fromPaySystemIcon;
    this.fromTextView = fromTextView;
    this.helperTextView = helperTextView;
    this.metadataStateView = metadataStateView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.transferErrorView = transferErrorView;
    this.whereBankLogo = whereBankLogo;
    this.whereBankName = whereBankName;
    this.whereCardBackground = whereCardBackground;
    this.whereCardNumber = whereCardNumber;
    this.whereCardView = whereCardView;
    this.whereFirstName = whereFirstName;
    this.whereLayout = whereLayout;
    this.wherePaySystemIcon = wherePaySystemIcon;
    this.whereTextView = whereTextView;
  }

  /**
   * Returns the root stored at construction. The return type is narrowed from ViewBinding's View
   * to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. The root therefore gets no
   * layout params from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentBankTransferCard2cardConfirmBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferCard2cardConfirmBinding inflate(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When a parent is given, it is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_card2card_confirm, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent fails at addView
    // with a NullPointerException, so any caller that attaches must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that has already been inflated from this layout. It needs a
   * CoordinatorLayout root and every listed id present somewhere under it.
   */
  @NonNull
  public static FragmentBankTransferCard2cardConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported by resource name.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. The
      // lookups run in a fixed order, so if several views are missing, only the first in this
      // order is reported.
      id = R.id.actionButton;
      // findChildViewById is generic in its return type, so the result is cast to Button on
      // assignment. A view with this id but a different type throws ClassCastException instead of
      // taking the break.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.amountLayout;
      ConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amountTitle;
      TextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commissAmountValue;
      TextView commissAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (commissAmountValue == null) {
        break missingId;
      }

      id = R.id.fromBankLogo;
      ImageView fromBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (fromBankLogo == null) {
        break missingId;
      }

      id = R.id.fromCardBackground;
      ImageView fromCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (fromCardBackground == null) {
        break missingId;
      }

      id = R.id.fromCardBalance;
      TextView fromCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromCardBalance == null) {
        break missingId;
      }

      id = R.id.fromCardName;
      TextView fromCardName = ViewBindings.findChildViewById(rootView, id);
      if (fromCardName == null) {
        break missingId;
      }

      id = R.id.fromCardNumber;
      TextView fromCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromCardNumber == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromPaySystemIcon;
      ImageView fromPaySystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fromPaySystemIcon == null) {
        break missingId;
      }

      id = R.id.fromTextView;
      TextView fromTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTextView == null) {
        break missingId;
      }

      id = R.id.helperTextView;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      ScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferErrorView;
      ErrorView transferErrorView = ViewBindings.findChildViewById(rootView, id);
      if (transferErrorView == null) {
        break missingId;
      }

      id = R.id.whereBankLogo;
      ImageView whereBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (whereBankLogo == null) {
        break missingId;
      }

      id = R.id.whereBankName;
      TextView whereBankName = ViewBindings.findChildViewById(rootView, id);
      if (whereBankName == null) {
        break missingId;
      }

      id = R.id.whereCardBackground;
      ImageView whereCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (whereCardBackground == null) {
        break missingId;
      }

      id = R.id.whereCardNumber;
      TextView whereCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (whereCardNumber == null) {
        break missingId;
      }

      // Example: if the layout lacks whereCardView, the 24 lookups above succeed and this one
      // returns null. The block is left with id equal to R.id.whereCardView, and the exception
      // message ends with that id's resource name.
      id = R.id.whereCardView;
      CardView whereCardView = ViewBindings.findChildViewById(rootView, id);
      if (whereCardView == null) {
        break missingId;
      }

      id = R.id.whereFirstName;
      TextView whereFirstName = ViewBindings.findChildViewById(rootView, id);
      if (whereFirstName == null) {
        break missingId;
      }

      id = R.id.whereLayout;
      ConstraintLayout whereLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereLayout == null) {
        break missingId;
      }

      id = R.id.wherePaySystemIcon;
      ImageView wherePaySystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (wherePaySystemIcon == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all 29 lookups found a view.
      id = R.id.whereTextView;
      TextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root of another type therefore fails
      // here with ClassCastException, not with the missing-view message.
      return new FragmentBankTransferCard2cardConfirmBinding((CoordinatorLayout) rootView,
          actionButton, actionStateView, amountLayout, amountTitle, amountValue, appBarLayout,
          commissAmountValue, fromBankLogo, fromCardBackground, fromCardBalance, fromCardName,
          fromCardNumber, fromLayout, fromPaySystemIcon, fromTextView, helperTextView,
          metadataStateView, nestedScrollView, toolbar, transferErrorView, whereBankLogo,
          whereBankName, whereCardBackground, whereCardNumber, whereCardView, whereFirstName,
          whereLayout, wherePaySystemIcon, whereTextView);
    }
    // Converts the numeric id to its resource name so the message names the view instead of
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch is reported by throwing, never by returning null, so bind and both inflate
    // overloads either return a complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
