/*
 * Picks a goods entry's unit label: sub_name when unit_id is "0" and mult_unit_type is "1",
 * otherwise main_name.
 */
package com.quatevex.erpcashier.Util;

import com.quatevex.erpcashier.Model.entity.PurcharsesBean;

public class UnitUtils {
    //计算单位

    public static  String getUnit(PurcharsesBean.GoodsBean goodsBean){
        String unitName;
        if(goodsBean.unit_id.equals("0")&&goodsBean.mult_unit_type.equals("1")){
            unitName=goodsBean.sub_name;
        }else{
            unitName= goodsBean.main_name;
        }
        return unitName;
    }

}
