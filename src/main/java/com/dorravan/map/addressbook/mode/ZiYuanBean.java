package com.dorravan.map.addressbook.mode;

/**
 * An item of its screen's server answer; its fields come with that screen.
 */
public class ZiYuanBean {
}
