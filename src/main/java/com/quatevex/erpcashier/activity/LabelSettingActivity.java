/*
 * Shows the label printing settings: three on/off rows for which fields get printed, a counter for
 * the number of copies, and a picker for the label size. Every value is read from LabelManager and
 * written straight back to it. onCreate builds the rows from the paired arrays below, sends each
 * row toggle to onClickModel, and sets up the counter. Tapping the size row opens a single-choice
 * dialog. Each change is saved as soon as it is made, with no separate save step.
 */
package com.quatevex.erpcashier.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.Manager.LabelManager;
import com.quatevex.erpcashier.Model.LabelSetItemModel;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.NumberButton;
import com.quatevex.erpcashier.adapter.LabelItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 打印标签设置
 */
public class LabelSettingActivity extends BaseCommonActivity {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mNumberButton)
    NumberButton mNumberButton;
    @BindView(R.id.tv_label_size)
    TextView mTvLabelSize;

    /**
     * contents feeds the dialog, and labelSizeContents is used only to find which entry to
     * pre-check, so both must list the same texts in the same order.
     */
    private String[] contents = {"60X40", "40X30", "30X20(仅支持优博讯)"};
    private List<String> labelSizeContents = Arrays.asList("60X40", "40X30", "30X20(仅支持优博讯)");
    private String[] sizeContents = {"1张", "2张", "3张", "4张", "5张", "6张", "7张", "8张", "9张", "10张"};
    /**
     * ids, settingList and settings are read by the same index in onCreate, so entry i of each
     * describes one row, and the three arrays must be the same length.
     */
    private int[] ids = {R.id.label_setting_layout_goods_name, R.id.label_setting_layout_djzh,
            R.id.label_setting_layout_scqy};
    private String[] settingList = {"商品名称显示打印", "登记证号显示打印", "生产企业显示打印"};
    /**
     * These values are read once, when the activity object is created, so the rows start from the
     * values saved at that moment.
     */
    private boolean[] settings = {LabelManager.getGoodsName(), LabelManager.getDJZH(), LabelManager.getSCQY()};

    @Override
    protected CommonFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is set before super.onCreate, and the bound views such as mTvLabelSize are
        // used only after it returns.
        mLayoutId = R.layout.activity_label_setting;
        super.onCreate(savedInstanceState);
        // LabelManager stores the bare size, so a stored "30X20" is shown with the suffix appended
        // to match the third dialog entry. Other sizes are shown exactly as stored.
        mTvLabelSize.setText("30X20".equals(LabelManager.getLabelSize()) ?
                LabelManager.getLabelSize() + "(仅支持优博讯)" : LabelManager.getLabelSize());
        Toolbar toolbar = (Toolbar) findViewById(R.id.activity_common_toolbar);
        // The toolbar is recolored only when the layout has one. The title view is then looked up
        // and used without a null check.
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.color.colorPrimary);
            TextView title = (TextView) findViewById(R.id.toolbar_common_titleTextView);
            title.setTextColor(getResources().getColor(R.color.white));
        }
        List<LabelSetItemModel> list = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            list.add(new LabelSetItemModel(ids[i], settingList[i], settings[i]));
        }

        final LabelItemAdapter adapter = new LabelItemAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnSelectedChangeListener(new LabelItemAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(LabelSetItemModel model, boolean isSelected) {
                onClickModel(model, isSelected);
            }
        });
        // The counter allows up to 100 copies and starts from the saved print count. Each change
        // is written back through onValueChange, and going past the maximum shows a toast with the
        // limit.
        mNumberButton
                .setBuyMax(100)
                .setCurrentNumber(LabelManager.getLabelPrintNum())
                .setOnWarnListener(new NumberButton.OnWarnListener() {
                    @Override
                    public void onWarningForBuyMax(int storage) {
                        showToast("超过最大打印数量:" + storage);
                    }

                    @Override
                    public void onWarningForInventory(int buyMax) {

                    }

                    @Override
                    public void onValueChange(int value) {
                        LabelManager.setLabelPrintNum(value);
                    }

                });
    }

    /**
     * Maps the id of the toggled row to its LabelManager setter and saves the new state. An id
     * with no matching case is ignored.
     */
    final void onClickModel(LabelSetItemModel model, boolean isSelected) {
        switch (model.getId()) {
            case R.id.label_setting_layout_goods_name:
                LabelManager.setGoodsName(isSelected);
                break;
            case R.id.label_setting_layout_scqy:
                LabelManager.setSCQY(isSelected);
                break;
            case R.id.label_setting_layout_jx:
                LabelManager.setJX(isSelected);
                break;
            case R.id.label_setting_layout_dx:
                LabelManager.setDX(isSelected);
                break;
            case R.id.label_setting_layout_zhl:
                LabelManager.setZHL(isSelected);
                break;
            case R.id.label_setting_layout_djzh:
                LabelManager.setDJZH(isSelected);
                break;
            case R.id.label_setting_layout_num:
                LabelManager.setNum(isSelected);
                break;
            case R.id.label_setting_layout_licence_code:
                LabelManager.setLicence_code(isSelected);
                break;
            case R.id.label_setting_layout_constituent:
                LabelManager.setConstituent(isSelected);
                break;
            case R.id.label_setting_layout_is_limit:
                LabelManager.setIsLimit(isSelected);
                break;
            default:
                break;
        }
    }

    private void changeLabelSizeDialog() {
        // The pre-checked item is found by looking up the shown text in labelSizeContents, so a
        // text that matches no entry gives index -1 and nothing is checked. Picking the third
        // entry (index 2) stores "30X20" with the suffix removed but shows the full text. Back
        // presses and outside taps do not close the dialog; only a choice or the cancel button
        // does.
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(getResources().getString(R.string.label_size_setting)))
                .setSingleChoiceItems(contents, labelSizeContents.indexOf(mTvLabelSize.getText().toString()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LabelManager.setLabelSize(contents[which].replace("(仅支持优博讯)", ""));
                        mTvLabelSize.setText(contents[which]);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @OnClick(R.id.ll_label_size)
    public void onViewClicked() {
        // The dialog opens only when there is more than one size to choose from.
        if (contents != null && contents.length > 1) {
            changeLabelSizeDialog();
        }
    }

    @Override
    public String getUmengEvent() {
        return null;
    }
}
