/*
 * Success screen shown after a card is confirmed. In onCreate it reads the card number and an
 * optional verification period from its arguments. In onViewCreated it shows the formatted number,
 * the period label and a fixed card image loaded with Glide. The action button sends the activity
 * a back press, which leaves this screen, and the binding lives only between onCreateView and
 * onDestroyView.
 */
package com.miletra.gorod.ui.card_confirmation.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miletra.gorod.R
import com.miletra.gorod.databinding.FragmentConfirmationResultSuccessBinding
import com.bumptech.glide.Glide
import moxy.MvpAppCompatFragment
import ru.drarerex.core_ui.utils.formatCardNumber

class CardConfirmationResultFragment : MvpAppCompatFragment() {

    companion object {
        /**
         * Create the screen through this method, because onCreate expects these argument keys; a
         * null period is stored as null in the bundle.
         */
        fun newInstance(
            cardNumber: String,
            verificationPeriod: String?
        ): CardConfirmationResultFragment {
            return CardConfirmationResultFragment().apply {
                arguments = bundleOf(
                    "card_number" to cardNumber,
                    "verification_period" to verificationPeriod
                )
            }
        }
    }

    private var cardNumber: String? = null
    private var verificationPeriod: String? = null

    private var _binding: FragmentConfirmationResultSuccessBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The card number is required and a missing one throws here. The verification period may
        // be null, as newInstance allows; the label then stays empty.
        cardNumber = arguments?.getString("card_number")
            ?: throw IllegalArgumentException("CardNumber argument required")
        verificationPeriod = arguments?.getString("verification_period")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentConfirmationResultSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // cardNumber is non-null here, because onCreate throws when it is missing.
        binding.numberTextView.text = cardNumber?.formatCardNumber()
        binding.verificationPeriodLabel.text = verificationPeriod
        // The image is a bundled drawable that Glide decodes and sets on the image view.
        Glide.with(requireContext()).load(R.drawable.img_card_1).into(binding.cardImageView)
        binding.actionButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
