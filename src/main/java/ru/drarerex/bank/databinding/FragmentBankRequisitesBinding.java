/*
 * Wraps the fragment_bank_requisites layout in a binding that exposes its CoordinatorLayout root
 * and five views below it: an app bar, a state view, a linear container, a scroll view and a
 * toolbar. Both inflate overloads end in bind, which looks up each ID and either builds the
 * binding or throws, naming the first view it could not find.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class FragmentBankRequisitesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final LinearLayout requisitesContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments arrive in the same order bind looks them up; each has a different type, so
   * reordering them would fail to compile.
   */
  private FragmentBankRequisitesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull StateView metadataStateView,
      @NonNull LinearLayout requisitesContainer, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.metadataStateView = metadataStateView;
    this.requisitesContainer = requisitesContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankRequisitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankRequisitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself; a non-null parent only
    // adds layout parameters.
    View root = inflater.inflate(R.layout.fragment_bank_requisites, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankRequisitesBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If requisitesContainer and scrollView are both missing, the first break happens at
    // requisitesContainer and leaves id set to it, so only that name reaches the message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.requisitesContainer;
      LinearLayout requisitesContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisitesContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // rootView is not a CoordinatorLayout.
      return new FragmentBankRequisitesBinding((CoordinatorLayout) rootView, appBarLayout,
          metadataStateView, requisitesContainer, scrollView, toolbar);
    }
    // The numeric ID is turned into its resource name so the thrown message shows the entry name,
    // not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
