/*
 * Typed holder for the fragment_cashback layout's root FrameLayout, its errorLayout and its
 * SupportWebView. bind checks errorLayout first, then webView, and throws NullPointerException
 * naming the first one absent; inflate always goes through bind.
 */
package ru.drarerex.cashback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.cashback.R;
import ru.drarerex.core_ui.widgets.SupportWebView;

public final class FragmentCashbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final SupportWebView webView;

  private FragmentCashbackBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorLayout,
      @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the explicit addView when
    // requested.
    View root = inflater.inflate(R.layout.fragment_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the message after the block names the missing view; the
    // successful path returns from inside the block.
    missingId: {
      id = R.id.errorLayout;
      FrameLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check; a different root type throws
      // ClassCastException.
      return new FragmentCashbackBinding((FrameLayout) rootView, errorLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
