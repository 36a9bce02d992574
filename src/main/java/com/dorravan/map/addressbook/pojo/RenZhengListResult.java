/*
 * Names BaseListResult parameterised with RenZhengBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.RenZhengBean;
import com.jalnonix.tong.net.BaseListResult;

public class RenZhengListResult extends BaseListResult<RenZhengBean> {
}
