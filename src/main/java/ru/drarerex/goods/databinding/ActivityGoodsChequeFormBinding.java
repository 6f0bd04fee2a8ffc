/*
 * Binds the cheque form screen's layout, R.layout.activity_goods_cheque_form, to typed references
 * for its eight child views. inflate builds the tree and then calls bind, which checks every view
 * by id and passes them to the private constructor. A missing view ends in a NullPointerException
 * that names its id. The fields are final and set once, so each instance stays tied to a single
 * inflated tree.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.goods.R;

public final class ActivityGoodsChequeFormBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * actionStateView and metadataStateView are both StateView and differ only by id, so swapping
     * them in the constructor call would still compile.
     */
    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Typed as TextView, so only TextView methods are reachable here without a cast.
     */
    @NonNull
    public final TextView completeButton;

    @NonNull
    public final ImageView exampleImageView;

    @NonNull
    public final LinearLayout fieldsContainer;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is the only caller, and it passes the eight views only after finding each one.
     */
    private ActivityGoodsChequeFormBinding(@NonNull CoordinatorLayout rootView,
            @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout,
            @NonNull TextView completeButton, @NonNull ImageView exampleImageView,
            @NonNull LinearLayout fieldsContainer, @NonNull StateView metadataStateView,
            @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar) {
      this.rootView = rootView;
      this.actionStateView = actionStateView;
      this.appBarLayout = appBarLayout;
      this.completeButton = completeButton;
      this.exampleImageView = exampleImageView;
      this.fieldsContainer = fieldsContainer;
      this.metadataStateView = metadataStateView;
      this.scrollView = scrollView;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityGoodsChequeFormBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent supplies LayoutParams for the root, while the actual attaching is left to the
     * explicit addView. That addView requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityGoodsChequeFormBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_goods_cheque_form, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Checks the ids in alphabetical field order, so with scrollView and toolbar both missing, the
     * error names scrollView's id. rootView must be a CoordinatorLayout for the final cast to
     * succeed.
     */
    @NonNull
    public static ActivityGoodsChequeFormBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first view that is not found.
      int id;
      // id is set before each lookup so that, after a break, it names the view that failed rather
      // than the last one found.
      missingId: {
        id = R.id.actionStateView;
        StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
        if (actionStateView == null) {
          break missingId;
        }

        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.completeButton;
        TextView completeButton = ViewBindings.findChildViewById(rootView, id);
        if (completeButton == null) {
          break missingId;
        }

        id = R.id.exampleImageView;
        ImageView exampleImageView = ViewBindings.findChildViewById(rootView, id);
        if (exampleImageView == null) {
          break missingId;
        }

        id = R.id.fieldsContainer;
        LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
        if (fieldsContainer == null) {
          break missingId;
        }

        id = R.id.metadataStateView;
        StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
        if (metadataStateView == null) {
          break missingId;
        }

        id = R.id.scrollView;
        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }

        // Reached only once all eight views were found.
        return new ActivityGoodsChequeFormBinding((CoordinatorLayout) rootView, actionStateView,
            appBarLayout, completeButton, exampleImageView, fieldsContainer, metadataStateView,
            scrollView, toolbar);
      }
      // Converts the failing numeric id into its resource name so the exception text is readable.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
