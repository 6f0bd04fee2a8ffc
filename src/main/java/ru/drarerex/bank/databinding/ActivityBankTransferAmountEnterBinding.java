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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ActivityBankTransferAmountEnterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextInputLayout amountInputLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView helperTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller, so each field holds the view that bind found for its id.
   */
  private ActivityBankTransferAmountEnterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull TextInputEditText amountEditText,
      @NonNull TextInputLayout amountInputLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView helperTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountEditText = amountEditText;
    this.amountInputLayout = amountInputLayout;
    this.appBarLayout = appBarLayout;
    this.helperTextView = helperTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferAmountEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachToParent is false and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferAmountEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given, it only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_bank_transfer_amount_enter, parent, false);
    // Attaching manually keeps the returned view as the inflated root; a null parent with
    // attachToParent true fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferAmountEnterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out to the code after this block, so no binding object is created
    // with missing views.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      // amountEditText and amountInputLayout are looked up separately by their own ids, so each
      // must exist in the layout under its declared type, or the cast throws ClassCastException.
      TextInputEditText amountEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountInputLayout;
      TextInputLayout amountInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.helperTextView;
      TextView helperTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after the toolbar lookup, the last of the seven, succeeds; the root must be a
      // CoordinatorLayout for the cast.
      return new ActivityBankTransferAmountEnterBinding((CoordinatorLayout) rootView, actionButton,
          amountEditText, amountInputLayout, appBarLayout, helperTextView, scrollView, toolbar);
    }
    // For example, if helperTextView were absent, the lookups for actionButton through
    // appBarLayout would pass, and the message would end with ru.drarerex.bank:id/helperTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
