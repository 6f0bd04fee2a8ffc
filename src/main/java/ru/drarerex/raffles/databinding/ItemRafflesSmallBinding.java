/*
 * Binds the item_raffles_small layout, a CardView root with two ImageViews and three TextViews. It
 * uses the same image_main, partnerIcon, partnerName and title ids as ItemRafflesBigBinding, but
 * adds description and has no Guideline or whatToDoTextView. inflate hands the tree to bind, which
 * checks the five ids in order. bind throws with the first missing one's resource name, or else
 * builds the binding.
 */
package ru.drarerex.raffles.databinding;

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

import ru.drarerex.raffles.R;

public final class ItemRafflesSmallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final TextView partnerName;

  @NonNull
  public final TextView title;

  private ItemRafflesSmallBinding(@NonNull CardView rootView, @NonNull TextView description,
      @NonNull ImageView imageMain, @NonNull ImageView partnerIcon, @NonNull TextView partnerName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imageMain = imageMain;
    this.partnerIcon = partnerIcon;
    this.partnerName = partnerName;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRafflesSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the card root is unattached and has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRafflesSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the CardView root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_raffles_small, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRafflesSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break carries the failed id out; reaching the return means all five views exist.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The lookup goes by the snake_case id image_main, whatever the field is called.
      id = R.id.image_main;
      ImageView imageMain = ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partnerName;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemRafflesSmallBinding((CardView) rootView, description, imageMain, partnerIcon,
          partnerName, title);
    }
    // For example, a layout missing partnerName and title reports partnerName, the earlier of the
    // two checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
