/*
 * Shows a bottom sheet where the user ticks payment method types, then returns the chosen names
 * through the fragment result API. The caller passes the initially selected names as a string list
 * argument, and onCreate hands them to the presenter as a set. The presenter keeps the selection
 * and drives the view through showData, showClearButton and complete. Checkbox changes, row taps,
 * the clear text and the action button all report to the presenter. complete posts the list under
 * the result key and dismisses the sheet.
 */
package ru.drarerex.market.ui.coupons_dashboard.payment_methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import moxy.ktx.moxyPresenter

import org.koin.android.ext.android.get

import ru.drarerex.core.model.network.GorodPaymentMethodType
import ru.drarerex.core_ui.ui.base.BaseMvpBottomSheetDialogFragment
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.market.R
import ru.drarerex.market.databinding.DialogMarketCouponsPaymentMethodsBinding
import ru.drarerex.market.databinding.ItemMarketCouponsPaymentMethodBinding

class CouponsPaymentMethodsDialogFragment : BaseMvpBottomSheetDialogFragment(), ICouponsPaymentMethodsDialogFragment {

    private val presenter by moxyPresenter { get<CouponsPaymentMethodsPresenter>() }

    private var _binding: DialogMarketCouponsPaymentMethodsBinding? = null
    /**
     * Non-null accessor that works only between onCreateView and onDestroyView; reading it outside
     * that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    companion object {
        private const val ARG_SELECTED_METHODS = "payment_methods"

        /**
         * Результат возвращается по ключу FRAGMENT_RESULT_KEY в параметре RESULT_PAYMENT_METHODS
         */
        private const val FRAGMENT_RESULT_KEY = "payment_method"

        /**
         * Список ArrayList&lt;String&gt; наименований платежных методов, выбранных
         * пользователем при закрытии диалога
         */
        private const val RESULT_PAYMENT_METHODS = "payment_methods"

        fun newInstance(selectedMethods: ArrayList<String>): CouponsPaymentMethodsDialogFragment {
            return CouponsPaymentMethodsDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ARG_SELECTED_METHODS, selectedMethods)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws IllegalArgumentException, so the dialog has to be built
        // through newInstance. Turning the list into a set drops duplicate names.
        presenter.setSelectedMethods(
            arguments?.getStringArrayList(ARG_SELECTED_METHODS)?.toSet()
                ?: throw IllegalArgumentException("SelectedMethods argument required")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMarketCouponsPaymentMethodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clearTextView.setOnClickListener {
            presenter.processClearClick()
        }

        binding.actionButton.setOnClickListener {
            presenter.processActionClick()
        }
    }

    override fun showData(selectedMethods: Set<String>) {
        val paymentMethods =
            listOf(GorodPaymentMethodType.ROUBLES, GorodPaymentMethodType.BONUSES, GorodPaymentMethodType.COINS)

        // Old rows are removed first, so each showData call rebuilds the list instead of adding
        // duplicate rows.
        binding.containerLayout.removeAllViews()

        paymentMethods.forEach {
            // A row is checked when the type's text is in the set, so the selection is matched on
            // the same strings the caller passes in and gets back.
            addBoundMethodView(binding.containerLayout, it, selectedMethods.contains(it.text))
        }
    }

    override fun showClearButton(visible: Boolean) {
        if (visible) {
            binding.clearTextView.visible()
        }
        else {
            binding.clearTextView.gone()
        }
    }

    override fun complete(methods: ArrayList<String>) {
        setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf(RESULT_PAYMENT_METHODS to methods))
        dismiss()
    }

    private fun addBoundMethodView(container: ViewGroup, method: GorodPaymentMethodType, checked: Boolean) {
        val methodItemView = ItemMarketCouponsPaymentMethodBinding.inflate(layoutInflater, container, false)

        methodItemView.apply {
            // Any type other than ROUBLES and BONUSES gets the jetton icon and the jettons label,
            // which here covers COINS.
            iconImageView.setImageResource(
                when (method) {
                    GorodPaymentMethodType.ROUBLES -> R.drawable.pict_rouble_fill_black_20
                    GorodPaymentMethodType.BONUSES -> R.drawable.pict_bonus_fill_black_20
                    else -> R.drawable.pict_jetton_fill_black_20
                }
            )

            nameTextView.setText(
                when (method) {
                    GorodPaymentMethodType.ROUBLES -> R.string.market_roubles
                    GorodPaymentMethodType.BONUSES -> R.string.bonuses
                    else -> R.string.jettons
                }
            )

            // Set before the listener is attached, so the initial state does not reach the
            // presenter as a change.
            checkBox.isChecked = checked

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                presenter.processMethodsCheckedChange(method, isChecked)
            }

            root.setOnClickListener {
                val newState = !checkBox.isChecked
                // Setting isChecked here also fires the checkbox listener above. The presenter
                // therefore receives the same method and state from both the listener and the next
                // line.
                checkBox.isChecked = newState
                presenter.processMethodsCheckedChange(method, newState)
            }
        }

        container.addView(methodItemView.root)
    }
}
