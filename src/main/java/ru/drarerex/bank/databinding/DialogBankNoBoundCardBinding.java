/*
 * Gives typed access to the root ConstraintLayout of the dialog_bank_no_bound_card layout,
 * together with a LinearLayout, an ImageView and two TextViews. inflate creates the view tree and
 * delegates to bind. bind checks the four ids in a fixed order and either returns a fully
 * populated binding or throws.
 */
package ru.drarerex.bank.databinding;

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

import ru.drarerex.bank.R;

public final class DialogBankNoBoundCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding exposes only this LinearLayout itself and has no fields for anything inside it, so
   * its contents must be reached through it.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public static DialogBankNoBoundCardBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // The third argument false keeps the inflater from adding root to parent, so it returns root
    // itself, which bind needs in order to find the children.
    View root = inflater.inflate(R.layout.dialog_bank_no_bound_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankNoBoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the addView branch is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankNoBoundCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.actionsLayout;
      // Lookup order decides which id is reported: with actionsLayout and titleTextView both
      // absent, the message names actionsLayout.
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.dragImageView;
      ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogBankNoBoundCardBinding((ConstraintLayout) rootView, actionsLayout,
          dragImageView, subtitleTextView, titleTextView);
    }
    // getResourceName expands the int id into a name such as ru.drarerex.bank:id/dragImageView,
    // and the NullPointerException carries that name to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogBankNoBoundCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView dragImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.dragImageView = dragImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
