/*
 * Binds the fragment_raffles_rules layout. Its CoordinatorLayout root contains three TextViews, a
 * plain View, a CardView and a toolbar view. The toolbar is wrapped in ViewToolbarTitleBinding
 * from the core_ui module. bind checks six ids in a fixed order and stops at the first absent one,
 * throwing with its resource name. The instance is built only when all six resolve, and its final
 * fields keep it tied to that tree.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.raffles.R;

public final class FragmentRafflesRulesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View infoBack;

  @NonNull
  public final CardView infoImage;

  @NonNull
  public final TextView rules;

  @NonNull
  public final TextView title;

  /**
   * Nested binding for a layout from another module; the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private FragmentRafflesRulesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView description, @NonNull View infoBack, @NonNull CardView infoImage,
      @NonNull TextView rules, @NonNull TextView title,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.description = description;
    this.infoBack = infoBack;
    this.infoImage = infoImage;
    this.rules = rules;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRafflesRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRafflesRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the root itself; a true attachToParent
    // with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_raffles_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRafflesRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.infoBack;
      // A plain View lookup: a view of any type with this id satisfies it.
      View infoBack = ViewBindings.findChildViewById(rootView, id);
      if (infoBack == null) {
        break missingId;
      }

      id = R.id.infoImage;
      CardView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped only after it is found, and ViewToolbarTitleBinding.bind then does
      // its own lookups on that subtree.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Throws ClassCastException if the root passed to bind is not a CoordinatorLayout.
      return new FragmentRafflesRulesBinding((CoordinatorLayout) rootView, description, infoBack,
          infoImage, rules, title, binding_toolbarLayout);
    }
    // If rules and title are both missing, the message names rules, because it is checked before
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
