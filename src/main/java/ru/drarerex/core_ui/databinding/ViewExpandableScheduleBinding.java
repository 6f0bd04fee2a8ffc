/*
 * Binds a view_expandable_schedule view tree to four child views found by id: two ImageViews and
 * two TextViews. inflate creates the tree and passes it to bind. bind returns an instance only
 * when all four views are present, so every public field is non-null. The root must be a
 * ConstraintLayout.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ViewExpandableScheduleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView chevronImageView;

    @NonNull
    public final TextView firstLineTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView restTextView;

    private ViewExpandableScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevronImageView,
                                          @NonNull TextView firstLineTextView, @NonNull ImageView iconImageView,
                                          @NonNull TextView restTextView) {
        this.rootView = rootView;
        this.chevronImageView = chevronImageView;
        this.firstLineTextView = firstLineTextView;
        this.iconImageView = iconImageView;
        this.restTextView = restTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandableScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is returned detached and without layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpandableScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Always inflates with attach set to false so the parent only supplies layout params; the
        // addView below attaches when asked and throws on a null parent.
        View root = inflater.inflate(R.layout.view_expandable_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExpandableScheduleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a miss leaves it naming the missing view. For example,
        // if chevronImageView and firstLineTextView resolve but iconImageView does not, the
        // exception names iconImageView and restTextView is never searched.
        missingId: {
            id = R.id.chevronImageView;
            ImageView chevronImageView = ViewBindings.findChildViewById(rootView, id);
            if (chevronImageView != null) {
                id = R.id.firstLineTextView;
                TextView firstLineTextView = ViewBindings.findChildViewById(rootView, id);
                if (firstLineTextView != null) {
                    id = R.id.iconImageView;
                    ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
                    if (iconImageView != null) {
                        id = R.id.restTextView;
                        TextView restTextView = ViewBindings.findChildViewById(rootView, id);
                        if (restTextView != null) {
                            // Reached only after all four lookups succeed; the cast fails if the
                            // root is not a ConstraintLayout.
                            return new ViewExpandableScheduleBinding((ConstraintLayout) rootView, chevronImageView,
                                    firstLineTextView, iconImageView, restTextView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
