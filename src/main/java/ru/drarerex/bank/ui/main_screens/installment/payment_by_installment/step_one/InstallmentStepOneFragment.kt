/*
 * Shows the installment purchases for one id as a checkable list and forwards every user action to
 * `InstallmentStepOnePresenter`, which keeps the selection state. The fragment passes its `id`
 * argument to the presenter in `onCreate`. The presenter then calls back through
 * `showMetadataLoadingState` and `showData` to build the list. Each row click goes to
 * `presenter.selectPosition`, which answers with `updateSelectedCheckBoxes` and
 * `updateSelectedSum`. Rows are matched to purchases only by their child index in
 * `installmentsContainer`.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import installment.InstallmentMetaData
import installment.InstallmentPurchase
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankInstallmentStepOneBinding
import ru.drarerex.bank.databinding.ItemBankInstallmentPurchaseBinding
import ru.drarerex.bank.model.InstallmentNavigationAction
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.IInstallmentSubscreen
import ru.drarerex.bank.utils.StringExtKt.currencyFromISO
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView
import java.math.BigDecimal
import java.text.DecimalFormat

class InstallmentStepOneFragment : MvpAppCompatFragment(), IInstallmentStepOneFragment, IInstallmentSubscreen {

    companion object {
        /**
         * The id is stored under the key "id", which `onCreate` reads back; a null id reaches the
         * presenter as an empty string.
         */
        fun newInstance(id: String?) = InstallmentStepOneFragment().apply {
            arguments = bundleOf(
                "id" to id
            )
        }
    }

    private var _binding: FragmentBankInstallmentStepOneBinding? = null
    /**
     * Non-null only between `onCreateView` and `onDestroyView`; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { get<InstallmentStepOnePresenter>() }

    /**
     * Rounds shown amounts to at most two fraction digits, e.g. 1234.567 is shown with two
     * decimals, while 1234.5 keeps its single digit.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter's `loadData` reads this id for the repository request, so it has to be
        // assigned here, before that load runs.
        presenter.id = arguments?.getString("id").orEmpty()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankInstallmentStepOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        _binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSupportActionBarToActivity(binding.toolbar, R.string.bank_installment_step_one_toolbar_title)

        binding.metadataStateView.onRetryClick = {
            presenter.loadData()
        }
        binding.sumInfoImageView.setOnClickListener {
            presenter.processSumInfoClick()
        }
        binding.aboutInstallment.setOnClickListener {
            presenter.processAboutInstallmentClick()
        }
        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        presenter.log()
    }

    override fun showMetadataLoadingState(state: LoadingState) {
        // Maps the core loading state onto the widget's own state enum one-to-one; `NONE` means
        // the content is shown.
        binding.metadataStateView.state = (
            when (state) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showData(metaData: InstallmentMetaData?, selectedPositions: Set<Int>) {
        // The title embeds the limit `maxAmount`, parsed as a BigDecimal; with null metadata the
        // null value goes to `formatSafe`.
        binding.sumTitleTextView.text = getString(
            R.string.bank_installment_step_one_title,
            decimalFormat.formatSafe(metaData?.maxAmount?.let { BigDecimal(it) })
        )
        binding.amountTextView.text =
            getString(
                R.string.bank_installment_amount_selected_purchase,
                "0"
            )

        // Clearing first keeps a reload from duplicating rows and keeps each child index equal to
        // its purchase index, which `updateSelectedCheckBoxes` and `selectPosition` depend on.
        binding.installmentsContainer.removeAllViews()
        metaData?.purchases?.forEachIndexed { i, purchase ->
            addBoundOperations(binding.installmentsContainer, purchase, i, selectedPositions.contains(i))
        }
    }

    override fun updateSelectedCheckBoxes(selectedPositions: Set<Int>) {
        binding.installmentsContainer.apply {
            // Re-binds every existing child instead of rebuilding rows, setting child i checked
            // exactly when i is in the presenter's selected set.
            repeat(childCount) { i ->
                ItemBankInstallmentPurchaseBinding.bind(getChildAt(i)).checkBox.apply {
                    isChecked = selectedPositions.contains(i)
                }
            }
        }
    }

    override fun updateSelectedSum(selectedAmount: BigDecimal?, purchaseMaxAmount: String?) {
        val amount = selectedAmount ?: BigDecimal.ZERO

        // For example, with a limit of "50000" and a selected total of 60000, the red over-limit
        // text and warning are shown. A total of 30000 shows the normal amount text instead.
        if (amount > BigDecimal(purchaseMaxAmount)) {
            val receivedStr = getString(R.string.bank_installment_amount_selected_purchase_holder)
            val overTheLimit = "${decimalFormat.formatSafe(BigDecimal(purchaseMaxAmount))} ₽"
            val amountString = SpannableString(listOf(receivedStr, overTheLimit).joinToString(" "))
            // The colour starts at the end of `receivedStr`, so the joining space and the
            // formatted limit with the ruble sign are red; `EXCLUSIVE_INCLUSIVE` also extends the
            // colour to text appended at the end.
            amountString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_FE6B74)),
                receivedStr.length,
                amountString.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            binding.amountTextView.text = amountString

            binding.warningTextView.visible()
        } else {
            binding.amountTextView.text =
                getString(
                    R.string.bank_installment_amount_selected_purchase,
                    decimalFormat.formatSafe(selectedAmount)
                )

            binding.warningTextView.gone()
        }

        // The button is enabled only for 0 < amount <= limit. A total of 0 disables it, 50000
        // against a limit of 50000 enables it, and 50000.01 disables it.
        binding.actionButton.isEnabled =
            amount > BigDecimal.ZERO && amount <= BigDecimal(purchaseMaxAmount)
    }

    override fun showSessionEnd() {
        // stub
    }

    //region Services

    override fun showDialogFragment(dialog: DialogFragment) {
        showParentDialogFragment(dialog)
    }

    override fun makeNavigationAction(action: InstallmentNavigationAction) {
        getInstallmentNavigation(this)?.onNavigationAction(action)
    }

    //endregion

    private fun addBoundOperations(
        container: ViewGroup,
        boundPurchase: InstallmentPurchase,
        position: Int,
        isSelected: Boolean
    ) {
        // Inflated without attaching so the row can be filled in first; `addView` at the end
        // appends it, making its index equal to `position`.
        val itemView = ItemBankInstallmentPurchaseBinding.inflate(layoutInflater, container, false)
        itemView.apply {
            Glide.with(container)
                .load(boundPurchase.logoUrl)
                .into(logoImageView)

            nameTextView.text = boundPurchase.name
            amountTextView.text = getString(
                R.string.bank_installment_amount,
                decimalFormat.formatSafe(BigDecimal(boundPurchase.amount)),
                currencyFromISO(boundPurchase.currencyIso)
            )
            checkBox.visible()
            checkBox.isChecked = isSelected

            // The row and the checkbox both toggle the same position; a checkbox click flips its
            // own state first, and `updateSelectedCheckBoxes` then resets it from the presenter's
            // set.
            root.setOnClickListener {
                presenter.selectPosition(position)
            }
            checkBox.setOnClickListener {
                presenter.selectPosition(position)
            }
        }
        container.addView(itemView.root)
    }
}
