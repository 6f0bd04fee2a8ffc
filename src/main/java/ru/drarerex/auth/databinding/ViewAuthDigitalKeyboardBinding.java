/*
 * Binds a numeric keypad layout with ten digit keys, keyboard0Button to keyboard9Button, typed as
 * AppCompatTextView, a backspace key and a fingerprint key typed as ImageView, and three Barrier
 * helpers. There is one creation path: inflate builds the tree and passes it to bind, or a caller
 * binds an existing tree directly. bind resolves all fifteen ids in a fixed order and throws a
 * NullPointerException naming the first id not present, so it never returns a partly filled
 * object. The object only exposes the views; it attaches no listeners and holds no other state.
 */
package ru.drarerex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.auth.R;

/**
 * Fields are final and set once through bind. No code here maps a key to its digit; the number
 * appears only in the field name and id.
 */
public final class ViewAuthDigitalKeyboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, not a visible widget, but it is still a View with an
   * id. bind therefore requires each barrier like any key and fails if the layout drops one.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  /**
   * Unlike the digit keys, this field and keyboardBackspaceButton are ImageView. A layout that
   * declares either one as a type that is not an ImageView fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView fingerPrintImageButton;

  /**
   * Each digit key must be an AppCompatTextView or a subclass of it for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final AppCompatTextView keyboard0Button;

  @NonNull
  public final AppCompatTextView keyboard1Button;

  @NonNull
  public final AppCompatTextView keyboard2Button;

  @NonNull
  public final AppCompatTextView keyboard3Button;

  @NonNull
  public final AppCompatTextView keyboard4Button;

  @NonNull
  public final AppCompatTextView keyboard5Button;

  @NonNull
  public final AppCompatTextView keyboard6Button;

  @NonNull
  public final AppCompatTextView keyboard7Button;

  @NonNull
  public final AppCompatTextView keyboard8Button;

  @NonNull
  public final AppCompatTextView keyboard9Button;

  @NonNull
  public final ImageView keyboardBackspaceButton;

  /**
   * Takes the fifteen views in the same order that bind finds them. When adding a key, keep the
   * parameter list, the fields and the call in bind aligned.
   */
  private ViewAuthDigitalKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull ImageView fingerPrintImageButton, @NonNull AppCompatTextView keyboard0Button,
      @NonNull AppCompatTextView keyboard1Button, @NonNull AppCompatTextView keyboard2Button,
      @NonNull AppCompatTextView keyboard3Button, @NonNull AppCompatTextView keyboard4Button,
      @NonNull AppCompatTextView keyboard5Button, @NonNull AppCompatTextView keyboard6Button,
      @NonNull AppCompatTextView keyboard7Button, @NonNull AppCompatTextView keyboard8Button,
      @NonNull AppCompatTextView keyboard9Button, @NonNull ImageView keyboardBackspaceButton) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.fingerPrintImageButton = fingerPrintImageButton;
    this.keyboard0Button = keyboard0Button;
    this.keyboard1Button = keyboard1Button;
    this.keyboard2Button = keyboard2Button;
    this.keyboard3Button = keyboard3Button;
    this.keyboard4Button = keyboard4Button;
    this.keyboard5Button = keyboard5Button;
    this.keyboard6Button = keyboard6Button;
    this.keyboard7Button = keyboard7Button;
    this.keyboard8Button = keyboard8Button;
    this.keyboard9Button = keyboard9Button;
    this.keyboardBackspaceButton = keyboardBackspaceButton;
  }

  /**
   * Returns the view that was passed to bind, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthDigitalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the keypad root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthDigitalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the keypad root rather than parent,
    // which is the view bind must search. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.view_auth_digital_keyboard, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. The add
    // happens before bind, so a bind failure still leaves the keypad attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this keypad layout, provided its root is a ConstraintLayout,
   * because the cast at the end would otherwise throw.
   */
  @NonNull
  public static ViewAuthDigitalKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from the barriers and the fingerprint key, through digits 0 to 9, to backspace.
    // If several views are missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.barrier1;
      // findChildViewById searches below rootView and returns null instead of throwing when the id
      // is absent; the null check then breaks out with id still set.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.fingerPrintImageButton;
      ImageView fingerPrintImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintImageButton == null) {
        break missingId;
      }

      id = R.id.keyboard0Button;
      AppCompatTextView keyboard0Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0Button == null) {
        break missingId;
      }

      id = R.id.keyboard1Button;
      AppCompatTextView keyboard1Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1Button == null) {
        break missingId;
      }

      id = R.id.keyboard2Button;
      AppCompatTextView keyboard2Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2Button == null) {
        break missingId;
      }

      id = R.id.keyboard3Button;
      AppCompatTextView keyboard3Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3Button == null) {
        break missingId;
      }

      id = R.id.keyboard4Button;
      AppCompatTextView keyboard4Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4Button == null) {
        break missingId;
      }

      id = R.id.keyboard5Button;
      AppCompatTextView keyboard5Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5Button == null) {
        break missingId;
      }

      id = R.id.keyboard6Button;
      AppCompatTextView keyboard6Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6Button == null) {
        break missingId;
      }

      id = R.id.keyboard7Button;
      AppCompatTextView keyboard7Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7Button == null) {
        break missingId;
      }

      id = R.id.keyboard8Button;
      AppCompatTextView keyboard8Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8Button == null) {
        break missingId;
      }

      id = R.id.keyboard9Button;
      AppCompatTextView keyboard9Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9Button == null) {
        break missingId;
      }

      id = R.id.keyboardBackspaceButton;
      ImageView keyboardBackspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackspaceButton == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, so every argument is non-null.
      return new ViewAuthDigitalKeyboardBinding((ConstraintLayout) rootView, barrier1, barrier2,
          barrier3, fingerPrintImageButton, keyboard0Button, keyboard1Button, keyboard2Button,
          keyboard3Button, keyboard4Button, keyboard5Button, keyboard6Button, keyboard7Button,
          keyboard8Button, keyboard9Button, keyboardBackspaceButton);
    }
    // For instance, if a layout lacks both keyboard5Button and keyboardBackspaceButton, the
    // lookups break at keyboard5Button, since keys 0 to 4 were found first. The message names only
    // keyboard5Button, and the backspace lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
