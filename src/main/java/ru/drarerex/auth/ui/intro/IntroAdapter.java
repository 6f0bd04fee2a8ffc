/*
 * Feeds intro slides to a RecyclerView with one SlideHolder per slide, passes both click callbacks
 * into every holder and flags the last slide when binding.
 */
package ru.drarerex.auth.ui.intro;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.drarerex.core.model.network.IntroSplashScreenSlide;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class IntroAdapter extends RecyclerView.Adapter<SlideHolder> {

    private final kotlin.jvm.functions.Function0<Unit> onSignUpClick;
    private final kotlin.jvm.functions.Function0<Unit> onSignInClick;
    /**
     * Starts empty, so the adapter shows zero items until setItems is called.
     */
    private List<IntroSplashScreenSlide> items = CollectionsKt.emptyList();

    public IntroAdapter(kotlin.jvm.functions.Function0<Unit> onSignUpClick, kotlin.jvm.functions.Function0<Unit> onSignInClick) {
        this.onSignUpClick = onSignUpClick;
        this.onSignInClick = onSignInClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SlideHolder.Companion.create(parent, onSignUpClick, onSignInClick);
    }

    @Override
    public void onBindViewHolder(SlideHolder holder, int position) {
        // The second argument is true only for the final position; with three slides, position 2
        // gets true and positions 0 and 1 get false.
        holder.bind(items.get(position), position == getItemCount() - 1);
    }

    public final List<IntroSplashScreenSlide> getItems() {
        return items;
    }

    public final void setItems(List<IntroSplashScreenSlide> items) {
        this.items = items;
        // Rebinds all rows, which also recomputes which slide is last.
        notifyDataSetChanged();
    }
}
