/*
 * The view contract for the lounge bottom sheet: the presenter calls one of these three methods
 * with the loaded content, which may be null.
 */
package com.miletra.gorod.ui.profile.modal

import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core_ui.ui.base.BaseView

interface ILoungeModalFragment : BaseView {
    fun onWhatIsItLoaded(data: LoungeWhatIsItModal?)
    fun onHowToLoaded(data: LoungeHowToModal?)
    fun onCodeLoaded(data: LoungeCodeModal?)
}
