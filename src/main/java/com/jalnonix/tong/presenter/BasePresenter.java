package com.jalnonix.tong.presenter;

/**
 * A presenter that keeps the view it presents to.
 */
public class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    /**
     * Set once, in the constructor; it never changes afterwards.
     */
    private final V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    protected final V getView() {
        return mView;
    }
}
