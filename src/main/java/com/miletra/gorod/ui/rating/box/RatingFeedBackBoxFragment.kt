/*
 * Builds the rating feedback form from the RateApp box dialog: a subtitle that can show the points
 * with a token icon, one checkbox row per choice, and an optional free-text field. On first
 * creation it reports the rating through the presenter. The close button reports a postpone.
 * Checked choices and non-empty text each count as answers. The send button accepts them only when
 * the count reaches the minimum, and new checks are refused once the maximum is reached. Sending
 * opens the success screen with the selections and finishes the host activity.
 */
package com.miletra.gorod.ui.rating.box

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miletra.gorod.R
import com.miletra.gorod.databinding.DialogRatingBoxesBinding
import com.miletra.gorod.ui.rating.success.RatingFeedBackSuccessActivity
import org.koin.android.ext.android.inject
import ru.drarerex.core.model.network.BoxDialog
import ru.drarerex.core.model.network.RateApp
import ru.drarerex.core_ui.ui.base.BaseFragment
import ru.drarerex.core_ui.utils.longToast
import ru.drarerex.core_ui.widgets.spans.CenteredImageSpan

class RatingFeedBackBoxFragment : BaseFragment<IRatingFeedBackBoxFragment>(), IRatingFeedBackBoxFragment {

    private val presenter: RatingFeedBackBoxPresenter by inject()

    private var _binding: DialogRatingBoxesBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding: DialogRatingBoxesBinding get() = _binding!!
    /**
     * Recomputed by checkButtonState after every checkbox toggle and text change. Only the send
     * click reads it, to choose between sending and showing the minimum toast.
     */
    private var isButtonSendEnabled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The rating is sent from onCreate, not from each view creation, and not again by a
        // fragment restored after recreation. Nothing is sent if "rate_app" is absent. A missing
        // count is sent as an empty string.
        if (savedInstanceState != null) return
        val rateApp = arguments?.getParcelable<RateApp>("rate_app") ?: return
        presenter.sendRating(rateApp.token, arguments?.getString("rating_count") ?: "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DialogRatingBoxesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold a destroyed view. The posted scroll check tests
        // this before touching the binding.
        _binding = null
        super.onDestroyView()
    }

    private fun initView() {
        // Without "rate_app" the inflated layout is left as is, with no rows and no click
        // listeners.
        val rateApp = arguments?.getParcelable<RateApp>("rate_app") ?: return
        val boxDialog = rateApp.boxDialog
        val rating = rateApp.points
        // Ids of checked choices, in the order they were checked. A new list is made on each call,
        // so a recreated view starts with nothing selected.
        val listBox = ArrayList<Int>()

        binding.textViewTitle.text = boxDialog.title
        binding.textViewSend.text = boxDialog.btnLabel
        isButtonSendEnabled = false
        // Rows are rebuilt from scratch each time, so a repeated call does not duplicate them.
        binding.containerView.removeAllViews()

        val viewDescription = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_rating_subtitle, null, false)
        val textViewDescribe = viewDescription.findViewById<TextView>(R.id.textViewDescription)

        // With no points value, "%points" is shown literally inside the unchanged subtitle.
        if (rating != null) {
            // The 'q' after the points is a placeholder that the image span draws as the token
            // icon. For example, with 50 points "%points" becomes "50q ": the bold, black and 1.1x
            // spans cover "50", and the icon covers "q". All spans anchor where the first
            // placeholder was replaced, if there is one.
            val text = boxDialog.subtitle.replace("%points", "${rating}q ")
            val spannable = SpannableStringBuilder()
            spannable.append(text)
            val imageSpan = CenteredImageSpan(
                requireContext(),
                R.drawable.ic_rating_token,
                resources.getDimension(R.dimen.size_3),
                -resources.getDimension(R.dimen.size_1)
            )
            val start = boxDialog.subtitle.indexOf("%points")
            // A subtitle without "%points" still gets the replaced text, but no spans and no icon.
            if (start >= 0) {
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + rating.toString().length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    start,
                    start + rating.toString().length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    RelativeSizeSpan(1.1f),
                    start,
                    start + rating.toString().length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                // the placeholder character right after the points is drawn as the token icon
                spannable.setSpan(
                    imageSpan,
                    start + rating.toString().length,
                    start + rating.toString().length + 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // Clears any transformation method set by the layout, so the spanned text is displayed
            // as built.
            textViewDescribe.transformationMethod = null
            textViewDescribe.text = spannable
        } else {
            textViewDescribe.text = boxDialog.subtitle
        }

        binding.containerView.addView(viewDescription)

        // With no choices this returns early. The free-text field, the scroll check and the close
        // and send listeners are then never set up.
        val listChoices = boxDialog.choices ?: return
        listChoices.forEach { choice ->
            val itemRatingBox = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_rating_box, null, false)
            val imageCheckView = itemRatingBox.findViewById<ImageView>(R.id.imageViewCheckBox)
            itemRatingBox.findViewById<TextView>(R.id.textViewBox).text = choice.name
            // The tag holds each row's checked state, and the click handler toggles on it.
            imageCheckView.tag = EMPTY_IMAGE_VIEW
            itemRatingBox.setOnClickListener {
                if (imageCheckView.tag == EMPTY_IMAGE_VIEW) {
                    // Typed text counts toward the maximum. For example, with a maximum of 2, one
                    // checked box and some text, the count is 2, which is not below 2, so the new
                    // check is refused with a toast.
                    if (rateApp.boxDialog.maxChoicesCount > checkMaxBox(
                            listBox,
                            binding.containerView
                        )
                    ) {
                        imageCheckView.tag = FILL_IMAGE_VIEW
                        imageCheckView.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(), R.drawable.ic_checkbox_blue
                            )
                        )
                        listBox.add(choice.id.toInt())
                    } else {
                        makeText(boxDialog.maxChoicesCount, TYPE_COUNT_MAX)
                    }
                } else {
                    imageCheckView.tag = EMPTY_IMAGE_VIEW
                    imageCheckView.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(), R.drawable.ic_checkbox_grey
                        )
                    )
                    // Removes the id by value, not by position, so unchecking any row drops that
                    // row's own id.
                    listBox.remove(choice.id.toInt())
                }
                // Runs on every toggle, including refused ones, so the send state always matches
                // the current selection.
                checkButtonState(listBox, boxDialog)
            }
            binding.containerView.addView(itemRatingBox)
        }

        if (boxDialog.otherAnswer.allowed) {
            val itemRatingFeedBack = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_rating_edit_text, null, false)
            val editText = itemRatingFeedBack.findViewById<EditText>(R.id.editTextFeedBack)
            editText.hint = boxDialog.otherAnswer.name
            // The tag is how checkButtonState, checkMaxBox and the send click find this field
            // inside the container.
            editText.tag = "editText"
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typing or clearing text changes the answer count by one, so the send state
                    // is rechecked on each edit.
                    checkButtonState(listBox, boxDialog)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            binding.containerView.addView(itemRatingFeedBack)
        }

        // Posted so the heights are measured after layout has run.
        binding.scrollViewBoxes.post {
        // The view may have been destroyed before the posted block runs.
        if (_binding == null) return@post
        // If the content plus the scroll view's vertical padding is taller than the scroll view,
        // the question image shrinks to 100 dp and the title to 16 sp to save space.
        if (binding.scrollViewBoxes.height < binding.containerView.height + binding.scrollViewBoxes.paddingTop + binding.scrollViewBoxes.paddingBottom) {
            val layoutParams = binding.imageViewQuestion.layoutParams
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                LITTLE_IMAGE_SIZE,
                resources.displayMetrics
            ).toInt()
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                LITTLE_IMAGE_SIZE,
                resources.displayMetrics
            ).toInt()
            binding.imageViewQuestion.layoutParams = layoutParams
            binding.textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, LITTLE_TEXT_SIZE)
        }
        }

        binding.imageViewClose.setOnClickListener {
            // Reports the postpone and then goes back, which in the host activity finishes it.
            presenter.sendPostPone(rateApp.token)
            activity?.onBackPressed()
        }

        binding.textViewSend.setOnClickListener {
            if (isButtonSendEnabled) {
                // Checked ids are joined in check order, for example 3 and 7 become "3,7". The
                // text is passed as an empty string when there is no field or it is blank.
                startActivity(
                    RatingFeedBackSuccessActivity.makeIntent(
                        requireContext(),
                        rateApp,
                        listBox.joinToString(separator = ","),
                        binding.containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty()
                    )
                )
                // Finishing the host activity means back from the success screen does not return
                // to this form.
                activity?.finish()
            } else {
                // A send tap below the minimum shows the minimum count instead of sending.
                makeText(boxDialog.minChoicesCount, TYPE_COUNT_MIN)
            }
        }
    }

    override fun onPostPoneSent() {

    }

    override fun onRatingSent() {

    }

    /**
     * Checked boxes plus one for non-empty text must reach the minimum. For example, with a
     * minimum of 2, one box and some text give 2, which enables sending.
     */
    private fun checkButtonState(listBox: ArrayList<Int>, boxDialog: BoxDialog) {
        val count: Int =
            if (binding.containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty().isNotEmpty()) {
                listBox.size + 1
            } else {
                listBox.size
            }
        isButtonSendEnabled = count >= boxDialog.minChoicesCount
    }

    /**
     * Uses the same counting rule as checkButtonState, here compared against the maximum before a
     * new box is checked.
     */
    private fun checkMaxBox(listBox: ArrayList<Int>, containerView: LinearLayout): Int {
        return if (containerView.findViewWithTag<EditText>("editText")?.text?.toString().orEmpty().isNotEmpty()) {
            listBox.size + 1
        } else {
            listBox.size
        }
    }

    private fun makeText(count: Int, typeCount: Int) {
        // The plural form of the reply word is chosen from the count, and both are passed into the
        // format string.
        val reply = resources.getQuantityString(R.plurals.rating_box_reply, count)
        // A type other than the two constants shows nothing.
        when (typeCount) {
            TYPE_COUNT_MIN -> {
                val str = String.format(
                    getString(R.string.rating_dialog_toast_min_text),
                    count,
                    reply
                )
                longToast(str)
            }
            TYPE_COUNT_MAX -> {
                val str = String.format(
                    getString(R.string.rating_dialog_toast_max_text),
                    count,
                    reply
                )
                longToast(str)
            }
        }
    }

    companion object {
        /**
         * Sizes in dp and sp, applied only when the form overflows the scroll view.
         */
        const val LITTLE_IMAGE_SIZE = 100f
        const val LITTLE_TEXT_SIZE = 16f

        /**
         * Values stored in each checkbox view's tag to mark it unchecked or checked.
         */
        const val EMPTY_IMAGE_VIEW = 0
        const val FILL_IMAGE_VIEW = 1

        const val TYPE_COUNT_MIN = 1
        const val TYPE_COUNT_MAX = 2

        /**
         * Stores the values under the keys that onCreate and initView read back.
         */
        fun newInstance(rateApp: RateApp, ratingCount: String): RatingFeedBackBoxFragment {
            val fragment = RatingFeedBackBoxFragment()
            val arguments = Bundle()
            arguments.putParcelable("rate_app", rateApp)
            arguments.putString("rating_count", ratingCount)
            fragment.arguments = arguments
            return fragment
        }
    }
}
