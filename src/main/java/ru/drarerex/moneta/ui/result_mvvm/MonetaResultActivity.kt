/*
 * Shows the outcome of a Moneta operation passed in the launching intent and then hands a result
 * back to the caller. onCreate reads the "information" extra, finishes at once if it is absent,
 * inflates the layout and observes three LiveData streams from a view model built from the same
 * extra. The metadata stream drives showData, which switches between the success block and the
 * generic result block and rebuilds the buttons. Button and close taps go to the view model, whose
 * link or action emission makes the activity set RESULT_OK with that value and finish.
 */
package ru.drarerex.moneta.ui.result_mvvm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.MonetaAction
import ru.drarerex.core.model.network.MonetaButtons
import ru.drarerex.core.model.network.MonetaInformation
import ru.drarerex.core.model.network.MonetaResultType
import ru.drarerex.core_ui.utils.applyFullscreenResultSystemBarsInsetsForApi36Plus
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.moneta.R
import ru.drarerex.moneta.databinding.ActivityMonetaResultBinding
import ru.drarerex.moneta.databinding.ItemMonetaButtonResultBinding

class MonetaResultActivity : AppCompatActivity() {

    /**
     * The factory runs lazily, on first access in onCreate, which comes only after the null check
     * there has passed, so the view model is never built from a missing extra.
     */
    private val viewModel: MonetaResultViewModel by viewModel {
        parametersOf(
            intent?.let {
                // The typed getter is only available from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("information", Parcelable::class.java)
                } else {
                    it.getParcelableExtra<Parcelable>("information")
                }
            }
        )
    }

    private lateinit var binding: ActivityMonetaResultBinding

    companion object {

        /**
         * Stores the data under the "information" key that both onCreate and the view-model
         * factory read back.
         */
        fun makeIntent(context: Context, information: MonetaInformation): Intent {
            return Intent(context, MonetaResultActivity::class.java)
                .putExtra("information", information)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra ends the activity before any view is inflated or observed.
        val information = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableExtra("information", MonetaInformation::class.java)
            } else {
                it.getParcelableExtra<MonetaInformation>("information")
            }
        }
        if (information == null) {
            finish()
            return
        }

        binding = ActivityMonetaResultBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // metadata already holds a value from the view model's init, so showData fires as soon as
        // this activity's lifecycle becomes active.
        viewModel.metadata.observe(this, ::showData)
        viewModel.processCloseResult.observe(this, ::processCloseResult)
        viewModel.close.observe(this, ::processClose)

        view.applyFullscreenResultSystemBarsInsetsForApi36Plus()

        binding.closeImageView.setOnClickListener {
            viewModel.processCloseClick()
        }
    }

    /**
     * Returns the chosen link to the caller under the "link" key.
     */
    private fun processCloseResult(link: Link) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("link", link)
            }
        )
        finish()
    }

    /**
     * Returns the action under the "moneta_action" key; like the link path it finishes
     * immediately, so the caller receives only the first result set.
     */
    private fun processClose(action: MonetaAction) {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("moneta_action", action)
            }
        )
        finish()
    }

    private fun showData(data: MonetaInformation) {
        when (data.type) {
            MonetaResultType.SUCCESS -> {
                binding.successLayout.visible()
                binding.ckeckMarkImageView.visible()
                binding.resultLayout.gone()

                // For amount "150" the text becomes "+150  " (length 6); the span covers index 4,
                // the first of the two spaces, so the rouble icon replaces it and one space
                // remains before the trailing words.
                val buffer = SpannableStringBuilder()
                buffer.append("+")
                buffer.append(data.amount)
                buffer.append("  ")
                buffer.setSpan(
                    CenteredImageSpan(
                        this,
                        R.drawable.pict_rouble_fill_black_20,
                        resources.getDimension(R.dimen.size_3),
                        0f,
                    ),
                    buffer.length - 2,
                    buffer.length - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
                buffer.append("на баланс")

                binding.titleTextView.text = buffer
                binding.phoneNumberTextView.text = data.phone
            }

            // FAILURE shows the exclamation image, and every other type falls through to the
            // waiting image; both use the server title and subtitle.
            MonetaResultType.FAILURE -> {
                binding.successLayout.gone()
                binding.ckeckMarkImageView.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_exclamation_point_120)
            }

            else -> {
                binding.successLayout.gone()
                binding.ckeckMarkImageView.gone()
                binding.resultLayout.visible()

                binding.resultTitleTextView.text = data.title
                binding.resultSubtitleTextView.text = data.subtitle
                binding.resultImageView.setImageResource(R.drawable.img_watiing_120)
            }
        }

        // Clearing first keeps repeated metadata emissions from stacking duplicate buttons; null
        // buttons leave the container empty.
        binding.buttonsContainer.removeAllViews()
        data.buttons?.forEach { button ->
            addBoundButtonItem(binding.buttonsContainer, button)
        }
    }

    /**
     * Inflates with attachToRoot false and adds the view explicitly at the end, so layout params
     * come from the parent without attaching twice.
     */
    private fun addBoundButtonItem(parent: ViewGroup, item: MonetaButtons) {
        val binding = ItemMonetaButtonResultBinding.inflate(layoutInflater, parent, false)
        binding.root.text = item.label

        // primary is nullable, so null is styled the same as false.
        if (item.primary == true) {
            binding.root.background = ContextCompat.getDrawable(this, R.drawable.rect_purple_10)
            binding.root.setTextColor(ContextCompat.getColor(this, R.color.white_ffffff))
        } else {
            binding.root.background = null
            binding.root.setTextColor(ContextCompat.getColor(this, R.color.grey_1d1d1b))
        }

        binding.root.setOnClickListener {
            // The link may be null; the view model then does nothing.
            viewModel.processButtonClick(item.link)
        }

        parent.addView(binding.root)
    }
}
