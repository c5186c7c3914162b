/*
 * Extends Device with private online, last-time and status fields only.
 */
package cc.lormerel.lib.iotkit.core;

import cc.lormerel.lib.iotkit.bean.http.Device;

public class XJDevice extends Device {

    private boolean isOnline;
    private long lastTime;
    private String status;

}
