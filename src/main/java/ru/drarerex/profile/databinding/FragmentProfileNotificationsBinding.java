/*
 * Binds the notifications screen, whose layout root is itself a SwipeRefreshLayout: inflate builds
 * fragment_profile_notifications, and bind finds an empty-notification layout, a RecyclerView and
 * a StateView beneath that root. It fails with a NullPointerException naming the first id it
 * cannot find, and the root is exposed both through getRoot and through the swipeRefreshLayout
 * field.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.profile.R;

/**
 * rootView and swipeRefreshLayout always hold the same object, since bind passes the cast root for
 * both.
 */
public final class FragmentProfileNotificationsBinding {
    public final LinearLayout emptyNotificationLayout;
    public final RecyclerView recyclerView;
    private final SwipeRefreshLayout rootView;
    public final StateView stateView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentProfileNotificationsBinding(SwipeRefreshLayout rootView, LinearLayout emptyNotificationLayout, RecyclerView recyclerView, StateView stateView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.emptyNotificationLayout = emptyNotificationLayout;
        this.recyclerView = recyclerView;
        this.stateView = stateView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileNotificationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws; passing it lets the
     * inflater give the root layout params without attaching.
     */
    public static FragmentProfileNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only three children are searched by id; the swipe refresh layout is never looked up, so no
     * missing-view error can name it, and a root of another type fails the cast with
     * ClassCastException only after all three lookups succeed.
     */
    public static FragmentProfileNotificationsBinding bind(View rootView) {
        // id always holds the last looked-up view, so a failed lookup can be named in the error
        int id = R.id.emptyNotificationLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.stateView;
                StateView stateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                if (stateView != null) {
                    // the root itself is the swipe refresh layout
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;
                    return new FragmentProfileNotificationsBinding(swipeRefreshLayout, linearLayout, recyclerView, stateView, swipeRefreshLayout);
                }
            }
        }
        // Example: with recyclerView missing, id holds R.id.recyclerView, stateView is never
        // searched, and the message names recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
