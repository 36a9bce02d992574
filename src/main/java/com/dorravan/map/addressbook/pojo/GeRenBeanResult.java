/*
 * Names BaseResult parameterised with GeRenZhuYeBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.GeRenZhuYeBean;
import com.jalnonix.tong.net.BaseResult;

public class GeRenBeanResult extends BaseResult<GeRenZhuYeBean> {
}
