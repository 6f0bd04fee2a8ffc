/*
 * Keeps a MotionLayout transition across instance-state saving. The parent state is wrapped in a
 * MotionSaveState together with startState, endState and targetPosition. On restore those values
 * are reapplied as the transition and its progress.
 */
package ru.drarerex.core_ui.widgets.custom_views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout
import ru.drarerex.core.model.network.MotionSaveState

class SavingMotionLayout : MotionLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // For any other parcel, including null, nothing is restored, not even the parent state.
        val retoredState = (parcelable as? MotionSaveState)

        retoredState?.let {
            super.onRestoreInstanceState(retoredState.superParcel)
            setTransition(retoredState.startState, retoredState.endState)
            progress = retoredState.progress
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return MotionSaveState(
            super.onSaveInstanceState(),
            startState,
            endState,
            targetPosition
        )
    }
}
