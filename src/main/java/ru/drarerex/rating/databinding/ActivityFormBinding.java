/*
 * Wraps the activity_form layout so callers reach its RelativeLayout root and seven named children
 * through typed final fields instead of repeated id lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each child by id and calls the private
 * constructor only once all seven are found, so every instance holds non-null views. A missing
 * child stops bind with a NullPointerException that names that child's resource.
 */
package ru.drarerex.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.rating.R;

/**
 * Holds nothing but views: each field is fixed at construction and points at the same view for the
 * whole life of the instance.
 */
public final class ActivityFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerButton;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewQuestion;

  @NonNull
  public final ScrollView scrollViewBoxes;

  @NonNull
  public final TextView textViewSend;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after it has
   * checked every argument against null.
   */
  private ActivityFormBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerButton, @NonNull LinearLayout containerView,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewQuestion,
      @NonNull ScrollView scrollViewBoxes, @NonNull TextView textViewSend,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.containerView = containerView;
    this.imageViewClose = imageViewClose;
    this.imageViewQuestion = imageViewQuestion;
    this.scrollViewBoxes = scrollViewBoxes;
    this.textViewSend = textViewSend;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches afterwards with addView. The parent still
   * lets the inflater build layout params for the root. Passing attachToParent true with a null
   * parent fails at parent.addView.
   */
  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's RelativeLayout root. Any other type fails the cast with
   * ClassCastException, but only after every child lookup has succeeded.
   */
  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.containerButton;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none of them has the id.
      LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewQuestion;
      ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQuestion == null) {
        break missingId;
      }

      id = R.id.scrollViewBoxes;
      ScrollView scrollViewBoxes = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewBoxes == null) {
        break missingId;
      }

      id = R.id.textViewSend;
      TextView textViewSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewSend == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityFormBinding((RelativeLayout) rootView, containerButton, containerView,
          imageViewClose, imageViewQuestion, scrollViewBoxes, textViewSend, textViewTitle);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // textViewSend is absent, id is R.id.textViewSend and the message ends in its full resource
    // name, of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
