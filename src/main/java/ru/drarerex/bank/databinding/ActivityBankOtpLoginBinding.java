/*
 * Binds activity_bank_otp_login, a ConstraintLayout screen with ten required children: a toolbar,
 * a subtitle, an input layout with its edit text, an SMS timer text, an action button, two
 * StateViews and two ErrorViews. Either inflate overload ends in bind, which looks the ten
 * children up one after another, keeps the id of the one being checked, and on the first null
 * skips the constructor and throws NullPointerException with that id's resource name. The
 * constructor is private, so instances exist only through bind and carry no null fields.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

import ru.drarerex.bank.R;

/** Binding for activity_bank_otp_login: its root and the views its code looks up. */
public final class ActivityBankOtpLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView smsTimerTextView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final StateView authenticationStateView;

  @NonNull
  public final ErrorView otpErrorView;

  @NonNull
  public final ErrorView registrationUnfinishedErrorView;

  /**
   * Takes the views bind has already found and stores them unchanged.
   */
  private ActivityBankOtpLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView subtitleTextView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText inputEditText, @NonNull TextView smsTimerTextView, @NonNull Button actionButton, @NonNull StateView actionStateView, @NonNull StateView authenticationStateView, @NonNull ErrorView otpErrorView, @NonNull ErrorView registrationUnfinishedErrorView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.subtitleTextView = subtitleTextView;
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.smsTimerTextView = smsTimerTextView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.authenticationStateView = authenticationStateView;
    this.otpErrorView = otpErrorView;
    this.registrationUnfinishedErrorView = registrationUnfinishedErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankOtpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankOtpLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind requires,
    // instead of the parent; the parent still supplies layout params, and addView attaches the
    // root only when attachToParent is true, where a null parent would throw.
    View root = inflater.inflate(R.layout.activity_bank_otp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankOtpLoginBinding bind(@NonNull View rootView) {
    // Reassigned before each of the ten lookups, so after a break it holds the failing id; e.g. a
    // layout missing both inputEditText and otpErrorView reports inputEditText, the fourth lookup,
    // and never reaches the ninth.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // Lookups are by id only; a view found under this id but of another class fails the inferred
      // cast with ClassCastException, not with the missing-view message.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.smsTimerTextView;
      TextView smsTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsTimerTextView == null) {
        break missingId;
      }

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

      id = R.id.authenticationStateView;
      StateView authenticationStateView = ViewBindings.findChildViewById(rootView, id);
      if (authenticationStateView == null) {
        break missingId;
      }

      id = R.id.otpErrorView;
      ErrorView otpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorView == null) {
        break missingId;
      }

      id = R.id.registrationUnfinishedErrorView;
      ErrorView registrationUnfinishedErrorView = ViewBindings.findChildViewById(rootView, id);
      if (registrationUnfinishedErrorView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; a root that is not a ConstraintLayout
      // still fails here with ClassCastException.
      return new ActivityBankOtpLoginBinding((ConstraintLayout) rootView, toolbar, subtitleTextView, inputLayout, inputEditText, smsTimerTextView, actionButton, actionStateView, authenticationStateView, otpErrorView, registrationUnfinishedErrorView);
    }
    // getResourceName gives the package-qualified name for id, so the message names the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
