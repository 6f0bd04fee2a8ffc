/*
 * Keeps typed references to the four child views that the web card-binding layout requires: an
 * AppBarLayout, a StateView, a MaterialToolbar and a SupportWebView, under a CoordinatorLayout
 * root. inflate hands the new root to bind, which finds each child by ID and constructs the
 * binding only when all four exist; otherwise it throws naming the first missing ID.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankWebCardBindingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SupportWebView webView;

  /**
   * Private, so every instance comes from bind with all four views confirmed non-null.
   */
  private ActivityBankWebCardBindingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull StateView metadataStateView,
      @NonNull MaterialToolbar toolbar, @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.metadataStateView = metadataStateView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankWebCardBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankWebCardBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the layout's root as the return value,
    // so bind searches the right view.
    View root = inflater.inflate(R.layout.activity_bank_web_card_binding, parent, false);
    // If attachToParent is true, the parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankWebCardBindingBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block at the first missing one.
    int id;
    // id is declared before the label so that it survives the break and identifies the view that
    // was not found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root. A layout with any other root type throws
      // ClassCastException here.
      return new ActivityBankWebCardBindingBinding((CoordinatorLayout) rootView, appBarLayout,
          metadataStateView, toolbar, webView);
    }
    // If appBarLayout and metadataStateView exist but toolbar does not, id holds R.id.toolbar, and
    // the message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
