package io.outbound.sdk;

import com.google.android.gms.iid.InstanceIDListenerService;

/**
 * Refreshes the GCM token when the instance ID token changes.
 */
public class InstanceIdService extends InstanceIDListenerService {

	/**
	 * Refresh GCM token here.
	 */
	@Override
	public void onTokenRefresh() {
        // Uses the shared client; this service keeps no state itself.
        OutboundClient outboundClient = OutboundClient.getInstance();
		outboundClient.refreshGcmToken();
	}

}
