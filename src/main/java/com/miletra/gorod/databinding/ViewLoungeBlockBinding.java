/*
 * Gives typed access to the views of the view_lounge_block layout, whose outer element is a
 * LinearLayout holding 23 required child views. Both inflate methods build the layout and hand its
 * root to bind. bind looks up the children one by one in alphabetical order of their ids and calls
 * the private constructor only when every one was found. The instance keeps those references and
 * nothing else; the class itself has no logic to show, hide or fill them. A returned binding never
 * has a null field, since a missing child makes bind throw.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewLoungeBlockBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the other fields it is not looked up by id but taken from
   * the view bind receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessLayout;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView bindCardButton;

  @NonNull
  public final LinearLayout cardBindingLounge;

  @NonNull
  public final TextView codeBtnTextView;

  @NonNull
  public final TextView howToTextView;

  @NonNull
  public final ImageView imageLoungeImageView;

  @NonNull
  public final TextView inactiveLoungeSubtitleTextView;

  @NonNull
  public final TextView inactiveLoungeTitleTextView;

  @NonNull
  public final LinearLayout loungeActiveLayout;

  @NonNull
  public final ConstraintLayout loungeInactiveLayout;

  /**
   * Like every field here, bind requires this ProgressBar to exist under the root; a layout
   * lacking the progress id cannot be bound at all.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout qrLayout;

  @NonNull
  public final TextView qrTextView;

  @NonNull
  public final ConstraintLayout statLayout;

  @NonNull
  public final TextView statTextView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusNameTextView;

  @NonNull
  public final TextView subtitleLoungeTextView;

  @NonNull
  public final TextView titleLoungeTextView;

  @NonNull
  public final TextView tripsTitleTextView;

  @NonNull
  public final TextView troikaDescriptionTextView;

  @NonNull
  public final TextView whatIsTextView;

  /**
   * Receives the root first and then the 23 children in the same alphabetical order bind looks
   * them up; only bind calls it, so every argument has already passed a null check.
   */
  private ViewLoungeBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accessLayout,
      @NonNull ImageView arrowImageView, @NonNull TextView bindCardButton,
      @NonNull LinearLayout cardBindingLounge, @NonNull TextView codeBtnTextView,
      @NonNull TextView howToTextView, @NonNull ImageView imageLoungeImageView,
      @NonNull TextView inactiveLoungeSubtitleTextView,
      @NonNull TextView inactiveLoungeTitleTextView, @NonNull LinearLayout loungeActiveLayout,
      @NonNull ConstraintLayout loungeInactiveLayout, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout qrLayout, @NonNull TextView qrTextView,
      @NonNull ConstraintLayout statLayout, @NonNull TextView statTextView,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusNameTextView,
      @NonNull TextView subtitleLoungeTextView, @NonNull TextView titleLoungeTextView,
      @NonNull TextView tripsTitleTextView, @NonNull TextView troikaDescriptionTextView,
      @NonNull TextView whatIsTextView) {
    this.rootView = rootView;
    this.accessLayout = accessLayout;
    this.arrowImageView = arrowImageView;
    this.bindCardButton = bindCardButton;
    this.cardBindingLounge = cardBindingLounge;
    this.codeBtnTextView = codeBtnTextView;
    this.howToTextView = howToTextView;
    this.imageLoungeImageView = imageLoungeImageView;
    this.inactiveLoungeSubtitleTextView = inactiveLoungeSubtitleTextView;
    this.inactiveLoungeTitleTextView = inactiveLoungeTitleTextView;
    this.loungeActiveLayout = loungeActiveLayout;
    this.loungeInactiveLayout = loungeInactiveLayout;
    this.progress = progress;
    this.qrLayout = qrLayout;
    this.qrTextView = qrTextView;
    this.statLayout = statLayout;
    this.statTextView = statTextView;
    this.statusLayout = statusLayout;
    this.statusNameTextView = statusNameTextView;
    this.subtitleLoungeTextView = subtitleLoungeTextView;
    this.titleLoungeTextView = titleLoungeTextView;
    this.tripsTitleTextView = tripsTitleTextView;
    this.troikaDescriptionTextView = troikaDescriptionTextView;
    this.whatIsTextView = whatIsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ViewLoungeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no container layout params until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoungeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the layout root rather than parent; parent
    // still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.view_lounge_block, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; with attachToParent true and a null parent this
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoungeBlockBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById returns null, so the very first check
      // fails and the exception names accessLayout.
      id = R.id.accessLayout;
      // The found view is cast to the local's declared type, so a view carrying this id but of
      // another class throws ClassCastException rather than being reported as missing.
      LinearLayout accessLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessLayout == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bindCardButton;
      TextView bindCardButton = ViewBindings.findChildViewById(rootView, id);
      if (bindCardButton == null) {
        break missingId;
      }

      id = R.id.cardBindingLounge;
      LinearLayout cardBindingLounge = ViewBindings.findChildViewById(rootView, id);
      if (cardBindingLounge == null) {
        break missingId;
      }

      id = R.id.codeBtnTextView;
      TextView codeBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (codeBtnTextView == null) {
        break missingId;
      }

      id = R.id.howToTextView;
      TextView howToTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToTextView == null) {
        break missingId;
      }

      id = R.id.imageLoungeImageView;
      ImageView imageLoungeImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageLoungeImageView == null) {
        break missingId;
      }

      id = R.id.inactiveLoungeSubtitleTextView;
      TextView inactiveLoungeSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLoungeSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.inactiveLoungeTitleTextView;
      TextView inactiveLoungeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLoungeTitleTextView == null) {
        break missingId;
      }

      id = R.id.loungeActiveLayout;
      LinearLayout loungeActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (loungeActiveLayout == null) {
        break missingId;
      }

      id = R.id.loungeInactiveLayout;
      // This id must resolve to a ConstraintLayout, while loungeActiveLayout above is a
      // LinearLayout; each lookup checks only its own declared class.
      ConstraintLayout loungeInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (loungeInactiveLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrLayout;
      ConstraintLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.qrTextView;
      TextView qrTextView = ViewBindings.findChildViewById(rootView, id);
      if (qrTextView == null) {
        break missingId;
      }

      id = R.id.statLayout;
      ConstraintLayout statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }

      id = R.id.statTextView;
      TextView statTextView = ViewBindings.findChildViewById(rootView, id);
      if (statTextView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.statusNameTextView;
      TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusNameTextView == null) {
        break missingId;
      }

      id = R.id.subtitleLoungeTextView;
      TextView subtitleLoungeTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLoungeTextView == null) {
        break missingId;
      }

      id = R.id.titleLoungeTextView;
      TextView titleLoungeTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoungeTextView == null) {
        break missingId;
      }

      id = R.id.tripsTitleTextView;
      TextView tripsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripsTitleTextView == null) {
        break missingId;
      }

      id = R.id.troikaDescriptionTextView;
      TextView troikaDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (troikaDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.whatIsTextView;
      TextView whatIsTextView = ViewBindings.findChildViewById(rootView, id);
      if (whatIsTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all 23 lookups succeeded, so a root of
      // another type surfaces as ClassCastException only once every child is present.
      return new ViewLoungeBlockBinding((LinearLayout) rootView, accessLayout, arrowImageView,
          bindCardButton, cardBindingLounge, codeBtnTextView, howToTextView, imageLoungeImageView,
          inactiveLoungeSubtitleTextView, inactiveLoungeTitleTextView, loungeActiveLayout,
          loungeInactiveLayout, progress, qrLayout, qrTextView, statLayout, statTextView,
          statusLayout, statusNameTextView, subtitleLoungeTextView, titleLoungeTextView,
          tripsTitleTextView, troikaDescriptionTextView, whatIsTextView);
    }
    // id holds the value set just before the failing check; for a layout lacking only
    // whatIsTextView, the 22 earlier lookups pass, the last fails, and the message ends with
    // id/whatIsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind and both inflate methods true to their
    // @NonNull results.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
