/*
 * Contract for turning an SSID and password into a frame, and for the pause between sends.
 */
package cc.lormerel.lib.iotkit.wifi.fylink;

public interface IEncoder {
    byte[] encode(String ssid, String password);

    int getSendInterval();
}
