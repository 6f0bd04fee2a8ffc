/*
 * Wraps the inflated cheque info title row. inflate builds it and calls bind. bind finds the
 * single title text view by id and returns a binding over the FrameLayout root. If the text view
 * is missing, bind throws a NullPointerException naming its resource.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.goods.R;

/** Holds the views of the item_goods_cheque_info_title layout that the code reads. */
public final class ItemGoodsChequeInfoTitleBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so only a layout with that root type can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private ItemGoodsChequeInfoTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeInfoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeInfoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation. The parent only supplies layout params, and the view is added
    // to it afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_cheque_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeInfoTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemGoodsChequeInfoTitleBinding((FrameLayout) rootView, titleTextView);
    }
    // Reached only through the break, when the title lookup failed. id is then R.id.titleTextView,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
