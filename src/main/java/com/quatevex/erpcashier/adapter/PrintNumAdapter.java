/*
 * Adds no members. It passes the context and strings to LabelSizeAdapter, which supplies all
 * behavior.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;

import java.util.List;

/**
 * 小票打印张数的网格，与标签大小列表同样的勾选行
 */
public class PrintNumAdapter extends LabelSizeAdapter {

    public PrintNumAdapter(Context context, List<String> mDataList) {
        super(context, mDataList);
    }
}
