/*
 * Binds the views of the item_profile_quest_group layout, rooted at a ConstraintLayout, to typed
 * final fields so callers skip repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each of the twelve child views by id and builds the
 * holder only once all of them are found. A missing view stops binding with a NullPointerException
 * that names the id that failed, so a returned holder has every field non-null. The holder keeps
 * no other state; callers read its fields and getRoot directly.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.profile.R;

public final class ItemProfileQuestGroupBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed only through getRoot, which returns
     * the narrowed ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final TextView groupTitleTextView;

    @NonNull
    public final TextView hideMoreTextView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout invisibleQuestsContainer;

    @NonNull
    public final TextView receiveLabelTextView;

    @NonNull
    public final TextView receiveTextView;

    @NonNull
    public final FrameLayout showMoreLayout;

    @NonNull
    public final TextView showMoreTextView;

    @NonNull
    public final TextView taskLabelTextView;

    @NonNull
    public final TextView taskTextView;

    @NonNull
    public final LinearLayout visibleQuestsContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor stores the references without checking them again.
     */
    private ItemProfileQuestGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ExpandableLayout expandableLayout, @NonNull TextView groupTitleTextView,
            @NonNull TextView hideMoreTextView, @NonNull ImageView image,
            @NonNull LinearLayout invisibleQuestsContainer, @NonNull TextView receiveLabelTextView,
            @NonNull TextView receiveTextView, @NonNull FrameLayout showMoreLayout,
            @NonNull TextView showMoreTextView, @NonNull TextView taskLabelTextView,
            @NonNull TextView taskTextView, @NonNull LinearLayout visibleQuestsContainer) {
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
        this.groupTitleTextView = groupTitleTextView;
        this.hideMoreTextView = hideMoreTextView;
        this.image = image;
        this.invisibleQuestsContainer = invisibleQuestsContainer;
        this.receiveLabelTextView = receiveLabelTextView;
        this.receiveTextView = receiveTextView;
        this.showMoreLayout = showMoreLayout;
        this.showMoreTextView = showMoreTextView;
        this.taskLabelTextView = taskLabelTextView;
        this.taskTextView = taskTextView;
        this.visibleQuestsContainer = visibleQuestsContainer;
    }

    /**
     * Covariant override of ViewBinding.getRoot, returning the root that bind cast to
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileQuestGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no LayoutParams from a parent, and the caller
        // must supply them when adding it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileQuestGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build the root's LayoutParams
        // from the parent while leaving the root detached. The add, if asked for, happens next;
        // parent must then be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_profile_quest_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding works the same whether the root was just attached or left detached, since
        // lookups search only below the root.
        return bind(root);
    }

    @NonNull
    public static ItemProfileQuestGroupBinding bind(@NonNull View rootView) {
        // id always holds the most recent id looked up, so when the chain stops it names the first
        // view, in lookup order, that was absent.
        int id;
        // The labelled block lets any failed null check fall through to the single throw below
        // instead of repeating the throw for each view.
        missingId: {
            id = R.id.expandableLayout;
            // findChildViewById searches the root's descendants but not the root itself. A view
            // whose class does not match its field type fails with ClassCastException at the
            // assignment, not on this null path.
            ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout != null) {
                id = R.id.groupTitleTextView;
                TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
                if (groupTitleTextView != null) {
                    id = R.id.hideMoreTextView;
                    TextView hideMoreTextView = ViewBindings.findChildViewById(rootView, id);
                    if (hideMoreTextView != null) {
                        id = R.id.image;
                        ImageView image = ViewBindings.findChildViewById(rootView, id);
                        if (image != null) {
                            id = R.id.invisibleQuestsContainer;
                            LinearLayout invisibleQuestsContainer = ViewBindings.findChildViewById(rootView, id);
                            if (invisibleQuestsContainer != null) {
                                id = R.id.receiveLabelTextView;
                                TextView receiveLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                if (receiveLabelTextView != null) {
                                    id = R.id.receiveTextView;
                                    TextView receiveTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (receiveTextView != null) {
                                        id = R.id.showMoreLayout;
                                        FrameLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
                                        if (showMoreLayout != null) {
                                            id = R.id.showMoreTextView;
                                            TextView showMoreTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (showMoreTextView != null) {
                                                id = R.id.taskLabelTextView;
                                                TextView taskLabelTextView = ViewBindings.findChildViewById(rootView, id);
                                                if (taskLabelTextView != null) {
                                                    id = R.id.taskTextView;
                                                    TextView taskTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (taskTextView != null) {
                                                        id = R.id.visibleQuestsContainer;
                                                        LinearLayout visibleQuestsContainer = ViewBindings.findChildViewById(rootView, id);
                                                        if (visibleQuestsContainer != null) {
                                                            // Reached only when all twelve lookups succeed; the
                                                            // cast requires the layout root to be a
                                                            // ConstraintLayout.
                                                            return new ItemProfileQuestGroupBinding((ConstraintLayout) rootView,
                                                                    expandableLayout, groupTitleTextView, hideMoreTextView,
                                                                    image, invisibleQuestsContainer, receiveLabelTextView,
                                                                    receiveTextView, showMoreLayout, showMoreTextView,
                                                                    taskLabelTextView, taskTextView, visibleQuestsContainer);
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
            // Reached only when some check failed, because the successful path has already
            // returned.
            break missingId;
        }

        // getResourceName turns the numeric id into a readable name of the form
        // package:type/entry. For example, if showMoreLayout is absent, id still equals
        // R.id.showMoreLayout and the message ends in id/showMoreLayout; showMoreTextView and the
        // later views are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
