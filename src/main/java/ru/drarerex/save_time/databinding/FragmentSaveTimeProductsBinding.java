/*
 * Inflates or wraps the fragment_save_time_products layout and resolves four required children by
 * ID, two of which are themselves bound as nested layouts. Both inflate overloads route through
 * bind. Lookups run in field order and the first absent view aborts with an exception naming it,
 * so a returned object never has a null field.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;
import ru.drarerex.save_time.databinding.ViewSaveTimeBasketBinding;

/** Holds the views of the fragment_save_time_products layout that the code reads. */
public final class FragmentSaveTimeProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the core_ui module's binding, unlike basketLayout, which is bound within this
   * module.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;
  @NonNull
  public final ViewSaveTimeBasketBinding basketLayout;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, once every view has been found.
   */
  private FragmentSaveTimeProductsBinding(@NonNull LinearLayout rootView, @NonNull ViewToolbarTitleBinding toolbarLayout, @NonNull ViewSaveTimeBasketBinding basketLayout, @NonNull TabLayout tabLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.basketLayout = basketLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveTimeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params for the root, while attaching is left to the explicit addView
    // below, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.fragment_save_time_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimeProductsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return with id holding the ID that was not found.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The nested binding is built from the found toolbar view, not from rootView.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayoutView);
      id = R.id.basketLayout;
      View basketLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (basketLayoutView == null) {
        break missingId;
      }
      ViewSaveTimeBasketBinding binding_basketLayout = ViewSaveTimeBasketBinding.bind(basketLayoutView);
      id = R.id.tabLayout;
      // Cast to TabLayout on assignment; another widget type under this ID throws
      // ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSaveTimeProductsBinding((LinearLayout) rootView, binding_toolbarLayout, binding_basketLayout, tabLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface here, at bind time, with their resource name, rather than as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
