package com.jalnonix.tong.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalnonix.tong.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of all screens: reads the intent's extras, sets the layout, binds its views, then runs
 * initWidget and initData.
 */
public abstract class Activity extends FragmentActivity {
    /**
     * Set to this in onCreate, before initArgs, so subclasses can use it from initArgs onward.
     */
    protected Activity mContext;
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // initArgs never gets null; an intent without extras passes an empty Bundle.
        if (initArgs(extras == null ? new Bundle() : extras)) {
            setContentView(getContentLayoutId());
            // Runs after setContentView, because the views it binds must already be in the layout.
            ButterKnife.bind(this);
            initWidget();
            initData();
        } else {
            // The screen closes before any layout is set, so initWidget and initData never run.
            finish();
        }
    }

    protected abstract int getContentLayoutId();

    /**
     * Returns false when the arguments are unusable; the screen then closes.
     */
    protected boolean initArgs(Bundle bundle) {
        return true;
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // A closing screen does not show the dialog.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideDialogLoading() {
        // Does nothing if showLoading was never called.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
