/*
 * Wires a delete button and a cancel button to their listeners. deleteOrder sends the delete for
 * an item id and type through a new OrderManager, whose answer goes to OrderDeleteCallback.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.os.Bundle;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.OrderManager;

/** Deletes the order of the "itemId" extra. */
public class OrderDeleteActivity extends ZhiyueActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_delete);
        findViewById(R.id.btn_delete).setOnClickListener(new OrderDeleteClickListener(this));
        findViewById(R.id.btn_cancel).setOnClickListener(new OrderDeleteFinishListener(this));
    }

    /**
     * A new manager is built on each call from the application's model.
     */
    void deleteOrder(String itemId, String type) {
        new OrderManager(((ZhiyueApplication) getApplication()).getZhiyueModel())
                .deleteOrder(itemId, type, new OrderDeleteCallback(this));
    }
}
