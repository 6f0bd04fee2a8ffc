/*
 * Unchecked exception whose fixed message tells the caller to initialize the SDK first.
 */
package ads

class SdkNotInitializedException : RuntimeException(
    "Chartboost SDK is not initialized, call Chartboost.initWithAppId first"
)
