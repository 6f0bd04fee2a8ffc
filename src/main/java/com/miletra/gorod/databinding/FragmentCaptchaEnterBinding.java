/*
 * Binds the fragment_captcha_enter layout, giving typed access to its LinearLayout root and six
 * children: an EditText for input, two ImageViews and three TextViews. inflate turns the layout
 * resource into views and delegates to bind. bind checks each id in the same order as the fields
 * and stops at the first absent one. A binding is created only when every view exists, and its
 * fields never change afterwards.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentCaptchaEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final EditText captchaEditText;

  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only assigns fields; bind has already confirmed each argument is non-null.
   */
  private FragmentCaptchaEnterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionTextView, @NonNull ImageView backImageView,
      @NonNull EditText captchaEditText, @NonNull ImageView captchaImageView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.backImageView = backImageView;
    this.captchaEditText = captchaEditText;
    this.captchaImageView = captchaImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCaptchaEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptchaEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root, which bind needs for its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_captcha_enter, parent, false);
    if (attachToParent) {
      // parent is used directly here, so passing null with attachToParent true throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptchaEnterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.actionTextView;
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.captchaEditText;
      // A plain TextView under this id would fail the cast here, because EditText extends TextView
      // and not the reverse.
      EditText captchaEditText = ViewBindings.findChildViewById(rootView, id);
      if (captchaEditText == null) {
        break missingId;
      }

      id = R.id.captchaImageView;
      ImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
      if (captchaImageView == null) {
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

      // Reached only after all six lookups pass; the cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new FragmentCaptchaEnterBinding((LinearLayout) rootView, actionTextView, backImageView,
          captchaEditText, captchaImageView, subtitleTextView, titleTextView);
    }
    // Produces a name such as "com.miletra.gorod:id/captchaEditText".
    String missingId = rootView.getResources().getResourceName(id);
    // If actionTextView, the first lookup, is absent, none of the other five ids are checked and
    // the message names actionTextView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
