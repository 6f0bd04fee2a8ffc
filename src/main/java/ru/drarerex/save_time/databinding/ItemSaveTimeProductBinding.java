/*
 * Inflates or wraps the item_save_time_product layout and resolves six required children: an
 * image, four text views and actionButton. bind checks them in field order and throws on the first
 * one missing, naming it by resource name, so a returned object never holds a null field. Both
 * inflate overloads go through bind.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the item_save_time_product layout that the code reads. */
public final class ItemSaveTimeProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to ImageView in bind; a different widget type under this ID throws ClassCastException
   * there.
   */
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView badgeTextView;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView costTextView;
  @NonNull
  public final TextView oldCostTextView;
  /**
   * Declared as a TextView, so any TextView subclass under this ID binds; a non-TextView throws
   * ClassCastException in bind.
   */
  @NonNull
  public final TextView actionButton;

  /**
   * Private; bind calls it only after all six lookups succeed.
   */
  private ItemSaveTimeProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView badgeTextView, @NonNull TextView nameTextView, @NonNull TextView costTextView, @NonNull TextView oldCostTextView, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.badgeTextView = badgeTextView;
    this.nameTextView = nameTextView;
    this.costTextView = costTextView;
    this.oldCostTextView = oldCostTextView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding below means bind always receives the layout's own root, never
    // parent.
    View root = inflater.inflate(R.layout.item_save_time_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeProductBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id set to its ID; later lookups are skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }
      id = R.id.oldCostTextView;
      TextView oldCostTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldCostTextView == null) {
        break missingId;
      }
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked; any other root type throws ClassCastException.
      return new ItemSaveTimeProductBinding((LinearLayout) rootView, imageView, badgeTextView, nameTextView, costTextView, oldCostTextView, actionButton);
    }
    // Resolves the failing ID to its package:id/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
