/*
 * Gives typed, non-null access to four views of the dialog_sim_tariff_next_step layout, whose root
 * is a LinearLayout. Either inflate overload creates the view tree and hands its root to bind.
 * bind looks up each child by id and builds the binding only when all four are found; otherwise it
 * throws, naming the first id it could not find. Callers keep the instance and read its public
 * fields, and getRoot returns the same root that bind received.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.sim.R;

/** Holds the views of the dialog_sim_tariff_next_step layout that the code reads. */
public final class DialogSimTariffNextStepBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so it is the top-level view of the layout, not one found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final LinearLayout shortLayout;
  @NonNull
  public final LinearLayout buttonsShortLayout;

  private DialogSimTariffNextStepBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearLayout shortLayout, @NonNull LinearLayout buttonsShortLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.shortLayout = shortLayout;
    this.buttonsShortLayout = buttonsShortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimTariffNextStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so nothing is added to a container and the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimTariffNextStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens separately below. Passing
    // parent still lets the inflater create layout params suited to that container. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sim_tariff_next_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimTariffNextStepBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id being sought, so
    // the code after the block can name it.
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
      id = R.id.shortLayout;
      LinearLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }
      id = R.id.buttonsShortLayout;
      LinearLayout buttonsShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsShortLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogSimTariffNextStepBinding((LinearLayout) rootView, titleTextView, subtitleTextView, shortLayout, buttonsShortLayout);
    }
    // getResourceName turns the int id into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
