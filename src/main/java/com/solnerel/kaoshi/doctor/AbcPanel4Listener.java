/*
 * Click handler that calls the page's hideSelectedIcons and then makes selectedIcon4 visible, so
 * only this panel's mark shows.
 */
package com.solnerel.kaoshi.doctor;

import android.view.View;

class AbcPanel4Listener implements View.OnClickListener {
  final Page_SelectABC abcPage;

  AbcPanel4Listener(Page_SelectABC abcPage) {
    this.abcPage = abcPage;
  }

  public void onClick(View view) {
    abcPage.hideSelectedIcons();
    abcPage.selectedIcon4.setVisibility(View.VISIBLE);
  }
}
