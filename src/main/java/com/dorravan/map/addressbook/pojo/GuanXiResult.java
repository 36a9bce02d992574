/*
 * Names BaseResult parameterised with GuanXibean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.GuanXibean;
import com.jalnonix.tong.net.BaseResult;

public class GuanXiResult extends BaseResult<GuanXibean> {
}
