package com.quatevex.erpcashier.Model.ResponseModel;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Declares only type. Per the sample above, code can be 200 even when the data is not recognised,
 * so the result has to be checked through type and msg.
 */
public class OtherModel extends ResponseCommonModel {

    /**
     * msg : 正则不匹配
     * code : 200
     * type : 无法识别数据
     */

    public String type;//1.条形码：code 2.二维码：status 3迅搜（防伪）：vaildFlag
}
