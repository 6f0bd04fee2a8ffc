/*
 * Holds typed references to the four required children of the item_goods_cheques layout: a
 * LinearLayout container, two TextViews and an ImageView. inflate builds the layout and delegates
 * to bind. bind looks each child up in turn and creates the holder only when none is missing;
 * otherwise it throws with the first absent id.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsChequesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout checkInfoContainer;

  @NonNull
  public final TextView checkStatusTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView image;

  private ItemGoodsChequesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout checkInfoContainer, @NonNull TextView checkStatusTextView,
      @NonNull TextView dateTextView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.checkInfoContainer = checkInfoContainer;
    this.checkStatusTextView = checkStatusTextView;
    this.dateTextView = dateTextView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached. Adding happens
    // next, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_cheques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkInfoContainer;
      // First check; if this container is missing, id still equals R.id.checkInfoContainer when
      // the block is left, so that is the id reported.
      LinearLayout checkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkInfoContainer == null) {
        break missingId;
      }

      id = R.id.checkStatusTextView;
      TextView checkStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkStatusTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup breaks out on null; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new ItemGoodsChequesBinding((ConstraintLayout) rootView, checkInfoContainer,
          checkStatusTextView, dateTextView, image);
    }
    // Converts the saved int id into its resource name for the message; for example, a missing
    // dateTextView yields a name ending in id/dateTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
