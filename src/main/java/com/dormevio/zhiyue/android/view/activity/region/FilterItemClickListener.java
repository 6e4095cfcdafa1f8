package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final SecondFilterView.Entry entry;
	final SecondFilterView filterView;
	
	FilterItemClickListener(SecondFilterView.Entry entry, SecondFilterView filterView) {
		this.entry = entry;
		this.filterView = filterView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		view.setSelected(true);
		// Only one row stays highlighted: the previous row, unless it is this one, is cleared before
		// this view is recorded as the selected one.
		if (entry.selectedView != null && entry.selectedView != view) {
			entry.selectedView.setSelected(false);
		}
		entry.selectedView = view;

		// The listener is optional. Selection, hiding and the adapter update still happen without
		// it. items must be indexed like the adapter positions.
		if (entry.owner.listener != null) {
			entry.owner.listener.onEntrySelected(position, entry.items.get(position));
		}
		entry.hide();
		// The position is stored before adapter.update so the redraw marks the new row.
		entry.position = position;
		entry.adapter.update(entry.position);
		NBSEventTraceEngine.onItemClickExit();
	}

}
