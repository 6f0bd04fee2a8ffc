/*
 * Wraps the inflated goods products layout. inflate builds the tree and passes it to bind. bind
 * finds the toolbar include, the menu layout and the recycler view by id. The toolbar include is
 * wrapped again by ViewToolbarTitleBinding.bind, so its inner views are reached through a nested
 * binding. A missing id ends the lookup, and bind throws a NullPointerException naming that view's
 * resource.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.goods.R;

/** Holds the views of the fragment_goods_products layout that the code reads. */
public final class FragmentGoodsProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included toolbar layout. Its views are read through this field's own
   * fields, not through this class.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;
  @NonNull
  public final LinearLayout menuLayout;
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGoodsProductsBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarTitleBinding toolbarLayout, @NonNull LinearLayout menuLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.menuLayout = menuLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent so layout params resolve, but not attached here. The view is added
    // below only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_goods_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // Runs before the menuLayout and recyclerView lookups, so any failure raised while binding
      // the include happens before those two are searched.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayoutView);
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

      return new FragmentGoodsProductsBinding((LinearLayout) rootView, binding_toolbarLayout, menuLayout, recyclerView);
    }
    // id still holds the last id tried, so the message names the first view not found. For
    // example, it names R.id.menuLayout when the toolbar include exists but the menu does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
