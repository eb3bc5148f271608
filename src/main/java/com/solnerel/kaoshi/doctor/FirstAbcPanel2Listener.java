package com.solnerel.kaoshi.doctor;

import android.view.View;

class FirstAbcPanel2Listener implements View.OnClickListener {
  final Page_SelectABCfirst firstAbcPage;

  FirstAbcPanel2Listener(Page_SelectABCfirst firstAbcPage) {
    this.firstAbcPage = firstAbcPage;
  }

  public void onClick(View view) {
    // Clears all selection marks, then shows only this panel's mark.
    firstAbcPage.hideSelectedIcons();
    firstAbcPage.selectedIcon2.setVisibility(View.VISIBLE);
  }
}
