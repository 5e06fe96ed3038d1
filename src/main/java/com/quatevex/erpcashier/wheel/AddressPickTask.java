/*
 * On a background thread, builds a Province, City, County tree from the region.json asset. On the
 * UI thread it then shows a bottom dialog of three NumberPickers. Each wheel's value is an index
 * into the level above it, so a province change rebuilds the city and county wheels, and a city
 * change rebuilds the county wheel. Confirm maps the three values back to objects for the
 * Callback. An empty or failed load calls onAddressInitFailed instead.
 */
package com.quatevex.erpcashier.wheel;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.activity.member.addressview.AddressBean;
import com.quatevex.erpcashier.wheel.entity.City;
import com.quatevex.erpcashier.wheel.entity.County;
import com.quatevex.erpcashier.wheel.entity.Province;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择：后台读取 assets 里的 region.json，读好后弹出滚轮选择框。
 * execute(省, 市, 区) 传入默认选中的名称
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    private Activity activity;
    private Callback callback;
    /**
     * Read when the dialog is built, and hideCounty is read again on confirm, so set both before
     * the load finishes.
     */
    private boolean hideProvince = false;
    private boolean hideCounty = false;
    /**
     * A name with no match leaves its wheel at the first entry.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";

    private NumberPicker provinceView, cityView, countyView;
    private List<Province> provinces;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    //隐藏省一级（省固定为默认选中的省）
    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    //隐藏区一级（回调里的区为 null）
    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // Missing arguments keep earlier values. For example, execute("A") sets only the province,
        // so city and county start at their first entries.
        if (params != null) {
            if (params.length > 0) selectedProvince = params[0];
            if (params.length > 1) selectedCity = params[1];
            if (params.length > 2) selectedCounty = params[2];
        }
        List<Province> data = new ArrayList<>();
        try {
            StringBuilder sb = new StringBuilder();
            // Joining lines without separators keeps the JSON meaning, since raw line breaks can
            // only sit between tokens.
            BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("region.json"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            List<AddressBean> beans = JSON.parseArray(sb.toString(), AddressBean.class);
            for (AddressBean bean : beans) {
                Province province = new Province(bean.getLabel());
                // A null child list keeps the entry with no cities or counties, and its wheel then
                // shows one blank slot.
                if (bean.getChildren() != null) {
                    for (AddressBean.CityBean cityBean : bean.getChildren()) {
                        City city = new City(cityBean.getLabel());
                        if (cityBean.getChildren() != null) {
                            for (AddressBean.CityBean.AreaBean areaBean : cityBean.getChildren()) {
                                city.getCounties().add(new County(areaBean.getLabel()));
                            }
                        }
                        province.getCities().add(city);
                    }
                }
                data.add(province);
            }
        } catch (Exception e) {
            // Any exception, from opening the asset to a null list reaching the loop, empties the
            // partial tree, so onPostExecute reports failure instead of showing part of the
            // regions.
            e.printStackTrace();
            data.clear();
        }
        return data;
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        // No dialog and no callback once the activity is finishing, as a dialog needs a live
        // window.
        if (activity.isFinishing()) return;
        if (result == null || result.isEmpty()) {
            if (callback != null) callback.onAddressInitFailed();
            return;
        }
        provinces = result;
        showPicker();
    }

    private void showPicker() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_address_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        provinceView = dialog.findViewById(R.id.address_np_province);
        cityView = dialog.findViewById(R.id.address_np_city);
        countyView = dialog.findViewById(R.id.address_np_county);
        // A hidden province wheel still holds the chosen index and drives the city and county
        // wheels.
        provinceView.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        countyView.setVisibility(hideCounty ? View.GONE : View.VISIBLE);

        String[] names = new String[provinces.size()];
        int provinceIndex = 0;
        for (int i = 0; i < provinces.size(); i++) {
            names[i] = provinces.get(i).getAreaName();
            // The last match wins among duplicate names. For example, a match at index 3 starts
            // the wheel on entry 3.
            if (names[i] != null && names[i].equals(selectedProvince)) provinceIndex = i;
        }
        // Order matters: refreshCity reads provinceView.getValue(), so the province wheel must be
        // filled first.
        setValues(provinceView, names, provinceIndex);
        refreshCity(selectedCity, selectedCounty);

        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Null names match nothing, so a manual province change resets city and county to
                // their first entries.
                refreshCity(null, null);
            }
        });
        cityView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refreshCounty(null);
            }
        });

        dialog.findViewById(R.id.address_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.address_tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Values stay within each list because setValues sizes every range from the list
                // it shows. Empty lists are checked first because their wheel still reports 0.
                Province province = provinces.get(provinceView.getValue());
                City city = province.getCities().isEmpty() ? null : province.getCities().get(cityView.getValue());
                County county = null;
                if (!hideCounty && city != null && !city.getCounties().isEmpty()) {
                    county = city.getCounties().get(countyView.getValue());
                }
                if (callback != null) callback.onAddressPicked(province, city, county);
            }
        });
        dialog.show();
    }

    private void refreshCity(String cityName, String countyName) {
        List<City> cities = provinces.get(provinceView.getValue()).getCities();
        String[] names = new String[cities.size()];
        int index = 0;
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).getAreaName();
            if (names[i] != null && names[i].equals(cityName)) index = i;
        }
        setValues(cityView, names, index);
        // Runs after the city wheel is set, since refreshCounty reads cityView.getValue().
        refreshCounty(countyName);
    }

    private void refreshCounty(String countyName) {
        List<City> cities = provinces.get(provinceView.getValue()).getCities();
        // With no cities the city wheel still reports 0, so get would throw, and an empty county
        // list is used instead.
        List<County> counties = cities.isEmpty() ? new ArrayList<County>() : cities.get(cityView.getValue()).getCounties();
        String[] names = new String[counties.size()];
        int index = 0;
        for (int i = 0; i < counties.size(); i++) {
            names[i] = counties.get(i).getAreaName();
            if (names[i] != null && names[i].equals(countyName)) index = i;
        }
        setValues(countyView, names, index);
    }

    /**
     * 换一组显示内容；没有内容时滚轮留空
     */
    private static void setValues(NumberPicker picker, String[] values, int index) {
        // Cleared first so the range never meets a shorter name array. For example, going from 10
        // names to 3, max 9 with 3 names would index past the array.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (values.length == 0) {
            picker.setMaxValue(0);
            // An empty list still needs one slot, shown blank, at value 0.
            picker.setDisplayedValues(new String[]{""});
            return;
        }
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(index);
        picker.setWrapSelectorWheel(false);
    }

    /**
     * onAddressInitFailed runs only when loading yields no provinces, and onAddressPicked only on
     * confirm, with city or county possibly null. Cancel calls neither.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
