/*
 * Exposes the name and value text views of the item_bank_operation_detail_info_element layout.
 * Inflating passes the root to bind, which finds both views by id. Unlike a labeled-block style,
 * bind throws right at each failed lookup. A returned binding therefore always holds both views.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.bank.R;

/** Holds the views of item_bank_operation_detail_info_element that its screen looks up. */
public final class ItemBankOperationDetailInfoElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final TextView valueTextView;

  /**
   * Private; bind calls it only after both lookups are non-null.
   */
  private ItemBankOperationDetailInfoElementBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankOperationDetailInfoElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankOperationDetailInfoElementBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached only by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_operation_detail_info_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankOperationDetailInfoElementBinding bind(@NonNull View rootView) {
    int id;
    // The name view is checked first. If both views are absent, only nameTextView is reported,
    // because the throw happens before valueTextView is tried.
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
    // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
    return new ItemBankOperationDetailInfoElementBinding((LinearLayout) rootView, nameTextView, valueTextView);
  }
}
