/*
 * Empty payload type, used by userEdit where the response carries no data.
 */
package com.melnonex.home.data.http.bean;

public class ResNoData {
}
