/*
 * Names BaseListResult parameterised with XinXiListBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.XinXiListBean;
import com.jalnonix.tong.net.BaseListResult;

public class XinXiListResult extends BaseListResult<XinXiListBean> {

}
