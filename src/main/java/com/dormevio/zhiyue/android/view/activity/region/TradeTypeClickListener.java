/*
 * Handles a tap on a subtype row of the sort group. It moves the highlight to the tapped row,
 * reports the chosen id and a display name to tradeTypeListener, hides the group and records the
 * subtype position.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TradeTypeClickListener implements View.OnClickListener {

	final SecondFilterView.Sort.TradeHolder holder;

	TradeTypeClickListener(SecondFilterView.Sort.TradeHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag must hold the row's Integer index into holder.list.
		Integer position = (Integer) v.getTag();
		// The previous row is cleared before this one is set, so tapping the same row again leaves
		// it selected.
		if (holder.owner.selectedView != null) {
			holder.owner.selectedView.findViewById(R.id.view_issl)
					.setSelected(false);
			holder.owner.selectedView.findViewById(R.id.tv_issl_title)
					.setSelected(false);
		}
		holder.owner.selectedView = v;
		v.findViewById(R.id.view_issl).setSelected(true);
		v.findViewById(R.id.tv_issl_title).setSelected(true);
		IdNameMeta idNameMeta = holder.list.get(position);
		// The first entry stands for the whole parent type
		holder.owner.owner.tradeTypeListener.onTypeSelected(idNameMeta.getId(),
				position == 0 ? holder.allType.getName() : idNameMeta
						.getName());
		holder.owner.hide();
		holder.owner.selectedSubPosition = position;
		NBSEventTraceEngine.onClickEventExit();
	}

}
