/*
 * Inflates or wraps fragment_bank_current_installment_detail and keeps its CoordinatorLayout root,
 * a toolbar, text views, a ProgressBar, a StateView and three nested bindings. bind finds each
 * view in a fixed order. For each of the three included rows, it finds the row's root View and
 * hands it to ItemBankOperationDetailInfoElementBinding.bind. The first view not found breaks out
 * of the labeled block to a shared NullPointerException naming that id. An exception thrown by a
 * nested bind passes straight through.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

import ru.drarerex.bank.R;

/**
 * A current installment: its sum, progress, next payment, dates (name/value rows), purchases and conditions links.
 */
public final class FragmentBankCurrentInstallmentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView paymentProgressTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView infoTextView;

  /**
   * Stored as the binding that ItemBankOperationDetailInfoElementBinding.bind builds on the view
   * found under R.id.nextPayment, not as the View itself.
   */
  @NonNull
  public final ItemBankOperationDetailInfoElementBinding nextPayment;

  @NonNull
  public final ItemBankOperationDetailInfoElementBinding dateInstallmentStart;

  @NonNull
  public final ItemBankOperationDetailInfoElementBinding dateLastPayment;

  @NonNull
  public final TextView purchasesTextView;

  @NonNull
  public final TextView conditionsTextView;

  @NonNull
  public final StateView metadataStateView;

  private FragmentBankCurrentInstallmentDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView amountTextView, @NonNull TextView paymentProgressTextView, @NonNull ProgressBar progressBar, @NonNull TextView infoTextView, @NonNull ItemBankOperationDetailInfoElementBinding nextPayment, @NonNull ItemBankOperationDetailInfoElementBinding dateInstallmentStart, @NonNull ItemBankOperationDetailInfoElementBinding dateLastPayment, @NonNull TextView purchasesTextView, @NonNull TextView conditionsTextView, @NonNull StateView metadataStateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.amountTextView = amountTextView;
    this.paymentProgressTextView = paymentProgressTextView;
    this.progressBar = progressBar;
    this.infoTextView = infoTextView;
    this.nextPayment = nextPayment;
    this.dateInstallmentStart = dateInstallmentStart;
    this.dateLastPayment = dateLastPayment;
    this.purchasesTextView = purchasesTextView;
    this.conditionsTextView = conditionsTextView;
    this.metadataStateView = metadataStateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankCurrentInstallmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankCurrentInstallmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout parameters;
    // attaching happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_current_installment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankCurrentInstallmentDetailBinding bind(@NonNull View rootView) {
    // The first view missing, in lookup order, is reported by its id.
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.paymentProgressTextView;
      TextView paymentProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgressTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.nextPayment;
      // Looked up as a plain View, since only the row's root is needed here; the nested bind call
      // takes it from there.
      View nextPayment = ViewBindings.findChildViewById(rootView, id);
      if (nextPayment == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so a failure inside it surfaces even when a
      // later view such as purchasesTextView is also missing.
      ItemBankOperationDetailInfoElementBinding binding_nextPayment = ItemBankOperationDetailInfoElementBinding.bind(nextPayment);

      id = R.id.dateInstallmentStart;
      View dateInstallmentStart = ViewBindings.findChildViewById(rootView, id);
      if (dateInstallmentStart == null) {
        break missingId;
      }
      // Each of the three rows gets a separate binding instance, built from the view under its own
      // id.
      ItemBankOperationDetailInfoElementBinding binding_dateInstallmentStart = ItemBankOperationDetailInfoElementBinding.bind(dateInstallmentStart);

      id = R.id.dateLastPayment;
      View dateLastPayment = ViewBindings.findChildViewById(rootView, id);
      if (dateLastPayment == null) {
        break missingId;
      }
      ItemBankOperationDetailInfoElementBinding binding_dateLastPayment = ItemBankOperationDetailInfoElementBinding.bind(dateLastPayment);

      // Example: if every row is present but purchasesTextView is absent, the three nested binds
      // have already run, id is R.id.purchasesTextView, and the throw below names that resource.
      id = R.id.purchasesTextView;
      TextView purchasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchasesTextView == null) {
        break missingId;
      }

      id = R.id.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the row Views, in the constructor's parameter
      // order, which matches the lookup order; the root is cast to CoordinatorLayout to match
      // getRoot.
      return new FragmentBankCurrentInstallmentDetailBinding((CoordinatorLayout) rootView, toolbar, amountTextView, paymentProgressTextView, progressBar, infoTextView, binding_nextPayment, binding_dateInstallmentStart, binding_dateLastPayment, purchasesTextView, conditionsTextView, metadataStateView);
    }
    // Reached only through a break, so id names a direct lookup that failed; a failure inside a
    // nested bind never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
