/*
 * Wraps the recovery phone-entry layout in typed fields: inflate builds the view tree and hands
 * its root to bind, bind finds each required child by id, and the private constructor stores the
 * results. Lookups run in field-name order and stop at the first absent view, whose resource name
 * goes into a NullPointerException. The root view also serves as the motion container.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;
import ru.drarerex.auth.widgets.DigitalKeyboardView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentAuthRecoveryPhoneEnterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final DigitalKeyboardView digitalKeyboardView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final MaskedEditText inputEditText;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * This is the same object as the root, because bind casts rootView instead of searching for a
   * child, so this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout motionContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded; that is why every field can be marked non-null.
   */
  private FragmentAuthRecoveryPhoneEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull DigitalKeyboardView digitalKeyboardView, @NonNull TextView errorTextView,
      @NonNull MaskedEditText inputEditText, @NonNull LinearLayout inputLayout,
      @NonNull ConstraintLayout motionContainer, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.digitalKeyboardView = digitalKeyboardView;
    this.errorTextView = errorTextView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.motionContainer = motionContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRecoveryPhoneEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When it is false, parent may be null.
   */
  @NonNull
  public static FragmentAuthRecoveryPhoneEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for the root's layout parameters while the flag
    // alone decides whether the view is added.
    View root = inflater.inflate(R.layout.fragment_auth_recovery_phone_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRecoveryPhoneEnterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // On success, the method returns from inside this labeled block. Every failed lookup breaks
    // out with id still set to the id that failed, so the code after the block runs only on
    // failure.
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

      id = R.id.digitalKeyboardView;
      DigitalKeyboardView digitalKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (digitalKeyboardView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      MaskedEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // No id is recorded before this cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout motionContainer = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new FragmentAuthRecoveryPhoneEnterBinding((ConstraintLayout) rootView, actionButton,
          actionStateView, digitalKeyboardView, errorTextView, inputEditText, inputLayout,
          motionContainer, titleTextView);
    }
    // Example: if actionButton is found but actionStateView is not, id still holds
    // R.id.actionStateView here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
