/*
 * Names BaseResult parameterised with HaoYouBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.HaoYouBean;
import com.jalnonix.tong.net.BaseResult;

public class HaoYouDetailsResult extends BaseResult<HaoYouBean> {
}
