/*
 * Inflates the subscription choice item and resolves its check box and name text, both of which
 * bind requires. A layout without either id makes bind throw a NullPointerException naming the
 * absent resource. The root must be a LinearLayout.
 */
package ru.drarerex.subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.subscription.R;

/** Holds the views of the item_subscription_choice layout that the code reads. */
public final class ItemSubscriptionChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final TextView nameTextView;

  private ItemSubscriptionChoiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is manual: the inflater only uses parent for layout params. attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_subscription_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box is looked up first, so if both ids are absent the error names checkBox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemSubscriptionChoiceBinding((LinearLayout) rootView, checkBox, nameTextView);
    }
    // Only reached after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
