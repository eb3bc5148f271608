/*
 * Drives the app's launch screen Page_Index under Robolectric and checks where it routes from the
 * "myflag" preferences and its saved "ver", what it does when the database folder can't be
 * created, and how it handles the update offer fetched from AppConfig.updateUrl on the inherited
 * local server. The remaining tests follow the Intents that launch() and nextStarted() return into
 * PageIntroduce, Page_SelectABCfirst, Page_SelectABC and Page_MainActivity. Saved state passes
 * between screens through the "myflag" file and static AppConfig fields, so within a test each
 * step relies on the ones before it.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Launch and routing, the update offer, the intro pages and the subject choice. */
public class StartupTest extends AppTest {

	/**
	 * This is the file that the subject choice writes and routing reads. Tests write to it before
	 * calling launch() to choose a route.
	 */
	SharedPreferences flags() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0);
	}

	@Test
	public void firstLaunchBuildsDatabaseAndShowsIntro() {
		Intent next = launch();
		assertEquals(PageIntroduce.class.getName(), next.getComponent().getClassName());
		// pagein 0 marks the intro as opened from launch. The last test opens it with 21, as the
		// settings do, and there the enter button behaves differently.
		assertEquals(0, next.getIntExtra("pagein", -1));
		assertTrue(new File(Environment.getExternalStorageDirectory(), "data/kaoshi/doctor/doctor.db").exists());
		// The database built on first launch must already hold four rows whose fatherclassid is 1.
		assertEquals(4, count("select count(*) from class where fatherclassid=1"));
	}

	@Test
	public void routingAfterSplashFollowsSavedState() {
		// Not the first run, same version, no subject yet: subject choice.
		launch();
		// The first launch() above used up the first run, so this second launch takes the
		// not-first-run branch.
		assertEquals(Page_SelectABCfirst.class.getName(), launch().getComponent().getClassName());
		// Subject chosen: main screen, with the saved subject, font and night mode restored.
		flags().edit().putBoolean("setabc", true).putString("table", "exam3").putInt("tableid", 3)
				.putFloat("fontsize", 22).putBoolean("nightmode", true).commit();
		assertEquals(Page_MainActivity.class.getName(), launch().getComponent().getClassName());
		// Routing copies the saved values into static AppConfig fields, which later screens read.
		assertEquals("exam3", AppConfig.tableName);
		assertEquals(3, AppConfig.tableId);
		assertEquals(22f, AppConfig.fontSize, 0);
		assertTrue(AppConfig.nightMode);
		// A newer version than the one saved shows the intro again.
		Robolectric.buildActivity(Page_Index.class).get().getPreferences(0).edit().putInt("ver", 0).commit();
		// ver is kept in Page_Index's own activity preferences, not in "myflag". Saving 0 makes
		// the installed version newer than the saved one.
		assertEquals(PageIntroduce.class.getName(), launch().getComponent().getClassName());
		assertEquals(0, destroyed);
	}

	@Test
	public void unopenableDatabaseOffersExit() throws Exception {
		// A file where the data folder should be: the database can't be created.
		File data = new File(Environment.getExternalStorageDirectory(), "data");
		// The storage root has to exist before the blocking file can be written into it.
		data.getParentFile().mkdirs();
		// A one-byte file called data stands where the data/kaoshi/doctor folders would go, so
		// creating them fails.
		Files.write(data.toPath(), new byte[1]);
		Page_Index index = Robolectric.buildActivity(Page_Index.class).setup().get();
		// The dialog does not appear during setup(), so the test polls for it.
		waitFor(() -> dialog() != null);
		assertNull(AppConfig.database);
		assertEquals("退出程序", dialog().getButton(DialogInterface.BUTTON_POSITIVE).getText());
		// The positive button, labelled as exiting the program, has to finish the launch activity.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(index.isFinishing());
	}

	AlertDialog updateDialog(String base) {
		// The URL is set before setup() so that the check started by the new Page_Index uses the
		// local server.
		AppConfig.updateUrl = base + "/data/doctor/updata2.xml";
		Robolectric.buildActivity(Page_Index.class).setup();
		// The test waits until the dialog is showing, because the offer appears only after the
		// server's answer arrives.
		waitFor(() -> dialog() != null && dialog().isShowing());
		return dialog();
	}

	@Test
	public void updateOfferDownloadsAndInstalls() throws Exception {
		String base = serveStubs();
		AlertDialog offer = updateDialog(base);
		String text = shadowOf(offer).getMessage().toString();
		// The message pairs the installed version name with the versionname sent by the server.
		assertTrue(text, text.contains("[当前版本]：1.0.0") && text.contains("[新的版本]：1.1.0"));
		assertTrue(text, text.contains("1.新增模拟考试记录\r\n2.修正已知问题"));
		press(offer, DialogInterface.BUTTON_POSITIVE);
		// The download is named after the new version name and stored in the same folder as the
		// database.
		File apk = new File(Environment.getExternalStorageDirectory(), "data/kaoshi/doctor/doctor_1.1.0.apk");
		Intent install = waitForStart();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The saved file's content must be the body the server sent, which shows the download
		// really ran.
		assertTrue(Files.readString(apk.toPath()).contains("stand-in"));
	}

	@Test
	public void updateDownloadFromUnreachableHostToastsAndGoesOn() throws Exception {
		AlertDialog offer = updateDialog(serveStubs());
		// Stopping the server after the offer is shown makes the download fail. The app then shows
		// a toast and a popup, and the popup's btnDismiss closes it.
		server.stop(0);
		press(offer, DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("下载失败！", ShadowToast.getTextOfLatestToast());
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btnDismiss).performClick();
		assertFalse(popup.isShowing());
	}

	@Test
	public void updateOfferMarketAndCancel() throws Exception {
		String base = serveStubs();
		// The neutral button opens the market page for the app's package id.
		press(updateDialog(base), DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.solnerel.kaoshi.doctor", nextStarted().getDataString());
		// The negative button skips the update and goes on routing. With no flags saved, the next
		// screen is the subject choice.
		press(updateDialog(base), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Page_SelectABCfirst.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals(0, destroyed);
	}

	@Test
	public void sameVersionOnServerGoesOnWithoutDialog() throws Exception {
		String base = serveStubs();
		// version 1 and versionname 1.0.0 match the installed values checked in the offer test, so
		// no offer is made.
		byte[] body = "<U><SYSINFO version=\"1\" ad=\"0\" url=\"x\" versionname=\"1.0.0\" versionintroduce=\"\"/></U>".getBytes();
		server.createContext("/same", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		AppConfig.updateUrl = base + "/same";
		Robolectric.buildActivity(Page_Index.class).setup();
		// With nothing else saved, this is a first run, so routing goes straight to the intro.
		assertEquals(PageIntroduce.class.getName(), waitForStart().getComponent().getClassName());
		assertNull(dialog());
	}

	@Test
	public void introPagesFollowDotsAndEnter() {
		PageIntroduce intro = follow(PageIntroduce.class, launch());
		ViewPager pager = (ViewPager) intro.findViewById(R.id.vPager);
		assertEquals(4, pager.getAdapter().getCount());
		// Moving to the last of the four pages updates currentPage, the page dots and the hint
		// animation.
		pager.setCurrentItem(3);
		assertEquals(3, intro.currentPage);
		assertEquals(R.drawable.og4, shadowOf(intro.dot4.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.ow, shadowOf(intro.dot1.getDrawable()).getCreatedFromResId());
		assertNotNull(intro.hintView.getAnimation());
		intro.findViewById(R.id.enter).performClick();
		// Opened from launch, the enter button finishes the intro and starts the subject choice.
		assertTrue(intro.isFinishing());
		assertEquals(Page_SelectABCfirst.class.getName(), nextStarted().getComponent().getClassName());
		// From the settings (pagein 21) the enter button only closes the page.
		PageIntroduce again = open(PageIntroduce.class, new Intent().putExtra("pagein", 21));
		((ViewPager) again.findViewById(R.id.vPager)).setCurrentItem(3);
		again.findViewById(R.id.enter).performClick();
		assertTrue(again.isFinishing());
		// With pagein 21 the intro finishes without starting anything.
		assertNull(nextStarted());
		assertEquals(0, destroyed);
	}

	/**
	 * The page is opened only after the test confirms that the Intent really targets it.
	 */
	static <T extends android.app.Activity> T follow(Class<T> page, Intent intent) {
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return open(page, intent);
	}

	@Test
	public void subjectChosenFirstIsStoredAndShownOnMain() {
		launch();
		Page_SelectABCfirst first = open(Page_SelectABCfirst.class, new Intent());
		first.findViewById(R.id.panel3).performClick();
		assertEquals(View.VISIBLE, first.selectedIcon3.getVisibility());
		// Selecting panel3 hides the icon of the first subject, which starts out selected (the
		// later test checks this on Page_SelectABC).
		assertFalse(first.selectedIcon1.isShown());
		first.findViewById(R.id.save).performClick();
		// Saving writes the same table, tableid and setabc keys that the routing test sets by
		// hand.
		assertEquals("exam3", flags().getString("table", ""));
		assertEquals(3, flags().getInt("tableid", 0));
		assertTrue(flags().getBoolean("setabc", false));
		assertEquals(0, destroyed);
		Page_MainActivity main = follow(Page_MainActivity.class);
		assertEquals("中西医执业资格", ((TextView) main.findViewById(R.id.Button_select)).getText());
		// The chapter list is loaded from the chosen subject, and this subject gives two chapters.
		assertEquals(2, main.mainFragment.chapterList.size());
	}

	@Test
	public void subjectChangedLaterResetsPositionsAndReloadsChapters() {
		Page_MainActivity main = mainScreen();
		// Every saved pageid is set to a non-zero value so the reset can be seen.
		AppConfig.database.execSQL("update save3 set pageid=4");
		main.findViewById(R.id.Button_select).performClick();
		Page_SelectABC select = follow(Page_SelectABC.class);
		assertTrue(select.selectedIcon1.isShown());
		select.findViewById(R.id.panel5).performClick();
		select.findViewById(R.id.save).performClick();
		assertTrue(select.isFinishing());
		// Saving a different subject zeroes every pageid in save3 and switches
		// AppConfig.tableName.
		assertEquals(0, count("select count(*) from save3 where pageid<>0"));
		assertEquals("exam5", AppConfig.tableName);
		// onResume is called by hand so that the fragment reloads its title and chapters for the
		// new subject.
		main.mainFragment.onResume();
		assertEquals("公共卫生执业资格", ((TextView) main.findViewById(R.id.Button_select)).getText());
		assertEquals("卫生统计学与流行病学", ((com.solnerel.kaoshi.data.ChapterItem) main.mainFragment.chapterList.get(0)).getTitle());
	}
}
