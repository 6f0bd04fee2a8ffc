/*
 * Holds typed references to the root ScrollView and seven child views of the dialog_raffles_prize
 * layout, so callers can reach them without their own id lookups. Both inflate overloads end in
 * bind. bind looks up each required child by id and builds the instance only when all of them are
 * present. Otherwise it throws an exception naming the first id it could not find. Every field is
 * final and set once in the private constructor, so an instance stays tied to the view tree it was
 * bound from.
 */
package ru.drarerex.raffles.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.raffles.R;

public final class DialogRafflesPrizeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView footerTextView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final TextView titleTextView;

  private DialogRafflesPrizeBinding(@NonNull ScrollView rootView, @NonNull TextView actionButton,
      @NonNull ImageButton closeImageButton, @NonNull LinearLayout descriptionLayout,
      @NonNull TextView descriptionTextView, @NonNull TextView footerTextView,
      @NonNull ImageView mainImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeImageButton = closeImageButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTextView = descriptionTextView;
    this.footerTextView = footerTextView;
    this.mainImageView = mainImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRafflesPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without container LayoutParams and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRafflesPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the inflater returns the layout's own root rather than the
    // parent, and bind receives that root; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_raffles_prize, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRafflesPrizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that failed, and
    // falling through to the return means every view was found.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // this id.
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.footerTextView;
      TextView footerTextView = ViewBindings.findChildViewById(rootView, id);
      if (footerTextView == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
      if (mainImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; binding any other view type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new DialogRafflesPrizeBinding((ScrollView) rootView, actionButton, closeImageButton,
          descriptionLayout, descriptionTextView, footerTextView, mainImageView, titleTextView);
    }
    // Reached only after a break, and getResourceName turns the numeric id into its full resource
    // name. If footerTextView and titleTextView are both missing, the message names
    // footerTextView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
