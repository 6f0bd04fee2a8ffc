/*
 * Wraps a view tree inflated from R.layout.fragment_profile_history in an object with a
 * CoordinatorLayout root and six required children: an AppBarLayout, a LinearLayout, a TextView, a
 * RecyclerView, a SwipeRefreshLayout and a MaterialToolbar. Both inflate overloads delegate to
 * bind. bind searches for the children by id in a fixed order and creates the binding through the
 * private constructor only after all six are found. If any child is missing, bind throws, so
 * callers never hold a binding with an unset view.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class FragmentProfileHistoryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final LinearLayout emptyHistoryLayout;

    @NonNull
    public final TextView lastUpdateText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentProfileHistoryBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyHistoryLayout,
                                          @NonNull TextView lastUpdateText, @NonNull RecyclerView recyclerView,
                                          @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                          @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.emptyHistoryLayout = emptyHistoryLayout;
        this.lastUpdateText = lastUpdateText;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root view gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentProfileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent is used only to produce layout params.
        // The addView call below performs the real attachment on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_profile_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The lookups run in the order appBarLayout, emptyHistoryLayout, lastUpdateText,
        // recyclerView, swipeRefreshLayout, toolbar. The first null result breaks out with id set
        // to that view's id. For example, a layout that lacks only recyclerView fails on the
        // fourth lookup, and the message names R.id.recyclerView; a layout that lacks both
        // recyclerView and toolbar still reports only recyclerView.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyHistoryLayout;
            LinearLayout emptyHistoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyHistoryLayout == null) {
                break missingId;
            }

            id = R.id.lastUpdateText;
            TextView lastUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (lastUpdateText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // This is reached only when all six lookups returned views. The cast requires the
            // layout's root to be a CoordinatorLayout and throws a ClassCastException otherwise.
            return new FragmentProfileHistoryBinding((CoordinatorLayout) rootView, appBarLayout,
                    emptyHistoryLayout, lastUpdateText, recyclerView, swipeRefreshLayout, toolbar);
        }
        // The numeric id is converted to its resource name, so the message identifies which view
        // the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
