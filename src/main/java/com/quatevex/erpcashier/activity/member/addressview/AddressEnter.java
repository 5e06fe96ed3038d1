/*
 * The response of the region-list request: a numeric code plus data, a list of lists of regions,
 * where each region has a code string and a name string. The class comment says that only the
 * first inner list holds the regions under the requested parent code.
 */
package com.quatevex.erpcashier.activity.member.addressview;

import java.util.List;

/**
 * region-list 接口的返回：data 的第一组为上级编码下的地区
 */
public class AddressEnter {

    private int code;
    /**
     * The outer list may be null or empty, so check it before reading data.get(0).
     */
    private List<List<Data>> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<List<Data>> getData() {
        return data;
    }

    public void setData(List<List<Data>> data) {
        this.data = data;
    }

    public static class Data {
        //地区编码
        private String region_code;
        //地区名称
        private String region_name;

        public String getRegion_code() {
            return region_code;
        }

        public void setRegion_code(String region_code) {
            this.region_code = region_code;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }
    }
}
