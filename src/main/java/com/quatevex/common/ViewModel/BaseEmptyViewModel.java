package com.quatevex.common.ViewModel;

/**
 * 空视图的数据：图片、标题、副标题、按钮文字均为资源 id，0 表示不显示
 */
public class BaseEmptyViewModel {
    public int image;
    public int title;
    public int subtitle;
    public int buttonTitle;
    //空视图类型，-1 为无网络
    public int type;
}
