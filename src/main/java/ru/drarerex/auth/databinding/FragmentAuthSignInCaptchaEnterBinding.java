/*
 * Wraps the captcha-entry layout, with a FrameLayout root, in ten required child views, including
 * an image view, a digital keyboard and a text input with its layout. inflate optionally attaches
 * the new tree to a parent before bind resolves the children. bind resolves them one by one,
 * failing fast on the first missing id. Callers then reach the views through final public fields
 * and getRoot.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Fields are final and set once in the constructor, so a binding never points at a different view
 * after bind returns. Re-inflating yields a new binding instead.
 */
public final class FragmentAuthSignInCaptchaEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  /**
   * Looked up like the other children and required. If a variant of the layout omits this id, bind
   * throws rather than leaving the field empty.
   */
  @NonNull
  public final ImageView captchaImageView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Each parameter maps to the field with the same name. bind passes the views in the
   * constructor's parameter order, so reordering parameters would silently swap same-typed views
   * such as the two StateViews or the two TextViews.
   */
  private FragmentAuthSignInCaptchaEnterBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull ImageView captchaImageView, @NonNull DigitalKeyboardView digitalKeyboardView,
      @NonNull TextInputEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull StateView metadataStateView, @NonNull ScrollView scrollView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.captchaImageView = captchaImageView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignInCaptchaEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and false, so the returned root is unattached and
    // sized only by its own XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInCaptchaEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-parameter generation but attachment is deferred. The root is
    // therefore the inflated FrameLayout itself, which bind then casts.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in_captcha_enter, parent, false);
    // This requires a non-null parent when true, since addView is invoked on parent without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInCaptchaEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // This block acts as a single exit for all ten failures. Only the return inside it skips the
    // throw that follows.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.captchaImageView;
      ImageView captchaImageView = ViewBindings.findChildViewById(rootView, id);
      if (captchaImageView == null) {
        break missingId;
      }

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      // The field type here is TextInputEditText, so the view under this id in the layout must
      // have that type for the assignment to succeed.
      id = R.id.inputEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The cast requires a FrameLayout root. It happens last, so a wrong root type surfaces only
      // after all children are found.
      return new FragmentAuthSignInCaptchaEnterBinding((FrameLayout) rootView, actionButton,
          actionStateView, captchaImageView, digitalKeyboardView, inputEditText, inputLayout,
          metadataStateView, scrollView, subtitleTextView, titleTextView);
    }
    // Turns the numeric id left by the failing step into its resource name, so the error names the
    // view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
