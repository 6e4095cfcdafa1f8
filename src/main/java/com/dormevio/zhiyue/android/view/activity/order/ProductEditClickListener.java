/*
 * Click handler that opens OrderProductDetailEditActivity prefilled with the fields of the product
 * currently selected in ShopProductListActivity, together with the shop's item, delivery, payment,
 * address, phone, clip and category settings. It first refuses with a notice when the selected
 * product is not editable. Most values come from the activity's selectedProduct, while one
 * editable flag comes from the meta given to this listener, so both objects feed the same call.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductEditClickListener implements View.OnClickListener {
    final ShopProductListActivity.ProductViewHolder holder;
    final OrderProductMeta meta;

    ProductEditClickListener(ShopProductListActivity.ProductViewHolder productViewHolder, OrderProductMeta orderProductMeta) {
        this.holder = productViewHolder;
        this.meta = orderProductMeta;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Reads selectedProduct, which must be non-null; this early path calls the trace exit
        // itself because it returns before the normal exit at the end.
        if (!this.holder.activity.selectedProduct.isProductEditable()) {
            this.holder.activity.showNotice(R.string.product_can_not_eidt);
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        // Stock is turned into a String by concatenation, e.g. 5 becomes "5"; the two type flags
        // compare getType with 2 and with 1, so at most one is true and both are false for any
        // other type; the fixed false and 2 go last as given.
        OrderProductDetailEditActivity.start(this.holder.activity.getActivity(), this.holder.activity.selectedProduct.getId(), this.holder.activity.itemId,
                this.holder.activity.deliveryMode, this.holder.activity.payMode, this.holder.activity.needAddress, this.holder.activity.needPhone,
                this.holder.activity.clipId, this.holder.activity.categoryName,
                this.holder.activity.selectedProduct.getImages(), this.holder.activity.selectedProduct.getName(), this.holder.activity.selectedProduct.getDesc(),
                this.holder.activity.selectedProduct.getPrice(), this.holder.activity.selectedProduct.getRegularPrice(), "" + this.holder.activity.selectedProduct.getStock(),
                this.holder.activity.selectedProduct.isProductPin(), this.holder.activity.selectedProduct.getType() == 2, this.holder.activity.selectedProduct.getType() == 1,
                this.holder.activity.selectedProduct.getGroupPrice(), this.holder.activity.selectedProduct.getGroupMinAmount(),
                this.holder.activity.selectedProduct.getGroupMaxAmount(), this.holder.activity.selectedProduct.getGroupLimit(),
                this.holder.activity.selectedProduct.getGroupStartTime(), this.holder.activity.selectedProduct.getGroupCloseTime(),
                this.holder.activity.selectedProduct.getGroupNotice(), this.holder.activity.selectedProduct.getDeliveryTime(), this.holder.activity.selectedProduct.getDeliveryArea(),
                this.holder.activity.selectedProduct.getGroupStatus(), this.meta.isProductEditable(), false, 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
