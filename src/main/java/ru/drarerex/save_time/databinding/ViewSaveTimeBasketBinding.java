/*
 * Wraps the basket view: inflate builds view_save_time_basket and hands its root to bind, which
 * finds the basket button and its counter text by id and stores them. The button is kept as a
 * plain View, so callers get only View methods on it without a cast. If either id is absent, bind
 * throws a NullPointerException naming the first one missing.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.save_time.R;

/** Holds the views of the view_save_time_basket layout that the code reads. */
public final class ViewSaveTimeBasketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View rather than Button, so any view type with this id binds.
   */
  @NonNull
  public final View basketButton;
  @NonNull
  public final TextView basketCounterTextView;

  private ViewSaveTimeBasketBinding(@NonNull FrameLayout rootView, @NonNull View basketButton, @NonNull TextView basketCounterTextView) {
    this.rootView = rootView;
    this.basketButton = basketButton;
    this.basketCounterTextView = basketCounterTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent and no attaching.
   */
  @NonNull
  public static ViewSaveTimeBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; attaching happens through parent.addView only when
   * asked, which needs a non-null parent.
   */
  @NonNull
  public static ViewSaveTimeBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_save_time_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSaveTimeBasketBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the counter, so when both are absent the error names the
    // button.
    missingId: {
      id = R.id.basketButton;
      View basketButton = ViewBindings.findChildViewById(rootView, id);
      if (basketButton == null) {
        break missingId;
      }
      id = R.id.basketCounterTextView;
      TextView basketCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (basketCounterTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewSaveTimeBasketBinding((FrameLayout) rootView, basketButton, basketCounterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
