/*
 * Names BaseListResult parameterised with ZhiWeiBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.ZhiWeiBean;
import com.jalnonix.tong.net.BaseListResult;

public class ZhiWeiResult extends BaseListResult<ZhiWeiBean> {
}
