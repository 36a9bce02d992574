/*
 * Implements the empty Presenter contract by handing its View to BasePresenter's constructor, and
 * adds nothing more.
 */
package com.dorravan.map.addressbook.presenter;

import com.jalnonix.tong.presenter.BasePresenter;

public class A_emptyPresenter extends BasePresenter<A_emptyContact.View> implements A_emptyContact.Presenter {

    public A_emptyPresenter(A_emptyContact.View view) {
        super(view);
    }
}
