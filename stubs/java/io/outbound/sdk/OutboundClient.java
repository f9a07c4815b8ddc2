// Stand-in for the Outbound push SDK's OutboundClient (io.outbound.sdk, not served by Maven
// Central). A plain stand-in, own code written from its one caller: no push service is reached, so
// there is no token to register.
package io.outbound.sdk;

public class OutboundClient {
    private static final OutboundClient INSTANCE = new OutboundClient();

    private OutboundClient() {
    }

    public static OutboundClient getInstance() {
        return INSTANCE;
    }

    /** Would register a new push token with the push service; none is reachable here. */
    public void refreshGcmToken() {
    }
}
