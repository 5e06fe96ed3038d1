/*
 * Shows the replenishment total passed in by the host activity and offers a button that opens
 * ReplenishmentActivity with check_id 1. The amount is read from the activity's intent before
 * initView displays it.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.replenishment.ReplenishmentActivity;

public class ReplenishOverFragment extends BaseCommonFragment {

    private TextView see_order, count_money;
    private double countMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_replenish_over;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read from the host activity's intent, not fragment arguments; getDouble gives 0.0 when
        // the key is missing.
        countMoney = getActivity().getIntent().getExtras().getDouble("countMoney");
        initView(view);
        return view;
    }

    private void initView(View view) {
        see_order = view.findViewById(R.id.see_order);
        count_money = view.findViewById(R.id.count_money);
        // Concatenating a double keeps at least one decimal, so 10 shows as ￥10.0 and 12.5 as
        // ￥12.5.
        count_money.setText("￥" + countMoney);

        see_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("check_id", 1);
                openActivity(ReplenishmentActivity.class, bundle);
            }
        });
    }


}
