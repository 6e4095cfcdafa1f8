/*
 * Click handler on a product row that opens ShopProductApplyClipActivity for the product currently
 * selected in the list screen; it reads the activity's selection, not a product of its own.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductApplyClickListener implements View.OnClickListener {
    final ShopProductListActivity.ProductViewHolder holder;

    ProductApplyClickListener(ShopProductListActivity.ProductViewHolder productViewHolder) {
        this.holder = productViewHolder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // selectedProduct must be non-null at click time; the last argument is true only when its
        // type is 2, while clipId and the fixed 3 pass through as given.
        ShopProductApplyClipActivity.start(this.holder.activity.getActivity(), this.holder.activity.selectedProduct.getId(), this.holder.activity.clipId, 3, this.holder.activity.selectedProduct.getType() == 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
