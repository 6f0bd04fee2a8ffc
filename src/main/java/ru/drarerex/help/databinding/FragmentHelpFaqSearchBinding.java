/*
 * Binds the fragment_help_faq_search layout, a LinearLayout root holding a ConstraintLayout, a
 * query EditText, a RecyclerView, a StateView and a text view, to typed fields. inflate builds the
 * tree and passes it to bind. bind looks up the five children by id in field order and returns a
 * binding only when each is found; otherwise it throws NullPointerException naming the first
 * missing id. The binding stores references only; showing or hiding emptyLayout, reading the query
 * and filling the list are left to its caller.
 */
package ru.drarerex.help.databinding;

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

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.help.R;

public final class FragmentHelpFaqSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateView stateView;

  @NonNull
  public final TextView tvSearchTittleEmptyResult;

  private FragmentHelpFaqSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull EditText queryEditText,
      @NonNull RecyclerView recyclerView, @NonNull StateView stateView,
      @NonNull TextView tvSearchTittleEmptyResult) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
    this.tvSearchTittleEmptyResult = tvSearchTittleEmptyResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent returns the root detached and ignores its layout_ attributes, since
    // there is no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false makes the inflater return the
    // LinearLayout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_help_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpFaqSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order runs from emptyLayout to tvSearchTittleEmptyResult. For example, if queryEditText
    // and stateView are both absent, the break happens with id set to R.id.queryEditText, so only
    // that id is reported.
    missingId: {
      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.queryEditText;
      EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
      if (queryEditText == null) {
        break missingId;
      }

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

      // The text view is looked up from the root like the others, so it is found even if it sits
      // inside emptyLayout rather than directly under the root.
      id = R.id.tvSearchTittleEmptyResult;
      TextView tvSearchTittleEmptyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTittleEmptyResult == null) {
        break missingId;
      }

      // Every field is non-null at this point. The LinearLayout cast comes after the lookups, so a
      // root of the wrong type fails here with ClassCastException.
      return new FragmentHelpFaqSearchBinding((LinearLayout) rootView, emptyLayout, queryEditText,
          recyclerView, stateView, tvSearchTittleEmptyResult);
    }
    // Resolves the failing id to its full resource name so the message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
