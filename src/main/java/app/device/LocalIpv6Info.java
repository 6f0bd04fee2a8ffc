/*
 * Returns the first non-loopback IPv6 address found on the device's network interfaces, with any
 * scope suffix removed. Interfaces and their addresses are scanned in the order the platform
 * enumerates them, and the search stops at the first match.
 */
package app.device;

import androidx.annotation.NonNull;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

class LocalIpv6Info extends BaseCollector<String> {
    LocalIpv6Info() {
        super(DataKey.LocalIPv6);
    }

    // Returns the part before the "%" scope suffix, or the address unchanged when there is none.
    private static String stripScopeId(String address) {
        try {
            if (!address.isEmpty() && address.contains("%")) {
                return address.substring(0, address.indexOf('%'));
            }
        } catch (Error error) {
            // the address is returned unchanged
        }
        return address;
    }

    @Override
    @NonNull
    protected String fetchValue() throws ProviderException, DataUnavailableException, NotAvailableException {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    // Only loopback is skipped, so a link-local address such as "fe80::1%wlan0"
                    // can be the result, and it comes back as "fe80::1".
                    if (!(inetAddress instanceof Inet6Address) || inetAddress.isLoopbackAddress()) continue;
                    String hostAddress = inetAddress.getHostAddress();
                    if (hostAddress == null) {
                        // A missing host text yields an empty string instead of an error.
                        return "";
                    }
                    return LocalIpv6Info.stripScopeId(hostAddress);
                }
            }
        }
        catch (SocketException socketException) {
            // An interface enumeration failure is rethrown as ProviderException, keeping the
            // socket error's message and cause.
            throw new ProviderException(socketException.getMessage(), socketException);
        }
        // Reached when no interface has a qualifying address, for example when every address is
        // IPv4 or loopback.
        throw new ProviderException("Uncaught exception");
    }
}
