/*
 * Names BaseResult parameterised with LinShiHaoYouBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.LinShiHaoYouBean;
import com.jalnonix.tong.net.BaseResult;

public class LinShiHaoYouResult extends BaseResult<LinShiHaoYouBean> {
}
