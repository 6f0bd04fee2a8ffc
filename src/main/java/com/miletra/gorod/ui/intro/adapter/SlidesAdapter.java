/*
 * Builds one fragment per slide and picks the fragment class from the intro type fixed at
 * construction. The item count is the size of the same list that createFragment indexes.
 */
package com.miletra.gorod.ui.intro.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.miletra.gorod.ui.intro.regular_slide.IntroSlideFragment;
import com.miletra.gorod.ui.intro.tutorial_slide.TutorialSlideFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import ru.drarerex.core.model.network.IntroSplashScreenSlide;
import ru.drarerex.core.model.network.IntroType;

public final class SlidesAdapter extends androidx.viewpager2.adapter.a_2 {

    private final IntroType type;
    private final List<IntroSplashScreenSlide> items;

    public SlidesAdapter(FragmentActivity fragmentActivity, IntroType introType, List<IntroSplashScreenSlide> items) {
        super(fragmentActivity);
        this.type = introType;
        this.items = items;
    }

    @Override
    public Fragment createFragment(int position) {
        // A null type makes this switch throw NullPointerException. Any IntroType constant other
        // than the two handled ends in NoWhenBranchMatchedException.
        switch (this.type) {
            case REGULAR:
                // position must lie in 0..size-1, or get throws IndexOutOfBoundsException. For
                // example, three items allow positions 0, 1 and 2.
                return IntroSlideFragment.Companion.newInstance(this.items.get(position));
            case TUTORIAL:
                return TutorialSlideFragment.Companion_2.newInstance(this.items.get(position));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
