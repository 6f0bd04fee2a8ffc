/*
 * Wraps the card-list dialog content: inflate builds dialog_services_troika_cards and hands its
 * root to bind, which finds the title, subtitle, "add new card" text and a container layout by id
 * and keeps them in final fields. containerLayout is a LinearLayout, so entries can be added to it
 * directly. bind checks the four ids in field order and throws a NullPointerException naming the
 * first one absent, so one missing view stops the whole binding.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.services.R;

/** Holds the views of the dialog_services_troika_cards layout that the code reads. */
public final class DialogServicesTroikaCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  /**
   * Held as a TextView; any click handling is set on it through this field.
   */
  @NonNull
  public final TextView addNewCardTextView;
  /**
   * LinearLayout, so entries can be added to it directly.
   */
  @NonNull
  public final LinearLayout containerLayout;

  private DialogServicesTroikaCardsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull TextView addNewCardTextView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.addNewCardTextView = addNewCardTextView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and stays unattached.
   */
  @NonNull
  public static DialogServicesTroikaCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false; the root is added by hand only when attachToParent is true,
   * and a null parent then fails at addView.
   */
  @NonNull
  public static DialogServicesTroikaCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_services_troika_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicesTroikaCardsBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is title, subtitle, add-card text, container; on a miss, id holds the
    // failing value for the message below.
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
      id = R.id.addNewCardTextView;
      TextView addNewCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (addNewCardTextView == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // All four views exist at this point; the cast expects a LinearLayout root and otherwise
      // throws ClassCastException.
      return new DialogServicesTroikaCardsBinding((LinearLayout) rootView, titleTextView, subtitleTextView, addNewCardTextView, containerLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
