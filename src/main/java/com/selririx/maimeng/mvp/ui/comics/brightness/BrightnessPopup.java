/*
 * Shows a popup with a seek bar and a follow-system check box that set the hosting activity
 * window's brightness. The constructor inflates the layout, finds both views and registers the
 * listeners before it loads the saved level and check state from the "config" preferences. Because
 * the listeners are already in place, loading the saved state also applies it to the window.
 * dismiss stores both values back. The context must be an Activity, because every window change
 * casts it.
 */
package com.selririx.maimeng.mvp.ui.comics.brightness;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.selririx.maimeng.R;
import com.selririx.maimeng.mvp.utlis.SpHelper;

public class BrightnessPopup extends PopupWindow {
    private View view;
    private SeekBar mSeekBar;
    private CheckBox followSystemCheckBox;
    private Context mContext;
    /**
     * Last seek bar level, kept while the box is checked so unchecking can restore it.
     */
    private int brightness;
    public BrightnessPopup(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.pop_windowlight, null);
        setContentView(view);
        initViews();
        setListeners();
        // Reading the saved level before setting the progress lets the listener apply it. A value
        // equal to the current progress fires no change.
        brightness = readSavedBrightness();
        mSeekBar.setProgress(brightness);
        // A checked value here fires the listener, which locks the seek bar and removes the window
        // override.
        followSystemCheckBox.setChecked(SpHelper.getInstance("config").getBoolean("isFlowSystem"));

        setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_pop_checkaddshelf_bg));
        setFocusable(true);
        setTouchable(true);
    }

    private void initViews(){
        mSeekBar = (SeekBar)view.findViewById(R.id.hpb_light);
        followSystemCheckBox = (CheckBox)view.findViewById(R.id.scb_follow_sys);
    }

    private void setListeners(){
        followSystemCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Following the system disables manual control and removes this window's
                // brightness override.
                if (isChecked){
                    mSeekBar.setEnabled(false);
                    resetWindowBrightness();
                }else {
                    mSeekBar.setEnabled(true);
                    mSeekBar.setProgress(brightness);
                    // An unchanged progress fires no change, so the chosen level is applied here.
                    setWindowBrightness(brightness);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change, whether from the user or set in code, updates the stored
                // level and the window at once.
                brightness = progress;
                setWindowBrightness(brightness);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        SpHelper spHelper = SpHelper.getInstance("config");
        // The state is saved on every dismissal, so the next popup starts from the same level and
        // check state.
        spHelper.put("light",mSeekBar.getProgress());
        spHelper.put("isFlowSystem",followSystemCheckBox.isChecked());
    }

    private int readSavedBrightness(){
        // -1 marks that nothing was saved yet. For example, on a first open the current system
        // brightness is used instead.
        int saved = SpHelper.getInstance("config").getInt("light",-1);
        if (saved == -1){
            return getSystemBrightness();
        }else {
            return saved;
        }
    }

    /**
     * 获取当前系统亮度
     */
    private int getSystemBrightness() {
        int systemBrightness = 0;
        ContentResolver contentResolver = mContext.getContentResolver();
        try {
            // If the setting is missing, the exception is only logged and the level stays 0.
            systemBrightness = Settings.System.getInt(contentResolver,Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    /**
     * 设置窗体内的亮度
     */
    private void setWindowBrightness(int lightValue){
        // The cast throws ClassCastException if the popup was built with a context that is not an
        // Activity.
        WindowManager.LayoutParams layoutParams = ((Activity)mContext).getWindow().getAttributes();
        // Scales the level to the window's 0 to 1 fraction. For example, 128 gives about 0.502 and
        // 255 gives 1.0.
        float brightness = lightValue * 1.0f / 255.0f;
        layoutParams.screenBrightness = brightness;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
    }

    /**
     * 恢复到系统亮度
     */
    private void resetWindowBrightness(){
        WindowManager.LayoutParams layoutParams = ((Activity)mContext).getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE makes the window follow the system brightness again.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        ((Activity)mContext).getWindow().setAttributes(layoutParams);
    }

}
