/*
 * Lists installment purchases in a bottom-sheet dialog. newInstance stores a parcelable list in
 * the arguments, and onCreate reads it back and hands it to the presenter. showData, the view
 * callback, then rebuilds the container with one inflated row per purchase, showing its icon, name
 * and formatted amount. The binding is valid only between onCreateView and onDestroyView, so
 * showData must not run outside that window.
 */
package ru.drarerex.bank.ui.main_screens.installment.purchases

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import java.math.BigDecimal
import java.text.DecimalFormat

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.DialogBankInstallmentPurchasesBinding
import ru.drarerex.bank.databinding.ItemBankInstallmentPurchaseBinding
import ru.drarerex.bank.model.InstallmentPurchase
import ru.drarerex.bank.utils.StringExtKt.currencyFromISO
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.formatSafe

class InstallmentPurchasesDialogFragment : BaseMvpBottomSheetDialogFragment(),
    IInstallmentPurchasesDialogFragment {
    private var _binding: DialogBankInstallmentPurchasesBinding? = null
    private val binding: DialogBankInstallmentPurchasesBinding
        get() = _binding!!

    /**
     * The presenter instance is obtained from Koin and managed by moxy, which keeps it across
     * configuration changes.
     */
    private val presenter by moxyPresenter { get<InstallmentPurchasesPresenter>() }

    /**
     * Rounds to at most two fraction digits with locale grouping; for example, 1234.567 becomes
     * 1234.57 before grouping is applied.
     */
    private val decimalFormat = DecimalFormat().apply {
        maximumFractionDigits = 2
    }

    /**
     * The typed getter is used on API 33 and above, and the deprecated untyped one below that.
     * Missing arguments, a missing key or a stored null list all end up as an empty list, so the
     * presenter never receives null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_PURCHASES, InstallmentPurchase::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<InstallmentPurchase>(ARG_PURCHASES)
            }) ?: emptyList()
        } ?: emptyList()).let { presenter.purchases = (it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBankInstallmentPurchasesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun showData(purchases: List<InstallmentPurchase>) {
        // Old rows are removed first so repeated calls replace the list instead of appending
        // duplicates.
        binding.purchasesContainer.removeAllViews()
        purchases.forEach { purchase ->
            addBoundOperations(binding.purchasesContainer, purchase)
        }
    }

    private fun addBoundOperations(
        purchasesContainer: ViewGroup,
        purchase: InstallmentPurchase
    ) {
        // Inflated with the container as parent so it gets the right layout params, but not
        // attached; the row is added explicitly at the end.
        val operationBinding = ItemBankInstallmentPurchaseBinding.inflate(
            layoutInflater,
            purchasesContainer,
            false
        )

        // Binding Glide to the container view ties the image request to that view's lifecycle.
        Glide
            .with(purchasesContainer)
            .load(purchase.icon)
            .into(operationBinding.logoImageView)
        operationBinding.nameTextView.text = purchase.name
        // The currency code is converted through currencyFromISO only when present.
        operationBinding.amountTextView.text = getString(
            R.string.bank_installment_amount,
            decimalFormat.formatSafe(BigDecimal(purchase.sum)),
            purchase.currency?.let(::currencyFromISO)
        )

        purchasesContainer.addView(operationBinding.root)
    }

    override fun showSessionEnd() {
        dismissAllowingStateLoss()
    }

    companion object {
        private const val ARG_PURCHASES = "purchases"

        /**
         * Accepts a null list; onCreate reads it back as an empty list.
         */
        fun newInstance(purchases: ArrayList<InstallmentPurchase>?): InstallmentPurchasesDialogFragment {
            val args = Bundle()
            args.putParcelableArrayList(ARG_PURCHASES, purchases)
            val fragment = InstallmentPurchasesDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
