/*
 * Binds the fragment_confirm_sms layout to typed fields: a LinearLayout root and six child views,
 * among them a DigitalKeyboardView and a DotInputView. Both inflate overloads inflate that layout
 * and pass its root to bind. bind finds each id in turn and builds the binding only when all six
 * are present; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentConfirmSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor and never null, since bind creates the instance only after finding
   * every view.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final DotInputView dotInputView;

  @NonNull
  public final TextView retryTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private FragmentConfirmSmsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull DigitalKeyboardView digitalKeyboardView,
      @NonNull DotInputView dotInputView, @NonNull TextView retryTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.dotInputView = dotInputView;
    this.retryTextView = retryTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent then adds the root through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_confirm_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmSmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is backImageView, digitalKeyboardView, dotInputView, retryTextView, subtitleTextView,
    // titleTextView. If dotInputView and titleTextView are both absent, only dotInputView is
    // reported, because the search stops at the third lookup.
    missingId: {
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

      id = R.id.dotInputView;
      DotInputView dotInputView = ViewBindings.findChildViewById(rootView, id);
      if (dotInputView == null) {
        break missingId;
      }

      id = R.id.retryTextView;
      TextView retryTextView = ViewBindings.findChildViewById(rootView, id);
      if (retryTextView == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentConfirmSmsBinding((LinearLayout) rootView, backImageView,
          digitalKeyboardView, dotInputView, retryTextView, subtitleTextView, titleTextView);
    }
    // The id held at the break is turned into its resource name for the exception message; no
    // partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
