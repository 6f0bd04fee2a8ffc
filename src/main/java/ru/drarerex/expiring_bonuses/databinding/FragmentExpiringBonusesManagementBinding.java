/*
 * Holds direct references to the views of the fragment_expiring_bonuses_management layout, so
 * callers can reach them without looking each one up. Either inflate overload builds the view tree
 * and hands it to bind, or a caller passes an already inflated root straight to bind. bind finds
 * each required id under the root in a fixed order, casts the view to its field's type and passes
 * all of them to the private constructor. The first id it cannot find ends the lookup with a
 * NullPointerException naming that id. Once built, every field is final and non-null, and getRoot
 * returns the CoordinatorLayout at the top.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.expiring_bonuses.R;

public final class FragmentExpiringBonusesManagementBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the supplied root to CoordinatorLayout, so a layout with
   * a different root class fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final ImageView alertImageView;

  @NonNull
  public final ConstraintLayout alertLayout;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final ImageView alertTriangle;

  @NonNull
  public final ImageView editImageView;

  /**
   * Typed as ConstraintLayout, and bind casts the view with this id to that class, so the layout
   * must declare it as one.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final FrameLayout phoneContainer;

  /**
   * phoneEditText and phoneValueEditText are separate views with separate ids: the first is a
   * Material TextInputEditText, the second a plain EditText, and both are required.
   */
  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextView phoneLabelTextView;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final EditText phoneValueEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only stores the references and checks nothing; bind has already rejected any missing view
   * before calling it.
   */
  private FragmentExpiringBonusesManagementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull StateView actionStateView,
      @NonNull TextView agreementTextView, @NonNull ImageView alertImageView,
      @NonNull ConstraintLayout alertLayout, @NonNull TextView alertTextView,
      @NonNull ImageView alertTriangle, @NonNull ImageView editImageView,
      @NonNull ConstraintLayout frameLayout, @NonNull StateView metadataStateView,
      @NonNull FrameLayout phoneContainer, @NonNull TextInputEditText phoneEditText,
      @NonNull TextView phoneLabelTextView, @NonNull ConstraintLayout phoneLayout,
      @NonNull TextInputLayout phoneTextInputLayout, @NonNull EditText phoneValueEditText,
      @NonNull ScrollView scrollView, @NonNull TextView statusTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.agreementTextView = agreementTextView;
    this.alertImageView = alertImageView;
    this.alertLayout = alertLayout;
    this.alertTextView = alertTextView;
    this.alertTriangle = alertTriangle;
    this.editImageView = editImageView;
    this.frameLayout = frameLayout;
    this.metadataStateView = metadataStateView;
    this.phoneContainer = phoneContainer;
    this.phoneEditText = phoneEditText;
    this.phoneLabelTextView = phoneLabelTextView;
    this.phoneLayout = phoneLayout;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.phoneValueEditText = phoneValueEditText;
    this.scrollView = scrollView;
    this.statusTextView = statusTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiringBonusesManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-specific layout params and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiringBonusesManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching happens just below, and only when asked. With attachToParent true and a null
    // parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_expiring_bonuses_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiringBonusesManagementBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before its lookup, so after a break it still
    // names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path after it, and
    // reaching its end means all views were found. Lookups stop at the first missing id, so later
    // ids are never checked: with both actionButton and toolbar absent, only actionButton is
    // reported.
    missingId: {
      id = R.id.actionButton;
      // A null result means the layout has no view with this id under the root. A view with this
      // id but of another class ends in a ClassCastException rather than the missing-id error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.alertImageView;
      ImageView alertImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImageView == null) {
        break missingId;
      }

      id = R.id.alertLayout;
      ConstraintLayout alertLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertLayout == null) {
        break missingId;
      }

      id = R.id.alertTextView;
      TextView alertTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      id = R.id.alertTriangle;
      ImageView alertTriangle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertTriangle == null) {
        break missingId;
      }

      id = R.id.editImageView;
      ImageView editImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.metadataStateView;
      StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      FrameLayout phoneContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLabelTextView;
      TextView phoneLabelTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabelTextView == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneValueEditText;
      EditText phoneValueEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneValueEditText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one child lookups succeeded. The root itself must be a
      // CoordinatorLayout or this cast throws.
      return new FragmentExpiringBonusesManagementBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, agreementTextView, alertImageView, alertLayout, alertTextView,
          alertTriangle, editImageView, frameLayout, metadataStateView, phoneContainer,
          phoneEditText, phoneLabelTextView, phoneLayout, phoneTextInputLayout, phoneValueEditText,
          scrollView, statusTextView, subtitleTextView, titleTextView, toolbar);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // shows the id as named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The same NullPointerException type is thrown for any missing view; only the message tells
    // which one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
