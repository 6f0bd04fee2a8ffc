/*
 * Binds the payment screen layout, a coordinator root holding an app bar, body and partner info
 * labels, a list and two included layouts: a QR code block and a balance toolbar. The inflate
 * methods build the tree and call bind. bind resolves the children in field order, wraps each
 * included layout in its own binding, and throws on the first absent id. The root is exposed both
 * through getRoot and through the coordinatorLayout field.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bodyTextView;

  /**
   * The included code block's binding; its views are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final ViewPerekrestokQrCodeBinding codeLayout;

  /**
   * The same object as rootView, taken directly from the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView partnerInfoTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of the included balance toolbar, built from the view under R.id.toolbarLayout.
   */
  @NonNull
  public final ViewToolbarBalanceBinding toolbarLayout;

  private FragmentPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bodyTextView,
      @NonNull ViewPerekrestokQrCodeBinding codeLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView partnerInfoTextView,
      @NonNull RecyclerView recyclerView, @NonNull ViewToolbarBalanceBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bodyTextView = bodyTextView;
    this.codeLayout = codeLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.partnerInfoTextView = partnerInfoTextView;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    // attachToParent true needs a non-null parent, because the inflated root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.codeLayout;
      View codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }
      // The included block is bound right after it is found, so a failure inside its own bind
      // happens before partnerInfoTextView and later ids are checked.
      ViewPerekrestokQrCodeBinding binding_codeLayout = ViewPerekrestokQrCodeBinding.bind(codeLayout);

      // Taken from the root with no id lookup, so this step can never raise the missing-view
      // error. It does throw ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.partnerInfoTextView;
      TextView partnerInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (partnerInfoTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarBalanceBinding binding_toolbarLayout = ViewToolbarBalanceBinding.bind(toolbarLayout);

      // rootView is cast a second time here. Because coordinatorLayout came from the same cast,
      // both fields refer to one object.
      return new FragmentPaymentBinding((CoordinatorLayout) rootView, appBarLayout, bodyTextView,
          binding_codeLayout, coordinatorLayout, partnerInfoTextView, recyclerView,
          binding_toolbarLayout);
    }
    // id still holds the value from the last lookup before the break. For a missing recyclerView,
    // that is R.id.recyclerView, even though codeLayout and toolbarLayout were assigned in
    // between.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
