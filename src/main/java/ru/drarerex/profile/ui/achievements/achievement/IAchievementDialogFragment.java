/*
 * Declares the single-achievement dialog's calls: the achievement is kept as state, and errors are
 * delivered once.
 */
package ru.drarerex.profile.ui.achievements.achievement;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.GameAchievement;

public interface IAchievementDialogFragment extends MvpView {
    void showAchievement(GameAchievement achievement);

    @OneExecution
    void showError(String error);
}
