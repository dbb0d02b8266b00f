/*
 * Base fragment that inflates the subclass layout, binds views, and calls initView once the host
 * activity exists, in the same way BaseActivity does for activities. The host activity is kept in
 * the activity field from onCreateView until onDetach, and the loading dialog and toasts are built
 * with it. Views are bound in onViewCreated, before onActivityCreated runs initView, so initView
 * can use bound fields. Injection in onAttach comes before all of these steps.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selririx.maimeng.comm.ApiException;
import com.selririx.maimeng.comm.dialog.LoadingDialog;
import com.selririx.maimeng.mvp.base.MvpView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import dagger.android.support.AndroidSupportInjection;

public abstract class BaseFragment extends RxFragment implements MvpView {

    private Unbinder unbinder;
    private View rootView;
    protected LoadingDialog loadingDialog;
    protected FragmentActivity activity;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        activity=getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onAttach(Activity activity) {
        // Injection runs before super.onAttach, so injected fields are set before any later
        // fragment callback uses them.
        AndroidSupportInjection.inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A dialog that is showing is dismissed here because it was built on the activity being
        // detached.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog=null;
        }
        activity = null;
    }

    @Override
    public void showLoading() {
        show(2);
    }

    public void show(int type) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Any visible dialog is dismissed first, so repeated calls leave one dialog of the
        // requested type.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setType(type);
        loadingDialog.show();
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract int getLayoutResId();

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    public void showToast(String msg){
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ApiException e) {
        hideLoading();
        showToast(e.getMsg());
        e.printStackTrace();
    }
}
