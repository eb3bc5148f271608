package com.solnerel.kaoshi.doctor;

import android.view.View;

class FirstAbcPanel1Listener implements View.OnClickListener {
  final Page_SelectABCfirst firstAbcPage;

  FirstAbcPanel1Listener(Page_SelectABCfirst firstAbcPage) {
    this.firstAbcPage = firstAbcPage;
  }

  public void onClick(View view) {
    // Clears all selection marks, then shows only this panel's mark.
    firstAbcPage.hideSelectedIcons();
    firstAbcPage.selectedIcon1.setVisibility(View.VISIBLE);
  }
}
