/*
 * Success screen shown after a rating: onCreate copies the rating, choices id and free-text answer
 * from the launching Intent into the presenter, and showData renders the final texts and the
 * experience bonus. makeIntent and onCreate share the extra keys, so both must change together.
 * The close icon and the thank-you text just finish the activity.
 */
package ru.drarerex.rating.ui.success

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.WindowManager
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.utils.invisible
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.rating.R
import ru.drarerex.rating.databinding.ActivitySuccessBinding

class SuccessActivity : MvpAppCompatActivity(), ISuccessActivity {
    private var binding: ActivitySuccessBinding? = null

    companion object {
        fun makeIntent(
            context: Context,
            rateApp: RateApp,
            choicesId: String?,
            otherAnswer: String?,

            ): Intent =
            Intent(context, SuccessActivity::class.java)
                .putExtra("rate_app", rateApp)
                .putExtra("choices_id", choicesId)
                .putExtra("other_answer", otherAnswer)
    }

    /**
     * Created through Koin; Moxy keeps the instance across recreation, so its fields are simply
     * reassigned from the same Intent in each onCreate.
     */
    private val presenter: SuccessPresenter by moxyPresenter(
        factory = { getKoin().get<SuccessPresenter>() }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // The typed getParcelableExtra exists only from API 33; older versions fall back to the
        // untyped call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            presenter.rateApp = intent.getParcelableExtra("rate_app", RateApp::class.java)
        } else presenter.rateApp = intent.getParcelableExtra("rate_app")
        presenter.choicesId = intent.getStringExtra("choices_id")
        presenter.otherAnswer = intent.getStringExtra("other_answer")

        binding!!.imageViewCloseBonus.setOnClickListener {
            finish()
        }
        binding!!.textViewThankBonus.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showData(rateApp: RateApp) {
        binding!!.textViewTitleBonus.text = rateApp.`final`.title
        binding!!.textViewDescriptionBonus.text = rateApp.`final`.subtitle
        binding!!.textViewThankBonus.text = rateApp.`final`.btnLabel
        binding!!.textViewTy.text = rateApp.`final`.body

        // Long.MIN_VALUE marks that there is no experience bonus; the bonus row is made invisible
        // and left unfilled.
        if (rateApp.experience == Long.MIN_VALUE) binding!!.bonusLayout.invisible()
        else {
            // For experience 15 the text is "+15  ", the digits start at index 1 and end at 3, so
            // the jetton image span covers index 3 to 4, the first trailing space. A value of -5
            // gives "+-5  " and the same position.
            val text = SpannableStringBuilder()
            text.append("+${rateApp.experience}  ")
            text.setSpan(
                CenteredImageSpan(
                    this,
                    R.drawable.pict_jetton_fill_black_28,
                    resources.getDimension(R.dimen.size_8),
                    -resources.getDimension(R.dimen.size_1)
                ), "+${rateApp.experience}  ".indexOf(rateApp.experience.toString()) + rateApp.experience.toString().length,
                "+${rateApp.experience}  ".indexOf(rateApp.experience.toString()) + rateApp.experience.toString().length + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Removing the transformation method lets the view show the spanned text as built.
            binding!!.textViewBonus.transformationMethod = null
            binding!!.textViewBonus.text = text
            binding!!.bonusLayout.visible()
        }
    }
}
