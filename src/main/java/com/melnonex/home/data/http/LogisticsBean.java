/*
 * Shipment record of carrier, number and content text; each getter turns a missing value into an
 * empty string, so callers can show the fields without null checks.
 */
package com.melnonex.home.data.http;

public class LogisticsBean {
    private String logistics;
    private String no;
    private String content;

    public String getLogistics() {
        return logistics == null ? "" : logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getNo() {
        return no == null ? "" : no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
