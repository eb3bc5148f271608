/*
 * Exercises the practice page: answering single-choice, multi-choice and essay questions, paging
 * through recycled views, jumping with the seek bar and keeping that position, the toolbar
 * toggles, font size and night mode kept in the "myflag" preferences, the back key, and question
 * images fetched and cached by HtmlDrawableGetter. practice opens the page directly with the
 * extras the chapter flow uses, loaded waits until it has drawn, and view finds a widget of
 * question i in view i % pageSize. Answers are checked in exam1.myanswer, where -1 means
 * unanswered and the chosen letters are stored as digits, so A, B and D become 124.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The practice page (Page_Topic) and the images in question text (HtmlDrawableGetter). */
public class PracticeTest extends AppTest {

	/** Opens Page_Topic as the chapter flow does (mode 2) and waits for its first page. */
	Page_Topic practice(int chapterId, String name) {
		// The page needs the database, so the main screen is opened first when no test has done so
		// yet.
		if (AppConfig.database == null)
			mainScreen();
		return loaded(open(Page_Topic.class, new Intent().putExtra("mode", 2).putExtra("fatherclass", 1)
				.putExtra("chapterid", chapterId).putExtra("name", name)));
	}

	static Page_Topic loaded(Page_Topic page) {
		// count and itemViews are both filled once the first page is drawn, so the wait needs both
		// before any view is read.
		waitFor(() -> page.count > 0 && page.itemViews != null);
		return page;
	}

	static View view(Page_Topic page, int question, int id) {
		return page.itemViews[question % page.pageSize].findViewById(id);
	}

	static int mark(View option) {
		// Returns the resource the radio's button drawable was made from, which tells the right
		// (y), wrong (n), selected (s) and plain marks apart.
		return shadowOf(((RadioButton) option).getButtonDrawable()).getCreatedFromResId();
	}

	static int icon(Activity page, int id) {
		return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String label(Activity page) {
		return ((TextView) page.findViewById(R.id.pages)).getText().toString();
	}

	static int background(View view) {
		// The cast assumes a plain colour background, as the night and day layouts set.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static int myanswer(int id) {
		// count returns the single integer of the query, here the stored answer of one row.
		return count("select myanswer from exam1 where id=?", String.valueOf(id));
	}

	@Test
	public void singleChoiceMarksStoresAndMovesOnWhenRight() {
		// The chapter flow: chapter list -> "全部试题" of 生理学 -> practice of ids 1-5.
		Page_MainActivity main = mainScreen();
		ListView chapters = (ListView) main.findViewById(R.id.itemlist);
		// The row view passed is null, so the chapter list's item listener must work from the
		// position alone.
		chapters.performItemClick(null, 0, 0);
		Page_ZhangjieSLSub2 sub = follow(Page_ZhangjieSLSub2.class);
		((ListView) sub.findViewById(R.id.itemlist)).performItemClick(null, 0, 0);
		Page_Topic page = loaded(follow(Page_Topic.class));
		assertEquals(5, page.count);
		assertEquals("1/5", label(page));
		// Right (id 1, answer C): green mark, stored, next page after 500 ms.
		View c = view(page, 0, R.id.radioButtonC);
		c.performClick();
		assertEquals(R.drawable.btn_radio_y, mark(c));
		// Answer C is stored as 3.
		assertEquals(3, myanswer(1));
		// At 450 ms the page has not moved and at 550 ms it has, which brackets the 500 ms delay
		// before the next question.
		idle(450);
		assertEquals(0, page.current);
		idle(100);
		assertEquals(1, page.current);
		assertEquals("2/5", label(page));
		// Wrong (id 2, answer A): red mark, explanation shown with the right letter.
		View b = view(page, 1, R.id.radioButtonB);
		b.performClick();
		assertEquals(R.drawable.btn_radio_n, mark(b));
		// Answer B is stored as 2.
		assertEquals(2, myanswer(2));
		assertEquals(View.VISIBLE, view(page, 1, R.id.exp).getVisibility());
		String explain = ((TextView) view(page, 1, R.id.explan)).getText().toString();
		assertTrue(explain, explain.startsWith("正确答案：A"));
		// The answer is final: another tap changes nothing.
		view(page, 1, R.id.radioButtonA).performClick();
		assertEquals(2, myanswer(2));
		// A wrong answer does not advance: after 600 ms the page is still on question 2.
		idle(600);
		assertEquals(1, page.current);
	}

	@Test
	public void multiChoiceJudgesTheExactSetAndEssayShowsTheAnswer() {
		// Chapter 12 and its sub-chapters: ids 6-13.
		Page_Topic page = practice(12, "全部试题");
		assertEquals(8, page.count);
		jump(page, 4); // id 10, answer ABC
		View submit = view(page, 4, R.id.Confirm);
		assertEquals("提交", ((TextView) submit).getText().toString());
		submit.performClick();
		// Submitting with nothing selected only shows a toast; nothing is stored.
		assertEquals("请选择答案后再提交！", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, myanswer(10));
		View c = view(page, 4, R.id.radioButtonC);
		c.performClick();
		// A tap only selects the option, marked s, and a second tap clears it back to the plain C
		// mark.
		assertEquals(R.drawable.btn_radio_s, mark(c));
		c.performClick();
		assertEquals(R.drawable.btn_radio_nomal_c, mark(c));
		view(page, 4, R.id.radioButtonA).performClick();
		view(page, 4, R.id.radioButtonB).performClick();
		view(page, 4, R.id.radioButtonD).performClick();
		submit.performClick();
		// ABD for ABC is wrong: stored, the right options marked, the explanation shown.
		assertEquals(124, myanswer(10));
		// After a wrong submit, C, which belongs to the right answer, is shown with the right mark
		// even though it was not chosen.
		assertEquals(R.drawable.btn_radio_y, mark(c));
		assertEquals(View.VISIBLE, view(page, 4, R.id.exp).getVisibility());
		// A wrong multi-choice submit also stays on the same question.
		idle(600);
		assertEquals(4, page.current);
		jump(page, 7); // id 13, answer ABC, the last question
		view(page, 7, R.id.radioButtonA).performClick();
		view(page, 7, R.id.radioButtonB).performClick();
		view(page, 7, R.id.radioButtonC).performClick();
		view(page, 7, R.id.Confirm).performClick();
		// The right answer is stored as 123; being right, it leaves the explanation hidden.
		assertEquals(123, myanswer(13));
		assertEquals(View.GONE, view(page, 7, R.id.exp).getVisibility());
		// On the last question a right answer cannot advance, so a toast is shown instead.
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		// Back to id 10 and on to id 13, drawn in the same recycled view: id 10's D mark is gone.
		jump(page, 4);
		jump(page, 7);
		assertEquals(R.drawable.btn_radio_nomal_d, mark(view(page, 7, R.id.radioButtonD)));

		// Essay (id 20 of chapter 13): the button shows the reference answer, nothing is stored.
		Page_Topic essay = practice(13, "病理学");
		jump(essay, 6);
		View show = view(essay, 6, R.id.Confirm);
		assertEquals("查看参考答案", ((TextView) show).getText().toString());
		assertEquals(View.GONE, view(essay, 6, R.id.exp).getVisibility());
		show.performClick();
		assertEquals(View.VISIBLE, view(essay, 6, R.id.exp).getVisibility());
		assertEquals(-1, myanswer(20));
	}

	@Test
	public void pagerCountsQuestionsNotRecycledViewsAndStopsAtTheEnds() {
		// Chapter 13: 8 questions drawn into 3 recycled views.
		Page_Topic page = practice(13, "病理学");
		ViewPager pager = (ViewPager) page.findViewById(R.id.vPager);
		// The adapter counts the 8 questions, not the 3 views that draw them.
		assertEquals(8, pager.getAdapter().getCount());
		assertEquals("1/8", label(page));
		// Going back from the first question only shows a toast.
		page.findViewById(R.id.btn_pre).performClick();
		assertEquals("这是第一题！", ShadowToast.getTextOfLatestToast());
		view(page, 0, R.id.radioButtonA).performClick(); // id 14, answer C: wrong
		for (int i = 1; i <= 7; i++) {
			page.findViewById(R.id.btn_next).performClick();
			// With 3 views, question index 3 is drawn in view 0, the view of question 1, and must
			// not keep question 1's wrong mark or explanation.
			if (i == 3) { // question 4 reuses the view of question 1, without its marks
				assertEquals(R.drawable.btn_radio_nomal_a, mark(view(page, 3, R.id.radioButtonA)));
				assertEquals(View.GONE, view(page, 3, R.id.exp).getVisibility());
			}
		}
		assertEquals(7, pager.getCurrentItem());
		assertEquals("8/8", label(page));
		String question = ((TextView) view(page, 7, R.id.question)).getText().toString();
		assertTrue(question, question.startsWith("8、临床上最常见的栓塞类型是"));
		// Going forward from the last question shows a toast and leaves current at 7.
		page.findViewById(R.id.btn_next).performClick();
		assertEquals("这是最后一题！", ShadowToast.getTextOfLatestToast());
		assertEquals(7, page.current);
		page.findViewById(R.id.btn_pre).performClick();
		assertEquals("7/8", label(page));
		// Back at question 1, its answer is drawn again.
		jump(page, 0);
		assertEquals(R.drawable.btn_radio_n, mark(view(page, 0, R.id.radioButtonA)));
		assertEquals(View.VISIBLE, view(page, 0, R.id.exp).getVisibility());
	}

	@Test
	public void seekBarJumpIsSavedAndRestoredOnReopen() {
		Page_Topic page = practice(13, "病理学");
		page.findViewById(R.id.btn_pages).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		TextView popupLabel = (TextView) popup.getContentView().findViewById(R.id.textView1);
		assertEquals("1/8", popupLabel.getText().toString());
		SeekBar bar = (SeekBar) popup.getContentView().findViewById(R.id.pop_seekbar);
		// The bar runs from 0 to count - 1, so 8 questions give a maximum of 7.
		assertEquals(7, bar.getMax());
		// Moving the bar updates only the popup label; the pager moves and the position is saved
		// when tracking stops.
		bar.setProgress(5);
		assertEquals("6/8", popupLabel.getText().toString());
		assertEquals(0, page.current); // the pager moves when the drag ends
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
		assertEquals(5, page.current);
		assertEquals("6/8", label(page));
		// The position is kept per chapter in save3.pageid.
		assertEquals(5, count("select pageid from save3 where zhangjieid=13"));
		// Opened again: the page starts at the saved question and answers go to it (id 19).
		Page_Topic again = practice(13, "病理学");
		assertEquals(5, again.current);
		assertEquals("6/8", label(again));
		view(again, 5, R.id.radioButtonB).performClick();
		assertEquals(2, myanswer(19));
		// The answer went to id 19 at the restored position, and id 14 at position 0 is still
		// unanswered.
		assertEquals(-1, myanswer(14));
	}

	@Test
	public void toolbarTogglesExplanationsFavouriteAndTypeInfo() {
		Page_Topic page = practice(13, "病理学");
		jump(page, 5); // id 19, no explanation of its own
		page.findViewById(R.id.btn_answer).performClick();
		assertEquals(R.drawable.tab_icon1_p, icon(page, R.id.imageview_answer));
		// The toggle applies to every recycled view, not only the current one.
		for (View item : page.itemViews)
			assertEquals(View.VISIBLE, item.findViewById(R.id.exp).getVisibility());
		String explain = ((TextView) view(page, 5, R.id.explan)).getText().toString();
		// Question 19 has no explanation of its own, so this stock text is shown.
		assertTrue(explain, explain.contains("解释：记忆题，背下来吧！"));
		page.findViewById(R.id.btn_answer).performClick();
		assertEquals(R.drawable.tab_icon1, icon(page, R.id.imageview_answer));
		assertEquals(View.GONE, view(page, 5, R.id.exp).getVisibility());

		page.findViewById(R.id.btn_fav).performClick();
		assertEquals(1, count("select fav from exam1 where id=19"));
		assertEquals(R.drawable.tab_icon0_p, icon(page, R.id.imageview_fav));
		assertEquals("已经加入收藏！", ShadowToast.getTextOfLatestToast());
		// The favourite icon follows the question on screen: the next question is not a favourite,
		// and going back shows id 19's mark again.
		page.findViewById(R.id.btn_next).performClick();
		assertEquals(R.drawable.tab_icon0, icon(page, R.id.imageview_fav));
		page.findViewById(R.id.btn_pre).performClick();
		assertEquals(R.drawable.tab_icon0_p, icon(page, R.id.imageview_fav));
		page.findViewById(R.id.btn_fav).performClick();
		assertEquals(0, count("select fav from exam1 where id=19"));
		assertEquals(R.drawable.tab_icon0, icon(page, R.id.imageview_fav));

		TextView type = (TextView) view(page, 5, R.id.duoxiang);
		assertEquals("A1型题", type.getText().toString());
		// Tapping the type label opens a popup describing that question type.
		type.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		String info = ((TextView) popup.getContentView().findViewById(R.id.webView)).getText().toString();
		assertTrue(info, info.startsWith("A1型题（单句最佳选择题）"));
	}

	@Test
	public void fontSizeIsAppliedAndKept() {
		Page_Topic page = practice(11, "生理学");
		page.findViewById(R.id.fontmode).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.btn_huge).performClick();
		assertFalse(popup.isShowing());
		// scaledDensity converts sp to pixels; the huge size gives 22 sp for the question and
		// options and 20 sp for the explanation.
		float px = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().scaledDensity;
		for (View item : page.itemViews) {
			assertEquals(22 * px, ((TextView) item.findViewById(R.id.question)).getTextSize(), 0.01);
			assertEquals(22 * px, ((TextView) item.findViewById(R.id.radioButtonE)).getTextSize(), 0.01);
			assertEquals(20 * px, ((TextView) item.findViewById(R.id.explan)).getTextSize(), 0.01);
		}
		// The size is kept in the "myflag" preferences as the float 22, and a page opened
		// afterwards applies it.
		assertEquals(22f, RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0).getFloat("fontsize", 0), 0);
		Page_Topic next = practice(12, "全部试题");
		assertEquals(22 * px, ((TextView) view(next, 0, R.id.question)).getTextSize(), 0.01);
	}

	@Test
	public void nightModeFlipsIsKeptAndReopensInTheNightLayout() {
		Page_Topic page = practice(13, "病理学");
		page.findViewById(R.id.nightmode).performClick();
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0).getBoolean("nightmode", false));
		// Switching mode finishes the page and starts it again with the same mode, chapter and
		// name extras.
		assertTrue(page.isFinishing());
		Intent restart = nextStarted();
		assertEquals(2, restart.getIntExtra("mode", 0));
		assertEquals(13, restart.getIntExtra("chapterid", 0));
		assertEquals("病理学", restart.getStringExtra("name"));
		assertEquals(Page_Topic.class.getName(), restart.getComponent().getClassName());
		Page_Topic night = loaded(open(Page_Topic.class, restart));
		// Night mode draws both the page root and the question views on 0xFF121212.
		assertEquals(0xFF121212, background(((ViewGroup) night.findViewById(android.R.id.content)).getChildAt(0)));
		assertEquals(0xFF121212, background(night.itemViews[0]));
		assertEquals(8, night.count);
		night.findViewById(R.id.nightmode).performClick();
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0).getBoolean("nightmode", true));
		// Switching back starts another page, which draws on white.
		Page_Topic day = loaded(follow(Page_Topic.class));
		assertEquals(0xFFFFFFFF, background(day.itemViews[0]));
	}

	@Test
	public void backAsksFirstAndEmptySetCloses() {
		Page_Topic page = practice(11, "生理学");
		// The back key does not close the page at once; it asks first.
		page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("是否退出练习题？", shadowOf(dialog()).getMessage().toString());
		assertFalse(page.isFinishing());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(page.isFinishing());
		// Chapter 99 has no questions.
		Page_Topic empty = open(Page_Topic.class, new Intent().putExtra("mode", 2).putExtra("fatherclass", 1)
				.putExtra("chapterid", 99).putExtra("name", "空"));
		// The empty-chapter dialog appears only after loading, so the test waits for it to show.
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertEquals("目前没有题目！", shadowOf(dialog()).getMessage().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(empty.isFinishing());
	}

	@Test
	public void questionImageIsFetchedOnceCachedAndPlaceholderWhenUnreachable() throws Exception {
		// serveStubs returns the base URL of a local HTTP server that serves the stub image.
		String base = serveStubs();
		String url = base + "/esun_msg/heart.png";
		// Cached images are saved under esun_msg by url.hashCode() with .png appended, so the same
		// URL maps to the same file.
		File cached = new File(Environment.getExternalStorageDirectory(), "esun_msg/" + url.hashCode() + ".png");
		TextView text = new TextView(RuntimeEnvironment.getApplication());
		Drawable placeholder = RuntimeEnvironment.getApplication().getResources().getDrawable(R.drawable.bg_pic_ss);
		Drawable first = new HtmlDrawableGetter(text, "/esun_msg", placeholder, 1).getDrawable(url);
		// A loaded image is sized to 48 × density × 1.5 pixels; at density 1 that is 72 by 72.
		int side = (int) (48 * AppConfig.density * 1.5);
		waitFor(() -> cached.length() > 0 && first.getBounds().width() == side);
		// The server is stopped, so the second getter can only get its image from the cache file.
		server.stop(0);
		server = null;
		// From the cache, with no request: the server is gone.
		Drawable second = new HtmlDrawableGetter(text, "/esun_msg", placeholder, 1).getDrawable(url);
		// Read from the cache, the image comes back directly, already at its final size, and not
		// as a ScaledDrawable.
		assertFalse(second instanceof ScaledDrawable);
		assertEquals(side, second.getBounds().height());
		// An image that can't be fetched keeps the placeholder, which draws.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Drawable missing = new HtmlDrawableGetter(text, "/esun_msg", placeholder, 1).getDrawable(base + "/esun_msg/other.png");
		idle(0);
		// An image that fails keeps the placeholder, sized to 40 × density × 1.5 pixels.
		assertEquals((int) (40 * AppConfig.density * 1.5), missing.getBounds().width());
		missing.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
	}

	/** Drags the seek bar of the page popup to a question, as the user does. */
	static void jump(Page_Topic page, int question) {
		page.findViewById(R.id.btn_pages).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		SeekBar bar = (SeekBar) popup.getContentView().findViewById(R.id.pop_seekbar);
		// Setting the progress alone only moves the popup label; the stop-tracking call is what
		// moves the page.
		bar.setProgress(question);
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}
}
