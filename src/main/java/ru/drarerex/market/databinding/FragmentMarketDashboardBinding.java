/*
 * Holds direct references to the views of the fragment_market_dashboard layout: a FrameLayout
 * root, a list and a state view. inflate builds the view tree and hands it to bind. bind looks up
 * both children and either constructs the binding or throws with the name of the first id not
 * found.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketDashboardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public static FragmentMarketDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketDashboardBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the throw after a break names the right view.
        int id;
        // A null lookup breaks out of this labelled block, skipping the return, into the throw;
        // the label and the later String local share a name in separate Java namespaces.
        missingId:
        {
            id = R.id.recyclerView;
            // The lookup result is cast to the type of the local, so a view with this id but
            // another class throws ClassCastException here.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the layout root must be a FrameLayout.
            return new FragmentMarketDashboardBinding((FrameLayout) rootView, recyclerView, stateView);
        }
        // Worked case: if recyclerView is missing, the break comes before stateView is searched,
        // so the message names only the id of the list, in package:id/recyclerView form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentMarketDashboardBinding(@NonNull FrameLayout rootView,
                                          @NonNull RecyclerView recyclerView,
                                          @NonNull StateView stateView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
    }
}
