/*
 * Applies a chosen trade type to the goods list by storing its id on the activity, refreshing the
 * tab and calling loadData(true). It then shows the name on tradeTypeView and keeps the id as that
 * view's tag.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

class TradeTypeSelectListener extends ITABImp {
   
    final SecondGoodsListActivity activity;
    final View tabView;
    
    TradeTypeSelectListener(SecondGoodsListActivity activity, View view)
    {
            this.activity = activity;
            this.tabView = view;
    }

    @Override
    public void onEntrySelected(int id, String name)
    {
            super.onEntrySelected(id, name);
            // This is set before loadData because the queries read activity.tradeType when they
            // run.
            activity.tradeType = id;
            activity.refreshTabView(tabView);
            activity.loadData(true);
            activity.tradeTypeView.setTag(id);
            activity.tradeTypeView.setText(name);
    }
}
