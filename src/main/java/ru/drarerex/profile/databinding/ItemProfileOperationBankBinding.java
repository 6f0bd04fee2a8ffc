/*
 * Wraps a view tree inflated from R.layout.item_profile_operation_bank in an object with a
 * RelativeLayout root and seven required children: two ImageViews, a LinearLayout and four
 * TextViews. Every path runs inflate, then bind, then one id lookup per child in declared order,
 * and finally the private constructor. Any absent child makes bind throw with that child's
 * resource name, so a returned binding always has all seven views set.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileOperationBankBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout mainCounterContainer;

    @NonNull
    public final ImageView mainCounterImage;

    @NonNull
    public final TextView mainCounterImageText;

    @NonNull
    public final TextView mainCounterValue;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked for null.
     */
    private ItemProfileOperationBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
                                            @NonNull LinearLayout mainCounterContainer,
                                            @NonNull ImageView mainCounterImage,
                                            @NonNull TextView mainCounterImageText,
                                            @NonNull TextView mainCounterValue, @NonNull TextView time,
                                            @NonNull TextView title) {
        this.rootView = rootView;
        this.img = img;
        this.mainCounterContainer = mainCounterContainer;
        this.mainCounterImage = mainCounterImage;
        this.mainCounterImageText = mainCounterImageText;
        this.mainCounterValue = mainCounterValue;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileOperationBankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProfileOperationBankBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the root's layout params. Attachment
        // happens by hand below when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.item_profile_operation_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileOperationBankBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The lookups run in the order img, mainCounterContainer, mainCounterImage,
        // mainCounterImageText, mainCounterValue, time, title. The first one that returns null
        // breaks out with id set to that view. For example, a layout without mainCounterImageText
        // passes three lookups, fails on the fourth, and reports R.id.mainCounterImageText; no
        // later view is checked.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.mainCounterContainer;
            LinearLayout mainCounterContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterContainer == null) {
                break missingId;
            }

            id = R.id.mainCounterImage;
            ImageView mainCounterImage = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterImage == null) {
                break missingId;
            }

            id = R.id.mainCounterImageText;
            TextView mainCounterImageText = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterImageText == null) {
                break missingId;
            }

            id = R.id.mainCounterValue;
            TextView mainCounterValue = ViewBindings.findChildViewById(rootView, id);
            if (mainCounterValue == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is reached only when all seven views exist. The cast requires the layout's root
            // to be a RelativeLayout and raises a ClassCastException otherwise.
            return new ItemProfileOperationBankBinding((RelativeLayout) rootView, img,
                    mainCounterContainer, mainCounterImage, mainCounterImageText, mainCounterValue,
                    time, title);
        }
        // The id left by the break is turned into a resource name, so the message names the
        // missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
