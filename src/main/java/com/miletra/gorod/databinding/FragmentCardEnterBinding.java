/*
 * Binds the views of the fragment_card_enter layout to typed final fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind can also be called on its own, on a root inflated
 * elsewhere. It looks up fourteen child views by id in a fixed order and calls the private
 * constructor only after all of them are found. When a lookup fails, no binding is returned and a
 * NullPointerException names the absent id; the root itself must be a LinearLayout, since bind
 * casts it to one.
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

public final class FragmentCardEnterBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot is the only way out for it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor. bind calls the constructor only after
   * every lookup returned non-null, so no field of a built binding is null.
   */
  @NonNull
  public final Button authorizationButton;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final MaskedEditText cardEditText;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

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
  public final Button skipButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so that bind is the single way to create an instance and the non-null guarantee on
   * the fields holds.
   */
  private FragmentCardEnterBinding(@NonNull LinearLayout rootView,
      @NonNull Button authorizationButton, @NonNull ImageView backImageView,
      @NonNull MaskedEditText cardEditText, @NonNull DigitalKeyboardView digitalKeyboardView,
      @NonNull Button nextButton, @NonNull ImageView offerCheckbox,
      @NonNull LinearLayout offerLayout, @NonNull LinkTextView offerTextView,
      @NonNull ImageView privacyPolicyCheckbox, @NonNull LinearLayout privacyPolicyLayout,
      @NonNull LinkTextView privacyPolicyTextView, @NonNull Button skipButton,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.authorizationButton = authorizationButton;
    this.backImageView = backImageView;
    this.cardEditText = cardEditText;
    this.digitalKeyboardView = digitalKeyboardView;
    this.nextButton = nextButton;
    this.offerCheckbox = offerCheckbox;
    this.offerLayout = offerLayout;
    this.offerTextView = offerTextView;
    this.privacyPolicyCheckbox = privacyPolicyCheckbox;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privacyPolicyTextView = privacyPolicyTextView;
    this.skipButton = skipButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere; the
   * caller must add it to a view hierarchy.
   */
  @NonNull
  public static FragmentCardEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are made for it, but attachToRoot is always
    // false. That way the inflater returns the layout's own root rather than the parent, and bind
    // works on that root.
    View root = inflater.inflate(R.layout.fragment_card_enter, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, authorizationButton first and titleTextView last. If
   * cardEditText is absent, authorizationButton and backImageView are found first, id holds
   * R.id.cardEditText when the block is left, and the message names that resource. Views after the
   * first absent one are never looked up, so they are not reported.
   */
  @NonNull
  public static FragmentCardEnterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.authorizationButton;
      // ViewBindings.findChildViewById returns null when no view inside rootView has this id. The
      // result takes the declared local type through its generic return.
      Button authorizationButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizationButton == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.cardEditText;
      MaskedEditText cardEditText = ViewBindings.findChildViewById(rootView, id);
      if (cardEditText == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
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

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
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

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the bound root is not a LinearLayout.
      return new FragmentCardEnterBinding((LinearLayout) rootView, authorizationButton,
          backImageView, cardEditText, digitalKeyboardView, nextButton, offerCheckbox, offerLayout,
          offerTextView, privacyPolicyCheckbox, privacyPolicyLayout, privacyPolicyTextView,
          skipButton, subtitleTextView, titleTextView);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // message. An exception is thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
