/*
 * Binds the views of the fragment_maxima_information layout, which has a ConstraintLayout root,
 * into one object of final fields. The inflate methods inflate that layout and finish in bind,
 * which can also take an existing tree. bind checks the eleven child ids in turn and stops at the
 * first absent one with a NullPointerException naming it; only when all are present does it build
 * the instance through the private constructor.
 */
package ru.drarerex.maxima.databinding;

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

import ru.drarerex.maxima.R;

public final class FragmentMaximaInformationBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView resultSubtitleTextView;

  @NonNull
  public final TextView resultTitleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentMaximaInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementTextView, @NonNull LinearLayout buttonsContainer,
      @NonNull ImageView closeImageView, @NonNull ImageView imageView,
      @NonNull ImageView resultImageView, @NonNull LinearLayout resultLayout,
      @NonNull TextView resultSubtitleTextView, @NonNull TextView resultTitleTextView,
      @NonNull TextView subtitleTextView, @NonNull LinearLayout successLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.agreementTextView = agreementTextView;
    this.buttonsContainer = buttonsContainer;
    this.closeImageView = closeImageView;
    this.imageView = imageView;
    this.resultImageView = resultImageView;
    this.resultLayout = resultLayout;
    this.resultSubtitleTextView = resultSubtitleTextView;
    this.resultTitleTextView = resultTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.successLayout = successLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The result is unattached and has no container layout params.
   */
  @NonNull
  public static FragmentMaximaInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflater.inflate with attachToRoot false, so it only lends layout params
   * to the root. A true attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentMaximaInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maxima_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMaximaInformationBinding bind(@NonNull View rootView) {
    // This holds the id currently being looked up; the code after the block reads it to name the
    // missing view.
    int id;
    // Each failed lookup breaks to the end of this block, and the block ends in return, so control
    // reaches the throw only through a break.
    missingId: {
      // The order here decides which id is reported when several are absent; with both
      // agreementTextView and titleTextView missing, the message names agreementTextView.
      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.resultLayout;
      LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.resultSubtitleTextView;
      TextView resultSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.resultTitleTextView;
      TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order. The three LinearLayout parameters, and
      // the TextView and ImageView ones, share types, so a misordering would still compile.
      return new FragmentMaximaInformationBinding((ConstraintLayout) rootView, agreementTextView,
          buttonsContainer, closeImageView, imageView, resultImageView, resultLayout,
          resultSubtitleTextView, resultTitleTextView, subtitleTextView, successLayout,
          titleTextView);
    }
    // The numeric id is turned into its package:type/entry name, so the message reads like a
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
