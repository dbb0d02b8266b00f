/*
 * Lifecycle observer base for models: once registered with an owner, it unregisters itself when
 * that owner reaches ON_DESTROY.
 */
package com.selririx.maimeng.mvp.base.impl;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

public class BaseModel implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner){
        owner.getLifecycle().removeObserver(this);
    }

}
