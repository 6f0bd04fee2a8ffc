/*
 * Wraps one row of the how-to layout: icon, line image, bottom space and body text inside a
 * LinearLayout root. The inflate overloads inflate the layout detached and attach it only when
 * asked, then call bind, which finds each child by id and builds the binding only when all four
 * exist. If one is missing, bind throws a NullPointerException naming its resource.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.troika_replenish.R;

/** Holds the views of the item_troika_replenish_how_to layout (one step of how to write a top-up) that the code reads. */
public final class ItemTroikaReplenishHowToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView lineImageView;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView bodyTextView;

  /**
   * Private, so the only way to get an instance is through bind, with every view already found.
   */
  private ItemTroikaReplenishHowToBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView, @NonNull ImageView lineImageView, @NonNull Space bottomSpace, @NonNull TextView bodyTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.lineImageView = lineImageView;
    this.bottomSpace = bottomSpace;
    this.bodyTextView = bodyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaReplenishHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaReplenishHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the row root is returned. addView below attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_troika_replenish_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaReplenishHowToBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so breaking out of the block reports the first of icon, line,
    // space or body that could not be found.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.lineImageView;
      ImageView lineImageView = ViewBindings.findChildViewById(rootView, id);
      if (lineImageView == null) {
        break missingId;
      }

      id = R.id.bottomSpace;
      // The Space is looked up by id like the visible views, so the layout must declare it with
      // bottomSpace.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root fails here with a ClassCastException.
      return new ItemTroikaReplenishHowToBinding((LinearLayout) rootView, iconImageView, lineImageView, bottomSpace, bodyTextView);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
