/*
 * Click handler on a product row's option arrow that only starts an animation and changes no
 * selection state itself. It plays showAnim when this row's product is the activity's current
 * selection and hideAnim otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.view.animation.Animation;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OptionToggleListener implements View.OnClickListener {
    final Animation hideAnim;
    final ShopProductListActivity.ProductViewHolder holder;
    final OrderProductMeta meta;
    final Animation showAnim;

    OptionToggleListener(ShopProductListActivity.ProductViewHolder productViewHolder, OrderProductMeta orderProductMeta, Animation showAnim, Animation hideAnim) {
        this.holder = productViewHolder;
        this.meta = orderProductMeta;
        this.showAnim = showAnim;
        this.hideAnim = hideAnim;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Reads selectedProduct as it stands at click time by identity, e.g. with product A
        // selected, clicking A's arrow plays showAnim and clicking B's plays hideAnim.
        if (this.holder.activity.selectedProduct == this.meta) {
            this.holder.optionArrow.startAnimation(this.showAnim);
        } else {
            this.holder.optionArrow.startAnimation(this.hideAnim);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
