/*
 * Holds the views of the fragment_faq_search_question layout: a search field, a result list, a
 * progress overlay and an empty-result panel with its title. bind looks up the five children in
 * field order; the progress layout is found as a plain View and wrapped by
 * ViewProgressBinding.bind for its own children. Only when all five are present is a holder
 * returned, so callers can switch between list, progress and empty states without null checks; a
 * missing child raises a NullPointerException naming its id. The root is a LinearLayout.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;

public final class FragmentFaqSearchQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The panel shown for an empty result; tvSearchTittleEmptyResult is looked up separately from
   * the root, not through this field.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * Nested holder for the included progress layout.
   */
  @NonNull
  public final ViewProgressBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView tvSearchTittleEmptyResult;

  private FragmentFaqSearchQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ViewProgressBinding progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEditText,
      @NonNull TextView tvSearchTittleEmptyResult) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.tvSearchTittleEmptyResult = tvSearchTittleEmptyResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqSearchQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSearchQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_faq_search_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSearchQuestionBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup; e.g. if searchEditText is absent, the break leaves id as
    // R.id.searchEditText and the last lookup never runs.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Built right after its root is found; a later missing child discards it.
      ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      // The id keeps the spelling Tittle; the field and the layout id must match exactly for this
      // lookup to succeed.
      id = R.id.tvSearchTittleEmptyResult;
      TextView tvSearchTittleEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTittleEmptyResult == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentFaqSearchQuestionBinding((LinearLayout) rootView, emptyLayout,
          binding_progressLayout, recyclerView, searchEditText, tvSearchTittleEmptyResult);
    }
    // Reached only through a break, naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
