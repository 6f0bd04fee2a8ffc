/*
 * Provides SDK settings from SdkSettings.defaults(), usable as a lazy initializer.
 */
package ads

object DefaultSettingsFactory : Function0<SdkSettings> {

    override fun invoke(): SdkSettings = SdkSettings.defaults()

}
