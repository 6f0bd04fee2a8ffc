/*
 * Binds the activity_bank_credit_card layout to typed references: a CoordinatorLayout root plus
 * seven descendants covering the app bar and toolbar, two StateViews, a no-history LinearLayout, a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads hand the new tree to bind, which
 * checks the IDs one by one and stops at the first that is absent, throwing with its resource
 * name. The field set and lookup order are the same as in the credit account binding; only the
 * layout resource differs.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankCreditCardBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  public final StateView installmentsStateView;

  public final StateView metadataStateView;

  public final LinearLayout noHistoryLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final MaterialToolbar toolbar;

  /**
   * Returned by getRoot with its concrete type, so callers get a CoordinatorLayout without
   * casting.
   */
  private final CoordinatorLayout rootView;

  private ActivityBankCreditCardBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, StateView installmentsStateView,
      StateView metadataStateView, LinearLayout noHistoryLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.installmentsStateView = installmentsStateView;
    this.metadataStateView = metadataStateView;
    this.noHistoryLayout = noHistoryLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBankCreditCardBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add getRoot to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  public static ActivityBankCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if non-null, only shapes layout params; attachToParent true requires it, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_bank_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankCreditCardBinding bind(View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    missingId: {
      // Field order drives lookup order: if appBarLayout is absent, the six later IDs are never
      // searched and appBarLayout is what the message names.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.installmentsStateView;
      StateView installmentsStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (installmentsStateView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.noHistoryLayout;
      LinearLayout noHistoryLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noHistoryLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // A view with this ID of a class other than RecyclerView throws ClassCastException, not the
      // missing-ID NullPointerException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven children are known non-null here; the root cast comes last, so a
      // non-CoordinatorLayout root fails with ClassCastException.
      return new ActivityBankCreditCardBinding((CoordinatorLayout) rootView, appBarLayout,
          installmentsStateView, metadataStateView, noHistoryLayout, recyclerView,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
