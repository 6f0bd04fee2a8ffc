/*
 * Exposes the barrier, the name text and the radio button of the item_goods_complain layout as
 * final fields. Both inflate overloads end in bind, which resolves the three children by id in
 * that order and throws, naming the first one it cannot find.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsComplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Only bind calls this, after confirming that all three views exist.
   */
  private ItemGoodsComplainBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView nameTextView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.nameTextView = nameTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to parent just below when
    // attachToParent is true, and a null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_goods_complain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsComplainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // Last check; reaching it means barrier and nameTextView were found, so a failure here
      // reports id/radioButton.
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemGoodsComplainBinding((ConstraintLayout) rootView, barrier, nameTextView,
          radioButton);
    }
    // Reached only by break, with id set to the failed lookup; the resource name makes the message
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
