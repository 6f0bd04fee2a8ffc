/*
 * Shows the form for one item whose id arrives in the fragment arguments. The presenter comes from
 * Koin, is kept by Moxy across view recreation, and drives this view through the
 * IMaximaFormFragment callbacks: data, timer ticks, loading state, errors, dialogs and links. User
 * input goes back to the presenter: the action button, links in the body, the agreement link and
 * dialog results under "maxima_result". The presenter needs its id set in onCreate. Every view
 * callback dereferences binding, which is non-null only between onCreateView and onDestroyView.
 */
package ru.drarerex.maxima.ui.form

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlin.math.roundToInt

import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.getKoin

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AdvantageType
import ru.drarerex.core.model.network.MaximaAdventageItem
import ru.drarerex.core.model.network.MaximaDetails
import ru.drarerex.core_ui.utils.fromHtml
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.setUrlHandler
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.startBrowserActivity
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan
import ru.drarerex.core_ui.widgets.spans.RoundedBackgroundSpan
import ru.drarerex.maxima.R
import ru.drarerex.maxima.databinding.FragmentMaximaFormBinding
import ru.drarerex.maxima.databinding.ItemMaximaInstructionBinding
import ru.drarerex.maxima.ui.IMaximaSubscreen
import ru.drarerex.maxima.ui.model.MaximaNavigationAction

internal class MaximaFormFragment : MvpAppCompatFragment(), IMaximaFormFragment, IMaximaSubscreen {

    companion object {

        /**
         * The "id" key must match the one onCreate reads back.
         */
        fun newInstance(id: Long) = MaximaFormFragment().apply {
            arguments = bundleOf(
                "id" to id,
            )
        }
    }

    /**
     * The lambda asks Koin for a presenter only when Moxy has no retained instance, so the same
     * presenter survives rotation.
     */
    private val presenter by moxyPresenter { getKoin().get<MaximaFormPresenter>() }

    private var _binding: FragmentMaximaFormBinding? = null
    /**
     * Throws if used after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * When getMaximaNavigation returns null, the action is silently dropped.
     */
    override fun makeNavigationAction(action: MaximaNavigationAction) {
        getMaximaNavigation()?.onNavigationAction(action)
    }

    /**
     * Builds one row of the how-to chain and appends it to parent. The first row hides its top
     * connector and the last row hides its bottom one, so the lines join only between rows. A
     * single row hides both.
     */
    private fun addBoundHowToItem(
        parent: ViewGroup,
        item: MaximaAdventageItem,
        isStartItem: Boolean,
        isEndItem: Boolean,
    ) {
        val view = ItemMaximaInstructionBinding.inflate(layoutInflater, parent, false)

        view.nameTextView.text = item.body
        // Any other icon type maps to resource 0, so the row shows no icon.
        view.iconImageView.setImageResource(
            when (item.icon) {
                AdvantageType.OK -> R.drawable.pict_check_mark_black_24
                AdvantageType.ARROW -> R.drawable.pict_arrow_curved_black_24
                else -> 0
            }
        )

        view.lineTop.isInvisible = isStartItem
        view.lineBottom.isInvisible = isEndItem

        parent.addView(view.root)
    }

    /**
     * Both spans cover the last readMoreText.length characters, which assumes the label sits at
     * the very end of the spannable. For example, length 100 with an 8-character label styles
     * 92..100. The label is shrunk to 71.5% and drawn on a rounded background.
     */
    private fun setCustomReadMoreSpan(spannable: Spannable, readMoreText: CharSequence) {
        spannable.setSpan(
            RelativeSizeSpan(0.715f),
            spannable.length - readMoreText.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            RoundedBackgroundSpan(
                ContextCompat.getColor(requireContext(), R.color.blue_f7f9ff),
                ContextCompat.getColor(requireContext(), R.color.grey_707c9b),
                resources.getDimension(R.dimen.size_6).roundToInt(),
                resources.getDimension(R.dimen.size_4)
            ),
            spannable.length - readMoreText.length,
            spannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter gets a null id.
        presenter.id = arguments?.getLong("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMaximaFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter outlives the view, so the timer keeps running here and is stopped only
        // when the screen leaves for good.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // isRemoving covers pop or replace, and isFinishing covers the activity closing. On a
        // configuration change neither holds, so the retained presenter keeps counting.
        if (isRemoving || requireActivity().isFinishing) {
            presenter.destroyTimer()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results posted under this key by dialogs go straight to the presenter.
        setFragmentResultListener(
            "maxima_result",
            presenter::processDialogResult
        )

        setSupportActionBarToActivity(binding.toolbar)

        // Runs whenever the read-more text rebuilds its spannable. It routes URL spans to the
        // presenter and styles the trailing label.
        binding.readMoreTextView.setOnCustomizeSpannable { spannable, readMoreText ->
            spannable.setUrlHandler(presenter::processLinkClick)
            setCustomReadMoreSpan(spannable, readMoreText)
        }

        binding.cancelTextView.setOnClickListener {
            // Cancel behaves exactly like the system back action.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.actionButton.setOnClickListener { presenter.processActionClick() }

        // Runs on every view creation, so it repeats after rotation.
        presenter.log()
    }

    override fun showData(data: MaximaDetails) {
        requireActivity().title = data.title

        // Uses the icon if present, otherwise the modal mobile image, cropped to a circle.
        Glide.with(this)
            .load(data.icon ?: data.images?.mobile?.modal)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.logoImageView)

        binding.nameTextView.text = data.name
        binding.readMoreTextView.text = requireContext().fromHtml(data.body)

        // With an alert, the price, duration and buttons are hidden so the offer cannot be
        // confirmed. The else branch makes them visible again, because showData may run more than
        // once on the same view.
        if (data.alert != null) {
            binding.alertTitleTextView.text = data.alert?.title

            binding.bonusesTextView.gone()
            binding.bonusesLabelTextView.gone()
            binding.durationTextView.gone()
            binding.durationLabelTextView.gone()
            binding.actionsLayout.gone()
        } else {
            binding.bonusesTextView.text = data.price.toString()

            // A null period leaves the duration text as it was. For example, 3 days formats
            // through the "day" plural with quantity 3.
            data.validityPeriod?.toInt()?.let { days ->
                binding.durationTextView.text = resources.getQuantityString(R.plurals.day, days, days)
            }

            binding.cancelTextView.text = data.btnCancelLabel
            binding.actionButton.text = data.btnConfirmLabel

            binding.bonusesTextView.visible()
            binding.bonusesLabelTextView.visible()
            binding.durationTextView.visible()
            binding.durationLabelTextView.visible()
            binding.actionsLayout.visible()
        }

        data.howTo?.items?.let { howToItems ->
            if (howToItems.isNotEmpty()) {
                binding.advantagesTextView.text = data.howTo?.title
                // Old rows are cleared first so repeated showData calls don't stack duplicates.
                binding.advantagesContainer.removeAllViews()

                // With 3 items, index 0 is the start, index 2 is the end and index 1 keeps both
                // connectors.
                howToItems.forEachIndexed { index, item ->
                    addBoundHowToItem(
                        parent = binding.advantagesContainer,
                        item = item,
                        isStartItem = index <= 0,
                        isEndItem = index >= (data.howTo?.items ?: emptyList()).size - 1,
                    )
                }

                binding.advantagesTextView.visible()
                binding.advantagesContainer.visible()
            } else {
                binding.advantagesTextView.gone()
                binding.advantagesContainer.gone()
            }
        } ?: run {
            binding.advantagesTextView.gone()
            binding.advantagesContainer.gone()
        }

        data.agreement?.let { agreement ->
            val agreementText = agreement.text.orEmpty()
            val agreementLinkText = agreement.linkText.orEmpty()

            // The single joining space is why the link span starts at agreementText.length + 1.
            // For example, text of length 10 and link of length 6 give 17 characters, with the
            // span covering 11..17.
            val descriptionString = listOf(
                agreementText,
                agreementLinkText,
            ).joinToString(" ")

            val spannableString = SpannableString(descriptionString)

            // The URL is empty, so a click only calls the lambda. The lambda reads symname at
            // click time.
            val link = CustomURLSpan("") {
                presenter.openConditions(data.agreement?.symname)
            }
            spannableString.setSpan(
                link,
                agreementText.length + 1,
                agreementText.length + agreementLinkText.length + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.conditionsTextView.text = spannableString
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.conditionsTextView.movementMethod = LinkMovementMethod.getInstance()

            binding.conditionsTextView.visible()
        } ?: run {
            binding.conditionsTextView.gone()
        }
    }

    /**
     * Any null part hides the timer. Otherwise the format is picked by the largest non-zero unit.
     * For example, (2, 5, 300) uses the three-part format, (0, 5, 300) the seconds format and (0,
     * 0, 300) the milliseconds-only one.
     */
    override fun bindTimer(minutes: Int?, seconds: Int?, milliseconds: Int?) {
        if (minutes != null && seconds != null && milliseconds != null) {
            if (minutes > 0) {
                binding.timerTextView.text = requireContext().getString(
                    R.string.maxima_alert_timer_1,
                    minutes,
                    seconds,
                    milliseconds,
                )
            } else if (seconds > 0) {
                binding.timerTextView.text = requireContext().getString(
                    R.string.maxima_alert_timer_2,
                    seconds,
                    milliseconds,
                )
            } else {
                binding.timerTextView.text = requireContext().getString(
                    R.string.maxima_alert_timer_3,
                    milliseconds,
                )
            }

            binding.timerLayout.visible()
        } else {
            binding.timerLayout.gone()
        }
    }

    override fun showActionLoadingState(state: LoadingState) {
        // Only LOADING shows progress; every other state maps to NOT_LOADING.
        binding.actionStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showError(text: String?) {
        // A null message falls back to the generic connection error text.
        toast(text ?: getString(R.string.toast_connection_error))
    }

    override fun showDialog(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun openLink(link: String?) {
        // The link is passed on as-is, including null.
        startBrowserActivity(link)
    }
}
