/*
 * Inflates or wraps the item_offers_instruction_promo_deal layout and keeps typed references to
 * its ConstraintLayout root and four child views. Both inflate overloads end in bind. bind looks
 * each child up by id in a fixed order. It either returns a complete binding or throws, so a
 * binding never holds a null view.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.offers.R;

/** Holds the views of the item_offers_instruction_promo_deal layout that the code reads. */
public final class ItemOffersInstructionPromoDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;
  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final View lineTop;
  @NonNull
  public final View lineBottom;

  private ItemOffersInstructionPromoDealBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTextView, @NonNull ImageView iconImageView, @NonNull View lineTop, @NonNull View lineBottom) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.iconImageView = iconImageView;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes produce no LayoutParams until a caller
   * adds the root to a container.
   */
  @NonNull
  public static ItemOffersInstructionPromoDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOffersInstructionPromoDealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become LayoutParams for it.
    // Attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_offers_instruction_promo_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOffersInstructionPromoDealBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.nameTextView;
      // The lookup searches only rootView's descendants, not rootView itself.
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }
      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemOffersInstructionPromoDealBinding((ConstraintLayout) rootView, nameTextView, iconImageView, lineTop, lineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the icon absent, the message ends in the full resource name,
    // package:id/iconImageView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
