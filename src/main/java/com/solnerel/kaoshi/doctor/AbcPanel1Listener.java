package com.solnerel.kaoshi.doctor;

import android.view.View;

class AbcPanel1Listener implements View.OnClickListener {
  final Page_SelectABC abcPage;

  AbcPanel1Listener(Page_SelectABC page_selectabc) {
    abcPage = page_selectabc;
  }

  public void onClick(View view) {
    // Hides every selection mark first, so only this panel's mark stays visible.
    abcPage.hideSelectedIcons();
    abcPage.selectedIcon1.setVisibility(View.VISIBLE);
  }
}
