/*
 * Shows a practice set of questions one page at a time and records the learner's answers and
 * favourites in the question table. onCreate wires the buttons, assigns a WrongPageHandler and
 * starts LoadWrongTopicsTask on a new thread. showQuestion queries one row by topicIds[position]
 * and fills one of three recycled page views, chosen by position modulo viewCount. The arrays
 * topicIds, myAnswers and answered are shared state indexed by question position and are read by
 * showQuestion, saveAnswer and saveFavorite. Two popups offer a seek bar to jump between pages and
 * a text description of the question type.
 */
package com.solnerel.kaoshi.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.solnerel.kaoshi.data.ExamDatabase;

import java.util.ArrayList;
import java.util.List;


@SuppressLint("ShowToast")
//TopicWrong
public class Page_TopicWrong extends Activity {
	private static byte[] byteTable  ={1,2,3,4,5,6,7,8};
	int sizeHint;
	/**
	 * Indexed by zero-based question position; each value is a row id placed into the "id=" clause
	 * of the select and update statements.
	 */
	int[] topicIds;//题目序号数组
	/**
	 * For single-choice and true/false questions this holds the 1-based option number. For modes 3
	 * and 4 each decimal digit is an option number: 135 selects A, C and E.
	 */
	int[] myAnswers;//我的答案数组
	/**
	 * Read by showQuestion to decide whether the options get result marks and whether the
	 * explanation is shown.
	 */
	boolean[] answered;//是否已答题（前台不显示答案以前）
	Handler handler;

	int[] favorites;
	TextView pageNumberView;
	String categoryName;
	ProgressBar progressBar;
	PageAdapter pagerAdapter;
	ViewPager viewPager;
	private List pageViews;  
	/**
	 * Only viewCount views exist, so each one is refilled for many questions; showQuestion must
	 * reset everything it changes.
	 */
	View[] itemViews;
	int pageCount=0;//数据库所有题目数量
	int currentIndex=0;//题号
	/**
	 * showQuestion picks the view with position % viewCount, so question positions 1, 4 and 7 all
	 * reuse itemViews[1].
	 */
	int viewCount=3;//内存中视图数量（前一题、每一题、后一题）

	String[] abcde ={"A","B","C","D"};

	boolean showExplanation=false;//是否显示解释标志
	int lastPosition=0;//上次位置
	long lastTime=0;//上次答题时间
	
	final int loadedCode=262;
	int scrollPosition=0;
	int offset=0;
	
	/**
	 * Index i is the unmarked look of option i (A to E); showQuestion restores these before
	 * drawing answer marks.
	 */
	int optionDrawables[] = { R.drawable.btn_radio_nomal_a, R.drawable.btn_radio_nomal_b,
			  R.drawable.btn_radio_nomal_c, R.drawable.btn_radio_nomal_d,
			  R.drawable.btn_radio_nomal_e};
	ExamDatabase converter = new ExamDatabase();
	boolean isLoaded = true;
	
	/** 
	 * 替换方法
	 * @param Str 输入串
	 * @param OldStr 查找串
	 * @param NewStr 替换串
	 * @return 替换完毕串
	 */
	public static String replaceAll(String Str,String OldStr,String NewStr){
		// Literal, non-regex replacement: each match of OldStr is found with indexOf, and the text
		// before it is copied, followed by NewStr. replaceAll("24", "2", "B") gives "B4".
		StringBuffer result = new StringBuffer();
		int Index = Str.indexOf(OldStr);
		int LastLen = 0;
		while(Index != -1){
			result.append(Str.substring(LastLen,Index)).append(NewStr);
			// The search resumes after the match, so replaced text is never rescanned and matches
			// cannot overlap.
			LastLen = Index + OldStr.length() ;
			Index = Str.indexOf(OldStr,LastLen);
		} 
		// The tail after the last match is appended; if Str ends with OldStr, nothing is left to
		// copy.
		if(LastLen < Str.length()){
			result.append(Str.substring(LastLen));
		} 
		
		return result.toString();
	}

	/**
	 * 初始化ViewPager
	 */
	void initPager(int currentIndex) {
		// All viewCount page views are inflated up front and handed to PageAdapter; questions are
		// later drawn into them by showQuestion.
		viewPager = (ViewPager) this.findViewById(R.id.vPager);
		pageViews = new ArrayList();
		LayoutInflater inflater = getLayoutInflater();
		itemViews = new View[viewCount];
		for (int i = 0; i < viewCount; i++) {
			itemViews[i] = inflater.inflate(R.layout.item_topic3, null);
			pageViews.add(itemViews[i]);
		}
		pagerAdapter=new PageAdapter(this, pageViews);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new WrongPageChangeListener(this));
			
		// This currentIndex is the parameter, which hides the field of the same name.
		viewPager.setCurrentItem(currentIndex);
		pagerAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * 展示控件数据，位置为positon
	 * 
	 * @param position
	 */
	@SuppressLint("ResourceAsColor")
	final void showQuestion(int position) {
		// p is the slot of the recycled view; the click listeners below receive p, while the
		// database and answer arrays use the full position.
		int p=position%viewCount;
		TextView txtque = (TextView) itemViews[p].findViewById(R.id.question);
		TextView txtexp = (TextView)  itemViews[p].findViewById(R.id.explan);
		LinearLayout explanation =(LinearLayout)  itemViews[p].findViewById(R.id.exp);
		LinearLayout stemLayout =(LinearLayout)  itemViews[p].findViewById(R.id.item);
		TextView toptext = (TextView)itemViews[p].findViewById(R.id.toptext);
		Button typeButton = (Button)  itemViews[p].findViewById(R.id.duoxiang);
		Button btnConfirm1 = (Button)  itemViews[p].findViewById(R.id.Confirm);
		ScrollView sv=(ScrollView)itemViews[p].findViewById(R.id.SCROLL);
		// A reused view keeps the scroll offset of the previous question, so it is reset to the
		// top.
		sv.scrollTo(0, 0);
		RadioButton[] rb = new RadioButton[5];
		rb[0] = (RadioButton) itemViews[p].findViewById(R.id.radioButtonA);
		rb[1] = (RadioButton) itemViews[p].findViewById(R.id.radioButtonB);
		rb[2] = (RadioButton)itemViews[p].findViewById(R.id.radioButtonC);
		rb[3] = (RadioButton) itemViews[p].findViewById(R.id.radioButtonD);
		rb[4] = (RadioButton) itemViews[p].findViewById(R.id.radioButtonE);
		// Long clicks are turned off on all five options, so only plain clicks reach the option
		// listeners.
		rb[0].setLongClickable(false);
		rb[1].setLongClickable(false);
		rb[2].setLongClickable(false);
		rb[3].setLongClickable(false);
		rb[4].setLongClickable(false);
		
		
		Cursor cursor = null;
		try {

			// At most one row is expected; if none matches, moveToFirst fails and the view keeps
			// its previous content.
			cursor = AppConfig.database.rawQuery("select * from "
					+ AppConfig.tableName  + " where " + "id=" + topicIds[position], null);
			if (cursor.moveToFirst()) {
					//读取并展示题目数据
				Drawable placeholder=getResources().getDrawable( R.drawable.bg_pic_ss);
					// The shared stem is stored as HTML paragraphs. They become line breaks, and
					// each option marker from B to E is pushed onto its own line.
					String gk=cursor.getString(cursor.getColumnIndex("topquestion"));
					// A question without a shared stem may hold NULL here; it is shown as no stem.
					if (gk == null) gk = "";
					gk = gk.replace("</p><p>", "<br>");
					gk = gk.replace("</p>", "");
					gk = gk.replace("<p>", "");
					gk = gk.replace("B．","<br>B．");
					gk = gk.replace("C．","<br>C．");
					gk = gk.replace("D．","<br>D．");
					gk = gk.replace("E．","<br>E．");
					// Stems of three characters or fewer are treated as empty, and the stem block
					// is hidden.
					if(gk!=null&&gk.length()>3){
						stemLayout.setVisibility(View.VISIBLE);
					toptext.setText(Html.fromHtml(gk,  new HtmlDrawableGetter(toptext,"/esun_msg", placeholder, 1), null));
					}
				else{
					 stemLayout.setVisibility(View.GONE);
				 }
					// mode selects the layout: 1 single choice without a submit button, 2
					// true/false on A and B, 3 and 4 five options with a submit button, 5 only a
					// button to show the reference answer.
					int mode=cursor.getInt(cursor.getColumnIndex("mode"));
					int answer=cursor.getInt(cursor.getColumnIndex("answer"));
		
					
					String q ="第" + (position +1) + "题：" + cursor.getString(cursor.getColumnIndex("question"));
					q=q.replace("<img","<br><br><img");

					 //解析多媒体标记内容，并获取图片等多媒体信息
							txtque.setText(Html.fromHtml(q,  new HtmlDrawableGetter(txtque,"/esun_msg", placeholder, 1), null));
					//判断题型为单选
					 if (mode == 1) {
							// Option B's text goes through converter.convert before HTML parsing;
							// the other options are parsed directly.
							rb[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlDrawableGetter(rb[0],"/esun_msg", placeholder, 3), null));
							rb[1].setText(Html.fromHtml(converter.convert(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlDrawableGetter(rb[1],"/esun_msg", placeholder, 3), null));
							rb[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlDrawableGetter(rb[2],"/esun_msg", placeholder, 3), null));
							rb[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlDrawableGetter(rb[3],"/esun_msg",placeholder, 3), null));
							// A null qe column means the question has four options, so the fifth
							// radio button is hidden.
							if (cursor.getString(cursor.getColumnIndex("qe"))!=null)
							{
						    rb[4].setVisibility(View.VISIBLE);
							rb[4].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qe")), new HtmlDrawableGetter(rb[4],"/esun_msg", placeholder, 3), null));
							}
							else rb[4].setVisibility(View.GONE);
							rb[0].setVisibility(View.VISIBLE);
							rb[1].setVisibility(View.VISIBLE);
							rb[2].setVisibility(View.VISIBLE);
							rb[3].setVisibility(View.VISIBLE);
							
							//按钮上的隐藏
							btnConfirm1.setVisibility(View.GONE);	
						
					} else if (mode == 2) {// 判断题不隐藏按钮
						// True/false reuses the first two radio buttons, so the stored answer for
						// these is 1 or 2.
						rb[0].setText("正确");
						rb[1].setText("错误");
						rb[0].setVisibility(View.VISIBLE);
						rb[1].setVisibility(View.VISIBLE);
						rb[2].setVisibility(View.GONE);
						rb[3].setVisibility(View.GONE);
						rb[4].setVisibility(View.GONE);
						//按钮上的隐藏
						btnConfirm1.setVisibility(View.GONE);
					} else if (mode == 3) {
						rb[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlDrawableGetter(rb[0],"/esun_msg", placeholder, 3), null));
						rb[1].setText(Html.fromHtml(converter.convert(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlDrawableGetter(rb[1],"/esun_msg", placeholder, 3), null));
						rb[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlDrawableGetter(rb[2],"/esun_msg", placeholder, 3), null));
						rb[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlDrawableGetter(rb[3],"/esun_msg",placeholder, 3), null));

						if (cursor.getString(cursor.getColumnIndex("qe"))!=null)
						{
					    rb[4].setVisibility(View.VISIBLE);
						rb[4].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qe")), new HtmlDrawableGetter(rb[4],"/esun_msg", placeholder, 3), null));
						}
						else rb[4].setVisibility(View.GONE);
						rb[0].setVisibility(View.VISIBLE);
						rb[1].setVisibility(View.VISIBLE);
						rb[2].setVisibility(View.VISIBLE);
						rb[3].setVisibility(View.VISIBLE);
						btnConfirm1.setVisibility(View.VISIBLE);
						btnConfirm1.setText("提交");
					} else if (mode == 4) {
						rb[0].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qa")), new HtmlDrawableGetter(rb[0],"/esun_msg", placeholder, 3), null));
						rb[1].setText(Html.fromHtml(converter.convert(cursor.getString(cursor.getColumnIndex("qb"))), new HtmlDrawableGetter(rb[1],"/esun_msg", placeholder, 3), null));
						rb[2].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qc")), new HtmlDrawableGetter(rb[2],"/esun_msg", placeholder, 3), null));
						rb[3].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qd")), new HtmlDrawableGetter(rb[3],"/esun_msg",placeholder, 3), null));
						if (cursor.getString(cursor.getColumnIndex("qe"))!=null)
						{
					    rb[4].setVisibility(View.VISIBLE);
						rb[4].setText(Html.fromHtml(cursor.getString(cursor.getColumnIndex("qe")), new HtmlDrawableGetter(rb[4],"/esun_msg", placeholder, 3), null));
						}
						else rb[4].setVisibility(View.GONE);
						rb[0].setVisibility(View.VISIBLE);
						rb[1].setVisibility(View.VISIBLE);
						rb[2].setVisibility(View.VISIBLE);
						rb[3].setVisibility(View.VISIBLE);
						btnConfirm1.setVisibility(View.VISIBLE);
						btnConfirm1.setText("提交");
						
					}
					else if(mode==5)
					{
						rb[0].setVisibility(View.GONE);
						rb[1].setVisibility(View.GONE);
						rb[2].setVisibility(View.GONE);
						rb[3].setVisibility(View.GONE);
						rb[4].setVisibility(View.GONE);
						btnConfirm1.setVisibility(View.VISIBLE);	
						btnConfirm1.setVisibility(View.VISIBLE);
						btnConfirm1.setText("查看参考答案");
					}

					// In modes 3 and 4 marks are driven by digit-encoded answers rather than by a
					// single option number.
					if ((mode==3)||(mode==4)) {
							  // A reused view may still carry another question's marks, so every option
							  // starts plain; an answered question then gets its own marks.
							  for (int i = 0; i < 5; i++) {
									//默认皮肤
									rb[i].setButtonDrawable(optionDrawables[i]);
								}							
						  if (answered[position])
						  {//答案
								int i,j,myAnswer,Z[];
								Z = new int[5];  
								myAnswer=myAnswers[position];//myanswer
								// Each digit is extracted by place value. myAnswer 24 gives Z =
								// {0,0,0,2,4}; zero digits are skipped, and each nonzero digit d
								// marks rb[d-1].
								Z[0]=myAnswer/10000;//5个选项组成多选题
								Z[1]=myAnswer%10000/1000;
								Z[2]=myAnswer%1000/100;
								Z[3]=myAnswer%100/10;
								Z[4]=myAnswer%10;
								
								for (i=0;i<5;i++)
								{
									if (Z[i]>0)
									 rb[Z[i]-1].setButtonDrawable(R.drawable.btn_radio_s);
								}
								// The correct answer is drawn after the chosen one, so an option
								// that is both chosen and correct ends up as btn_radio_y. With
								// chosen 23 and answer 24, B shows y, C shows s and D shows y.
								j=answer;
								Z[0]=j/10000;//5个选项组成多选题
								Z[1]=j%10000/1000;
								Z[2]=j%1000/100;
								Z[3]=j%100/10;
								Z[4]=j%10;
								for (i=0;i<5;i++)
								{
									if (Z[i]>0)
									 rb[Z[i]-1].setButtonDrawable(R.drawable.btn_radio_y);
								}
						  }
					 }
					else
					{
					// For modes 1, 2 and 5 only the chosen option is marked. With myAnswers 2 and
					// answer 3, B shows btn_radio_n and the correct option C keeps its plain look.
					for (int i = 0; i < 5; i++) {
					
						if (!answered[position]) {
							// 默认皮肤
							rb[i].setButtonDrawable(optionDrawables[i]);
						} else {
								if (myAnswers[position]==i + 1) {
									if (myAnswers[position]==answer) {
										rb[i].setButtonDrawable(R.drawable.btn_radio_y);
									} else {
										rb[i].setButtonDrawable(R.drawable.btn_radio_n);	
									}
						} else {
							// answered但不是选项
							rb[i].setButtonDrawable(optionDrawables[i]);
						}
					}
				}
				}
					//更改答案可读性
                    String markanswer;
                    // Each digit of the stored answer becomes its letter: answer 24 becomes "BD".
                    markanswer=String.valueOf(answer);
                    markanswer=replaceAll(markanswer, "1", "A");
                    markanswer=replaceAll(markanswer, "2", "B");
                    markanswer=replaceAll(markanswer, "3", "C");
                    markanswer=replaceAll(markanswer, "4", "D");
                    markanswer=replaceAll(markanswer, "5", "E");
					String explain =cursor.getString(cursor .getColumnIndex("explan"));
					// An empty explanation is replaced by a fixed text telling the learner to
					// memorise the question.
					String str = "<strong><font color=#ff8400>正确答案："+markanswer+"</font></strong>" + "<br>解释："
					+( (explain.equals("")) ? "记忆题，背下来吧！" :explain);
					// Images in the explanation are wrapped in paragraphs so that each one is
					// placed on its own block line.
					str=str.replace("<img","<p><img");
					str=str.replace("/>","/></p>");
					txtexp.setText(Html.fromHtml(str, new HtmlDrawableGetter(txtexp,"/esun_msg", placeholder, 2), null));
					// The explanation stays visible for an answered question, or for every
					// question while showExplanation is on.
					if (answered[position]||showExplanation)
					{
						//答题完毕显示解释

						explanation.setVisibility(View.VISIBLE);
					}
					else {
						//答题未完毕不显示解释
						
						explanation.setVisibility(View.GONE);
									}
					
					// New listeners are attached on each call, replacing those left by the view's
					// previous question.
					btnConfirm1.setOnClickListener(new WrongMultiChoiceSubmitListener(this, mode, rb, answer, explanation, p));

					String typestr=cursor.getString(cursor.getColumnIndex("modename"));
					
					typeButton.setText(typestr);
					typeButton.setOnClickListener(new WrongMultiChoiceClickListener(this, p, typestr));
					rb[0].setOnClickListener(new SingleChoiceListener1(this, mode, answer, explanation, p));
					rb[1].setOnClickListener(new SingleChoiceListener2(this, mode, answer, explanation, p));
					rb[2].setOnClickListener(new SingleChoiceListener3(this, mode, answer, explanation, p));
					rb[3].setOnClickListener(new SingleChoiceListener4(this, mode, answer, explanation, p));
					rb[4].setOnClickListener(new SingleChoiceListener5(this, mode, answer, explanation, p));
			}
		}
		catch (Exception e) {
			// 读取失败时不显示该题
		} finally {
			// The cursor is closed both after a normal read and after any exception, which the
			// catch above silently ignores.
			if (cursor != null)// 关闭数据库的游标
				cursor.close();
		}
	}

	//显示题目分布情况
	public void showPagePopup(Context mContext,View v) {
		// The seek bar runs from 0 to pageCount - 1, and the label shows 1-based numbers: with
		// pageCount 50 and currentIndex 9 it reads "10/50".
		LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService
		      (Context.LAYOUT_INFLATER_SERVICE);  View view=null;

		view= layoutInflater.inflate(R.layout.popup_window, null,false);
		final PopupWindow pw = new PopupWindow(view,LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT,true);
		pw.setAnimationStyle(R.style.PopupAnimation);

		BitmapDrawable bmp = new BitmapDrawable();
		pw.setBackgroundDrawable(bmp);
		// The popup is drawn 170 density-scaled pixels above the anchor's lower edge.
		pw.showAsDropDown(v, 0, (int) (-170*AppConfig.density));
		SeekBar seekBar=(SeekBar)view.findViewById(R.id.pop_seekbar);
		TextView pageLabel= (TextView)view.findViewById(R.id.textView1);
		seekBar.setMax(pageCount-1);
		seekBar.setProgress(currentIndex);
		pageLabel.setText((seekBar.getProgress()+1) + "/" + pageCount);
		// Changing the seek bar is handled by WrongPageSeekBarListener, which receives the label
		// and bar to update.
		seekBar.setOnSeekBarChangeListener(new WrongPageSeekBarListener(this, pageLabel, seekBar));
		view.setOnKeyListener(new WrongPopupKeyListener(this, pw));

	}

	// 显示题型解析
		public void showTypeInfo(Context mContext, View v,String tname) {
			LayoutInflater layoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = null;

			view = layoutInflater.inflate(R.layout.popup_abinfo, null, false);
			final PopupWindow pw = new PopupWindow(view, LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, true);
			pw.setAnimationStyle(R.style.PopupAnimation);

			BitmapDrawable bmp = new BitmapDrawable();
			pw.setBackgroundDrawable(bmp);
			pw.showAsDropDown(v, 0, 0);
			TextView tv = (TextView) view.findViewById(R.id.webView);

			StringBuilder s = new StringBuilder("");
			String title=tname;
			// The type name must match one of these exact strings; any other name leaves the popup
			// text empty.
			if (title.equals("A1型题")) {
				s.append("A1型题（单句最佳选择题）");
				s.append("\n");
				s.append("　　每道试题由1个题干和5个供选择的备选答案组成。题干以叙述式单句出现，备选答案中只有1个是最佳选择，为正确答案，其余4个均为干扰答案。干扰答案或完全不正确或部分正确。");
			} else if (title.equals("A2型题")) {
				s.append("A2型题（病历摘要型最佳选择题）");
				s.append("\n");
				s.append("　　试题结构是由1个简要病历作为题干、5个供选择的备选答案组成，备选答案中只有1个是最佳选择。");
			} else if (title.equals("A3型题")) {
				s.append("A3型题（病历组型最佳选择题）");
				s.append("\n");
				s.append("　　试题结构是开始叙述一个以患者为中心的临床情景，然后提出3个相关问题，每个问题均与开始的临床情景有关，但测试要点不同，问题之间相互独立。");
			} else if (title.equals("A4型题")) {
				s.append("A4型题（病历串型最佳选择题）");
				s.append("\n");
				s.append("　　开始叙述一个以单一病人或家庭为中心的临床情景，然后提出3个相关问题。当病情逐渐展开时，可以逐步增加新的信息。有时陈述了一些次要的或有前提的假设信息，这些信息与病例中叙述的具体病人并不一定有联系。提供信息的顺序对回答问题是非常重要的。每个问题均与开始的临床情景有关，又与随后的改变有关。回答这样的试题一定要以试题提供的信息为基础。");
			} else if (title.equals("B1型题")) {
				s.append("\u200bB1型题（标准配伍题）");
				s.append("\n");
				s.append("　　试题开始是5个备选答案，备选答案后提出至少2道相关试题，要求考生每一道试题选择一个与其关系密切的答案。在一组试题中，每个备选答案可以选一次，也可选数次，也可一次都不选。");
			}
			tv.setText(s.toString());

			  
		}
	
	
	/**
	 * 带回调异步滚动
	 * @param view
	 */
	public void postAction(View sv,View view) {
		// The new Handler is bound to the calling thread's looper, so the scroll task runs later
		// from that thread's queue, not inside this call.
		new Handler().post(new ScrollToBottomTask(this, sv,view));
	}
/**
 * 显示Toast
 * @param txt
 */
	public void showToast(String txt) {
		Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 保存答案
	 * @return
	 */
	public boolean saveAnswer(int answer, int position) {
		// Writes the code into the myanswer column of the row with this position's id. Returns
		// true when update reports at least one changed row; the in-memory myAnswers and answered
		// arrays are not touched here.
		ContentValues v = new ContentValues();
        v.put("myanswer",answer);
        long result = AppConfig.database.update(AppConfig.tableName, v, "id="+topicIds[position], null);
        return result>0;
	}
/**
 * 保存收藏
 * @param fav:收藏标志（0/1）
 * @param position:题号
 * @return:是否保存成功
 */
	public boolean saveFavorite(int fav, int position ) {	
		  // Writes 0 or 1 to the fav column of the question's row. The favorites array is not
		  // updated by this method.
		  ContentValues v = new ContentValues();
          v.put("fav",fav);
          long result = AppConfig.database.update(AppConfig.tableName, v, "id="+topicIds[position], null);
          return result>0;
	}

	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.page_topic3);

		//取消重力屏幕旋转的重力感应
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		
		// Requires the starting intent to carry extras; the "name" value is shown as the page
		// title.
		categoryName= getIntent().getExtras().getString("name");
		TextView titleView = (TextView) findViewById(R.id.fenlei_name);
		titleView.setText(categoryName);
			
		// The handler is assigned before the loading thread is started.
		handler = new WrongPageHandler(this);//主UI线程
		new Thread(new LoadWrongTopicsTask(this)).start();

		
		
		LinearLayout previous = (LinearLayout) findViewById(R.id.btn_pre);
		LinearLayout next = (LinearLayout) findViewById(R.id.btn_next);
		LinearLayout btnAnswer = (LinearLayout)findViewById(R.id.btn_answer);
		LinearLayout btnFavorite = (LinearLayout) findViewById(R.id.btn_fav);
		LinearLayout btnPopup = (LinearLayout) findViewById(R.id.btn_pages);
		previous.setClickable(true);
		next.setClickable(true);
		btnAnswer.setClickable(true);
		btnFavorite.setClickable(true);
		btnPopup.setClickable(true);

		// Each bottom button gets its own listener object holding this activity; clicks are
		// handled there, not in this class.
		previous.setOnClickListener(new PrevClickListener(this));
		next.setOnClickListener(new WrongNextClickListener(this));
		btnAnswer.setOnClickListener(new WrongExplainToggleListener(this));
		btnFavorite.setOnClickListener(new WrongFavoriteClickListener(this));
		btnPopup.setOnClickListener(new WrongPagesButtonListener(this));
		  ImageButton back=(ImageButton)findViewById(R.id.ImageButton_back);
		  back.setOnClickListener(new BackClickListener(this));
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)

	{
		// Only the first back key event shows the exit dialog; held-key repeats are ignored. "确定"
		// runs WrongFinishDialogListener, and "取消" just closes the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setTitle("提示");
			builder.setMessage("是否退出练习题？");
			builder.setPositiveButton("确定", new WrongFinishDialogListener(this));

			builder.setNegativeButton("取消", null);
			builder.show();

			// The method returns false whether or not the exit dialog was shown.
			return false;
		}
		return false;

	}

}
