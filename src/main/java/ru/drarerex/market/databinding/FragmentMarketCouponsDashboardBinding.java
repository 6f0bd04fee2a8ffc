/*
 * Holds direct references to the views of the fragment_market_coupons_dashboard layout: a
 * FrameLayout root and seven required children, covering a header with avatar, bonuses and
 * experience texts, plus a list, a state view and a swipe-to-refresh container. inflate builds the
 * view tree and passes it to bind. bind finds each child by id in a fixed order and either
 * constructs the binding or throws with the name of the first absent id. Fields are final and
 * assigned once in the private constructor.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketCouponsDashboardBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as FrameLayout rather than as a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All seven public view fields are non-null after bind returns, because any failed lookup
     * throws before construction.
     */
    @NonNull
    public final ImageView avatarImageView;

    @NonNull
    public final TextView bonusesTextView;

    @NonNull
    public final TextView experienceTextView;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public static FragmentMarketCouponsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML layout params of the root are ignored and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketCouponsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params; attachToParent true attaches by hand below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_market_coupons_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketCouponsDashboardBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so after a break it holds the id that was not found.
        int id;
        // Each null result breaks out of this labelled block, past the return, into the throw
        // below; the label and the String local share a name in separate Java namespaces.
        missingId:
        {
            id = R.id.avatarImageView;
            // The generic lookup is cast to the type of the local, so a view with this id but a
            // different class throws ClassCastException at the assignment, not the missing-id
            // exception.
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.bonusesTextView;
            TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesTextView == null) {
                break missingId;
            }

            id = R.id.experienceTextView;
            TextView experienceTextView = ViewBindings.findChildViewById(rootView, id);
            if (experienceTextView == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            // findChildViewById searches descendants at any depth, so views nested inside the
            // header are found from the root just like direct children.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed; the root must be a FrameLayout for
            // this cast.
            return new FragmentMarketCouponsDashboardBinding((FrameLayout) rootView, avatarImageView,
                    bonusesTextView, experienceTextView, headerLayout, recyclerView, stateView,
                    swipeRefreshLayout);
        }
        // Worked case: if avatarImageView is missing, the very first lookup fails, id is still
        // R.id.avatarImageView, and the message names it in package:id/avatarImageView form, while
        // the other six views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private FragmentMarketCouponsDashboardBinding(@NonNull FrameLayout rootView,
                                                  @NonNull ImageView avatarImageView,
                                                  @NonNull TextView bonusesTextView,
                                                  @NonNull TextView experienceTextView,
                                                  @NonNull ConstraintLayout headerLayout,
                                                  @NonNull RecyclerView recyclerView,
                                                  @NonNull StateView stateView,
                                                  @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.bonusesTextView = bonusesTextView;
        this.experienceTextView = experienceTextView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
