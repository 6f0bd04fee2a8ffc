/*
 * Shows the bonus programme for one bank account: a cashback banner for the matching loyalty entry
 * and a vertical list of how-to steps joined by connector lines. The account id travels in the
 * "id" intent extra from makeIntent to the Moxy presenter, which then drives the screen through
 * the IBonusesActivity callbacks. The view binding is created in onCreate, and every callback
 * dereferences it with !!, so they rely on being called only after onCreate.
 */
package ru.drarerex.bank.ui.main_screens.bonuses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.ActivityBankBonusesBinding
import ru.drarerex.bank.databinding.ItemBankBonusesHowToItemBinding
import ru.drarerex.bank.model.HowToIcon
import ru.drarerex.bank.model.HowToItem
import ru.drarerex.core.model.network.BankMetadata
import ru.drarerex.core.routers.IHelpRouter
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan
import ru.dorlevan.mbdg.android.loyalty.dto.LoyaltyItem

class BonusesActivity : MvpAppCompatActivity(), IBonusesActivity {

    companion object {
        /**
         * The extra key "id" must match the key read back in onCreate.
         */
        fun makeIntent(context: Context, bankAccountId: String?): Intent {
            return Intent(context, BonusesActivity::class.java)
                .putExtra("id", bankAccountId)
        }
    }

    /**
     * The presenter instance is obtained from Koin inside moxyPresenter, which keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { get<BonusesPresenter>() }
    private val helpRouter: IHelpRouter by inject()

    /**
     * Caps the banner amount at two fraction digits, so 12.345 is shown with only two.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    private var binding: ActivityBankBonusesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankBonusesBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing extra becomes an empty string. cardId is set before log is called.
        presenter.cardId = (intent.getStringExtra("id") ?: "")

        binding!!.let {
            setSupportActionBarToActivity(it.toolbar, R.string.bank_bonuses_title)
        }

        presenter.log()
    }

    override fun openPdf(url: String) {
        val intent = helpRouter.getPdfActivity(this, url, null)
        startActivity(intent)
    }

    override fun showBonusesBanner(cashbackList: List<LoyaltyItem>?, meta: BankMetadata, id: String?) {
        // The banner entry is found by matching the loyalty item id against the id passed in; with
        // no match the banner is hidden.
        val item = cashbackList?.find { it.id == id }

        if (item != null) {
            binding!!.cashbackBanner.visible()
            // The banner is made visible before this parse. A missing or unparseable date
            // therefore returns with the banner shown and its texts unchanged.
            val calendar = item.date?.parseDate(DatePattern.PATTERN_21) ?: return
            val amount = item.amount

            val endDate = Calendar.getInstance()
            endDate.time = calendar
            // The end date is one month after the item date, so an item dated the 15th gives the
            // 15th of the next month.
            endDate.add(Calendar.MONTH, 1)

            binding!!.cashbackTitleTextView.text =
                getString(R.string.bank_cashback_banner_title_holder, calendar.format(DatePattern.PATTERN_22))
            binding!!.bonusesValueTextView.text = decimalFormat.formatSafe(amount)
            // An amount of exactly zero uses the metadata stub, and compareTo makes 0.00 count as
            // zero too. An amount of 500 falls between 0 and 10000 and uses subtitle 2. An amount
            // of 10000 or more, or any negative amount, uses subtitle 3.
            binding!!.cashbackSubtitleTextView.text = when {
                amount.compareTo(BigDecimal.ZERO) == 0 -> meta.bonusesStub

                amount > BigDecimal.ZERO && amount < 10000.toBigDecimal() -> {
                    getString(R.string.bank_cashback_banner_subtitle_2, endDate.format(DatePattern.PATTERN_23))
                }

                else -> {
                    getString(R.string.bank_cashback_banner_subtitle_3, endDate.format(DatePattern.PATTERN_23))
                }
            }
        } else {
            binding!!.cashbackBanner.gone()
        }
    }

    override fun showData(data: List<HowToItem>) {
        // Existing rows are removed first so that repeated calls do not stack copies of the list.
        binding!!.howToContainer.removeAllViews()
        data.withIndex().forEach {
            val i = it.index
            val prevItem = data.getOrNull(i - 1)
            val nextItem = data.getOrNull(i + 1)

            addBoundItem(binding!!.howToContainer, it.value, prevItem, nextItem, i)
        }
    }

    private fun addBoundItem(layout: LinearLayout, item: HowToItem, prevItem: HowToItem?, nextItem: HowToItem?, index: Int) {
        val bindingItem = ItemBankBonusesHowToItemBinding.inflate(layoutInflater, layout, false)
        // The first row ignores item.name and always shows the fixed text containing the link.
        if (index == 0) {
            val text = listOf("Платите картой на",
                "общую сумму",
                "от 5 000 ₽ ежемесячно").joinToString(" ")
            // The span covers indices 18 to 29. The first phrase has 17 characters plus a joining
            // space, so the second phrase starts at 18, and its 11 characters end at 29. Changing
            // the text means recomputing these offsets.
            val spannable = SpannableString(text)
            // "общую сумму" opens the PDF
            spannable.setSpan(CustomURLSpan("") { presenter.openPdf() },
                18, 29,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bindingItem.nameTextView.text = spannable
            // LinkMovementMethod is what lets the span receive taps.
            bindingItem.nameTextView.movementMethod = LinkMovementMethod.getInstance()
        } else {
            bindingItem.nameTextView.text = item.name
        }

        // Icon values not listed here map to resource id 0.
        val icon = when (item.icon) {
            HowToIcon.PHONE -> R.drawable.pict_mobile_black_24
            HowToIcon.CLOCK -> R.drawable.pict_clock_black_24
            HowToIcon.BONUS -> R.drawable.pict_bonus_outline_black_24
            HowToIcon.ARROW -> R.drawable.pict_arrow_curved_black_24
            else -> 0
        }

        Glide.with(layout).load(icon).into(bindingItem.iconImageView)
        // The top connector is hidden on the first row and the bottom one on the last, so a
        // single-item list shows neither.
        bindingItem.lineTop.visibility = if (prevItem == null) View.INVISIBLE else View.VISIBLE
        bindingItem.lineBottom.visibility = if (nextItem == null) View.INVISIBLE else View.VISIBLE
        layout.addView(bindingItem.root)
    }

    override fun showSessionEnd() {
        finish()
    }

}
