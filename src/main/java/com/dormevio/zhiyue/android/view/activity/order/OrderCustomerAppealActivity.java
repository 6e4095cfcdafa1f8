/*
 * Loads the order named by the "orderId" extra through the appeal service. initView then shows the
 * order's description and images and arms the submit button. AppealSubmitCallback handles a
 * submit's answer: on success it shows a notice, sets RESULT_OK and closes the screen.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.url.ApiUrls;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapLoader;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.OrderAppealService;

/** The customer's appeal on the order of the "orderId" extra. */
public class OrderCustomerAppealActivity extends ZhiyueActivity {
    /**
     * Must be set before initView runs, since initView reads it throughout.
     */
    OrderOrderMeta orderMeta;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_customer_appeal);
        new OrderAppealService(((ZhiyueApplication) getApplication()).getZhiyueModel())
                .loadOrder(getIntent().getStringExtra("orderId"), new AppealCallback(this));
    }

    void initView() {
        ((TextView) findViewById(R.id.text_order)).setText(OrderPlacedItem.describe(this, orderMeta));
        ViewGroup images = findViewById(R.id.layout_images);
        // An order with no image list adds no images.
        if (orderMeta.getImages() != null) {
            for (String url : orderMeta.getImages()) {
                ImageView image = new ImageView(this);
                // Each image view is 160 by 160 pixels; ApiUrls.url makes the server path
                // absolute.
                images.addView(image, 160, 160);
                BitmapLoader.load(ApiUrls.url(url), image, new AppealImageLoadCallback(this));
            }
        }
        findViewById(R.id.btn_submit).setOnClickListener(
                new AppealSubmitListener(this, findViewById(R.id.edit_appeal)));
    }

    class AppealSubmitCallback implements OrderAppealService.OrderCallback {
        @Override
        public void onResult(Exception exc, OrderOrderMeta orderOrderMeta) {
            if (exc != null) {
                NoticeUtils.showError(getActivity(), exc);
                return;
            }
            showNotice(R.string.order_customer_appeal_done);
            // RESULT_OK tells the caller the appeal went in; an error keeps the screen open.
            setResult(RESULT_OK);
            finish();
        }
    }
}
