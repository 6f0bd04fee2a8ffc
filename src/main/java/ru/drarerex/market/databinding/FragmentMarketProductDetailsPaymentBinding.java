/*
 * Ties the product payment layout to sixteen typed view references plus the root. The views cover
 * an action button, an app bar, bonus and roubles labels and values, a roubles symbol, min-amount
 * and max-bonus texts, an image, an info container, a scroll view, a seek bar, a subtitle and a
 * toolbar include. inflate creates the tree from R.layout.fragment_market_product_details_payment
 * and hands it to bind. bind checks each id in turn and throws on the first absent one, so a
 * returned binding always has every field set. Unlike the confirmation screen, the toolbar here is
 * bound with ViewMarketToolbarBalanceBinding.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.market.R;

public final class FragmentMarketProductDetailsPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView amountLabelTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bonusLabelTextView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final ImageView imageView;

  /**
   * A ConstraintLayout container exposed as a whole, separate from the text views it may hold.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView maxBonusTextView;

  @NonNull
  public final TextView minAmountTextView;

  @NonNull
  public final TextView roublesLabelTextView;

  @NonNull
  public final TextView roublesSymbolTextView;

  @NonNull
  public final TextView roublesTextView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The seek bar is exposed directly; its range and listener are not configured here and are left
   * to the caller.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Uses the balance toolbar binding, so callers reach its inner views through that type rather
   * than through the title toolbar.
   */
  @NonNull
  public final ViewMarketToolbarBalanceBinding toolbarLayout;

  /**
   * Private, so instances exist only after bind has found all sixteen views and bound the toolbar.
   */
  private FragmentMarketProductDetailsPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull TextView amountLabelTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bonusLabelTextView,
      @NonNull TextView bonusTextView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView maxBonusTextView,
      @NonNull TextView minAmountTextView, @NonNull TextView roublesLabelTextView,
      @NonNull TextView roublesSymbolTextView, @NonNull TextView roublesTextView,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull TextView subtitleTextView,
      @NonNull ViewMarketToolbarBalanceBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.amountLabelTextView = amountLabelTextView;
    this.appBarLayout = appBarLayout;
    this.bonusLabelTextView = bonusLabelTextView;
    this.bonusTextView = bonusTextView;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.maxBonusTextView = maxBonusTextView;
    this.minAmountTextView = minAmountTextView;
    this.roublesLabelTextView = roublesLabelTextView;
    this.roublesSymbolTextView = roublesSymbolTextView;
    this.roublesTextView = roublesTextView;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.subtitleTextView = subtitleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketProductDetailsPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no container, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketProductDetailsPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater regardless of attachToParent. The explicit addView
    // afterwards attaches the root, which fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_market_product_details_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketProductDetailsPaymentBinding bind(@NonNull View rootView) {
    // Always written before the matching lookup. On a break it identifies the missing view, and it
    // is read again only on the failure path after the block.
    int id;
    // Lookups run in field order, and the first null ends the block. For example, if everything up
    // to minAmountTextView is found but roublesLabelTextView is not, nine lookups have succeeded,
    // the last six are skipped and id is R.id.roublesLabelTextView.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bonusLabelTextView;
      TextView bonusLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusLabelTextView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.maxBonusTextView;
      TextView maxBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBonusTextView == null) {
        break missingId;
      }

      id = R.id.minAmountTextView;
      TextView minAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (minAmountTextView == null) {
        break missingId;
      }

      id = R.id.roublesLabelTextView;
      TextView roublesLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesLabelTextView == null) {
        break missingId;
      }

      id = R.id.roublesSymbolTextView;
      TextView roublesSymbolTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesSymbolTextView == null) {
        break missingId;
      }

      id = R.id.roublesTextView;
      TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Any view with this id under rootView is accepted, and its declared type must be a SeekBar
      // for the assignment to hold.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // The include is fetched as a plain View because its own binding resolves its children next.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the include here means the balance toolbar's children are reachable as fields of
      // binding_toolbarLayout.
      ViewMarketToolbarBalanceBinding binding_toolbarLayout = ViewMarketToolbarBalanceBinding
          .bind(toolbarLayout);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException before any
      // binding is returned.
      return new FragmentMarketProductDetailsPaymentBinding((CoordinatorLayout) rootView,
          actionButton, amountLabelTextView, appBarLayout, bonusLabelTextView, bonusTextView,
          imageView, infoLayout, maxBonusTextView, minAmountTextView, roublesLabelTextView,
          roublesSymbolTextView, roublesTextView, scrollView, seekBar, subtitleTextView,
          binding_toolbarLayout);
    }
    // Reached only when a lookup broke out. The resource name in package:type/entry form tells the
    // caller which required view the inflated tree lacks, and the method then throws rather than
    // returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
