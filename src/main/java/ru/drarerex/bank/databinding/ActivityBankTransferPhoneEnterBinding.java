/*
 * Keeps typed references to the eleven child views that the phone-transfer entry layout requires,
 * plus its CoordinatorLayout root. Both inflate overloads inflate that layout and pass the result
 * to bind, and bind also accepts a root that is already inflated. bind looks up each child by ID
 * and builds an instance only when every one is found, so each public field is non-null on any
 * instance that exists. If a child is absent it throws, naming the first absent ID. The only state
 * is these final references, set once in the private constructor.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.EmptyView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankTransferPhoneEnterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText bankEditText;

  @NonNull
  public final TextInputLayout bankInputLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextInputEditText numberEditText;

  @NonNull
  public final TextInputLayout numberInputLayout;

  @NonNull
  public final TextView permissionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all
   * eleven lookups return non-null.
   */
  private ActivityBankTransferPhoneEnterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText bankEditText,
      @NonNull TextInputLayout bankInputLayout, @NonNull EmptyView emptyView,
      @NonNull TextInputEditText numberEditText, @NonNull TextInputLayout numberInputLayout,
      @NonNull TextView permissionTextView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.bankEditText = bankEditText;
    this.bankInputLayout = bankInputLayout;
    this.emptyView = emptyView;
    this.numberEditText = numberEditText;
    this.numberInputLayout = numberInputLayout;
    this.permissionTextView = permissionTextView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferPhoneEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferPhoneEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be resolved against it, but
    // attaching is left to the code below. With attach set to true, inflate would return the
    // parent instead of the root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_bank_transfer_phone_enter, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferPhoneEnterBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first missing one.
    int id;
    // id is declared outside the labelled block so it still holds the last ID tried after a break,
    // which lets the code below name the missing view.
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

      id = R.id.bankEditText;
      TextInputEditText bankEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankEditText == null) {
        break missingId;
      }

      id = R.id.bankInputLayout;
      TextInputLayout bankInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankInputLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.permissionTextView;
      TextView permissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout. Any other view type makes this cast throw
      // ClassCastException even when all children were found.
      return new ActivityBankTransferPhoneEnterBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, bankEditText, bankInputLayout, emptyView, numberEditText,
          numberInputLayout, permissionTextView, recyclerView, toolbar);
    }
    // Lookups run in alphabetical order of ID name. If actionButton is found but actionStateView
    // is absent, id still holds R.id.actionStateView, and getResourceName turns it into a full
    // package:type/entry name for the message. Only the first absent ID is reported, even when
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
