/*
 * Gives typed access to the views of the fragment_save_time_card_comments layout, whose root must
 * be a ConstraintLayout. inflate inflates the layout and hands the root to bind. bind looks up the
 * four required views in order, wraps the viewMetroBasket view in a ViewSaveTimeBasketBinding, and
 * stores everything through the private constructor. The first missing view stops the lookup with
 * a NullPointerException naming its resource, so a returned binding never has a null field.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class FragmentSaveTimeCardCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView feedBackButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewSaveTimeBasketBinding viewMetroBasket;

  private FragmentSaveTimeCardCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull TextView feedBackButton,
      @NonNull RecyclerView recyclerView, @NonNull ViewSaveTimeBasketBinding viewMetroBasket) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.feedBackButton = feedBackButton;
    this.recyclerView = recyclerView;
    this.viewMetroBasket = viewMetroBasket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveTimeCardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeCardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent with attachToRoot false supplies layout params without adding the view. The addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save_time_card_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimeCardCommentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out on the first absent view, so a layout lacking both emptyLayout and
      // recyclerView reports only emptyLayout.
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.feedBackButton;
      TextView feedBackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedBackButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewMetroBasket;
      View viewMetroBasket = ViewBindings.findChildViewById(rootView, id);
      if (viewMetroBasket == null) {
        break missingId;
      }
      // The binding, not the raw view, goes into the viewMetroBasket field.
      ViewSaveTimeBasketBinding binding_viewMetroBasket = ViewSaveTimeBasketBinding.bind(viewMetroBasket);

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentSaveTimeCardCommentsBinding((ConstraintLayout) rootView, emptyLayout,
          feedBackButton, recyclerView, binding_viewMetroBasket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
