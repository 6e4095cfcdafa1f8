/*
 * Finishes an option-arrow animation on a product row by toggling which product is selected in
 * ShopProductListActivity. When the animation ends it flips the activity's selectedProduct between
 * this row's product and null, swaps the arrow icon to match, and refreshes the list adapter so
 * rows redraw.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.animation.Animation;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;

class OptionAnimationListener implements Animation.AnimationListener {
    final ShopProductListActivity.ProductViewHolder holder;
    final OrderProductMeta meta;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    OptionAnimationListener(ShopProductListActivity.ProductViewHolder productViewHolder, OrderProductMeta orderProductMeta) {
        this.holder = productViewHolder;
        this.meta = orderProductMeta;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Identity comparison: ending on the already-selected product clears the selection and
        // shows the down arrow, while any other product replaces the selection and shows the up
        // arrow.
        if (this.holder.activity.selectedProduct == this.meta) {
            this.holder.activity.selectedProduct = null;
            this.holder.optionArrow.setImageResource(R.drawable.product_item_option_down);
        } else {
            this.holder.activity.selectedProduct = this.meta;
            this.holder.optionArrow.setImageResource(R.drawable.product_item_option_up);
        }
        // Redraws every row, so the row that lost the selection also reflects the change.
        this.holder.activity.productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
