/*
 * Popup with two lists for choosing a child category under a parent category. Each showAsDropDown
 * reloads the parent names from the category list, which is held by reference, and shows the first
 * parent's children. Tapping a parent swaps the child list, and tapping a child reports that
 * category object and dismisses the popup. mChildren and the child adapter are filled together, so
 * a tapped position maps straight to its object.
 */
package com.quatevex.erpcashier.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.quatevex.erpcashier.Model.ResponseModel.goods.InitGoodsSeedModel;
import com.quatevex.erpcashier.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 种子分类两级选择弹窗：左边一级分类，右边所选一级分类下的子分类，点子分类即选中并关闭。
 * 列表取自 categoryInfos（每次弹出时重新读取）；parentStrings/childrenStrings 为早期的固定演示数据，不再显示
 */
public class SelectPopupWindow extends PopupWindow {

    private SelectCategory mSelectCategory;
    /**
     * Held by reference, so caller changes show at the next showAsDropDown; it must be non-null by
     * then because it is iterated there.
     */
    private List<InitGoodsSeedModel.Data.CategoryInfo> mCategoryInfos;
    /**
     * Parallel to the child adapter's rows: index i holds the object whose name is row i.
     */
    private List<InitGoodsSeedModel.Data.CategoryInfo> mChildren = new ArrayList<>();

    private ArrayAdapter<String> mParentAdapter;
    private ArrayAdapter<String> mChildAdapter;

    public SelectPopupWindow(String[] parentStrings, String[][] childrenStrings, Activity activity,
                             SelectCategory selectCategory, List<InitGoodsSeedModel.Data.CategoryInfo> categoryInfos) {
        super(activity);
        mSelectCategory = selectCategory;
        mCategoryInfos = categoryInfos;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_select_category, null);
        ListView lvParent = contentView.findViewById(R.id.select_category_lv_parent);
        ListView lvChild = contentView.findViewById(R.id.select_category_lv_child);
        mParentAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mChildAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvParent.setAdapter(mParentAdapter);
        lvChild.setAdapter(mChildAdapter);
        lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mCategoryInfos because the parent adapter was filled from
                // it in the same order.
                showChildren(mCategoryInfos.get(position));
            }
        });
        lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback runs before dismiss; with no callback set the popup still closes.
                if (mSelectCategory != null) {
                    mSelectCategory.selectCategory(mChildren.get(position));
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 300 dp in pixels, e.g. 900 px at density 3.0.
        setHeight((int) (300 * activity.getResources().getDisplayMetrics().density));
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable and outside-touchable: the popup takes key input, and a tap outside it
        // dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // categoryInfos 可能在创建后被重新填充，弹出前刷新
        mParentAdapter.clear();
        for (InitGoodsSeedModel.Data.CategoryInfo info : mCategoryInfos) {
            mParentAdapter.add(info.getCat_name());
        }
        // An empty list shows no children instead of failing on get(0).
        showChildren(mCategoryInfos.isEmpty() ? null : mCategoryInfos.get(0));
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void showChildren(InitGoodsSeedModel.Data.CategoryInfo parent) {
        // Cleared together so mChildren and the adapter always have the same length.
        mChildren.clear();
        mChildAdapter.clear();
        if (parent != null && parent.getCategoryInfo() != null) {
            // addAll copies the references, so a later clear empties only mChildren and leaves the
            // parent's own list intact; a null child list leaves the right side empty.
            mChildren.addAll(parent.getCategoryInfo());
            for (InitGoodsSeedModel.Data.CategoryInfo info : mChildren) {
                mChildAdapter.add(info.getCat_name());
            }
        }
    }

    public interface SelectCategory {
        void selectCategory(InitGoodsSeedModel.Data.CategoryInfo categoryInfo);
    }
}
