/*
 * Binds the item_bank_menu_element layout, exposing its image view and name text view as fields.
 * The inflate overloads build the layout and hand the root to bind. bind looks up the two children
 * in order and returns a binding only when both exist, otherwise throwing with the absent id.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/**
 * Binding for one element of an account screen's menu (missing from the tree): its name with the
 * icon above it, and a mark shown over it.
 */
public final class ItemBankMenuElementBinding implements ViewBinding {
  public final ImageView imageView;

  public final TextView nameTextView;

  private final FrameLayout rootView;

  /**
   * Private, so only bind, after both lookups succeed, can build an instance.
   */
  private ItemBankMenuElementBinding(FrameLayout rootView, ImageView imageView,
      TextView nameTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameTextView = nameTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemBankMenuElementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBankMenuElementBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_bank_menu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBankMenuElementBinding bind(View rootView) {
    int id;
    // If imageView is found but nameTextView is not, id stays R.id.nameTextView and the exception
    // names that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type throws
      // ClassCastException.
      return new ItemBankMenuElementBinding((FrameLayout) rootView, imageView, nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
