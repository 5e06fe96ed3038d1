/*
 * App-level fragment base that adds toasts and network checks through Utils, decoding of scanned
 * goods numbers, a veterinary prefix lookup through GoodsUtils, and a scanner launch whose result
 * comes back to this fragment. Requests still pass through CommonFragment.addRequest, so
 * loading-dialog counting and result callbacks work the same way.
 */
package com.quatevex.erpcashier;

import android.content.Intent;

import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.common.Other.CommonRequest;
import com.quatevex.erpcashier.Constant.Key;
import com.quatevex.erpcashier.Constant.ScanConfig;
import com.quatevex.erpcashier.Util.IsChineseOrNot;
import com.quatevex.erpcashier.Util.Utils;
import com.quatevex.erpcashier.Util.goods.GoodsUtils;
import com.quatevex.erpcashier.activity.MainActivity;
import com.quatevex.erpcashier.activity.ScanActivity;

import java.io.UnsupportedEncodingException;

/**
 * 公共Fragment基类
 */
public abstract class BaseCommonFragment extends CommonFragment {

    public boolean isNetWorkConnect() {
        return Utils.isConnected(getContext());
    }

    public void showToast(String message) {
        Utils.showToast(message);
    }

    public void showRequiredToast(String message) {
        Utils.showRequiredToast(message);
    }

    public void addCommonRequest(CommonRequest request) {
        addRequest(request);
    }

    /**
     * 扫码结果转码：按 ISO-8859-1 取回字节后用 UTF-8 解码，不含中文且原文没有特殊字符时改用 GB2312
     */
    public String dealGoodsNumber(String searchText) {
        try {
            // ISO-8859-1 maps each char up to 0xFF back to one byte, recovering the raw bytes of a
            // scan read as Latin-1; those bytes are then decoded as UTF-8.
            String isoString = new String(searchText.getBytes("ISO-8859-1"), "UTF-8");
            boolean isChinese = IsChineseOrNot.isChineseCharacter(isoString);
            boolean isSpecial = IsChineseOrNot.isSpecialCharacter(searchText);
            // If the UTF-8 result has no Chinese and the raw text has no special characters, the
            // same bytes are decoded as GB2312 instead.
            if (!isSpecial && !isChinese) {
                return new String(searchText.getBytes("ISO-8859-1"), "GB2312");
            } else {
                return isoString;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If a charset is unavailable, the scan text is returned unchanged.
            return searchText;
        }
    }

    /**
     * 兽药批准文号前缀转换为编码
     */
    public String getVeterinary(String name) {
        return GoodsUtils.getVeterinary(name);
    }

    /**
     * 打开扫码：商米设备用自带扫码(12380)，其他用 ScanActivity(12345)，结果回到本 Fragment
     */
    public void openScanMain() {
        // Both branches use the fragment's startActivityForResult, so onActivityResult here
        // receives the result and can tell the scanners apart by the MainActivity request codes.
        if (ScanConfig.isSUNMI()) {
            Intent startIntent = new Intent("com.summi.scan");
            startIntent.setClassName("com.sunmi.sunmiqrcodescanner", "com.sunmi.sunmiqrcodescanner.activity.ScanActivity");
            startIntent.putExtra("IS_SHOW_SETTING", false);
            startActivityForResult(startIntent, MainActivity.STARTLIMIT__SUMI_SCAN);
        } else {
            Intent intent = new Intent();
            intent.setClass(getContext(), ScanActivity.class);
            intent.putExtra(Key.KEY_SCAN_TYPE.getValue(), 1);
            startActivityForResult(intent, MainActivity.START_LIMIT_SCAN);
        }
    }
}
