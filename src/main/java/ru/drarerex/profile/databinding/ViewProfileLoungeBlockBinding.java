/*
 * Gives typed access to the child views of the view_profile_lounge_block layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind checks each
 * required ID in order and either builds the binding or throws naming the first ID it could not
 * find. Nested containers are bound side by side with their contents, so one binding reaches both
 * loungeActiveLayout and loungeInactiveLayout and the views inside each. Nothing is stored apart
 * from final references into the inflated tree.
 */
package ru.drarerex.profile.databinding;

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

import ru.drarerex.profile.R;

/**
 * Obtainable only through bind, directly or via inflate, so holding an instance means all
 * twenty-three child fields refer to views found in the tree.
 */
public final class ViewProfileLoungeBlockBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and exposed through getRoot as a LinearLayout.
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

  /**
   * Both this container and loungeInactiveLayout are required together; the lookups in bind ignore
   * visibility, so hiding either one at runtime does not affect binding.
   */
  @NonNull
  public final LinearLayout loungeActiveLayout;

  @NonNull
  public final ConstraintLayout loungeInactiveLayout;

  /**
   * Typed as the platform ProgressBar, so any ProgressBar subclass under this ID passes the
   * assignment in bind.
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
   * Private and only called from bind once every lookup has succeeded; it stores each reference
   * unchanged.
   */
  private ViewProfileLoungeBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accessLayout, @NonNull ImageView arrowImageView,
      @NonNull TextView bindCardButton, @NonNull LinearLayout cardBindingLounge,
      @NonNull TextView codeBtnTextView, @NonNull TextView howToTextView,
      @NonNull ImageView imageLoungeImageView, @NonNull TextView inactiveLoungeSubtitleTextView,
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

  /**
   * Covariant override of ViewBinding.getRoot returning the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileLoungeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes produce no LayoutParams until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileLoungeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends LayoutParams because attachToRoot is false; that keeps
    // the return value the layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.view_profile_lounge_block, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException, so callers must
    // supply a parent to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ViewProfileLoungeBlockBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Every lookup that returns null breaks to the code after this block with id set to the
    // failing ID; the single return inside is reached only when all twenty-three lookups succeed.
    missingId: {
      // Order matters only for reporting: with both accessLayout and whatIsTextView absent, the
      // break happens here and the message names accessLayout.
      id = R.id.accessLayout;
      // The generic lookup's result is cast to LinearLayout at this assignment, so a view of
      // another type under this ID throws ClassCastException instead of being reported as missing.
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
      // Nested ConstraintLayouts are bound like leaf views; their own children are found
      // separately because the lookup searches the whole subtree below the root.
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

      // The root cast to LinearLayout runs last, so a wrong root type throws ClassCastException
      // only after all child views were found.
      return new ViewProfileLoungeBlockBinding((LinearLayout) rootView, accessLayout, arrowImageView,
          bindCardButton, cardBindingLounge, codeBtnTextView, howToTextView, imageLoungeImageView,
          inactiveLoungeSubtitleTextView, inactiveLoungeTitleTextView, loungeActiveLayout,
          loungeInactiveLayout, progress, qrLayout, qrTextView, statLayout, statTextView,
          statusLayout, statusNameTextView, subtitleLoungeTextView, titleLoungeTextView,
          tripsTitleTextView, troikaDescriptionTextView, whatIsTextView);
    }
    // id still holds the first ID that failed; getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled as a NullPointerException with the fixed prefix and that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
