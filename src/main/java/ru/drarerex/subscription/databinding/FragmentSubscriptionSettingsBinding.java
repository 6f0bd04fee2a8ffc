/*
 * Inflates the subscription settings layout and resolves its seven required views into final
 * fields: the toolbar, refresh wrapper, list, two state views, action button and its background
 * image. The inflate overloads delegate to bind, which checks each id in field order and stops at
 * the first one absent, throwing a NullPointerException with that resource's name. No binding
 * object is ever created with only part of its views.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.subscription.R;

/** Holds the views of the fragment_subscription_settings layout that the code reads. */
public final class FragmentSubscriptionSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final StateView metadataStateView;
  @NonNull
  public final StateView actionStateView;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final ImageView buttonBackgroundImageView;

  private FragmentSubscriptionSettingsBinding(@NonNull FrameLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull StateView metadataStateView, @NonNull StateView actionStateView, @NonNull MaterialButton actionButton, @NonNull ImageView buttonBackgroundImageView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.metadataStateView = metadataStateView;
    this.actionStateView = actionStateView;
    this.actionButton = actionButton;
    this.buttonBackgroundImageView = buttonBackgroundImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the layout_ attributes on the layout's root,
    // because it has no container to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is never attached during inflation. Passing parent lets the inflater build layout
    // params for that container, and the addView below is what honours attachToParent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_subscription_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path. id is assigned
    // before each lookup, so after a break it still holds the id that was not found. For example,
    // if the layout lost recyclerView, the toolbar and swipeRefreshLayout checks pass, id becomes
    // R.id.recyclerView, the lookup returns null, and the message names that resource.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.buttonBackgroundImageView;
      ImageView buttonBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBackgroundImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView must be a FrameLayout or the cast
      // throws ClassCastException.
      return new FragmentSubscriptionSettingsBinding((FrameLayout) rootView, toolbar, swipeRefreshLayout, recyclerView, metadataStateView, actionStateView, actionButton, buttonBackgroundImageView);
    }
    // getResourceName gives the full package:type/entry name of the id, which is more readable in
    // a crash than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
