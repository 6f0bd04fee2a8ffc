/*
 * Ties the product confirmation layout to thirteen typed view references plus the root. The views
 * include an action button, an app bar, a constraint barrier, bonus and roubles rows each with a
 * label and value, an image, a payment title, a subtitle and the titled toolbar include. inflate
 * produces the tree from R.layout.fragment_market_product_details_confirm and passes it to bind.
 * bind resolves every id in declaration order and stops at the first one it cannot find. The
 * resulting object is immutable, and callers read the views straight from its public fields.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.market.R;

public final class FragmentMarketProductDetailsConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is still a required view here and is matched by
   * id like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView bonusLabelTextView;

  /**
   * The bonus row container is exposed alongside its label and value text views, so callers can
   * act on the whole row, for example toggling its visibility, rather than on each child.
   */
  @NonNull
  public final LinearLayout bonusLayout;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView paymentTitleTextView;

  @NonNull
  public final TextView roublesLabelTextView;

  /**
   * Same pattern as the bonus row: a container for the roubles label and value.
   */
  @NonNull
  public final LinearLayout roublesLayout;

  @NonNull
  public final TextView roublesTextView;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * The toolbar include comes back as a nested ViewToolbarTitleBinding rather than a bare View.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  /**
   * Private constructor: the only path to an instance is bind, which guarantees none of these
   * arguments is null.
   */
  private FragmentMarketProductDetailsConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier, @NonNull TextView bonusLabelTextView,
      @NonNull LinearLayout bonusLayout, @NonNull TextView bonusTextView,
      @NonNull ImageView image, @NonNull TextView paymentTitleTextView,
      @NonNull TextView roublesLabelTextView, @NonNull LinearLayout roublesLayout,
      @NonNull TextView roublesTextView, @NonNull TextView subTitleTextView,
      @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.barrier = barrier;
    this.bonusLabelTextView = bonusLabelTextView;
    this.bonusLayout = bonusLayout;
    this.bonusTextView = bonusTextView;
    this.image = image;
    this.paymentTitleTextView = paymentTitleTextView;
    this.roublesLabelTextView = roublesLabelTextView;
    this.roublesLayout = roublesLayout;
    this.roublesTextView = roublesTextView;
    this.subTitleTextView = subTitleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketProductDetailsConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketProductDetailsConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by addView just below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_product_details_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketProductDetailsConfirmBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after an early exit it still holds the id that failed.
    int id;
    // Each of the thirteen lookups breaks out on null. For example, if actionButton and
    // appBarLayout are found but barrier is not, the remaining ten searches never run and id stays
    // R.id.barrier.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bonusLabelTextView;
      TextView bonusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabelTextView == null) {
        break missingId;
      }

      id = R.id.bonusLayout;
      LinearLayout bonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusLayout == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.paymentTitleTextView;
      TextView paymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.roublesLabelTextView;
      TextView roublesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesLabelTextView == null) {
        break missingId;
      }

      id = R.id.roublesLayout;
      LinearLayout roublesLayout = ViewBindings.findChildViewById(rootView, id);
      if (roublesLayout == null) {
        break missingId;
      }

      id = R.id.roublesTextView;
      TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Unlike the others, the include is fetched as a generic View because it is bound one level
      // down.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // Requires the root to be a CoordinatorLayout; a layout with another root element would fail
      // on this cast.
      return new FragmentMarketProductDetailsConfirmBinding((CoordinatorLayout) rootView,
          actionButton, appBarLayout, barrier, bonusLabelTextView, bonusLayout, bonusTextView,
          image, paymentTitleTextView, roublesLabelTextView, roublesLayout, roublesTextView,
          subTitleTextView, binding_toolbarLayout);
    }
    // Converts the failing id to its package:type/entry name, so the message states which required
    // view the layout lacks. Reaching this line always ends in the exception below, never a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
