/*
 * Turns the fragment_goods_deals layout into an object that holds typed references to its views.
 * The inflate methods build the view tree and pass its root to bind. bind finds each required
 * child by id, casts it, and hands everything to the private constructor. Callers that already
 * have an inflated tree can call bind directly. A binding exists only when every required view was
 * found, so its public fields are never null; a missing view makes bind throw instead.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.goods.R;

public final class FragmentGoodsDealsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentGoodsDealsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
            @NonNull StateView stateView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.stateView = stateView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsDealsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so layout_ attributes on the layout's root
        // element are not turned into layout parameters for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // is the view bind needs; attaching happens separately below. When attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_goods_deals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsDealsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootLayout is the passed view itself, not a looked-up child. A root that is not a
            // CoordinatorLayout fails this cast with ClassCastException before toolbar is checked.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.stateView;
            StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGoodsDealsBinding((CoordinatorLayout) rootView, appBarLayout, recyclerView,
                    rootLayout, stateView, toolbar);
        }
        // id still holds the last id tried. For example, if appBarLayout and recyclerView are
        // found but stateView is absent, the message ends with the stateView resource name in
        // package:id/stateView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
