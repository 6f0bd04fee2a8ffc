/*
 * Binds the layout R.layout.fragment_services_gorod_card to typed fields. inflate builds the tree
 * and hands the root to bind. bind checks six ids in order, wraps the two card faces and the
 * toolbar subtree in their own binding classes, and uses the root itself as coordinatorLayout. The
 * first missing id ends bind with a NullPointerException naming it; otherwise every field is
 * non-null.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import ru.drarerex.services.R;

public final class FragmentServicesGorodCardBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * A nested binding over the flipBackLayout subtree, built by
     * ViewServicesCardsAllBackLayoutBinding.bind during this class's bind.
     */
    public final ViewServicesCardsAllBackLayoutBinding flipBackLayout;

    public final ViewServicesCardsAllFrontLayoutBinding flipFrontLayout;

    public final EasyFlipView flipView;

    public final ScrollView scrollView;

    /**
     * Shares its binding type with FragmentServicesCardBinding.toolbarLayout, and both are bound
     * from the view with id R.id.toolbarLayout.
     */
    public final ViewServicesToolbarBalanceBinding toolbarLayout;

    private FragmentServicesGorodCardBinding(
            CoordinatorLayout rootView,
            AppBarLayout appBarLayout,
            CoordinatorLayout coordinatorLayout,
            ViewServicesCardsAllBackLayoutBinding flipBackLayout,
            ViewServicesCardsAllFrontLayoutBinding flipFrontLayout,
            EasyFlipView flipView,
            ScrollView scrollView,
            ViewServicesToolbarBalanceBinding toolbarLayout
    ) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.flipBackLayout = flipBackLayout;
        this.flipFrontLayout = flipFrontLayout;
        this.flipView = flipView;
        this.scrollView = scrollView;
        this.toolbarLayout = toolbarLayout;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentServicesGorodCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. The layout is inflated detached and then
     * added so that bind gets the layout's root, and it stays attached even if bind then throws.
     */
    public static FragmentServicesGorodCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.fragment_services_gorod_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentServicesGorodCardBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                // The root doubles as coordinatorLayout; the cast comes after the appBarLayout
                // check and throws ClassCastException if the root is of another type.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                id = R.id.flipBackLayout;
                View flipBackLayout = ViewBindings.findChildViewById(rootView, id);
                if (flipBackLayout != null) {
                    // The nested bind runs immediately, before flipFrontLayout is searched, so any
                    // exception it raises leaves this method before later ids are checked.
                    ViewServicesCardsAllBackLayoutBinding flipBackLayoutBinding =
                            ViewServicesCardsAllBackLayoutBinding.bind(flipBackLayout);
                    id = R.id.flipFrontLayout;
                    View flipFrontLayout = ViewBindings.findChildViewById(rootView, id);
                    if (flipFrontLayout != null) {
                        ViewServicesCardsAllFrontLayoutBinding flipFrontLayoutBinding =
                                ViewServicesCardsAllFrontLayoutBinding.bind(flipFrontLayout);
                        id = R.id.flipView;
                        EasyFlipView flipView = ViewBindings.findChildViewById(rootView, id);
                        if (flipView != null) {
                            id = R.id.scrollView;
                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = R.id.toolbarLayout;
                                View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                if (toolbarLayout != null) {
                                    ViewServicesToolbarBalanceBinding toolbarLayoutBinding =
                                            ViewServicesToolbarBalanceBinding.bind(toolbarLayout);
                                    // The root is passed both as rootView and as
                                    // coordinatorLayout, so getRoot() and coordinatorLayout return
                                    // the same object.
                                    return new FragmentServicesGorodCardBinding((CoordinatorLayout) rootView,
                                            appBarLayout, coordinatorLayout, flipBackLayoutBinding,
                                            flipFrontLayoutBinding, flipView, scrollView, toolbarLayoutBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout without scrollView passes four checks and fails at the fifth with id
        // set to R.id.scrollView, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
