/*
 * Presenter that loads the content for one lounge modal type, once, when the first view attaches.
 * It then passes the result to the view on the main thread.
 */
package ru.drarerex.profile.ui.profile.modal

import ru.drarerex.core.repositories.ILoungeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.model.LoungeModalType

class LoungeModalPresenter(
    private val loungeRepository: ILoungeRepository,
) : BaseMvpPresenter<ILoungeModalFragment>() {

    /**
     * Must be set before onFirstViewAttach, because it is read only there. A null or unmatched
     * value loads nothing.
     */
    var type: LoungeModalType? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    // Loading errors are ignored
    private fun loadData() {
        when (type) {
            LoungeModalType.WHAT_IS -> {
                // Each subscription is kept in the base presenter's disposables. Because the error
                // handler is empty, a failed request sends no callback to the view, which keeps
                // its initial content.
                loungeRepository.getWhatIsIt()
                    .observeOnMainThread()
                    .subscribe({
                        viewState.onWhatIsItLoaded(it)
                    }, {
                    }).putIn(disposables)
            }

            LoungeModalType.HOW_TO -> {
                loungeRepository.getHowTo()
                    .observeOnMainThread()
                    .subscribe({
                        viewState.onHowToLoaded(it)
                    }, {
                    }).putIn(disposables)
            }

            LoungeModalType.QR -> {
                loungeRepository.getCode()
                    .observeOnMainThread()
                    .subscribe({
                        viewState.onCodeLoaded(it)
                    }, {
                    }).putIn(disposables)
            }

            else -> {}
        }
    }
}
