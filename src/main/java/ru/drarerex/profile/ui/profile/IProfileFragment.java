/*
 * Declares the calls the profile screen's presenter makes on its view. Methods without an
 * annotation keep only their latest call for replay, as the matching state class handles them with
 * AddToEndSingleStrategy. Methods marked @OneExecution are delivered once and then dropped.
 */
package ru.drarerex.profile.ui.profile;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.HeaderModalType;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GameAchievement;
import ru.drarerex.core.model.network.GameLevel;
import ru.drarerex.core.model.network.GameQuestGroup;
import ru.drarerex.core.model.network.Lounge;
import ru.drarerex.core.model.network.MicroNotification;
import ru.drarerex.core.model.network.Partner;
import ru.drarerex.core.model.network.ProfileBlock;
import ru.drarerex.core.model.network.ProfileStatus;

public interface IProfileFragment extends MvpView {

    void showProfileStatus(ProfileStatus profileStatus);

    void showLevels(List<GameLevel> levels);

    void showQuests(ProfileBlock<GameQuestGroup> block);

    void showLounge(Lounge lounge);

    /**
     * The block and the filtered partner list are stored and replaced together under one command.
     */
    void showFavouriteBlock(ProfileBlock<Partner> block, List<Partner> filtered);

    /**
     * From this method on, the annotation marks one-time actions that should not repeat when a
     * view re-attaches.
     */
    @OneExecution
    void showFavouriteBlocksChanges();

    void showAchievements(ProfileBlock<GameAchievement> block);

    @OneExecution
    void showLevelBuyingSuccess(MicroNotification microNotification);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

    @OneExecution
    void showDialogFragment(DialogFragment dialogFragment);

    @OneExecution
    void requestCameraPermission();

    @OneExecution
    void openGallery();

    @OneExecution
    void openCamera(Uri uri);

    @OneExecution
    void showAvatarSourceDialog();

    @OneExecution
    void showImageProcessingError();

    @OneExecution
    void showError(String message);

    @OneExecution
    void showScreenBottom();

    /**
     * Opening header info is one-time, so a recreated view does not reopen the modal.
     */
    @OneExecution
    void openHeaderInfo(HeaderModalType headerModalType);
}
