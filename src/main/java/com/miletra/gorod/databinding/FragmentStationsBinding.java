/*
 * Gives typed access to the views of the fragment_stations layout. inflate builds the layout and
 * passes its root to bind, which resolves each child by id in a fixed order. bind stops at the
 * first absent view and throws with that view's resource name, so a returned binding always has
 * every field set.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

/**
 * Instances come only from bind through the private constructor, so each field is filled before
 * any caller sees it.
 */
@SuppressWarnings("all")
public final class FragmentStationsBinding implements ViewBinding {
  /**
   * The same view as the public root field; both are set from the ConstraintLayout root passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AutoCompleteTextView firstStationEditText;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it with the root view itself, so root and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView sameStationsTextView;

  @NonNull
  public final AutoCompleteTextView secondStationEditText;

  @NonNull
  public final LinearLayout secondStationLayout;

  @NonNull
  public final TextView selfieConfirmTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Stores the views that bind has already checked; it does no checks of its own.
   */
  private FragmentStationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageButton closeButton,
      @NonNull AutoCompleteTextView firstStationEditText, @NonNull Guideline guideline1,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root,
      @NonNull TextView sameStationsTextView, @NonNull AutoCompleteTextView secondStationEditText,
      @NonNull LinearLayout secondStationLayout, @NonNull TextView selfieConfirmTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.firstStationEditText = firstStationEditText;
    this.guideline1 = guideline1;
    this.progressBar = progressBar;
    this.root = root;
    this.sameStationsTextView = sameStationsTextView;
    this.secondStationEditText = secondStationEditText;
    this.secondStationLayout = secondStationLayout;
    this.selfieConfirmTextView = selfieConfirmTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root has no container layout parameters until the caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that attaching, when asked for, happens in one place just
    // below.
    View root = inflater.inflate(R.layout.fragment_stations, parent, false);
    // When attachToParent is true, parent must not be null, because it is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root view must be a ConstraintLayout; if it is not, the casts below throw a
   * ClassCastException, and if any listed child is absent the method throws a NullPointerException
   * instead of returning.
   */
  @NonNull
  public static FragmentStationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break from this block jumps to the throw that follows it; the only normal exit is the
    // return at its end.
    missingId: {
      // Updating id before each lookup keeps the failing id available after the block.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.firstStationEditText;
      AutoCompleteTextView firstStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstStationEditText == null) {
        break missingId;
      }

      // Even a Guideline, which only positions other views, is required: if its id is gone from
      // the layout, bind fails as it would for any other view.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken from rootView directly, because the child lookup does not examine
      // rootView itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sameStationsTextView;
      TextView sameStationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (sameStationsTextView == null) {
        break missingId;
      }

      id = R.id.secondStationEditText;
      AutoCompleteTextView secondStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondStationEditText == null) {
        break missingId;
      }

      id = R.id.secondStationLayout;
      LinearLayout secondStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondStationLayout == null) {
        break missingId;
      }

      id = R.id.selfieConfirmTextView;
      TextView selfieConfirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (selfieConfirmTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Runs only after all eleven child lookups found their views.
      return new FragmentStationsBinding((ConstraintLayout) rootView, actionButton, closeButton,
          firstStationEditText, guideline1, progressBar, root, sameStationsTextView,
          secondStationEditText, secondStationLayout, selfieConfirmTextView, subtitleTextView,
          titleTextView);
    }
    // After a break, id holds the first id that failed; getResourceName gives its readable name,
    // for example one ending in id/closeButton when that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported; any later ones are not checked once the block has
    // been left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
