// Stand-in for the maker's ButtonStyle button library: a Button whose
// background colour is set from a colour resource.
package com.selririx.library;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonStyle extends Button {

    private int normalColor;

    public ButtonStyle(Context context) {
        super(context);
    }

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalColor(int colorRes) {
        normalColor = colorRes;
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }
}
