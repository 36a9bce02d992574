/*
 * Names BaseListResult parameterised with ZiYuanBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.ZiYuanBean;
import com.jalnonix.tong.net.BaseListResult;

public class ZiYuanResult extends BaseListResult<ZiYuanBean> {

}
