/*
 * Holds typed references to the twelve child views of the fragment_choose_city layout and to its
 * LinearLayout root. inflate builds the tree from that layout and hands the root to bind; bind can
 * also be called alone on a view inflated elsewhere. bind checks each id in a fixed order and
 * calls the private constructor only after all of them are found, so a built instance never holds
 * a null view. The first absent id stops the lookups with a NullPointerException carrying its
 * resource name.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.LinkTextView;

public final class FragmentChooseCityBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because the
   * constructor runs only after every lookup succeeded.
   */
  @NonNull
  public final Button authorizationButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final Button nextButton;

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
  public final EditText regionEditText;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind and always hold found views.
   */
  private FragmentChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull Button authorizationButton, @NonNull ImageView backImageView,
      @NonNull Button nextButton, @NonNull ImageView offerCheckbox, @NonNull LinearLayout offerLayout,
      @NonNull LinkTextView offerTextView, @NonNull ImageView privacyPolicyCheckbox,
      @NonNull LinearLayout privacyPolicyLayout, @NonNull LinkTextView privacyPolicyTextView,
      @NonNull EditText regionEditText, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorizationButton = authorizationButton;
    this.backImageView = backImageView;
    this.nextButton = nextButton;
    this.offerCheckbox = offerCheckbox;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.privacyPolicyCheckbox = privacyPolicyCheckbox;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.regionEditText = regionEditText;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller decides where the root goes and its
   * layout params.
   */
  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs.
    // The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_choose_city, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. If regionEditText is absent while the nine views checked
   * before it exist, the exception names regionEditText, and subtitleTextView and titleTextView
   * are then not looked up.
   */
  @NonNull
  public static FragmentChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorizationButton;
      Button authorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.regionEditText;
      // Returns null when no view inside rootView carries this id; that null is what triggers the
      // break.
      EditText regionEditText = ViewBindings.findChildViewById(rootView, id);
      if (regionEditText == null) {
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

      // Reached only after all twelve lookups. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentChooseCityBinding((LinearLayout) rootView, authorizationButton,
          backImageView, nextButton, offerCheckbox, offerLayout, offerTextView,
          privacyPolicyCheckbox, privacyPolicyLayout, privacyPolicyTextView, regionEditText,
          subtitleTextView, titleTextView);
    }
    // Converts the id left by the break into its resource name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
