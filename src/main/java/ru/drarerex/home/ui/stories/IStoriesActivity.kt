/*
 * Declares the calls a presenter makes on the stories screen: showing tabs and slides, selecting a
 * slide, showing an ad label and dialogs, and finishing either cancelled or with an optional link.
 */
package ru.drarerex.home.ui.stories

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.TrainingSlide
import ru.drarerex.core_ui.ui.base.BaseView

interface IStoriesActivity : BaseView {

    fun showTabs(count: Int, delayMs: Long)
    fun showSlides(slides: List<TrainingSlide>)
    fun selectSlide(position: Int)
    fun showAdLabel(marker: String?)
    fun showDialog(fragment: DialogFragment)
    fun finishCancelled(animated: Boolean)
    fun finishOk(animated: Boolean, link: Link?)

}
