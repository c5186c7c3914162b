/*
 * Declares an empty class with no fields or methods of its own.
 */
package cc.lormerel.lib.iotkit.bean.http;

public class AfterSalesOrderRes {
}
