/*
 * Base adapter that forwards each bind to convertItem along with a position, and lets callers
 * either replace the list or extend it.
 */
package com.selririx.maimeng.comm;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The position comes from the holder's layout position at bind time, not from the data
        // list.
        convertItem(helper, item, helper.getLayoutPosition());
    }

    protected abstract void convertItem(BaseViewHolder helper, T item, int position);

    /**
     * 刷新适配器
     */
    public void updateData(boolean refresh, List<T> data) {
        if (refresh)
            setNewData(data);
        else
            addData(data);
    }

}
