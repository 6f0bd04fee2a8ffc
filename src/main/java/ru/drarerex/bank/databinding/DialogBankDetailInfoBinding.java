/*
 * Inflates or wraps dialog_bank_detail_info and keeps its LinearLayout root with a title and a
 * subtitle text view. Both inflate overloads end in bind, which looks the two views up in a fixed
 * order. It builds the binding only when both are found; otherwise it throws NullPointerException
 * naming the first missing id.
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

/** Holds the views of the dialog_bank_detail_info layout that the code reads. */
public final class DialogBankDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;

  private DialogBankDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root here, even if attachToParent is true; the check below
    // adds it to parent, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_bank_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Title is checked before subtitle, so when both are missing the error names titleTextView.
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogBankDetailInfoBinding((LinearLayout) rootView, titleTextView, subtitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
