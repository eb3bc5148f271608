/*
 * Runs a timed exam screen. Questions are loaded on a worker thread into a shared list, and a
 * fixed set of inflated pages in a ViewPager shows them, each page refilled by bindQuestion as the
 * user moves. Option buttons, navigation buttons and popups each get this activity and work on its
 * shared fields, such as questions and showAnswer. With showAnswer set, every bind also marks the
 * correct options and shows the explanation. Results and saved page positions go through
 * AppConfig.database.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerel.kaoshi.data.ExamDatabase;
import com.solnerel.kaoshi.data.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * Listening for MediaPlayer completion lets finished audio playback hide the player layout.
 */
public class Page_Exam3 extends Activity implements MediaPlayer.OnCompletionListener {
	ExamPagerAdapter pagerAdapter;
	ViewPager viewPager;
	private List<View> pageViews;
	/**
	 * Holds the same views as pageViews, so changes made by bindQuestion appear in the pages the
	 * adapter shows.
	 */
	View[] topicViews;

	Handler handler;
	List<Question> questions;
	TextView titleView;
	LinearLayout playerLayout;
	ProgressBar progressBar;

	/**
	 * These four codes and loadedCode are distinct values; a new code sent through the same
	 * handler must not reuse any of them.
	 */
	final int tickCode = 1929;
	final int handInCode = 1928;
	final int timeUpCode = 1927;
	final int failedCode = 1926;

	boolean finished = false;

	int zhangjieId;
	int questionCount = 0;
	int currentPage = 0;

	// 页卡数量
	int pageCount = 3;

	/**
	 * Only four letters exist here, so an index of 4 (option E) has no label in this array.
	 */
	String[] optionLabels = new String[] { "A", "B", "C", "D" };

	boolean hasStarted = false;

	long startTime = 0L;
	/**
	 * 1000 * 10L is 10,000 ms, ten seconds.
	 */
	long remainingTime = 1000 * 10L;

	/** 是否显示答案 */
	boolean showAnswer = false;

	int currentPosition = 0, lastPosition = 0;

	final int loadedCode = 262;

	/**
	 * Indexed in parallel with the option buttons in bindQuestion: entry i is the plain look of
	 * option i, from A at 0 to E at 4.
	 */
	int[] optionDrawables = new int[] { R.drawable.btn_radio_nomal_a,
			R.drawable.btn_radio_nomal_b, R.drawable.btn_radio_nomal_c,
			R.drawable.btn_radio_nomal_d, R.drawable.btn_radio_nomal_e };

	private static byte[] keyBytes = { 1, 2, 3, 4, 5, 6, 7, 8 };
	ExamDatabase store = new ExamDatabase();

	String selectedAnswer = "";

	TextView pageLabel;
	boolean isRunning = true;
	/**
	 * One hour in milliseconds (3,600,000); onCreate replaces it before any question is loaded.
	 */
	long totalTime = 60 * 60 * 1000L;

	/**
	 * Replaces every literal occurrence of strA with strB, with no regular expressions, by copying
	 * the text between matches. For example, replaceAll("135", "1", "A") copies "" then "A",
	 * resumes at index 1 and finds no more matches, giving "A35".
	 */
	public static String replaceAll(String oldstring, String strA,
			String strB) {
		StringBuffer buffer = new StringBuffer();
		int oldIndex = 0, newIndex = oldstring.indexOf(strA);

		while (newIndex != -1) {
			// 查找下一个模式字符串的位置
			buffer.append(oldstring.substring(oldIndex, newIndex)).append(strB);
			// The search restarts after the match, so text that was just inserted is never scanned
			// again.
			oldIndex = newIndex + strA.length();
			newIndex = oldstring.indexOf(strA, oldIndex);
		}
		// Copies the tail after the last match; with no match at all oldIndex is still 0, so the
		// whole string is returned unchanged.
		if (oldIndex < oldstring.length()) {
			buffer.append(oldstring.substring(oldIndex));
		}
		return buffer.toString();
	}

	/**
	 * 初始化页面视图
	 */
	void initPager(int checkedIndex) {
		// 取页卡视图
		viewPager = (ViewPager) this.findViewById(R.id.vPager);

		pageViews = new ArrayList<View>();

		LayoutInflater inflater = getLayoutInflater();
		// Every page uses the same layout, and each view goes into both topicViews and pageViews,
		// so the adapter and bindQuestion share one set of views.
		topicViews = new View[pageCount];

		for (int i = 0; i < pageCount; i++) {
			topicViews[i] = inflater.inflate(R.layout.item_topic3, null);

			pageViews.add(topicViews[i]);
		}

		pagerAdapter = new ExamPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		// The current item is set after the adapter is attached, so the index is checked against
		// the new page count.
		viewPager.setCurrentItem(checkedIndex);
		pagerAdapter.notifyDataSetChanged();

	}

	// 补0
	String padWithZero(String str) {
		// Only one-character strings are padded, for example "7" becomes "07"; empty strings and
		// strings of two or more characters come back as they are.
		switch (str.length()) {
		case 0:

			break;
		case 1:
			str = "0" + str;
			break;
		}
		return str;
	}

	void bindQuestion(int index) {
		// Questions share the inflated views by index modulo pageCount. With three views, question
		// index 4 is drawn on view 1, and whatever view 1 held before is overwritten.
		int pageindex = index % pageCount;
		TextView txtQuestion = (TextView) topicViews[pageindex]
				.findViewById(R.id.question);
		TextView txtExplan = (TextView) topicViews[pageindex]
				.findViewById(R.id.explan);
		LinearLayout liExplan = (LinearLayout) topicViews[pageindex]
				.findViewById(R.id.exp);
		LinearLayout materialLayout = (LinearLayout) topicViews[pageindex]
				.findViewById(R.id.item);
		TextView topText = (TextView) topicViews[pageindex]
				.findViewById(R.id.toptext);

		Button b_hint = (Button) topicViews[pageindex]
				.findViewById(R.id.duoxiang);
		Button btnConfirm = (Button) topicViews[pageindex]
				.findViewById(R.id.Confirm);
		((ScrollView) topicViews[pageindex].findViewById(R.id.SCROLL)).scrollTo(
				0, 0);

		// The order A to E matches optionDrawables and the five click listeners set at the end of
		// this method, so index i means the same option everywhere.
		RadioButton[] radioArray = new RadioButton[] {
				(RadioButton) topicViews[pageindex]
						.findViewById(R.id.radioButtonA),
				(RadioButton) topicViews[pageindex]
						.findViewById(R.id.radioButtonB),
				(RadioButton) topicViews[pageindex]
						.findViewById(R.id.radioButtonC),
				(RadioButton) topicViews[pageindex]
						.findViewById(R.id.radioButtonD),
				(RadioButton) topicViews[pageindex]
						.findViewById(R.id.radioButtonE) };

		radioArray[0].setLongClickable(false);
		radioArray[1].setLongClickable(false);
		radioArray[2].setLongClickable(false);
		radioArray[3].setLongClickable(false);
		radioArray[4].setLongClickable(false);

		// The same drawable is passed to every HtmlDrawableGetter built in this bind.
		Drawable b2 = this.getResources().getDrawable(
				R.drawable.bg_pic_ss);
		// Paragraph tags in the material become line breaks, and a break is put before each
		// full-width "B．" to "E．", so options written inline show one per line.
		String material = questions.get(index).getMaterial().replace("</p><p>", "<br>")
				.replace("</p>", "").replace("<p>", "").replace("B．", "<br>B．")
				.replace("C．", "<br>C．").replace("D．", "<br>D．")
				.replace("E．", "<br>E．");
		// The material panel appears only when more than three characters are left after this
		// flattening; otherwise it is removed from the layout.
		if (material != null && material.length() > 3) {
			materialLayout.setVisibility(LinearLayout.VISIBLE);

			topText.setText(Html.fromHtml(material, new HtmlDrawableGetter(
					topText, "/esun_msg", b2, 1), null));
		} else
			materialLayout.setVisibility(LinearLayout.GONE);
		int mode = questions.get(index).getMode();
		int answer = questions.get(index).getAnswer();
		int myAnswer = questions.get(index).getUserAnswer();
		// 题干
		String strQuestion = "第" + (index + 1) + "题："
				+ questions.get(index).getQuestion();
		// Two line breaks go before each image, so images sit below the question text.
		strQuestion = strQuestion.replace("<img", "<br><br><img");

		txtQuestion.setText(Html.fromHtml(strQuestion, new HtmlDrawableGetter(
				txtQuestion, "/esun_msg", b2, 1), null));

		// Single choice shows A to D always and shows E only when the question has a fifth option.
		// The confirm button is hidden for single choice and for true/false.
		if (mode == 1) // 单选 选项设置
		{
			radioArray[0].setText(Html.fromHtml(questions.get(index).getOptionA(),
					new HtmlDrawableGetter(radioArray[0], "/esun_msg", b2, 3),
					null));
			radioArray[1].setText(Html.fromHtml(questions.get(index).getOptionB(),
					new HtmlDrawableGetter(radioArray[1], "/esun_msg", b2, 3),
					null));
			radioArray[2].setText(Html.fromHtml(questions.get(index).getOptionC(),
					new HtmlDrawableGetter(radioArray[2], "/esun_msg", b2, 3),
					null));
			radioArray[3].setText(Html.fromHtml(questions.get(index).getOptionD(),
					new HtmlDrawableGetter(radioArray[3], "/esun_msg", b2, 3),
					null));

			if (questions.get(index).getOptionE() != null) {
				radioArray[4].setVisibility(LinearLayout.VISIBLE);
				radioArray[4].setText(Html.fromHtml(questions.get(index).getOptionE(),
						new HtmlDrawableGetter(radioArray[4], "/esun_msg", b2,
								3), null));
			} else
				radioArray[4].setVisibility(LinearLayout.GONE);

			radioArray[0].setVisibility(LinearLayout.VISIBLE);
			radioArray[1].setVisibility(LinearLayout.VISIBLE);
			radioArray[2].setVisibility(LinearLayout.VISIBLE);
			radioArray[3].setVisibility(LinearLayout.VISIBLE);

			btnConfirm.setVisibility(LinearLayout.GONE);

		} else if (mode == 2) { // 判断 选项设置
			// True/false uses only the first two buttons, with fixed labels, so answers 1 and 2
			// stand for the two choices.
			radioArray[0].setText("正确");
			radioArray[1].setText("错误");

			radioArray[0].setVisibility(LinearLayout.VISIBLE);
			radioArray[1].setVisibility(LinearLayout.VISIBLE);
			radioArray[2].setVisibility(LinearLayout.GONE);
			radioArray[3].setVisibility(LinearLayout.GONE);
			radioArray[4].setVisibility(LinearLayout.GONE);
			btnConfirm.setVisibility(LinearLayout.GONE);
		} else if (mode == 3) { // 多选 选项设置
			radioArray[0].setText(Html.fromHtml(questions.get(index).getOptionA(),
					new HtmlDrawableGetter(radioArray[0], "/esun_msg", b2, 3),
					null));
			radioArray[1].setText(Html.fromHtml(questions.get(index).getOptionB(),
					new HtmlDrawableGetter(radioArray[1], "/esun_msg", b2, 3),
					null));
			radioArray[2].setText(Html.fromHtml(questions.get(index).getOptionC(),
					new HtmlDrawableGetter(radioArray[2], "/esun_msg", b2, 3),
					null));
			radioArray[3].setText(Html.fromHtml(questions.get(index).getOptionD(),
					new HtmlDrawableGetter(radioArray[3], "/esun_msg", b2, 3),
					null));

			if (questions.get(index).getOptionE() != null) {
				radioArray[4].setVisibility(LinearLayout.VISIBLE);
				radioArray[4].setText(Html.fromHtml(questions.get(index).getOptionE(),
						new HtmlDrawableGetter(radioArray[4], "/esun_msg", b2,
								3), null));
			} else
				radioArray[4].setVisibility(LinearLayout.GONE);

			radioArray[0].setVisibility(LinearLayout.VISIBLE);
			radioArray[1].setVisibility(LinearLayout.VISIBLE);
			radioArray[2].setVisibility(LinearLayout.VISIBLE);
			radioArray[3].setVisibility(LinearLayout.VISIBLE);

			btnConfirm.setVisibility(LinearLayout.VISIBLE);
			btnConfirm.setText("提交");
		} else if (mode == 4) { // 不定项 选项设置
			radioArray[0].setText(Html.fromHtml(questions.get(index).getOptionA(),
					new HtmlDrawableGetter(radioArray[0], "/esun_msg", b2, 3),
					null));
			radioArray[1].setText(Html.fromHtml(questions.get(index).getOptionB(),
					new HtmlDrawableGetter(radioArray[1], "/esun_msg", b2, 3),
					null));
			radioArray[2].setText(Html.fromHtml(questions.get(index).getOptionC(),
					new HtmlDrawableGetter(radioArray[2], "/esun_msg", b2, 3),
					null));
			radioArray[3].setText(Html.fromHtml(questions.get(index).getOptionD(),
					new HtmlDrawableGetter(radioArray[3], "/esun_msg", b2, 3),
					null));

			if (questions.get(index).getOptionE() != null) {
				radioArray[4].setVisibility(LinearLayout.VISIBLE);
				radioArray[4].setText(Html.fromHtml(questions.get(index).getOptionE(),
						new HtmlDrawableGetter(radioArray[4], "/esun_msg", b2,
								3), null));
			} else
				radioArray[4].setVisibility(LinearLayout.GONE);

			radioArray[0].setVisibility(LinearLayout.VISIBLE);
			radioArray[1].setVisibility(LinearLayout.VISIBLE);
			radioArray[2].setVisibility(LinearLayout.VISIBLE);
			radioArray[3].setVisibility(LinearLayout.VISIBLE);

			btnConfirm.setVisibility(LinearLayout.VISIBLE);
			btnConfirm.setText("提交");
		} else if (mode == 5) { // 问答 选项设置
			// Essay questions have no options; the one button is relabelled to reveal the
			// reference answer.
			radioArray[0].setVisibility(LinearLayout.GONE);
			radioArray[1].setVisibility(LinearLayout.GONE);
			radioArray[2].setVisibility(LinearLayout.GONE);
			radioArray[3].setVisibility(LinearLayout.GONE);
			radioArray[4].setVisibility(LinearLayout.GONE);

			btnConfirm.setVisibility(LinearLayout.VISIBLE);

			btnConfirm.setVisibility(LinearLayout.VISIBLE);
			btnConfirm.setText("查看参考答案");
		}

		if (mode == 3 || mode == 4) {

			// A reused view may still carry another question's marks, so every option starts plain;
			// an answered question then gets its own marks.
			for (int i = 0; i < 5; i++)
				radioArray[i].setButtonDrawable(optionDrawables[i]);
			// A multi-choice answer is stored as decimal digits, each a 1-based option number, and
			// -1 means no answer. For example, 135 gives ss = {0,0,1,3,5}, so A, C and E are
			// marked. Five digits at most are read.
			if (myAnswer != -1) {
				// 每一位数字是一个选中的选项序号
				int ss[] = new int[5];
				ss[0] = myAnswer / 10000;
				ss[1] = (myAnswer % 10000) / 1000;
				ss[2] = (myAnswer % 1000) / 100;
				ss[3] = (myAnswer % 100) / 10;
				ss[4] = (myAnswer % 10);

				for (int idx = 0; idx < 5; idx++) {
					if (ss[idx] > 0)
						radioArray[ss[idx] - 1]
								.setButtonDrawable(R.drawable.btn_radio_s);
				}

				// Once a multi-choice question has an answer, its submit button is hidden, so the
				// same question cannot be submitted twice.
				btnConfirm.setVisibility(LinearLayout.GONE);

				if (showAnswer) {

					// The correct answer uses the same digit packing. Its marks are drawn after
					// the user's marks, so a correct option the user also chose shows as correct.
					ss[0] = answer / 10000;
					ss[1] = (answer % 10000) / 1000;
					ss[2] = (answer % 1000) / 100;
					ss[3] = (answer % 100) / 10;
					ss[4] = (answer % 10);

					for (int idx = 0; idx < 5; idx++) {
						if (ss[idx] > 0)
							radioArray[ss[idx] - 1]
									.setButtonDrawable(R.drawable.btn_radio_y);
					}
				}

			}
		} else {
			// 还原选中状态
			for (int i = 0; i < 5; i++) {
				// For single-answer modes the stored answer is one 1-based option number. In
				// answer mode only the option the user chose is coloured, right or wrong; a
				// correct option the user did not choose keeps its plain look.
				if (showAnswer) {
					if (questions.get(index).getUserAnswer() == i + 1) {
						if (questions.get(index).getUserAnswer() == questions.get(index)
								.getAnswer())
							radioArray[i]
									.setButtonDrawable(R.drawable.btn_radio_y);
						else
							radioArray[i]
									.setButtonDrawable(R.drawable.btn_radio_n);
					} else
						radioArray[i].setButtonDrawable(optionDrawables[i]);
				} else {
					if (questions.get(index).getUserAnswer() == i + 1)
						radioArray[i].setButtonDrawable(R.drawable.btn_radio_s);
					else
						radioArray[i].setButtonDrawable(optionDrawables[i]);
				}
			}
		}

		// Turns the answer digits into letters, for example 24 becomes "BD". Letters are never
		// digits, so replacing 1 to 5 in order cannot change a letter made by an earlier step.
		String answerString = answer + "";
		answerString = replaceAll(answerString, "1", "A");
		answerString = replaceAll(answerString, "2", "B");
		answerString = replaceAll(answerString, "3", "C");
		answerString = replaceAll(answerString, "4", "D");
		answerString = replaceAll(answerString, "5", "E");
		String explain = questions.get(index).getExplanation();
		// An empty explanation is replaced by a fixed memorisation hint, so the panel always has
		// text after the answer line.
		if (explain.equals(""))
			explain = "记忆题，背下来吧！";
		String strExplan = "<strong><font color=#ff8400>正确答案："
				+ answerString + "</font></strong>" + "<br>解释：" + explain;

		// Each image is put in its own paragraph, so it renders on a separate line from the
		// explanation text.
		strExplan = strExplan.replace("<img", "<p><img");
		strExplan = strExplan.replace("/>", "/></p>");

		txtExplan.setText(Html.fromHtml(strExplan, new HtmlDrawableGetter(
				txtExplan, "/esun_msg", b2, 2), null));

		// The explanation panel follows showAnswer on each bind, so a reused view never keeps the
		// panel of another question.
		if (showAnswer)
			liExplan.setVisibility(LinearLayout.VISIBLE);
		else
			liExplan.setVisibility(LinearLayout.GONE);

		// Listeners are set again on every bind, because the view is reused and the old listeners
		// belong to the question shown before.
		btnConfirm.setOnClickListener(new MultiChoiceSubmitListener(this,
				radioArray));

		// The type-name button passes its page index and type text to the hint listener.
		String s_hint = questions.get(index).getTypeName();
		b_hint.setText(s_hint);
		b_hint
				.setOnClickListener(new MultiChoiceHintListener(this, pageindex,
						s_hint));
		// 选项点击
		radioArray[0].setOnClickListener(new OptionOneClickListener(this, mode));
		radioArray[1].setOnClickListener(new OptionTwoClickListener(this, mode));
		radioArray[2].setOnClickListener(new OptionThreeClickListener(this,
				mode));
		radioArray[3].setOnClickListener(
				new OptionFourClickListener(this, mode));
		radioArray[4].setOnClickListener(
				new OptionFiveClickListener(this, mode));
	}

	/**
	 * Writes one row to examresult3 with the class, score, time and datetime given, and returns
	 * what the database insert returns.
	 */
	public long saveResult(String s_class, String s_score, String s_time,
			String s_datetime) {
		// 新建一个"键-值对"，注意键一定是String类型,这里键对应表的字段名
		ContentValues values = new ContentValues();
		// 表的字段class，值是参数
		values.put("class", s_class);
		// 表的字段score，值是参数
		values.put("score", s_score);
		// 表的字段time，值是参数
		values.put("time", s_time);

		values.put("datetime", s_datetime);
		// The column names must match the examresult3 table; a key that does not match makes the
		// insert fail.
		return AppConfig.database.insert("examresult3", null, values);
	}

	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确定要退出考试吗？");
		builder.setPositiveButton("确定", new ExitClickListener(this));
		// A null listener on the negative button only closes the dialog, so the exam goes on.
		builder.setNegativeButton("取消", null);
		builder.show();
	}

	// 显示答题页
	public void showAnswerSheet(Context context, View view) {
		// The answer sheet fills the screen width and is centred. The focusable popup takes key
		// events, which is why a key listener is set on its content.
		int POPUP_SCHEME_WIDTH = LayoutParams.FILL_PARENT;
		int POPUP_SCHEME_HEIGHT = LayoutParams.WRAP_CONTENT;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.popup_exam, null, false);
		final PopupWindow popWnd = new PopupWindow(contentView,
				POPUP_SCHEME_WIDTH, POPUP_SCHEME_HEIGHT, true);
		popWnd.setAnimationStyle(R.style.PopupAnimation);
		// A background drawable is set so that the popup can be dismissed by a touch outside it or
		// by the back key.
		popWnd.setBackgroundDrawable(new BitmapDrawable());
		popWnd.showAtLocation(view, Gravity.CENTER, 0, 0);

		// 题号网格
		GridView gview = (GridView) contentView.findViewById(R.id.examitem);
		// A transparent selector removes the press highlight from the number grid.
		gview.setSelector(new ColorDrawable(0));
		// Question numbers are laid out seven to a row, so 30 questions take five rows.
		gview.setNumColumns(7);

		gview.setAdapter(new ExamItemAdapter(this, questions));

		// The item listener gets the popup so it can close it after a jump.
		gview.setOnItemClickListener(new PopupItemClickListener(this, popWnd));

		contentView.setOnKeyListener(new PopupKeyListener(this, popWnd));
	}

	// 显示题型说明
	public void showTypeInfo(Context context, View view, String type) {
		int POPUP_SCHEME_WIDTH = LayoutParams.FILL_PARENT;
		int POPUP_SCHEME_HEIGHT = LayoutParams.WRAP_CONTENT;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.popup_abinfo, null, false);
		final PopupWindow popWnd = new PopupWindow(contentView,
				POPUP_SCHEME_WIDTH, POPUP_SCHEME_HEIGHT, true);
		popWnd.setAnimationStyle(R.style.PopupAnimation);
		popWnd.setBackgroundDrawable(new BitmapDrawable());
		popWnd.showAsDropDown(view, 0, 0);

		TextView descriptionView = (TextView) contentView.findViewById(R.id.webView);

		String description = "";
		// Only exact type names from A1 to B1 get a description; any other type, including a
		// different spelling, leaves the popup text empty.
		if (type.equals("A1型题"))
			description = "A1型题（单句最佳选择题）\n　　每道试题由1个题干和5个供选择的备选答案组成。题干以叙述式单句出现，备选答案中只有1个是最佳选择，为正确答案，其余4个均为干扰答案。干扰答案或完全不正确或部分正确。";
		else if (type.equals("A2型题"))
			description = "A2型题（病历摘要型最佳选择题）\n　　试题结构是由1个简要病历作为题干、5个供选择的备选答案组成，备选答案中只有1个是最佳选择。";
		else if (type.equals("A3型题"))
			description = "A3型题（病历组型最佳选择题）\n　　试题结构是开始叙述一个以患者为中心的临床情景，然后提出3个相关问题，每个问题均与开始的临床情景有关，但测试要点不同，问题之间相互独立。";
		else if (type.equals("A4型题"))
			description = "A4型题（病历串型最佳选择题）\n　　开始叙述一个以单一病人或家庭为中心的临床情景，然后提出3个相关问题。当病情逐渐展开时，可以逐步增加新的信息。有时陈述了一些次要的或有前提的假设信息，这些信息与病例中叙述的具体病人并不一定有联系。提供信息的顺序对回答问题是非常重要的。每个问题均与开始的临床情景有关，又与随后的改变有关。回答这样的试题一定要以试题提供的信息为基础。";
		else if (type.equals("B1型题"))
			description = "\u200bB1型题（标准配伍题）\n　　试题开始是5个备选答案，备选答案后提出至少2道相关试题，要求考生每一道试题选择一个与其关系密切的答案。在一组试题中，每个备选答案可以选一次，也可选数次，也可一次都不选。";

		descriptionView.setText(description);

	}

	/**
	 * Shows a centred message popup. With style 1 the cancel button is shown, with style 2 it is
	 * hidden, and any other value leaves it as the layout defines.
	 */
	public void showMessageDialog(Context context, View view, String info, int style) {
		int POPUP_SCHEME_WIDTH = LayoutParams.WRAP_CONTENT;
		int POPUP_SCHEME_HEIGHT = LayoutParams.WRAP_CONTENT;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.popup_dialog, null, false);
		final PopupWindow popWnd = new PopupWindow(contentView,
				POPUP_SCHEME_WIDTH, POPUP_SCHEME_HEIGHT, true);
		popWnd.setAnimationStyle(R.style.PopupAnimation);
		popWnd.showAtLocation(view, Gravity.CENTER, 0, 0);
		// 确定按钮
		Button btnOk = (Button) contentView.findViewById(R.id.btnOk);
		// The OK, cancel and close controls each get the popup, so each can dismiss it.
		btnOk.setOnClickListener(new SubmitPopupListener(this, popWnd));

		Button btnCancel = (Button) contentView.findViewById(R.id.btnBack);
		btnCancel.setOnClickListener(new PopupCancelListener(this, popWnd));

		ImageView btnClose = (ImageView) contentView.findViewById(R.id.ivCancel);
		btnClose.setOnClickListener(new PopupDismissListener(this, popWnd));

		TextView mm = (TextView) contentView.findViewById(R.id.content);
		mm.setText(info);

		if (style == 1)
			btnCancel.setVisibility(LinearLayout.VISIBLE);
		else if (style == 2)
			btnCancel.setVisibility(LinearLayout.GONE);
	}

	/* 显示提示信息 */
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Stores pageId on every row of tb_name whose zhangjieid equals zjid. It returns true only
	 * when at least one row changed, so a missing row gives false and nothing is inserted.
	 */
	public boolean updatePageId(String tb_name, int pageId, int zjid) {
		// ContentValues对象，封装数据
		ContentValues values = new ContentValues();
		values.put("pageid", pageId);
		// 更新
		return AppConfig.database.update(tb_name, values, "zhangjieid=" + zjid, null) > 0;
	}

	/* 结束播放 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// The player is stopped and hidden when its track ends, so finished audio no longer takes
		// space on the page.
		mp.stop();
		playerLayout.setVisibility(LinearLayout.GONE);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this activity with the application object before the layout is set.
		DoctorApp.getInstance().addActivity(this);
		setContentView(R.layout.page_exam3);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		progressBar = (ProgressBar) this.findViewById(R.id.pb);

		// The list exists before the loader thread starts, so code run from the handler never sees
		// a null list.
		questions = new ArrayList<Question>();

		// The exam time becomes 9,000,000 ms, which is 150 minutes, in place of the one-hour field
		// default.
		totalTime = 9000 * 1000L;
		// Questions load on a background thread. Results reach the UI through the handler, which
		// must exist before the thread starts.
		handler = new ExamHandler(this);
		new Thread(new QuestionLoadTask(this)).start();

		LinearLayout btn_pre = (LinearLayout) findViewById(R.id.btn_pre);
		LinearLayout btn_next = (LinearLayout) findViewById(R.id.btn_next);
		LinearLayout btn_pages = (LinearLayout) findViewById(R.id.btn_pages);

		btn_pre.setClickable(true);
		btn_next.setClickable(true);
		btn_pages.setClickable(true);
		// The previous, next and answer-sheet buttons each get this activity, so they act on the
		// same shared position and question list.
		btn_pre.setOnClickListener(new PrevQuestionListener(this));
		btn_next.setOnClickListener(new NextQuestionListener(this));
		btn_pages.setOnClickListener(new PagesButtonListener(this));
		((Button) findViewById(R.id.jiaoquan))
				.setOnClickListener(new SubmitClickListener(this));
	}

	// 按下键盘时调用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 是返回键,且没有重复
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0)
		{
			// Only the first back-key event opens the exit dialog; repeats from holding the key
			// are ignored.
			showExitDialog();
		}
		return false;
	}

	@Override
	protected void onResume() {
		// In answer mode the pager goes back to the first page, its pages are redrawn with the
		// answers and the hand-in button is hidden, so a reviewed exam cannot be submitted again.
		if (showAnswer) {
			// viewPager and pagerAdapter are set only by initPager, so showAnswer must not be true
			// before the pager has been built.
			viewPager.setCurrentItem(0);
			pagerAdapter.notifyDataSetChanged();
			((Button) findViewById(R.id.jiaoquan))
					.setVisibility(LinearLayout.GONE);
		}
		super.onResume();
	}
}
