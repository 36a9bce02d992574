/*
 * Names BaseListResult parameterised with RenSouSuoBena; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.RenSouSuoBena;
import com.jalnonix.tong.net.BaseListResult;

public class FangANBeanResult extends BaseListResult<RenSouSuoBena> {
}
