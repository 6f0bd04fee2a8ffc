/*
 * Binds activity_bank_installment_pdf: a CoordinatorLayout root with a toolbar, a PDFView and a
 * StateView. Both inflate overloads inflate the layout and pass its root to bind, which resolves
 * the three children in a fixed order and only then builds the instance, so all three public
 * fields are non-null when it returns.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

import ru.drarerex.bank.R;

/**
 * The installment agreement: toolbar, the PDF and its loading state.
 */
public final class ActivityBankInstallmentPdfBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final StateView metadataStateView;

  private ActivityBankInstallmentPdfBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull PDFView pdfView, @NonNull StateView metadataStateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pdfView = pdfView;
    this.metadataStateView = metadataStateView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankInstallmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankInstallmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root, not the parent; addView
    // below does the attaching and requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bank_installment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankInstallmentPdfBinding bind(@NonNull View rootView) {
    // The first view missing, in lookup order, is reported by its id.
    int id;
    // Any failed lookup breaks out of this block to the throw after it; the return inside is
    // reached only if all three views were found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new ActivityBankInstallmentPdfBinding((CoordinatorLayout) rootView, toolbar, pdfView, metadataStateView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
