/*
 * Gives typed access to the views of the fragment_save_time_categories layout, whose root must be
 * a CoordinatorLayout. inflate inflates the layout and calls bind. bind finds the app bar, basket,
 * list and toolbar views by id in that order, and wraps the basket and toolbar views in
 * ViewSaveTimeBasketBinding and ViewToolbarTitleBinding. The first missing view aborts with a
 * NullPointerException naming its resource, so a returned binding has no null fields.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;

public final class FragmentSaveTimeCategoriesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewSaveTimeBasketBinding basketLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Uses ViewToolbarTitleBinding, while FragmentSaveTimeCardBinding wraps the same toolbarLayout
   * id with ViewToolbarTitle2Binding.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Private: bind is the only caller, and it supplies only non-null, already wrapped values.
   */
  private FragmentSaveTimeCategoriesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewSaveTimeBasketBinding basketLayout,
      @NonNull RecyclerView recyclerView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basketLayout = basketLayout;
    this.recyclerView = recyclerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveTimeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_time_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimeCategoriesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketLayout;
      View basketLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLayout == null) {
        break missingId;
      }
      // The basket binding is built as soon as its view is found, before recyclerView is looked
      // up.
      ViewSaveTimeBasketBinding binding_basketLayout = ViewSaveTimeBasketBinding.bind(basketLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after the toolbarLayout view was found non-null, like the basket binding above.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The root cast throws ClassCastException for a non-CoordinatorLayout root, but only after
      // all four lookups succeed.
      return new FragmentSaveTimeCategoriesBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_basketLayout, recyclerView, binding_toolbarLayout);
    }
    // id holds whichever lookup broke out first; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
