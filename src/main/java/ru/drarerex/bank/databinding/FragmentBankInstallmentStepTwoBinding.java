/*
 * Looks up seventeen views below the root of the fragment_bank_installment_step_two layout and
 * holds them in a binding object, either by inflating the layout or by binding a view tree the
 * caller already has. Control runs from the inflate overloads to bind, which looks up each ID and
 * stops at the first one it cannot find. If every lookup succeeds, bind passes all the references
 * to the private constructor. The root is typed as CoordinatorLayout, and there are two separate
 * StateView fields, actionStateView and metadataStateView, found under different IDs.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * All fields are final and set once by the constructor, so the binding has no state that changes
 * after bind returns.
 */
public final class FragmentBankInstallmentStepTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Separate from metadataStateView below; the two are looked up by different IDs and cannot be
   * swapped, even though they have the same type.
   */
  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final TextView amountNameTextView;

  @NonNull
  public final TextView amountValueTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView countPurchaseTextView;

  @NonNull
  public final ImageView delimiter1;

  @NonNull
  public final TextView installmentAgreementTextView;

  @NonNull
  public final ConstraintLayout installmentBanner;

  @NonNull
  public final TextView installmentCommissionTextView;

  @NonNull
  public final ScrollView installmentScrollView;

  @NonNull
  public final TextView installmentTermTextView;

  @NonNull
  public final LinearLayout installmentsContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView monthlyPaymentTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The root is followed by seventeen view arguments, in the same alphabetical order that bind
   * uses. Seven of them are TextViews, so swapping two would still compile and silently bind the
   * wrong text field.
   */
  private FragmentBankInstallmentStepTwoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextView amountNameTextView, @NonNull TextView amountValueTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView countPurchaseTextView,
      @NonNull ImageView delimiter1, @NonNull TextView installmentAgreementTextView,
      @NonNull ConstraintLayout installmentBanner,
      @NonNull TextView installmentCommissionTextView, @NonNull ScrollView installmentScrollView,
      @NonNull TextView installmentTermTextView, @NonNull LinearLayout installmentsContainer,
      @NonNull ImageView logoImageView, @NonNull StateView metadataStateView,
      @NonNull TextView monthlyPaymentTextView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.amountNameTextView = amountNameTextView;
    this.amountValueTextView = amountValueTextView;
    this.appBarLayout = appBarLayout;
    this.countPurchaseTextView = countPurchaseTextView;
    this.delimiter1 = delimiter1;
    this.installmentAgreementTextView = installmentAgreementTextView;
    this.installmentBanner = installmentBanner;
    this.installmentCommissionTextView = installmentCommissionTextView;
    this.installmentScrollView = installmentScrollView;
    this.installmentTermTextView = installmentTermTextView;
    this.installmentsContainer = installmentsContainer;
    this.logoImageView = logoImageView;
    this.metadataStateView = metadataStateView;
    this.monthlyPaymentTextView = monthlyPaymentTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, not a copy, so changes made through
    // it affect the bound tree.
    return rootView;
  }

  @NonNull
  public static FragmentBankInstallmentStepTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is left to place the resulting root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankInstallmentStepTwoBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached; a non-null parent here only shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_bank_installment_step_two, parent, false);
    if (attachToParent) {
      // This add runs only when attachToParent is true, and it needs a non-null parent; a null
      // parent with attachToParent true ends in a NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBankInstallmentStepTwoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id is exactly the ID that
    // was not found. For example, if installmentBanner and toolbar are both absent, the checks
    // stop before toolbar and the message names installmentBanner.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.amountNameTextView;
      TextView amountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountNameTextView == null) {
        break missingId;
      }

      id = R.id.amountValueTextView;
      TextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.countPurchaseTextView;
      TextView countPurchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (countPurchaseTextView == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      ImageView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.installmentAgreementTextView;
      TextView installmentAgreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (installmentAgreementTextView == null) {
        break missingId;
      }

      id = R.id.installmentBanner;
      // findChildViewById is generic, so the variable's type decides the cast; a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      ConstraintLayout installmentBanner = ViewBindings.findChildViewById(rootView, id);
      if (installmentBanner == null) {
        break missingId;
      }

      id = R.id.installmentCommissionTextView;
      TextView installmentCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (installmentCommissionTextView == null) {
        break missingId;
      }

      id = R.id.installmentScrollView;
      ScrollView installmentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (installmentScrollView == null) {
        break missingId;
      }

      id = R.id.installmentTermTextView;
      TextView installmentTermTextView = ViewBindings.findChildViewById(rootView, id);
      if (installmentTermTextView == null) {
        break missingId;
      }

      id = R.id.installmentsContainer;
      LinearLayout installmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentsContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentTextView;
      TextView monthlyPaymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root itself is cast, so a
      // root that is not a CoordinatorLayout fails here.
      return new FragmentBankInstallmentStepTwoBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, amountNameTextView, amountValueTextView, appBarLayout,
          countPurchaseTextView, delimiter1, installmentAgreementTextView, installmentBanner,
          installmentCommissionTextView, installmentScrollView, installmentTermTextView,
          installmentsContainer, logoImageView, metadataStateView, monthlyPaymentTextView, toolbar);
    }
    // Builds a readable name from the numeric ID so the message shows the resource entry, not an
    // integer. The exception thrown is a NullPointerException, which matches the null lookup that
    // caused it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
