package com.quatevex.erpcashier.Constant;

/**
 * 常量
 */
public class Constant {
    /**
     * 商品图片地址前缀（阿里云OSS，bucket与endpoint同OssService）
     */
    public static final String GOOD_LING_NAME = "https://zhenbainong.oss-cn-beijing.aliyuncs.com/";
}
