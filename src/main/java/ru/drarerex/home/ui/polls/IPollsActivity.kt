/*
 * Declares the calls a presenter makes on the polls screen, from showing a poll and its slides to
 * closing the screen and reporting invalid answers.
 */
package ru.drarerex.home.ui.polls

import androidx.fragment.app.DialogFragment
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core_ui.ui.base.BaseView

interface IPollsActivity : BaseView {

    fun showPoll(poll: PollFull)
    fun selectSlide(index: Int)
    fun closeActivity(animated: Boolean)
    fun showDialog(dialog: DialogFragment)
    fun showEmptyOtherAnswerError()
    fun showMultiChoiceMinError(minCount: Int)
    fun changeExperienceVisibility(visible: Boolean)

}
