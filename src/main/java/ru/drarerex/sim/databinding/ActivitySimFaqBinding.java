/*
 * Wraps the activity_sim_faq layout so callers get typed references to its toolbar, app bar,
 * scroll view, linear container and StateView without their own lookups. Both inflate overloads
 * end in bind, which looks up each required child under the root and calls the private constructor
 * only when all five are found. The first child that is absent stops binding with a
 * NullPointerException naming its resource. The root itself must be a CoordinatorLayout and is
 * exposed twice, through getRoot and the coordinatorLayout field.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class ActivitySimFaqBinding implements ViewBinding {
  /**
   * Same instance as coordinatorLayout; kept private so callers reach it through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not found by id: bind casts the root view itself, so this field and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySimFaqBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout linearContainer, @NonNull ScrollView scrollView,
      @NonNull StateView stateView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.linearContainer = linearContainer;
    this.scrollView = scrollView;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root attributes have no container to build layout params from,
    // and the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the view is
    // added by hand below; attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_sim_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks out of this block to the throw after it; the block itself can
    // only end by returning.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup here; the cast throws ClassCastException if the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySimFaqBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, linearContainer, scrollView, stateView, toolbar);
    }
    // Example: if only the toolbar is absent, the four earlier checks pass, id is still
    // R.id.toolbar at the break, and the message ends with that resource's name, such as
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
