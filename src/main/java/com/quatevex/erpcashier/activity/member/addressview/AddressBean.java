/*
 * A four-level region tree, which the class comment places in assets/region.json: provinces
 * contain cities, cities contain areas, and areas contain villages. Each level holds a label and a
 * local selection flag set through setStatus. Every level except the village level also holds a
 * children list of the next level.
 */
package com.quatevex.erpcashier.activity.member.addressview;

import java.util.List;

/**
 * assets/region.json 中的地区树：省 → 市 → 区县 → 乡镇
 */
public class AddressBean {

    //名称
    private String label;
    /**
     * The cities of this province; the list stays null until setChildren or deserialization fills
     * it, so check it before iterating.
     */
    private List<CityBean> children;
    //是否选中，本地使用
    private boolean status;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The city level has the same shape as the province, with areas as its children.
     */
    public static class CityBean {
        //名称
        private String label;
        /**
         * The areas of this city; null until it is filled.
         */
        private List<AreaBean> children;
        //是否选中，本地使用
        private boolean status;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * The area level, whose children are villages.
         */
        public static class AreaBean {
            //名称
            private String label;
            /**
             * The villages of this area; null until it is filled.
             */
            private List<VillageBean> children;
            //是否选中，本地使用
            private boolean status;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public List<VillageBean> getChildren() {
                return children;
            }

            public void setChildren(List<VillageBean> children) {
                this.children = children;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }

            /**
             * The leaf level holds only a label and a selection flag, with no children list.
             */
            public static class VillageBean {
                //名称
                private String label;
                //是否选中，本地使用
                private boolean status;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setStatus(boolean status) {
                    this.status = status;
                }
            }
        }
    }
}
