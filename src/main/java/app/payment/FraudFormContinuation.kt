package app.payment

// Resumes the suspended DeferredLoader.load call.
class FraudFormContinuation(private val owner: DeferredLoader) {
    
    suspend fun invokeSuspend() {
        // Any exception thrown by load propagates to the caller of invokeSuspend.
        owner.load()
    }
}
