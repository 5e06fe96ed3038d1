/*
 * Shows a bottom-anchored dialog where the user picks an address one level at a time (province,
 * city, area, street, village), loading each level's list from the region-list endpoint with the
 * chosen parent's region code. A tap in one level's adapter sets messageWhat, calls
 * requestRegionList with the tapped item's code, rewrites the tab titles in strings and moves the
 * TabLayout to the next tab. The asynchronous reply returns through mHandler, which parses it into
 * an AddressEnter and fills the adapter for the level tagged on the message. The pager shows only
 * as many of the five prebuilt pages as strings has titles, so strings decides how deep the user
 * can go. Each pick reports its index path through areaPickerViewCallback, and a village pick
 * closes the dialog.
 */
package com.quatevex.erpcashier.activity.member.addressview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.Constant.Api;
import com.quatevex.erpcashier.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 省、市、区、街道、村逐级选择的弹窗，数据按上级编码从接口逐级加载
 */
public class AreaPickerView extends Dialog {
    /**
     * Used to inflate the five page views and to build the level adapters in onCreate.
     */
    private Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AreaAdapter areaAdapter;
    private StreetAdapter streetAdapter;
    private VillageAdapter villageAdapter;
    private CityAdapter cityAdapter;
    private ProvinceAdapter provinceAdapter;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * The five page views in level order (0 province … 4 village); the pager adapter hands these
     * out by position and never creates new ones.
     */
    private List<View> views;
    private ImageView ivBtn;
    private RecyclerView cityRecyclerView;
    private RecyclerView areaRecyclerView;
    private RecyclerView villageRecyclerView;
    private RecyclerView streetRecyclerView;

    /**
     * Nested label tree passed to the constructor; setSelect reads labels from it and sets status
     * flags in it by index path.
     */
    private List<AddressBean> addressBeans;
    /**
     * Lists that setSelect clears and refills from addressBeans for the city, area and village
     * levels.
     */
    private List<AddressBean.CityBean> cityBeans;
    private List<AddressBean.CityBean.AreaBean> areaBeans;
    private List<AddressBean.CityBean.AreaBean.VillageBean> villageBeans;

    /**
     * Tab titles, one per reachable level; its size is the pager's page count, and "请选择" marks the
     * level still waiting for a pick.
     */
    private List<String> strings;
    /**
     * Set in onCreate; setSelect(null) touches the tabs and adapters only once this is true,
     * because those views exist only after onCreate.
     */
    private boolean isCreate;

    /**
     * Index of the current pick at each level, -1 when none; these form the index path handed to
     * the callback.
     */
    private int provinceSelected = -1;
    private int citySelected = -1;
    private int areaSelected = -1;
    private int streetSelected = -1;
    private int villageSelected = -1;

    /**
     * Last picked index per level, used to scroll a level's list back to that row when its page is
     * shown; -1 scrolls to the top.
     */
    private int oldProvinceSelected = -1;
    private int oldCitySelected = -1;
    private int oldAreaSelected = -1;
    private int oldStreetSelected = -1;
    private int oldVillageSelected = -1;


    /**
     * The close button only forwards its click to this listener, so the listener decides whether
     * the dialog is dismissed.
     */
    public void setCloseDialogListener(onCloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }

    private onCloseDialogListener closeDialogListener;

    /**
     * Requests the top level with parent code "0" at once; messageWhat is still 1 here, so that
     * reply is routed to the province adapter.
     */
    public AreaPickerView(@NonNull Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        this.addressBeans = addressBeans;
        this.context = context;
        requestRegionList("0");
    }


    /**
     * Last parsed reply for each level; the pick listeners read the tapped item's name from
     * getData().get(0) of these, so adapter positions index that first inner list.
     */
    private AddressEnter addressEnter;
    private AddressEnter cityEnter;
    private AddressEnter areaEnter;
    private AddressEnter streetEnter;
    private AddressEnter villageEnter;
    // which level the next response belongs to (1 = province ... 5 = village)
    private int messageWhat = 1;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the dialog, so adapter
     * updates run there rather than on the OkHttp callback thread. msg.what picks the level; a
     * failure message carries what 0 and falls to default, so nothing is updated.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Example: the constructor's request for parent "0" returns with what 1, so the
                // parsed data fills the province list.
                case 1:
                    String json = msg.obj.toString();
                    addressEnter = JSON.parseObject(json, AddressEnter.class);
                    addressEnter.getCode();
                    provinceAdapter.setDatas(addressEnter.getData());
                    break;
                case 2:
                    String json1 = msg.obj.toString();
                    cityEnter = JSON.parseObject(json1, AddressEnter.class);
                    cityEnter.getCode();
                    cityAdapter.setDatas(cityEnter.getData());
                    break;
                case 3:
                    String json2 = msg.obj.toString();
                    areaEnter = JSON.parseObject(json2, AddressEnter.class);
                    areaEnter.getCode();
                    areaAdapter.setDatas(areaEnter.getData());
                    break;
                case 4:
                    String json3 = msg.obj.toString();
                    streetEnter = JSON.parseObject(json3, AddressEnter.class);
                    streetEnter.getCode();
                    streetAdapter.setDatas(streetEnter.getData());
                    break;
                case 5:
                    String json4 = msg.obj.toString();
                    villageEnter = JSON.parseObject(json4, AddressEnter.class);
                    addressEnter.getCode();
                    villageAdapter.setDatas(villageEnter.getData());
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a GET to Api.getApiUrl() + "/site/region-list?parent_code=…" and enqueues it, so the
     * network work runs off the calling thread and the reply comes back via mHandler. A new
     * OkHttpClient is created for every call.
     */
    private void requestRegionList(String parent_code) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();

        HttpUrl.Builder urlBuilder = HttpUrl.parse(Api.getApiUrl() + "/site/region-list").newBuilder();
        urlBuilder.addQueryParameter("parent_code", parent_code);
        builder.url(urlBuilder.build());
        final Request request = builder.build();
        final int what = messageWhat;
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message mess = Message.obtain();
                mess.what = 0;
                mess.obj = e.getMessage();
                mHandler.sendMessage(mess);
                Log.d(getClass().getSimpleName(), "response: " + mess.obj);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply is logged and closed without posting anything, so no adapter
                // changes.
                if (!response.isSuccessful()) {
                    Log.d(getClass().getSimpleName(), "response: " + response.code());
                    response.close();
                    return;
                }
                Message mess = Message.obtain();
                // The level tag is taken when the request is sent, so messageWhat must be set
                // before requestRegionList is called, and each reply goes to the level that asked for it.
                mess.what = what;
                // string() reads the whole body and closes it; this runs on OkHttp's worker
                // thread, not the UI thread.
                mess.obj = response.body().string();
                mHandler.sendMessage(mess);

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Places the dialog at the bottom, stretched to full width, with the picker slide
        // animation.
        setContentView(R.layout.dialog_area_pickerview);
        Window dialogWindow = getWindow();
        // Marks the views as built so a later setSelect(null) may reset them.
        isCreate = true;
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.PickerAnim);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        ivBtn = findViewById(R.id.iv_btn);
        // All five pages come from the same layout, so each page has its own RecyclerView found by
        // the same id.
        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view2 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view3 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view4 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        View view5 = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        final RecyclerView recyclerView1 = view1.findViewById(R.id.recyclerview);
        cityRecyclerView = view2.findViewById(R.id.recyclerview);
        areaRecyclerView = view3.findViewById(R.id.recyclerview);
        streetRecyclerView = view4.findViewById(R.id.recyclerview);
        villageRecyclerView = view5.findViewById(R.id.recyclerview);
        views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        // Tab titles come from getPageTitle, that is from strings, so the tabs shown equal the
        // titles present.
        tabLayout.setupWithViewPager(viewPager);

        provinceAdapter = new ProvinceAdapter(context);
        recyclerView1.setAdapter(provinceAdapter);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        // The order matters: messageWhat is set before requestRegionList, because the request
        // captures the level tag when it is sent.
        provinceAdapter.setOnSelectedChangeListener(new ProvinceAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressEnter.Data bean, int position) {
                Log.e("AreaPickerView",oldProvinceSelected+"~~~"+oldCitySelected+"~~~"+oldAreaSelected);
                messageWhat = 2;
                requestRegionList(bean.getRegion_code());
                // The tapped province's name replaces title 0, read from the last province reply
                // at the same position.
                strings.set(0, addressEnter.getData().get(0).get(position).getRegion_name());
                // A first province pick opens the city tab. Picking a different province resets
                // the city title and drops the tabs below it.
                if (strings.size() == 1) {
                    strings.add("请选择");
                } else if (strings.size() > 1 && position != oldProvinceSelected) {
                    strings.set(1, "请选择");
                    while (strings.size() > 2) {
                        strings.remove(strings.size() - 1);
                    }
                }
                // Re-linking the tabs and notifying the pager rebuilds the tabs from the new
                // strings size. Example: ["请选择"] plus a pick at position 3 becomes [province name,
                // "请选择"], so tab 1 exists and is selected.
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(1).select();
                // The current and remembered indices are both updated, then the callback gets the
                // bean and a one-index path; the callback must be set before any pick.
                provinceSelected = position;
                oldProvinceSelected = provinceSelected;
                areaPickerViewCallback.callback(bean, provinceSelected);
            }
        });

        cityAdapter = new CityAdapter(context);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        cityRecyclerView.setLayoutManager(linearLayoutManager1);
        cityRecyclerView.setAdapter(cityAdapter);
        cityAdapter.setOnSelectedChangeListener(new CityAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressEnter.Data bean, int position) {
                // Tags the next reply as level 3 so it fills the area adapter, then asks for the
                // areas under this city's code.
                messageWhat=3;
                requestRegionList(bean.getRegion_code());
                strings.set(1, cityEnter.getData().get(0).get(position).getRegion_name());
                // The first city pick opens the area tab. A later pick resets the area title to
                // "请选择" and drops the tabs below it.
                if (strings.size() == 2) {
                    strings.add("请选择");
                } else {
                    strings.set(2, "请选择");
                    while (strings.size() > 3) {
                        strings.remove(strings.size() - 1);
                    }
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                // Tab 2 exists here because strings now has exactly three titles.
                tabLayout.getTabAt(2).select();
                citySelected = position;
                oldCitySelected = citySelected;
                areaPickerViewCallback.callback(bean, provinceSelected, citySelected);
            }
        });

        areaAdapter = new AreaAdapter(context);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        areaRecyclerView.setLayoutManager(linearLayoutManager2);
        areaRecyclerView.setAdapter(areaAdapter);
        areaAdapter.setOnSelectedChangeListener(new AreaAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressEnter.Data bean, int potion) {
                // Tags the next reply as level 4 so it fills the street adapter.
                messageWhat=4;
                requestRegionList(bean.getRegion_code());
                strings.set(2, areaEnter.getData().get(0).get(potion).getRegion_name());
                // The first area pick opens the street tab. A later pick resets the fourth title and
                // drops the tab below it.
                if (strings.size() == 3) {
                    strings.add("请选择");
                } else {
                    strings.set(3, "请选择");
                    while (strings.size() > 4) {
                        strings.remove(strings.size() - 1);
                    }
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(3).select();
                areaSelected = potion;
                oldAreaSelected = areaSelected;
                areaPickerViewCallback.callback(bean, provinceSelected, citySelected, areaSelected);
            }
        });

        streetAdapter = new StreetAdapter(context);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        streetRecyclerView.setLayoutManager(linearLayoutManager3);
        streetRecyclerView.setAdapter(streetAdapter);
        streetAdapter.setOnSelectedChangeListener(new StreetAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressEnter.Data bean, int potion) {
                Log.e("AreaPickerView",oldProvinceSelected+"~~~"+oldCitySelected+"~~~"+oldAreaSelected);
                // Tags the next reply as level 5 so it fills the village adapter, then asks for
                // the villages under this street.
                messageWhat = 5;
                requestRegionList(bean.getRegion_code());
                strings.set(3, streetEnter.getData().get(0).get(potion).getRegion_name());
                // The first street pick adds a fifth title; when five titles already exist, only
                // title 3 changes and the village title keeps its text.
                if (strings.size() == 4) {
                    strings.add("请选择");
                } else if (strings.size() == 4) {
                    strings.set(3, "请选择");
                }
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                // Tab 4 is the village page; it exists because strings now has five titles.
                tabLayout.getTabAt(4).select();
                streetSelected = potion;
                oldStreetSelected = streetSelected;
                areaPickerViewCallback.callback(bean, provinceSelected, citySelected, areaSelected, streetSelected);
            }
        });

        villageAdapter = new VillageAdapter(context);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context);
        villageRecyclerView.setLayoutManager(linearLayoutManager4);
        villageRecyclerView.setAdapter(villageAdapter);
        villageAdapter.setOnSelectedChangeListener(new VillageAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange(AddressEnter.Data bean, int potion) {
                // The village level sends no request; it reports the full five-index path and
                // closes the dialog.
                villageSelected = potion;
                oldVillageSelected = villageSelected;
                areaPickerViewCallback.callback(bean, provinceSelected, citySelected, areaSelected, streetSelected, villageSelected);
                dismiss();
            }
        });
        // When a page becomes visible its list scrolls to the remembered pick for that level, or
        // to row 0 if none was made.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        recyclerView1.scrollToPosition(oldProvinceSelected == -1 ? 0 : oldProvinceSelected);
                        break;
                    case 1:
                        cityRecyclerView.scrollToPosition(oldCitySelected == -1 ? 0 : oldCitySelected);
                        break;
                    case 2:
                        areaRecyclerView.scrollToPosition(oldAreaSelected == -1 ? 0 : oldAreaSelected);
                        break;
                    case 3:
                        streetRecyclerView.scrollToPosition(oldStreetSelected == -1 ? 0 : oldStreetSelected);
                        break;
                    case 4:
                        villageRecyclerView.scrollToPosition(oldVillageSelected == -1 ? 0 : oldVillageSelected);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The close icon delegates entirely to closeDialogListener, which must be set before the
        // icon is tapped.
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialogListener.closeDialog(v);
            }
        });


    }

    private AreaPickerViewCallback areaPickerViewCallback;

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Rebuilds the titles from scratch. A null array gives one "请选择" title and clears the old
     * marks; arrays of length 2, 3 or 4 load labels and marks from addressBeans by that index
     * path. A call with no arguments passes an empty array, not null, and like any other length it
     * leaves strings with no titles.
     */
    public void setSelect(int... selects) {
        strings = new ArrayList<>();
        if (selects == null) {
            strings.add("请选择");
            if (isCreate) {
                tabLayout.setupWithViewPager(viewPager);
                viewPagerAdapter.notifyDataSetChanged();
                tabLayout.getTabAt(0).select();
                // Clears the status flags of the previous province and city in addressBeans,
                // located through the indices the pick listeners stored.
                if (provinceSelected != -1) {
                    addressBeans.get(provinceSelected).setStatus(false);
                }
                if (citySelected != -1) {
                    addressBeans.get(provinceSelected).getChildren().get(citySelected).setStatus(false);
                }
                // Empties the city and area lists and refreshes the adapters so the lower levels
                // start blank.
                cityBeans.clear();
                areaBeans.clear();
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Example: setSelect(2, 0, 5, 1) titles four tabs from the labels at that path, selects
        // tab 3, sets status true on every node of the path and refills the city, area and village
        // lists from it.
        if (selects.length == 4) {
            strings.add(addressBeans.get(selects[0]).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1])).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2])).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2]).getChildren().get(selects[3])).getLabel());
            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            // Selects the tab of the deepest level given, which is selects.length - 1.
            tabLayout.getTabAt(selects.length - 1).select();

            if (provinceSelected != -1) {
                addressBeans.get(provinceSelected).setStatus(false);
            }
            if (citySelected != -1) {
                addressBeans.get(provinceSelected).getChildren().get(citySelected).setStatus(false);
            }
            addressBeans.get(selects[0]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2]).getChildren().get(selects[3]).setStatus(true);
            cityBeans.clear();
            cityBeans.addAll(addressBeans.get(selects[0]).getChildren());
            areaBeans.clear();
            areaBeans.addAll((addressBeans.get(selects[0]).getChildren().get(selects[1])).getChildren());
            villageBeans.clear();
            villageBeans.addAll((addressBeans.get(selects[0]).getChildren().get(selects[1])).getChildren().get(selects[2]).getChildren());
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
            villageAdapter.notifyDataSetChanged();
            // The fourth index is kept as oldVillageSelected, and the village list is scrolled to
            // it.
            oldProvinceSelected = selects[0];
            oldCitySelected = selects[1];
            oldAreaSelected = selects[2];
            oldVillageSelected = selects[3];
            villageRecyclerView.scrollToPosition(oldVillageSelected == -1 ? 0 : oldVillageSelected);
        }
        // Example: setSelect(2, 0, 5) titles three tabs, selects tab 2, marks three nodes, refills
        // the city and area lists and scrolls the area list to row 5.
        if (selects.length == 3) {
            strings.add(addressBeans.get(selects[0]).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1])).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2])).getLabel());
            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(selects.length - 1).select();

            if (provinceSelected != -1) {
                addressBeans.get(provinceSelected).setStatus(false);
            }
            if (citySelected != -1) {
                addressBeans.get(provinceSelected).getChildren().get(citySelected).setStatus(false);
            }
            addressBeans.get(selects[0]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).getChildren().get(selects[2]).setStatus(true);
            cityBeans.clear();
            cityBeans.addAll(addressBeans.get(selects[0]).getChildren());
            areaBeans.clear();
            areaBeans.addAll((addressBeans.get(selects[0]).getChildren().get(selects[1])).getChildren());
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
            oldProvinceSelected = selects[0];
            oldCitySelected = selects[1];
            oldAreaSelected = selects[2];
            areaRecyclerView.scrollToPosition(oldAreaSelected == -1 ? 0 : oldAreaSelected);
        }
        // Example: setSelect(2, 0) titles two tabs, selects tab 1 and refills only the city list
        // from province 2.
        if (selects.length == 2) {
            strings.add(addressBeans.get(selects[0]).getLabel());
            strings.add((addressBeans.get(selects[0]).getChildren().get(selects[1])).getLabel());
            tabLayout.setupWithViewPager(viewPager);
            viewPagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(selects.length - 1).select();

            if (provinceSelected != -1) {
                addressBeans.get(provinceSelected).setStatus(false);
            }
            if (citySelected != -1) {
                addressBeans.get(provinceSelected).getChildren().get(citySelected).setStatus(false);
            }
            addressBeans.get(selects[0]).setStatus(true);
            addressBeans.get(selects[0]).getChildren().get(selects[1]).setStatus(true);
            cityBeans.clear();
            cityBeans.addAll(addressBeans.get(selects[0]).getChildren());
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
            oldProvinceSelected = selects[0];
            oldCitySelected = selects[1];
            // No area is given, so the area page will scroll to the top when shown.
            oldAreaSelected = -1;
            cityRecyclerView.scrollToPosition(oldCitySelected == -1 ? 0 : oldCitySelected);
        }

    }

    /**
     * positions holds the index path down to the picked level: one index for a province pick, up
     * to five for a village pick.
     */
    public interface AreaPickerViewCallback {
        void callback(AddressEnter.Data bean, int... positions);
    }

    /**
     * Gets the close icon's view when it is tapped.
     */
    public interface onCloseDialogListener {
        void closeDialog(View v);
    }

    /**
     * Pages are the prebuilt views in views; the page count follows strings, so only the first
     * strings.size() levels can be reached.
     */
    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return strings.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Attaches the stored view for this level rather than inflating a new one.
            container.addView(views.get(position));
            Log.e("AreaPickView","------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Detaches the view but leaves it in views, so it is reused with its list and scroll
            // position when the page comes back.
            container.removeView(views.get(position));
            Log.e("AreaPickView","------------destroyItem");
        }
    }
}
