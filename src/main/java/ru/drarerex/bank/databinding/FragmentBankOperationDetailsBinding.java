/*
 * Binds the fragment_bank_operation_details layout to an object holding seventeen views below its
 * root. The views are frames, a linear layout, images, text, a scroll view, a toolbar and a state
 * view. The inflate overloads inflate the layout detached, add it to a parent if asked, and then
 * call bind; bind can also be called directly on a tree inflated elsewhere. bind looks up every ID
 * in a fixed order and either builds the binding through the private constructor or throws, naming
 * the first view it could not find, so a returned binding has every field set.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Only bind creates instances, so callers get one through inflate or bind and never see a partly
 * filled binding.
 */
public final class FragmentBankOperationDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * amountContainer and logoContainer are both FrameLayouts, and logoImageView and holdImageView
   * are both ImageViews; each pair is told apart only by its ID in bind.
   */
  @NonNull
  public final FrameLayout amountContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView bonusValueTextView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final TextView commentValueTextView;

  @NonNull
  public final ImageView holdImageView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root plus seventeen views by position; the order matches the lookups in bind, and
   * the compiler would not catch a mix-up between arguments of the same type.
   */
  private FragmentBankOperationDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout amountContainer, @NonNull TextView amountTextView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView bonusTextView,
      @NonNull TextView bonusValueTextView, @NonNull TextView categoryTextView,
      @NonNull TextView commentTextView, @NonNull TextView commentValueTextView,
      @NonNull ImageView holdImageView, @NonNull LinearLayout infoContainer,
      @NonNull TextView infoTextView, @NonNull FrameLayout logoContainer,
      @NonNull ImageView logoImageView, @NonNull StateView metadataStateView,
      @NonNull TextView nameTextView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.amountTextView = amountTextView;
    this.appBarLayout = appBarLayout;
    this.bonusTextView = bonusTextView;
    this.bonusValueTextView = bonusValueTextView;
    this.categoryTextView = categoryTextView;
    this.commentTextView = commentTextView;
    this.commentValueTextView = commentValueTextView;
    this.holdImageView = holdImageView;
    this.infoContainer = infoContainer;
    this.infoTextView = infoTextView;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.metadataStateView = metadataStateView;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // getRoot is the method ViewBinding requires, and it returns the CoordinatorLayout that was
    // passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentBankOperationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankOperationDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root view rather
    // than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_bank_operation_details, parent, false);
    if (attachToParent) {
      // The view is attached here by hand, and only when asked; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankOperationDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // falls through to the error code, with id set to the failing ID. Lookups run in alphabetical
    // ID order, so if amountContainer and toolbar are both missing, only amountContainer is
    // reported.
    missingId: {
      id = R.id.amountContainer;
      // If a view of a different class sits under one of these IDs, the result is a
      // ClassCastException at the assignment, not the missing-view error.
      FrameLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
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

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.bonusValueTextView;
      TextView bonusValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusValueTextView == null) {
        break missingId;
      }

      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.commentValueTextView;
      TextView commentValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentValueTextView == null) {
        break missingId;
      }

      id = R.id.holdImageView;
      ImageView holdImageView = ViewBindings.findChildViewById(rootView, id);
      if (holdImageView == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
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

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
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

      // Building the binding here, inside the block, is the only way bind returns normally; the
      // CoordinatorLayout cast throws ClassCastException when the root has another type.
      return new FragmentBankOperationDetailsBinding((CoordinatorLayout) rootView,
          amountContainer, amountTextView, appBarLayout, bonusTextView, bonusValueTextView,
          categoryTextView, commentTextView, commentValueTextView, holdImageView, infoContainer,
          infoTextView, logoContainer, logoImageView, metadataStateView, nameTextView, scrollView,
          toolbar);
    }
    // Getting the name needs the view's Resources; getResourceName gives the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
