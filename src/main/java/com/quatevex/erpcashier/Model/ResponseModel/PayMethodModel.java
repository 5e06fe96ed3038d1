/*
 * Reply listing payment methods under data.save. update is a List<?>, so its elements can only be
 * read as Object.
 */
package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;
import java.util.Objects;

public class PayMethodModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {
        public List<SaveBean> save;
        public List<?> update;

        public static class SaveBean {
            /**
             * image and isSelected start at 0 and false, and equals does not compare them.
             */
            public int image = 0;
            public boolean isSelected = false;

            /**
             * Two SaveBeans are equal when their pay_code values match, nulls included; pay_id and
             * pay_name are ignored.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                SaveBean saveBean = (SaveBean) o;
                return Objects.equals(pay_code, saveBean.pay_code);
            }

            public String pay_id;
            public String pay_code;
            public String pay_name;
            public String is_enable;
            public String hash_code;
        }
    }
}
