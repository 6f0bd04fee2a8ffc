/*
 * Bottom-sheet dialog that shows one promo code loaded by its presenter and hands a chosen link
 * back to the caller. newInstance stores the id in arguments, onCreate copies it into the
 * presenter, and the presenter's load ends in promoCodeLoaded, which fills the logo, texts, prize
 * block, action rows, button and footer. Taps on an action row or the button go to the presenter,
 * which may call setResult; that posts the link under the "promo_code" request key and dismisses.
 * A booster prize starts a once-per-second countdown that onDestroyView cancels before releasing
 * the binding.
 */
package ru.drarerex.promo_codes.ui.promo_dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodePrizeType
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core.utils.toTimer
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.promo_codes.R
import ru.drarerex.promo_codes.databinding.DialogPromoBinding
import ru.drarerex.promo_codes.databinding.ItemPromoActionBinding

import java.util.concurrent.TimeUnit

internal class PromoCodeDialogFragment : BaseMvpBottomSheetDialogFragment(), IPromoCodeDialogFragment,
    IMainSubscreen {

    companion object {
        private const val KEY_PROMO_CODE_ID = "promo_code_id"

        /**
         * Callers must use this factory, because onCreate reads the id only from the arguments
         * bundle, which the fragment keeps across recreation.
         */
        fun newInstance(id: Long): PromoCodeDialogFragment {
            return PromoCodeDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PROMO_CODE_ID to id
                )
            }
        }
    }

    /**
     * moxyPresenter lets Moxy own the presenter's lifetime, while Koin's get builds it with its
     * repository.
     */
    private val presenter by moxyPresenter {
        get<PromoCodeDialogPresenter>()
    }

    private var _binding: DialogPromoBinding? = null
    /**
     * _binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that span throws.
     */
    private val binding get() = _binding!!

    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the presenter gets null and skips the request; a bundle lacking the
        // key yields -1 instead.
        presenter.id = arguments?.getLong(KEY_PROMO_CODE_ID, -1L)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPromoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, because its callbacks write into
        // binding and would throw once it is null.
        countDownTimer?.cancel()
        countDownTimer = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonTextView.setOnClickListener {
            presenter.processButtonClick()
        }
    }

    override fun promoCodeLoaded(data: PromoCode) {
        // The corner radius is the size_12 dimension in pixels, applied after CircleCrop within
        // the same MultiTransformation.
        val transformation = RoundedCornersTransformation(resources.getDimension(R.dimen.size_12).toInt(), 0)

        Glide.with(this)
            .load(data.logo)
            .apply(
                RequestOptions.bitmapTransform(MultiTransformation(CircleCrop(), transformation))
            )
            .into(binding.logoImageView)

        binding.titleTextView.text = data.name
        binding.subtitleTextView.text = data.subtitle

        if (data.body != null) {
            binding.bodyTextView.text = data.body
            binding.bodyTextView.visible()
        } else {
            binding.bodyTextView.gone()
        }

        // With no prize both prize rows are hidden; a prize whose type is null falls to the empty
        // branch and leaves both rows as they were.
        if (data.prize == null) {
            binding.boosterLayout.gone()
            binding.bonusLayout.gone()
        } else when (data.prize?.type) {
            // Experience and bonus prizes share bonusLayout and differ only in the icon drawn left
            // of the value.
            PromoCodePrizeType.EXPERIENCE -> {
                binding.boosterLayout.gone()
                binding.bonusLayout.visible()
                binding.bonusTextView.text = data.prize?.value
                binding.bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_jetton_fill_black_16,
                    0,
                    0,
                    0,
                )
            }
            PromoCodePrizeType.BONUS -> {
                binding.boosterLayout.gone()
                binding.bonusLayout.visible()
                binding.bonusTextView.text = data.prize?.value
                binding.bonusTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.pict_bonus_fill_black_16,
                    0,
                    0,
                    0,
                )
            }
            PromoCodePrizeType.BOOSTER -> {
                binding.boosterLayout.visible()
                binding.bonusLayout.gone()
                binding.boosterTextView.text = data.prize?.value
                binding.boosterTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_hot_3,
                    0,
                    0,
                    0,
                )

                // Only the booster branch starts a countdown, from the prize's expiry string.
                bindTimer(data.prize?.expiredAt)
            }
            null -> {}
        }

        val actions = data.actions

        if (actions != null) {
            // Clearing first keeps a repeated promoCodeLoaded from stacking duplicate rows.
            binding.actionContainer.removeAllViews()
            actions.forEachIndexed { index, action ->
                val actionBinding = ItemPromoActionBinding.inflate(
                    layoutInflater,
                    binding.actionContainer,
                    false
                )
                // The icon is read back from data.actions by index, which is the same item as
                // action.
                Glide.with(requireContext())
                    .load(data.actions?.get(index)?.icon)
                    .into(actionBinding.iconImageView)

                actionBinding.actionLabelTextView.text = action.name

                // Only the last row hides its delimiter; with three actions, index 2 is the one
                // without a divider.
                if (index == actions.size - 1) {
                    actionBinding.delimiter.gone()
                }

                actionBinding.root.setOnClickListener {
                    presenter.processAction(action)
                }

                binding.actionContainer.addView(actionBinding.root)
            }
        }

        if (data.button != null) {
            binding.buttonTextView.visible()
            binding.buttonTextView.text = data.button?.label
        } else {
            binding.buttonTextView.gone()
        }

        // When both footer fields are null the footer is hidden and the method returns; this is
        // the last step, so nothing else is skipped.
        if (data.statusName == null && data.durationName == null) {
            binding.footerLayout.gone()
            return
        }

        binding.footerLayout.visible()

        // Inner rows are only ever made visible here, never hidden, so a null field keeps whatever
        // visibility it had.
        if (data.statusName != null) {
            binding.statusLayout.visible()
            binding.statusNameTextView.text = data.statusName
        }

        if (data.durationName != null) {
            binding.durationLayout.visible()
            binding.durationNameTextView.text = data.durationName
        }
    }

    override fun setResult(itemLink: Link) {
        // The caller listens for request key "promo_code" and reads the Link under "link";
        // bundleOf accepts it only if Link is a type a Bundle can hold.
        setFragmentResult(
            requestKey = "promo_code",
            result = bundleOf(
                "link" to itemLink,
            ),
        )
        dismiss()
    }

    override fun showError(message: String?) {
        // A null message, which the presenter sends for any failure other than ClientException,
        // falls back to the generic connection error text.
        toast(message ?: getString(R.string.toast_connection_error))
        // The dialog closes on a load error, since it has nothing else to show.
        dismiss()
    }

    private fun bindTimer(expiredAt: String?) {
        // A missing or unparseable expiry starts no timer and leaves the timer text untouched.
        expiredAt ?: return

        val date = expiredAt.parseDate(DatePattern.PATTERN_DEFAULT) ?: return
        // Milliseconds left until expiry; if the date has passed this is zero or negative, and
        // CountDownTimer then calls onFinish at once, showing the end text.
        val toFinish = date.time - System.currentTimeMillis()
        val toInterval = TimeUnit.SECONDS.toMillis(1)

        countDownTimer = object : CountDownTimer(toFinish, toInterval) {
            override fun onTick(milliseconds: Long) {
                val timer = milliseconds.toTimer()
                // The largest nonzero unit picks the format: any days use timer_1 with days, hours
                // and minutes; otherwise any hours use timer_2 with hours and minutes; otherwise
                // timer_3 shows minutes and seconds, so days 0 and hours 2 selects timer_2.
                when {
                    (timer.days > 0) -> {
                        binding.boosterTimerTextView.text = requireContext().getString(
                            R.string.timer_1,
                            timer.days,
                            timer.hours,
                            timer.minutes,
                        )
                    }
                    (timer.hours > 0) -> {
                        binding.boosterTimerTextView.text = requireContext().getString(
                            R.string.timer_2,
                            timer.hours,
                            timer.minutes,
                        )
                    }
                    else -> {
                        binding.boosterTimerTextView.text = requireContext().getString(
                            R.string.timer_3,
                            timer.minutes,
                            timer.seconds,
                        )
                    }
                }
            }

            override fun onFinish() {
                // Shown when the countdown reaches zero; the text stays until the view is rebuilt.
                binding.boosterTimerTextView.text = getString(R.string.promo_dialog_booster_end)
            }
        }.apply { start() }
    }
}
