/*
 * Names BaseResult parameterised with qiyeBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.qiyeBean;
import com.jalnonix.tong.net.BaseResult;

public class QiyeBeanResult extends BaseResult<qiyeBean> {
}
