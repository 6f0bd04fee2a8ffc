/*
 * Holds typed references to the views of the item_goods_deal layout so callers can fill a deal
 * card without searching the tree again. Both inflate overloads build the tree from the layout
 * resource and pass it to bind. bind looks up each required child by ID in a fixed order. It
 * either builds the holder or throws an exception naming the first ID it could not find.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.TopCropImageView;
import ru.drarerex.goods.R;
import ru.drarerex.goods.widgets.SteppingProgressView;

/**
 * Only the private constructor sets the fields, and only bind calls it, so every instance has
 * passed the full set of ID checks.
 */
public final class ItemGoodsDealBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which meets the ViewBinding contract with the
     * narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView endTextView;

    @NonNull
    public final TopCropImageView imageView;

    @NonNull
    public final TextView nameTextView;

    /**
     * The condition, reward and step-layout fields form three parallel sets numbered 1 to 3. bind
     * requires all nine, so a layout with fewer numbered rows fails to bind.
     */
    @NonNull
    public final TextView progressCondition1TextView;

    @NonNull
    public final TextView progressCondition2TextView;

    @NonNull
    public final TextView progressCondition3TextView;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final AppCompatTextView progressReward1TextView;

    @NonNull
    public final AppCompatTextView progressReward2TextView;

    @NonNull
    public final AppCompatTextView progressReward3TextView;

    @NonNull
    public final LinearLayout progressStep1Layout;

    @NonNull
    public final LinearLayout progressStep2Layout;

    @NonNull
    public final LinearLayout progressStep3Layout;

    @NonNull
    public final Space space;

    /**
     * This class comes from this module's widgets package. bind casts the found view to it, so the
     * layout must declare this class or a subclass under that ID.
     */
    @NonNull
    public final SteppingProgressView steppingProgressView;

    /**
     * Stores the views as given. The non-null guarantee comes from the checks in bind, not from
     * this constructor.
     */
    private ItemGoodsDealBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView endTextView, @NonNull TopCropImageView imageView,
            @NonNull TextView nameTextView, @NonNull TextView progressCondition1TextView,
            @NonNull TextView progressCondition2TextView,
            @NonNull TextView progressCondition3TextView,
            @NonNull ConstraintLayout progressLayout,
            @NonNull AppCompatTextView progressReward1TextView,
            @NonNull AppCompatTextView progressReward2TextView,
            @NonNull AppCompatTextView progressReward3TextView,
            @NonNull LinearLayout progressStep1Layout, @NonNull LinearLayout progressStep2Layout,
            @NonNull LinearLayout progressStep3Layout, @NonNull Space space,
            @NonNull SteppingProgressView steppingProgressView) {
        this.rootView = rootView;
        this.endTextView = endTextView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.progressCondition1TextView = progressCondition1TextView;
        this.progressCondition2TextView = progressCondition2TextView;
        this.progressCondition3TextView = progressCondition3TextView;
        this.progressLayout = progressLayout;
        this.progressReward1TextView = progressReward1TextView;
        this.progressReward2TextView = progressReward2TextView;
        this.progressReward3TextView = progressReward3TextView;
        this.progressStep1Layout = progressStep1Layout;
        this.progressStep2Layout = progressStep2Layout;
        this.progressStep3Layout = progressStep3Layout;
        this.space = space;
        this.steppingProgressView = steppingProgressView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root's layout parameters are not resolved
     * against any container and the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static ItemGoodsDealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsDealBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent to the inflater while passing false lets it build layout parameters
        // suited to that parent's type and still return the layout root, which is then attached
        // explicitly below. When attachToParent is true the parent must not be null, or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_goods_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // All child lookups and the failure report happen in bind, so both inflate paths behave
        // the same once the tree exists.
        return bind(root);
    }

    /**
     * Accepts a tree already inflated from item_goods_deal, for example one being reused, and
     * resolves the fifteen child views one after another.
     */
    @NonNull
    public static ItemGoodsDealBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup returns null this variable still holds the
        // ID that was missing.
        int id;
        // Any null result skips the remaining nested checks and leaves this labeled block, falling
        // through to the throw. Success returns from the innermost level.
        missingId: {
            id = R.id.endTextView;
            // The cast assumes the matching view is a TextView. A view of another class under this
            // ID throws ClassCastException instead of taking the missing-ID path.
            TextView endTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (endTextView != null) {
                id = R.id.imageView;
                TopCropImageView imageView = (TopCropImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.nameTextView;
                    TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameTextView != null) {
                        id = R.id.progressCondition1TextView;
                        TextView progressCondition1TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (progressCondition1TextView != null) {
                            id = R.id.progressCondition2TextView;
                            TextView progressCondition2TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (progressCondition2TextView != null) {
                                id = R.id.progressCondition3TextView;
                                TextView progressCondition3TextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (progressCondition3TextView != null) {
                                    id = R.id.progressLayout;
                                    ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (progressLayout != null) {
                                        id = R.id.progressReward1TextView;
                                        AppCompatTextView progressReward1TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (progressReward1TextView != null) {
                                            id = R.id.progressReward2TextView;
                                            AppCompatTextView progressReward2TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (progressReward2TextView != null) {
                                                id = R.id.progressReward3TextView;
                                                AppCompatTextView progressReward3TextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (progressReward3TextView != null) {
                                                    id = R.id.progressStep1Layout;
                                                    LinearLayout progressStep1Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (progressStep1Layout != null) {
                                                        id = R.id.progressStep2Layout;
                                                        LinearLayout progressStep2Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (progressStep2Layout != null) {
                                                            id = R.id.progressStep3Layout;
                                                            LinearLayout progressStep3Layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (progressStep3Layout != null) {
                                                                id = R.id.space;
                                                                Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                if (space != null) {
                                                                    id = R.id.steppingProgressView;
                                                                    SteppingProgressView steppingProgressView = (SteppingProgressView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (steppingProgressView != null) {
                                                                        // The root itself is cast to ConstraintLayout, so a
                                                                        // tree whose outer view is another type fails here
                                                                        // after all children were found.
                                                                        return new ItemGoodsDealBinding((ConstraintLayout) rootView, endTextView, imageView, nameTextView, progressCondition1TextView, progressCondition2TextView, progressCondition3TextView, progressLayout, progressReward1TextView, progressReward2TextView, progressReward3TextView, progressStep1Layout, progressStep2Layout, progressStep3Layout, space, steppingProgressView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name for the message. Example: if endTextView and
        // imageView are found but nameTextView is not, id equals R.id.nameTextView here. Only that
        // first missing ID is reported, even if later ones are absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
