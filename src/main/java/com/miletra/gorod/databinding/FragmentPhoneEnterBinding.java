/*
 * Gives typed access to the views of the fragment_phone_enter layout. The inflate overloads build
 * the view tree and pass its root to bind. Bind looks up each required child by id and hands them
 * all to the private constructor. All fields are final and set once, so a binding always holds
 * every view it names. If any lookup fails, bind throws NullPointerException naming the first
 * missing id, so callers get either a complete binding or an exception, never a partial one.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.DigitalKeyboardView;
import com.miletra.gorod.widgets.custom_views.LinkTextView;

public final class FragmentPhoneEnterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authorizationLeftButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final MaskedEditText numberEditText;

  @NonNull
  public final ImageView offerCheckbox;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final LinkTextView offerTextView;

  @NonNull
  public final ImageView privacyPolicyCheckbox;

  @NonNull
  public final LinearLayout privacyPolicyLayout;

  @NonNull
  public final LinkTextView privacyPolicyTextView;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is a
   * non-null view from the same tree.
   */
  private FragmentPhoneEnterBinding(@NonNull LinearLayout rootView,
      @NonNull Button authorizationLeftButton, @NonNull ImageView backImageView,
      @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull MaskedEditText numberEditText,
      @NonNull ImageView offerCheckbox, @NonNull LinearLayout offerLayout,
      @NonNull LinkTextView offerTextView, @NonNull ImageView privacyPolicyCheckbox,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull LinkTextView privacyPolicyTextView,
      @NonNull Button resetPasswordButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorizationLeftButton = authorizationLeftButton;
    this.backImageView = backImageView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.numberEditText = numberEditText;
    this.offerCheckbox = offerCheckbox;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.privacyPolicyCheckbox = privacyPolicyCheckbox;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.resetPasswordButton = resetPasswordButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPhoneEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params can be built from it.
   * Attaching is done separately below. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentPhoneEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_enter, parent, false);
    // Attaching after inflation keeps root as the layout's own top view, which bind needs.
    // Inflating with attach set to true would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneEnterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only that id is reported.
      // For example, if both backImageView and titleTextView are absent, id still holds
      // R.id.backImageView when the break happens.
      id = R.id.authorizationLeftButton;
      // findChildViewById searches below rootView, so the root's own id is never matched by these
      // lookups.
      Button authorizationLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationLeftButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      id = R.id.numberEditText;
      MaskedEditText numberEditText = ViewBindings.findChildViewById(rootView, id);
      if (numberEditText == null) {
        break missingId;
      }

      id = R.id.offerCheckbox;
      ImageView offerCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (offerCheckbox == null) {
        break missingId;
      }

      id = R.id.offerLayout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerTextView;
      LinkTextView offerTextView = ViewBindings.findChildViewById(rootView, id);
      if (offerTextView == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheckbox;
      ImageView privacyPolicyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTextView;
      LinkTextView privacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.resetPasswordButton;
      Button resetPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButton == null) {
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

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentPhoneEnterBinding((LinearLayout) rootView, authorizationLeftButton,
          backImageView, digitalKeyboardView, numberEditText, offerCheckbox, offerLayout,
          offerTextView, privacyPolicyCheckbox, privacyPolicyLayout, privacyPolicyTextView,
          resetPasswordButton, subtitleTextView, titleTextView);
    }
    // getResourceName turns the integer id into its package:type/entry name, for example one
    // ending in :id/titleTextView, so the message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view break at bind time rather than at the
    // first later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
