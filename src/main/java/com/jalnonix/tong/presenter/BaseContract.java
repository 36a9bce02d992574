package com.jalnonix.tong.presenter;

/**
 * The two sides of a screen's MVP contract.
 */
public interface BaseContract {

    /**
     * Marker type; it declares no methods.
     */
    interface Presenter {
    }

    /**
     * Parameterised by the type of presenter it works with.
     */
    interface View<T extends Presenter> {
    }
}
