/*
 * Binds the fragment_troika_replenish_vtb layout's app bar, toolbar and SupportWebView to typed
 * fields, following the same inflate-then-bind steps as the other bindings here. bind checks all
 * three IDs in turn and throws a NullPointerException naming the first one with no view. A binding
 * therefore always holds three non-null views under a CoordinatorLayout root.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.troika_replenish.R;

public final class FragmentTroikaReplenishVtbBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SupportWebView webView;

  private FragmentTroikaReplenishVtbBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialToolbar toolbar,
      @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroikaReplenishVtbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroikaReplenishVtbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is done separately, so bind always
    // receives the inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_troika_replenish_vtb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroikaReplenishVtbBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to the missing ID; the success path returns
    // from inside the block.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      // The CoordinatorLayout cast is checked only after all three views are found, so a different
      // root type gives a ClassCastException rather than the missing-view message.
      return new FragmentTroikaReplenishVtbBinding((CoordinatorLayout) rootView, appBarLayout,
          toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
