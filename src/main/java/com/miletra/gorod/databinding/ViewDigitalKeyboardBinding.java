/*
 * Binds the view_digital_keyboard layout: ten Button views for digits 0 to 9, plus two
 * ImageButtons, one for backspace and one labelled fingerprint, under a LinearLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves all twelve children by id in a fixed
 * order, starting with the fingerprint button and ending with backspace. It throws a
 * NullPointerException naming the first child it cannot find. getRoot returns the root typed as
 * LinearLayout, so callers need no cast.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewDigitalKeyboardBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not a FrameLayout as in the other layouts, so the layout file must
   * keep a LinearLayout at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, like the backspace key; the ten digit keys are plain Button views.
   */
  @NonNull
  public final ImageButton fingerPrintImageButton;

  @NonNull
  public final Button keyboard0Button;

  @NonNull
  public final Button keyboard1Button;

  @NonNull
  public final Button keyboard2Button;

  @NonNull
  public final Button keyboard3Button;

  @NonNull
  public final Button keyboard4Button;

  @NonNull
  public final Button keyboard5Button;

  @NonNull
  public final Button keyboard6Button;

  @NonNull
  public final Button keyboard7Button;

  @NonNull
  public final Button keyboard8Button;

  @NonNull
  public final Button keyboard9Button;

  @NonNull
  public final ImageButton keyboardBackspaceButton;

  /**
   * Private; every instance is built by bind with all twelve children already found.
   */
  private ViewDigitalKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fingerPrintImageButton, @NonNull Button keyboard0Button,
      @NonNull Button keyboard1Button, @NonNull Button keyboard2Button,
      @NonNull Button keyboard3Button, @NonNull Button keyboard4Button,
      @NonNull Button keyboard5Button, @NonNull Button keyboard6Button,
      @NonNull Button keyboard7Button, @NonNull Button keyboard8Button,
      @NonNull Button keyboard9Button, @NonNull ImageButton keyboardBackspaceButton) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDigitalKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the keyboard is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDigitalKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the keyboard's own root for bind; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_digital_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDigitalKeyboardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first missing child rather than the
    // last checked one.
    int id;
    missingId: {
      id = R.id.fingerPrintImageButton;
      // Checked first, so a layout without the fingerprint button fails even when every digit key
      // is present.
      ImageButton fingerPrintImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintImageButton == null) {
        break missingId;
      }

      id = R.id.keyboard0Button;
      // findChildViewById searches only below the root; a child with this id that is not a Button
      // fails here with ClassCastException rather than returning null.
      Button keyboard0Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard0Button == null) {
        break missingId;
      }

      id = R.id.keyboard1Button;
      Button keyboard1Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard1Button == null) {
        break missingId;
      }

      id = R.id.keyboard2Button;
      Button keyboard2Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard2Button == null) {
        break missingId;
      }

      id = R.id.keyboard3Button;
      Button keyboard3Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard3Button == null) {
        break missingId;
      }

      id = R.id.keyboard4Button;
      Button keyboard4Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard4Button == null) {
        break missingId;
      }

      id = R.id.keyboard5Button;
      Button keyboard5Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard5Button == null) {
        break missingId;
      }

      id = R.id.keyboard6Button;
      Button keyboard6Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard6Button == null) {
        break missingId;
      }

      id = R.id.keyboard7Button;
      Button keyboard7Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard7Button == null) {
        break missingId;
      }

      id = R.id.keyboard8Button;
      Button keyboard8Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard8Button == null) {
        break missingId;
      }

      id = R.id.keyboard9Button;
      Button keyboard9Button = ViewBindings.findChildViewById(rootView, id);
      if (keyboard9Button == null) {
        break missingId;
      }

      id = R.id.keyboardBackspaceButton;
      // Last lookup; its class is ImageButton, so a plain Button with this id would fail at the
      // assignment.
      ImageButton keyboardBackspaceButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardBackspaceButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ViewDigitalKeyboardBinding((LinearLayout) rootView, fingerPrintImageButton,
          keyboard0Button, keyboard1Button, keyboard2Button, keyboard3Button, keyboard4Button,
          keyboard5Button, keyboard6Button, keyboard7Button, keyboard8Button, keyboard9Button,
          keyboardBackspaceButton);
    }
    // Only a break leads here; for example, with keyboard7Button missing, the message ends in the
    // full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
