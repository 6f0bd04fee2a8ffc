/*
 * Binds the item_horizontal_partner layout to typed fields, so callers reach its card, two image
 * views and four text views without repeated lookups. The inflate methods build the view tree and
 * hand it to bind. bind finds each child by id in a fixed order and either returns a complete
 * binding or throws NullPointerException naming the first id it could not find. The root must
 * itself be a CardView, and it fills both rootView and cardView. Every field is final, so a
 * binding keeps the views it was built with.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemHorizontalPartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView presenceTypeTextView;

  @NonNull
  public final ImageView sliceImage;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView valueTextView;

  private ItemHorizontalPartnerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView dateTextView, @NonNull ImageView image,
      @NonNull TextView presenceTypeTextView, @NonNull ImageView sliceImage,
      @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTextView = dateTextView;
    this.image = image;
    this.presenceTypeTextView = presenceTypeTextView;
    this.sliceImage = sliceImage;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorizontalPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it still supplies layout params while
    // inflate returns the layout root rather than the parent. The view is attached afterwards only
    // on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalPartnerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cardView needs no lookup because the root is cast straight to CardView; a root of another
      // type fails here with ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;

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

      id = R.id.presenceTypeTextView;
      TextView presenceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (presenceTypeTextView == null) {
        break missingId;
      }

      id = R.id.sliceImage;
      ImageView sliceImage = ViewBindings.findChildViewById(rootView, id);
      if (sliceImage == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every public field is non-null, and
      // rootView and cardView hold the same object.
      return new ItemHorizontalPartnerBinding((CardView) rootView, cardView, dateTextView, image,
          presenceTypeTextView, sliceImage, titleTextView, valueTextView);
    }
    // Turns the last id tried into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
