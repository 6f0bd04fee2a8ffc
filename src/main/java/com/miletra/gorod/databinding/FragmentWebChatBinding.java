/*
 * Binds the fragment_web_chat layout, whose FrameLayout root holds a SupportWebView and a group of
 * agreement views. inflate hands the root to bind, which finds all six children by id in order and
 * builds the binding only when none is missing. On the first absent view it throws with that
 * view's resource name.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.widgets.SupportWebView;

/**
 * The private constructor is called only from bind, so all six view fields are always set on an
 * instance.
 */
@SuppressWarnings("all")
public final class FragmentWebChatBinding implements ViewBinding {
  /**
   * The layout root; bind casts the given view to FrameLayout, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreementAcceptButton;

  @NonNull
  public final ScrollView agreementBodyLayout;

  @NonNull
  public final TextView agreementBodyTextView;

  /**
   * A container found by its own id; its descendants are found by separate lookups from the root,
   * not through this field.
   */
  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final TextView agreementTitleTextView;

  /**
   * Has the project's SupportWebView type; bind assigns the found view to this type, so a view
   * with this id must be a SupportWebView.
   */
  @NonNull
  public final SupportWebView webView;

  private FragmentWebChatBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreementAcceptButton, @NonNull ScrollView agreementBodyLayout,
      @NonNull TextView agreementBodyTextView, @NonNull ConstraintLayout agreementLayout,
      @NonNull TextView agreementTitleTextView, @NonNull SupportWebView webView) {
    this.rootView = rootView;
    this.agreementAcceptButton = agreementAcceptButton;
    this.agreementBodyLayout = agreementBodyLayout;
    this.agreementBodyTextView = agreementBodyTextView;
    this.agreementLayout = agreementLayout;
    this.agreementTitleTextView = agreementTitleTextView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get matching layout parameters while the
    // caller controls whether it is added.
    View root = inflater.inflate(R.layout.fragment_web_chat, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first child that is absent stops the lookups, and the method throws instead of
   * returning a partial binding.
   */
  @NonNull
  public static FragmentWebChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere in this block skips the constructor and reaches the throw.
    missingId: {
      id = R.id.agreementAcceptButton;
      TextView agreementAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (agreementAcceptButton == null) {
        break missingId;
      }

      id = R.id.agreementBodyLayout;
      ScrollView agreementBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementBodyLayout == null) {
        break missingId;
      }

      id = R.id.agreementBodyTextView;
      TextView agreementBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementBodyTextView == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      ConstraintLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.agreementTitleTextView;
      TextView agreementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitleTextView == null) {
        break missingId;
      }

      id = R.id.webView;
      SupportWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; the FrameLayout cast happens only
      // here.
      return new FragmentWebChatBinding((FrameLayout) rootView, agreementAcceptButton,
          agreementBodyLayout, agreementBodyTextView, agreementLayout, agreementTitleTextView,
          webView);
    }
    // id still holds the id of the lookup that failed, for example R.id.webView if the web view is
    // absent, and this call turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
