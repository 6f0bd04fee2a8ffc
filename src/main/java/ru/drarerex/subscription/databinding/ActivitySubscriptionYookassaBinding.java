/*
 * Turns an inflated activity_subscription_yookassa layout, whose root is a LinearLayout, into one
 * object holding its MaterialToolbar, web view container, navigation bar scrim view and
 * SupportWebView. Both inflate overloads end in bind, which also works on a root inflated
 * elsewhere. bind looks each id up under the root and returns a binding only when all four
 * resolve; otherwise it throws, so no field of a binding is ever null.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.core_ui.widgets.SupportWebView;
import ru.drarerex.subscription.R;

/** Holds the views of the activity_subscription_yookassa layout that the code reads. */
public final class ActivitySubscriptionYookassaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final FrameLayout webViewContainer;
  @NonNull
  public final View navigationBarScrimView;
  @NonNull
  public final SupportWebView webView;

  private ActivitySubscriptionYookassaBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout webViewContainer, @NonNull View navigationBarScrimView, @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webViewContainer = webViewContainer;
    this.navigationBarScrimView = navigationBarScrimView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionYookassaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes get no LayoutParams until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionYookassaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_yookassa, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than in the inflater call, and it needs parent to be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionYookassaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the failing id. For example,
    // if webViewContainer is absent, it is the one named, and navigationBarScrimView and webView
    // are never searched.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.webViewContainer;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }
      id = R.id.navigationBarScrimView;
      View navigationBarScrimView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarScrimView == null) {
        break missingId;
      }
      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivitySubscriptionYookassaBinding((LinearLayout) rootView, toolbar, webViewContainer, navigationBarScrimView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
