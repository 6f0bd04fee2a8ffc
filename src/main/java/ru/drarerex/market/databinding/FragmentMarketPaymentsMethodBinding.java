/*
 * Ties the payment-method screen layout to typed references: a scrolling area, a linear container,
 * a name label and the shared titled toolbar. inflate creates the tree from
 * R.layout.fragment_market_payments_method and always routes it through bind. bind checks the four
 * required ids in a fixed order and either returns a filled binding or throws naming the first one
 * absent. Once bind has returned, the fields are final and never null.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketPaymentsMethodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Wraps the toolbar include in the shared title-toolbar binding rather than exposing a bare
   * view.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Private, so bind is the single place that decides whether the tree is complete.
   */
  private FragmentMarketPaymentsMethodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout containerView, @NonNull TextView nameTextView,
      @NonNull ScrollView scrollView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPaymentsMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPaymentsMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because false is passed. If attachToParent is true, the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_market_payments_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPaymentsMethodBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched. The labeled block below exits early on the first
    // null, so after the block this variable identifies exactly which view was missing.
    int id;
    missingId: {
      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // Only the id is checked here, not nesting. A view with this id anywhere under rootView is
      // accepted, whether or not it sits inside the scroll view.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Only reached once all four lookups have succeeded.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Casting the root assumes the layout's top element is a CoordinatorLayout.
      return new FragmentMarketPaymentsMethodBinding((CoordinatorLayout) rootView, containerView,
          nameTextView, scrollView, binding_toolbarLayout);
    }
    // Turns the failing id into its full resource name; for example, if only nameTextView is
    // absent, containerView was found first and the message names id/nameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
