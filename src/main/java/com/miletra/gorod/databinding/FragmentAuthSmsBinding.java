/*
 * Binds the fragment_auth_sms layout, a LinearLayout root whose five children include the app's
 * DigitalKeyboardView and the core_ui DotInputView alongside plain image and text views. inflate
 * builds the tree and calls bind. bind resolves each id in a fixed order and builds the binding
 * only after all succeed; otherwise it throws, naming the first missing id. The custom views are
 * looked up like any other, so their classes must match what the layout declares under those ids.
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

public final class FragmentAuthSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView description;

  /**
   * Typed with the app's own keyboard view class, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final DotInputView dotInputView;

  @NonNull
  public final TextView retryTextView;

  /**
   * Private; instances come only from bind, with every argument checked non-null.
   */
  private FragmentAuthSmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImageView,
      @NonNull TextView description, @NonNull DigitalKeyboardView digitalKeyboardView,
      @NonNull DotInputView dotInputView, @NonNull TextView retryTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.description = description;
    this.digitalKeyboardView = digitalKeyboardView;
    this.dotInputView = dotInputView;
    this.retryTextView = retryTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only informs layout params here; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_auth_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      // Relies on the generic lookup's return type; a view of another class under this id throws
      // ClassCastException at this assignment.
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

      // The LinearLayout cast means bind must receive the layout's root, not a child.
      return new FragmentAuthSmsBinding((LinearLayout) rootView, backImageView, description,
          digitalKeyboardView, dotInputView, retryTextView);
    }
    // Produces a name such as "com.miletra.gorod:id/retryTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
