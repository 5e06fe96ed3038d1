/*
 * Lists stock-count records (InventoryBean). Each row shows the count time, the counter, the
 * record number, a review badge, the count type and the net stock difference, and a tap hands the
 * record to OnSelectedChangeListener. The net difference comes from getInventoryNum, which sums
 * counted minus prior stock over the record's goods. Rows alternate white and grey by position,
 * and entries that are not InventoryBean get only the background.
 */
package com.quatevex.erpcashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quatevex.erpcashier.Model.entity.InventoryBean;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.DateUtil;
import com.quatevex.erpcashier.Util.RxTool;
import com.quatevex.erpcashier.ViewHolder.InventoryListViewHolder;

import java.util.List;

/**
 * des:盘点列表
 **/
public class InventorysAdapter extends BaseAdapter{


    private OnSelectedChangeListener onSelectedChangeListener;

    @Override
    protected RecyclerView.ViewHolder createContentListViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory_list, parent, false);
        return new InventoryListViewHolder(view);
    }

    @Override
    protected void BindViewContentListViewHolder(RecyclerView.ViewHolder holder, int position) {
        InventoryListViewHolder viewholder= (InventoryListViewHolder) holder;
        Object data = getAdapterData().get(position);
        if(position%2==0){
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.white));
        }else        {
            viewholder.itemView.setBackgroundColor(RxTool.getContext().getResources().getColor(R.color.line_gray));
        }
        if(data instanceof InventoryBean){
            InventoryBean model= (InventoryBean) data;
            // inventory_time is parsed as a long before formatting, so a non-numeric value throws
            // NumberFormatException.
            viewholder.itemPurchaseTime.setText("盘点时间:"+DateUtil.getMemberTime(Long.parseLong(model.inventory_time)));
            viewholder.itemInventoryName.setText("盘点人："+model.inventory_user_name);
            viewholder.itemInventorySn.setText("盘点单号："+model.inventory_sn);
            // check_status "1" gives a red pending-review badge. Any other value counts as
            // reviewed and gets a blue one.
            if(model.check_status.equals("1")){//审核状态
                viewholder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_red));
                viewholder.label.setText("待审核");
            }else{
                viewholder.label.setBgColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
                viewholder.label.setText("已审核");
            }
            viewholder.itemInventoryStatus.setText(getStatus(model.other_category_id));
            Double num=getInventoryNum(model.goods);
            // A zero net difference shows 正常 (normal) in grey, and a positive one shows 盈 (gain)
            // in blue. A negative one shows 亏 (loss) in red with the sign dropped, so -2.0 is
            // shown through RxTool.getNum as 2.0.
            int com=RxTool.compare(num+"","0");
            if(com==0){
                viewholder.itemInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_gray));
                viewholder.itemInventoryNum.setText("正常 ");
            }else if(com>0){
                viewholder.itemInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_blue));
                viewholder.itemInventoryNum.setText("盈 "+ RxTool.getNum(num));
            }else{
                viewholder.itemInventoryNum.setTextColor(RxTool.getContext().getResources().getColor(R.color.text_red));
                viewholder.itemInventoryNum.setText("亏 "+ RxTool.getNum(Double.valueOf(Math.abs(num))));
            }
            viewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onSelectedChangeListener!=null){
                        onSelectedChangeListener.onSelectedChange(model);
                    }
                }
            });
        }
    }

    /**
     * Null or empty goods give 0.0. Only goods with is_deleted "0" count, and each adds
     * inventory_num minus before_inventory_num. For example, 12 against 10 and 3 against 5 net to
     * 0, while marking the second as deleted leaves 2.
     */
    private Double getInventoryNum( List<InventoryBean.GoodsBean> goods){
        if(goods==null||goods.size()==0){
            return 0.0;
        }else{
            double num=0;
            int  size=goods.size();
            for (int i=0;i<size;i++){
                InventoryBean.GoodsBean goodsBean=goods.get(i);
                if("0".equals(goodsBean.is_deleted)){
                    num= RxTool.add(num,RxTool.sub(goodsBean.inventory_num,goodsBean.before_inventory_num));
                }
            }
            return num;
        }
    }


    /**
     * Maps other_category_id codes 3 to 7 to count-type labels. Any other code gives an empty
     * label.
     */
    private String getStatus(String type){
        if(type.equals("3")){//全盘点
            return "全部盘点";
        }else if(type.equals("4")){//部分盘点
            return "部分盘点";
        }else if(type.equals("5")){//年盘点
            return "年盘点";
        }else if(type.equals("6")){//半月盘
            return "半月盘";
        }else if(type.equals("7")){//清仓
            return "清仓";
        }else{
            return "";
        }
    }

    /**
     * Receives the record whose row was tapped.
     */
    public interface OnSelectedChangeListener {
        void onSelectedChange( InventoryBean inventoryListModel);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener onSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener;
    }

    @Override
    public void setAdapterData(List adapterData) {
        super.setAdapterData(adapterData);
        getAdapterDataSize();
    }
}
