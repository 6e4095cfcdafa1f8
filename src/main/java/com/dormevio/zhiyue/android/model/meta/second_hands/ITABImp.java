package com.dormevio.zhiyue.android.model.meta.second_hands;

/**
 * What a tab of the second-hand goods list hears from the filter panel: one entry per kind of
 * pick. A tab's listener overrides the entries of its tab; the others do nothing.
 */
public class ITABImp {

    /** The filter group's choices; 0 is the default of each (no filter, no order). */
    public static class Filter {
        /** 1 new only, 2 used only */
        public int isNew;
        /** 1 cheapest first, 2 dearest first */
        public int price;
        /** 1 nearest first */
        public int distance;
        /** 1 newest first */
        public int time;

        public boolean isDefault() {
            return isNew == 0 && price == 0 && distance == 0 && time == 0;
        }
    }

    /** A type or sub-type picked, by id. */
    public void switch2(String id, String name) {
    }

    /** An area picked; id "" stands for every area. */
    public void switch3(String id, String name) {
    }

    /** An entry of a list picked: its position and its name. */
    public void switch4(int id, String name) {
    }

    /** The filter applied. */
    public void switch5(Filter filter) {
    }
}
