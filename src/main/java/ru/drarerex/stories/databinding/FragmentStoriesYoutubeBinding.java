/*
 * Binds four views of fragment_stories_youtube under a ConstraintLayout root: a close image, an
 * overlay, a YouTubePlayerView and the library's seek bar. Only the three-argument inflate exists,
 * so callers always state a parent and whether to attach. inflate builds the tree detached,
 * attaches it on request and passes it to bind. bind looks up each id in turn and throws, through
 * missing, at the first one that is absent, so a binding is built only when all four views exist.
 */
package ru.drarerex.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.stories.R;

/** Typed handles to the views of fragment_stories_youtube (the video slide of the stories). */
public final class FragmentStoriesYoutubeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView closeImageView;
    /**
     * Typed as a plain View, so a widget of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View overlayView;
    @NonNull
    public final YouTubePlayerView playerView;
    @NonNull
    public final YouTubePlayerSeekBar youTubePlayerSeekBar;

    private FragmentStoriesYoutubeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView, @NonNull View overlayView, @NonNull YouTubePlayerView playerView, @NonNull YouTubePlayerSeekBar youTubePlayerSeekBar) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.overlayView = overlayView;
        this.playerView = playerView;
        this.youTubePlayerSeekBar = youTubePlayerSeekBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoriesYoutubeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent never reaches the inflater. If it is true and parent is null, addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_stories_youtube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoriesYoutubeBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missing receives the id that failed.
        int id;
        // The order (close image, overlay, player, seek bar) decides which id the exception names
        // when several are absent.
        id = R.id.closeImageView;
        ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
        if (closeImageView == null) throw missing(rootView, id);
        id = R.id.overlayView;
        View overlayView = ViewBindings.findChildViewById(rootView, id);
        if (overlayView == null) throw missing(rootView, id);
        id = R.id.playerView;
        YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) throw missing(rootView, id);
        id = R.id.youTubePlayerSeekBar;
        YouTubePlayerSeekBar youTubePlayerSeekBar = ViewBindings.findChildViewById(rootView, id);
        if (youTubePlayerSeekBar == null) throw missing(rootView, id);
        // rootView must be the layout's ConstraintLayout root, or this cast throws
        // ClassCastException.
        return new FragmentStoriesYoutubeBinding((ConstraintLayout) rootView, closeImageView, overlayView, playerView, youTubePlayerSeekBar);
    }

    /**
     * Returns the exception rather than throwing it, so each check reads as throw missing(...).
     * The message carries the resource name instead of the raw int.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
