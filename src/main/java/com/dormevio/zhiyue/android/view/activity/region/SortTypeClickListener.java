/*
 * Handles a tap on a sort type row by moving the highlight to that row and looking up the type's
 * subtypes in the repository. It passes the type and its subtypes to the owner's subCallback, then
 * records the position.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class SortTypeClickListener implements View.OnClickListener {

	final SecondFilterView.Sort.SortItemHolder holder;
	
	SortTypeClickListener(SecondFilterView.Sort.SortItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The tag must hold the row's Integer index into holder.list.
		Integer position = (Integer) v.getTag();
		// The previously tapped row is cleared first; when it is this same row it is cleared and
		// then set again, ending selected.
		if (holder.owner.selectedItem != null) {
			holder.owner.selectedItem.findViewById(R.id.rl_iscll_item)
					.setSelected(false);
			holder.owner.selectedItem.findViewById(R.id.tv_iscll_title)
					.setSelected(false);
		}
		holder.owner.selectedItem = v;
		
		holder.owner.selectedItem.findViewById(R.id.rl_iscll_item)
				.setSelected(true);
		holder.owner.selectedItem.findViewById(R.id.tv_iscll_title)
				.setSelected(true);
		IdNameMeta idNameMeta = holder.list.get(position);
		List<IdNameMeta> listSubTypes = holder.owner.repository
				.getSortSubList(idNameMeta.getId());
		holder.owner.subCallback.onTypeSelected(idNameMeta, listSubTypes);
		holder.owner.selectedPosition = position;
		NBSEventTraceEngine.onClickEventExit();
	}

}
