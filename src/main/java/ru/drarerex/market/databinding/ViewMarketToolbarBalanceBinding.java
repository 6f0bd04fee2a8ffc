/*
 * Binds the view_market_toolbar_balance layout: a ConstraintLayout root holding a MaterialToolbar
 * and title and balance TextViews. inflate() builds the layout and passes its root to bind(),
 * which looks each id up below the root in the order toolbar, title, balance. It returns the
 * holder only if all three are found.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.market.R;

/** Holds the views of the view_market_toolbar_balance layout that the code reads. */
public final class ViewMarketToolbarBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final TextView balanceTextView;

  private ViewMarketToolbarBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleTextView, @NonNull TextView balanceTextView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleTextView = titleTextView;
    this.balanceTextView = balanceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView after inflating, not by the inflater, so the root returned is
    // always the toolbar layout and never the parent.
    View root = inflater.inflate(R.layout.view_market_toolbar_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketToolbarBalanceBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break lands at the throw with id still holding that view's id: a
    // layout lacking balanceTextView passes two lookups, and the message names balanceTextView.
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

      // Casts the root to ConstraintLayout; another root type throws ClassCastException.
      return new ViewMarketToolbarBalanceBinding((ConstraintLayout) rootView, toolbar, titleTextView, balanceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
