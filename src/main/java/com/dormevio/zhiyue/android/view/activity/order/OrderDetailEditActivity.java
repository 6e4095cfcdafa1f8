/*
 * Sets up the shop editor: an all-day check, two time pickers that write into the begin and end
 * hour fields, a note field and an image picker. It then fetches the shop detail in the
 * background. If the detail's boundPhone flag is false, a confirm dialog asks the user to bind a
 * phone. Activity results feed the image picker.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.NoticeUtils;
import com.dormevio.zhiyue.android.view.activity.ImageSelectHelper;
import com.dormevio.zhiyue.android.view.activity.ZhiyueActivity;
import com.dormevio.zhiyue.android.view.task.ActionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.google.gson.JsonObject;

/** The shop's hours, note and images; asks to bind a phone if none is. */
public class OrderDetailEditActivity extends ZhiyueActivity {
    CheckBox allDayCheck;
    TextView shopHourBegin;
    TextView shopHourEnd;
    ImageSelectHelper imageSelectHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail_edit);
        allDayCheck = findViewById(R.id.check_all_day);
        shopHourBegin = findViewById(R.id.text_shop_hour_begin);
        shopHourEnd = findViewById(R.id.text_shop_hour_end);
        allDayCheck.setOnClickListener(new ShopHourAllDayListener(this));
        // Each picker writes its chosen time text straight into its own field.
        findViewById(R.id.lay_shop_hour_begin).setOnClickListener(
                v -> TimePickerDialogs.show(this, shopHourBegin::setText));
        findViewById(R.id.lay_shop_hour_end).setOnClickListener(
                v -> TimePickerDialogs.show(this, shopHourEnd::setText));
        findViewById(R.id.edit_note).setOnTouchListener(new EditTouchListener(this));
        imageSelectHelper = new ImageSelectHelper(this, 9, 1, new ImageCountHintListener(this));
        findViewById(R.id.btn_add_image).setOnClickListener(v -> imageSelectHelper.select());
        // The answer is a raw JSON object, and only boundPhone is read from it.
        ActionTask.execute(0, () -> ((ZhiyueApplication) getApplication()).getZhiyueModel()
                .get("/shop/detail", JsonObject.class), new ActionTask.ActionCallback() {
                    @Override
                    public void handle(Exception e, Object result, int type) {
                        if (e != null) {
                            NoticeUtils.showError(getActivity(), e);
                        } else if (!((JsonObject) result).get("boundPhone").getAsBoolean()) {
                            // The dialog's go button is handled by BindPhoneClickListener.
                            ConfirmDialog.show(getActivity(), getLayoutInflater(),
                                    getString(R.string.bind_phone_ask), null,
                                    getString(R.string.bind_phone_go), true,
                                    new BindPhoneClickListener(OrderDetailEditActivity.this));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the image helper.
        imageSelectHelper.onActivityResult(requestCode, resultCode, data);
    }
}
