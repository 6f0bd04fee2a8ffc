/*
 * Maps one requested DataKey to a new collector set up with the Android services, caches and
 * helpers it needs. Each call first fetches all the system services and builds every shared helper
 * before the switch. It does so whether or not the chosen collector uses them. requestedKeys is
 * passed only to the composite collectors, which report several sub-values under one key. A key
 * without a case throws IllegalArgumentException.
 */
package app.device;

import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.Set;

public final class CollectorSelector {
    /**
     * The requestedKeys set is passed through as is to composite collectors; rsaApplicationKey is
     * read only by the RSA_ApplicationKey case.
     */
    public static BaseCollector<?> createCollector(@NonNull Set<api.DataKey> requestedKeys, @NonNull api.DataKey key, @NonNull Context context, @NonNull config.ComponentSource<?> appConfig, @NonNull CollectorHost collectorHost, @NonNull InfoLogger logger, @NonNull api.LocationOptions locationOptions, boolean rsaApplicationKey) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the audio service must exist: requireNonNull throws NullPointerException here for
        // every key if it is missing. The other managers may reach collectors as null, which is
        // why MncProvider checks its TelephonyManager.
        AudioManager audioManager = (AudioManager) Objects.requireNonNull((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        DisplayInfoProvider displayInfoProvider = new DisplayInfoProvider(context);
        // The monitor from ServiceLocator feeds only the camera lookup table below.
        Monitor environmentMonitor = ServiceLocator.getProvider();
        LookupTable cameraLookupTable = new LookupTable(context, environmentMonitor);
        VpnServiceLister vpnServiceLister = new VpnServiceLister(context);
        // The RAM-scoped cache is shared by most cached collectors in this call. The
        // shared-preferences cache goes to the app key, advertiser and app set ID collectors and
        // to the per-field location collectors.
        Cache cacheInMemory = CacheFactory.createCache(CacheScope.GLOBAL_RAM, context);
        Cache cacheOnDisk = CacheFactory.createCache(CacheScope.GLOBAL_SHARED_PREFERENCES, context);
        // One cell source is shared by the cell identity, tower ID and cellular signal collectors
        // built in this call.
        CellSource2 cellSource = CollectorFactory.createDeviceSource(context);
        // Every case builds a new instance, so two calls with the same key never get the same
        // collector object.
        switch (key) {
            case UnsafeInstall:
                return new UnsafeInstallProvider(context);
            case UnknownSources:
                return new UnknownSourcesCheck(context);
            case GoogleID:
                return new GoogleAccountProvider(context);
            case GooglePlayProtect:
                // Play Protect results go through the RAM cache rather than the shared-preferences
                // one.
                return new GooglePlayProtectCheck(context, cacheInMemory);
            case ProviderSet:
                return new ProviderSetInfoProvider(requestedKeys);
            case DeveloperTools:
                return new DeveloperSettingsProvider(context);
            case TelephonyIds:
                return new TelephonyIdProvider(requestedKeys, context);
            case AccessibilityServices:
                return new AccessibilityCollector(context);
            case AuthenticationInfo:
                return new AuthenticationInfoProvider(context);
            case PhoneNumbers:
                return new PhoneNumbersProvider(context);
            case PhoneCallDirection:
                return new PhoneCallDirectionProvider(context);
            case PhoneCallState:
                return new PhoneCallStateProvider(context);
            case PhoneNumber:
                return new PhoneNumberProvider(context, telephonyManager);
            case PhoneESimInfo:
                return new PhoneESimInfoProvider(context);
            case ComponentDetails:
                return new ComponentDetailsProvider(context, appConfig);
            case SystemFeatures:
                return new SystemFeaturesCollector(appConfig, context);
            case ShareScreenInfo:
                return new ShareScreenCollector(displayInfoProvider);
            case ShareScreen:
                return new ShareScreenSignal(displayInfoProvider);
            case Debugger:
                return new DebuggerDetector(context);
            case Compromised:
                // The compromise check gets the component name from the app config, the camera
                // lookup table, the same VPN lister that VpnApps uses, the host and the logger.
                return new CompromisedCheck(context, appConfig.getComponentName(), cameraLookupTable, vpnServiceLister, collectorHost, logger);
            case VpnConnection:
                return new VpnConnectionProvider(context);
            case VpnApps:
                return new VpnAppsProvider(vpnServiceLister, cacheInMemory);
            case RdpConnection:
                return new RdpConnectionProvider(context);
            case RdpConnectionDuration:
                // The duration collector wraps its own new RdpConnectionProvider; it does not
                // share an instance with the RdpConnection case.
                return new RdpConnectionDurationProvider(new RdpConnectionProvider(context));
            case BootId:
                return new BootIdProvider();
            case BootCount:
                return new BootCountProvider(context);
            case TimeZoneDSTOffset:
                return new TimeZoneDstOffsetProvider();
            case CellIdentities:
                return new CellIdentitiesProvider(context, cacheInMemory, cellSource, logger);
            case PhoneLastCall:
                // The call collector's audio monitor is picked by AudioMonitorFactory from the API
                // level and the config's audio focus strategy.
                return new PhoneLastCallCollector(context, telecomManager, AudioMonitorFactory.create(context, audioManager, appConfig.getAudioFocusStrategy()), logger);
            case SimCard:
                return new SimCardProvider(cacheInMemory, telephonyManager);
            case SIM_ID:
                return new SimIdProvider(context, telephonyManager);
            case CameraUse:
                return new CameraUseProvider(context);
            case ScreenshotCounter:
                try {
                    // Counting is started here before the collector is returned; a missing
                    // permission is swallowed, so the collector is still returned.
                    ScreenshotCounter.start(context);
                } catch (PermissionNotGrantedException e) {
                }
                return new ScreenshotCounter();
            case GoogleServicesParameters:
                return new ContentProviderParameters(requestedKeys, context, cacheInMemory);
            case Emulator:
                // The Emulator key is served by PhoneCountProvider, which gets the RAM cache, the
                // telephony manager and the app config.
                return new PhoneCountProvider(context, cacheInMemory, telephonyManager, appConfig);
            case TIMESTAMP:
                return new TimestampProvider();
            case AppKey:
                return new AppKeyProvider(cacheOnDisk);
            case OSFontsHash:
                return new OsFontsHashProvider(cacheInMemory);
            case OSFontsNumber:
                return new OsFontsNumberProvider(cacheInMemory);
            case BuildInfo:
                // BuildInfoProvider uses requestedKeys to choose which Build fields go into its
                // map.
                return new BuildInfoProvider(requestedKeys);
            case OS_ID:
                return new OsIdProvider(context);
            case HardwareID:
                return new DeviceIdProvider(context, telephonyManager);
            case WiFiMacAddress:
                return new WifiMacAddressProvider(context);
            case Languages:
                return new LanguageProvider();
            case LocationInfo:
                // LocationInfo gets its own new GLOBAL_RAM cache from CacheFactory instead of
                // cacheInMemory. It also gets ten per-field collectors, and all except
                // LocationStatusCollector share the disk cache, the LocationManager and the
                // location options.
                return new LocationInfoProvider(requestedKeys, context, CacheFactory.createCache(CacheScope.GLOBAL_RAM, context), locationOptions, locationManager, new LocationLatitudeProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationLongitudeProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationAccuracyProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationAltitudeProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationSpeedProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationBearingProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationProviderNameProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationTimeProvider(context, cacheOnDisk, locationManager, locationOptions), new LocationStatusCollector(context, locationManager), new LocationAgeProvider(context, cacheOnDisk, locationManager, locationOptions));
            case TimeZone:
                return new TimeZoneProvider();
            case LocationAreaCode:
                return new LocationAreaCodeProvider(context, telephonyManager);
            case CellTowerId:
                return new CellTowerIdProvider(context, cacheInMemory, cellSource, logger);
            case DisplayMetrics:
                return new DisplayMetricsProvider(requestedKeys, context);
            case ScreenSize:
                return new ScreenSizeProvider(context);
            case ScreenColorDepth:
                return new ScreenColorDepthProvider(context);
            case MCC:
                return new MccProvider(context, telephonyManager);
            case MNC:
                return new MncProvider(context, telephonyManager);
            case WifiInfo:
                // WifiInfo merges four sub-collectors built on the same WifiManager, with
                // requestedKeys passed to the composite; only the network type one also takes the
                // context.
                return new CompositeInfoProvider(requestedKeys, new NetworkTypeProvider(context, wifiManager), new WifiRssiProvider(wifiManager), new TelephonyProvider(wifiManager), new WifiSsidProvider(wifiManager));
            case MultitaskingSupported:
                return new MultitaskingSupportCheck();
            case DeviceModel:
                return new DeviceModelProvider();
            case DeviceSystemName:
                return new DeviceSystemNameProvider();
            case DeviceSystemVersion:
                return new DeviceSystemVersionProvider();
            case AdvertiserId:
                return new AdvertiserIdProvider(context, cacheOnDisk);
            case AppSetIdScopeApp:
                return new AppSetIdProvider(context, cacheOnDisk);
            case AppSetIdScopeDeveloper:
                return new AppSetIdDeveloperProvider(context, cacheOnDisk);
            case SupportedAPILevel:
                return new SupportedApiLevelProvider();
            case OSCodeName:
                return new OsCodeNameProvider();
            case SDK_VERSION:
                return new SdkVersionProvider();
            case AgentAppInfo:
                return new AppInfoProvider(context, appConfig);
            case AgentBrand:
                return new AgentBrandProvider();
            case AgentBootTime:
                return new BootTimeCollector();
            case AgentSignalStrengthCellular:
                return new SignalStrengthCellularProvider(context, cacheInMemory, cellSource, logger);
            case AgentConnectionType:
                return new ConnectionTypeProvider(connectivityManager);
            case AgentSignalTypeCellular:
                return new SignalTypeCellularProvider(context, cacheInMemory, cellSource, logger);
            case RSA_ApplicationKey:
                // The boolean from the caller is passed straight to this collector.
                return new RsaApplicationKeyProvider(context, rsaApplicationKey);
            case InstallationSource:
                return new InstallerSourceProvider(context);
            case LocalIPv4:
                return new LocalIpv4Provider();
            case LocalIPv6:
                return new LocalIpv6Info();
            case LocationHash:
                return new LocationHashProvider();
            case ApplicationMD5:
                return new ApplicationMd5Provider(context, cacheInMemory, appConfig);
            case DnsIP:
                return new DnsIpProvider(connectivityManager);
            default:
                // The key is included in the message, so an unmapped enum value names itself in
                // the exception.
                throw new IllegalArgumentException("Not found provider for parameter type: " + key);
        }
    }
}
