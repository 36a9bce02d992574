/*
 * Names BaseListResult parameterised with ShouCangBean; it declares nothing further.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.ShouCangBean;
import com.jalnonix.tong.net.BaseListResult;

public class ShouCangListResult extends BaseListResult<ShouCangBean> {
}
