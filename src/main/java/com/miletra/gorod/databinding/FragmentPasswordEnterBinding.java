/*
 * Binds the password entry screen, a frame holding back and background images, a custom digital
 * keyboard, a dot input indicator, a reset button and title and subtitle labels. The inflate
 * methods create the tree and call bind. bind finds each of the seven children in field order and
 * returns a binding whose fields are all non-null, or throws a NullPointerException naming the
 * first absent id. The binding only holds references and does not connect the keyboard to the dot
 * indicator itself.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.dot_input.DotInputView;

public final class FragmentPasswordEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final ImageView bgImageView;

  /**
   * A custom view from this app's widgets package; bind needs the view under this id to be of this
   * class.
   */
  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  /**
   * A custom view from the core_ui module, referenced here like any platform view.
   */
  @NonNull
  public final DotInputView dotInputView;

  @NonNull
  public final Button resetPasswordButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private FragmentPasswordEnterBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backImageView, @NonNull ImageView bgImageView,
      @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull DotInputView dotInputView,
      @NonNull Button resetPasswordButton, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.bgImageView = bgImageView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.dotInputView = dotInputView;
    this.resetPasswordButton = resetPasswordButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the returned root is detached and
    // sized without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root. That root is
    // what bind and the FrameLayout cast expect.
    View root = inflater.inflate(R.layout.fragment_password_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordEnterBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. For example, if both bgImageView and titleTextView are
    // absent, id still holds bgImageView's id when the block is left, and only that view is
    // reported.
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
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

      id = R.id.resetPasswordButton;
      // Must be a Button or subclass. A different view type under this id fails this assignment
      // with ClassCastException rather than with the missing-view message.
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

      // The root cast comes last, so a root of the wrong type is detected only after all children
      // were found.
      return new FragmentPasswordEnterBinding((FrameLayout) rootView, backImageView, bgImageView,
          digitalKeyboardView, dotInputView, resetPasswordButton, subtitleTextView, titleTextView);
    }
    // Reached only by a break, when id holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
