/*
 * Holds typed references to the children of the dialog_sim_promo_modal layout, each found once by
 * ID, so callers do not look them up again. Both inflate methods build the layout and pass its
 * root to bind. bind looks up each required child in a fixed order and either returns a binding
 * with all of them or throws, naming the first ID it could not find. The root is private and read
 * through getRoot.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class DialogSimPromoModalBinding {
    private final ConstraintLayout rootView;
    public final ImageView dragImageView;
    public final NestedScrollView scrollView;
    public final StateView stateView;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    public static DialogSimPromoModalBinding inflate(LayoutInflater inflater) {
        // A null parent with false means the root gets no layout params from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogSimPromoModalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, even when attaching. The parent only supplies layout
        // params here, and attaching is done by hand below. With attachToParent true, parent must
        // not be null, or addView throws.
        View rootView = inflater.inflate(R.layout.dialog_sim_promo_modal, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    private DialogSimPromoModalBinding(ConstraintLayout rootView, ImageView dragImageView,
                                       NestedScrollView scrollView, StateView stateView, TextView subtitleTextView,
                                       TextView titleTextView) {
        this.rootView = rootView;
        this.dragImageView = dragImageView;
        this.scrollView = scrollView;
        this.stateView = stateView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public static DialogSimPromoModalBinding bind(View view) {
        // id is reassigned before each lookup so that, if that lookup returns null, the exception
        // below names that exact view.
        int id = R.id.dragImageView;
        // findChildViewById searches the view's descendants. The cast assumes the layout gives
        // this ID that widget type.
        ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (dragImageView != null) {
            id = R.id.scrollView;
            NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView != null) {
                id = R.id.stateView;
                StateView stateView = (StateView) ViewBindings.findChildViewById(view, id);
                if (stateView != null) {
                    id = R.id.subtitleTextView;
                    TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleTextView != null) {
                        id = R.id.titleTextView;
                        TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleTextView != null) {
                            // The root is cast to ConstraintLayout, so a layout with another root
                            // type fails here with ClassCastException.
                            return new DialogSimPromoModalBinding((ConstraintLayout) view, dragImageView, scrollView,
                                    stateView, subtitleTextView, titleTextView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if stateView is absent, id still
        // holds R.id.stateView and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
