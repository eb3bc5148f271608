/*
 * Robolectric tests of favourite and wrong-question practice. favourites marks ids 2, 4 and 7 and
 * opens the list from the main screen, and practise taps a row to open Page_TopicFav on that
 * question. The wrong-question test seeds myanswer values, answers through Page_TopicWrong's
 * option and submit listeners, and checks exam1 after each step.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static com.solnerel.kaoshi.doctor.PracticeTest.icon;
import static com.solnerel.kaoshi.doctor.PracticeTest.label;
import static com.solnerel.kaoshi.doctor.PracticeTest.mark;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourites (Page_Fav3 and Page_TopicFav) and wrong questions (Page_TopicWrong). */
public class FavouriteWrongTest extends AppTest {

	static String text(Activity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Reads one int column of the exam1 row with that id through count.
	 */
	static int column(String column, int id) {
		return count("select " + column + " from exam1 where id=?", String.valueOf(id));
	}

	Page_Fav3 favourites() {
		Page_MainActivity main = mainScreen();
		AppConfig.database.execSQL("update exam1 set fav=1 where id in (2,4,7)");
		main.findViewById(R.id.Button_fav).performClick();
		Page_Fav3 list = follow(Page_Fav3.class);
		// The list counts as loaded once its adapter is set.
		waitFor(() -> list.adapter != null);
		return list;
	}

	static Page_TopicFav practise(Page_Fav3 list, int row) {
		list.listView.performItemClick(null, row, row);
		Page_TopicFav page = follow(Page_TopicFav.class);
		// pages is set once the question views are built.
		waitFor(() -> page.pages != null);
		return page;
	}

	static View option(Page_TopicFav page, int question, int id) {
		// Question views are recycled, so question i is drawn on view i % pageCount.
		return page.pages[question % page.pageCount].findViewById(id);
	}

	@Test
	public void favouritesListOpensTheTappedQuestionAndClears() {
		Page_Fav3 list = favourites();
		assertEquals("共收藏3题", text(list, R.id.class_name));
		assertEquals(3, list.listView.getChildCount());
		Page_TopicFav page = practise(list, 1);
		// Row 1 opens the second favourite, id 4, so currentPage is 1 and the label reads 2/3.
		assertEquals(1, page.currentPage);
		assertEquals("2/3", label(page));
		String question = ((TextView) option(page, 1, R.id.question)).getText().toString();
		assertTrue(question, question.startsWith("第2题：下列属于胃液成分的有"));
		// Its favourite button removes and restores this question (id 4).
		assertEquals(R.drawable.tab_icon0_p, icon(page, R.id.imageview_fav));
		page.findViewById(R.id.btn_fav).performClick();
		assertEquals(0, column("fav", 4));
		assertEquals(R.drawable.tab_icon0, icon(page, R.id.imageview_fav));
		assertEquals("已经取消收藏！", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.btn_fav).performClick();
		assertEquals(1, column("fav", 4));
		assertEquals(R.drawable.tab_icon0_p, icon(page, R.id.imageview_fav));
		// Clear empties the list and the favourites.
		list.findViewById(R.id.btn_clear).performClick();
		// Clearing rewrites the title at once, and the rows go only after the looper runs.
		assertEquals("所有内容已经清空！", text(list, R.id.class_name));
		idle(100);
		assertEquals(0, list.listView.getChildCount());
		assertEquals(0, count("select count(*) from exam1 where fav=1"));
	}

	@Test
	public void favouritesArePractisedLikeThePracticePage() {
		Page_Fav3 list = favourites();
		Page_TopicFav page = practise(list, 1);
		// id 4 is multi-choice (answer ABCD): picks toggle, nothing is judged before 提交.
		View submit = option(page, 1, R.id.Confirm);
		assertEquals(View.VISIBLE, submit.getVisibility());
		View a = option(page, 1, R.id.radioButtonA);
		a.performClick();
		assertEquals(R.drawable.btn_radio_s, mark(a));
		// -1 in myanswer means not yet answered; a pick on its own saves nothing.
		assertEquals(-1, column("myanswer", 4));
		option(page, 1, R.id.radioButtonB).performClick();
		option(page, 1, R.id.radioButtonC).performClick();
		option(page, 1, R.id.radioButtonD).performClick();
		submit.performClick();
		// Four picks saved as digits in A-to-D order give 1234.
		assertEquals(1234, column("myanswer", 4));
		idle(600);
		// After 600 ms the right answer has moved the page on to id 7.
		assertEquals(2, page.currentPage);
		// id 7 (true/false, answer 正确) through option A: right, and it is the last one.
		View right = option(page, 2, R.id.radioButtonA);
		right.performClick();
		assertEquals(R.drawable.btn_radio_y, mark(right));
		// Option A is saved as 1.
		assertEquals(1, column("myanswer", 7));
		// Because this is the last page, the right answer shows the toast instead of moving on.
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.btn_next).performClick();
		assertEquals("这是最后一题！", ShadowToast.getTextOfLatestToast());
		// id 2 (answer A) answered B: wrong, explanation shown.
		page.findViewById(R.id.btn_pre).performClick();
		page.findViewById(R.id.btn_pre).performClick();
		// Two taps back from page 2 reach page 0.
		assertEquals(0, page.currentPage);
		View wrong = option(page, 0, R.id.radioButtonB);
		wrong.performClick();
		assertEquals(R.drawable.btn_radio_n, mark(wrong));
		// Option B is saved as 2.
		assertEquals(2, column("myanswer", 2));
		assertEquals(View.VISIBLE, option(page, 0, R.id.exp).getVisibility());
		// With ids 10 and 13 too, id 13 (answer ABC) is drawn on the page that showed id 4 (ABCD):
		// once both are answered, id 13 keeps no mark of id 4's D.
		AppConfig.database.execSQL("update exam1 set fav=1 where id in (10,13)");
		// Row 1 is id 4 again, now among five favourites.
		Page_TopicFav five = practise(list, 1);
		for (int id : new int[] { R.id.radioButtonA, R.id.radioButtonB, R.id.radioButtonC, R.id.radioButtonD })
			option(five, 1, id).performClick();
		option(five, 1, R.id.Confirm).performClick();
		idle(600);
		five.findViewById(R.id.btn_next).performClick();
		five.findViewById(R.id.btn_next).performClick();
		for (int id : new int[] { R.id.radioButtonA, R.id.radioButtonB, R.id.radioButtonC })
			option(five, 4, id).performClick();
		option(five, 4, R.id.Confirm).performClick();
		// Three pages back and three forward return to question 4, so its view is drawn again.
		for (int i = 0; i < 3; i++)
			five.findViewById(R.id.btn_pre).performClick();
		for (int i = 0; i < 3; i++)
			five.findViewById(R.id.btn_next).performClick();
		assertEquals(4, five.currentPage);
		// btn_radio_nomal_d is the unpicked D image, so nothing of id 4's pick is left.
		assertEquals(R.drawable.btn_radio_nomal_d, mark(option(five, 4, R.id.radioButtonD)));
	}

	@Test
	public void wrongQuestionsArePractisedUntilNoneRemain() {
		Page_MainActivity main = mainScreen();
		// Answered before: id 1 and id 4 wrongly, id 3 rightly.
		AppConfig.database.execSQL("update exam1 set myanswer=2 where id=1");
		AppConfig.database.execSQL("update exam1 set myanswer=123 where id=4");
		AppConfig.database.execSQL("update exam1 set myanswer=2 where id=3");
		// id 1 holds NULL for its shared stem, as a question without one may.
		AppConfig.database.execSQL("update exam1 set topquestion=null where id=1");
		main.findViewById(R.id.mywrong).performClick();
		Page_TopicWrong page = follow(Page_TopicWrong.class);
		waitFor(() -> page.itemViews != null);
		// Only ids 1 and 4 are wrong, so there are two pages.
		assertEquals(2, page.pageCount);
		assertEquals("1/2", label(page));
		View c = page.itemViews[0].findViewById(R.id.radioButtonC);
		c.performClick();
		// Option C on id 1 is right, so it is marked btn_radio_y and saved as 3.
		assertEquals(R.drawable.btn_radio_y, mark(c));
		assertEquals(3, column("myanswer", 1));
		// The delayed message 1 then moves the pager to index 1.
		idle(600);
		assertEquals(1, page.currentIndex);
		assertEquals("2/2", label(page));
		View[] options = { page.itemViews[1].findViewById(R.id.radioButtonA), page.itemViews[1].findViewById(R.id.radioButtonB),
				page.itemViews[1].findViewById(R.id.radioButtonC), page.itemViews[1].findViewById(R.id.radioButtonD) };
		page.itemViews[1].findViewById(R.id.Confirm).performClick();
		// Submitting with no pick gives WrongMultiChoiceSubmitListener's toast and saves nothing.
		assertEquals("请选择答案后再提交！", ShadowToast.getTextOfLatestToast());
		for (View option : options)
			option.performClick();
		page.itemViews[1].findViewById(R.id.Confirm).performClick();
		assertEquals(1234, column("myanswer", 4));
		// The answer is right on the last page, so the toast takes the place of a page turn.
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		// No wrong questions left: the dialog's button closes the page.
		main.findViewById(R.id.mywrong).performClick();
		Page_TopicWrong none = follow(Page_TopicWrong.class);
		// The no-wrong dialog comes from message 262 when pageCount is 0, so the test waits for it
		// to show.
		waitFor(() -> dialog() != null && dialog().isShowing());
		assertEquals("目前没有错题！", shadowOf(dialog()).getMessage().toString());
		// The positive button is the 退出 button, whose listener finishes the page.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(none.isFinishing());
	}
}
