/*
 * Holds typed references to the views of the fragment_maxima_info layout so callers reach them
 * without their own lookups. Both inflate methods end in bind, and bind can also take a tree that
 * was inflated elsewhere. bind looks up each required child by id in a fixed order. It throws at
 * the first one it cannot find, and otherwise passes all of them to the private constructor, so an
 * instance exists only when every field is non-null. The toolbar area is kept as its own binding
 * object rather than as a bare view.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.maxima.R;

/**
 * Every field is final, so the set of bound views is fixed once bind returns; a different view
 * tree needs a new instance from bind.
 */
public final class FragmentMaximaInfoBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to CoordinatorLayout, so a layout whose top element is
   * another type fails with ClassCastException at that cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final GridLayout advantagesContainer;

  @NonNull
  public final TextView advantagesTextView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final TextView bottomMessageTextView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView faqArrowImageView;

  @NonNull
  public final ImageView faqImageView;

  @NonNull
  public final ConstraintLayout faqLayout;

  @NonNull
  public final TextView faqSubtitleTextView;

  @NonNull
  public final TextView faqTitleTextView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout howToContainer;

  @NonNull
  public final TextView howToTextView;

  @NonNull
  public final ImageView messageArrowImageView;

  @NonNull
  public final TextView messageBodyTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView messageTitleTextView;

  @NonNull
  public final StateView metadataStateView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final TextView statusTextView;

  /**
   * This holds the binding for the toolbar subtree rather than a view: bind finds the view under
   * R.id.toolbarLayout and wraps it with ViewMaximaToolbarBalanceBinding.bind.
   */
  @NonNull
  public final ViewMaximaToolbarBalanceBinding toolbarLayout;

  @NonNull
  public final TextView topMessageTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already rejected every
   * null; it just stores references.
   */
  private FragmentMaximaInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull GridLayout advantagesContainer,
      @NonNull TextView advantagesTextView, @NonNull TextView agreementTextView,
      @NonNull TextView bottomMessageTextView, @NonNull ConstraintLayout cardLayout,
      @NonNull ImageView faqArrowImageView, @NonNull ImageView faqImageView,
      @NonNull ConstraintLayout faqLayout, @NonNull TextView faqSubtitleTextView,
      @NonNull TextView faqTitleTextView, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout howToContainer, @NonNull TextView howToTextView,
      @NonNull ImageView messageArrowImageView, @NonNull TextView messageBodyTextView,
      @NonNull ConstraintLayout messageLayout, @NonNull TextView messageTitleTextView,
      @NonNull StateView metadataStateView, @NonNull TextView nameTextView,
      @NonNull ScrollView scrollView, @NonNull TextView serviceTextView,
      @NonNull TextView statusTextView, @NonNull ViewMaximaToolbarBalanceBinding toolbarLayout,
      @NonNull TextView topMessageTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.advantagesContainer = advantagesContainer;
    this.advantagesTextView = advantagesTextView;
    this.agreementTextView = agreementTextView;
    this.bottomMessageTextView = bottomMessageTextView;
    this.cardLayout = cardLayout;
    this.faqArrowImageView = faqArrowImageView;
    this.faqImageView = faqImageView;
    this.faqLayout = faqLayout;
    this.faqSubtitleTextView = faqSubtitleTextView;
    this.faqTitleTextView = faqTitleTextView;
    this.frameLayout = frameLayout;
    this.howToContainer = howToContainer;
    this.howToTextView = howToTextView;
    this.messageArrowImageView = messageArrowImageView;
    this.messageBodyTextView = messageBodyTextView;
    this.messageLayout = messageLayout;
    this.messageTitleTextView = messageTitleTextView;
    this.metadataStateView = metadataStateView;
    this.nameTextView = nameTextView;
    this.scrollView = scrollView;
    this.serviceTextView = serviceTextView;
    this.statusTextView = statusTextView;
    this.toolbarLayout = toolbarLayout;
    this.topMessageTextView = topMessageTextView;
  }

  /**
   * The return type narrows the View of the ViewBinding interface to CoordinatorLayout, and every
   * call returns the same stored instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The root is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static FragmentMaximaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflater.inflate with attachToRoot false lets parent supply the root's
   * layout params, while any attaching is left to the explicit addView. If attachToParent is true,
   * parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentMaximaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_maxima_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing id throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMaximaInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a failed lookup leaves the block it still names the
    // view that was missing.
    int id;
    // The labeled block is the single failure exit: each break skips the remaining lookups and the
    // return and lands on the exception code after the block. Since the block ends in return, a
    // break is the only way out of it.
    missingId: {
      // Lookups follow the constructor's parameter order, so when several views are absent only
      // the first is reported; with both actionButton and statusTextView missing, the message
      // names actionButton.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.advantagesContainer;
      GridLayout advantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (advantagesContainer == null) {
        break missingId;
      }

      id = R.id.advantagesTextView;
      TextView advantagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (advantagesTextView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.bottomMessageTextView;
      TextView bottomMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageTextView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.faqArrowImageView;
      ImageView faqArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (faqArrowImageView == null) {
        break missingId;
      }

      id = R.id.faqImageView;
      ImageView faqImageView = ViewBindings.findChildViewById(rootView, id);
      if (faqImageView == null) {
        break missingId;
      }

      id = R.id.faqLayout;
      ConstraintLayout faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.faqSubtitleTextView;
      TextView faqSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.faqTitleTextView;
      TextView faqTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTitleTextView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.howToContainer;
      LinearLayout howToContainer = ViewBindings.findChildViewById(rootView, id);
      if (howToContainer == null) {
        break missingId;
      }

      id = R.id.howToTextView;
      TextView howToTextView = ViewBindings.findChildViewById(rootView, id);
      if (howToTextView == null) {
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

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Only the id's presence is checked here, so a plain View is enough.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar wrapper is built before topMessageTextView is checked, so if that later lookup
      // fails, the wrapper is simply discarded with everything else.
      ViewMaximaToolbarBalanceBinding binding_toolbarLayout = ViewMaximaToolbarBalanceBinding.bind(toolbarLayout);

      id = R.id.topMessageTextView;
      TextView topMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (topMessageTextView == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Many parameters share a type
      // (TextView, ImageView, ConstraintLayout), so a swapped pair would still compile and bind
      // the wrong view to a field.
      return new FragmentMaximaInfoBinding((CoordinatorLayout) rootView, actionButton,
          advantagesContainer, advantagesTextView, agreementTextView, bottomMessageTextView,
          cardLayout, faqArrowImageView, faqImageView, faqLayout, faqSubtitleTextView,
          faqTitleTextView, frameLayout, howToContainer, howToTextView, messageArrowImageView,
          messageBodyTextView, messageLayout, messageTitleTextView, metadataStateView, nameTextView,
          scrollView, serviceTextView, statusTextView, binding_toolbarLayout, topMessageTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of a number. The local String can share the label's name because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it; a layout that
    // lacks any required view fails here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
