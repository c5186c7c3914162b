/*
 * Builds the add_device message sent to a device during network setup. It has setters only, so
 * values are read back solely by serialization. The nested DataBean is written as the data object.
 */
package cc.lormerel.lib.iotkit.bean;

/**
 * description：配网时发给设备的添加设备数据包，Gson序列化，字段名即JSON的key
 */
public class AddDevicePacket {

    /**
     * {
     * "msg_type":"add_device",
     * "msg_id":"<id>",
     * "data":{"product_key":"<product-key>","app_port":"8888"}
     * }
     */

    private String msg_type;
    private String msg_id;
    private DataBean data;

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * app_port is a String, so a port such as 8888 has to be set as "8888" to match the quoted
     * value in the sample above.
     */
    public static class DataBean {
        private String product_key;
        private String app_port;

        public void setProduct_key(String product_key) {
            this.product_key = product_key;
        }

        public void setApp_port(String app_port) {
            this.app_port = app_port;
        }
    }
}
