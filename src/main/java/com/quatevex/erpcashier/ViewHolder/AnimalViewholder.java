/*
 * Keeps the seven TextViews of one row, looked up by ButterKnife from the ids on the fields, for
 * an adapter to fill; iv_del is bound as a TextView, so the layout view with that id must be one.
 */
package com.quatevex.erpcashier.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatevex.erpcashier.R;

public class AnimalViewholder extends RecyclerView.ViewHolder{
    @BindView(R.id.tv_goods_name)
    public
    TextView tv_goods_name;
    @BindView(R.id.yongliang)
    public
    TextView yongliang;
    @BindView(R.id.yongfa)
    public
    TextView yongfa;
    @BindView(R.id.company)
    public
    TextView company;
    @BindView(R.id.shuliang)
    public
    TextView shuliang;
    @BindView(R.id.xiuyaoqi)
    public
    TextView xiuyaoqi;
    @BindView(R.id.iv_del)
    public
    TextView iv_del;

    //构造方法
    public AnimalViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        // Lets code holding only the row view recover this holder via getTag.
        itemView.setTag(this);
    }
}
