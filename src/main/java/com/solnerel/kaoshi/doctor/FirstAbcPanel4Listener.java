package com.solnerel.kaoshi.doctor;

import android.view.View;

class FirstAbcPanel4Listener implements View.OnClickListener {
  final Page_SelectABCfirst firstAbcPage;

  FirstAbcPanel4Listener(Page_SelectABCfirst firstAbcPage) {
    this.firstAbcPage = firstAbcPage;
  }

  public void onClick(View view) {
    // Clears all selection marks, then shows only this panel's mark.
    firstAbcPage.hideSelectedIcons();
    firstAbcPage.selectedIcon4.setVisibility(View.VISIBLE);
  }
}
