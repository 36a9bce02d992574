/*
 * Base fragment that builds its view once and keeps it in mRoot; subclasses give the layout id and
 * fill the view in initWidget and initData.
 */
package com.jalnonix.tong.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's pages: inflates the layout, binds its views, then runs initWidget and
 * initData.
 */
public abstract class Fragment extends androidx.fragment.app.Fragment {
    protected Context mContext;
    protected View mRoot;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // A later onCreateView, such as after returning from the back stack, hands back the same
        // view without binding or initialising again.
        if (mRoot == null) {
            mRoot = inflater.inflate(getContentLayoutId(), container, false);
            ButterKnife.bind(this, mRoot);
            initWidget(mRoot);
            initData();
        }
        return mRoot;
    }

    protected abstract int getContentLayoutId();

    protected void initWidget(View root) {
    }

    protected void initData() {
    }
}
