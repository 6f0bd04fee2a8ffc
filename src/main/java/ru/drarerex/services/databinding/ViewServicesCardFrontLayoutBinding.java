/*
 * Gives typed access to the view_services_card_front_layout tree, whose root is a FrameLayout. It
 * exposes a nested FrameLayout, eight image and text views, and the root again under a second
 * field name. The inflate overloads build the tree and pass it to bind. bind looks up nine child
 * ids in order and creates the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a renamed or removed view in the XML
 * surfaces as soon as the layout is bound.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ViewServicesCardFrontLayoutBinding {

    /**
     * The view given to bind, cast to FrameLayout; the same object as flipFrontLayout.
     */
    private final FrameLayout rootView;

    /**
     * First id that bind checks; if it is absent, the exception names it and none of the other
     * views are searched.
     */
    public final FrameLayout codeImageView;

    /**
     * The root itself, assigned in bind without any lookup, so it equals getRootView().
     */
    public final FrameLayout flipFrontLayout;

    /**
     * Non-null in any instance, like every public view field, because the constructor is only
     * reached after all lookups succeed.
     */
    public final TextView frontCardNumberTextView;

    public final ImageView frontCircle;

    public final ImageView frontCircleIconImageView;

    public final ImageView frontCodeImageView;

    public final TextView frontFeedBackDescriptionTextView;

    public final TextView frontFeedBackTextView;

    public final TextView frontHintTextView;

    public final ImageView frontLogoImageView;

    /**
     * Inflates with no parent and attaches nothing; placing getRoot() in a container is left to
     * the caller.
     */
    public static ViewServicesCardFrontLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ViewServicesCardFrontLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Inflates with attachToRoot fixed at false so the result is the layout root itself. A
        // non-null parent still supplies layout params, and attaching happens by hand below.
        final View root = inflater.inflate(R.layout.view_services_card_front_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding after attaching means a missing child throws with the root already inside
        // parent.
        return bind(root);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    private ViewServicesCardFrontLayoutBinding(final FrameLayout rootView, final FrameLayout codeImageView,
            final FrameLayout flipFrontLayout, final TextView frontCardNumberTextView, final ImageView frontCircle,
            final ImageView frontCircleIconImageView, final ImageView frontCodeImageView,
            final TextView frontFeedBackDescriptionTextView, final TextView frontFeedBackTextView,
            final TextView frontHintTextView, final ImageView frontLogoImageView) {
        this.rootView = rootView;
        this.codeImageView = codeImageView;
        this.flipFrontLayout = flipFrontLayout;
        this.frontCardNumberTextView = frontCardNumberTextView;
        this.frontCircle = frontCircle;
        this.frontCircleIconImageView = frontCircleIconImageView;
        this.frontCodeImageView = frontCodeImageView;
        this.frontFeedBackDescriptionTextView = frontFeedBackDescriptionTextView;
        this.frontFeedBackTextView = frontFeedBackTextView;
        this.frontHintTextView = frontHintTextView;
        this.frontLogoImageView = frontLogoImageView;
    }

    /**
     * codeImageView is checked first, then the eight front views. id is reassigned before every
     * lookup, so a failure reports the right name. For example, if frontHintTextView is missing,
     * six lookups succeed, id becomes R.id.frontHintTextView, its null check fails, and control
     * drops to the throw.
     */
    public static ViewServicesCardFrontLayoutBinding bind(final View rootView) {
        int id = R.id.codeImageView;
        final FrameLayout codeImageView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (codeImageView != null) {
            // The root is cast right after the first lookup. A root that is not a FrameLayout
            // therefore throws ClassCastException before the remaining eight lookups run. If
            // codeImageView is missing, this cast is never reached and the message names
            // codeImageView.
            final FrameLayout flipFrontLayout = (FrameLayout) rootView;
            id = R.id.frontCardNumberTextView;
            // Casts assume the declared XML class; a view of another type with this id fails with
            // ClassCastException, not the missing-view message.
            final TextView frontCardNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (frontCardNumberTextView != null) {
                id = R.id.frontCircle;
                final ImageView frontCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (frontCircle != null) {
                    id = R.id.frontCircleIconImageView;
                    final ImageView frontCircleIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (frontCircleIconImageView != null) {
                        id = R.id.frontCodeImageView;
                        final ImageView frontCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (frontCodeImageView != null) {
                            id = R.id.frontFeedBackDescriptionTextView;
                            final TextView frontFeedBackDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (frontFeedBackDescriptionTextView != null) {
                                id = R.id.frontFeedBackTextView;
                                final TextView frontFeedBackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (frontFeedBackTextView != null) {
                                    id = R.id.frontHintTextView;
                                    final TextView frontHintTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (frontHintTextView != null) {
                                        id = R.id.frontLogoImageView;
                                        final ImageView frontLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (frontLogoImageView != null) {
                                            return new ViewServicesCardFrontLayoutBinding((FrameLayout) rootView,
                                                    codeImageView, flipFrontLayout, frontCardNumberTextView,
                                                    frontCircle, frontCircleIconImageView, frontCodeImageView,
                                                    frontFeedBackDescriptionTextView, frontFeedBackTextView,
                                                    frontHintTextView, frontLogoImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; getResourceName converts the stored id into a
        // package:id/name string for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
