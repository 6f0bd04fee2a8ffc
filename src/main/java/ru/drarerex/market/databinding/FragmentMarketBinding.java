/*
 * Holds direct references to the views of the fragment_market layout: a CoordinatorLayout root and
 * five required children, the app bar, toolbar, content container, menu list and state view.
 * inflate builds the tree and passes it to bind. bind finds each child by id in a fixed order and
 * either builds the binding or throws with the resource name of the first id not found. All fields
 * are final and assigned once in the private constructor.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class FragmentMarketBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as CoordinatorLayout, which narrows the View of the
     * interface.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * The public view fields are never null after bind, because bind throws before constructing if
     * any lookup fails.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final RecyclerView menuRecyclerView;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the XML layout params of the root are dropped and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attachToParent true attaches by hand below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        // Holds the id currently being searched, so the message after a break names that view.
        int id;
        // Breaking out of this labelled block skips the return and reaches the throw; the label
        // and the String local share a name, which Java allows since labels have their own
        // namespace.
        missingId:
        {
            id = R.id.appBarLayout;
            // Lookups search descendants at any depth below the root, and the result is cast to
            // the type of the local, so a wrong view class throws ClassCastException at the
            // assignment.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.menuRecyclerView;
            RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (menuRecyclerView == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the layout root must be a
            // CoordinatorLayout.
            return new FragmentMarketBinding((CoordinatorLayout) rootView, appBarLayout, containerLayout,
                    menuRecyclerView, metadataStateView, toolbar);
        }
        // Worked case: if the toolbar is absent, the four earlier lookups pass, id is R.id.toolbar
        // at the break, and the message carries the full package:id/toolbar name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentMarketBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
                                 @NonNull FrameLayout containerLayout, @NonNull RecyclerView menuRecyclerView,
                                 @NonNull StateView metadataStateView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.containerLayout = containerLayout;
        this.menuRecyclerView = menuRecyclerView;
        this.metadataStateView = metadataStateView;
        this.toolbar = toolbar;
    }
}
