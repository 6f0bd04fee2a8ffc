package errors

/**
 * Exception is dispatched on access to [androidx.viewbinding.ViewBinding] outside of lifecycle
 * */
internal object ViewBindingOutOfLifecycleException : IllegalStateException(
    "Trying to access viewBinding outside of lifecycle"
)
