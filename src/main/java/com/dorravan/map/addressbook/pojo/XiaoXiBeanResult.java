/*
 * Names BaseResult parameterised with Xiaoxibean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.Xiaoxibean;
import com.jalnonix.tong.net.BaseResult;

public class XiaoXiBeanResult extends BaseResult<Xiaoxibean> {
}
