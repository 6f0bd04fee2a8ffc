/* Stand-in for the bank SDK's push subscription request (not in the tree, not served), with the fields BankAuthRepository fills. */
package pushmodel

data class PushSubscribeRequest(
    val device: String,
    val os: String,
    val isActive: Boolean,
    val service: String,
    val ids: PushIds,
    val options: PushOptions,
)

data class PushIds(val id: String?, val token: String?, val hmsToken: String?)

data class PushOptions(val locale: String?)
