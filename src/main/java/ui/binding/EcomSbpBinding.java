/*
 * Binds the title, subtitle, search view, bank list and empty-state text of ecom_fragment_sbp
 * once, so the SBP screen reaches them as fields. Both inflate overloads end in bind. bind looks
 * up each child in turn and fails on the first one missing, naming its resource. The root is
 * exposed twice: through getRoot and as sheetContainer.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import modern.payments.ecomAndroid.presentation.view.EcomSbpSearchCompositeView;

import modern.payments.ecomandroid.R;

/**
 * Binding for the SBP bank choice screen; its root is the sheet container.
 */
public final class EcomSbpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EcomSbpSearchCompositeView searchView;

  @NonNull
  public final RecyclerView banksRecycler;

  @NonNull
  public final TextView emptyState;

  private EcomSbpBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull EcomSbpSearchCompositeView searchView, @NonNull RecyclerView banksRecycler, @NonNull TextView emptyState) {
    this.rootView = rootView;
    // sheetContainer is the same FrameLayout as the root, not a separate child, so a change made
    // through it changes the screen's root view.
    this.sheetContainer = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchView = searchView;
    this.banksRecycler = banksRecycler;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcomSbpBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcomSbpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent serves only for layout params. A true value needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.ecom_fragment_sbp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcomSbpBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view. For example, if the
    // title and subtitle are present but the search view is not, the break at the third check
    // leaves id as the search view's id, and the exception names it.
    int id;
    missingId: {
      id = R.id.ecom_efsbp_tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ecom_efsbp_tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ecom_esscv_sbp_search_view;
      EcomSbpSearchCompositeView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.ecom_efsbp_rv_bank_list;
      RecyclerView banksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (banksRecycler == null) {
        break missingId;
      }

      id = R.id.ecom_sbp_empty_title;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, and the cast assumes the root
      // is a FrameLayout.
      return new EcomSbpBinding((FrameLayout) rootView, titleText, subtitleText, searchView, banksRecycler, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
