/*
 * Wraps activity_sim_pakages: a CoordinatorLayout root with an app bar, toolbar, tab layout,
 * ViewPager2 and two separate StateView children, actionStateView and metadataStateView. inflate
 * creates the tree and delegates to bind, which checks six children in turn and builds the binding
 * only when all are found. The first missing child aborts with a NullPointerException carrying its
 * resource name. The root is cast rather than looked up, and the same object is returned by
 * getRoot and held in coordinatorLayout.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class ActivitySimPakagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; same instance as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A distinct view from metadataStateView; bind requires both ids to be present under the root.
   */
  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Filled from the root cast in bind, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySimPakagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull StateView metadataStateView,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.actionStateView = actionStateView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.metadataStateView = metadataStateView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimPakagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimPakagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; the optional attach is done
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_sim_pakages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimPakagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in the same order as the constructor's parameters; the first null jumps past the
    // return to the throw, so later ids are never checked.
    missingId: {
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the layout root is not
      // a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new ActivitySimPakagesBinding((CoordinatorLayout) rootView, actionStateView,
          appBarLayout, coordinatorLayout, metadataStateView, tabLayout, toolbar, viewPager);
    }
    // Example: if only viewPager is absent, the five earlier checks pass, id is R.id.viewPager
    // when the break fires, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
