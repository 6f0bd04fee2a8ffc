package app.payment

class RetryActionJob(
    private val repository: SpayRepositoryOwner,
    private val session: SessionResolver,
    private val context: aw.l0_2,
) {
    /**
     * Delegates entirely to the repository with the session and context given at construction.
     */
    suspend fun run() {
        repository.execute(session, context)
    }
}
