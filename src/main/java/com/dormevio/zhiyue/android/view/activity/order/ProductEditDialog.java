package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;

import com.dormevio.zhiyue.android.R;

import java.util.ArrayList;

/**
 * A new product of the shop; its detail edit button goes on to the full editor. Only the shop's
 * values are known yet: the editor fills in the rest.
 */
class ProductEditDialog extends Dialog {
    final Activity activity;
    final String itemId, productCategory;
    String productTitle, productDescription, productPrice, productInventory;
    ArrayList<String> productImages;

    ProductEditDialog(ShopProductListActivity activity) {
        super(activity);
        this.activity = activity;
        itemId = activity.itemId;
        productCategory = activity.categoryName;
        setTitle(R.string.product_add);
        setContentView(R.layout.product_edit_dialog);
        new ProductEditDialogHolder(this);
    }

    /** The dialog's detail edit button. */
    static class ProductEditDialogHolder {
        final ProductEditDialog dialog;

        ProductEditDialogHolder(ProductEditDialog dialog) {
            this.dialog = dialog;
            dialog.findViewById(R.id.btn_detail_edit).setOnClickListener(new ProductDetailEditClickListener(this));
        }
    }
}
