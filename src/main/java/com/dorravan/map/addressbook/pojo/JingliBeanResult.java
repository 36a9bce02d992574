/*
 * Names BaseResult parameterised with JingliBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.JingliBean;
import com.jalnonix.tong.net.BaseResult;

public class JingliBeanResult extends BaseResult<JingliBean> {
}
