/*
 * Binds the views of the phone-transfer confirmation screen to typed, final fields so callers can
 * reach each one without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root on to bind, or passes an already inflated root
 * straight to bind. bind looks up twenty-one child views by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws, naming the first id that was absent.
 * An instance holds no state beyond these view references.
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
 * Every public field is non-null once an instance exists, because the private constructor is
 * reached only from bind after all lookups succeed.
 */
public final class FragmentBankTransferWithPhoneConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as CoordinatorLayout because bind
   * casts the root to that type.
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
  public final TextView fromCardBalance;

  @NonNull
  public final TextView fromCardName;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ErrorView transferErrorView;

  @NonNull
  public final ImageView whereBankLogo;

  @NonNull
  public final TextView whereBankName;

  @NonNull
  public final ConstraintLayout whereLayout;

  @NonNull
  public final TextView whereName;

  @NonNull
  public final TextView whereTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument. It only
   * stores references and adds no checks of its own.
   */
  private FragmentBankTransferWithPhoneConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull ConstraintLayout amountLayout, @NonNull TextView amountTitle,
      @NonNull TextView amountValue, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView commissAmountValue, @NonNull ImageView fromBankLogo,
      @NonNull TextView fromCardBalance, @NonNull TextView fromCardName,
      @NonNull ConstraintLayout fromLayout, @NonNull TextView fromTextView,
      @NonNull TextView helperTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull ErrorView transferErrorView,
      @NonNull ImageView whereBankLogo, @NonNull TextView whereBankName,
      @NonNull ConstraintLayout whereLayout, @NonNull TextView whereName,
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
    this.fromCardBalance = fromCardBalance;
    this.fromCardName = fromCardName;
    this.fromLayout = fromLayout;
    this.fromTextView = fromTextView;
    this.helperTextView = helperTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.transferErrorView = transferErrorView;
    this.whereBankLogo = whereBankLogo;
    this.whereBankName = whereBankName;
    this.whereLayout = whereLayout;
    this.whereName = whereName;
    this.whereTextView = whereTextView;
  }

  /**
   * Returns exactly the root that was handed to bind, narrowed to CoordinatorLayout as the
   * ViewBinding contract allows.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: with a null parent the inflater has nothing to build layout params from, so
   * the root's layout attributes in the XML are not applied, and the view stays detached.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. With attachToRoot
   * true, inflater.inflate would return the parent instead, so this keeps root pointing at the
   * inflated layout. Passing parent still lets the inflater build layout params that suit it.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_transfer_with_phone_confirm, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout that contains every listed id. Any other root type fails
   * with ClassCastException at construction, but only after all lookups have passed.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneConfirmBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and the block is left, id still holds
    // the id that was not found.
    int id;
    // The labeled block gives every failed lookup a single exit: break skips construction and
    // falls through to the error path. Example: if actionButton is found but actionStateView is
    // not, id equals R.id.actionStateView at the throw, and ids after it are never looked up.
    missingId: {
      id = R.id.actionButton;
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

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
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

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.whereLayout;
      ConstraintLayout whereLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereLayout == null) {
        break missingId;
      }

      id = R.id.whereName;
      TextView whereName = ViewBindings.findChildViewById(rootView, id);
      if (whereName == null) {
        break missingId;
      }

      id = R.id.whereTextView;
      TextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The arguments follow the
      // constructor's parameter order, which must be kept in step with it.
      return new FragmentBankTransferWithPhoneConfirmBinding((CoordinatorLayout) rootView,
          actionButton, actionStateView, amountLayout, amountTitle, amountValue, appBarLayout,
          commissAmountValue, fromBankLogo, fromCardBalance, fromCardName, fromLayout, fromTextView,
          helperTextView, scrollView, toolbar, transferErrorView, whereBankLogo, whereBankName,
          whereLayout, whereName, whereTextView);
    }
    // Turns the numeric id into its full resource name for the message. This relies on rootView's
    // resources knowing that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here, at bind time, with a NullPointerException carrying that name,
    // rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
