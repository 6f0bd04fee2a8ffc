/*
 * Inflates or wraps the item_save_time_order_reaplce_product layout and resolves four required
 * children: a RadioButton and three TextViews. bind checks them in field order, radioButton first,
 * and throws naming the first one absent, so each field of a returned object is set. All inflate
 * paths end in bind.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the item_save_time_order_reaplce_product layout that the code reads. */
public final class ItemSaveTimeOrderReaplceProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a RadioButton; bind casts the view under this ID to that type and throws
   * ClassCastException on any other widget.
   */
  @NonNull
  public final RadioButton radioButton;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView subTitleTextView;
  @NonNull
  public final TextView replaceTextView;

  /**
   * Private; only bind constructs, passing views it has already found.
   */
  private ItemSaveTimeOrderReaplceProductBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton, @NonNull TextView nameTextView, @NonNull TextView subTitleTextView, @NonNull TextView replaceTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.nameTextView = nameTextView;
    this.subTitleTextView = subTitleTextView;
    this.replaceTextView = replaceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveTimeOrderReaplceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeOrderReaplceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches, and throws if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.item_save_time_order_reaplce_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeOrderReaplceProductBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id naming the view searched, skipping every later lookup.
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }
      id = R.id.replaceTextView;
      TextView replaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (replaceTextView == null) {
        break missingId;
      }

      // Reached only when all four views exist; the unchecked cast requires a LinearLayout root.
      return new ItemSaveTimeOrderReaplceProductBinding((LinearLayout) rootView, radioButton, nameTextView, subTitleTextView, replaceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
