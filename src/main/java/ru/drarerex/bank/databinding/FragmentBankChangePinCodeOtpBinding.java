/*
 * Inflates or wraps fragment_bank_change_pin_code_otp and keeps its CoordinatorLayout root and
 * eight child views: a toolbar, an action button, a StateView, a TextInputLayout, a
 * TextInputEditText, an ErrorView and two text views. inflate always ends in bind, which finds
 * each view beneath the root in a fixed order. bind throws NullPointerException with the resource
 * name of the first missing view, so a binding is built only when all eight are present. The
 * checks throw one by one rather than through a labeled block.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.drarerex.bank.R;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/** Holds the views of fragment_bank_change_pin_code_otp that its screen looks up. */
public final class FragmentBankChangePinCodeOtpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final StateView actionStateView;
  @NonNull
  public final TextInputEditText inputEditText;
  @NonNull
  public final TextInputLayout inputLayout;
  @NonNull
  public final ErrorView otpErrorView;
  @NonNull
  public final TextView smsTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBankChangePinCodeOtpBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton, @NonNull StateView actionStateView, @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout, @NonNull ErrorView otpErrorView, @NonNull TextView smsTextView, @NonNull TextView subtitleTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.otpErrorView = otpErrorView;
    this.smsTextView = smsTextView;
    this.subtitleTextView = subtitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankChangePinCodeOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankChangePinCodeOtpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true the root is added
    // below, and parent must then be non-null even though it carries no nullability mark.
    View root = inflater.inflate(R.layout.fragment_bank_change_pin_code_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankChangePinCodeOtpBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so each failure message can name it through getResourceName.
    int id;
    id = R.id.actionButton;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.actionStateView;
    StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
    if (actionStateView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputEditText;
    // The expected type comes from the assignment; a view with this id that is not a
    // TextInputEditText fails with ClassCastException rather than the missing-view error.
    TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
    if (inputEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputLayout;
    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.otpErrorView;
    // Only the ErrorView's presence under this id is checked here.
    ErrorView otpErrorView = ViewBindings.findChildViewById(rootView, id);
    if (otpErrorView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.smsTextView;
    TextView smsTextView = ViewBindings.findChildViewById(rootView, id);
    if (smsTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // smsTextView and subtitleTextView share the TextView type, so only their ids tell them apart;
    // swapping the ids would bind each field to the other view without any error.
    id = R.id.subtitleTextView;
    TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
    if (subtitleTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast to CoordinatorLayout to match getRoot; the arguments follow the
    // constructor's order, which is also the lookup order.
    return new FragmentBankChangePinCodeOtpBinding((CoordinatorLayout) rootView, actionButton, actionStateView, inputEditText, inputLayout, otpErrorView, smsTextView, subtitleTextView, toolbar);
  }
}
