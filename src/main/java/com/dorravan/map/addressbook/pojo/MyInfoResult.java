/*
 * Names BaseResult parameterised with myInfo; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.myInfo;
import com.jalnonix.tong.net.BaseResult;

public class MyInfoResult extends BaseResult<myInfo> {
}
