/*
 * Robolectric tests of the timed mock exam on Page_Exam3, its result page, the stored exam records
 * and the statistics chart. The helpers drive the exam through its answer-sheet popup. jump opens
 * the grid and taps an item, option picks a radio button on the recycled question view, and submit
 * hands in through the 交卷 popup and returns the started result intent. Outcomes are checked
 * against the questions list and the examresult3 and exam1 tables.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnerel.kaoshi.data.Question;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The mock exam, its result, the exam records and the statistics. */
public class ExamTest extends AppTest {
	/**
	 * Maps a 0-based option index to a radio id, so index 0 is A and index 4 is E.
	 */
	static final int[] OPTIONS = { R.id.radioButtonA, R.id.radioButtonB, R.id.radioButtonC, R.id.radioButtonD,
			R.id.radioButtonE };

	static View popup() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// Fails when the latest popup has already closed, so each call needs a popup that is still
		// on screen.
		assertTrue(popup.isShowing());
		return popup.getContentView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity page, int id) {
		return text(page.getWindow().getDecorView(), id);
	}

	static Page_Exam3 loaded(Page_Exam3 exam) {
		// Waits until viewPager is set, which the helpers treat as the exam having loaded.
		waitFor(() -> exam.viewPager != null);
		return exam;
	}

	/** Opens the answer sheet and taps question i. */
	static void jump(Page_Exam3 exam, int i) {
		exam.findViewById(R.id.btn_pages).performClick();
		GridView grid = (GridView) popup().findViewById(R.id.examitem);
		grid.performItemClick(null, i, i);
		// idle(0) runs any work that the tap posted to the main looper.
		idle(0);
	}

	static RadioButton option(Page_Exam3 exam, int i, int k) {
		// Question views are recycled: question i uses view i % pageCount, so with 3 views
		// question 7 uses view 1.
		return (RadioButton) exam.topicViews[i % exam.pageCount].findViewById(OPTIONS[k]);
	}

	/** The first question of the given mode at or after index from. */
	static int find(Page_Exam3 exam, int mode, int from) {
		// There is no upper bound; with no such question, the list's get throws and the test
		// fails.
		for (int i = from;; i++)
			if (exam.questions.get(i).getMode() == mode)
				return i;
	}

	static int background(Page_Exam3 exam, int i) {
		GridView grid = (GridView) popup().findViewById(R.id.examitem);
		View item = grid.getAdapter().getView(i, null, grid);
		// The resource id that the item's background was created from tells the answered-state
		// drawables apart.
		return shadowOf(item.findViewById(R.id.ll).getBackground()).getCreatedFromResId();
	}

	static Intent submit(Page_Exam3 exam, String question) {
		exam.findViewById(R.id.jiaoquan).performClick();
		// The popup message is checked before confirming, so a wrong count of unanswered questions
		// fails here.
		assertEquals(question, text(popup(), R.id.content));
		popup().findViewById(R.id.btnOk).performClick();
		idle(0);
		return nextStarted();
	}

	@Test
	public void examFromMainScreenRecordsAnswersAndScores() {
		Page_MainActivity main = mainScreen();
		// Questions without a shared stem may hold NULL for it.
		AppConfig.database.execSQL("update exam1 set topquestion=null where topquestion=''");
		main.findViewById(R.id.exam).performClick();
		popup().findViewById(R.id.btnOk).performClick();
		Page_Exam3 exam = loaded(follow(Page_Exam3.class));
		// The exam holds 24 questions, and the counts of unanswered questions below rely on that.
		assertEquals(24, exam.questionCount);
		assertEquals("1/24", text(exam, R.id.pages));
		// Message 1929 is sent by hand so that the time label is refreshed at once instead of on
		// the timer.
		exam.handler.sendEmptyMessage(1929);
		idle(0);
		// 9000 s is 2:30:00, and a few seconds already used give 2:29:5x, which the pattern also
		// accepts.
		assertTrue(text(exam, R.id.fenlei_name), text(exam, R.id.fenlei_name).matches("2:(29:5\\d|30:00)"));

		// right is the first single-choice (mode 1) question from index 2, and wrong is the next
		// one after it.
		int right = find(exam, 1, 2), wrong = find(exam, 1, right + 1);
		jump(exam, right);
		assertTrue(text(exam.topicViews[right % 3], R.id.question).startsWith("第" + (right + 1) + "题"));
		int answer = exam.questions.get(right).getAnswer();
		// getAnswer is 1-based, so answer - 1 is the option index.
		option(exam, right, answer - 1).performClick();
		assertEquals(R.drawable.btn_radio_s, shadowOf(option(exam, right, answer - 1)).getButtonDrawableId());
		// In the exam a pick does not reveal the explanation.
		assertEquals(View.GONE, exam.topicViews[right % 3].findViewById(R.id.exp).getVisibility());
		idle(600);
		// After 600 ms the exam has moved on by itself, so the label shows right + 2, the 1-based
		// number of the next question.
		assertEquals((right + 2) + "/24", text(exam, R.id.pages));
		jump(exam, wrong);
		// answer % 4 never equals answer - 1 for answers 1 to 4. For example, answer 1 gives 1 (B)
		// and answer 4 gives 0 (A).
		option(exam, wrong, exam.questions.get(wrong).getAnswer() % 4).performClick();
		assertEquals(R.drawable.btn_radio_s,
				shadowOf(option(exam, wrong, exam.questions.get(wrong).getAnswer() % 4)).getButtonDrawableId());

		exam.findViewById(R.id.btn_pages).performClick();
		// Answer-sheet items use bg_examitem_r for right, bg_examitem_w for wrong and bg_examitem
		// for unanswered.
		assertEquals(R.drawable.bg_examitem_r, background(exam, right));
		assertEquals(R.drawable.bg_examitem_w, background(exam, wrong));
		assertEquals(R.drawable.bg_examitem, background(exam, 0));
		// 24 questions minus the 2 answered leave 22.
		Intent result = submit(exam, "您还有22道题未做，是否交卷？");
		assertEquals(Page_ExamResult.class.getName(), result.getComponent().getClassName());
		// Only the right question scores; the result intent also carries mode 3 and the elapsed
		// time.
		assertEquals(1, result.getIntExtra("score", -1));
		assertEquals(3, result.getIntExtra("mode", -1));
		assertTrue(result.getStringExtra("times").matches("0:00:0\\d"));
		// Handing in stores one examresult3 row with that score.
		assertEquals(1, count("select count(*) from examresult3 where score='1' and class='1'"));
	}

	Page_Exam3 exam() {
		launch();
		return loaded(open(Page_Exam3.class, new Intent().putExtra("mode", 1)));
	}

	static int indexOf(Page_Exam3 exam, int id) {
		for (int i = 0;; i++)
			if (exam.questions.get(i).getId() == id)
				return i;
	}

	/** Jumps to the question of that id, taps the options (0-based) and, for a multi-choice, 提交. */
	static int answer(Page_Exam3 exam, int id, int... picks) {
		int i = indexOf(exam, id);
		jump(exam, i);
		for (int k : picks)
			option(exam, i, k).performClick();
		// Modes 3 and above are submitted with the Confirm button after the picks.
		if (exam.questions.get(i).getMode() >= 3)
			exam.topicViews[i % 3].findViewById(R.id.Confirm).performClick();
		// 600 ms covers the delay before the exam moves on after an answer.
		idle(600);
		return i;
	}

	@Test
	public void countdownTextAndTimeOutAndBackKey() {
		Page_Exam3 exam = exam();
		// 3725.5 s left: 1 h 2 min 5 s, minutes and seconds padded to two digits.
		exam.startTime = System.currentTimeMillis() - (9000 - 3725) * 1000L + 500;
		exam.handler.sendEmptyMessage(1929);
		idle(0);
		assertEquals("1:02:05", text(exam, R.id.fenlei_name));
		// Time runs out: the countdown thread stops and asks to hand in, without a cancel button.
		exam.totalTime = 0;
		// The countdown thread sets showAnswer once it sees no time left, and by then the hand-in
		// popup is showing.
		waitFor(() -> exam.showAnswer);
		assertEquals("您已经用完了考试时间，请交卷！", text(popup(), R.id.content));
		assertEquals(View.GONE, popup().findViewById(R.id.btnBack).getVisibility());
		popup().findViewById(R.id.btnOk).performClick();
		idle(0);
		// Nothing was answered, so the score is 0.
		assertEquals(0, nextStarted().getIntExtra("score", -1));
		// Back on the exam asks before leaving, and the positive button finishes it.
		exam.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定要退出考试吗？", shadowOf(dialog()).getMessage().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(exam.isFinishing());
	}

	@Test
	public void scoreCountsOnlyExactAnswersGivenOnce() {
		Page_Exam3 exam = exam();
		int all = answer(exam, 4, 0, 1, 2, 3); // ABCD of 1234: right
		assertEquals(1234, exam.questions.get(all).getUserAnswer());
		answer(exam, 13, 0, 1); // AB of 123: wrong
		answer(exam, 10); // no pick: not taken
		assertEquals("这是多选题，请选择答案后提交！", ShadowToast.getTextOfLatestToast());
		int once = answer(exam, 2, 1, 0); // B of A, then A: the first tap counts (wrong)
		assertEquals(2, exam.questions.get(once).getUserAnswer());
		// Ids 4, 13 and 2 count as taken and id 10 does not, so 21 of 24 remain, and only id 4
		// scores.
		Intent result = submit(exam, "您还有21道题未做，是否交卷？");
		assertEquals(1, result.getIntExtra("score", -1));
	}

	@Test
	public void resultShowsScoreBackReviewsExamExitClosesBoth() {
		launch();
		ActivityController<Page_Exam3> control = Robolectric.buildActivity(Page_Exam3.class,
				new Intent().putExtra("mode", 1)).setup();
		Page_Exam3 exam = loaded(control.get());
		// The first mode-1 question, which is answered rightly next.
		int q = find(exam, 1, 0);
		jump(exam, q);
		option(exam, q, exam.questions.get(q).getAnswer() - 1).performClick();
		idle(600);
		// The exam is left on question 0 before handing in, and the review below expects the pager
		// to be there.
		jump(exam, 0);
		// One question answered leaves 23 of 24.
		Intent intent = submit(exam, "您还有23道题未做，是否交卷？");
		Page_ExamResult result = open(Page_ExamResult.class, intent);
		assertEquals("1分", text(result, R.id.score));
		assertTrue(text(result, R.id.times).matches("用时：0:00:0\\d"));
		result.findViewById(R.id.btn_back).performClick();
		assertTrue(result.isFinishing());
		// Pausing and resuming the exam after the result has closed shows it in review: 交卷 hidden,
		// explanations visible, the right option marked btn_radio_y.
		control.pause().resume();
		assertEquals(0, exam.viewPager.getCurrentItem());
		assertEquals(View.GONE, exam.findViewById(R.id.jiaoquan).getVisibility());
		assertEquals(View.VISIBLE, exam.topicViews[0].findViewById(R.id.exp).getVisibility());
		jump(exam, q);
		assertEquals(R.drawable.btn_radio_y,
				shadowOf(option(exam, q, exam.questions.get(q).getAnswer() - 1)).getButtonDrawableId());
		// Exit from the result page asks, then closes the exam and the result.
		result = open(Page_ExamResult.class, intent);
		result.findViewById(R.id.btn_exit).performClick();
		assertEquals("是否退出？", shadowOf(dialog()).getMessage().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(exam.isFinishing());
		assertTrue(result.isFinishing());
	}

	@Test
	public void recordsListOpenAndClear() {
		Page_MainActivity main = mainScreen();
		// Two records are inserted in order straight into examresult3, so list row 1 is the
		// 95-point one.
		AppConfig.database.execSQL("insert into examresult3 (class,score,time,datetime) values "
				+ "('1','80','1:10:00','2024年05月01日 10:00:00'), ('1','95','2:01:30','2024年05月02日 09:30:00')");
		main.findViewById(R.id.record).performClick();
		Page_ExamRecord3 records = follow(Page_ExamRecord3.class);
		ListView list = (ListView) records.findViewById(R.id.itemlist);
		View row = list.getAdapter().getView(1, null, list);
		// Row titles count from 1 and include the score.
		assertEquals("第2次考试（95分）", text(row, R.id.title));
		assertEquals("2024年05月02日 09:30:00", text(row, R.id.times));
		assertEquals("共2次考试", text(records, R.id.class_name));
		list.performItemClick(row, 1, 1);
		Page_ExamResult result = follow(Page_ExamResult.class);
		assertEquals("95分", text(result, R.id.score));
		assertEquals("用时：2:01:30", text(result, R.id.times));
		records.findViewById(R.id.btn_clear).performClick();
		// idle lets the cleared list redraw before its children are counted.
		idle(100);
		assertEquals(0, list.getChildCount());
		assertEquals(0, count("select count(*) from examresult3"));
		// No records: a dialog whose button closes the page.
		records = open(Page_ExamRecord3.class, new Intent());
		assertEquals("目前没有考试记录！", shadowOf(dialog()).getMessage().toString());
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(records.isFinishing());
	}

	static Page_Chart3 chart(Page_MainActivity main) {
		main.findViewById(R.id.tongji).performClick();
		Page_Chart3 chart = follow(Page_Chart3.class);
		// The chart is ready once its loading view is hidden.
		waitFor(() -> chart.loadingView.getVisibility() == View.GONE);
		return chart;
	}

	/** Taps the chart at the given angle (degrees clockwise from 3 o'clock) and radius fraction. */
	static String tap(Page_Chart3 chart, double angle, double part) {
		View view = chart.chartView;
		// The pie is taken to fill the view height minus twice the legend text size.
		float pieHeight = view.getHeight() - chart.renderer.getLegendTextSize() * 2;
		// The radius is part times 0.35 of the shorter side. For width 480 and pieHeight 400 that
		// is 140 px, and part 0.5 gives 70 px.
		double r = part * 0.35 * Math.min(view.getWidth(), pieHeight);
		float x = (float) (view.getWidth() / 2 + r * Math.cos(Math.toRadians(angle)));
		// Screen y grows downward, so larger angles turn clockwise.
		float y = (float) (pieHeight / 2 + r * Math.sin(Math.toRadians(angle)));
		long now = SystemClock.uptimeMillis();
		// A down and an up at the same point, with no movement between them, make a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void statisticsCountsRatesAndSliceTaps() {
		Page_MainActivity main = mainScreen();
		// Ids 1 to 3 get their own answers, so they count as right.
		AppConfig.database.execSQL("update exam1 set myanswer=answer where id in (1,2,3)");
		// Id 24 gets answer 2, which the counts below show as wrong.
		AppConfig.database.execSQL("update exam1 set myanswer=2 where id=24");
		Page_Chart3 chart = chart(main);
		assertEquals("4", text(chart, R.id.practice_done_count));
		// 4 of 24 is 16.67%, shown truncated as 16%.
		assertEquals("16%", text(chart, R.id.practice_done_rate));
		assertEquals("3", text(chart, R.id.practice_right_count));
		// The right and error rates are shares of the 4 done: 3/4 and 1/4.
		assertEquals("75%", text(chart, R.id.practice_right_rate));
		assertEquals("1", text(chart, R.id.practice_error_count));
		assertEquals("25%", text(chart, R.id.practice_error_rate));
		// The right slice is 45 degrees wide from 180 degrees clockwise.
		assertEquals("3题", tap(chart, 200, 0.5));
		// 3 right of 24 questions sets the width of the slice tapped above; a tap at 1.2 times the
		// radius misses the pie entirely.
		assertEquals("未选择区域！", tap(chart, 0, 1.2));
	}

	@Test
	public void statisticsWithNothingAnsweredKeepZeroRates() {
		Page_Chart3 chart = chart(mainScreen());
		assertEquals("0", text(chart, R.id.practice_done_count));
		// With nothing done, every rate shows 0% instead of failing on a zero count.
		assertEquals("0%", text(chart, R.id.practice_done_rate));
		assertEquals("0%", text(chart, R.id.practice_right_rate));
		assertEquals("0%", text(chart, R.id.practice_error_rate));
	}
}
