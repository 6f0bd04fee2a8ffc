/*
 * Inflates or wraps fragment_bank_change_pin_code_enter and keeps its CoordinatorLayout root and
 * eight child views, among them a MaterialToolbar, a DotInputView, an EditText, a StateView and a
 * card number text view. Both inflate overloads finish in bind, which looks up the eight views in
 * a fixed order. It throws NullPointerException naming the first missing view, so every public
 * field of a returned binding is non-null. Each check throws on the spot instead of breaking out
 * to one shared throw, and the message format is the same.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

/** Holds the views of fragment_bank_change_pin_code_enter that its screen looks up. */
public final class FragmentBankChangePinCodeEnterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView cardNumberTextView;
  @NonNull
  public final DotInputView inputEditText;
  @NonNull
  public final LinearLayout inputLayout;
  @NonNull
  public final EditText keyboardWatcherEditText;
  @NonNull
  public final StateView metadataStateView;
  @NonNull
  public final ImageView paymentSystemImageView;
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentBankChangePinCodeEnterBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton, @NonNull TextView cardNumberTextView, @NonNull DotInputView inputEditText, @NonNull LinearLayout inputLayout, @NonNull EditText keyboardWatcherEditText, @NonNull StateView metadataStateView, @NonNull ImageView paymentSystemImageView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardNumberTextView = cardNumberTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.keyboardWatcherEditText = keyboardWatcherEditText;
    this.metadataStateView = metadataStateView;
    this.paymentSystemImageView = paymentSystemImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankChangePinCodeEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null, so parent in the other overload is optional even without
    // a @Nullable mark.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankChangePinCodeEnterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters; the
    // view is added to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bank_change_pin_code_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankChangePinCodeEnterBinding bind(@NonNull View rootView) {
    // id is reused for every lookup, so each throw can name the id that just failed.
    int id;
    id = R.id.actionButton;
    Button actionButton = ViewBindings.findChildViewById(rootView, id);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.cardNumberTextView;
    // Example: a layout that holds the button but not the card number text passes the first check
    // and throws here, with the message naming cardNumberTextView's resource.
    TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
    if (cardNumberTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputEditText;
    // findChildViewById is generic, so the DotInputView type comes from the assignment; a view
    // with this id of another type fails with ClassCastException, not the missing-view error.
    DotInputView inputEditText = ViewBindings.findChildViewById(rootView, id);
    if (inputEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.inputLayout;
    LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
    if (inputLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.keyboardWatcherEditText;
    EditText keyboardWatcherEditText = ViewBindings.findChildViewById(rootView, id);
    if (keyboardWatcherEditText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.metadataStateView;
    StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
    if (metadataStateView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.paymentSystemImageView;
    ImageView paymentSystemImageView = ViewBindings.findChildViewById(rootView, id);
    if (paymentSystemImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The arguments match the constructor's parameters in the same order as the lookups, so
    // reordering either side must keep them aligned; the root is cast to CoordinatorLayout to
    // match getRoot.
    return new FragmentBankChangePinCodeEnterBinding((CoordinatorLayout) rootView, actionButton, cardNumberTextView, inputEditText, inputLayout, keyboardWatcherEditText, metadataStateView, paymentSystemImageView, toolbar);
  }
}
