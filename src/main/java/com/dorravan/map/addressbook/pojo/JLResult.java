/*
 * Names BaseListResult parameterised with JLbean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.JLbean;
import com.jalnonix.tong.net.BaseListResult;

public class JLResult extends BaseListResult<JLbean> {
}
