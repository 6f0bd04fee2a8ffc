/*
 * Binds the item_help_faq_question layout, a LinearLayout root with a question text view and an
 * answer text view, to typed fields. inflate builds the view tree and hands it to bind. bind finds
 * both children by id and returns the binding only if both exist; otherwise it throws
 * NullPointerException naming the missing id. The binding only holds the two views; filling in
 * text and expanding or collapsing the answer are left to its caller.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.help.R;

public final class ItemHelpFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerView;

  @NonNull
  public final TextView questionView;

  private ItemHelpFaqQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView answerView,
      @NonNull TextView questionView) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.questionView = questionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the item comes back detached and its layout_ attributes get no params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root; it is added to parent only on
    // request, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_help_faq_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpFaqQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // answer_view is checked before question_view, so a layout missing both names answer_view.
    missingId: {
      id = R.id.answer_view;
      TextView answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      // Both text views are non-null here. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ItemHelpFaqQuestionBinding((LinearLayout) rootView, answerView, questionView);
    }
    // Builds the full resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
