/*
 * Names BaseResult parameterised with headbean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.headbean;
import com.jalnonix.tong.net.BaseResult;

public class HeadResult extends BaseResult<headbean> {
}
