/*
 * Loads the content of a lounge modal from the repository and passes it to the view on the main
 * thread. The type stored from the extras decides which of three requests is made and which view
 * callback receives the result. onExtras sets the type and onCreate reads it, so the extras must
 * arrive first. Each subscription is added to disposables.
 */
package com.miletra.gorod.ui.profile.modal

import android.os.Bundle

import ru.drarerex.core.model.LoungeModalType
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core.repositories.ILoungeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class LoungeModalPresenter(
    private val loungeRepository: ILoungeRepository
) : BasePresenter<ILoungeModalFragment>() {
    /**
     * Stays null until onExtras supplies it, and while null loadModalData takes the else branch
     * and requests nothing.
     */
    private var type: LoungeModalType? = null

    override fun onCreate(mView: ILoungeModalFragment?) {
        super.onCreate(mView)
        loadModalData()
    }

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        // A null bundle or a missing extra gives null, while a value of another type would throw
        // ClassCastException on the cast.
        type = extras?.getSerializable("type") as LoungeModalType?
    }

    private fun loadModalData() {
        // HOW_TO, WHAT_IS and QR each map to one repository call and one view method, and any
        // other value, including null, does nothing. Failures go to an empty error handler, so the
        // view gets no call when a request fails.
        when (type) {
            LoungeModalType.HOW_TO -> loungeRepository.getHowTo()
                .observeOnMainThread()
                .subscribe(
                    { content: LoungeHowToModal -> mView?.onHowToLoaded(content) },
                    {}
                )
                .putIn(disposables)
            LoungeModalType.WHAT_IS -> loungeRepository.getWhatIsIt()
                .observeOnMainThread()
                .subscribe(
                    { content: LoungeWhatIsItModal -> mView?.onWhatIsItLoaded(content) },
                    {}
                )
                .putIn(disposables)
            LoungeModalType.QR -> loungeRepository.getCode()
                .observeOnMainThread()
                .subscribe(
                    { content: LoungeCodeModal -> mView?.onCodeLoaded(content) },
                    {}
                )
                .putIn(disposables)
            else -> {}
        }
    }
}
