package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;
import ru.drarerex.core_ui.widgets.custom_views.EmptyView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;

public final class ActivityBankTransferBankChooserBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchBorderImageView;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so a binding exists only when bind has resolved all ten views, and no field is ever
   * null.
   */
  private ActivityBankTransferBankChooserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton clearButton,
      @NonNull EmptyView emptyView, @NonNull StateView metadataStateView,
      @NonNull EditText queryEditText, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchBorderImageView, @NonNull ImageView searchImageView,
      @NonNull ConstraintLayout searchLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.metadataStateView = metadataStateView;
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
    this.searchBorderImageView = searchBorderImageView;
    this.searchImageView = searchImageView;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferBankChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankTransferBankChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater choose layout params for the root; attachToRoot stays
    // false so the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_bank_transfer_bank_chooser, parent, false);
    // The root is added to the parent only after inflation; attachToParent true with a null parent
    // makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankTransferBankChooserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this block on null, and the only way to finish the block is
    // the return, so the throw after it runs only for a missing view.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The casts to EmptyView and StateView require those exact widget classes, or subclasses, at
      // these ids; any other class gives a ClassCastException.
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.queryEditText;
      EditText queryEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBorderImageView;
      ImageView searchBorderImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchBorderImageView == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      // searchLayout is looked up like the views it may contain, so its presence does not excuse a
      // missing child lookup, and the reverse also holds.
      ConstraintLayout searchLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to CoordinatorLayout must also succeed before the binding is returned.
      return new ActivityBankTransferBankChooserBinding((CoordinatorLayout) rootView, appBarLayout,
          clearButton, emptyView, metadataStateView, queryEditText, recyclerView,
          searchBorderImageView, searchImageView, searchLayout, toolbar);
    }
    // If, say, clearButton and emptyView were both absent, only ru.drarerex.bank:id/clearButton
    // would appear, because its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
