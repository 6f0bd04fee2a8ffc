/*
 * Holds direct references to the views of the fragment_market_coupon_heading layout. Its
 * CoordinatorLayout root is exposed twice, as the private root and as the public coordinatorLayout
 * field, and four children are looked up by id. inflate builds the tree and passes it to bind,
 * which builds the binding or throws naming the first missing id. All fields are final and set
 * once by the private constructor.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketCouponHeadingBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * The same object as rootView: bind takes it from a cast of the root rather than from a child
     * search.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public static FragmentMarketCouponHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returned typed as CoordinatorLayout, narrowing the View return type of the interface.
        return rootView;
    }

    @NonNull
    public static FragmentMarketCouponHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market_coupon_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketCouponHeadingBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this labelled block, skipping the return, into the throw; id
        // at that point names the missing view.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // No lookup or null check here: the root is cast directly, because a child search
            // covers only views below the root. id keeps its previous value, which is harmless
            // since this step cannot break.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.recyclerView;
            // The generic lookup result is cast to the type of the local, so a view with this id
            // but another class throws ClassCastException here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // coordinatorLayout and rootView receive the same reference.
            return new FragmentMarketCouponHeadingBinding((CoordinatorLayout) rootView, appBarLayout,
                    coordinatorLayout, recyclerView, stateView, toolbar);
        }
        // Worked case: if stateView is missing, the app bar and list lookups pass, id is
        // R.id.stateView at the break, the message names it in package:id/stateView form, and the
        // toolbar is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentMarketCouponHeadingBinding(@NonNull CoordinatorLayout rootView,
                                              @NonNull AppBarLayout appBarLayout,
                                              @NonNull CoordinatorLayout coordinatorLayout,
                                              @NonNull RecyclerView recyclerView,
                                              @NonNull StateView stateView,
                                              @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }
}
