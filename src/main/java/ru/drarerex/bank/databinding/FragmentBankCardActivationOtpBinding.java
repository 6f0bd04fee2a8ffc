/*
 * Binds the fragment_bank_card_activation_otp layout, whose root is a CoordinatorLayout, to eleven
 * typed child fields covering toolbar, text, input, error and state views. Inflation goes through
 * the inflate overloads into bind. bind resolves ids in the fixed order of its steps and stops at
 * the first one not found, so an instance exists only when every field is non-null.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankCardActivationOtpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView errorTextView;

  /**
   * This field is declared as the library's MaskedEditText rather than a plain EditText, so
   * callers get that type directly. A view under this id of any other class makes the cast in bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaskedEditText inputEditText;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ErrorView otpErrorView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView smsTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBankCardActivationOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView errorTextView, @NonNull MaskedEditText inputEditText,
      @NonNull StateView metadataStateView, @NonNull ErrorView otpErrorView,
      @NonNull ScrollView scrollView, @NonNull TextView smsTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.errorTextView = errorTextView;
    this.inputEditText = inputEditText;
    this.metadataStateView = metadataStateView;
    this.otpErrorView = otpErrorView;
    this.scrollView = scrollView;
    this.smsTextView = smsTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCardActivationOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCardActivationOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is always false here, because attaching would
    // make inflate return the parent instead of the layout root. The addView below attaches later
    // and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_bank_card_activation_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCardActivationOtpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so at a break id names exactly the view that was
      // not found. Keep the assignment and the check together when adding or reordering steps.
      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      MaskedEditText inputEditText = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.otpErrorView;
      ErrorView otpErrorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (otpErrorView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smsTextView;
      TextView smsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smsTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast needs a CoordinatorLayout. Arguments follow the constructor's parameter
      // order, which is alphabetical by field name. Four TextViews and two StateViews share types,
      // so a swapped pair would still compile and wire the wrong views; a new view must go into
      // the same position in both lists.
      return new FragmentBankCardActivationOtpBinding((CoordinatorLayout) rootView,
          actionStateView, appBarLayout, errorTextView, inputEditText, metadataStateView,
          otpErrorView, scrollView, smsTextView, subtitleTextView, titleTextView, toolbar);
    }
    // Example: a layout lacking toolbar passes the first ten checks and arrives here with id equal
    // to R.id.toolbar. getResourceName turns that id into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
