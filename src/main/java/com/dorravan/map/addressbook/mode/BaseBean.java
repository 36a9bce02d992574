/*
 * Plain holder for an integer status and a message string.
 */
package com.dorravan.map.addressbook.mode;

public class BaseBean {

    public int status;
    public String msg;

}
