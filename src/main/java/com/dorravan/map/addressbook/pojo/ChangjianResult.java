/*
 * Names BaseListResult parameterised with ChangJianBena, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.ChangJianBena;
import com.jalnonix.tong.net.BaseListResult;

public class ChangjianResult extends BaseListResult<ChangJianBena> {
}
