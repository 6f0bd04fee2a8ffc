/*
 * Declares the achievements screen's presenter-facing calls: the list is kept as state, while
 * errors and dialogs are one-off events.
 */
package ru.drarerex.profile.ui.achievements;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.GameAchievements;

public interface IAchievementsFragment extends MvpView {
    void showAchievements(GameAchievements achievements);

    /**
     * One-execution, so a reattached view does not show the same error again.
     */
    @OneExecution
    void showError(String error);

    /**
     * One-execution, so a dialog is not opened a second time on reattach.
     */
    @OneExecution
    void showDialogFragment(DialogFragment dialogFragment);
}
