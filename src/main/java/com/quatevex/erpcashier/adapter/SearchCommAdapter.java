/*
 * Shows name and content pairs from SearchCommModel as list rows. The name is drawn bold, and a
 * placeholder is shown when content is empty. Data comes from the constructor or from setData, and
 * neither notifies the RecyclerView.
 */
package com.quatevex.erpcashier.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.Model.SearchCommModel;
import com.quatevex.erpcashier.R;

import java.util.List;

public class SearchCommAdapter extends RecyclerView.Adapter {
    private List<SearchCommModel> mData;
    private Context context;

    public SearchCommAdapter(Context context, List<SearchCommModel> data) {
        this.context = context;
        this.mData = data;
    }

    public void setData(List<SearchCommModel> data) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_animal_item, null);
        return new SearchCommAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchCommAdapter.ViewHolder viewHolder = (SearchCommAdapter.ViewHolder) holder;
        SearchCommModel model = mData.get(position);
        // Fake bold is set on the view's paint flags and on its Paint object, with a stroke width
        // of 1. This draws the name heavier without needing a bold font.
        viewHolder.tv_name.setPaintFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.tv_name.getPaint().setFlags(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        viewHolder.tv_name.getPaint().setFakeBoldText(true);
        viewHolder.tv_name.getPaint().setStrokeWidth(1);
        viewHolder.tv_name.setText(model.name);
        // TextUtils.isEmpty counts both null and "" as empty, so either one shows the placeholder
        // text.
        viewHolder.tv_content.setText(TextUtils.isEmpty(model.content) ? "暂无数据" : model.content);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an error.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
