/*
 * Wraps the inflated fragment_bank_transfer_card2card_form layout, a CoordinatorLayout root with
 * 24 child views, in an object with one final field per view. inflate creates the tree and passes
 * its root to bind. bind finds each child by id and reaches the private constructor only once all
 * of them are found, so a returned binding has no null fields. If any child is absent, bind throws
 * a NullPointerException naming the first id it could not find. Apart from these references, which
 * never change after construction, the binding holds no state.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * The constructor is private, so an instance exists only after bind has found every view. Generic
 * code can reach the root through ViewBinding.getRoot().
 */
public final class FragmentBankTransferCard2cardFormBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot(). It is the view handed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bankLogoImageView;

  @NonNull
  public final ImageView cardImageView;

  @NonNull
  public final TextView fromCardBalance;

  @NonNull
  public final TextView fromCardNumber;

  @NonNull
  public final CardView fromCardView;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromTextView;

  @NonNull
  public final ImageView gorodLogoImageView;

  @NonNull
  public final ImageView gradientImageView;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final ErrorView limitsErrorView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView nestedScrollView;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final ImageView paySystemIcon;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout whereLayout;

  @NonNull
  public final TextView whereTextView;

  /**
   * Only bind calls this, after every argument has passed its null check. The arguments are stored
   * in the fields of the same name, with no further work.
   */
  private FragmentBankTransferCard2cardFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextInputEditText amountEditText, @NonNull TextInputLayout amountInputLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bankLogoImageView,
      @NonNull ImageView cardImageView, @NonNull TextView fromCardBalance,
      @NonNull TextView fromCardNumber, @NonNull CardView fromCardView,
      @NonNull ConstraintLayout fromLayout, @NonNull TextView fromTextView,
      @NonNull ImageView gorodLogoImageView, @NonNull ImageView gradientImageView,
      @NonNull TextView helperTextView, @NonNull ErrorView limitsErrorView,
      @NonNull StateView metadataStateView, @NonNull ScrollView nestedScrollView,
      @NonNull TextInputEditText numberEditText, @NonNull TextInputLayout numberInputLayout,
      @NonNull ImageView paySystemIcon, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout whereLayout, @NonNull TextView whereTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.appBarLayout = appBarLayout;
    this.bankLogoImageView = bankLogoImageView;
    this.cardImageView = cardImageView;
    this.fromCardBalance = fromCardBalance;
    this.fromCardNumber = fromCardNumber;
    this.fromCardView = fromCardView;
    this.fromLayout = fromLayout;
    this.fromTextView = fromTextView;
    this.gorodLogoImageView = gorodLogoImageView;
    this.gradientImageView = gradientImageView;
    this.helperTextView = helperTextView;
    this.limitsErrorView = limitsErrorView;
    this.metadataStateView = metadataStateView;
    this.nestedScrollView = nestedScrollView;
    this.numberEditText = numberEditText;
    this.numberInputLayout = numberInputLayout;
    this.paySystemIcon = paySystemIcon;
    this.toolbar = toolbar;
    this.whereLayout = whereLayout;
    this.whereTextView = whereTextView;
  }

  /**
   * Returns the stored root with its concrete CoordinatorLayout type rather than plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The caller gets a detached root with no
   * parent-derived layout params and must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentBankTransferCard2cardFormBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankTransferCard2cardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bank_transfer_card2card_form, parent, false);
    // Attaching happens here instead; a true flag requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree already inflated from this layout. It requires a CoordinatorLayout root and all
   * 24 ids present below it.
   */
  @NonNull
  public static FragmentBankTransferCard2cardFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported by resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the failing id. Because the
      // order is fixed, only the first missing view in this sequence is ever named.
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

      id = R.id.amountEditText;
      // The generic lookup result is cast to TextInputEditText when it is assigned. A view with
      // this id but another type raises ClassCastException rather than leaving the block.
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountInputLayout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bankLogoImageView;
      ImageView bankLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (bankLogoImageView == null) {
        break missingId;
      }

      id = R.id.cardImageView;
      ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.fromCardBalance;
      TextView fromCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromCardBalance == null) {
        break missingId;
      }

      id = R.id.fromCardNumber;
      TextView fromCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromCardNumber == null) {
        break missingId;
      }

      id = R.id.fromCardView;
      CardView fromCardView = ViewBindings.findChildViewById(rootView, id);
      if (fromCardView == null) {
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

      id = R.id.gorodLogoImageView;
      ImageView gorodLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (gorodLogoImageView == null) {
        break missingId;
      }

      id = R.id.gradientImageView;
      ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradientImageView == null) {
        break missingId;
      }

      id = R.id.helperTextView;
      TextView helperTextView = ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      // Example: with limitsErrorView absent from the layout, the 15 lookups above succeed and
      // this one returns null. id is then R.id.limitsErrorView, and the thrown message ends with
      // that resource's name.
      id = R.id.limitsErrorView;
      ErrorView limitsErrorView = ViewBindings.findChildViewById(rootView, id);
      if (limitsErrorView == null) {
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

      id = R.id.numberEditText;
      TextInputEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.numberInputLayout;
      TextInputLayout numberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberInputLayout == null) {
        break missingId;
      }

      id = R.id.paySystemIcon;
      ImageView paySystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (paySystemIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whereLayout;
      ConstraintLayout whereLayout = ViewBindings.findChildViewById(rootView, id);
      if (whereLayout == null) {
        break missingId;
      }

      // This is the final check; past it, all 24 lookups have found a view.
      id = R.id.whereTextView;
      TextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // The root is cast only once every child is present. A non-CoordinatorLayout root therefore
      // fails here with ClassCastException instead of the missing-view message.
      return new FragmentBankTransferCard2cardFormBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, amountEditText, amountInputLayout, appBarLayout, bankLogoImageView,
          cardImageView, fromCardBalance, fromCardNumber, fromCardView, fromLayout, fromTextView,
          gorodLogoImageView, gradientImageView, helperTextView, limitsErrorView, metadataStateView,
          nestedScrollView, numberEditText, numberInputLayout, paySystemIcon, toolbar, whereLayout,
          whereTextView);
    }
    // Looks up the readable resource name for the failing id so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure always ends in this throw, never in a null return, so callers of bind or inflate get
    // either a full binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
