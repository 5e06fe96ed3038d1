/*
 * Builds a three-tab replenishment screen in which a RadioGroup picks the page of a MyViewPager
 * holding ReplenishmentFragment, ReplenishOrderListFragment and InvoiceListFragment, in that
 * order. onCreate sets the layout, then initView creates the fragments and reads the starting tab
 * from the intent's "check_id" extra. It then attaches the pager adapter and checks the matching
 * radio button, and only after that does initRadioGroup attach the listener that turns later
 * button changes into page changes. Tab order must match in three places: the fragment list, the
 * id array used for the first check and the switch in the listener.
 */
package com.quatevex.erpcashier.activity.replenishment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.erpcashier.BaseCommonActivity;
import com.quatevex.erpcashier.R;
import com.quatevex.erpcashier.View.MyViewPager;
import com.quatevex.erpcashier.activity.replenishment.fragment.InvoiceListFragment;
import com.quatevex.erpcashier.activity.replenishment.fragment.ReplenishOrderListFragment;
import com.quatevex.erpcashier.activity.replenishment.fragment.ReplenishmentFragment;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentActivity extends BaseCommonActivity {

    private ReplenishmentFragment replenishmentFragment;
    private ReplenishOrderListFragment replenishOrderListFragment;
    private InvoiceListFragment invoiceListFragment;
    /**
     * Shared with ViewPagerAdapter by reference; indexes 0, 1 and 2 are the pages that rb_home,
     * rb_classify and rb_find select.
     */
    List<Fragment> fragmentLists = new ArrayList<>();
    private MyViewPager myViewPager;
    private RadioGroup group;
    private RadioButton repenishBt;
    private RadioButton renishOrderBt;
    private RadioButton invoiceListBt;
    /**
     * Starting tab, 0 unless the intent supplies check_id; it must be 0, 1 or 2 because it indexes
     * both the pager and a three-element id array.
     */
    private int checkId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenishment);
        initView();
    }

    private void initView() {
        myViewPager = findViewById(R.id.my_viewPager);
        replenishmentFragment = new ReplenishmentFragment();
        replenishOrderListFragment = new ReplenishOrderListFragment();
        invoiceListFragment = new InvoiceListFragment();
        //将fragment装进列表中
        fragmentLists.add(replenishmentFragment);
        fragmentLists.add(replenishOrderListFragment);
        fragmentLists.add(invoiceListFragment);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt yields 0 when the key is absent, so a bundle without check_id still
            // opens the first tab.
            checkId = extras.getInt("check_id");
        }


        //实例化ViewPager适配器
        FragmentManager fm = getSupportFragmentManager();
        myViewPager.setNoScroll(true);
        myViewPager.setScrollAnim(false);
        ViewPagerAdapter adapter = new ViewPagerAdapter(fm, fragmentLists);
        myViewPager.setAdapter(adapter);
        myViewPager.setCurrentItem(checkId);
        group = findViewById(R.id.group);
        repenishBt = findViewById(R.id.rb_home);
        renishOrderBt = findViewById(R.id.rb_classify);
        invoiceListBt = findViewById(R.id.rb_find);
        // Maps the tab index to its button id, e.g. checkId 2 checks rb_find; this runs before
        // initRadioGroup, so the first check does not pass through the listener, and the pager is
        // already on that page.
        group.check(new int[]{R.id.rb_home, R.id.rb_classify, R.id.rb_find}[checkId]);

        initRadioGroup();

    }

    private void initRadioGroup() {

        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Turns the checked button back into a page index, the inverse of the array used
                // at start-up; any other id leaves the page unchanged.
                switch (checkedId) {
                    case R.id.rb_classify:
                        myViewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_find:
                        myViewPager.setCurrentItem(2);
                        break;

                    case R.id.rb_home:
                        myViewPager.setCurrentItem(0);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Returns null; this activity inflates its own layout in onCreate instead of supplying one
     * fragment.
     */
    @Override
    protected CommonFragment createFragment() {
        return null;
    }


    @Override
    public String getUmengEvent() {
        return "replenishment";
    }

    class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentLists;

        public ViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> flist) {
            super(fm);
            this.mFragmentLists = flist;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return mFragmentLists.get(i);
        }

        @Override
        public int getCount() {
            return mFragmentLists.size();
        }
    }
}
