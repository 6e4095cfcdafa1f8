package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A new product of the shop: its name, description, price and stock as typed; the detail edit
 * button goes on to the full editor with them, where the images are added.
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
        watch(R.id.product_title, text -> productTitle = text);
        watch(R.id.product_description, text -> productDescription = text);
        watch(R.id.product_price, text -> productPrice = text);
        watch(R.id.product_inventory, text -> productInventory = text);
        new ProductEditDialogHolder(this);
    }

    /** Keeps a value as typed in its field. */
    private void watch(int id, Consumer<String> value) {
        ((TextView) findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                value.accept(s.toString());
            }
        });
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
