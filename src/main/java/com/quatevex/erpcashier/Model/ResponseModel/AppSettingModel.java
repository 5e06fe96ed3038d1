/*
 * Response wrapper for app settings that exposes values only through getters and setters on
 * private fields. The nested DataBean groups version data (version text, version number, download
 * URL, update contents, force-update value), a close reason, guide settings, a button value, a
 * logo and two poster image and link pairs. Both classes only store and return values, and no
 * setter checks or transforms its input.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class AppSettingModel extends ResponseCommonModel {


    /**
     * Private, so callers go through getData and setData, and getData returns whatever was last
     * stored, including null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each settings field has a matching getter and setter pair with no validation or defaults
     * beyond Java's zero and null.
     */
    public static class DataBean {


        private int app_type;

        private String app_version;
        private String app_close_reason;
        /**
         * This is a String rather than a boolean, so any force-update check has to compare text
         * instead of testing a flag.
         */
        private String app_force_updating;
        /**
         * This is an int kept beside the app_version string, so it can be compared numerically
         * with another version number without parsing; the two are not kept in sync here.
         */
        private int app_version_number;
        private String app_url;
        private String app_update_contents;
        /**
         * app_guide_map is an int while app_guide_image is a String, and the class stores the two
         * independently.
         */
        private int app_guide_map;
        private String app_guide_image;
        private String app_button;
        private String app_logo;
        /**
         * There are two poster slots, each an image plus a URL, held in parallel fields rather
         * than a list.
         */
        private String app_poster_img;
        private String app_poster_url;
        private String app_poster2_img;
        private String app_poster2_url;

        public int getApp_type() {
            return app_type;
        }

        public void setApp_type(int app_type) {
            this.app_type = app_type;
        }

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_close_reason() {
            return app_close_reason;
        }

        public void setApp_close_reason(String app_close_reason) {
            this.app_close_reason = app_close_reason;
        }

        public String getApp_force_updating() {
            return app_force_updating;
        }

        public void setApp_force_updating(String app_force_updating) {
            this.app_force_updating = app_force_updating;
        }

        public int getApp_version_number() {
            return app_version_number;
        }

        public void setApp_version_number(int app_version_number) {
            this.app_version_number = app_version_number;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getApp_update_contents() {
            return app_update_contents;
        }

        public void setApp_update_contents(String app_update_contents) {
            this.app_update_contents = app_update_contents;
        }

        public int getApp_guide_map() {
            return app_guide_map;
        }

        public void setApp_guide_map(int app_guide_map) {
            this.app_guide_map = app_guide_map;
        }

        public String getApp_guide_image() {
            return app_guide_image;
        }

        public void setApp_guide_image(String app_guide_image) {
            this.app_guide_image = app_guide_image;
        }

        public String getApp_button() {
            return app_button;
        }

        public void setApp_button(String app_button) {
            this.app_button = app_button;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApp_poster_img() {
            return app_poster_img;
        }

        public void setApp_poster_img(String app_poster_img) {
            this.app_poster_img = app_poster_img;
        }

        public String getApp_poster_url() {
            return app_poster_url;
        }

        public void setApp_poster_url(String app_poster_url) {
            this.app_poster_url = app_poster_url;
        }

        public String getApp_poster2_img() {
            return app_poster2_img;
        }

        public void setApp_poster2_img(String app_poster2_img) {
            this.app_poster2_img = app_poster2_img;
        }

        public String getApp_poster2_url() {
            return app_poster2_url;
        }

        public void setApp_poster2_url(String app_poster2_url) {
            this.app_poster2_url = app_poster2_url;
        }
    }
}
