/*
 * Binds the views of the phone-transfer one-time-code screen to typed, final fields. The inflate
 * overloads create the layout and pass it to bind. bind looks up twelve child ids in order, throws
 * naming the first missing one, and otherwise constructs the binding from the found views. Nothing
 * else is stored.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Only bind calls the private constructor, so all twelve view fields are non-null on any instance.
 */
public final class FragmentBankTransferWithPhoneOtpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * One of two ErrorView fields, the other being transferErrorView. Each has its own id, and bind
   * checks both separately.
   */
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

  @NonNull
  public final ErrorView transferErrorView;

  /**
   * Private and only assigns references; the checks happen in bind.
   */
  private FragmentBankTransferWithPhoneOtpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText inputEditText,
      @NonNull TextInputLayout inputLayout, @NonNull ErrorView otpErrorView,
      @NonNull ScrollView scrollView, @NonNull TextView smsTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar, @NonNull ErrorView transferErrorView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.otpErrorView = otpErrorView;
    this.scrollView = scrollView;
    this.smsTextView = smsTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.transferErrorView = transferErrorView;
  }

  /**
   * Returns the CoordinatorLayout that bind received.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the root's XML layout params are not
   * applied.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout itself. It attaches afterwards
   * only when asked; attachToParent true then needs a non-null parent.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_transfer_with_phone_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout containing all twelve ids. A root of another type throws
   * ClassCastException at construction.
   */
  @NonNull
  public static FragmentBankTransferWithPhoneOtpBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view. Example: if inputLayout is
    // missing, id holds R.id.inputLayout, lookups from otpErrorView onward are skipped, and the
    // throw below names inputLayout.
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

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.otpErrorView;
      ErrorView otpErrorView = ViewBindings.findChildViewById(rootView, id);
      if (otpErrorView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smsTextView;
      TextView smsTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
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

      // Reached only when every lookup succeeded. The arguments match the constructor's parameter
      // order.
      return new FragmentBankTransferWithPhoneOtpBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, inputEditText, inputLayout, otpErrorView, scrollView,
          smsTextView, subtitleTextView, titleTextView, toolbar, transferErrorView);
    }
    // The resource name makes the exception identify the missing view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
