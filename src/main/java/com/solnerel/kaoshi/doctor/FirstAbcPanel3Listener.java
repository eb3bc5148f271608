package com.solnerel.kaoshi.doctor;

import android.view.View;

class FirstAbcPanel3Listener implements View.OnClickListener {
  final Page_SelectABCfirst firstAbcPage;

  FirstAbcPanel3Listener(Page_SelectABCfirst firstAbcPage) {
    this.firstAbcPage = firstAbcPage;
  }

  public void onClick(View view) {
    // Clears all selection marks, then shows only this panel's mark.
    firstAbcPage.hideSelectedIcons();
    firstAbcPage.selectedIcon3.setVisibility(View.VISIBLE);
  }
}
