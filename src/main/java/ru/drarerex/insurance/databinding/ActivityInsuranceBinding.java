/*
 * Holds direct, typed references to the views of the activity_insurance layout, so callers reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by id, checks that each one is present and passes
 * them all to the private constructor. Callers may also call bind directly on a tree that was
 * inflated elsewhere. After construction the references never change, and getRoot returns the
 * CoordinatorLayout at the top of the tree.
 */
package ru.drarerex.insurance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.insurance.R;

public final class ActivityInsuranceBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionTextView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ExpandableTextView agreementTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView conditionsTextView;

  @NonNull
  public final LinearLayout fieldsLayout;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so that instances come only from bind, which has already checked every argument for
   * null; that check is what backs the NonNull marks on the public fields.
   */
  private ActivityInsuranceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionTextView, @NonNull LinearLayout actionsLayout,
      @NonNull ExpandableTextView agreementTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView bodyTextView, @NonNull TextView cancelTextView,
      @NonNull TextView conditionsTextView, @NonNull LinearLayout fieldsLayout,
      @NonNull ImageView headerImageView, @NonNull TextView titleTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionTextView = actionTextView;
    this.actionsLayout = actionsLayout;
    this.agreementTextView = agreementTextView;
    this.appBarLayout = appBarLayout;
    this.bodyTextView = bodyTextView;
    this.cancelTextView = cancelTextView;
    this.conditionsTextView = conditionsTextView;
    this.fieldsLayout = fieldsLayout;
    this.headerImageView = headerImageView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, but attaching is
    // always left false here and done by hand below; when attachToParent is true, parent must not
    // be null or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on a miss the break leaves id naming
    // the first absent view; the views are checked in a fixed order and the first failure ends the
    // search.
    missingId: {
      id = R.id.actionTextView;
      // findChildViewById yields null when no child has the id; the result type comes from the
      // assignment target, so a view with this id but of another class throws ClassCastException
      // here rather than reaching the null check.
      TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
      if (actionTextView == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      ExpandableTextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.fieldsLayout;
      LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldsLayout == null) {
        break missingId;
      }

      id = R.id.headerImageView;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires rootView itself to be a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new ActivityInsuranceBinding((CoordinatorLayout) rootView, actionTextView,
          actionsLayout, agreementTextView, appBarLayout, bodyTextView, cancelTextView,
          conditionsTextView, fieldsLayout, headerImageView, titleTextView, toolbar);
    }
    // For example, if the first four views are found but bodyTextView is absent, id still holds
    // R.id.bodyTextView, and the message ends with its full resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
