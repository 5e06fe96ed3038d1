/*
 * Lets a user pick one of their delivery addresses and set replenishment quantities for the goods
 * offered to that address's customer, then hands the chosen goods to the settlement screen.
 * Loading runs as a chain. requestReceiptList fetches the addresses, and the success handler
 * checks the first one, stores its customer id in UserInfoManager and requests that customer's
 * goods. formatData then turns the goods reply into one OrderBackResult per item. The goods list,
 * the address list and moneyAmount are shared by the adapter callbacks, the submit button and the
 * total label, and every quantity change recomputes the total from the whole goods list.
 */
package com.quatevex.erpcashier.activity.replenishment.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.quatevex.common.View.CommonEditText;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.erpcashier.BaseCommonFragment;
import com.quatevex.erpcashier.Constant.HttpWhat;
import com.quatevex.erpcashier.HttpRequest.Request;
import com.quatevex.erpcashier.HttpResponse.Response;
import com.quatevex.erpcashier.Manager.UserInfoManager;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.View.editnum.EditNumberDialog;
import com.quatevex.erpcashier.activity.replenishment.ReplenishsettlementActivity;
import com.quatevex.erpcashier.activity.replenishment.adapter.GoodsAdapter;
import com.quatevex.erpcashier.activity.replenishment.adapter.ReplenishAdapter;
import com.quatevex.erpcashier.activity.replenishment.bean.CustomerAddressBean;
import com.quatevex.erpcashier.activity.replenishment.bean.CustomerAddressBean.Data.AddressList;
import com.quatevex.erpcashier.activity.replenishment.bean.EmpowerBean;
import com.quatevex.erpcashier.activity.replenishment.bean.EmpowerBean.Data.Lists;
import com.quatevex.erpcashier.activity.replenishment.bean.OrderBackResult;
import com.quatevex.erpcashier.activity.replenishment.bean.ResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 补货单
 */
public class ReplenishmentFragment extends BaseCommonFragment {

    private Request mRequest;
    private Response mResponse;
    private CommonRecyclerView layout_data_list_recyclerView;
    private ReplenishAdapter mAdapter;
    private CommonRecyclerView empower_recycler;
    private GoodsAdapter goodsAdapter;
    private CommonEditText order_sn;
    private ImageView top_left;
    private TextView top_title;
    private TextView main_tv_money;
    private TextView tv_submit;

    /**
     * Last parsed address reply. The selection handler reads customer id and business scope from
     * it, and the submit button passes it on whole, with addressIndex pointing into its
     * address_list.
     */
    private CustomerAddressBean addressBean;
    /**
     * Index into addressBean's address_list. Starts at 0 to match the address checked by default,
     * returns to 0 when the addresses are reloaded, and otherwise changes only when the user
     * selects another address.
     */
    private int addressIndex;
    private int page = 1;
    /**
     * The list handed to mAdapter in initView. The code only changes it in place with clear and
     * addAll and then notifies the adapter, so the adapter and this field keep referring to one
     * list.
     */
    private List<AddressList> addressLists = new ArrayList<>();
    private List<Lists> goodsList = new ArrayList<>();
    /**
     * One OrderBackResult per goods item of the selected address, in reply order, handed to
     * goodsAdapter. Buy numbers start at 0, and entries with no positive quantity are removed from
     * it on submit.
     */
    private List<OrderBackResult> goods = new ArrayList<>();
    private List<OrderBackResult> postGoods = new ArrayList<>();
    /**
     * Total from the last goodsAmountCount call. The settlement screen gets this field, not the
     * label text.
     */
    private double moneyAmount = 0;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_replenishment_list;
        mRequest = Request.getInstance();
        mResponse = Response.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        requestReceiptList();
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so mAdapter is already set. Each time the screen comes back,
        // the address list is emptied and fetched again, and if the reply has addresses the
        // success handler reloads the goods for the first one.
        super.onResume();
        addressLists.clear();
        mAdapter.notifyDataSetChanged();
        requestReceiptList();
    }

    private void initListener() {
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        goodsAdapter.setListener(new GoodsAdapter.onListener() {
            @Override
            public void addClick(OrderBackResult result, int position) {
                // Recomputes from the whole goods list, not just the clicked entry, which also
                // refreshes moneyAmount.
                main_tv_money.setText(Utils.keepTwoDecimal(goodsAmountCount(goods) + ""));
            }

            @Override
            public void reduceClick(OrderBackResult result, int position) {
                main_tv_money.setText(Utils.keepTwoDecimal(goodsAmountCount(goods) + ""));
            }

            @Override
            public void editClick(OrderBackResult result, int position) {
                showEdit(result, position);
            }

            @Override
            public void detelClick(View view, int position) {

            }

        });

        //更新选中state
        mAdapter.setOnSelectedChangeListener(new ReplenishAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressList addressList, int position) {
                // Entries other than position are unchecked here; the entry at position is left as
                // it is.
                for (int j = 0; j < addressLists.size(); j++) {
                    if (j != position) {
                        addressLists.get(j).setCheck(false);
                    }
                }
                addressIndex = position;
                // Goods belong to one customer, so the old list is emptied and the total reset to
                // 0 before the new goods arrive from the request below.
                goods.clear();
                goodsAdapter.notifyDataSetChanged();
                main_tv_money.setText(Utils.keepTwoDecimal(goodsAmountCount(goods) + ""));
                UserInfoManager.setCustomerId(addressBean.getData().getAddress_list().get(addressIndex).getCustomer_id() + "");
                // The address's business_scope_id is sent as the price level of the goods request,
                // the same value the initial load sends.
                int priceLevel = addressBean.getData().getAddress_list().get(addressIndex).getBusiness_scope_id();
                addRequest(mRequest.requestGoodsList(UserInfoManager.getCustomerId(), priceLevel));
                mAdapter.notifyDataSetChanged();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries with a buy number of 0 or less are removed from goods itself, so they
                // also leave the list on screen, while positive ones are copied into tempResult
                // for the next screen. For example, buy numbers 2, 0 and 5 leave two entries in
                // both lists.
                Iterator<OrderBackResult> iterator = goods.iterator();
                List<OrderBackResult> tempResult = new ArrayList();
                while (iterator.hasNext()) {
                    OrderBackResult result = iterator.next();
                    if (result.getBuy_number() > 0) {
                        tempResult.add(result);
                    } else {
                        iterator.remove();
                    }
                }
                goodsAdapter.notifyDataSetChanged();
                // If nothing has a positive quantity, the user stays here and no bundle is built.
                if (tempResult.size() < 1) {
                    showToast("请选择补货商品并填写数量");
                    return;
                }

                // These four keys are the ones ReplenishsettlementFragment reads back in its
                // initView. moneyAmount is the total last computed by goodsAmountCount.
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods_info", (Serializable) tempResult);
                bundle.putSerializable("address_info", (Serializable) addressBean);
                bundle.putInt("address_index", addressIndex);
                bundle.putDouble("money_amount", moneyAmount);
                openActivity(ReplenishsettlementActivity.class, bundle);
            }
        });
    }

    private void initView(View view) {
        layout_data_list_recyclerView = (CommonRecyclerView) view.findViewById(R.id.layout_data_list_recyclerView);
        empower_recycler = (CommonRecyclerView) view.findViewById(R.id.empower_recycler);
        top_left = (ImageView) view.findViewById(R.id.top_left);
        top_title = (TextView) view.findViewById(R.id.top_title);
        main_tv_money = (TextView) view.findViewById(R.id.main_tv_money);
        tv_submit = (TextView) view.findViewById(R.id.tv_submit);

        top_title.setText("我的收货地址");

        // recyclerView initialize
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Each adapter is given the fragment's own list, and later changes to those lists are
        // followed only by notify calls.
        mAdapter = new ReplenishAdapter();
        mAdapter.setData(addressLists);
        layout_data_list_recyclerView.setLayoutManager(llm);
        layout_data_list_recyclerView.setAdapter(mAdapter);

        // recyclerView initialize
        LinearLayoutManager llm1 = new LinearLayoutManager(getContext());
        goodsAdapter = new GoodsAdapter(getContext());
        goodsAdapter.setData(goods);
        empower_recycler.setLayoutManager(llm1);
        empower_recycler.setAdapter(goodsAdapter);
    }

    private void requestReceiptList() {
        // Asks for the customer's addresses using the admin id and phone stored in
        // UserInfoManager. The reply comes back through onRequestSucceed as
        // HTTP_GET_REPLENISH_CUSTOMER.
        addRequest(mRequest.requestCustomer(UserInfoManager.getAdminId(), UserInfoManager.getTel()));
    }

    private void postOrder() {

        Iterator<OrderBackResult> iterator = goods.iterator();
        List<OrderBackResult> tempResult = new ArrayList();
        while (iterator.hasNext()) {
            OrderBackResult result = iterator.next();
            if (result.getBuy_number() > 0) {
                tempResult.add(result);
            } else {
                iterator.remove();
            }
        }

        String goodsListJson = JSON.toJSONString(tempResult);
        addRequest(mRequest.sendReplenishOrder(1,
                addressLists.get(0).getCustomer_id(),
                addressBean.getData().getCompany_info().get(0).getCustomer_company_id(),
                addressLists.get(0).getAddress_id(),
                moneyAmount + "", "0", moneyAmount + "", goodsListJson, "", ""));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onRequestFailed(int what, String response) {
        super.onRequestFailed(what, response);
        HttpWhat httpWhat = HttpWhat.valueOf(what);
        // Only the address request has a case, and it adds nothing to the base class handling, so
        // a failed load changes no list here.
        switch (httpWhat) {
            case HTTP_GET_REPLENISH_CUSTOMER:

                break;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    protected void onRequestSucceed(int what, String response) {
        super.onRequestSucceed(what, response);
        switch (HttpWhat.valueOf(what)) {
            case HTTP_GET_REPLENISH_CUSTOMER:
                addressBean = JSON.parseObject(response, CustomerAddressBean.class);
                // An empty address_list leaves the address list empty. The first address is
                // checked by default.
                if (addressBean.getData().getAddress_list().isEmpty()) {
                    addressLists.clear();
                    mAdapter.notifyDataSetChanged();
                    break;
                }
                addressBean.getData().getAddress_list().get(0).setCheck(true);  // 默认选中状态
                addressLists.clear();
                addressLists.addAll(addressBean.getData().getAddress_list());
                addressIndex = 0;

                mAdapter.notifyDataSetChanged();

                // The goods request for the first address mirrors what the selection handler does
                // for any other address, so the goods shown follow the checked address.
                String customerId = addressBean.getData().getAddress_list().get(0).getCustomer_id() + "";
                int businessScope = addressBean.getData().getAddress_list().get(0).getBusiness_scope_id();
                UserInfoManager.setCustomerId(addressBean.getData().getAddress_list().get(0).getCustomer_id() + "");

                addRequest(mRequest.requestGoodsList(customerId, businessScope));
                break;

            case HTTP_GET_CUSTOMER_GOODS:
                EmpowerBean bankBean1 = JSON.parseObject(response, EmpowerBean.class);
                // A reply without data leaves the goods list empty.
                if (bankBean1.getData() == null) {
                    goods.clear();
                    goodsAdapter.notifyDataSetChanged();
                    return;
                }
                // goods is emptied before formatData appends, so a reload replaces the earlier
                // entries instead of adding to them.
                goods.clear();
                formatData(bankBean1.getData().getLists());
                main_tv_money.setText(Utils.keepTwoDecimal(goodsAmountCount(goods) + ""));
                break;

            case HTTP_POST_REPLENISH_ORDER:
                ResponseBean rspBean = JSON.parseObject(response, ResponseBean.class);
                // The server message is shown whatever code comes back.
                showToast(rspBean.getMsg());
                break;
        }
    }

    /**
     * Goods items whose goods_price is null are skipped. For the rest, each pass over goods_price
     * writes its price, sku id and unit name into the same result, so the entry added holds those
     * of the last price entry; for prices 10 then 48, the sale price ends as 48.
     * Double.parseDouble throws NumberFormatException for a price string that is not a number.
     */
    private void formatData(List<Lists> lists) {
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getGoods_price() != null) {
                OrderBackResult result = new OrderBackResult();
                for (int j = 0; j < lists.get(i).getGoods_price().size(); j++) {
                    boolean isCheck = false;
                    if (lists.get(i).getGoods_price().get(j).getRatio() > 1) {
                        isCheck = true;
                    }
                    result.setGoods_id(lists.get(i).getGoods_id());
                    result.setBuy_number(0);
                    result.setGoods_name(lists.get(i).getSku_name());
                    result.setRatio(lists.get(i).getRatio());
                    result.setItem_name(lists.get(i).getGoods_item_name());
                    result.setSale_price(Double.parseDouble(lists.get(i).getGoods_price().get(j).getGoods_price()));
                    result.setSku_id(lists.get(i).getGoods_price().get(j).getSku_id());
                    result.setUnit_name(lists.get(i).getGoods_price().get(j).getUnit_name());
                    result.setGoods_weight("0");   // default = 0

                    if (isCheck) {
                        result.setGoods_id(lists.get(i).getGoods_id());
                        result.setBuy_number(0);
                        result.setGoods_name(lists.get(i).getSku_name());
                        result.setRatio(lists.get(i).getRatio());
                        result.setItem_name(lists.get(i).getGoods_item_name());
                        result.setSale_price(Double.parseDouble(lists.get(i).getGoods_price().get(j).getGoods_price()));
                        result.setSku_id(lists.get(i).getGoods_price().get(j).getSku_id());
                        result.setUnit_name(lists.get(i).getGoods_price().get(j).getUnit_name());
                        result.setGoods_weight("0");   // default = 0
                    }
                }
                goods.add(result);
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 计算商品总金额
     */
    private double goodsAmountCount(List<OrderBackResult> list) {
        // Resets and rebuilds the moneyAmount field as a side effect by summing buy number times
        // sale price. For buy numbers 3 and 2 at prices 2.5 and 4.0, the result is 7.5 + 8.0 =
        // 15.5.
        moneyAmount = 0;
        for (int y = 0; y < list.size(); y++) {
            int num = list.get(y).getBuy_number();
            Double price = list.get(y).getSale_price();
            moneyAmount += (num * price);
        }
        return moneyAmount;
    }

    private void showEdit(OrderBackResult result, int position) {
        // On confirm, the entry at position is taken out and put back at the same index with the
        // new count, which keeps the list order. The adapter and the total are then refreshed.
        EditNumberDialog dialog = new EditNumberDialog(getContext(), R.style.DialogStyle, 0, new EditNumberDialog.OnDialogListener() {
            @Override
            public void onGoodsCount(int count) {
                goods.remove(position);
                result.setBuy_number(count);
                goods.add(position, result);
                goodsAdapter.notifyDataSetChanged();
                main_tv_money.setText(Utils.keepTwoDecimal(goodsAmountCount(goods) + ""));
            }
        });
        dialog.show();
    }
}
