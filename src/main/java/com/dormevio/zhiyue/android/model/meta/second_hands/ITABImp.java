package com.dormevio.zhiyue.android.model.meta.second_hands;

/** What a tab of the goods list hears from the filter panel; a tab overrides its own entries. */
public class ITABImp {

    /** The filter's choices, spinner positions; 0 is no filter or order. */
    public static class Filter {
        public int isNew, price, distance, time;

        public boolean isDefault() {
            return isNew == 0 && price == 0 && distance == 0 && time == 0;
        }
    }

    /** A type or sub-type picked. */
    public void onTypeSelected(String id, String name) {
    }

    /** An area picked; id "" is every area. */
    public void onAreaSelected(String id, String name) {
    }

    /** A list entry picked: its position and name. */
    public void onEntrySelected(int position, String name) {
    }

    public void onFilterSelected(Filter filter) {
    }
}
