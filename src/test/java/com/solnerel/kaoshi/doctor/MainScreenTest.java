/*
 * Drives the main screen through Robolectric and checks what each of its entry points opens:
 * chapter rows, sequential and random practice, search, the settings rows, clearing all data and
 * exit. Rows are read and tapped through each list's adapter, and the pages the app starts are
 * picked up and checked for mode, label and question ids. Several tests change the database
 * through AppConfig.database partway through, so the counts and ids expected after that step
 * follow from those changes and not from the starting data.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solnerel.kaoshi.share.Page_Share;
import com.solnerel.recommend.recommend;

import java.io.File;
import java.util.Arrays;
import java.util.stream.IntStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Chapters, sequential/random practice, search, settings, clear data, exit. */
public class MainScreenTest extends AppTest {

	/** Taps list row pos through the list, with the row view its adapter draws. */
	static void tap(ListView list, int pos) {
		// The id handed to the listener is whatever the adapter reports for that position, so a
		// listener that reads the id rather than the position sees the real value.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, list.getAdapter().getItemId(pos));
	}

	/**
	 * Joins the row's title and count texts with one space; for example, row 1 of the chapter list
	 * gives "生物化学" and "[共8题]", which become "生物化学 [共8题]".
	 */
	static String row(ListView list, int pos) {
		View v = list.getAdapter().getView(pos, null, list);
		return ((TextView) v.findViewById(R.id.title)).getText() + " " + ((TextView) v.findViewById(R.id.chapternums)).getText();
	}

	/**
	 * The main screen and the pages it opens all keep their list under R.id.itemlist, so this one
	 * lookup serves every page here.
	 */
	static ListView list(Activity page) { return (ListView) page.findViewById(R.id.itemlist); }

	static String text(Activity page, int id) { return ((TextView) page.findViewById(id)).getText().toString(); }

	/** Opens the practice page the app started, waits for its first page and checks mode and label. */
	static Page_Topic practice(int mode, String label) {
		Page_Topic page = follow(Page_Topic.class);
		// The label under pages is read on the next lines, so the wait must come first, or the
		// read would hit a null field.
		waitFor(() -> page.pages != null);
		assertEquals(mode, page.mode);
		assertEquals(label, page.pages.getText().toString());
		return page;
	}

	static String question(Page_Topic page, int i) {
		// itemViews holds pageSize recycled views, and question i is drawn in view i % pageSize;
		// with a pageSize of 3, question 7 is in view 1.
		return ((TextView) page.itemViews[i % page.pageSize].findViewById(R.id.question)).getText().toString();
	}

	/** Adds 500 copies of question 22 (chapter 14): exam1 then has 524 questions, chapter 14 has 503. */
	static void add500() {
		// The recursive CTE n yields 1 to 500, and its cross join with row 22 inserts one copy per
		// value. id is left out of the column list, so each copy gets a new id, 25 to 524 here,
		// which later tests rely on when they check block contents.
		AppConfig.database.execSQL("with recursive n(i) as (select 1 union all select i+1 from n where i<500) "
				+ "insert into exam1 (quesid,mode,modename,topquestion,question,answer2,answer,zhangjie,explan,qa,qb,qc,qd,qe) "
				+ "select quesid,mode,modename,topquestion,question,answer2,answer,zhangjie,explan,qa,qb,qc,qd,qe from exam1, n where id=22");
	}

	@Test
	public void chapterListOpensChapterPageAndItsPractice() {
		Page_MainActivity main = mainScreen();
		ListView chapters = list(main);
		// The main list has four chapter rows; row 1 is 生物化学 and row 3 is 内科学.
		assertEquals(4, chapters.getAdapter().getCount());
		assertEquals("生物化学 [共8题]", row(chapters, 1));
		tap(chapters, 1);
		Page_ZhangjieSLSub2 sub = follow(Page_ZhangjieSLSub2.class);
		assertEquals("生物化学", text(sub, R.id.fenlei_name));
		assertEquals(3, list(sub).getAdapter().getCount());
		assertEquals("全部试题 [共8题]", row(list(sub), 0));
		assertEquals("酶 [共3题]", row(list(sub), 2));
		tap(list(sub), 0);
		// Mode 2 is the mode the chapter flow passes. The expected ids 6 to 13 cover the chapter
		// together with all of its sub-chapters.
		Page_Topic page = practice(2, "1/8");
		assertArrayEquals(new int[] { 6, 7, 8, 9, 10, 11, 12, 13 }, page.questionIds);
		assertTrue(question(page, 0).startsWith("1、体内氨的主要代谢去路是"));
	}

	@Test
	public void chapterBranchesBySizeAndSubChapter() {
		Page_MainActivity main = mainScreen();
		// A sub-chapter row practises only that sub-chapter.
		tap(list(main), 1);
		tap(list(follow(Page_ZhangjieSLSub2.class)), 1);
		// Row 1 of the chapter page is a single sub-chapter, so only its three ids come back.
		assertArrayEquals(new int[] { 8, 9, 10 }, practice(2, "1/3").questionIds);
		// More than 12000: blocks of the chapter's own questions (ids 2000..).
		assertEquals("内科学 [共12500题]", row(list(main), 3));
		tap(list(main), 3);
		Page_ShunXuSub blocks = follow(Page_ShunXuSub.class);
		assertEquals(2, blocks.mode);
		assertEquals("共3题", text(blocks, R.id.class_name));
		assertEquals("第1-3题 [共3题]", row(list(blocks), 0));
		tap(list(blocks), 0);
		assertArrayEquals(new int[] { 22, 23, 24 }, practice(2, "1/3").questionIds);
		// Exactly 12000 is not more: the chapter page.
		AppConfig.database.execSQL("update class set num=12000 where classid=14");
		// onResume is called directly so the fragment reads the changed class row again before the
		// next tap; otherwise the row would still carry 12500.
		main.mainFragment.onResume();
		tap(list(main), 3);
		// Only the started intent is checked here; the chapter page itself is not built.
		assertEquals(Page_ZhangjieSLSub2.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void sequentialPracticeOpensBlockOfWholeSubject() {
		Page_MainActivity main = mainScreen();
		main.findViewById(R.id.shunxu).performClick();
		Page_ShunXuSub blocks = follow(Page_ShunXuSub.class);
		// Mode 1 marks practice over the whole subject, unlike mode 2, which the chapter rows use.
		assertEquals(1, blocks.mode);
		assertEquals("临床执业资格顺序练习", text(blocks, R.id.fenlei_name));
		assertEquals("共24题", text(blocks, R.id.class_name));
		assertEquals("第1-24题 [共24题]", row(list(blocks), 0));
		tap(list(blocks), 0);
		Page_Topic page = practice(1, "1/24");
		assertEquals(1, page.questionIds[0]);
		assertTrue(question(page, 0).startsWith("1、维持细胞内外Na⁺、K⁺浓度差的主要机制是"));
	}

	@Test
	public void blocksOf500PageTheSubjectAndTheChapter() {
		Page_MainActivity main = mainScreen();
		// With 524 questions the sequential list splits into two blocks, 1-500 and 501-524, so row
		// 1 holds the last 24.
		add500();
		main.findViewById(R.id.shunxu).performClick();
		Page_ShunXuSub all = follow(Page_ShunXuSub.class);
		assertEquals("第501-524题 [共24题]", row(list(all), 1));
		tap(list(all), 1);
		Page_Topic page = practice(1, "1/24");
		// The chapterId of a block page identifies the block: 101 for the second block of the
		// whole subject and 2001 for the second block of chapter 14 below.
		assertEquals(101, page.chapterId);
		assertEquals(501, page.questionIds[0]);
		// The main screen is still alive after the earlier page opened, so its list can be tapped
		// again.
		tap(list(main), 3);
		Page_ShunXuSub chapter = follow(Page_ShunXuSub.class);
		assertEquals("第501-503题 [共3题]", row(list(chapter), 1));
		tap(list(chapter), 1);
		page = practice(2, "1/3");
		assertEquals(2001, page.chapterId);
		// Chapter 14 holds ids 22, 23, 24 and then copies 25 to 524. Question 501 of the chapter
		// is therefore id 522, and the block 501-503 is ids 522 to 524.
		assertArrayEquals(new int[] { 522, 523, 524 }, page.questionIds);
	}

	@Test
	public void randomPracticeDrawsUpTo100Questions() {
		Page_MainActivity main = mainScreen();
		main.findViewById(R.id.suiji).performClick();
		Page_Topic page = practice(3, "1/24");
		assertEquals("临床执业资格随机练习100题", text(page, R.id.fenlei_name));
		// The array is cloned so that sorting it leaves the page's own order untouched.
		int[] ids = page.questionIds.clone();
		Arrays.sort(ids);
		// With only 24 questions the draw takes them all. The sorted ids equal 1 to 24, so the
		// draw is a shuffle with no repeats and no gaps.
		assertArrayEquals(IntStream.rangeClosed(1, 24).toArray(), ids);
		add500();
		main.findViewById(R.id.suiji).performClick();
		// After add500 there are 524 questions, so the draw is capped at 100.
		assertEquals(100, practice(3, "1/100").count);
	}

	@Test
	public void searchListsMatchesAndOpensTappedOne() {
		Page_MainActivity main = mainScreen();
		((EditText) main.findViewById(R.id.text)).setText("心脏");
		main.findViewById(R.id.Button_search).performClick();
		Page_Search search = follow(Page_Search.class);
		waitFor(() -> search.resultList != null);
		assertEquals("搜索：心脏", text(search, R.id.fenlei_name));
		assertEquals(2, search.resultList.getAdapter().getCount());
		View second = search.resultList.getAdapter().getView(1, null, search.resultList);
		assertEquals("2", ((TextView) second.findViewById(R.id.num)).getText().toString());
		assertEquals("心脏的正常起搏点是房室结。", ((TextView) second.findViewById(R.id.title)).getText().toString());
		tap(search.resultList, 1);
		// Mode 6 is the mode search results open in. The page opens at the tapped result, which
		// makes the label 2/2, and it holds only the ids of the matches, 2 and 3.
		Page_Topic page = practice(6, "2/2");
		assertArrayEquals(new int[] { 2, 3 }, page.questionIds);
		assertTrue(question(page, 1).startsWith("2、心脏的正常起搏点是房室结。"));
	}

	@Test
	public void searchKeyTooShortOrNotFound() {
		Page_MainActivity main = mainScreen();
		EditText box = (EditText) main.findViewById(R.id.text);
		box.setText("心");
		main.findViewById(R.id.Button_search).performClick();
		// A one-character key is turned down with a toast, and the null from nextStarted shows
		// that no search page was started.
		assertEquals("关键字不能小于2个字符！", ShadowToast.getTextOfLatestToast());
		assertNull(nextStarted());
		// "zz" passes the length check but matches nothing, so the search page opens with an empty
		// list and a notice.
		box.setText("zz");
		main.findViewById(R.id.Button_search).performClick();
		Page_Search search = follow(Page_Search.class);
		waitFor(() -> search.resultList != null);
		assertEquals("未搜到相关信息！", text(search, R.id.class_name));
		assertEquals(0, search.resultList.getAdapter().getCount());
	}

	/** Opens the settings with the main screen's menu button. */
	static View settings(Page_MainActivity main) {
		main.findViewById(R.id.Button_menu).performClick();
		// The fragment show and hide runs through the main looper, so it is idled before the state
		// is read.
		idle(0);
		assertFalse(main.settingsFragment.isHidden());
		// Both the fragment state and the view's actual visibility are checked, since either one
		// alone could disagree with what the user sees.
		assertTrue(main.settingsFragment.getView().isShown());
		return main.settingsFragment.getView();
	}

	@Test
	public void menuButtonShowsAndHidesSettings() {
		Page_MainActivity main = mainScreen();
		assertTrue(main.settingsFragment.isHidden());
		settings(main);
		main.findViewById(R.id.Button_menu).performClick();
		idle(0);
		assertTrue(main.settingsFragment.isHidden());
		assertFalse(main.settingsFragment.getView().isShown());
	}

	@Test
	public void settingsRowsOpenTheirPagesWhichClose() {
		View view = settings(mainScreen());
		assertEquals("软件版本：1.0.0", ((TextView) view.findViewById(R.id.txt_ver)).getText().toString());
		// rows and pages are parallel arrays: the button at each index must start the page at the
		// same index.
		int[] rows = { R.id.btn_selectabc, R.id.btn_fav, R.id.btn_wrong, R.id.btn_tongji, R.id.btn_introduce };
		Class<?>[] pages = { Page_SelectABC.class, Page_Fav3.class, Page_TopicWrong.class, Page_Chart3.class, PageIntroduce.class };
		for (int i = 0; i < rows.length; i++) {
			view.findViewById(rows[i]).performClick();
			assertEquals(pages[i].getName(), nextStarted().getComponent().getClassName());
		}
		// The loop above consumed the introduce intent, so the row is tapped again to read its
		// pagein extra.
		view.findViewById(R.id.btn_introduce).performClick();
		assertEquals(21, nextStarted().getIntExtra("pagein", 0));
		for (Class<? extends Activity> cls : Arrays.asList(PageAbout.class, PageContact.class)) {
			view.findViewById(cls == PageAbout.class ? R.id.btn_about : R.id.btn_contact).performClick();
			Activity page = follow(cls);
			assertFalse(text(page, R.id.text).isEmpty());
			page.findViewById(R.id.ImageButton_back).performClick();
			assertTrue(page.isFinishing());
		}
		view.findViewById(R.id.btn_recommend).performClick();
		recommend rec = follow(recommend.class);
		((ViewGroup) ((ViewGroup) rec.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
		assertTrue(rec.isFinishing());
		view.findViewById(R.id.btn_share).performClick();
		Page_Share share = follow(Page_Share.class);
		// Page_Share starts a chooser intent and finishes itself without showing anything.
		assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
		assertTrue(share.isFinishing());
	}

	@Test
	public void recommendRowHiddenWhenChannelCodeIsMultipleOf10() {
		assertEquals(View.VISIBLE, settings(mainScreen()).findViewById(R.id.btn_recommend).getVisibility());
		// The recommend row's visibility is fixed when the main screen opens, so a fresh main
		// screen is opened after the channel code changes.
		AppConfig.channelCode = 20;
		Page_MainActivity main = open(Page_MainActivity.class, new Intent());
		assertEquals(View.GONE, settings(main).findViewById(R.id.btn_recommend).getVisibility());
	}

	@Test
	public void clearAllDataEmptiesFolderAndRestartsWithFreshDatabase() throws Exception {
		Page_MainActivity main = mainScreen();
		// Marks question 1 as a favourite and answered so that the last assertion can show that
		// the reset cleared it.
		AppConfig.database.execSQL("update exam1 set fav=1, myanswer=2 where id=1");
		File dir = new File(Environment.getExternalStorageDirectory(), "data/kaoshi/doctor");
		new File(dir, "esun_msg").mkdirs();
		// The file sits in a subfolder, so the empty listing after the clear shows that nested
		// content was removed too.
		assertTrue(new File(dir, "esun_msg/heart.png").createNewFile());
		settings(main).findViewById(R.id.btn_clear).performClick();
		assertEquals("清除所有数据", shadowOf(dialog()).getTitle().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		// The toast does not appear with the button press itself, so the test waits for it before
		// reading the text.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("初始化数据成功！正在重启应用...", ShadowToast.getTextOfLatestToast());
		assertTrue(dir.isDirectory());
		assertEquals(0, dir.list().length);
		Intent restart = waitForStart();
		assertTrue(main.isFinishing());
		assertEquals(Page_Index.class.getName(), restart.getComponent().getClassName());
		// The restart goes to Page_Index with FLAG_ACTIVITY_CLEAR_TOP set, so activities above it
		// in the task are dropped.
		assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Launching from the index again recreates doctor.db in the emptied folder.
		assertEquals(Page_MainActivity.class.getName(), launch().getComponent().getClassName());
		assertTrue(new File(dir, "doctor.db").exists());
		assertEquals(24, count("select count(*) from exam1"));
		// myanswer -1 is the unanswered value (PracticeTest reads it for questions that were never
		// answered), so no row may be marked or answered after the reset.
		assertEquals(0, count("select count(*) from exam1 where fav=1 or myanswer<>-1"));
	}

	@Test
	public void exitRowClosesMainScreen() {
		Page_MainActivity main = mainScreen();
		settings(main).findViewById(R.id.btn_exit).performClick();
		assertTrue(main.isFinishing());
	}
}
