package ru.drarerex.core.model.entity

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)

    // Each value set is delivered only once, to the first observer that picks it up
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) observer.onChanged(t)
        }
    }

    public override fun setValue(value: T?) {
        // Must come before super.setValue, which dispatches at once to active observers that clear
        // the flag.
        mPending.set(true)
        super.setValue(value)
    }

    fun call() {
        // An event without a payload: observers receive null.
        value = null
    }
}
