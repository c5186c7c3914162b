// Stand-in for MobTech SMSSDK (cn.smssdk.EventHandler): receives SMSSDK's event reports.
package cn.smssdk;

public abstract class EventHandler {
    /**
     * data is a Throwable on failure, its message a JSON {"status":..,"detail":".."}.
     */
    public abstract void afterEvent(int event, int result, Object data);
}
