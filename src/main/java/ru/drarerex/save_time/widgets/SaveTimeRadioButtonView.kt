/*
 * A ConstraintLayout row shows a radio button for one delivery option. For regular delivery, it
 * also opens a dialog with two linked NumberPickers. The left picker lists the item names from
 * chooserData, and the right picker lists the intervals of the chosen item's options. Confirming
 * the dialog reads the option at both picker indexes and stores its name, price, start and end. It
 * then sets the type to REGULAR and fires selectRadio and then onRadioSelected. setType must
 * supply the list before the link is tapped, or the dialog never opens.
 */
package ru.drarerex.save_time.widgets

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.drarerex.core.model.SaveTimeOrderDeliveryType
import ru.drarerex.core.model.network.SaveTimeOrderMetadataDeliveryRegularItem
import ru.drarerex.core_ui.utils.gone
import ru.drarerex.core_ui.utils.visible
import ru.drarerex.save_time.R
import ru.drarerex.save_time.databinding.DialogSaveTimeDoubleNumberPickerBinding
import ru.drarerex.save_time.databinding.ItemSaveTimeOrderReaplceProductBinding

class SaveTimeRadioButtonView : ConstraintLayout {
    private lateinit var binding: ItemSaveTimeOrderReaplceProductBinding
    /**
     * Invoked only from chooseDateTime, always with REGULAR.
     */
    var selectRadio: ((SaveTimeOrderDeliveryType) -> Unit)? = null
    /**
     * Arguments arrive as startTime, endTime, type, title, subtitle, in that order.
     */
    var onRadioSelected: ((String?, String?, SaveTimeOrderDeliveryType?, String?, String?) -> Unit)? =
        null
    var type: SaveTimeOrderDeliveryType? = null
    private var startTime: String? = null
    private var endTime: String? = null
    private var title: String? = null
    private var subtitle: String? = null
    /**
     * One entry per left-picker row, each carrying the options for the right picker; null or empty
     * means the dialog is skipped.
     */
    private var chooserData: List<SaveTimeOrderMetadataDeliveryRegularItem>? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    /**
     * The layout is attached to this view on inflation, so each constructor runs this once.
     */
    private fun init() {
        binding = ItemSaveTimeOrderReaplceProductBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        binding.replaceTextView.setOnClickListener {
            dateTimePicker()
        }
    }

    fun setText(text: String) {
        binding.nameTextView.text = text
        this.title = text
    }

    fun setSubTitle(text: String) {
        binding.subTitleTextView.text = text
        subtitle = text
        binding.subTitleTextView.visible()
    }

    fun isChecked(isChecked: Boolean) {
        binding.radioButton.isChecked = isChecked
    }

    fun isChecked(): Boolean {
        return binding.radioButton.isChecked
    }

    /**
     * EXPRESS hides the link, and REGULAR shows it purple with data or grey without. Any other
     * type leaves the link's visibility as it was. A grey link still responds to taps, but
     * dateTimePicker returns early.
     */
    fun setType(
        type: SaveTimeOrderDeliveryType,
        regular: List<SaveTimeOrderMetadataDeliveryRegularItem>? = null
    ) {
        this.type = type
        chooserData = regular
        when (type) {
            SaveTimeOrderDeliveryType.EXPRESS -> {
                binding.replaceTextView.gone()
            }

            SaveTimeOrderDeliveryType.REGULAR -> {
                binding.replaceTextView.visible()
                if (regular?.isNotEmpty() == true) {
                    binding.replaceTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.purple_5725BF
                        )
                    )
                } else {
                    binding.replaceTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.grey_a4b1c2
                        )
                    )
                }
            }

            else -> {}
        }
    }

    fun setDate(startTime: String?, endTime: String?) {
        this.startTime = startTime
        this.endTime = endTime
    }

    private fun dateTimePicker() {
        var leftPickerPosition = 0

        // The parent is passed but not attached, so layout params resolve while the dialog owns
        // the view.
        val binding = DialogSaveTimeDoubleNumberPickerBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        val dialog = AlertDialog.Builder(context).create()
        val datesLeft = chooserData?.map { it.name }
        if (datesLeft.isNullOrEmpty()) {
            return
        }
        binding.leftNumberPicker.minValue = 0
        binding.leftNumberPicker.maxValue = datesLeft.size - 1
        binding.leftNumberPicker.displayedValues = datesLeft.toTypedArray()
        // The captured leftPickerPosition keeps the right picker rebuilt for whichever left row is
        // current.
        binding.leftNumberPicker.setOnValueChangedListener { _, _, newVal ->
            leftPickerPosition = newVal
            updateRightPicker(leftPickerPosition, binding.rightNumberPicker)
        }
        // Fills the right picker for row 0 before the dialog is first shown.
        updateRightPicker(leftPickerPosition, binding.rightNumberPicker)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.button_choose)
        ) { _, _ ->
            chooseDateTime(binding)
        }
        dialog.setView(binding.root)
        dialog.show()
        // getButton returns the button only after show(), so the styling must come after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).let {
            it.setTextColor(
                ContextCompat.getColor(
                    it.context,
                    R.color.purple_5725BF
                )
            )
            it.isAllCaps = false
        }
    }

    private fun chooseDateTime(binding: DialogSaveTimeDoubleNumberPickerBinding) {
        // Picker values index straight into the data. For example, left 1 and right 2 selects
        // chooserData[1].options[2]. If that option does not exist, title and subtitle keep their
        // old values, but startTime and endTime become null.
        val data = (chooserData).orEmpty()
        val selectedItem = data.getOrNull(binding.leftNumberPicker.value)?.options?.getOrNull(
            binding.rightNumberPicker.value
        )
        selectedItem?.name?.also {
            title = it
        }
        selectedItem?.price?.also {
            subtitle = it
        }
        // Only the type changes here; the chooser data stays as it is
        type = SaveTimeOrderDeliveryType.REGULAR
        startTime = selectedItem?.start
        endTime = selectedItem?.end
        selectRadio?.invoke(SaveTimeOrderDeliveryType.REGULAR)
        onRadioSelected?.invoke(startTime, endTime, type, title, subtitle)
    }


    /**
     * An empty options list becomes a single "" entry so maxValue is 0, not -1. Null options
     * return early and leave the picker unchanged.
     */
    private fun updateRightPicker(
        leftPickerPosition: Int,
        rightNumberPicker: NumberPicker?
    ) {
        val datesRight =
            chooserData?.get(leftPickerPosition)?.options?.map { it.interval }
                ?.ifEmpty { listOf("") } ?: return
        // Clearing the old array first lets the range change without clashing with the previous
        // row's array length.
        rightNumberPicker?.displayedValues = null
        rightNumberPicker?.minValue = 0
        rightNumberPicker?.maxValue = datesRight.size - 1
        rightNumberPicker?.displayedValues = datesRight.toTypedArray()
    }

    /**
     * Checks the button and reports the stored values without opening the dialog; the selectRadio
     * callback is not fired here.
     */
    fun selectRadio(){
        isChecked(true)
        onRadioSelected?.invoke(startTime, endTime, type, title, subtitle)
    }
}
