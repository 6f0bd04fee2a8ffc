/*
 * Wraps the fragment_goods_favorites layout in an object with one final, typed field per required
 * view. inflate creates the tree without attaching it during inflation, adds it to the parent only
 * on request, and then calls bind. bind checks eight child ids one after another and calls the
 * private constructor only if all of them are found. Because of that check, every public field of
 * an existing binding is non-null; a missing view ends in an exception that names its id.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class FragmentGoodsFavoritesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is assigned once in the constructor from bind's lookups and cannot be
     * reassigned.
     */
    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView emptyImageView;

    /**
     * Typed as RelativeLayout, so the view that carries this id in the layout must be a
     * RelativeLayout or a subclass, or bind's cast throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView emptySubtitleTextView;

    @NonNull
    public final TextView emptyTitleTextView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentGoodsFavoritesBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView actionTextView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView emptyImageView,
            @NonNull RelativeLayout emptyLayout, @NonNull TextView emptySubtitleTextView,
            @NonNull TextView emptyTitleTextView, @NonNull RecyclerView recyclerView,
            @NonNull CoordinatorLayout rootLayout, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.appBarLayout = appBarLayout;
        this.emptyImageView = emptyImageView;
        this.emptyLayout = emptyLayout;
        this.emptySubtitleTextView = emptySubtitleTextView;
        this.emptyTitleTextView = emptyTitleTextView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the view is neither attached nor given layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that inflate returns the layout root itself. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_goods_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsFavoritesBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in alphabetical field order, which decides the reported id when several
            // views are absent. If both actionTextView and toolbar are missing, only
            // actionTextView is named.
            id = R.id.actionTextView;
            // A view that has this id but is not a TextView makes the cast throw
            // ClassCastException rather than reaching the missing-id report.
            TextView actionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyImageView;
            ImageView emptyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.emptySubtitleTextView;
            TextView emptySubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptySubtitleTextView == null) {
                break missingId;
            }

            id = R.id.emptyTitleTextView;
            TextView emptyTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyTitleTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // No lookup is made for rootLayout: it is the root view itself, cast to
            // CoordinatorLayout, and a root of another type throws here before toolbar is checked.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGoodsFavoritesBinding((CoordinatorLayout) rootView, actionTextView, appBarLayout,
                    emptyImageView, emptyLayout, emptySubtitleTextView, emptyTitleTextView, recyclerView, rootLayout,
                    toolbar);
        }
        // getResourceName turns the last tried id into package:type/entry text. For example, a
        // missing emptyLayout is reported with a name ending in id/emptyLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
