/*
 * Inflates the fragment_bank_installment_step_one layout, or takes a view tree the caller already
 * has, and looks up thirteen views below its root by resource ID. It stores them in public final
 * fields so callers can reach them without their own lookups. Both inflate overloads lead to bind,
 * which does every lookup and then calls the private constructor, so bind is the one place where a
 * missing view is detected. Nothing changes after construction, so a new inflate or bind call is
 * needed for a new view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

/**
 * Instances come only from bind, because the constructor is private; every public field is
 * non-null because bind throws before construction if any lookup fails.
 */
public final class FragmentBankInstallmentStepOneBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is how ViewBinding callers get the top of the
   * tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView aboutInstallment;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView chooseInstallmentTextView;

  @NonNull
  public final ImageView delimiter1;

  @NonNull
  public final LinearLayout installmentsContainer;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sumInfoImageView;

  @NonNull
  public final TextView sumTitleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView warningTextView;

  /**
   * Arguments are matched by position, not name, and five of them are TextViews, so reordering
   * them here or in the call at the end of bind would still compile but wire the wrong view to a
   * field.
   */
  private FragmentBankInstallmentStepOneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView aboutInstallment, @NonNull Button actionButton,
      @NonNull TextView amountTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView chooseInstallmentTextView, @NonNull ImageView delimiter1,
      @NonNull LinearLayout installmentsContainer, @NonNull StateView metadataStateView,
      @NonNull ScrollView scrollView, @NonNull ImageView sumInfoImageView,
      @NonNull TextView sumTitleTextView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.aboutInstallment = aboutInstallment;
    this.actionButton = actionButton;
    this.amountTextView = amountTextView;
    this.appBarLayout = appBarLayout;
    this.chooseInstallmentTextView = chooseInstallmentTextView;
    this.delimiter1 = delimiter1;
    this.installmentsContainer = installmentsContainer;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.sumInfoImageView = sumInfoImageView;
    this.sumTitleTextView = sumTitleTextView;
    this.toolbar = toolbar;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankInstallmentStepOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used when there is no parent: with a null parent, LayoutInflater gives the root no layout
    // parameters from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankInstallmentStepOneBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent can still
    // supply layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bank_installment_step_one, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankInstallmentStepOneBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check jumps past the return to the error code below, and id still holds the
    // ID that failed; a full pass returns from inside the block. Lookups run in alphabetical order
    // of ID, so if both toolbar and warningTextView are absent, the message names toolbar.
    missingId: {
      id = R.id.aboutInstallment;
      TextView aboutInstallment = ViewBindings.findChildViewById(rootView, id);
      if (aboutInstallment == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chooseInstallmentTextView;
      TextView chooseInstallmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseInstallmentTextView == null) {
        break missingId;
      }

      id = R.id.delimiter1;
      ImageView delimiter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimiter1 == null) {
        break missingId;
      }

      id = R.id.installmentsContainer;
      LinearLayout installmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentsContainer == null) {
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

      id = R.id.sumInfoImageView;
      ImageView sumInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (sumInfoImageView == null) {
        break missingId;
      }

      id = R.id.sumTitleTextView;
      TextView sumTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sumTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout, even when
      // all thirteen views were found.
      return new FragmentBankInstallmentStepOneBinding((CoordinatorLayout) rootView,
          aboutInstallment, actionButton, amountTextView, appBarLayout, chooseInstallmentTextView,
          delimiter1, installmentsContainer, metadataStateView, scrollView, sumInfoImageView,
          sumTitleTextView, toolbar, warningTextView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
