/*
 * Inflates or wraps the fragment_save_time_search layout and resolves six required children by ID,
 * including the emptyLayout container and a nested basket binding. All inflate paths end in bind,
 * which checks the views in field order and throws on the first missing one, so callers can use
 * every field without null checks.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;
import ru.drarerex.save_time.databinding.ViewSaveTimeBasketBinding;

/** Holds the views of the fragment_save_time_search layout that the code reads. */
public final class FragmentSaveTimeSearchBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as LinearLayout; bind casts the given root to that type without
   * checking.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSaveTimeBasketBinding basketLayout;
  @NonNull
  public final ImageView clearButton;
  @NonNull
  public final TextView closeTextView;
  /**
   * A LinearLayout child of the root, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final EditText queryEditText;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentSaveTimeSearchBinding(@NonNull LinearLayout rootView, @NonNull ViewSaveTimeBasketBinding basketLayout, @NonNull ImageView clearButton, @NonNull TextView closeTextView, @NonNull LinearLayout emptyLayout, @NonNull EditText queryEditText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.basketLayout = basketLayout;
    this.clearButton = clearButton;
    this.closeTextView = closeTextView;
    this.emptyLayout = emptyLayout;
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveTimeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; attaching happens below so the inflated root, not parent, is
    // what bind receives.
    View root = inflater.inflate(R.layout.fragment_save_time_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimeSearchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out with id naming the view that was searched for.
    missingId: {
      id = R.id.basketLayout;
      View basketLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (basketLayoutView == null) {
        break missingId;
      }
      // Built from basketLayoutView, the view found under the basketLayout ID.
      ViewSaveTimeBasketBinding binding_basketLayout = ViewSaveTimeBasketBinding.bind(basketLayoutView);
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.closeTextView;
      TextView closeTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.queryEditText;
      // An absent view and a view of another type fail differently: null breaks out, a wrong type
      // throws ClassCastException on this assignment.
      EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSaveTimeSearchBinding((LinearLayout) rootView, binding_basketLayout, clearButton, closeTextView, emptyLayout, queryEditText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName, in package:id/name form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
