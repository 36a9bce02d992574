/*
 * Names BaseListResult parameterised with qiyeBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.qiyeBean;
import com.jalnonix.tong.net.BaseListResult;

public class QiyeListResult extends BaseListResult<qiyeBean> {
}
