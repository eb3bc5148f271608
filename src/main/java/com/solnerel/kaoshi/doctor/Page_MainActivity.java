/*
 * Hosts two fragments in separate frames: DoctorMainFragment in main_frame and SettingsFragment in
 * menu_frame, added in one transaction with settings hidden. toggleMenu flips the settings
 * fragment's visibility and is reached through MenuToggleClickListener, which casts the fragment's
 * activity to this class.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * Main screen: the home page fragment, with the settings fragment shown over it by the menu
 * button.
 */
public class Page_MainActivity extends FragmentActivity {
	DoctorMainFragment mainFragment;
	SettingsFragment settingsFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_frame);
		mainFragment = new DoctorMainFragment();
		settingsFragment = new SettingsFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.main_frame, mainFragment)
				.add(R.id.menu_frame, settingsFragment).hide(settingsFragment).commit();
	}

	// 显示或隐藏设置页
	void toggleMenu() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// Reads the current state each time, so one tap shows the settings and the next hides
		// them.
		if (settingsFragment.isHidden())
			transaction.show(settingsFragment);
		else
			transaction.hide(settingsFragment);
		transaction.commit();
	}
}
