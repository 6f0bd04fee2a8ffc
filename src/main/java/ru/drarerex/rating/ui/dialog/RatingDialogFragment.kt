/*
 * Shows the star rating dialog and reports its outcome to the parent through a fragment result.
 * The fragment reads the rating data from its arguments into the presenter and fills its texts
 * when the presenter asks. It forwards star changes, button clicks and dismissal to the presenter.
 * The presenter answers with complete, which posts the result under the request key "rating" and
 * closes the dialog.
 */
package ru.drarerex.rating.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.setFragmentResult
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.rating.R
import ru.drarerex.rating.databinding.DialogRatingStarsBinding

class RatingDialogFragment : MvpAppCompatDialogFragment(), IRatingDialogFragment {
    /**
     * Moxy keeps this presenter across configuration changes, so the Koin factory runs only when a
     * new presenter is needed.
     */
    private val presenter: RatingPresenter by moxyPresenter {
        get<RatingPresenter>()
    }

    private var _binding: DialogRatingStarsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: DialogRatingStarsBinding get() = _binding!!

    override fun showData(rateApp: RateApp) {
        with(binding) {
            textViewTitle.text = rateApp.rating.title
            if (rateApp.experience != null) {
                val experience = rateApp.experience.toString()
                val spannableBuilder = SpannableStringBuilder()
                // Every %points is replaced by the value plus two spaces, and the first added
                // space later carries the icon span.
                val ratingFull = rateApp.rating.subtitle.orEmpty().replace("%points", "$experience  ")
                spannableBuilder.append(ratingFull)
                val iconDrawable = CenteredImageSpan(
                    requireContext(),
                    R.drawable.pict_jetton_fill_black_16,
                    resources.getDimension(R.dimen.size_3),
                    -resources.getDimension(R.dimen.size_1)
                )
                // Emphasize the points value and place the jetton icon right after it, where the
                // first placeholder was replaced, if there is one
                val start = rateApp.rating.subtitle.orEmpty().indexOf("%points")
                if (start >= 0) {
                    spannableBuilder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        start + experience.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        start,
                        start + experience.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    spannableBuilder.setSpan(
                        RelativeSizeSpan(1.1f),
                        start,
                        start + experience.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // The icon covers the first space after the value. For example, subtitle "Earn
                    // %points now" with experience 50 gives "Earn 50   now" and start 5, so bold,
                    // colour and size cover 5..7 and the icon covers 7..8.
                    spannableBuilder.setSpan(
                        iconDrawable,
                        start + experience.length,
                        start + experience.length + 1,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                // Clearing the transformation method lets the styled text show as built, spans
                // included.
                textViewDescription.transformationMethod = null
                textViewDescription.text = spannableBuilder
            } else {
                textViewDescription.text = rateApp.rating.subtitle
            }
            rateTextView.text = rateApp.rating.rateBtnLabel
            cancelTextView.text = rateApp.rating.postponeBtnLabel
        }
    }

    override fun showAvailability(isAvailable: Boolean) {
        binding.rateTextView.isEnabled = isAvailable
    }

    override fun complete(isSuccess: Boolean, rating: Float?, rateApp: RateApp) {
        val result = Bundle()
        result.putBoolean("success", isSuccess)
        result.putParcelable("rate_data", rateApp)
        // The rating key is absent on cancel or dismiss, so receivers must check for it.
        if (rating != null) result.putFloat("rating", rating)
        setFragmentResult("rating", result)
        // Calls the base dismiss handling directly, because this class's onDismiss would ask the
        // presenter again and emit another complete.
        super.onDismiss(requireDialog())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter must hold the data before its first view attach, where it reads the data
        // to show the texts.
        presenter.rateApp = arguments?.let {
            // API 33 adds the typed getParcelable; older versions have only the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("rate_data", RateApp::class.java)
            } else {
                it.getParcelable<RateApp>("rate_data")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext(), R.style.AppTheme_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogRatingStarsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    /**
     * The base dismiss handling does not run here; it runs from complete once the presenter
     * replies.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter.processDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // fromUser is ignored, so rating changes made in code also toggle the rate button.
            ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                presenter.processRatingChange(rating)
            }
            rateTextView.setOnClickListener {
                // Reads the bar's current value at click time.
                presenter.processRateClick(ratingBar.rating)
            }
            cancelTextView.setOnClickListener {
                presenter.processCancelClick()
            }
        }
    }

    companion object {
        /**
         * Stores the data under "rate_data", the key that onCreate reads and complete writes back.
         */
        fun newInstance(rateApp: RateApp?): RatingDialogFragment {
            val fragment = RatingDialogFragment()
            val args = Bundle()
            args.putParcelable("rate_data", rateApp)
            fragment.arguments = args
            return fragment
        }
    }
}
