/*
 * Card number entry step of the confirmation flow. Every edit of the masked field sends the
 * unmasked text and the hint length to the presenter, which answers through showInputCorrectness
 * to tint the field and toggle the action button. A click hides the keyboard and starts the
 * binding request. On success the fragment either pushes the stations step or launches the photo
 * form activity, whose OK result returns to the presenter and ends in showConfirmationSuccess. The
 * view binding and text watcher exist only from onCreateView/onViewCreated to onDestroyView, while
 * the presenter and launcher live with the fragment itself.
 */
package com.miletra.gorod.ui.card_confirmation.number

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import br.com.sapereaude.maskedEditText.MaskedEditText
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentCardCreateBinding
import com.miletra.gorod.ui.card_confirmation.ICardConfirmationSubscreen
import com.miletra.gorod.ui.card_confirmation.photo.photo_form.PhotoFormActivity
import com.miletra.gorod.ui.card_confirmation.result.CardConfirmationResultFragment
import com.miletra.gorod.ui.card_confirmation.stations.CardConfirmationStationsFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.widgets.listeners.SimpleSourceTextWatcher

class CardConfirmationNumberFragment :
    MvpAppCompatFragment(),
    ICardConfirmationNumberFragment,
    ICardConfirmationSubscreen {

    companion object {
        fun newInstance() = CardConfirmationNumberFragment().apply { arguments = Bundle() }
    }

    private var _binding: FragmentCardCreateBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, so every use must sit inside
     * that window.
     */
    private val binding get() = _binding!!

    private val presenter by moxyPresenter { getDefaultScope().get<CardConfirmationNumberPresenter>() }

    private lateinit var numberTextWatcher: SimpleSourceTextWatcher<MaskedEditText>

    /**
     * Registered as a field initializer because AndroidX accepts registration only before the
     * fragment is started. Results other than RESULT_OK, such as a cancelled form, are ignored and
     * the user stays on this screen.
     */
    private val photoConfirmationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing verification_period extra reaches the presenter as null.
            presenter.processPhotoConfirmationSuccess(
                it.data?.getStringExtra("verification_period")
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCardCreateBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The required length is the hint's length and the typed value is rawText, the text
        // without the mask characters; for example, a 10-character hint enables the button only
        // once 10 raw characters are entered.
        numberTextWatcher = SimpleSourceTextWatcher(
            { _, editText ->
                presenter.processNumberInput(
                    editText.rawText,
                    editText.hint.length,
                )
            },
            binding.numberEditText,
        )
        binding.numberEditText.addTextChangedListener(numberTextWatcher)

        binding.actionButton.setOnClickListener {
            view.hideKeyboard()
            presenter.processActionClick()
        }
        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The watcher is removed while the binding is still set, because the getter throws once
        // _binding is null.
        binding.numberEditText.removeTextChangedListener(numberTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun showInputCorrectness(isNumberValid: Boolean, isActionAvailable: Boolean) {
        binding.numberEditText.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                when (isNumberValid) {
                    // Grey marks a valid number, red an invalid one.
                    true -> R.color.grey_d8d8d8
                    else -> R.color.red_ff0092
                },
            ),
        )
        binding.actionButton.isEnabled = isActionAvailable
    }

    override fun showActionSuccess(
        number: String,
        isStationsAllowed: Boolean,
        isPhotosAllowed: Boolean,
    ) {
        if (isStationsAllowed) {
            // Nothing is pushed when confirmationNavigation is null.
            confirmationNavigation?.pushFragment(
                CardConfirmationStationsFragment.newInstance(
                    cardNumber = number,
                    isPhotosAllowed = isPhotosAllowed,
                ),
            )
        } else {
            photoConfirmationLauncher.launch(
                PhotoFormActivity.makeIntent(
                    context = requireContext(),
                    number = number,
                ),
            )
        }
    }

    override fun showActionError(message: String?) {
        // A null message, which the presenter sends for any error other than ClientException,
        // falls back to the connection error text.
        val errorMessage = message ?: getString(R.string.toast_connection_error)
        toast(errorMessage)
    }

    override fun showConfirmationSuccess(number: String, verificationPeriod: String?) {
        // The host activity's result is set to OK before the result step is shown.
        requireActivity().setResult(Activity.RESULT_OK)
        confirmationNavigation?.pushFragment(
            CardConfirmationResultFragment.newInstance(
                cardNumber = number,
                verificationPeriod = verificationPeriod,
            ),
        )
    }

}
