/*
 * Binds the activity_home_youtube layout, whose root is itself the YouTube player view, so bind
 * needs no child lookups and just casts the root.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import ru.drarerex.home.R;

public final class ActivityHomeYoutubeBinding {
   @NonNull
   private final YouTubePlayerView rootView;

   @NonNull
   public final YouTubePlayerView playerView;

   @NonNull
   public static ActivityHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityHomeYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.activity_home_youtube, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityHomeYoutubeBinding bind(@NonNull View rootView) {
      // An explicit null check stands in for child lookups; a non-null root that is not a
      // YouTubePlayerView fails at the cast below with ClassCastException.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      } else {
         YouTubePlayerView playerView0 = (YouTubePlayerView)rootView;
         // The root serves as both rootView and playerView, so getRoot and playerView return the
         // same object.
         return new ActivityHomeYoutubeBinding(playerView0, playerView0);
      }
   }

   private ActivityHomeYoutubeBinding(@NonNull YouTubePlayerView rootView, @NonNull YouTubePlayerView playerView) {
      this.rootView = rootView;
      this.playerView = playerView;
   }

   @NonNull
   public YouTubePlayerView getRoot() {
      return this.rootView;
   }
}
