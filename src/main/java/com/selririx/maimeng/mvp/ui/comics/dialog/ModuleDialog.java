/*
 * Lets the user choose between two reading modes and stores the choice as an int under key
 * "module" in the "config" preferences: 0 for the pull radio button, 1 for the pager one. onCreate
 * inflates the layout and finds both radio buttons, then setupViews checks the stored mode and
 * wires the cancel and confirm buttons. Confirm saves the choice, calls the optional listener and
 * dismisses.
 */
package com.selririx.maimeng.mvp.ui.comics.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.selririx.maimeng.R;
import com.selririx.maimeng.mvp.utlis.SpHelper;

public class ModuleDialog extends Dialog {

    private Context mContext;

    private View contentView;

    private RadioButton pagerRadio;
    private RadioButton pullRadio;

    private View.OnClickListener clickListener;

    /**
     * The listener runs only after confirm has saved the new mode, so it can read the updated
     * value.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ModuleDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, which dereferences contentView and both radio buttons.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_module, null);
        setContentView(contentView);
        pullRadio = (RadioButton) contentView.findViewById(R.id.rb_pull);
        pagerRadio = (RadioButton) contentView.findViewById(R.id.rb_pager);

        setupViews();
    }

    private void setupViews() {
        // Any stored value other than 0 checks the pager button, so both 1 and 5 select pager.
        int module = SpHelper.getInstance("config").getInt("module", 0);
        if (module == 0) {
            pullRadio.setChecked(true);
        } else {
            pagerRadio.setChecked(true);
        }


        contentView.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without writing the preference or calling the listener.
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same mapping as setupViews uses when reading: pager checked gives 1, otherwise
                // 0.
                int code;
                if (pagerRadio.isChecked()){
                    code = 1;
                } else {
                    code =0;
                }
                // Saved before the listener call, so the callback sees the new mode.
                SpHelper.getInstance("config").put("module", code);
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                dismiss();
            }
        });
    }
}
