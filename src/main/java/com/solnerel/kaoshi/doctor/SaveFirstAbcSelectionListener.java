/*
 * Save handler for the first-run table-selection page. It sets AppConfig.tableName and tableId
 * from the visible mark and stores them in the myflag preferences with setabc true. It then starts
 * Page_MainActivity and closes this page with a fade. Unlike the other selection page's save
 * handler, it does not call updatePageId.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SaveFirstAbcSelectionListener implements View.OnClickListener {
  final Page_SelectABCfirst firstAbcPage;

  SaveFirstAbcSelectionListener(Page_SelectABCfirst firstAbcPage) {
    this.firstAbcPage = firstAbcPage;
  }

  public void onClick(View view) {
    // The visible selection mark picks the exam table, and the first match wins. If no icon is visible,
    // AppConfig keeps its earlier values, and those are saved.
    if (firstAbcPage.selectedIcon1.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam1";
      AppConfig.tableId = 1;
    } else if (firstAbcPage.selectedIcon2.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam2";
      AppConfig.tableId = 2;
    } else if (firstAbcPage.selectedIcon3.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam3";
      AppConfig.tableId = 3;
    } else if (firstAbcPage.selectedIcon4.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam4";
      AppConfig.tableId = 4;
    } else if (firstAbcPage.selectedIcon5.getVisibility() == View.VISIBLE) {
      AppConfig.tableName = "exam5";
      AppConfig.tableId = 5;
    }
    SharedPreferences.Editor editor = firstAbcPage.getSharedPreferences("myflag", Context.MODE_PRIVATE)
        .edit();
    editor.putString("table", AppConfig.tableName);
    editor.putInt("tableid", AppConfig.tableId);
    // setabc is stored as true on every save, whichever branch ran, even when no mark was visible.
    editor.putBoolean("setabc", true);
    // commit is synchronous, so the main page started next can already read the stored table.
    editor.commit();
    // The main page is started before this page finishes, so the user moves straight to it.
    Intent intent = new Intent();
    intent.setClass(firstAbcPage, Page_MainActivity.class);
    firstAbcPage.startActivity(intent);
    firstAbcPage.finish();
    // Called after finish, this replaces the default transition with a fade for this switch.
    firstAbcPage.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }
}
