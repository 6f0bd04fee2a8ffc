/*
 * Loads the profile status and profile info together and hands both to a new ChatFragment through
 * the activity view. Both results are cached in fields and kept in the saved-state Bundle under
 * fixed keys. If both fields are restored before onCreate, no request is made again. Any failure
 * becomes one showError call.
 */
package com.miletra.gorod.ui.chat

import android.os.Bundle
import com.miletra.gorod.ui.chat.fragment.ChatFragment
import io.reactivex.rxkotlin.Singles
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.ProfileResponse
import ru.drarerex.core.model.network.ProfileStatus
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class ChatPresenter(
    private val profileRepository: IProfileRepository,
) : BasePresenter<IChatActivity>() {
    private var profileStatus: ProfileStatus? = null
    private var profileResponse: ProfileResponse? = null

    override fun onCreate(mView: IChatActivity?) {
        super.onCreate(mView)
        // A reload happens when either value is missing, so a half-restored state fetches both
        // again.
        if (profileStatus == null || profileResponse == null) {
            loadData()
        }
    }

    override fun restoreState(state: Bundle?) {
        profileStatus = state?.getParcelable("profile_status")
        profileResponse = state?.getParcelable("profile")
    }

    override fun saveState(state: Bundle?) {
        state?.putParcelable("profile_status", profileStatus)
        state?.putParcelable("profile", profileResponse)
    }

    private fun loadData() {
        mView?.showProgress()
        // zip waits for both requests and fails as a whole if either fails, sending the error to
        // handleError.
        Singles.zip(
            profileRepository.getProfileStatus(),
            profileRepository.getProfileInfo()
        )
            .observeOnMainThread()
            .subscribe(
                {
                    onDataLoaded(it.first, it.second)
                },
                this::handleError
            )
            .putIn(disposables)
    }

    private fun onDataLoaded(
        profileStatus: ProfileStatus,
        profileResponse: ProfileResponse,
    ) {
        this.profileStatus = profileStatus
        this.profileResponse = profileResponse
        mView?.showFragment(ChatFragment.newInstance(profileStatus, profileResponse))
    }

    private fun handleError(throwable: Throwable) {
        // A ClientException's message is shown as is; any other error passes null, so the activity
        // falls back to its generic connection text.
        when (throwable) {
            is ClientException -> mView?.showError(throwable.message)
            else -> mView?.showError(null)
        }

    }

}
