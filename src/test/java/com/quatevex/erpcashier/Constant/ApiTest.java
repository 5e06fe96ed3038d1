/*
 * Checks that every service address is derived from the one domain saved under KEY_URL_HEAD: only
 * the first host label changes, while the scheme and port stay the same. Preferences are
 * initialised before each test because Api reads the saved domain from them.
 */
package com.quatevex.erpcashier.Constant;

import static org.junit.Assert.assertEquals;

import com.quatevex.erpcashier.Manager.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 所有地址都由登录域名页保存的接口域名得出。
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Before
    public void initPreferences() {
        SharedPreferenceManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void servicesShareSchemeAndPortOfSavedDomain() {
        SharedPreferenceManager.setSharedPreferencesData("http://api.localhost:8080", Key.KEY_URL_HEAD);
        assertEquals("http://api.localhost:8080", Api.getApiUrl());
        // For an api host on port 8080, the operate, search, sms and mall hosts keep http and the
        // port, and the search and mall addresses also append fixed paths.
        assertEquals("http://operate.localhost:8080", Api.getOperateApiUrl());
        assertEquals("http://search.localhost:8080/search/common?keyword=", Api.getSearchApiUrl());
        assertEquals("http://sms.localhost:8080", Api.getApiSeedSMSUrl());
        assertEquals("http://mall.localhost:8080/checkout", Api.getShopMallUrl());
        assertEquals("http://mall.localhost:8080/cart/add", Api.API_ADD_TO_CART);
    }

    @Test
    public void cartUrlsFollowANewDomain() {
        SharedPreferenceManager.setSharedPreferencesData("http://api.localhost:8080", Key.KEY_URL_HEAD);
        // getApiUrl is called after each save, and the cart fields asserted below must then carry
        // the second domain's https scheme with no port, not the values from the first domain.
        Api.getApiUrl();
        SharedPreferenceManager.setSharedPreferencesData("https://api.shop.example.cn", Key.KEY_URL_HEAD);
        Api.getApiUrl();
        assertEquals("https://mall.shop.example.cn/cart/index", Api.API_CART_INDEX);
        assertEquals("https://mall.shop.example.cn/cart/select", Api.API_CART_SELECT);
    }
}
