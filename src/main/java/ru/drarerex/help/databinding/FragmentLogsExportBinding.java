/*
 * Binds fragment_logs_export: inflation produces a LinearLayout root, and bind collects its
 * toolbar, two text views, linear progress indicator and action button by id. Lookups run in a
 * fixed order, and the first one that finds nothing ends binding with an exception naming its id.
 * A constructed binding therefore always holds all five views.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import ru.drarerex.help.R;

/** Holds the views of the fragment_logs_export layout that the code reads. */
public final class FragmentLogsExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final LinearProgressIndicator progressIndicator;
  @NonNull
  public final Button actionButton;

  private FragmentLogsExportBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView subtitleTextView, @NonNull LinearProgressIndicator progressIndicator, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.progressIndicator = progressIndicator;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, by delegating to the three-argument overload.
   */
  @NonNull
  public static FragmentLogsExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only for layout params during inflation; addView runs when attachToParent is true
   * and then fails with a NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentLogsExportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_logs_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogsExportBinding bind(@NonNull View rootView) {
    // On a break this holds the id that was being looked up: progressIndicator when the toolbar
    // and both text views exist but the indicator does not, in which case actionButton is never
    // checked.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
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
      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLogsExportBinding((LinearLayout) rootView, toolbar, titleTextView, subtitleTextView, progressIndicator, actionButton);
    }
    // getResourceName gives the readable package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
