/*
 * Gives typed access to the views of the item_sim_packages_page layout. It has a coordinator
 * layout root with a scroll view, two titled linear containers (packages and residue) and a
 * constraint layout inside it. inflate creates the tree and bind checks that every required child
 * exists, so holders of a binding can use all its fields without null checks. The residue and
 * packages containers are exposed as LinearLayouts, which callers can fill with views at run time.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimPackagesPageBinding implements ViewBinding {

    /**
     * Private root reached through getRoot; coordinatorLayout refers to the same object.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout packagesContainer;

    @NonNull
    public final TextView packagesSubtitleTextView;

    @NonNull
    public final TextView packagesTitleTextView;

    @NonNull
    public final LinearLayout residueContainer;

    @NonNull
    public final TextView residueTitleTextView;

    @NonNull
    public final ScrollView scrollView;

    private ItemSimPackagesPageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout packagesContainer,
            @NonNull TextView packagesSubtitleTextView, @NonNull TextView packagesTitleTextView,
            @NonNull LinearLayout residueContainer, @NonNull TextView residueTitleTextView,
            @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.packagesContainer = packagesContainer;
        this.packagesSubtitleTextView = packagesSubtitleTextView;
        this.packagesTitleTextView = packagesTitleTextView;
        this.residueContainer = residueContainer;
        this.residueTitleTextView = residueTitleTextView;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPackagesPageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters stay unresolved until a caller adds
        // it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPackagesPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView lets the parent shape the
        // layout parameters while attaching stays optional. When the flag is true, parent must not
        // be null.
        View root = inflater.inflate(R.layout.item_sim_packages_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPackagesPageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field-name order and the first failure breaks out with id still set to
        // it. For example, if both packagesContainer and scrollView are absent, only
        // packagesContainer is named in the exception.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // This cast comes after the constraintLayout check, so a wrong root type with that
            // child missing reports the missing ID rather than a ClassCastException.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.packagesContainer;
            LinearLayout packagesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (packagesContainer == null) {
                break missingId;
            }

            id = R.id.packagesSubtitleTextView;
            TextView packagesSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packagesSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.packagesTitleTextView;
            TextView packagesTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (packagesTitleTextView == null) {
                break missingId;
            }

            id = R.id.residueContainer;
            LinearLayout residueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (residueContainer == null) {
                break missingId;
            }

            id = R.id.residueTitleTextView;
            TextView residueTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (residueTitleTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast again here only to match the constructor's CoordinatorLayout
            // parameter. It is the same object as coordinatorLayout.
            return new ItemSimPackagesPageBinding((CoordinatorLayout) rootView, constraintLayout,
                    coordinatorLayout, packagesContainer, packagesSubtitleTextView,
                    packagesTitleTextView, residueContainer, residueTitleTextView, scrollView);
        }
        // Reached only by a break, and every break follows an assignment to id, so id names the
        // view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
