/*
 * Holds direct references to the views of the activity_sim_tariff_about layout, whose root is a
 * CoordinatorLayout. It exposes twenty public view fields: nineteen are found below the root and
 * one is the root itself. The two inflate methods build the view tree and pass its root to bind,
 * which can also be called on a tree inflated elsewhere. bind resolves every id in alphabetical
 * order. It either returns an object with all fields set or throws, naming the first id it could
 * not find. The references are final and set once.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

/**
 * A field only exists here if bind found its view, so callers can use every field without null
 * checks.
 */
public final class ActivitySimTariffAboutBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it, and it is the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final CardView advantageCardView;

  @NonNull
  public final TextView advantageTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * bind does not look this field up by id; it fills it by casting the root, so it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView detailedInfoTextView;

  @NonNull
  public final LinearLayout faqLayoutContainer;

  @NonNull
  public final FrameLayout fullConditionsLayout;

  @NonNull
  public final TextView fullConditionsTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout shortLayout;

  @NonNull
  public final LinearLayout tariffShortLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout userCardConstraintLayout;

  @NonNull
  public final TextView userNameTariffTextView;

  @NonNull
  public final TextView userPriceTariffTextView;

  @NonNull
  public final CardView userTariffCardView;

  private ActivitySimTariffAboutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull CardView advantageCardView, @NonNull TextView advantageTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView detailedInfoTextView,
      @NonNull LinearLayout faqLayoutContainer, @NonNull FrameLayout fullConditionsLayout,
      @NonNull TextView fullConditionsTextView, @NonNull StateView metadataStateView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout shortLayout,
      @NonNull LinearLayout tariffShortLayout, @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout userCardConstraintLayout,
      @NonNull TextView userNameTariffTextView, @NonNull TextView userPriceTariffTextView,
      @NonNull CardView userTariffCardView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.advantageCardView = advantageCardView;
    this.advantageTextView = advantageTextView;
    this.appBarLayout = appBarLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.detailedInfoTextView = detailedInfoTextView;
    this.faqLayoutContainer = faqLayoutContainer;
    this.fullConditionsLayout = fullConditionsLayout;
    this.fullConditionsTextView = fullConditionsTextView;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.shortLayout = shortLayout;
    this.tariffShortLayout = tariffShortLayout;
    this.toolbar = toolbar;
    this.userCardConstraintLayout = userCardConstraintLayout;
    this.userNameTariffTextView = userNameTariffTextView;
    this.userPriceTariffTextView = userPriceTariffTextView;
    this.userTariffCardView = userTariffCardView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySimTariffAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimTariffAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false to the inflater even when attaching. The parent still supplies matching
    // layout params, and attaching by hand below keeps the returned view the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_sim_tariff_about, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that finds nothing breaks out of the labelled block. That skips the constructor
   * call and falls through to the throw while id still holds that id.
   */
  @NonNull
  public static ActivitySimTariffAboutBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so after a break it names the missing view.
    int id;
    // The label lets any failed lookup jump straight past the return to the error path in one
    // step.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the root's children and their subtrees, not the root itself. If
      // a view of another type carries this id, the cast fails with ClassCastException rather than
      // the missing-id message.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.advantageCardView;
      CardView advantageCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (advantageCardView == null) {
        break missingId;
      }

      id = R.id.advantageTextView;
      TextView advantageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advantageTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched. A root that is not a CoordinatorLayout throws
      // ClassCastException here, but only after the six lookups above have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.detailedInfoTextView;
      TextView detailedInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailedInfoTextView == null) {
        break missingId;
      }

      id = R.id.faqLayoutContainer;
      LinearLayout faqLayoutContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (faqLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fullConditionsLayout;
      FrameLayout fullConditionsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullConditionsLayout == null) {
        break missingId;
      }

      id = R.id.fullConditionsTextView;
      TextView fullConditionsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullConditionsTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shortLayout;
      LinearLayout shortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }

      id = R.id.tariffShortLayout;
      LinearLayout tariffShortLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tariffShortLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userCardConstraintLayout;
      ConstraintLayout userCardConstraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (userCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.userNameTariffTextView;
      TextView userNameTariffTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTariffTextView == null) {
        break missingId;
      }

      id = R.id.userPriceTariffTextView;
      TextView userPriceTariffTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userPriceTariffTextView == null) {
        break missingId;
      }

      id = R.id.userTariffCardView;
      CardView userTariffCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (userTariffCardView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views. rootView appears twice in this
      // call, once as the root and once as coordinatorLayout.
      return new ActivitySimTariffAboutBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, advantageCardView, advantageTextView, appBarLayout, constraintLayout,
          coordinatorLayout, detailedInfoTextView, faqLayoutContainer, fullConditionsLayout,
          fullConditionsTextView, metadataStateView, scrollView, shortLayout, tariffShortLayout,
          toolbar, userCardConstraintLayout, userNameTariffTextView, userPriceTariffTextView,
          userTariffCardView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, an
    // absent toolbar yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
