/*
 * Marks the current subject, AppConfig.tableId, on one of five panels and wires each panel and the
 * save button to listeners that receive this activity. hideSelectedIcons lets a panel listener
 * clear every mark before showing its own, and updatePageId lets save reset the stored positions
 * of a table. Page_SelectABCfirst reuses this setup and swaps the listeners.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Subject choice: a tap on one of five panels shows only its mark, save stores the subject.
 */
public class Page_SelectABC extends Activity {
	ImageView selectedIcon1, selectedIcon2, selectedIcon3, selectedIcon4, selectedIcon5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_selectabc);
		selectedIcon1 = (ImageView) findViewById(R.id.mark1);
		selectedIcon2 = (ImageView) findViewById(R.id.mark2);
		selectedIcon3 = (ImageView) findViewById(R.id.mark3);
		selectedIcon4 = (ImageView) findViewById(R.id.mark4);
		selectedIcon5 = (ImageView) findViewById(R.id.mark5);
		// All marks start hidden, so only the current subject's mark shows after the next lines.
		hideSelectedIcons();
		// 标出当前科目
		ImageView[] icons = { selectedIcon1, selectedIcon2, selectedIcon3, selectedIcon4, selectedIcon5 };
		// tableId must be 1 to 5: id 3 shows selectedIcon3, and any other value throws
		// ArrayIndexOutOfBoundsException.
		icons[AppConfig.tableId - 1].setVisibility(View.VISIBLE);
		findViewById(R.id.panel1).setOnClickListener(new AbcPanel1Listener(this));
		findViewById(R.id.panel2).setOnClickListener(new AbcPanel2Listener(this));
		findViewById(R.id.panel3).setOnClickListener(new AbcPanel3Listener(this));
		findViewById(R.id.panel4).setOnClickListener(new AbcPanel4Listener(this));
		findViewById(R.id.panel5).setOnClickListener(new AbcPanel5Listener(this));
		findViewById(R.id.save).setOnClickListener(new SaveAbcSelectionListener(this));
	}

	void hideSelectedIcons() {
		selectedIcon1.setVisibility(View.INVISIBLE);
		selectedIcon2.setVisibility(View.INVISIBLE);
		selectedIcon3.setVisibility(View.INVISIBLE);
		selectedIcon4.setVisibility(View.INVISIBLE);
		selectedIcon5.setVisibility(View.INVISIBLE);
	}

	// 重置所有保存的做题位置
	boolean updatePageId(String table, int pageId) {
		ContentValues values = new ContentValues();
		values.put("pageid", pageId);
		// A null where clause updates every row of the table; the result is true when the table
		// had at least one row.
		return AppConfig.database.update(table, values, null, null) > 0;
	}
}
