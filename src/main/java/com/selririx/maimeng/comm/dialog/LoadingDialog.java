/*
 * Centered 150dp square dialog that shows a looping Lottie animation. onCreate inflates the
 * layout, sizes the window and picks the animation file from type. onStart plays the animation and
 * onStop cancels it, so it runs only while the dialog is shown.
 */
package com.selririx.maimeng.comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.selririx.maimeng.R;
import com.selririx.maimeng.mvp.utlis.DensityUtils;

public class LoadingDialog extends Dialog {

    private View contentView;

    private Context mContext;

    /**
     * Chooses the animation file: 1 selects jump_loader.json, and every other value, including
     * this default, selects data.json.
     */
    private int type = 2;

    private LottieAnimationView animationView;

    public LoadingDialog(Context context) {
        super(context, R.style.commonDialogNoBackground);
        mContext = context;
    }

    /**
     * Read only in onCreate, so it must be set before the dialog is first created to take effect.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.comm_loading, null);
        setContentView(contentView);

        Window window = getWindow();
        if (window != null) {
            // The size is set on the window because the content view was inflated without a
            // parent, so the root layout params from its XML are not applied.
            WindowManager.LayoutParams p = window.getAttributes();

            p.gravity = Gravity.CENTER;
            p.height = DensityUtils.dp2px(mContext, 150.0F);
            p.width = DensityUtils.dp2px(mContext, 150.0F);
            window.setAttributes(p);
        }

        animationView = (LottieAnimationView) contentView.findViewById(R.id.animation_view);

        setupAnimation();
    }

    private void setupAnimation() {
        String name;
        if (type == 1) {
            name = "jump_loader.json";
        } else {
            name = "data.json";
        }

        animationView.setAnimation(name);
        animationView.loop(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        animationView.playAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        animationView.cancelAnimation();
    }

}
