/*
 * Names BaseResult parameterised with fenxiangBean, adding no members of its own.
 */
package com.dorravan.map.addressbook.pojo;

import com.dorravan.map.addressbook.mode.fenxiangBean;
import com.jalnonix.tong.net.BaseResult;

public class FenxiangResult extends BaseResult<fenxiangBean> {
}
