/*
 * Binds the views of the phone-transfer entry form, with its amount, number and comment inputs, to
 * typed, final fields. An inflate overload creates the layout and forwards the root to bind; bind
 * can also be called on a root that was inflated elsewhere. bind resolves twenty-one child ids one
 * after another, stops at the first one not found, and reports that id in a NullPointerException.
 * Only when all are present does it build an instance, so a caller never sees a partly filled
 * binding. The binding keeps no state besides these references.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Instances exist only through bind, so every public view field here is guaranteed non-null.
 */
public final class FragmentBankTransferWithPhoneFormBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its type matches the cast in bind, so the root layout must be
   * a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  /**
   * Found by its own id, independently of amountInputLayout; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextView amountHelperTextView;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bankLogoImageView;

  /**
   * Declared as plain EditText, so any EditText subtype placed at this id binds without a cast
   * failure.
   */
  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final TextView fromBalanceTextView;

  @NonNull
  public final ConstraintLayout fromLayout;

  @NonNull
  public final TextView fromNameTextView;

  @NonNull
  public final TextView fromTitleTextView;

  @NonNull
  public final ErrorView limitsErrorView;

  /**
   * A second StateView with its own id, separate from actionStateView. The two are never confused
   * because each lookup uses a distinct id.
   */
  @NonNull
  public final StateView metadataStateView;

  /**
   * Like amountEditText, found by id independently of numberInputLayout; their nesting is not
   * checked.
   */
  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final TextView payeeErrorTextView;

  @NonNull
  public final ImageView sbpImageView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView toTitleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private constructor that only stores the references; every argument has already been checked
   * in bind.
   */
  private FragmentBankTransferWithPhoneFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextInputEditText amountEditText, @NonNull TextView amountHelperTextView,
      @NonNull TextInputLayout amountInputLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView bankLogoImageView, @NonNull EditText commentEditText,
      @NonNull TextView fromBalanceTextView, @NonNull ConstraintLayout fromLayout,
      @NonNull TextView fromNameTextView, @NonNull TextView fromTitleTextView,
      @NonNull ErrorView limitsErrorView, @NonNull StateView metadataStateView,
      @NonNull TextInputEditText numberEditText, @NonNull TextInputLayout numberInputLayout,
      @NonNull TextView payeeErrorTextView, @NonNull ImageView sbpImageView,
      @NonNull ScrollView scrollView, @NonNull TextView toTitleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.amountEditText = amountEditText;
    this.amountHelperTextView = amountHelperTextView;
    this.amountInputLayout = amountInputLayout;
    this.appBarLayout = appBarLayout;
    this.bankLogoImageView = bankLogoImageView;
    this.commentEditText = commentEditText;
    this.fromBalanceTextView = fromBalanceTextView;
    this.fromLayout = fromLayout;
    this.fromNameTextView = fromNameTextView;
    this.fromTitleTextView = fromTitleTextView;
    this.limitsErrorView = limitsErrorView;
    this.metadataStateView = metadataStateView;
    this.numberEditText = numberEditText;
    this.numberInputLayout = numberInputLayout;
    this.payeeErrorTextView = payeeErrorTextView;
    this.sbpImageView = sbpImageView;
    this.scrollView = scrollView;
    this.toTitleTextView = toTitleTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root view passed to bind, with the narrower CoordinatorLayout type in place of
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment. Without a parent, the root's XML
   * layout params are not applied until it is added to a container.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself: attachToRoot is always false, so the returned view
   * is the layout root and not the parent. Attachment is then done separately by addView.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_transfer_with_phone_form, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a CoordinatorLayout that contains all listed ids. If the root has
   * another type, construction throws ClassCastException after the lookups have all succeeded.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneFormBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can name the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. Example: if
    // amountEditText is missing, id holds R.id.amountEditText, lookups from amountHelperTextView
    // onward never run, and the exception names amountEditText.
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

      id = R.id.amountEditText;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountHelperTextView;
      TextView amountHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountHelperTextView == null) {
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

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.fromBalanceTextView;
      TextView fromBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromBalanceTextView == null) {
        break missingId;
      }

      id = R.id.fromLayout;
      ConstraintLayout fromLayout = ViewBindings.findChildViewById(rootView, id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.fromNameTextView;
      TextView fromNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromNameTextView == null) {
        break missingId;
      }

      id = R.id.fromTitleTextView;
      TextView fromTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromTitleTextView == null) {
        break missingId;
      }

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

      id = R.id.payeeErrorTextView;
      TextView payeeErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (payeeErrorTextView == null) {
        break missingId;
      }

      id = R.id.sbpImageView;
      ImageView sbpImageView = ViewBindings.findChildViewById(rootView, id);
      if (sbpImageView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toTitleTextView;
      TextView toTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups have found their views. The argument order must
      // match the constructor's parameter list.
      return new FragmentBankTransferWithPhoneFormBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, amountEditText, amountHelperTextView, amountInputLayout, appBarLayout,
          bankLogoImageView, commentEditText, fromBalanceTextView, fromLayout, fromNameTextView,
          fromTitleTextView, limitsErrorView, metadataStateView, numberEditText, numberInputLayout,
          payeeErrorTextView, sbpImageView, scrollView, toTitleTextView, toolbar);
    }
    // Resolves the failing id to its resource name, for example an entry under the id type, so the
    // message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with NullPointerException at bind time, instead of letting a null view reach
    // later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
