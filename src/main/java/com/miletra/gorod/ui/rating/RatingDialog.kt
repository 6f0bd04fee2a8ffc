/*
 * Non-cancelable dialog that asks the user for a star rating and reports the outcome under the
 * fragment result key rating. The RateApp read from the arguments in onCreate supplies the title,
 * subtitle and button labels. onViewCreated builds the description and wires the rating bar and
 * both buttons, and it does nothing if no RateApp was passed. Either button puts success and the
 * same RateApp into a bundle, adds the chosen rating for the rate button only, then dismisses. The
 * binding is live only between onCreateView and onDestroyView.
 */
package com.miletra.gorod.ui.rating

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.setFragmentResult
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogRatingStarsBinding
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan

class RatingDialog : AppCompatDialogFragment() {
    private var _binding: DialogRatingStarsBinding? = null
    private val binding get() = _binding!!
    private var rateApp: RateApp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rateApp = arguments?.getParcelable("rate_data")
        // With cancel disabled, back presses and outside taps do not close the dialog. It ends
        // only through one of the two buttons, and each of them posts a result.
        this.isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.Dialog_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogRatingStarsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rateApp?.let { ra ->
            binding.textViewTitle.setText(ra.ratingDialog.title)
            // The subtitle may carry a literal backslash-n pair, and each one becomes the platform
            // line separator. If that property is null, the subtitle is kept as it is.
            val descriptionString = System.getProperty("line.separator")?.let {
                ra.ratingDialog.subtitle.replace("\\n", it)
            } ?: ra.ratingDialog.subtitle
            if (ra.points != null) {
                val points = ra.points.toString()
                // Every %points becomes the number, then a q, then a space. For example, with
                // points 50, Get %points now turns into Get 50q  now.
                val str = descriptionString.replace("%points", "${points}q ")

                val sb = SpannableStringBuilder()

                sb.append(str)
                val drawable =
                    CenteredImageSpan(
                        requireContext(), R.drawable.ic_rating_token,
                        resources.getDimension(R.dimen.size_3), -resources.getDimension(R.dimen.size_1))
                // Spans attach where the first placeholder was replaced, if there is one.
                val start = descriptionString.indexOf("%points")
                // start is found in the unreplaced string, which matches the built text up to the
                // first placeholder. For Get 50q  now, start is 4. The bold, black and 1.1x spans
                // cover 50 at 4 to 6, and the drawable covers the q at 6 to 7.
                if (start >= 0) {
                    sb.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + points.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sb.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        start,
                        start + points.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sb.setSpan(
                        RelativeSizeSpan(1.1f),
                        start,
                        start + points.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    sb.setSpan(
                        drawable,
                        start + points.length,
                        start + points.length + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.textViewDescription.transformationMethod = null
                binding.textViewDescription.text = sb
            } else {
                // Without points, any %points placeholder stays in the text unchanged.
                binding.textViewDescription.text = descriptionString
            }

            // The rate button is enabled only while the rating is above zero. It starts disabled
            // below, so a zero rating cannot be sent.
            binding.ratingBar.setOnRatingBarChangeListener { _: SimpleRatingBar, v: Float, _: Boolean ->
                binding.textViewEvaluate.isEnabled = v > 0
            }
            binding.textViewEvaluate.text = ra.ratingDialog.rateBtnLabel
            binding.textViewEvaluate.isEnabled = false
            binding.textViewEvaluate.setOnClickListener {
                // The rate result holds success true, the RateApp and the star rating read at
                // click time.
                val bundle = Bundle()
                bundle.putBoolean("success", true)
                bundle.putParcelable("rate_data", rateApp)
                bundle.putFloat("rating", binding.ratingBar.rating)
                setFragmentResult("rating", bundle)
                dismiss()
            }
            binding.textViewCancel.text = ra.ratingDialog.postponeBtnLabel
            binding.textViewCancel.setOnClickListener {
                // The postpone result holds success false and has no rating key.
                val bundle = Bundle()
                bundle.putBoolean("success", false)
                bundle.putParcelable("rate_data", rateApp)
                setFragmentResult("rating", bundle)
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // After this, the binding no longer references the destroyed view, and the binding
        // accessor throws if used.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the RateApp under rate_data, the key that onCreate reads back.
         */
        fun newInstance(rateApp: RateApp): RatingDialog {
            return RatingDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("rate_data", rateApp)
                }
            }
        }
    }

}
