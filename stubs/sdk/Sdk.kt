// Stand-in for `sdk.Sdk`, a third-party SDK that App starts with an app key; no library served
// here or class of the tree declares it. Only what App calls: initialization, which does nothing.
package sdk

object Sdk {
    class Initializer(private val appKey: String) {
        fun initialize() {}
    }
}
