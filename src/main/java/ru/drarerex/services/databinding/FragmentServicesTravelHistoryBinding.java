/*
 * Wraps the travel-history screen: inflate builds fragment_services_travel_history and hands its
 * root to bind, which finds the AppCompat toolbar, the app bar and the list by id. The toolbar
 * field is the androidx.appcompat Toolbar class, not the Material one. bind checks the ids in
 * order toolbar, app bar, list and throws a NullPointerException naming the first one absent.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.drarerex.services.R;

/** Holds the views of the fragment_services_travel_history layout that the code reads. */
public final class FragmentServicesTravelHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * androidx.appcompat Toolbar, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServicesTravelHistoryBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with null parent and no attaching.
   */
  @NonNull
  public static FragmentServicesTravelHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach; with attachToParent true the root is added here,
   * and a null parent then throws at addView.
   */
  @NonNull
  public static FragmentServicesTravelHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_travel_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesTravelHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the code
    // below turns into a name.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; a different root type throws
      // ClassCastException.
      return new FragmentServicesTravelHistoryBinding((CoordinatorLayout) rootView, toolbar, appBarLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
