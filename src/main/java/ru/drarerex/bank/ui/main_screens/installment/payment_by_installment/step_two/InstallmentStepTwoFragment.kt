/*
 * Shows the second installment step: an optional banner, the first payment date and a list of
 * installment options to pick from, all driven by a Moxy presenter. In onCreate the fragment hands
 * the operation ids and installment id from its arguments to the presenter and forwards dialog
 * results to it; view clicks are forwarded too. The presenter calls back through the view
 * interface to render data, loading states, dialogs, the PDF screen and navigation. Option rows
 * are rebuilt on each showData call, while later selection changes only toggle the radio buttons
 * on the rows already in place.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_two

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.forEachIndexed
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.bumptech.glide.Glide
import java.math.BigDecimal
import java.text.DecimalFormat
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import installment.InstallmentInfo
import installment.InstallmentOption
import ru.drarerex.bank.R
import ru.drarerex.bank.databinding.FragmentBankInstallmentStepTwoBinding
import ru.drarerex.bank.databinding.ItemBankInstallmentChooserBinding
import ru.drarerex.bank.model.InstallmentNavigationAction
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.IInstallmentNavigation
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.IInstallmentSubscreen
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf.InstallmentPdfActivity
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.utils.formatSafe
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.setSupportActionBarToActivity
import ru.drarerex.core_ui.utils.showParentDialogFragment
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.custom_views.StateView

class InstallmentStepTwoFragment : MvpAppCompatFragment(), IInstallmentStepTwoFragment, IInstallmentSubscreen {

    private var _binding: FragmentBankInstallmentStepTwoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * moxyPresenter keeps the presenter across configuration changes; the instance comes from
     * Koin.
     */
    private val presenter by moxyPresenter { get<InstallmentStepTwoPresenter>() }

    /**
     * Uses the default locale and at most two fraction digits, so 1234.567 becomes "1,234.57" in
     * an English locale.
     */
    private val decimalFormat = DecimalFormat().apply { maximumFractionDigits = 2 }

    companion object {
        /**
         * The keys "operations" and "id" must match the ones read back in onCreate.
         */
        fun newInstance(cartIdList: ArrayList<String>, cartId: String?): InstallmentStepTwoFragment {
            val fragment = InstallmentStepTwoFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("operations", cartIdList)
            bundle.putString("id", cartId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any presenter call below; missing arguments become an empty list and an empty
        // string.
        presenter.selectedOperations = (arguments?.getStringArrayList("operations") ?: arrayListOf())
        presenter.installmentId = (arguments?.getString("id") ?: "")

        // All three request keys go to the same presenter handler, which receives the key and the
        // result bundle.
        setFragmentResultListener("installment_hard_error", presenter::processDialogResult)
        setFragmentResultListener("installment_soft_error", presenter::processDialogResult)
        setFragmentResultListener("installment_not_enough_money", presenter::processDialogResult)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBankInstallmentStepTwoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here stops the fragment from holding the old view hierarchy after
        // it is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportActionBarToActivity(binding.toolbar, R.string.bank_installment_step_two_toolbar_title)

        binding.metadataStateView.onRetryClick = { presenter.loadData() }

        binding.installmentBanner.setOnClickListener {
            presenter.processBannerClick()
        }

        binding.installmentAgreementTextView.setOnClickListener {
            presenter.processAgreementClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }

        presenter.log()
    }

    /**
     * The row is inflated unattached and then appended, so its child index equals position, which
     * updateSelectedRadio relies on.
     */
    private fun addBoundOptions(container: ViewGroup, option: InstallmentOption, position: Int, selectedPosition: Int) {
        val binding = ItemBankInstallmentChooserBinding.inflate(layoutInflater, container, false)

        with(binding) {
            // getQuantityString picks the plural form by term and also inserts term into the text.
            periodTextView.text = container.resources.getQuantityString(R.plurals.term, option.term, option.term)

            comissionTextView.text = getString(
                R.string.bank_installment_commission_holder,
                decimalFormat.formatSafe(BigDecimal(option.commission))
            )

            coastTextView.text = getString(
                R.string.bank_installment_monthly_payment_holder,
                decimalFormat.formatSafe(BigDecimal(option.monthlyPayment))
            )

            radioButton.isChecked = position == selectedPosition
            root.setOnClickListener {
                // The row only reports its position; the presenter decides, then calls
                // updateSelectedRadio.
                presenter.selectPosition(position)
            }
        }

        container.addView(binding.root)
    }

    override fun showData(data: InstallmentInfo?, selectedPosition: Int) {
        with(binding) {
            // The banner is shown only when data has one; null data or a null banner hides it.
            data?.banner?.let { info ->
                Glide.with(requireActivity()).load(info.logoUrl).into(logoImageView)
                amountNameTextView.text = info.amountName
                countPurchaseTextView.text = info.countPurchase
                amountValueTextView.text = info.amountValue
                installmentBanner.visible()
            } ?: installmentBanner.gone()

            // The date is parsed with the default pattern and reformatted; if data, the date or
            // the parse result is null, null goes into the format argument.
            monthlyPaymentTextView.text = getString(
                R.string.bank_installment_monthly_payment,
                data?.paymentDate?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_7)
            )

            // Clearing first keeps repeated showData calls from stacking duplicate rows.
            installmentsContainer.removeAllViews()
            data?.options?.forEachIndexed { index, option ->
                addBoundOptions(installmentsContainer, option, index, selectedPosition)
            }
        }
    }

    override fun showActionLoadingState(loadingState: LoadingState) {
        // Only LOADING shows progress; every other state, including ERROR, maps to NOT_LOADING.
        binding.actionStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                else -> StateView.Companion.State.NOT_LOADING
            }
        )
    }

    override fun showDialog(dialogFragment: DialogFragment) {
        showParentDialogFragment(dialogFragment)
    }

    override fun openPdf(url: String, position: Int) {
        startActivity(InstallmentPdfActivity.makeIntent(requireContext(), url, position))
    }

    override fun makeNavigationAction(action: InstallmentNavigationAction) {
        // If no navigation handler is found, the call yields null and the action is dropped.
        getInstallmentNavigation(this)?.onNavigationAction(action)
    }

    /**
     * Binds the existing row views again instead of inflating new ones; exactly the row whose
     * index equals position ends up checked, and the action button is enabled once a choice
     * exists.
     */
    override fun updateSelectedRadio(position: Int) {
        binding.installmentsContainer.forEachIndexed { index, view ->
            ItemBankInstallmentChooserBinding.bind(view).radioButton.isChecked = index == position
        }
        binding.actionButton.isEnabled = true
    }

    override fun showMetadataLoadingState(loadingState: LoadingState, error: String?) {
        // The error text is set before the state, so it is in place when ERROR is shown.
        binding.metadataStateView.errorText = (error)
        binding.metadataStateView.state = (
            when (loadingState) {
                LoadingState.LOADING -> StateView.Companion.State.LOADING
                LoadingState.NONE -> StateView.Companion.State.NOT_LOADING
                LoadingState.ERROR -> StateView.Companion.State.ERROR
            }
        )
    }

    /**
     * Intentionally a no-op for this screen.
     */
    override fun showSessionEnd() = Unit
}
