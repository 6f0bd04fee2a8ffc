/*
 * Binds the sixteen views of the fragment_troika_replenish_roubles layout to typed fields, using
 * the same inflate-then-bind sequence as the other bindings in this package. bind checks each ID
 * in a fixed order, stops at the first one with no view, and throws a NullPointerException that
 * names it. The binding is created only when all fifteen child views are present and the root is a
 * CoordinatorLayout, so every public field can be used without a null check.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.CustomTextInputLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_replenish.R;

/**
 * Holds references only; every view comes from the tree passed to bind, and the fields stay fixed
 * for the life of the object.
 */
public final class FragmentTroikaReplenishRoublesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final TextView agreementsTextView;

  @NonNull
  public final TextInputEditText amountEditText;

  @NonNull
  public final TextView amountHelperTextView;

  @NonNull
  public final CustomTextInputLayout amountTextInputLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextInputEditText bankCardEditText;

  @NonNull
  public final CustomTextInputLayout bankCardTextInputLayout;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final StateView metadataStateView;

  /**
   * This layout uses the platform ScrollView, whereas the bonuses layout has a NestedScrollView
   * under the same name, so code written against one binding's scrollView type will not compile
   * against the other.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A TextInputEditText here, unlike the masked field in the bonuses layout; any input formatting
   * for this field has to come from the code that uses it.
   */
  @NonNull
  public final TextInputEditText troikaNumberEditText;

  @NonNull
  public final TextInputLayout troikaNumberTextInputLayout;

  /**
   * Reachable only through bind, so each argument has already been checked non-null.
   */
  private FragmentTroikaReplenishRoublesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextView agreementsTextView, @NonNull TextInputEditText amountEditText,
      @NonNull TextView amountHelperTextView, @NonNull CustomTextInputLayout amountTextInputLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TextInputEditText bankCardEditText,
      @NonNull CustomTextInputLayout bankCardTextInputLayout, @NonNull ImageView bannerImageView,
      @NonNull StateView metadataStateView, @NonNull ScrollView scrollView,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText troikaNumberEditText,
      @NonNull TextInputLayout troikaNumberTextInputLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.agreementsTextView = agreementsTextView;
    this.amountEditText = amountEditText;
    this.amountHelperTextView = amountHelperTextView;
    this.amountTextInputLayout = amountTextInputLayout;
    this.appBarLayout = appBarLayout;
    this.bankCardEditText = bankCardEditText;
    this.bankCardTextInputLayout = bankCardTextInputLayout;
    this.bannerImageView = bannerImageView;
    this.metadataStateView = metadataStateView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.troikaNumberEditText = troikaNumberEditText;
    this.troikaNumberTextInputLayout = troikaNumberTextInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTroikaReplenishRoublesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTroikaReplenishRoublesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if given, only supplies layout params for the root,
    // and the root is attached on the next lines when asked. A true flag with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_troika_replenish_roubles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTroikaReplenishRoublesBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so that the ID of the failed lookup survives the break and
    // reaches the message below.
    int id;
    // A break from this block means a view was missing; the success path returns from inside it
    // and never falls through.
    missingId: {
      id = R.id.actionButton;
      // The lookups search below rootView and run alphabetically by ID. If both bankCardEditText
      // and amountEditText are missing, the error names amountEditText, since it is checked
      // earlier.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.agreementsTextView;
      TextView agreementsTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementsTextView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountHelperTextView;
      TextView amountHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountHelperTextView == null) {
        break missingId;
      }

      id = R.id.amountTextInputLayout;
      CustomTextInputLayout amountTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountTextInputLayout == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bankCardEditText;
      TextInputEditText bankCardEditText = ViewBindings.findChildViewById(rootView, id);
      if (bankCardEditText == null) {
        break missingId;
      }

      id = R.id.bankCardTextInputLayout;
      CustomTextInputLayout bankCardTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTextInputLayout == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.troikaNumberEditText;
      TextInputEditText troikaNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberEditText == null) {
        break missingId;
      }

      id = R.id.troikaNumberTextInputLayout;
      TextInputLayout troikaNumberTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberTextInputLayout == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed; a root of any other type throws
      // ClassCastException here.
      return new FragmentTroikaReplenishRoublesBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, agreementsTextView, amountEditText, amountHelperTextView,
          amountTextInputLayout, appBarLayout, bankCardEditText, bankCardTextInputLayout,
          bannerImageView, metadataStateView, scrollView, toolbar, troikaNumberEditText,
          troikaNumberTextInputLayout);
    }
    // getResourceName gives the "package:id/name" form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
