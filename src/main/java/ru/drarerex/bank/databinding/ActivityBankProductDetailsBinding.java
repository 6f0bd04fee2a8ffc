/*
 * Binds the views of the activity_bank_product_details layout into one object holding typed, final
 * references, so callers need no per-view lookups. inflate builds the layout and hands its root to
 * bind. bind looks up eleven child views by id, casts each one and passes them, with the root cast
 * to CoordinatorLayout, to the private constructor. Nothing changes after construction, and
 * getRoot returns the root that bind received.
 */
package ru.drarerex.bank.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankProductDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cardInfoTextView;

  @NonNull
  public final ImageView delimiter1;

  @NonNull
  public final ImageView delimiter2;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView installmentPlanTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final LinearLayout pdfsContainer;

  @NonNull
  public final TextView ratesTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which calls it after all eleven lookups have
   * succeeded; that is why every field can be marked non-null.
   */
  private ActivityBankProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView cardInfoTextView,
      @NonNull ImageView delimiter1, @NonNull ImageView delimiter2,
      @NonNull LinearLayout detailsContainer, @NonNull TextView installmentPlanTextView,
      @NonNull StateView metadataStateView, @NonNull LinearLayout pdfsContainer,
      @NonNull TextView ratesTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cardInfoTextView = cardInfoTextView;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.detailsContainer = detailsContainer;
    this.installmentPlanTextView = installmentPlanTextView;
    this.metadataStateView = metadataStateView;
    this.pdfsContainer = pdfsContainer;
    this.ratesTextView = ratesTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater build layout params that fit
    // the parent's type without attaching the view.
    View root = inflater.inflate(R.layout.activity_bank_product_details, parent, false);
    // Attaching happens here rather than in the inflater, because an inflater asked to attach
    // returns the parent, and bind needs the layout's own root; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankProductDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The labeled block is left at the first lookup that returns null, which skips the constructor
    // and falls through to the throw; if several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches beneath the root, and the cast throws ClassCastException if the
      // layout puts this id on a view of another type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardInfoTextView;
      TextView cardInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardInfoTextView == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      ImageView delimiter1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.delimiter2;
      ImageView delimiter2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (delimiter2 == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.installmentPlanTextView;
      TextView installmentPlanTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentPlanTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.pdfsContainer;
      LinearLayout pdfsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pdfsContainer == null) {
        break missingId;
      }

      id = R.id.ratesTextView;
      TextView ratesTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratesTextView == null) {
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

      // Reached only when every lookup found a view; the root cast throws ClassCastException if
      // the layout's top view is not a CoordinatorLayout.
      return new ActivityBankProductDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
          cardInfoTextView, delimiter1, delimiter2, detailsContainer, installmentPlanTextView,
          metadataStateView, pdfsContainer, ratesTextView, scrollView, toolbar);
    }
    // getResourceName returns the full name, for example ru.drarerex.bank:id/toolbar when the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
