/*
 * Gives typed access to the views of the fragment_save_time layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and throws a NullPointerException naming the
 * first missing id. coordinatorLayout is the root itself rather than a looked-up child.
 * basketLayout and toolbarLayout are nested bindings: each included view is found as a plain View
 * and passed to ViewSaveTimeBasketBinding.bind or ViewToolbarTitleBinding.bind, whose own checks
 * apply on top of these.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;

public final class FragmentSaveTimeBinding implements ViewBinding {
    /**
     * The root view handed to bind; coordinatorLayout refers to the same object.
     */
    private final CoordinatorLayout rootView;

    public final TextView addressChangeTextView;

    public final TextView addressTitleTextView;

    public final TextView addressValueTextView;

    public final AppBarLayout appBarLayout;

    /**
     * A ConstraintLayout helper, required like the other children, so removing it from the layout
     * makes bind throw.
     */
    public final Barrier barrier1;

    /**
     * A nested binding, built as soon as the basketLayout id is found and before later ids are
     * checked.
     */
    public final ViewSaveTimeBasketBinding basketLayout;

    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Typed as plain View, so any view type with this id satisfies the lookup, and no
     * ClassCastException can occur for it.
     */
    public final View delimiter1;

    public final LinearLayout deliveryCostLayout;

    public final TextView deliveryCostTextView;

    public final LinearLayout deliveryMinCostLayout;

    public final TextView deliveryMinCostTextView;

    public final TextView deliveryTimeTextView;

    public final RecyclerView recyclerView;

    public final ImageView shopLogoImageView;

    public final ViewToolbarTitleBinding toolbarLayout;

    /**
     * Private, so instances exist only after bind has found every required view.
     */
    private FragmentSaveTimeBinding(CoordinatorLayout rootView, TextView addressChangeTextView,
            TextView addressTitleTextView, TextView addressValueTextView, AppBarLayout appBarLayout,
            Barrier barrier1, ViewSaveTimeBasketBinding basketLayout,
            CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
            View delimiter1, LinearLayout deliveryCostLayout, TextView deliveryCostTextView,
            LinearLayout deliveryMinCostLayout, TextView deliveryMinCostTextView,
            TextView deliveryTimeTextView, RecyclerView recyclerView, ImageView shopLogoImageView,
            ViewToolbarTitleBinding toolbarLayout) {
        this.rootView = rootView;
        this.addressChangeTextView = addressChangeTextView;
        this.addressTitleTextView = addressTitleTextView;
        this.addressValueTextView = addressValueTextView;
        this.appBarLayout = appBarLayout;
        this.barrier1 = barrier1;
        this.basketLayout = basketLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.delimiter1 = delimiter1;
        this.deliveryCostLayout = deliveryCostLayout;
        this.deliveryCostTextView = deliveryCostTextView;
        this.deliveryMinCostLayout = deliveryMinCostLayout;
        this.deliveryMinCostTextView = deliveryMinCostTextView;
        this.deliveryTimeTextView = deliveryTimeTextView;
        this.recyclerView = recyclerView;
        this.shopLogoImageView = shopLogoImageView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root gets no layout params from a parent, so the caller must size it
     * when adding it.
     */
    public static FragmentSaveTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSaveTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root, then adds it to parent only
        // when attachToParent is true. parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_save_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also bind an existing tree. Every id below must be present under rootView, or the first
     * absent one in this order is reported.
     */
    public static FragmentSaveTimeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.addressChangeTextView;
            // findChildViewById returns null when no descendant has the id. A view of a different
            // type under it throws ClassCastException rather than reaching the null check.
            TextView addressChangeTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressChangeTextView == null) {
                break missingId;
            }

            id = R.id.addressTitleTextView;
            TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTextView == null) {
                break missingId;
            }

            id = R.id.addressValueTextView;
            TextView addressValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressValueTextView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barrier1;
            // A Barrier is looked up like any other view, so it must keep this id in the layout.
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.basketLayout;
            // Only presence is checked here. The basket's own child views are resolved by the
            // nested bind below.
            View basketLayout = ViewBindings.findChildViewById(rootView, id);
            if (basketLayout == null) {
                break missingId;
            }
            // Runs before collapsingToolbarLayout is checked. An exception from the nested bind
            // stops here, and later ids are never searched.
            ViewSaveTimeBasketBinding binding_basketLayout = ViewSaveTimeBasketBinding.bind(basketLayout);

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            // Uses the root as coordinatorLayout with no lookup, so it cannot break. A root that
            // is not a CoordinatorLayout throws ClassCastException at this point.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.delimiter1;
            // Any view type is accepted for delimiter1, since the local is a plain View.
            View delimiter1 = ViewBindings.findChildViewById(rootView, id);
            if (delimiter1 == null) {
                break missingId;
            }

            id = R.id.deliveryCostLayout;
            LinearLayout deliveryCostLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCostLayout == null) {
                break missingId;
            }

            id = R.id.deliveryCostTextView;
            TextView deliveryCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCostTextView == null) {
                break missingId;
            }

            id = R.id.deliveryMinCostLayout;
            LinearLayout deliveryMinCostLayout = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMinCostLayout == null) {
                break missingId;
            }

            id = R.id.deliveryMinCostTextView;
            TextView deliveryMinCostTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryMinCostTextView == null) {
                break missingId;
            }

            id = R.id.deliveryTimeTextView;
            TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (deliveryTimeTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.shopLogoImageView;
            ImageView shopLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (shopLogoImageView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // The toolbar is the last lookup, so every other view has already been found when the
            // nested bind runs.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Exceptions from the nested toolbar bind are not caught here and skip the missingId
            // message.
            ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

            // Receives the nested bindings, not the raw included views found above, and the root
            // twice, as rootView and coordinatorLayout.
            return new FragmentSaveTimeBinding((CoordinatorLayout) rootView, addressChangeTextView,
                    addressTitleTextView, addressValueTextView, appBarLayout, barrier1,
                    binding_basketLayout, collapsingToolbarLayout, coordinatorLayout, delimiter1,
                    deliveryCostLayout, deliveryCostTextView, deliveryMinCostLayout,
                    deliveryMinCostTextView, deliveryTimeTextView, recyclerView, shopLogoImageView,
                    binding_toolbarLayout);
        }
        // Because id is reassigned before each lookup, the message names the view that was being
        // checked when the break happened. For example, if deliveryCostTextView is absent but
        // earlier views exist, it names deliveryCostTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
