/*
 * Save handler for the table-selection page. The first visible selection mark sets
 * AppConfig.tableName and tableId. Those values are written to the myflag preferences along with
 * setabc true. The page then calls updatePageId with save3 and 0 and closes. Code that reads
 * AppConfig afterwards sees the chosen table.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SaveAbcSelectionListener implements View.OnClickListener {
  final Page_SelectABC abcPage;

  SaveAbcSelectionListener(Page_SelectABC abcPage) {
    this.abcPage = abcPage;
  }

  public void onClick(View view) {
    // Checks run from mark 1 to 5 and stop at the first visible one. With no visible mark, the
    // previous AppConfig values are what gets stored.
    if (abcPage.selectedIcon1.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam1";
      AppConfig.tableId = 1;
    } else if (abcPage.selectedIcon2.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam2";
      AppConfig.tableId = 2;
    } else if (abcPage.selectedIcon3.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam3";
      AppConfig.tableId = 3;
    } else if (abcPage.selectedIcon4.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam4";
      AppConfig.tableId = 4;
    } else if (abcPage.selectedIcon5.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam5";
      AppConfig.tableId = 5;
    }
    SharedPreferences.Editor editor = abcPage.getSharedPreferences("myflag", Context.MODE_PRIVATE)
        .edit();
    editor.putString("table", AppConfig.tableName);
    editor.putInt("tableid", AppConfig.tableId);
    editor.putBoolean("setabc", true);
    // commit writes synchronously, so the preferences are stored before the page finishes.
    editor.commit();
    abcPage.updatePageId("save3", 0);
    abcPage.finish();
  }
}
