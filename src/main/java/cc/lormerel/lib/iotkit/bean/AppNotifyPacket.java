/*
 * Reply sent to a device during network setup. Each setter stores its argument unchanged, and
 * nothing here reads the values back.
 */
package cc.lormerel.lib.iotkit.bean;

/**
 * description：配网时回复设备的通知数据包，Gson序列化，字段名即JSON的key
 */
public class AppNotifyPacket {

    /**
     * {
     * "msg_type":"app_notify",
     * "msg_id":"<id>",
     * "result_code":"0"
     * }
     */

    private String msg_type;
    private String msg_id;
    private String result_code;

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    /**
     * result_code is a String, so a code such as 0 goes out quoted as "0".
     */
    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }
}
