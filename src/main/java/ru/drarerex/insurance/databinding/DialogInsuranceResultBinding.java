/*
 * Holds typed references to the four child views of the dialog_insurance_result layout and to its
 * ConstraintLayout root. The inflate overloads build the view tree from that layout and pass it to
 * bind, which looks up each child by id and fails fast if any is missing. bind can also wrap a
 * tree inflated elsewhere. The references are set once in the private constructor and never
 * change.
 */
package ru.drarerex.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.insurance.R;

public final class DialogInsuranceResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView pullOverImageView;

  @NonNull
  public final TextView titleTextView;

  private DialogInsuranceResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyTextView, @NonNull ImageView iconImageView,
      @NonNull ImageView pullOverImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.iconImageView = iconImageView;
    this.pullOverImageView = pullOverImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsuranceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsuranceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_insurance_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsuranceResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run bodyTextView, iconImageView, pullOverImageView, titleTextView in that order; id
    // is updated before each one, so if, say, iconImageView and titleTextView are both absent, the
    // exception names only iconImageView.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.pullOverImageView;
      ImageView pullOverImageView = ViewBindings.findChildViewById(rootView, id);
      if (pullOverImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root throws
      // ClassCastException here even when all four children exist.
      return new DialogInsuranceResultBinding((ConstraintLayout) rootView, bodyTextView, iconImageView,
          pullOverImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
