/*
 * Binds the item_bank_product_detail layout, exposing an arrow image, a child container, an
 * ExpandableLayout from the net.cachapa expandablelayout library and a name/value pair of text
 * views. Both inflate overloads inflate the layout detached and call bind. bind resolves the five
 * children in a fixed order and throws at the first one missing. The private constructor then
 * stores them in final fields, so callers can use every field without null checks.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.cachapa.expandablelayout.ExpandableLayout;
import ru.drarerex.bank.R;

/** Holds the views of item_bank_product_detail that its screen looks up. */
public final class ItemBankProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView arrowImageView;
  /**
   * Typed as LinearLayout, so callers adding child views get LinearLayout methods directly.
   */
  @NonNull
  public final LinearLayout childDetailContainer;
  /**
   * The concrete ExpandableLayout type, so its own API is available without a cast.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView valueTextView;

  /**
   * Private; bind reaches it only after all five lookups return non-null views.
   */
  private ItemBankProductDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView, @NonNull LinearLayout childDetailContainer, @NonNull ExpandableLayout expandableLayout, @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.childDetailContainer = childDetailContainer;
    this.expandableLayout = expandableLayout;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankProductDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and attaching is done by addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_bank_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, container, expandable, name, value. The first null throws, so for example
    // a layout lacking both expandableLayout and valueTextView reports only expandableLayout.
    id = R.id.arrowImageView;
    ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
    if (arrowImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.childDetailContainer;
    LinearLayout childDetailContainer = ViewBindings.findChildViewById(rootView, id);
    if (childDetailContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.expandableLayout;
    // Found by id like the others; if the view with this id is not an ExpandableLayout, the
    // assignment fails with ClassCastException rather than this NullPointerException.
    ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
    if (expandableLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.nameTextView;
    TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
    if (nameTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    id = R.id.valueTextView;
    TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
    if (valueTextView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root itself must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemBankProductDetailBinding((LinearLayout) rootView, arrowImageView, childDetailContainer, expandableLayout, nameTextView, valueTextView);
  }
}
