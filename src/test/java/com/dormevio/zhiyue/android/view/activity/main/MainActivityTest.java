package com.dormevio.zhiyue.android.view.activity.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ScreenTest;
import com.google.gson.JsonObject;

import org.junit.Test;

public class MainActivityTest extends ScreenTest {

    private MainActivity openLoaded() {
        MainActivity activity = open(MainActivity.class);
        // The seed data gives seven adapter items, and six of them are region rows with names.
        waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 7);
        return activity;
    }

    /** The rows as drawn: the region names, with "*" after the checked one. */
    private static String rows(MainActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.region_list);
        // ListView only makes child views for the rows that fit, so a 2000-pixel-tall layout gets
        // a child for every row before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.text_name);
            if (name != null) {
                // For example, if 翠湖花园 is the user's region, its row adds "翠湖花园* " and every other
                // region row adds its name and a space.
                rows.append(name.getText()).append(
                        row.findViewById(R.id.image_checked).getVisibility() == View.VISIBLE ? "* " : " ");
            } else if (row.findViewById(R.id.no_region_text) != null) {
                rows.append(row.findViewById(R.id.no_region_text).getVisibility() == View.VISIBLE
                        ? "(none)" : "");
            }
        }
        // trim drops the space after the last name.
        return rows.toString().trim();
    }

    @Test
    public void listsRegionsOfEveryPageWithTheUsersOneChecked() {
        String names = "阳光小区 翠湖花园* 东方家园 阳光新城 金色家园 绿地小区";
        // Adds regions r7 to r14, for 14 regions in all, which the list loads as a first page of
        // 10 and a further page of 4.
        for (int i = 7; i <= 14; i++) { // 14 regions: two pages of 10
            JsonObject region = new JsonObject();
            region.addProperty("id", "r" + i);
            region.addProperty("name", "小区" + i);
            server.list("regions").add(region);
            names += " 小区" + i;
        }
        MainActivity activity = open(MainActivity.class);
        // Fifteen items are only reached once the second page has been joined to the first.
        waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 15);
        assertEquals(names, rows(activity));
    }

    @Test
    public void tappingAnotherRegionMakesItTheUsersRegion() {
        MainActivity activity = openLoaded();
        rows(activity);
        ListView list = (ListView) activity.findViewById(R.id.region_list);
        // Child 0 carries no region name, so child 3 is the third region, 东方家园, whose id is r3.
        list.getChildAt(3).findViewById(R.id.move_area).performClick();
        waitUntil(() -> server.state.getAsJsonObject("user").get("regionId").getAsString().equals("r3"));
        // The checked mark moves to the tapped region once the server stores it as the user's
        // region.
        assertEquals("阳光小区 翠湖花园 东方家园* 阳光新城 金色家园 绿地小区", rows(activity));
    }

    @Test
    public void searchShowsMatchingRegionsOrTheNoRegionText() {
        MainActivity activity = openLoaded();
        rows(activity);
        ((ListView) activity.findViewById(R.id.region_list)).getChildAt(0).performClick();
        EditText search = (EditText) activity.findViewById(R.id.search_text);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("阳光");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Three items means the two regions containing 阳光 plus the row without a name.
        waitUntil(() -> activity.adapter.getCount() == 3);
        assertEquals("阳光小区 阳光新城", rows(activity));
        search.setText("没有这个");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, only the no-region row remains, and it is visible.
        waitUntil(() -> activity.adapter.getCount() == 1);
        assertEquals("(none)", rows(activity));
    }
}
