/*
 * Holds typed references to the views of the fragment_goods_purchase_history layout, whose root is
 * a CoordinatorLayout. inflate inflates the layout, attaches it only on request, and passes the
 * root to bind. bind finds six children by id, uses the root itself as rootLayout, and constructs
 * the binding only if none of the six is absent. Every public field of a returned binding is
 * therefore non-null, and a missing view surfaces as an exception that names it.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentGoodsPurchaseHistoryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Typed as LinearLayout here, so the emptyLayout view in this layout must be a LinearLayout or
     * a subclass for bind's cast to succeed.
     */
    @NonNull
    public final LinearLayout emptyLayout;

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

    private FragmentGoodsPurchaseHistoryBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyLayout,
            @NonNull TextView emptySubtitleTextView, @NonNull TextView emptyTitleTextView,
            @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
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
    public static FragmentGoodsPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsPurchaseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of inflate so that it returns the layout's own root for bind. When
        // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_goods_purchase_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsPurchaseHistoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The lookup order fixes which id is reported when several are absent: with both
            // appBarLayout and toolbar missing, only appBarLayout is named.
            id = R.id.appBarLayout;
            // A view that has this id but is not an AppBarLayout makes the cast throw
            // ClassCastException rather than reaching the missing-id report.
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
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

            // rootLayout is taken from the root itself rather than looked up; a root that is not a
            // CoordinatorLayout throws ClassCastException here, before toolbar is checked.
            CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new FragmentGoodsPurchaseHistoryBinding((CoordinatorLayout) rootView, appBarLayout, emptyLayout,
                    emptySubtitleTextView, emptyTitleTextView, recyclerView, rootLayout, toolbar);
        }
        // id holds the last id tried. For example, if appBarLayout and emptyLayout are found but
        // emptySubtitleTextView is not, the message ends with a name ending in
        // id/emptySubtitleTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
