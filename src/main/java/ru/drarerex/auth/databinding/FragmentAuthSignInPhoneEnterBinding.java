/*
 * Binds the phone-entry sign-in layout to typed fields. inflate creates the view tree and passes
 * its root to bind, which looks up six required children by id in a fixed order and hands them,
 * with the root, to the private constructor. If any lookup comes back null, bind stops at that
 * view and throws. A view whose type no longer matches its field fails at the assignment with a
 * ClassCastException. The binding only keeps references to the views it was given.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.motion.widget.MotionLayout;
import br.com.sapereaude.maskedEditText.MaskedEditText;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

/**
 * Holds the views of fragment_auth_sign_in_phone_enter; the root view must be a LinearLayout, or bind fails.
 */
public final class FragmentAuthSignInPhoneEnterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MotionLayout motionContainer;

  @NonNull
  public final MaskedEditText inputEditText;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  private FragmentAuthSignInPhoneEnterBinding(@NonNull LinearLayout rootView, @NonNull MotionLayout motionContainer, @NonNull MaskedEditText inputEditText, @NonNull TextView errorTextView, @NonNull Button actionButton, @NonNull StateView actionStateView, @NonNull DigitalKeyboardView digitalKeyboardView) {
    this.rootView = rootView;
    this.motionContainer = motionContainer;
    this.inputEditText = inputEditText;
    this.errorTextView = errorTextView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.digitalKeyboardView = digitalKeyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSignInPhoneEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSignInPhoneEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false and attaches afterwards, so root stays the
    // inflated layout itself rather than the parent that an attaching inflate would return; parent
    // still supplies layout params. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_auth_sign_in_phone_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSignInPhoneEnterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out leaves it at the first missing view; later
    // views are not searched.
    missingId: {
      id = R.id.motionContainer;
      MotionLayout motionContainer = ViewBindings.findChildViewById(rootView, id);
      if (motionContainer == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      MaskedEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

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

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      return new FragmentAuthSignInPhoneEnterBinding((LinearLayout) rootView, motionContainer, inputEditText, errorTextView, actionButton, actionStateView, digitalKeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
