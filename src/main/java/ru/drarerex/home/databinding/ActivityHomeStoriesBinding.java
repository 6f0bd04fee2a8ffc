/*
 * Binds the views of the activity_home_stories layout to typed fields, either by inflating the
 * layout or by wrapping an existing root. The inflate overloads delegate to bind, which checks
 * each required child by ID in a fixed order and throws on the first one absent. The root is cast
 * to ConstraintLayout and used as both rootView and container, and close is an ImageView looked up
 * like the other children.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.NonSwipeableViewPager;
import ru.drarerex.home.R;
import ru.drarerex.home.widgets.StoriesTabView;

public final class ActivityHomeStoriesBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout adLayout;

   @NonNull
   public final TextView adTextView;

   @NonNull
   public final ImageView close;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final ConstraintLayout ordMarker;

   @NonNull
   public final TextView ordTextView;

   @NonNull
   public final StoriesTabView tabView;

   @NonNull
   public final NonSwipeableViewPager viewPager;

   @NonNull
   public static ActivityHomeStoriesBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent nothing is attached, and the root gets no layout params from a parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityHomeStoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is done manually below, so bind always receives the bare root; passing true with
      // a null parent throws NullPointerException at addView.
      View root = inflater.inflate(R.layout.activity_home_stories, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityHomeStoriesBinding bind(@NonNull View rootView) {
      // id tracks the ID of the current lookup so the failure path can report which view was
      // absent.
      int id = R.id.adLayout;
      ConstraintLayout adLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
      if (adLayout != null) {
         id = R.id.adTextView;
         TextView adTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (adTextView != null) {
            id = R.id.close;
            ImageView close = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
               // The root is cast only after adLayout, adTextView and close were found, so a
               // missing one of those is reported before a root of the wrong type fails here with
               // ClassCastException.
               ConstraintLayout container = (ConstraintLayout)rootView;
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
                           // container is passed twice, once as rootView and once as the container
                           // field.
                           return new ActivityHomeStoriesBinding(container, adLayout, adTextView, close, container, ordMarker, ordTextView, tabView, viewPager);
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached once a lookup returned null; id then holds that lookup's ID, for example
      // R.id.close when the close image is absent, and the message ends in id/close.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private ActivityHomeStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout adLayout, @NonNull TextView adTextView, @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull ConstraintLayout ordMarker, @NonNull TextView ordTextView, @NonNull StoriesTabView tabView, @NonNull NonSwipeableViewPager viewPager) {
      this.rootView = rootView;
      this.adLayout = adLayout;
      this.adTextView = adTextView;
      this.close = close;
      this.container = container;
      this.ordMarker = ordMarker;
      this.ordTextView = ordTextView;
      this.tabView = tabView;
      this.viewPager = viewPager;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the same object as container.
      return this.rootView;
   }
}
