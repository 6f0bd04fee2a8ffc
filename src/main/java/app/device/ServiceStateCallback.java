/*
 * Abstract TelephonyCallback that also takes the service-state listener role, leaving the callback
 * method to subclasses.
 */
package app.device;

import android.telephony.TelephonyCallback;

abstract class ServiceStateCallback extends TelephonyCallback implements TelephonyCallback.ServiceStateListener {
}
