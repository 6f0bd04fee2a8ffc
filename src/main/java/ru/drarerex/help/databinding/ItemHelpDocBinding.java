/*
 * Binds the item_help_doc layout. inflate builds the view tree, adds it to a parent only on
 * request, and hands the root to bind. bind finds the text view and the icon under the root and
 * throws with the first missing view's resource name. The binding then keeps the LinearLayout root
 * and both child views for the item's code to fill.
 */
package ru.drarerex.help.databinding;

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
import ru.drarerex.help.R;

/** Holds the views of the item_help_doc layout that the code reads. */
public final class ItemHelpDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView programRulesTextView;
  @NonNull
  public final ImageView iconImageView;

  private ItemHelpDocBinding(@NonNull LinearLayout rootView, @NonNull TextView programRulesTextView, @NonNull ImageView iconImageView) {
    this.rootView = rootView;
    this.programRulesTextView = programRulesTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false, so the root takes the parent's layout params
    // but is not added yet. The add below happens only when attachToParent is true, and then the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_help_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpDocBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id, so the exception below
    // names the first view not found.
    missingId: {
      id = R.id.programRulesTextView;
      TextView programRulesTextView = ViewBindings.findChildViewById(rootView, id);
      if (programRulesTextView == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemHelpDocBinding((LinearLayout) rootView, programRulesTextView, iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
