/*
 * Binds the activity_bank_dkbo layout: a ConstraintLayout root plus six required children (a
 * subtitle, sign and cancel buttons, an error view, a close image and a state view). Both inflate
 * overloads build the view tree and pass its root to bind, which resolves each child by id in a
 * fixed order and hands them to the private constructor, so every public field is non-null once an
 * instance exists. A layout lacking any of those ids makes bind throw instead of returning.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.bank.widgets.ErrorView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

import ru.drarerex.bank.R;

/** Binding for activity_bank_dkbo: its root and the views its code looks up. */
public final class ActivityBankDkboBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Button signButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final StateView stateView;

  private ActivityBankDkboBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleTextView, @NonNull Button signButton, @NonNull Button cancelButton, @NonNull ErrorView errorView, @NonNull ImageView closeButton, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.signButton = signButton;
    this.cancelButton = cancelButton;
    this.errorView = errorView;
    this.closeButton = closeButton;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDkboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDkboBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent; that
    // root is what bind needs, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_bank_dkbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDkboBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left by break it names the child that was
    // absent; e.g. with stateView missing, all five earlier lookups pass and id is R.id.stateView.
    int id;
    missingId: {
      id = R.id.subtitleTextView;
      // The result type is inferred from the variable, so a view with this id but another class
      // fails with ClassCastException rather than reaching the missing-view path.
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.signButton;
      Button signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      return new ActivityBankDkboBinding((ConstraintLayout) rootView, subtitleTextView, signButton, cancelButton, errorView, closeButton, stateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
