/*
 * Read-mostly holder for one scheduled task: getters return "" for null strings and status as a
 * plain int. setStatus is the only way the class itself changes a field.
 */
package cc.lormerel.lib.iotkit.bean.http;

/**
 *  定时器详情信息
 */
public class CrontabListInfo {

    /**
     * {
     * "scheduleId": "string",
     * "userId": "string",
     * "deviceId": "string",
     * "productKey": "string",
     * "cron": "string",
     * "jobName": "string",
     * "triggerName": "string",
     * "cmd": "string",
     * "status": 0,
     * "createTime": "2020/03/20 15:30:00",
     * "updateTime": "2020/03/20 15:30:00"
     * }
     */

    private String scheduleId;
    private String userId;
    private String deviceId;
    private String productKey;
    private String cron;
    private String jobName;
    private String triggerName;
    private String cmd;
    private int status;
    /**
     * createTime and updateTime are Object, so whatever type is supplied, string or number, is
     * kept and returned as is, null included.
     */
    private Object createTime;
    private Object updateTime;

    public String getScheduleId() {
        return scheduleId == null ? "" : scheduleId;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getProductKey() {
        return productKey == null ? "" : productKey;
    }

    /**
     * Returned as raw text; nothing in this class parses or checks the schedule expression.
     */
    public String getCron() {
        return cron == null ? "" : cron;
    }

    public String getJobName() {
        return jobName == null ? "" : jobName;
    }

    public String getTriggerName() {
        return triggerName == null ? "" : triggerName;
    }

    public String getCmd() {
        return cmd == null ? "" : cmd;
    }

    public int getStatus() {
        return status;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    /**
     * Lets a caller update the status on an existing instance; no other field has a setter.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
