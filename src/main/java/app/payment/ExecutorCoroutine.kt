/*
 * Runs the view model's result mapper on the held request, using the IO dispatcher.
 */
package app.payment

class ExecutorCoroutine(
    open val getRepository: SpaySdkViewModel,
    open val flow: ResultRequestHolder
) {

    suspend fun run() {
        getRepository.resultMapper.execute(flow.request, kotlinx.coroutines.Dispatchers.IO)
    }

}
