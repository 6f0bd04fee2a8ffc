/*
 * Horizontal strip that shows at most two achievement icons from a profile status. When the
 * reported total exceeds two, it adds a trailing tile counting the rest. Setting the achievements
 * rebuilds every child at once, and icons are loaded with Glide through a center crop followed by
 * a mask. Click callbacks are optional and read at click time, so they may be set before or after
 * the data.
 */
package ru.drarerex.profile.ui.profile.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import jp.wasabeef.glide.transformations.MaskTransformation;

import ru.drarerex.core.model.network.GameAchievement;
import ru.drarerex.core.model.network.ProfileStatusGameAchievements;
import ru.drarerex.profile.R;
import ru.drarerex.profile.databinding.ItemProfileAchievementMoreBinding;
import ru.drarerex.profile.databinding.ItemProfileAchievementSmallBinding;

import com.bumptech.glide.load.MultiTransformation;

import kotlin.Unit;

public final class AchievementsView extends LinearLayout {

	/**
	 * Last value passed to setAchievements; while it is null, bind leaves the strip empty.
	 */
	private ProfileStatusGameAchievements achievements;
	private Function1<? super GameAchievement, Unit> onAchievementClick;
	private Function0<Unit> onMoreClick;

	public AchievementsView(Context context) {
		super(context);
		init();
	}

	public final ProfileStatusGameAchievements getAchievements() {
		return achievements;
	}

	/**
	 * The unchecked cast only narrows the stored wildcard type; it is erased and cannot fail here.
	 */
	public final Function1<GameAchievement, Unit> getOnAchievementClick() {
		return (Function1<GameAchievement, Unit>) onAchievementClick;
	}

	public final Function0<Unit> getOnMoreClick() {
		return onMoreClick;
	}

	public final void setOnAchievementClick(Function1<? super GameAchievement, Unit> onAchievementClick) {
		this.onAchievementClick = onAchievementClick;
	}

	public final void setOnMoreClick(Function0<Unit> onMoreClick) {
		this.onMoreClick = onMoreClick;
	}

	public AchievementsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public AchievementsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private final void bind() {
		// Clearing first keeps repeated binds from stacking duplicate children.
		removeAllViews();
		// Only indices 0 and 1 are tried; getOrNull returns null past the end, so a one-element
		// list yields one icon and an empty or null list yields none.
		for (int i = 0; i < 2; i++) {
			ProfileStatusGameAchievements profileStatusGameAchievements = this.achievements;

			if (profileStatusGameAchievements != null) {
				List<GameAchievement> elements = profileStatusGameAchievements.getElements();

				if (elements != null) {
					GameAchievement gameAchievement = CollectionsKt.getOrNull(elements, i);

					if (gameAchievement != null) {
						addView(getBoundAchievementView(gameAchievement));
					}
				}
			}
		}

		ProfileStatusGameAchievements profileStatusGameAchievements = this.achievements;
		if (profileStatusGameAchievements != null) {
			Number total = profileStatusGameAchievements.getTotal();
			if (total != null) {
				// Example: a total of 5 adds a tile reading 3. A total of 2 or less, or a null
				// total, adds no tile. The subtraction uses the fixed two slots, not the number of
				// icons actually added.
				if (total.intValue() <= 2) {
					total = null;
				}
				if (total != null) {
					addView(getBoundMoreView(total.intValue() - 2));
				}
			}
		}
	}

	private final View getBoundAchievementView(GameAchievement gameAchievement) {
		// Passing false inflates against this layout's params without attaching, because bind adds
		// the root itself with addView.
		ItemProfileAchievementSmallBinding binding = ItemProfileAchievementSmallBinding.inflate(
				LayoutInflater.from(getContext()),
				this,
				false
		);
		MaskTransformation transformation = new MaskTransformation(R.drawable.img_achievement_mask);
		// Glide applies the transformations in order, so the bitmap is cropped first and the mask
		// is cut from the cropped result.
		MultiTransformation centerCrop = new MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), transformation);
		Glide.with(getContext())
				.load(gameAchievement.getImage())
				.apply(RequestOptions.bitmapTransform(centerCrop))
				.into(binding.logoImageView);
		// The field is read on each tap, so a callback set after binding still takes effect; with
		// a null callback the tap does nothing.
		binding.getRoot().setOnClickListener(view -> {
			Function1<? super GameAchievement, Unit> onAchievementClick = AchievementsView.this.onAchievementClick;
			if (onAchievementClick != null) {
				onAchievementClick.invoke(gameAchievement);
			}
		});
		return binding.getRoot();
	}

	private final View getBoundMoreView(int count) {
		ItemProfileAchievementMoreBinding binding = ItemProfileAchievementMoreBinding.inflate(
				LayoutInflater.from(getContext()),
				this,
				false
		);
		// The remaining count fills the single parameter of the string resource.
		binding.textView.setText(getContext().getString(R.string.profile_achievements_count_param, count));
		binding.getRoot().setOnClickListener(view -> {
			Function0<Unit> clickAction = AchievementsView.this.onMoreClick;
			if (clickAction != null) {
				clickAction.invoke();
			}
		});
		return binding.getRoot();
	}

	private final void init() {
		// The divider drawable spaces the children but not the outer edges.
		setOrientation(HORIZONTAL);
		setDividerDrawable(ContextCompat.getDrawable(getContext(), R.drawable.rect_trans));
		setShowDividers(SHOW_DIVIDER_MIDDLE);
	}

	public final void setAchievements(ProfileStatusGameAchievements profileStatusGameAchievements) {
		// Every call re-inflates all children, even when the same object is passed again.
		this.achievements = profileStatusGameAchievements;
		bind();
	}
}
