/*
 * Wraps the goods card screen's layout, R.layout.activity_goods_card, and holds typed references
 * to its 22 child views so callers use fields instead of repeated id lookups. Control runs from
 * inflate, which builds the view tree, to bind, which finds every child by id and hands the
 * results to the private constructor. bind either returns an instance whose fields are all set or
 * throws, naming the first id it could not find. Instances share no state, and their fields never
 * change after construction.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.goods.R;

/**
 * Every public field is final and set once, so a binding stays tied to the one view tree it was
 * bound to; binding another tree needs a new instance.
 */
public final class ActivityGoodsCardBinding implements ViewBinding {
    /**
     * The top of the tree, kept private and exposed through getRoot; it gets its CoordinatorLayout
     * type from the cast in bind, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * barrier2 and barrier3 are ConstraintLayout Barrier helpers that draw nothing and take their
     * position from the views they reference, yet bind still requires both ids to be present.
     */
    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final ConstraintLayout cashBackLayout;

    @NonNull
    public final TextView cashBackPercentTextView;

    @NonNull
    public final TextView cashBackTextView;

    @NonNull
    public final TextView cashBackTitleTextView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final LinearLayout imagesContainer;

    /**
     * imagesViewPager and pagesViewPager share one type and differ only by id, so exchanging the
     * ids in the layout would silently exchange which pager each field holds.
     */
    @NonNull
    public final ViewPager imagesViewPager;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final ViewPager pagesViewPager;

    @NonNull
    public final TextView productNameTextView;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final ConstraintLayout ratingLayout;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final TextView reviewCountTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivityGoodsCardBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowImageView,
            @NonNull Barrier barrier2, @NonNull Barrier barrier3,
            @NonNull ConstraintLayout cashBackLayout, @NonNull TextView cashBackPercentTextView,
            @NonNull TextView cashBackTextView, @NonNull TextView cashBackTitleTextView,
            @NonNull TextView countTextView, @NonNull LinearLayout imagesContainer,
            @NonNull ViewPager imagesViewPager, @NonNull CircleIndicator indicator,
            @NonNull NestedScrollView nestedScrollView, @NonNull ViewPager pagesViewPager,
            @NonNull TextView productNameTextView, @NonNull SimpleRatingBar ratingBar,
            @NonNull ConstraintLayout ratingLayout, @NonNull TextView ratingTextView,
            @NonNull TextView reviewCountTextView, @NonNull TextView subtitleTextView,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.appBarLayout = appBarLayout;
      this.arrowImageView = arrowImageView;
      this.barrier2 = barrier2;
      this.barrier3 = barrier3;
      this.cashBackLayout = cashBackLayout;
      this.cashBackPercentTextView = cashBackPercentTextView;
      this.cashBackTextView = cashBackTextView;
      this.cashBackTitleTextView = cashBackTitleTextView;
      this.countTextView = countTextView;
      this.imagesContainer = imagesContainer;
      this.imagesViewPager = imagesViewPager;
      this.indicator = indicator;
      this.nestedScrollView = nestedScrollView;
      this.pagesViewPager = pagesViewPager;
      this.productNameTextView = productNameTextView;
      this.ratingBar = ratingBar;
      this.ratingLayout = ratingLayout;
      this.ratingTextView = ratingTextView;
      this.reviewCountTextView = reviewCountTextView;
      this.subtitleTextView = subtitleTextView;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
    }

    /**
     * Satisfies ViewBinding by returning the exact view that bind received, narrowed to
     * CoordinatorLayout.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
      return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams, so whatever
     * later adds the root to a container has to supply them.
     */
    @NonNull
    public static ActivityGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent is given to LayoutInflater only so the root gets LayoutParams of the parent's
     * type. Attaching is deferred (false) because inflating with attach set returns the parent,
     * not the layout root. attachToParent true needs a non-null parent, since addView is then
     * called on it directly.
     */
    @NonNull
    public static ActivityGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_goods_card, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after addView, so if a view is missing the exception comes with the root already
      // added to parent.
      return bind(root);
    }

    /**
     * Looks up the children beneath rootView in alphabetical order of field name and stops at the
     * first miss. For example, with both ratingBar and toolbar absent, the chain breaks at
     * ratingBar and the message names only that id.
     */
    @NonNull
    public static ActivityGoodsCardBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is not found.
      int id;
      // Each step assigns id before its lookup, so after a break id still holds the failing id;
      // assigning it after the lookup would report the previous view instead.
      missingId: {
        id = R.id.appBarLayout;
        // findChildViewById searches the views under rootView, not rootView itself, and yields
        // null instead of throwing when nothing matches.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.arrowImageView;
        ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
        if (arrowImageView == null) {
          break missingId;
        }

        id = R.id.barrier2;
        Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
        if (barrier2 == null) {
          break missingId;
        }

        id = R.id.barrier3;
        Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
        if (barrier3 == null) {
          break missingId;
        }

        id = R.id.cashBackLayout;
        ConstraintLayout cashBackLayout = ViewBindings.findChildViewById(rootView, id);
        if (cashBackLayout == null) {
          break missingId;
        }

        id = R.id.cashBackPercentTextView;
        TextView cashBackPercentTextView = ViewBindings.findChildViewById(rootView, id);
        if (cashBackPercentTextView == null) {
          break missingId;
        }

        id = R.id.cashBackTextView;
        TextView cashBackTextView = ViewBindings.findChildViewById(rootView, id);
        if (cashBackTextView == null) {
          break missingId;
        }

        id = R.id.cashBackTitleTextView;
        TextView cashBackTitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (cashBackTitleTextView == null) {
          break missingId;
        }

        id = R.id.countTextView;
        TextView countTextView = ViewBindings.findChildViewById(rootView, id);
        if (countTextView == null) {
          break missingId;
        }

        id = R.id.imagesContainer;
        LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
        if (imagesContainer == null) {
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

        id = R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
        if (nestedScrollView == null) {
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

        id = R.id.ratingBar;
        SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
        if (ratingBar == null) {
          break missingId;
        }

        id = R.id.ratingLayout;
        ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
        if (ratingLayout == null) {
          break missingId;
        }

        id = R.id.ratingTextView;
        TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
        if (ratingTextView == null) {
          break missingId;
        }

        id = R.id.reviewCountTextView;
        TextView reviewCountTextView = ViewBindings.findChildViewById(rootView, id);
        if (reviewCountTextView == null) {
          break missingId;
        }

        id = R.id.subtitleTextView;
        TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
        if (subtitleTextView == null) {
          break missingId;
        }

        id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // Reached only when all 22 lookups succeeded. Argument order must match the constructor's
        // parameters, because many share a type (eight TextViews, two ViewPagers, two Barriers,
        // two ConstraintLayouts) and a swap would still compile.
        return new ActivityGoodsCardBinding((CoordinatorLayout) rootView, appBarLayout, arrowImageView,
            barrier2, barrier3, cashBackLayout, cashBackPercentTextView, cashBackTextView,
            cashBackTitleTextView, countTextView, imagesContainer, imagesViewPager, indicator,
            nestedScrollView, pagesViewPager, productNameTextView, ratingBar, ratingLayout,
            ratingTextView, reviewCountTextView, subtitleTextView, tabLayout, toolbar);
      }
      // Reached only through a break; getResourceName turns the numeric id into its
      // package:type/entry name for a readable message.
      String missingId = rootView.getResources().getResourceName(id);
      // Failing here at bind time means no caller can ever read one of the fields as null.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
