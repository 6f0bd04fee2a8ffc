/*
 * Gives typed access to the views of the fragment_save_time_card layout. Either inflate method
 * inflates the layout and hands its root to bind. bind finds each required view by id, wraps the
 * basket and toolbar subviews in their own binding classes, and builds the instance through the
 * private constructor. bind is the only caller of the constructor and rejects any missing view, so
 * every field of a returned binding is non-null. The first missing view ends the lookup at once
 * with a NullPointerException that names that view's resource.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.core_ui.databinding.ViewToolbarTitle2Binding;
import ru.drarerex.save_time.R;

public final class FragmentSaveTimeCardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind passes the same cast object into
   * coordinatorLayout, so the two fields always refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds a nested binding rather than a raw view. bind hands the found basketLayout view to
   * ViewSaveTimeBasketBinding.bind and keeps only the result.
   */
  @NonNull
  public final ViewSaveTimeBasketBinding basketLayout;

  @NonNull
  public final TextView buyTextView;

  /**
   * Never looked up by id: bind casts the root view itself into this field, so it equals
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout costLayout;

  @NonNull
  public final TextView discountTextView;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final TextView newPriceTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final ViewPager pagesViewPager;

  @NonNull
  public final TextView productNameTextView;

  @NonNull
  public final ImageView strikeImageView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding for the toolbar subview, built the same way as basketLayout but with
   * ViewToolbarTitle2Binding.
   */
  @NonNull
  public final ViewToolbarTitle2Binding toolbarLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The constructor only stores each argument once.
   */
  private FragmentSaveTimeCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewSaveTimeBasketBinding basketLayout,
      @NonNull TextView buyTextView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout costLayout, @NonNull TextView discountTextView,
      @NonNull ViewPager imagesViewPager, @NonNull CircleIndicator indicator,
      @NonNull TextView newPriceTextView, @NonNull TextView oldPriceTextView,
      @NonNull ViewPager pagesViewPager, @NonNull TextView productNameTextView,
      @NonNull ImageView strikeImageView, @NonNull TabLayout tabLayout,
      @NonNull ViewToolbarTitle2Binding toolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.basketLayout = basketLayout;
    this.buyTextView = buyTextView;
    this.coordinatorLayout = coordinatorLayout;
    this.costLayout = costLayout;
    this.discountTextView = discountTextView;
    this.imagesViewPager = imagesViewPager;
    this.indicator = indicator;
    this.newPriceTextView = newPriceTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.pagesViewPager = pagesViewPager;
    this.productNameTextView = productNameTextView;
    this.strikeImageView = strikeImageView;
    this.tabLayout = tabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSaveTimeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the view itself. When parent
    // is given, it only supplies layout params for the root, and the attaching happens below
    // instead.
    View root = inflater.inflate(R.layout.fragment_save_time_card, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root whose type must be CoordinatorLayout, or the casts below throw
   * ClassCastException. Views are checked in a fixed order and only the first missing one is
   * reported. Views after it are not looked up at all.
   */
  @NonNull
  public static FragmentSaveTimeCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.basketLayout;
      View basketLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLayout == null) {
        break missingId;
      }
      // Only the wrapping binding is passed on to the constructor; the raw basketLayout view is
      // kept in no field.
      ViewSaveTimeBasketBinding binding_basketLayout = ViewSaveTimeBasketBinding.bind(basketLayout);

      id = R.id.buyTextView;
      TextView buyTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyTextView == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, because the child lookup would not match
      // the root itself. This cast runs before costLayout is checked, so a wrong root type fails
      // here first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.costLayout;
      ConstraintLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.discountTextView;
      TextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.imagesViewPager;
      ViewPager imagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.newPriceTextView;
      TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.pagesViewPager;
      ViewPager pagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pagesViewPager == null) {
        break missingId;
      }

      id = R.id.productNameTextView;
      TextView productNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextView == null) {
        break missingId;
      }

      id = R.id.strikeImageView;
      ImageView strikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (strikeImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewToolbarTitle2Binding binding_toolbarLayout = ViewToolbarTitle2Binding.bind(toolbarLayout);

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, which is why rootView and coordinatorLayout are the same object.
      return new FragmentSaveTimeCardBinding((CoordinatorLayout) rootView, appBarLayout,
          binding_basketLayout, buyTextView, coordinatorLayout, costLayout, discountTextView,
          imagesViewPager, indicator, newPriceTextView, oldPriceTextView, pagesViewPager,
          productNameTextView, strikeImageView, tabLayout, binding_toolbarLayout);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a name of the form package:id/entry; for example, it ends in id/costLayout when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
