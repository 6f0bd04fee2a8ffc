/*
 * Collects the android.os.Build string fields the caller asked for into one AttributeMap under the
 * BuildInfo data key. The set of requested keys, fixed at construction, gates each field, which is
 * stored under its uppercase Build field name.
 */
package app.device;

import androidx.annotation.NonNull;

import java.util.Set;

public class BuildInfoProvider
    extends BaseCollector<app.device.AttributeMap>
{
  @NonNull
  private final Set<api.DataKey> requestedKeys;

  BuildInfoProvider(@NonNull Set<api.DataKey> requestedKeys) {
    super(api.DataKey.BuildInfo);
    // The set is kept as given rather than copied, so keys the caller adds or removes later change
    // what the next fetch returns.
    this.requestedKeys = requestedKeys;
  }

  @NonNull
  @Override
  protected app.device.AttributeMap fetchValue()
      throws ProviderException2
  {
    app.device.AttributeMap map = new app.device.AttributeMap();

    // Each check is independent: an empty set yields an empty map, and keys in the set that match
    // none of these checks are ignored.
    if (requestedKeys.contains(api.DataKey.Board)) {
      map.put("BOARD", android.os.Build.BOARD);
    }
    if (requestedKeys.contains(api.DataKey.Bootloader)) {
      map.put("BOOTLOADER", android.os.Build.BOOTLOADER);
    }
    if (requestedKeys.contains(api.DataKey.Brand)) {
      map.put("BRAND", android.os.Build.BRAND);
    }
    if (requestedKeys.contains(api.DataKey.Device)) {
      map.put("DEVICE", android.os.Build.DEVICE);
    }
    if (requestedKeys.contains(api.DataKey.Display)) {
      map.put("DISPLAY", android.os.Build.DISPLAY);
    }
    if (requestedKeys.contains(api.DataKey.Fingerprint)) {
      map.put("FINGERPRINT", android.os.Build.FINGERPRINT);
    }
    if (requestedKeys.contains(api.DataKey.Hardware)) {
      map.put("HARDWARE", android.os.Build.HARDWARE);
    }
    if (requestedKeys.contains(api.DataKey.Id)) {
        map.put("ID", android.os.Build.ID);
    }
    if (requestedKeys.contains(api.DataKey.Manufacturer)) {
        map.put("MANUFACTURER", android.os.Build.MANUFACTURER);
    }
    if (requestedKeys.contains(api.DataKey.Product)) {
        map.put("PRODUCT", android.os.Build.PRODUCT);
    }
    // RADIO is read from the Build field of that name; on current Android it may hold a fixed
    // placeholder rather than the baseband version.
    if (requestedKeys.contains(api.DataKey.RADIO)) {
        map.put("RADIO", android.os.Build.RADIO);
    }

    return map;
  }
}
