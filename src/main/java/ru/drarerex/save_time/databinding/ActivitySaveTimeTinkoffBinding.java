/*
 * Binds the views of R.layout.activity_save_time_tinkoff: a toolbar wrapped in a
 * ViewToolbarTitleBinding and a SupportWebView under a CoordinatorLayout root. inflate loads the
 * layout and passes its root to bind. bind checks the toolbar first and the web view second, and
 * reports the first missing id with a NullPointerException.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.save_time.R;

public final class ActivitySaveTimeTinkoffBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  @NonNull
  public final SupportWebView webView;

  private ActivitySaveTimeTinkoffBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewToolbarTitleBinding toolbarLayout, @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTimeTinkoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTimeTinkoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view, so the CoordinatorLayout cast in
    // bind applies to it rather than to parent.
    View root = inflater.inflate(R.layout.activity_save_time_tinkoff, parent, false);
    // Calls addView on parent, so parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTimeTinkoffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before the web view is looked up, so a failure inside the toolbar
      // layout surfaces even when the web view is also missing.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new ActivitySaveTimeTinkoffBinding((CoordinatorLayout) rootView,
          binding_toolbarLayout, webView);
    }
    // If toolbarLayout is found but webView is not, id holds R.id.webView and the message ends
    // with its package:id/webView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
