/*
 * Binds the fragment_help_faq_questions_results layout to typed fields: a FrameLayout root with a
 * RecyclerView and a StateView under it. Its shape matches the categories binding, but it inflates
 * its own layout. inflate builds the tree and hands it to bind. bind returns a binding only when
 * both children are found by id, and otherwise throws NullPointerException naming the missing one.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpFaqQuestionsResultsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  private FragmentHelpFaqQuestionsResultsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StateView stateView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqQuestionsResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, and its layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqQuestionsResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the root itself; attaching is left to the next
    // step and works only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_help_faq_questions_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqQuestionsResultsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run recyclerView first, then stateView; when both are absent only recyclerView is
    // named.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stateView;
      StateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      // Reached only with both children found, so neither public field is null. A root that is not
      // a FrameLayout throws ClassCastException here.
      return new FragmentHelpFaqQuestionsResultsBinding((FrameLayout) rootView, recyclerView,
          stateView);
    }
    // Uses the id of the lookup that failed to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
