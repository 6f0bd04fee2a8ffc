/*
 * Wraps the inflated goods dashboard layout. inflate builds the view tree and hands it to bind.
 * bind looks up five required child views by id and returns an object that exposes them as fields.
 * The first lookup that finds nothing ends the search, and bind throws a NullPointerException
 * naming that view's resource. A layout that lacks any of these ids therefore fails when it is
 * bound, not when a field is first used.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.goods.R;

/** Holds the views of the fragment_goods_dashboard layout that the code reads. */
public final class FragmentGoodsDashboardBinding implements ViewBinding {
  /**
   * bind casts the given root to CoordinatorLayout, so binding a layout whose root is another type
   * throws ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayout menuLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final StateView stateView;

  private FragmentGoodsDashboardBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull LinearLayout menuLayout, @NonNull RecyclerView recyclerView, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved. Attaching happens below,
    // and only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_goods_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsDashboardBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was missing. For
    // example, if appBarLayout is found but toolbar is not, id is R.id.toolbar and the message
    // ends with the toolbar's resource name. The lookups after it never run.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new FragmentGoodsDashboardBinding((CoordinatorLayout) rootView, appBarLayout, toolbar, menuLayout, recyclerView, stateView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
