/*
 * Gives typed access to the view_services_card_back_layout tree, whose root is a FrameLayout. It
 * exposes eight image and text views, a nested FrameLayout, and the root itself under a second
 * field name. The inflate overloads create the tree and pass it to bind. bind checks nine child
 * ids one after another and constructs the binding only once all are present. A failed lookup ends
 * in a NullPointerException naming that id, so a layout change that drops or renames a required
 * view fails the first time the layout is bound.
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

public final class ViewServicesCardBackLayoutBinding {

    /**
     * The view passed to bind, cast to FrameLayout; it is the same object as flipBackLayout.
     */
    private final FrameLayout rootView;

    /**
     * Non-null in every instance, as are the other public view fields, because the constructor
     * runs only after all nine lookups succeed.
     */
    public final TextView backCardNumberTextView;

    public final ImageView backCircle;

    public final ImageView backCircleIconImageView;

    public final ImageView backCodeImageView;

    public final TextView backFeedBackDescriptionTextView;

    public final TextView backFeedBackTextView;

    public final TextView backHintTextView;

    public final ImageView backLogoImageView;

    /**
     * A FrameLayout found by id among the root's descendants, distinct from the root itself.
     */
    public final FrameLayout codeImageView;

    /**
     * Never looked up by id: bind assigns the root view here, so this field and getRootView return
     * the same object.
     */
    public final FrameLayout flipBackLayout;

    /**
     * Inflates with no parent and attaches nothing; the caller adds getRoot() to a container.
     */
    public static ViewServicesCardBackLayoutBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ViewServicesCardBackLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // Passes false whatever attachToParent says and attaches manually below, so the returned
        // view is this layout's root. A non-null parent is still used to build the root's layout
        // params.
        final View root = inflater.inflate(R.layout.view_services_card_back_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        // bind runs after the add, so a missing child throws with the root already attached to
        // parent.
        return bind(root);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    private ViewServicesCardBackLayoutBinding(final FrameLayout rootView, final TextView backCardNumberTextView,
            final ImageView backCircle, final ImageView backCircleIconImageView, final ImageView backCodeImageView,
            final TextView backFeedBackDescriptionTextView, final TextView backFeedBackTextView,
            final TextView backHintTextView, final ImageView backLogoImageView, final FrameLayout codeImageView,
            final FrameLayout flipBackLayout) {
        this.rootView = rootView;
        this.backCardNumberTextView = backCardNumberTextView;
        this.backCircle = backCircle;
        this.backCircleIconImageView = backCircleIconImageView;
        this.backCodeImageView = backCodeImageView;
        this.backFeedBackDescriptionTextView = backFeedBackDescriptionTextView;
        this.backFeedBackTextView = backFeedBackTextView;
        this.backHintTextView = backHintTextView;
        this.backLogoImageView = backLogoImageView;
        this.codeImageView = codeImageView;
        this.flipBackLayout = flipBackLayout;
    }

    /**
     * Lookups run in a fixed order, and id is set before each one so that the throw at the end
     * reports the first absent view. With backCircle missing, for instance, backCardNumberTextView
     * is found, id becomes R.id.backCircle, the null check fails, and control falls through to the
     * throw.
     */
    public static ViewServicesCardBackLayoutBinding bind(final View rootView) {
        int id = R.id.backCardNumberTextView;
        // Each cast assumes the XML declares that class for the id; a mismatch throws
        // ClassCastException here rather than the missing-view message.
        final TextView backCardNumberTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (backCardNumberTextView != null) {
            id = R.id.backCircle;
            final ImageView backCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backCircle != null) {
                id = R.id.backCircleIconImageView;
                final ImageView backCircleIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (backCircleIconImageView != null) {
                    id = R.id.backCodeImageView;
                    final ImageView backCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (backCodeImageView != null) {
                        id = R.id.backFeedBackDescriptionTextView;
                        final TextView backFeedBackDescriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (backFeedBackDescriptionTextView != null) {
                            id = R.id.backFeedBackTextView;
                            final TextView backFeedBackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (backFeedBackTextView != null) {
                                id = R.id.backHintTextView;
                                final TextView backHintTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (backHintTextView != null) {
                                    id = R.id.backLogoImageView;
                                    final ImageView backLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (backLogoImageView != null) {
                                        id = R.id.codeImageView;
                                        final FrameLayout codeImageView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (codeImageView != null) {
                                            // findChildViewById searches only below the root, so
                                            // the root is taken directly. This cast and the one on
                                            // the next line fail if the layout root is not a
                                            // FrameLayout.
                                            final FrameLayout flipBackLayout = (FrameLayout) rootView;
                                            return new ViewServicesCardBackLayoutBinding((FrameLayout) rootView,
                                                    backCardNumberTextView, backCircle, backCircleIconImageView,
                                                    backCodeImageView, backFeedBackDescriptionTextView,
                                                    backFeedBackTextView, backHintTextView, backLogoImageView,
                                                    codeImageView, flipBackLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName gives a package:id/name
        // string that is appended to the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
