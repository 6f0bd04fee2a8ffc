/*
 * Connects the activity_main layout to typed fields. The inflate overloads build the view tree and
 * hand its root to bind, which looks up three required children and either returns a binding whose
 * fields are all non-null or throws. Callers show getRoot and reach the spacer, navigation bar and
 * content frame through the public fields.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miletra.gorod.R;
import com.miletra.gorod.widgets.custom_views.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Space bottomContentSpace;

   @NonNull
   public final BottomNavigationView bottomNavigationView;

   @NonNull
   public final FrameLayout contentLayout;

   private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomContentSpace, @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout contentLayout) {
      this.rootView = rootView;
      this.bottomContentSpace = bottomContentSpace;
      this.bottomNavigationView = bottomNavigationView;
      this.contentLayout = contentLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // A break out of this labeled block skips the constructor and falls through to the error
      // path, with id still holding the lookup that failed.
      missingId: {
         id = R.id.bottomContentSpace;
         Space bottomContentSpace = (Space) ViewBindings.findChildViewById(rootView, id);
         if (bottomContentSpace == null) {
            break missingId;
         }

         id = R.id.bottomNavigationView;
         BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
         if (bottomNavigationView == null) {
            break missingId;
         }

         id = R.id.contentLayout;
         FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         return new ActivityMainBinding((ConstraintLayout) rootView, bottomContentSpace, bottomNavigationView, contentLayout);
      }
      // getResourceName turns the numeric id into its full name, for example
      // "com.miletra.gorod:id/contentLayout", so the exception names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater derive layout params from parent
      // yet return the layout's own root. Attaching is done by hand next, so parent must be
      // non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
