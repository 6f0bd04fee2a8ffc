/*
 * Binds the item_raffles_prize_description layout, a LinearLayout root with two TextViews,
 * descriptionTextView and digitTextView. bind looks both up under the root and throws naming the
 * first missing id. Otherwise it returns a binding whose getRoot gives the LinearLayout.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.raffles.R;

public final class ItemRafflesPrizeDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView digitTextView;

  private ItemRafflesPrizeDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull TextView digitTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.digitTextView = digitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRafflesPrizeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRafflesPrizeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this root; addView below requires a non-null parent when
    // attaching.
    View root = inflater.inflate(R.layout.item_raffles_prize_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRafflesPrizeDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // DialogRafflesPrizeBinding looks up the same descriptionTextView id, but each lookup is
      // scoped to its own root, so the two never match each other's views.
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.digitTextView;
      TextView digitTextView = ViewBindings.findChildViewById(rootView, id);
      if (digitTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ItemRafflesPrizeDescriptionBinding((LinearLayout) rootView, descriptionTextView,
          digitTextView);
    }
    // If both TextViews are missing, the message names descriptionTextView, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
