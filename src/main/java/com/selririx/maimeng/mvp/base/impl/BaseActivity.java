/*
 * Base activity that injects dependencies, inflates and binds a layout, then hands control to the
 * subclass's initView, and releases bindings and the loading dialog on destroy. Subclasses supply
 * the layout id, the root view used for screen fitting, and the initialization step. Presenters
 * and Rx streams use the MvpView methods here to show progress, to show errors as a toast, and to
 * stop when the activity's lifecycle ends. The loadingDialog field is shared by show, hideLoading
 * and onDestroy.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selririx.maimeng.R;
import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.dialog.LoadingDialog;
import com.selririx.maimeng.mvp.base.MvpView;
import com.selririx.maimeng.mvp.utlis.ScreenUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.android.AndroidInjection;

public abstract class BaseActivity extends RxAppCompatActivity implements MvpView {

    private Unbinder unbinder;

    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // superclass restores state and when initView later uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ScreenUtils.setup(this);
        try {

            int layoutRes = getLayoutResId(savedInstanceState);
            // A layout id of 0 means nothing is inflated or bound: unbinder stays null, and
            // initView still runs.
            if (layoutRes != 0) {
                setContentView(layoutRes);
                unbinder = ButterKnife.bind(this);
                ScreenUtils.fitRootView(getRootView(), this);
            }

        } catch (Exception e) {
            // initView would only fail later on views that were never inflated or bound.
            throw new RuntimeException(e);
        }

        initView(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null when no layout was set, and the EMPTY check skips the shared no-op
        // unbinder.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public abstract int getLayoutResId(@Nullable Bundle bundle);

    public abstract View getRootView();

    public abstract void initView(@Nullable Bundle bundle);

    @Override
    public void showLoading() {
        show(2);
    }

    /**
     * Any dialog on screen is dismissed and a new one of the given type is built, so repeated
     * calls leave a single visible dialog.
     */
    public void show(int type) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setType(type);
        loadingDialog.show();
    }

    @Override
    public void showError(ApiException e) {
        // The progress dialog is hidden before the toast, so a presenter can call just showError
        // on failure.
        e.printStackTrace();
        hideLoading();
        showToast(e.getMsg());
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 初始化ToolBar
     */
    public void initToolbar(Toolbar toolbar, String title, boolean canBack) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(canBack);
            actionBar.setDisplayShowHomeEnabled(canBack);
            // The bar's own title is blanked so the text appears only in the ac_title view inside
            // the toolbar, when the layout has one.
            actionBar.setTitle("");
        }
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.ac_title);
        if (tvTitle != null)
            tvTitle.setText(title);
        // With canBack, the toolbar's navigation button simply finishes this activity.
        if (canBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // RxLifecycle ends a composed stream at the lifecycle event opposite the one it was
        // subscribed in; for example, a stream started in onCreate stops at onDestroy.
        return bindToLifecycle();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
