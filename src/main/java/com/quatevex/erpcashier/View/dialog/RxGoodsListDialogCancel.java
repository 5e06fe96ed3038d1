/*
 * Shows a list of goods in a vertical RecyclerView backed by ScanGoodsAdapter. Tapping a row
 * passes that row's item to the OnPurchaseGoodsListener, if one is set, and then dismisses the
 * dialog. The view is built in the constructor, so setTitle can be called right away.
 */
package com.quatevex.erpcashier.View.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.ResponseModel.MainGoodsListModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.adapter.ScanGoodsAdapter;

import java.util.List;

public class RxGoodsListDialogCancel extends RxDialog{
    private RecyclerView mRecycleView;
    private TextView mTvTitle;
    private Activity mActivity;
    private List<MainGoodsListModel.DataBean> mBeans;

    /**
     * Read when a row is clicked, so it may be set any time before the user taps.
     */
    private OnPurchaseGoodsListener mOnPurchaseGoodsListener;

    public void setOnPurchaseGoodsListener(OnPurchaseGoodsListener onPurchaseGoodsListener) {
        mOnPurchaseGoodsListener = onPurchaseGoodsListener;
    }

    /**
     * The list is handed to the adapter as given and drawn once here, so a list set up afterwards
     * is not redrawn by this dialog.
     */
    public RxGoodsListDialogCancel(Activity context, int themeResId, List<MainGoodsListModel.DataBean> beans) {
        super(context, themeResId);
        this.mActivity = context;
        this.mBeans = beans;
        initView(mBeans);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    private void initView(List<MainGoodsListModel.DataBean> beans) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_goods_list, null);
        mRecycleView = root.findViewById(R.id.mRecycleView);
        mTvTitle = root.findViewById(R.id.tv_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(creatAdapter(beans));

        setContentView(root);
    }

    /**
     * The click handler closes over this dialog: it forwards the tapped item and then always
     * dismisses, even when no listener is set.
     */
    private RecyclerView.Adapter creatAdapter(List<MainGoodsListModel.DataBean> beans) {
        ScanGoodsAdapter adapter = new ScanGoodsAdapter();
        adapter.setOnItemClickListener(new ScanGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(MainGoodsListModel.DataBean bean) {
                if (mOnPurchaseGoodsListener != null){
                    mOnPurchaseGoodsListener.sureContent(bean);
                }
                dismiss();
            }
        });
        // Data is set after the click listener, and the finished adapter is returned for
        // attachment to the RecyclerView.
        adapter.setData(beans);
        return adapter;
    }

    /**
     * Receives the item of the row that was tapped.
     */
    public interface OnPurchaseGoodsListener{
        void sureContent(MainGoodsListModel.DataBean bean);
    }
}
