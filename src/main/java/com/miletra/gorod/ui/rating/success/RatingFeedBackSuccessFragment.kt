/*
 * Sends the negative rating once and then shows a final thank-you screen. newInstance stores the
 * rating data, choice ids and answer in arguments. onCreate passes them to the presenter only for
 * a new fragment. onViewCreated fills the texts and optional bonus line from the same RateApp.
 * Each close control finishes the host activity.
 */
package com.miletra.gorod.ui.rating.success

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogRatingSuccessBonusBinding
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan

class RatingFeedBackSuccessFragment : BaseFragment<IRatingFeedBackSuccessFragment>(),
    IRatingFeedBackSuccessFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: DialogRatingSuccessBonusBinding? = null
    private val binding: DialogRatingSuccessBonusBinding
        get() = _binding!!
    private val presenter: RatingFeedBackSuccessPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fragment restored after recreation has sent its rating already.
        if (savedInstanceState != null) return
        // Without RateApp in the arguments, nothing is sent.
        val rateApp = arguments?.getParcelable<RateApp>("rate_app") ?: return

        val rateAppToken = rateApp.token
        val choicesId = arguments?.getString("choices_id").toString()
        // A missing free-text answer is sent as an empty string.
        val otherAnswer = arguments?.getString("other_answer") ?: ""

        // Runs in onCreate of a new fragment, so it fires once, not on every view recreation.
        presenter.sendNegativeRating(rateAppToken, choicesId, otherAnswer)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = DialogRatingSuccessBonusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If RateApp is absent the inflated layout is left as is.
        initBonusesView(arguments?.getParcelable<RateApp>("rate_app") ?: return)
    }

    override fun onDestroyView() {
        // Released so the destroyed view tree is not held while the fragment lives on.
        _binding = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    private fun initBonusesView(rateApp: RateApp) {
        binding.apply {
            textViewTitleBonus.text = rateApp.finalDialog.title
            textViewDescriptionBonus.text = rateApp.finalDialog.subtitle
            textViewThankBonus.text = rateApp.finalDialog.btnLabel
            textViewTy.text = rateApp.finalDialog.body

            // Long.MIN_VALUE marks "no bonus". invisible keeps the layout's space, so the screen
            // does not shift.
            if (rateApp.points != Long.MIN_VALUE) {
                val builder = SpannableStringBuilder()
                // For points 50 the text is "+50  ". indexOf finds "50" at 1, plus length 2 gives
                // 3, and the end is 4. The icon therefore replaces the first of the two trailing
                // spaces.
                val bonusPoints = "+" + rateApp.points + "  "
                builder.append(bonusPoints)
                val startRateBonusOffset =
                    bonusPoints.indexOf(rateApp.points.toString()) + rateApp.points.toString().length
                val endRateBonusOffset = startRateBonusOffset + 1
                val drawable = CenteredImageSpan(
                    requireContext(),
                    R.drawable.ic_point,
                    resources.getDimension(R.dimen.size_8),
                    -resources.getDimension(R.dimen.size_1)
                )
                builder.setSpan(
                    drawable,
                    startRateBonusOffset,
                    endRateBonusOffset,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Clears any transformation set in the layout, so the spanned text is shown as
                // built.
                textViewBonus.transformationMethod = null
                textViewBonus.text = builder
                bonusLayout.visible()
            } else {
                bonusLayout.invisible()
            }

            // Both the close icon and the button label finish the host activity.
            imageViewCloseBonus.setOnClickListener { activity?.finish() }
            textViewThankBonus.setOnClickListener { activity?.finish() }
        }
    }

    companion object {
        fun newInstance(rateApp: RateApp,
                        choicesId: String,
                        otherAnswer: String)
            = RatingFeedBackSuccessFragment().apply {
                // The keys must match those read in onCreate and onViewCreated.
                arguments = Bundle().apply {
                    putParcelable("rate_app", rateApp)
                    putString("choices_id", choicesId)
                    putString("other_answer", otherAnswer)
            }
        }
    }
}
