/*
 * Holds typed references to the root FrameLayout of dialog_expiring_bonuses_confirmation and four
 * views inside it. Both inflate overloads end in bind, which looks the views up by id in a fixed
 * order. It builds an instance only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.expiring_bonuses.R;

/** Typed references to the views of dialog_expiring_bonuses_confirmation, written from what its fragment looks up. */
public final class DialogExpiringBonusesConfirmationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogExpiringBonusesConfirmationBinding(@NonNull FrameLayout rootView, @NonNull StateView metadataStateView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout buttonsContainer) {
    this.rootView = rootView;
    this.metadataStateView = metadataStateView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.buttonsContainer = buttonsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExpiringBonusesConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExpiringBonusesConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent without adding it; the next step adds it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_expiring_bonuses_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExpiringBonusesConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block, skipping the return, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      // The assignment casts the result to TextView, so a view of another class under this id
      // throws ClassCastException instead of reaching the missing-id branch.
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }
      // The layout's root must be a FrameLayout, or this cast fails.
      return new DialogExpiringBonusesConfirmationBinding((FrameLayout) rootView, metadataStateView, titleTextView, subtitleTextView, buttonsContainer);
    }
    // id names the first view not found, in the order the lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
