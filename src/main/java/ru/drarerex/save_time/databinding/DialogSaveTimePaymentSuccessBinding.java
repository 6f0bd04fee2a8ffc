/*
 * Gives typed access to the child views of the dialog_save_time_payment_success layout, whose root
 * is a ConstraintLayout. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up each required child by id in a fixed order and passes all of them to the private
 * constructor. getRoot then returns that root. If a child is absent, bind stops at the first
 * missing one and throws a NullPointerException naming its id, so a returned binding has no null
 * child fields.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class DialogSaveTimePaymentSuccessBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout in bind. A root of any other type fails
     * there with ClassCastException, after every child lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout accountData;

    public final ImageView arrowImageView;

    public final TextView bodyTextView;

    public final ImageView bonusImageView;

    public final ImageView bonusImageView2;

    public final LinearLayout buttonsContainer;

    public final ImageView imageView;

    public final TextView infoTitleTextView;

    public final TextView newValueTextView;

    public final TextView oldValueTextView;

    public final TextView titleTextView;

    /**
     * Private, so instances come only from bind, after every child has passed its null check.
     */
    private DialogSaveTimePaymentSuccessBinding(ConstraintLayout rootView,
            ConstraintLayout accountData, ImageView arrowImageView, TextView bodyTextView,
            ImageView bonusImageView, ImageView bonusImageView2, LinearLayout buttonsContainer,
            ImageView imageView, TextView infoTitleTextView, TextView newValueTextView,
            TextView oldValueTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.accountData = accountData;
        this.arrowImageView = arrowImageView;
        this.bodyTextView = bodyTextView;
        this.bonusImageView = bonusImageView;
        this.bonusImageView2 = bonusImageView2;
        this.buttonsContainer = buttonsContainer;
        this.imageView = imageView;
        this.infoTitleTextView = infoTitleTextView;
        this.newValueTextView = newValueTextView;
        this.oldValueTextView = oldValueTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root is inflated without layout params from any
     * parent. The caller must size the root when adding it somewhere.
     */
    public static DialogSaveTimePaymentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveTimePaymentSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so inflate returns the layout root itself rather than
        // the parent, and bind receives the right view. When attachToParent is true the root is
        // added by hand, and parent must then be non-null or addView fails.
        View root = inflater.inflate(R.layout.dialog_save_time_payment_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view tree inflated elsewhere, as long as it contains every required id below
     * rootView.
     */
    public static DialogSaveTimePaymentSuccessBinding bind(View rootView) {
        // id always holds the id currently being checked. After a break it still names the view
        // that was not found, which the error message after the block relies on.
        int id;
        // Each failed check breaks out of this labelled block straight to the throw, so the
        // remaining lookups are skipped.
        missingId: {
            id = R.id.accountData;
            // findChildViewById searches rootView's descendants and returns null when nothing has
            // the id. A view of the wrong type with that id fails here with ClassCastException
            // instead of reaching the null check.
            ConstraintLayout accountData = ViewBindings.findChildViewById(rootView, id);
            if (accountData == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.bonusImageView;
            ImageView bonusImageView = ViewBindings.findChildViewById(rootView, id);
            if (bonusImageView == null) {
                break missingId;
            }

            id = R.id.bonusImageView2;
            ImageView bonusImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (bonusImageView2 == null) {
                break missingId;
            }

            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.infoTitleTextView;
            TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTextView == null) {
                break missingId;
            }

            id = R.id.newValueTextView;
            TextView newValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (newValueTextView == null) {
                break missingId;
            }

            id = R.id.oldValueTextView;
            TextView oldValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldValueTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded.
            return new DialogSaveTimePaymentSuccessBinding((ConstraintLayout) rootView,
                    accountData, arrowImageView, bodyTextView, bonusImageView, bonusImageView2,
                    buttonsContainer, imageView, infoTitleTextView, newValueTextView,
                    oldValueTextView, titleTextView);
        }
        // getResourceName gives the full "package:id/name" form of the missing id. For example, if
        // accountData is found but arrowImageView is not, the message names arrowImageView, and
        // bodyTextView and later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
