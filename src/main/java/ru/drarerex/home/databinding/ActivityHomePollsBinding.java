/*
 * Binds the views of the activity_home_polls layout to typed fields, either by inflating the
 * layout or by wrapping an already inflated root. Both inflate overloads end in bind. It looks up
 * each required child by ID in a fixed order, stops at the first one missing and throws with that
 * ID's resource name. The root itself serves as container, so rootView and container always refer
 * to the same ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.NonSwipeableViewPager;
import ru.drarerex.home.R;
import ru.drarerex.home.widgets.StoriesTabView;

public final class ActivityHomePollsBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout adLayout;

   @NonNull
   public final TextView adTextView;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TextView experienceTextView;

   @NonNull
   public final ConstraintLayout ordMarker;

   @NonNull
   public final TextView ordTextView;

   @NonNull
   public final StoriesTabView tabView;

   @NonNull
   public final NonSwipeableViewPager viewPager;

   @NonNull
   public static ActivityHomePollsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, so the root gets no parent layout params and is not attached
      // anywhere.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityHomePollsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, and the view is added by hand below; a true
      // attachToParent with a null parent fails with NullPointerException at addView.
      View root = inflater.inflate(R.layout.activity_home_polls, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityHomePollsBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so after a failed lookup it still names the missing
      // view for the exception below.
      int id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (adLayout != null) {
         id = R.id.adTextView;
         TextView adTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (adTextView != null) {
            // No lookup here: the root is cast directly, so a layout whose root is not a
            // ConstraintLayout fails with ClassCastException instead of the missing-view error.
            ConstraintLayout container = (ConstraintLayout)rootView;
            id = R.id.experienceTextView;
            TextView experienceTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (experienceTextView != null) {
               id = R.id.ordMarker;
               ConstraintLayout ordMarker = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
               if (ordMarker != null) {
                  id = R.id.ordTextView;
                  TextView ordTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (ordTextView != null) {
                     id = R.id.tabView;
                     StoriesTabView tabView = (StoriesTabView)ViewBindings.findChildViewById(rootView, id);
                     if (tabView != null) {
                        id = R.id.viewPager;
                        NonSwipeableViewPager viewPager = (NonSwipeableViewPager)ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                           // container fills both the rootView and container slots of the
                           // constructor.
                           return new ActivityHomePollsBinding(container, adLayout, adTextView, container, experienceTextView, ordMarker, ordTextView, tabView, viewPager);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when findChildViewById returned null for id.
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName returns the package:type/entry form, so a missing tab view gives a message
      // ending in id/tabView.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private ActivityHomePollsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adLayout, @NonNull TextView adTextView, @NonNull ConstraintLayout container, @NonNull TextView experienceTextView, @NonNull ConstraintLayout ordMarker, @NonNull TextView ordTextView, @NonNull StoriesTabView tabView, @NonNull NonSwipeableViewPager viewPager) {
      this.rootView = rootView;
      this.adLayout = adLayout;
      this.adTextView = adTextView;
      this.container = container;
      this.experienceTextView = experienceTextView;
      this.ordMarker = ordMarker;
      this.ordTextView = ordTextView;
      this.tabView = tabView;
      this.viewPager = viewPager;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same object as the public container field.
      return this.rootView;
   }
}
