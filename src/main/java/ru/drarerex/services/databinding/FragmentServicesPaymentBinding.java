/*
 * Wraps the payment screen: inflate builds fragment_services_payment and passes its root to bind,
 * which finds the two included sections, a body text and a list. For the included toolbar-balance
 * and QR-code sections it first finds each section's root view here, then hands it to that
 * section's own binding, so a caller reaches their inner views through the toolbarLayout and
 * codeLayout fields. A missing id here gives a NullPointerException naming it, while a missing
 * inner view fails inside the nested bind.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.drarerex.services.R;
import ru.drarerex.services.databinding.ViewServicesPerekrestokQrCodeBinding;
import ru.drarerex.services.databinding.ViewServicesToolbarBalanceBinding;

/** Holds the views of the fragment_services_payment layout that the code reads. */
public final class FragmentServicesPaymentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built in bind from the view with id toolbarLayout, not a view itself.
   */
  @NonNull
  public final ViewServicesToolbarBalanceBinding toolbarLayout;
  /**
   * Nested binding built from the view with id codeLayout.
   */
  @NonNull
  public final ViewServicesPerekrestokQrCodeBinding codeLayout;
  @NonNull
  public final TextView bodyTextView;
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentServicesPaymentBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewServicesToolbarBalanceBinding toolbarLayout, @NonNull ViewServicesPerekrestokQrCodeBinding codeLayout, @NonNull TextView bodyTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.codeLayout = codeLayout;
    this.bodyTextView = bodyTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation and only when asked, which needs a non-null parent.
   */
  @NonNull
  public static FragmentServicesPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order toolbarLayout, codeLayout, bodyTextView, recyclerView, and each
    // nested bind runs before the later ids here are checked.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The nested bind checks its own children and throws for them, so an error can name an inner
      // id even while later ids in this layout are also absent.
      ViewServicesToolbarBalanceBinding binding_toolbarLayout = ViewServicesToolbarBalanceBinding.bind(toolbarLayoutView);
      id = R.id.codeLayout;
      View codeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (codeLayoutView == null) {
        break missingId;
      }
      // Same step for the QR-code section; the views it exposes depend on that binding's own
      // layout.
      ViewServicesPerekrestokQrCodeBinding binding_codeLayout = ViewServicesPerekrestokQrCodeBinding.bind(codeLayoutView);
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; the root must be a
      // CoordinatorLayout or the cast throws.
      return new FragmentServicesPaymentBinding((CoordinatorLayout) rootView, binding_toolbarLayout, binding_codeLayout, bodyTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
