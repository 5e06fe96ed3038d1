/*
 * Only declares nested types: Data holds setting, one advertisement entry with an image address
 * and a click target address, filled by parsing JSON text.
 */
package com.quatevex.erpcashier.Model.entity;

/**
 * 首页广告：data.PosterData.setting 是一段 JSON 数组文本，每项为一个 setting
 */
public class PosterBean {

    public static class Data {

        /**
         * The lowercase name stands as declared; each instance maps one element of the setting
         * array.
         */
        public static class setting {
            //点击跳转地址
            private String linkurl;
            //广告图片地址
            private String imageurl;

            public String getLinkurl() {
                return linkurl;
            }

            public void setLinkurl(String linkurl) {
                this.linkurl = linkurl;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }
    }
}
