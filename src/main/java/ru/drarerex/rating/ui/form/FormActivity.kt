/*
 * Shows a rating form with a subtitle, one checkbox row per choice, an optional free-text field
 * and a send button. onCreate copies the RateApp and rating count from the intent extras into the
 * presenter, which reads them on its first view attach and then calls showData. showData keeps the
 * selected choice ids in a local list that the row click listeners, the text watcher and the send
 * button all share. Send opens SuccessActivity with the comma-joined ids and the free text, then
 * finishes. Close sends a postpone and goes back.
 */
package ru.drarerex.rating.ui.form

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.drarerex.core.model.network.BoxDialog
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan
import ru.drarerex.rating.R
import ru.drarerex.rating.databinding.ActivityFormBinding
import ru.drarerex.rating.ui.success.SuccessActivity

class FormActivity : MvpAppCompatActivity(), IFormActivity {


    /**
     * The presenter is resolved from Koin, and Moxy keeps the same instance for this screen while
     * it is recreated.
     */
    private val presenter by moxyPresenter {
        get<FormPresenter>()
    }
    private lateinit var binding: ActivityFormBinding

    /**
     * Recomputed by checkButtonState after each toggle or text change and read by the send click.
     * showData resets it, so a fresh form starts disabled.
     */
    private var isButtonSendEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33 and above use the typed getParcelableExtra overload. Older releases only have the
        // untyped one. A missing extra leaves rateApp null, and then showData is never called.
        presenter.rateApp =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    EXTRA_KEY_RATE_APP, RateApp::class.java
                )
            } else {
                intent.getParcelableExtra<RateApp>(EXTRA_KEY_RATE_APP)
            }

        // Passed unchanged to the rating request that the presenter sends on first attach.
        presenter.ratingCount = intent.getStringExtra(EXTRA_KEY_RATING_COUNT)

        binding.imageViewClose.setOnClickListener {
            // The postpone request starts before the back press, so it is sent even though the
            // screen closes right away.
            presenter.sendPostPone()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Non-empty free text counts as one extra choice. For example, with a minimum of 2, one
     * checked box plus some text gives 1 + 1 = 2, which enables sending. A null minChoicesCount
     * throws here.
     */
    private fun checkButtonState(choices: ArrayList<Int>, boxDialog: BoxDialog) {
        val otherBox =
            if (binding.containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty().isNotEmpty()) 1 else 0
        isButtonSendEnabled = choices.size + otherBox >= boxDialog.minChoicesCount!!
    }

    /**
     * Returns the selected count plus one when the free-text field is non-empty. The count is
     * checked before a box is added, so it is compared with the max before the new box is counted.
     */
    private fun checkMaxBox(choices: ArrayList<Int>, containerView: LinearLayout): Int {
        var maxBox = choices.size
        if (containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty()
                .isNotEmpty()
        ) maxBox = choices.size + 1
        return maxBox
    }

    /**
     * The views and the choices list are rebuilt on every call, so a repeated showData clears any
     * earlier selection.
     */
    override fun showData(data: RateApp) {
        val choices = ArrayList<Int>()
        binding.textViewTitle.text = data.form?.title
        binding.textViewSend.text = data.form?.btnLabel
        isButtonSendEnabled = false


        // Clearing first stops a repeated call from stacking a second copy of every row.
        binding.containerView.removeAllViews()
        val layoutRatingDescription =
            LayoutInflater.from(this).inflate(R.layout.item_rating_subtitle, null, false)
        val textViewDescription =
            layoutRatingDescription.findViewById<TextView>(R.id.textViewDescription)

        // The points markup is only built when experience is present. A null subtitle throws in
        // this branch.
        if (data.experience != null) {
            val sb = SpannableStringBuilder()
            // The character right after the points value carries the jetton icon span
            sb.append(data.form?.subtitle!!.replace("%points", data.experience.toString() + "q ", false))

            val jetton = CenteredImageSpan(
                this,
                R.drawable.pict_jetton_fill_black_16,
                resources.getDimension(R.dimen.size_3),
                -resources.getDimension(R.dimen.size_1)
            )

            // The spans go where the first placeholder was replaced, if there is one. For example,
            // "Get %points" with experience 50 becomes "Get 50q ". Then "50" is bold, black and
            // 1.1x, and the "q" right after it is drawn as the jetton icon.
            val start = data.form?.subtitle!!.indexOf("%points")
            if (start >= 0) {
                sb.setSpan(
                    StyleSpan(Typeface.BOLD), start,
                    start + data.experience.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                sb.setSpan(
                    ForegroundColorSpan(Color.BLACK), start,
                    start + data.experience.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                sb.setSpan(
                    RelativeSizeSpan(1.1f), start,
                    start + data.experience.toString().length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                sb.setSpan(
                    jetton, start + data.experience.toString().length,
                    start + data.experience.toString().length + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }

            // Clears any transformation the layout sets, so the spanned text is shown as built.
            textViewDescription.transformationMethod = null
            textViewDescription.text = sb
        } else {
            textViewDescription.text = data.form?.subtitle
        }

        // Below this, a null choice list returns from showData. The text field, the header resize
        // and the send listener are then never set.
        binding.containerView.addView(layoutRatingDescription)

        (data.form?.choices ?: return).forEach { ratingBox ->
            val layoutRatingBox =
                LayoutInflater.from(this).inflate(R.layout.item_rating_box, null, false)
            val imageViewRatingCheckBox =
                layoutRatingBox.findViewById<ImageView>(R.id.imageViewCheckBox)
            val ratingBoxName = layoutRatingBox.findViewById<TextView>(R.id.textViewBox)
            ratingBoxName.text = ratingBox.name
            // The tag holds the row state: 0 is unchecked and 1 is checked. The click listener
            // toggles on it.
            imageViewRatingCheckBox.tag = 0

            layoutRatingBox.setOnClickListener {
                if (imageViewRatingCheckBox.tag == 0) {
                    // A new box is refused once the counted total (free text included) reaches the
                    // max. For example, with max 3, two boxes plus text give 3, so only the toast
                    // is shown.
                    if (checkMaxBox(choices, binding.containerView) >= (data.form?.maxChoicesCount ?: Int.MAX_VALUE)) {
                        // Only reached when maxChoicesCount is set, because a null max is compared
                        // as Int.MAX_VALUE and never matches.
                        longToast(
                            String.format(
                                getString(R.string.rating_dialog_toast_max_text),
                                data.form?.maxChoicesCount,
                                resources.getQuantityString(
                                    R.plurals.rating_box_reply,
                                    data.form?.maxChoicesCount!!
                                )
                            ),
                        )
                    } else {
                        imageViewRatingCheckBox.tag = 1
                        imageViewRatingCheckBox.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.pict_cbx_blue_active
                            )
                        )
                        choices.add(ratingBox.id)
                    }
                } else {
                    imageViewRatingCheckBox.tag = 0
                    imageViewRatingCheckBox.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.pict_cbx_blue_inactive
                        )
                    )
                    // On this ArrayList<Int>, remove takes the id as an element, not an index, so
                    // the first equal id is dropped.
                    choices.remove(ratingBox.id)
                }
                // Runs after every click, including a refused one, so the send state always
                // matches the current list and text.
                checkButtonState(choices, data.form!!)
            }

            binding.containerView.addView(layoutRatingBox)
        }

        // Throws if otherAnswer or its allowed flag is null.
        if (data.form?.otherAnswer?.allowed!!) {
            val layoutRatingEditText =
                LayoutInflater.from(this).inflate(R.layout.item_rating_edit_text, null, false)
            val editText = layoutRatingEditText.findViewById<EditText>(R.id.editTextFeedBack)
            editText.hint = data.form?.otherAnswer?.name
            // This tag is how checkButtonState, checkMaxBox and the send click find the field.
            editText.tag = "editText"
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The text only feeds the minimum check. No max check runs while typing.
                    checkButtonState(choices, data.form!!)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            binding.containerView.addView(layoutRatingEditText)
        }

        // When the boxes are taller than the scroll viewport, the header shrinks to leave more
        // room. The heights are read once the new rows are laid out.
        binding.containerView.post { if (binding.scrollViewBoxes.height < binding.containerView.height + binding.scrollViewBoxes.paddingTop + binding.scrollViewBoxes.paddingBottom) {
            val params = binding.imageViewQuestion.layoutParams
            // 100 dp converted to pixels for the current display density.
            params.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f, resources.displayMetrics
            ).toInt()
            params.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f, resources.displayMetrics
            ).toInt()
            binding.imageViewQuestion.layoutParams = params
            binding.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        } }

        binding.textViewSend.setOnClickListener {
            if (isButtonSendEnabled) {
                // The ids are joined in selection order. For example, ids 3 then 7 give "3,7".
                val chooseBoxes = choices.joinToString(",")
                startActivity(
                    SuccessActivity.makeIntent(
                        this,
                        data,
                        chooseBoxes,
                        binding.containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty()
                    )
                )
                // Finishing removes the form, so going back from the success screen does not
                // return to it.
                finish()
            } else {
                // A null minChoicesCount throws here, although checkButtonState would already have
                // thrown before this.
                longToast(
                    String.format(
                        getString(R.string.rating_dialog_toast_min_text),
                        data.form?.minChoicesCount,
                        resources.getQuantityString(
                            R.plurals.rating_box_reply,
                            data.form?.minChoicesCount!!
                        )
                    )
                )
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_RATE_APP = "rate_app"
        private const val EXTRA_KEY_RATING_COUNT = "rating_count"

        /**
         * RateApp must be Parcelable, matching the getParcelableExtra reads in onCreate.
         */
        fun makeIntent(context: Context, rateApp: RateApp, ratingCount: String): Intent {
            return Intent(context, FormActivity::class.java).apply {
                putExtra(EXTRA_KEY_RATE_APP, rateApp)
                putExtra(EXTRA_KEY_RATING_COUNT, ratingCount)
            }
        }
    }
}
