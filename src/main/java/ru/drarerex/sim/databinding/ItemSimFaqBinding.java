/*
 * Gives typed access to the item_sim_faq layout: an arrow image, an ExpandableLayout, two linear
 * layouts, and title and subtitle text views under a ConstraintLayout root. inflate creates the
 * view tree from the layout resource and passes it to bind. bind resolves the six children in
 * declaration order and stops at the first absent one with a NullPointerException carrying its
 * resource name. No public field here refers to the root; it is reachable only through getRoot.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.sim.R;

public final class ItemSimFaqBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind only after all six lookups succeed. A wrong root type
     * therefore surfaces as ClassCastException only when every child is present.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout shortLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ItemSimFaqBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImageView,
            @NonNull ExpandableLayout expandableLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout shortLayout,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.expandableLayout = expandableLayout;
        this.linearLayout = linearLayout;
        this.shortLayout = shortLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ItemSimFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and then adds the root itself, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimFaqBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the code after the labeled block knows which id was
        // missing.
        int id;

        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.shortLayout;
            LinearLayout shortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (shortLayout == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ItemSimFaqBinding(
                    (ConstraintLayout) rootView,
                    arrowImageView,
                    expandableLayout,
                    linearLayout,
                    shortLayout,
                    subtitleTextView,
                    titleTextView
            );
        }
        // For example, if arrowImageView is present but expandableLayout is absent, the break
        // leaves id at R.id.expandableLayout and the exception names it. The remaining four views
        // are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
