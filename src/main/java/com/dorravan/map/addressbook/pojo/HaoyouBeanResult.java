/*
 * Names BaseResult parameterised with HaoYouListBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.HaoYouListBean;
import com.jalnonix.tong.net.BaseResult;

public class HaoyouBeanResult extends BaseResult<HaoYouListBean> {
}
