package com.dormevio.zhiyue.android.model.meta.second_hands;

/** A good as its row shows it; image: a name under ApiUrls.imageUrlPrefix(). */
public class SecondHandItem {
    public String title;
    public int price;
    public String image;
}
