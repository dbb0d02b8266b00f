package com.selririx.maimeng;

/**
 * 自定义控件的属性数组
 */
public final class AppResources {
    public static final class Styleable {
        public static final int[] BookViewLayout = {R.attr.type};
    }
}
