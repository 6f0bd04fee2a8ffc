/*
 * Wraps the toolbar-with-balance view: inflate builds view_save_time_toolbar_balance and hands its
 * root to bind, which finds the Material toolbar, the title text and the balance text by id.
 * Callers set titles and balance through these fields rather than searching the tree. bind throws
 * a NullPointerException for the first missing id in the order toolbar, title, balance, and a
 * ClassCastException if the root is not a LinearLayout.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.save_time.R;

/** Holds the views of the view_save_time_toolbar_balance layout that the code reads. */
public final class ViewSaveTimeToolbarBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialToolbar, so the view with this id must be of that class or a subclass.
   */
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView balanceTextView;

  private ViewSaveTimeToolbarBalanceBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView balanceTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.balanceTextView = balanceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ViewSaveTimeToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation rather than by LayoutInflater; with attachToParent
   * true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ViewSaveTimeToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_save_time_toolbar_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveTimeToolbarBalanceBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip straight to building the error message, with
    // id naming the view not found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      // Only reached when all three views were found; the root cast expects a LinearLayout.
      return new ViewSaveTimeToolbarBalanceBinding((LinearLayout) rootView, toolbar, titleTextView, balanceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
