/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package cc.lormerel.lib.iotkit.bean.http;

public class DeviceUnbindRes {
}
