/*
 * Binds dialog_bank_already_have_troika: a LinearLayout root with a title text, a subtitle text
 * and a LinearLayout of actions. Each inflate overload hands the inflated root to bind, which
 * requires all three children in that order and throws NullPointerException naming the first one
 * missing, so a built binding has no null fields.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

/** Binding for dialog_bank_already_have_troika: its root and the views its code looks up. */
public final class DialogBankAlreadyHaveTroikaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout actionsLayout;

  private DialogBankAlreadyHaveTroikaBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankAlreadyHaveTroikaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankAlreadyHaveTroikaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the dialog's own root comes back for bind; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bank_already_have_troika, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankAlreadyHaveTroikaBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only actionsLayout is absent, the title and subtitle lookups pass, id becomes
    // R.id.actionsLayout, and the break skips the constructor and goes to the throw below.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      // A root of another class makes this cast throw ClassCastException after all three children
      // were found.
      return new DialogBankAlreadyHaveTroikaBinding((LinearLayout) rootView, titleTextView, subtitleTextView, actionsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
