/*
 * Binds five views of fragment_sim_activation_steps, a layout rooted in a CoordinatorLayout that
 * holds a MaterialToolbar, two text views, a LinearLayout and a Button. inflate creates the view
 * tree detached, attaches it afterwards when asked, and then passes it to bind. bind searches the
 * tree in a fixed order, toolbar first and actionButton last. It either returns a fully populated
 * binding or throws a NullPointerException naming the first id not found. All fields are final, so
 * one binding always points at one view tree.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ru.drarerex.sim.R;

/** Holds the views of the fragment_sim_activation_steps layout that the code reads. */
public final class FragmentSimActivationStepsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final TextView textView;
  @NonNull
  public final TextView subtitleTextView;
  @NonNull
  public final LinearLayout shortLayout;
  @NonNull
  public final Button actionButton;

  private FragmentSimActivationStepsBinding(@NonNull CoordinatorLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView textView, @NonNull TextView subtitleTextView, @NonNull LinearLayout shortLayout, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textView = textView;
    this.subtitleTextView = subtitleTextView;
    this.shortLayout = shortLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimActivationStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimActivationStepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim_activation_steps, parent, false);
    // With attachToParent true, parent must be non-null or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimActivationStepsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters for the error: when several views are absent, the message names the
    // earliest one in this sequence, e.g. toolbar before actionButton.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches rootView's descendants for the id. If a view with that id has
      // another class, this assignment fails with ClassCastException instead of reaching the null
      // check.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }
      id = R.id.shortLayout;
      LinearLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
      if (shortLayout == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The caller of bind must pass the layout's top-level CoordinatorLayout; passing an inner
      // view fails at this cast.
      return new FragmentSimActivationStepsBinding((CoordinatorLayout) rootView, toolbar, textView, subtitleTextView, shortLayout, actionButton);
    }
    // Reached only by a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
