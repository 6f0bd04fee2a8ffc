package network

/**
 * Makes the senders that post the SDK's metric events (JSON bodies) to the collector.
 */
interface NetworkClientBuilder {
    fun createSender(): RequestSender
}

/**
 * Posts a JSON body and answers with the HTTP code, -1 when no response came.
 */
interface RequestSender {
    fun send(url: String, requestBody: String): Int
}
