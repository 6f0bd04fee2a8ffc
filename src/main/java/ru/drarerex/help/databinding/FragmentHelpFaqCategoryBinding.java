/*
 * Binds fragment_help_faq_category, a LinearLayout screen with a toolbar, a search field with a
 * clear button, two StateViews, a RecyclerView, an empty-state layout and an action button.
 * Inflation hands the new root to bind, which resolves all eight views by id in declaration order.
 * It returns a binding only when every view is present; otherwise it throws with the name of the
 * first missing id.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

/** Holds the views of the fragment_help_faq_category layout that the code reads. */
public final class FragmentHelpFaqCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final EditText searchEditText;
  @NonNull
  public final ImageButton clearImageButton;
  @NonNull
  public final StateView metadataStateView;
  @NonNull
  public final StateView actionStateView;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * emptyLayout is a LinearLayout found by id under the root, distinct from the root itself.
   */
  @NonNull
  public final LinearLayout emptyLayout;
  @NonNull
  public final Button actionButton;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private FragmentHelpFaqCategoryBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull EditText searchEditText, @NonNull ImageButton clearImageButton, @NonNull StateView metadataStateView, @NonNull StateView actionStateView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout emptyLayout, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchEditText = searchEditText;
    this.clearImageButton = clearImageButton;
    this.metadataStateView = metadataStateView;
    this.actionStateView = actionStateView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for layout params but attaches manually; attachToParent true with a null
   * parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentHelpFaqCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. The order runs toolbar, searchEditText, clearImageButton,
    // metadataStateView, actionStateView, recyclerView, emptyLayout, actionButton, so if both the
    // RecyclerView and the button are missing, the error names recyclerView.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.clearImageButton;
      ImageButton clearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearImageButton == null) {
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
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentHelpFaqCategoryBinding((LinearLayout) rootView, toolbar, searchEditText, clearImageButton, metadataStateView, actionStateView, recyclerView, emptyLayout, actionButton);
    }
    // getResourceName renders the failing id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
