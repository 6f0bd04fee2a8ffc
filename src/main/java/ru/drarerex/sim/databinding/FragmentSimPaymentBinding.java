/*
 * Holds typed references to the views of the SIM payment screen layout, so a caller can reach each
 * view without its own id lookups. An instance comes from either inflate, which builds
 * R.layout.fragment_sim_payment and may add it to a parent, or from bind on a view that is already
 * inflated; inflate always ends in bind. bind resolves twenty-seven child views by id in a fixed
 * order and passes them, with the root, to the private constructor. An instance therefore exists
 * only when every one of those views was found. All fields are final, so the references stay fixed
 * for the life of the instance.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.sim.R;

public final class FragmentSimPaymentBinding implements ViewBinding {
  /**
   * The layout root, private and reachable only through getRoot. bind casts the view it is given
   * to CoordinatorLayout, so a root of any other type fails before this field is ever set.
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
  public final TextView amountValueTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A ConstraintLayout Barrier positions its sibling views and draws nothing itself. It is still
   * required: if the layout drops it, bind fails like it would for any visible view.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView messageArrowImageView;

  @NonNull
  public final TextView messageBodyTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTitleTextView;

  @NonNull
  public final StateView metaDataStateView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final EditText rangeEditText;

  @NonNull
  public final ConstraintLayout rangeLayout;

  @NonNull
  public final TextView rangeMaxTextView;

  @NonNull
  public final TextView rangeTitleTextView;

  @NonNull
  public final ConstraintLayout replenishAmountLayout;

  @NonNull
  public final EditText replenishEditText;

  @NonNull
  public final TextView replenishHelper;

  @NonNull
  public final TextView replenishHint;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout totalAmountLayout;

  @NonNull
  public final TextView totalAmountTextView;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies bind.
   */
  @NonNull
  public final View underlineView;

  /**
   * Private, so instances come only from bind, which passes only views it has found. Each argument
   * goes to the field of the same name, and the order of parameters must match the order of
   * arguments in bind's return statement.
   */
  private FragmentSimPaymentBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull StateView actionStateView, @NonNull TextView agreementTextView,
      @NonNull TextView amountValueTextView, @NonNull AppBarLayout appBarLayout,
      @NonNull Barrier barrier2, @NonNull ImageView logoImageView,
      @NonNull ImageView messageArrowImageView, @NonNull TextView messageBodyTextView,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTitleTextView,
      @NonNull StateView metaDataStateView, @NonNull TextView nameTextView,
      @NonNull EditText rangeEditText, @NonNull ConstraintLayout rangeLayout,
      @NonNull TextView rangeMaxTextView, @NonNull TextView rangeTitleTextView,
      @NonNull ConstraintLayout replenishAmountLayout, @NonNull EditText replenishEditText,
      @NonNull TextView replenishHelper, @NonNull TextView replenishHint,
      @NonNull ScrollView scrollView, @NonNull SeekBar seekBar,
      @NonNull MaterialToolbar toolbar, @NonNull ConstraintLayout totalAmountLayout,
      @NonNull TextView totalAmountTextView, @NonNull View underlineView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.agreementTextView = agreementTextView;
    this.amountValueTextView = amountValueTextView;
    this.appBarLayout = appBarLayout;
    this.barrier2 = barrier2;
    this.logoImageView = logoImageView;
    this.messageArrowImageView = messageArrowImageView;
    this.messageBodyTextView = messageBodyTextView;
    this.messageLayout = messageLayout;
    this.messageTitleTextView = messageTitleTextView;
    this.metaDataStateView = metaDataStateView;
    this.nameTextView = nameTextView;
    this.rangeEditText = rangeEditText;
    this.rangeLayout = rangeLayout;
    this.rangeMaxTextView = rangeMaxTextView;
    this.rangeTitleTextView = rangeTitleTextView;
    this.replenishAmountLayout = replenishAmountLayout;
    this.replenishEditText = replenishEditText;
    this.replenishHelper = replenishHelper;
    this.replenishHint = replenishHint;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.totalAmountLayout = totalAmountLayout;
    this.totalAmountTextView = totalAmountTextView;
    this.underlineView = underlineView;
  }

  /**
   * Satisfies ViewBinding by returning the same view that was passed to bind, not a new inflation.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentSimPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build layout params for the root, and always uses
   * attachToRoot false. That keeps inflater.inflate returning the new root rather than the parent,
   * which bind needs. The view is then attached here by hand.
   */
  @NonNull
  public static FragmentSimPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim_payment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on one made by inflate. Each step first
   * stores the id in id, then searches the root's descendants. On null it leaves the labeled block
   * with break, so id still names the view that failed. For example, if rangeLayout is absent, the
   * first fourteen lookups succeed and id is R.id.rangeLayout at the break. Lookups stop at the
   * first failure, so only one missing view is reported even when several are absent.
   */
  @NonNull
  public static FragmentSimPaymentBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The only normal exit from this block is the return at its end. Reaching the statements after
    // the block means some lookup returned null.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.amountValueTextView;
      TextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountValueTextView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageArrowImageView;
      ImageView messageArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageArrowImageView == null) {
        break missingId;
      }

      id = R.id.messageBodyTextView;
      TextView messageBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyTextView == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      ConstraintLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.messageTitleTextView;
      TextView messageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTextView == null) {
        break missingId;
      }

      id = R.id.metaDataStateView;
      StateView metaDataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metaDataStateView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.rangeEditText;
      EditText rangeEditText = ViewBindings.findChildViewById(rootView, id);
      if (rangeEditText == null) {
        break missingId;
      }

      id = R.id.rangeLayout;
      ConstraintLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.rangeMaxTextView;
      TextView rangeMaxTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeMaxTextView == null) {
        break missingId;
      }

      id = R.id.rangeTitleTextView;
      TextView rangeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeTitleTextView == null) {
        break missingId;
      }

      id = R.id.replenishAmountLayout;
      ConstraintLayout replenishAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (replenishAmountLayout == null) {
        break missingId;
      }

      id = R.id.replenishEditText;
      EditText replenishEditText = ViewBindings.findChildViewById(rootView, id);
      if (replenishEditText == null) {
        break missingId;
      }

      id = R.id.replenishHelper;
      TextView replenishHelper = ViewBindings.findChildViewById(rootView, id);
      if (replenishHelper == null) {
        break missingId;
      }

      id = R.id.replenishHint;
      TextView replenishHint = ViewBindings.findChildViewById(rootView, id);
      if (replenishHint == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAmountLayout;
      ConstraintLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountLayout == null) {
        break missingId;
      }

      id = R.id.totalAmountTextView;
      TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.underlineView;
      // The last lookup. Because it is typed as View, it fails only when no descendant carries the
      // id at all.
      View underlineView = ViewBindings.findChildViewById(rootView, id);
      if (underlineView == null) {
        break missingId;
      }

      // The lookups above do not check this cast. A root that is not a CoordinatorLayout throws
      // ClassCastException here, even after every child was found.
      return new FragmentSimPaymentBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, agreementTextView, amountValueTextView, appBarLayout, barrier2,
          logoImageView, messageArrowImageView, messageBodyTextView, messageLayout,
          messageTitleTextView, metaDataStateView, nameTextView, rangeEditText, rangeLayout,
          rangeMaxTextView, rangeTitleTextView, replenishAmountLayout, replenishEditText,
          replenishHelper, replenishHint, scrollView, seekBar, toolbar, totalAmountLayout,
          totalAmountTextView, underlineView);
    }
    // Turns the numeric id left by the failed lookup into its qualified resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout without a required view fails
    // here, at bind time, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
