package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapLoader;

/**
 * Hides a product row's progress bar once its image load reports back.
 */
class ProductImageLoadCallback extends BitmapLoader.LoadTask.Callback {
    final ShopProductListActivity.ProductViewHolder holder;

    ProductImageLoadCallback(ShopProductListActivity.ProductViewHolder productViewHolder) {
        this.holder = productViewHolder;
    }

    @Override
    public void onLoaded(BitmapLoader.LoadTask task, Bitmap bitmap) {
        // This runs whatever bitmap arrives, so the spinner goes away even when the bitmap is
        // null.
        this.holder.view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}
