/*
 * Pairs a Presenter and a View contract. Each extends BaseContract's matching interface and adds
 * no methods.
 */
package com.dorravan.map.addressbook.presenter;

import com.jalnonix.tong.presenter.BaseContract;

public class A_emptyContact {

    public interface Presenter extends BaseContract.Presenter {

    }

    public interface View extends BaseContract.View<Presenter> {

    }

}
