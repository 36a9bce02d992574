/*
 * Names BaseListResult parameterised with isGengXin, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.isGengXin;
import com.jalnonix.tong.net.BaseListResult;

public class GenXinResult extends BaseListResult<isGengXin> {
}
