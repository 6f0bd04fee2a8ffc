/*
 * Binds the layout R.layout.dialog_services_info to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up six children by id in a fixed order and constructs the
 * binding only when all six are found. A missing child ends bind with a NullPointerException
 * naming its resource, so a returned binding never holds null fields.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

/**
 * Built only through bind, since the constructor is private; the layout's top view must be a
 * ConstraintLayout for bind's cast to succeed.
 */
public final class DialogServicesInfoBinding {
    private final ConstraintLayout rootView;

    public final TextView btnLabelTextView;

    public final ImageView buttonBgImageView;

    public final TextView descriptionTextView;

    public final NestedScrollView nestedScrollView;

    public final TextView titleTextView;

    public final ImageView view1;

    private DialogServicesInfoBinding(
            ConstraintLayout rootView,
            TextView btnLabelTextView,
            ImageView buttonBgImageView,
            TextView descriptionTextView,
            NestedScrollView nestedScrollView,
            TextView titleTextView,
            ImageView view1
    ) {
        this.rootView = rootView;
        this.btnLabelTextView = btnLabelTextView;
        this.buttonBgImageView = buttonBgImageView;
        this.descriptionTextView = descriptionTextView;
        this.nestedScrollView = nestedScrollView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent there is no ViewGroup to generate layout params from, so the root's
     * layout_ attributes are dropped and a caller adding it later gets default params.
     */
    public static DialogServicesInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and adds the root by hand, so bind always gets the layout's own root
     * rather than the parent that an attaching inflate would return; attachToParent true with a
     * null parent throws at addView.
     */
    public static DialogServicesInfoBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.dialog_services_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogServicesInfoBinding bind(View rootView) {
        int id;
        // Each step stores the id before searching, so when a lookup yields null and the block is
        // left without returning, id names the first missing view.
        missingId:
        {
            id = R.id.btnLabelTextView;
            TextView btnLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (btnLabelTextView != null) {
                id = R.id.buttonBgImageView;
                ImageView buttonBgImageView = ViewBindings.findChildViewById(rootView, id);
                if (buttonBgImageView != null) {
                    id = R.id.descriptionTextView;
                    TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionTextView != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.titleTextView;
                            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                            if (titleTextView != null) {
                                id = R.id.view1;
                                ImageView view1 = ViewBindings.findChildViewById(rootView, id);
                                if (view1 != null) {
                                    // The root cast throws ClassCastException if the layout's top
                                    // view is not a ConstraintLayout.
                                    return new DialogServicesInfoBinding((ConstraintLayout) rootView, btnLabelTextView,
                                            buttonBgImageView, descriptionTextView, nestedScrollView, titleTextView,
                                            view1);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
