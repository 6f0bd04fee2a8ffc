/*
 * Screen where the user confirms a card by entering two stations, with an optional switch to photo
 * confirmation. A Moxy presenter from the Koin scope holds the state. The fragment gives it the
 * card number and photo flag in onCreate, forwards each station edit, the action click and the
 * photo-link click, and draws what the presenter sends back. Outcomes reach the hosting activity
 * through setResult: OK plus the result screen on success, or CANCELED with the server text and
 * card number on a server error. A successful photo flow returns its verification period to the
 * presenter.
 */
package com.miletra.gorod.ui.card_confirmation.stations

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentStationsBinding
import com.miletra.gorod.ui.card_confirmation.ICardConfirmationSubscreen
import com.miletra.gorod.ui.card_confirmation.photo.photo_form.PhotoFormActivity
import com.miletra.gorod.ui.card_confirmation.result.CardConfirmationResultFragment
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getDefaultScope
import ru.drarerex.core.model.StationFieldType
import ru.drarerex.core.model.network.TroikaStationMetadata
import ru.drarerex.core.model.network.TubeStation
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.hideKeyboard
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.listeners.SimpleTextWatcher
import ru.drarerex.core_ui.widgets.spans.CustomURLSpan

class CardConfirmationStationsFragment : MvpAppCompatFragment(),
    ICardConfirmationStationsFragment,
    ICardConfirmationSubscreen {

    companion object {
        fun newInstance(
            cardNumber: String,
            isPhotosAllowed: Boolean
        ): CardConfirmationStationsFragment {
            return CardConfirmationStationsFragment().apply {
                arguments = bundleOf("card_number" to cardNumber, "photo_allowed" to isPhotosAllowed)
            }
        }
    }

    /**
     * Moxy keeps this presenter when the fragment is recreated, so the Koin lookup runs only when
     * there is no retained instance.
     */
    private val presenter: CardConfirmationStationsPresenter by moxyPresenter {
        getDefaultScope().get<CardConfirmationStationsPresenter>()
    }

    private var _binding: FragmentStationsBinding? = null
    private val binding get() = _binding!!

    /**
     * The watchers are fields so the same instances can be removed in onDestroyView; each one tags
     * its text with the field it came from.
     */
    private val firstStationTextWatcher = SimpleTextWatcher {
        presenter.processStationInput(StationFieldType.FIRST, it)
    }

    private val secondStationTextWatcher = SimpleTextWatcher {
        presenter.processStationInput(StationFieldType.SECOND, it)
    }

    /**
     * Registered in a field initializer, before the fragment is created, as
     * registerForActivityResult requires. Only RESULT_OK is handled, so a cancelled photo flow
     * leaves this screen unchanged; the period extra may be null.
     */
    private val photoConfirmationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val period = it.data?.getStringExtra("verification_period")
            presenter.processPhotoConfirmationSuccess(period)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cardNumber = arguments?.getString("card_number")
            ?: throw IllegalArgumentException("CardNumber argument required")
        presenter.cardNumber = cardNumber
        // getBoolean already gives false for a missing key; the fallback covers only a missing
        // arguments bundle.
        presenter.isPhotoAllowed = arguments?.getBoolean("photo_allowed") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Заголовок
        val s1 = getString(R.string.stations_title_1)
        val s2 = getString(R.string.stations_title_2)
        val s3 = getString(R.string.stations_title_3)
        // The span starts at the space after s1 and ends after s2, so both the joining space and
        // s2 are coloured. For example, with s1 of 2 characters and s2 of 3, "ab cde ..." is
        // coloured from index 2 up to, but not including, 6.
        val title = SpannableString(TextUtils.join(" ", listOf(s1, s2, s3)))
        title.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_ff6c49)),
            s1.length,
            s1.length + s2.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.titleTextView.text = title

        binding.firstStationEditText.addTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.addTextChangedListener(secondStationTextWatcher)
        binding.actionButton.setOnClickListener {
            view.hideKeyboard()
            presenter.processActionClick()
        }
        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The watchers are detached before the binding is dropped, so no text change from the old
        // views reaches the presenter once the view is gone.
        binding.firstStationEditText.removeTextChangedListener(firstStationTextWatcher)
        binding.secondStationEditText.removeTextChangedListener(secondStationTextWatcher)
        _binding = null
        super.onDestroyView()
    }

    override fun showData(
        metadata: TroikaStationMetadata,
        isPhotoAllowed: Boolean,
        stations: List<TubeStation>
    ) {
        binding.subtitleTextView.text = metadata.visitsPeriodLabel
        if (isPhotoAllowed) {
            // A missing link or link part becomes an empty string, so the join and the span
            // indices below still work.
            val text1 = metadata.confirmByPhotosLink?.text1 ?: ""
            val text2 = metadata.confirmByPhotosLink?.text2 ?: ""
            val selfieText = SpannableString(TextUtils.join(" ", listOf(text1, text2)))
            // Only text2 is clickable, starting after the joining space. For example, text1 of 2
            // characters and text2 of 16 give a span from 3 to 19. The click goes to the presenter
            // through the lambda.
            selfieText.setSpan(
                CustomURLSpan("") { presenter.processSelfieClick() },
                text1.length + 1,
                text1.length + text2.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.selfieConfirmTextView.text = selfieText
            // Without LinkMovementMethod the span receives no taps; the transparent highlight
            // hides the tint shown while the link is pressed.
            binding.selfieConfirmTextView.movementMethod = LinkMovementMethod.getInstance()
            binding.selfieConfirmTextView.highlightColor = Color.TRANSPARENT
            binding.selfieConfirmTextView.visible()
        } else {
            binding.selfieConfirmTextView.gone()
        }
        // Each field gets its own adapter because an ArrayAdapter keeps its own filtered list.
        // Sharing one adapter would let typing in one field change the other field's suggestions.
        binding.firstStationEditText.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                stations
            )
        )
        binding.secondStationEditText.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                stations
            )
        )
    }

    override fun showInputCorrectness(isStationsValid: Boolean, isActionAvailable: Boolean) {
        binding.sameStationsTextView.visibility = if (isStationsValid) View.GONE else View.VISIBLE
        binding.secondStationEditText.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                if (isStationsValid) R.color.grey_d8d8d8 else R.color.red_ff0092
            )
        )
        binding.actionButton.isEnabled = isActionAvailable
    }

    override fun showError(serverMessage: String?, cardNumber: String?) {
        // With no server message, only a toast is shown and the screen stays. Otherwise the
        // activity gets RESULT_CANCELED with the message and card number, and the screen is left.
        if (serverMessage == null) {
            toast(R.string.toast_connection_error)
        } else {
            val intent = Intent()
            intent.putExtra("text", serverMessage)
            intent.putExtra("card_number", cardNumber)
            requireActivity().setResult(Activity.RESULT_CANCELED, intent)
            requireActivity().onBackPressed()
        }
    }

    override fun showConfirmationSuccess(cardNumber: String, verificationPeriod: String?) {
        // OK is set before the result screen is pushed, so the activity already carries it when
        // the user leaves from there. If confirmationNavigation is null, nothing is pushed, but
        // the result stays set.
        requireActivity().setResult(Activity.RESULT_OK)
        confirmationNavigation?.pushFragment(
            CardConfirmationResultFragment.newInstance(cardNumber, verificationPeriod)
        )
    }

    override fun openPhotoConfirmation(number: String?) {
        photoConfirmationLauncher.launch(PhotoFormActivity.makeIntent(requireContext(), number))
    }
}
