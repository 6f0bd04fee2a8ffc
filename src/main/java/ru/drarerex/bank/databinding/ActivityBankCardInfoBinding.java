/*
 * Binds the activity_bank_card_info layout: a CoordinatorLayout root with an app bar, toolbar,
 * scroll view, a details container and a StateView from ru.drarerex.core_ui. inflate creates the
 * tree and bind resolves the five children by ID in field order, returning a fully populated
 * binding or throwing a NullPointerException that names the first missing ID.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankCardInfoBinding implements ViewBinding {
  public final AppBarLayout appBarLayout;

  public final LinearLayout detailsContainer;

  /**
   * StateView is a project widget; bind only requires that the view with this ID is of that class.
   */
  public final StateView metadataStateView;

  public final ScrollView scrollView;

  public final MaterialToolbar toolbar;

  private final CoordinatorLayout rootView;

  private ActivityBankCardInfoBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, LinearLayout detailsContainer,
      StateView metadataStateView, ScrollView scrollView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.detailsContainer = detailsContainer;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityBankCardInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBankCardInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the optional addView below is the single place the root
    // joins parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBankCardInfoBinding bind(View rootView) {
    // On the first missing child, id still holds that child's id for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so a break leaves it on the failing child;
      // found views stay local until the constructor call.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      // A view with this ID but another class throws ClassCastException here rather than reaching
      // the missing-ID message.
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBankCardInfoBinding((CoordinatorLayout) rootView, appBarLayout,
          detailsContainer, metadataStateView, scrollView, toolbar);
    }
    // Resolving the name needs the view's Resources; it yields package:id/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
