/*
 * Names BaseListResult parameterised with GZbean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.GZbean;
import com.jalnonix.tong.net.BaseListResult;

public class GzResult extends BaseListResult<GZbean> {
}
