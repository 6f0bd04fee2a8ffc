/*
 * Wraps the color-chooser dialog content: inflate builds dialog_services_color_chooser and passes
 * its root to bind, which finds the title text and the cards container by id. cardsLayout is held
 * as a LinearLayout, so children can be added to it directly. bind throws a NullPointerException
 * naming the first of the two ids it cannot find.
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

/** Holds the views of the dialog_services_color_chooser layout that the code reads. */
public final class DialogServicesColorChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  /**
   * LinearLayout, so the view found under this id must be one.
   */
  @NonNull
  public final LinearLayout cardsLayout;

  private DialogServicesColorChooserBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull LinearLayout cardsLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.cardsLayout = cardsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching.
   */
  @NonNull
  public static DialogServicesColorChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached through parent.addView only on request, which then needs a non-null
   * parent.
   */
  @NonNull
  public static DialogServicesColorChooserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_services_color_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicesColorChooserBinding bind(@NonNull View rootView) {
    int id;
    // The title is looked up before the cards container, so a layout missing both reports the
    // title id.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new DialogServicesColorChooserBinding((LinearLayout) rootView, titleTextView, cardsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
