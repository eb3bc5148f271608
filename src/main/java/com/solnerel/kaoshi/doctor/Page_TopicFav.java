/*
 * Shows the user's favourited exam questions one per swipe page and records their answers.
 * onCreate builds the screen, assigns handler and starts a FavLoadRunnable thread, while topics
 * starts as an empty list. initPages inflates three page views and hands them to a ViewPager, and
 * bindQuestion fills page slot i % pageCount with question i. Answers live in userAnswers and
 * answered, indexed by question position; multi-answer values pack one option number (1–5) per
 * decimal digit. saveAnswer and saveFavorite write single columns of a row in AppConfig.database.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.solnerel.kaoshi.data.Question;

import java.util.ArrayList;
import java.util.List;

//收藏题目
public class Page_TopicFav extends Activity {
   int topicIndex;
   int[] userAnswers;
   boolean[] answered;
   ProgressBar pb;
   int totalCount = 0;
   int currentPage = 0;
   /**
    * Only three page views exist and they are reused, so each one must be fully reset whenever a
    * question is bound to it.
    */
   int pageCount = 3;
   TextView countText;
   Handler handler;
   boolean showExplanation=false;
   int mode = 0;
   long bitAnswer=0;
   final int  loadedCode = 262;
   /**
    * Unselected option icons for A–E, indexed by option position, so index 0 is A.
    */
   int[] answerImage={R.drawable.btn_radio_nomal_a,R.drawable.btn_radio_nomal_b,R.drawable.btn_radio_nomal_c,R.drawable.btn_radio_nomal_d,R.drawable.btn_radio_nomal_e};
   boolean isFirst = true;

    ViewPager viewPager;
    FavPagerAdapter adapter ;
    private List pageViews; 
    ExamDatabase converter =  new  ExamDatabase();
    
    List<Question> topics ;
    //把s中所有的yuan替换为xin
    public static String replaceAll(String s, String yuan,String xin){
    	StringBuffer sb=new StringBuffer();
    	int pos1=0 ,pos2=0;
    	pos1=s.indexOf(yuan);
    	while(pos1 != -1){
    		sb.append(s.substring(pos2,pos1)).append(xin);
    	    pos2=yuan.length()+pos1;
    		pos1=s.indexOf(yuan,pos2);
    	}
    	// When the last match ends the string, pos2 equals its length and there is no tail to add.
    	if(pos2<s.length()) sb.append(s.substring(pos2));
    	return sb.toString();
    }
    /**
     * Creates one view per slot (pageCount of them) and attaches the listener before jumping to
     * page p, so the jump goes through FavPageChangeListener.
     */
    void initPages(int p){
    	viewPager = (ViewPager) findViewById(R.id.vPager);  
    	pageViews = new ArrayList(); 
		LayoutInflater inflater=getLayoutInflater(); 
		pages = new View[pageCount];
    	
    	for(int i=0;i<pageCount;i++){
    		pages[i] = inflater.inflate(R.layout.item_topic3, null); 
    		pageViews.add(pages[i]); 
    	
    	}
   	 adapter = new FavPagerAdapter(this,pageViews);
   	 viewPager.setAdapter(adapter); 
   	 viewPager.setOnPageChangeListener(new FavPageChangeListener(this));  
   	
   	 viewPager.setCurrentItem(p);  
   	adapter.notifyDataSetChanged(); 
    	
    }
   
    View [] pages;  
    /**
     * Fills slot k = i % pageCount with question i, so i = 7 lands in slot 1 and replaces whatever
     * that slot held before. It sets the text, option visibility, marks and listeners all
     * together, because a reused slot keeps every setting from its previous question.
     */
    final void bindQuestion(int  i)
    {
     int k=i%pageCount;
		TextView  textview = (TextView) pages[k].findViewById(R.id.question);
		TextView  textExplan = (TextView) pages[k].findViewById(R.id.explan);
			LinearLayout ll =(LinearLayout)pages[k].findViewById(R.id.exp) ;   //解析
			LinearLayout llTopMsg =(LinearLayout)pages[k].findViewById(R.id.item) ;  //顶部资料
			TextView  tvTopMsg=(TextView)pages[k].findViewById(R.id.toptext);
			Button pop = (Button)pages[k].findViewById(R.id.duoxiang);
			Button submit = (Button)pages[k].findViewById(R.id.Confirm);   //提交答案
			
					
			ScrollView scrollView = (ScrollView)pages[k].findViewById(R.id.SCROLL);   //滚动控件
			// Each newly bound question starts scrolled to the top instead of at the previous
			// question's scroll offset.
			scrollView.scrollTo(0, 0);
			
		  	RadioButton[] rb=new RadioButton[]{(RadioButton)pages[k].findViewById(R.id.radioButtonA),
						  (RadioButton)pages[k].findViewById(R.id.radioButtonB),
						  (RadioButton)pages[k].findViewById(R.id.radioButtonC),
						  (RadioButton)pages[k].findViewById(R.id.radioButtonD),
						  (RadioButton)pages[k].findViewById(R.id.radioButtonE)};
			rb[0].setLongClickable(false);   //关闭长按事件开关
			rb[1].setLongClickable(false);  
			rb[2].setLongClickable(false);  
			rb[3].setLongClickable(false);  
			rb[4].setLongClickable(false);  
		 Drawable drawable= getResources().getDrawable(R.drawable.bg_pic_ss);
			String imgtext = topics.get(i).getMaterial();
			// Paragraph tags become line breaks and each option label B–E starts on its own line;
			// the material panel is only shown if more than 3 characters remain.
			imgtext=imgtext.replace("</p><p>","<br>");
			imgtext=imgtext.replace("</p>","");
			imgtext=imgtext.replace("<p>","");
			imgtext=imgtext.replace("B．","<br>B．");
			imgtext=imgtext.replace("C．","<br>C．");
			imgtext=imgtext.replace("D．","<br>D．");
			imgtext=imgtext.replace("E．","<br>E．");
			if(imgtext!=null&&imgtext.length()>3)
			{
				llTopMsg.setVisibility(View.VISIBLE);
				tvTopMsg.setText(Html.fromHtml(imgtext, new HtmlDrawableGetter(tvTopMsg,"/esun_msg",drawable,1), null)); 
			}
			else
				llTopMsg.setVisibility(View.GONE);
			
			
			int type=topics.get(i).getMode();  
			int answer=topics.get(i).getAnswer();
			// The question number is 1-based (i + 1), and images get two line breaks in front so
			// they sit below the stem text.
			String s = "第" + (i + 1) + "题：" + topics.get(i).getQuestion();
			s = s.replace("<img","<br><br>"+"<img");
			textview.setText(Html.fromHtml(s, new HtmlDrawableGetter(textview,"/esun_msg",drawable,1), null));
			
		// Type 1 and types 3/4 fill the same five options; they differ in whether the submit
		// button is shown, because single choice is judged on tap.
		if(type==1)  //单选题
			{
				rb[0].setText(Html.fromHtml(topics.get(i).getOptionA(), new HtmlDrawableGetter(rb[0],"/esun_msg",drawable,3), null)); 
				rb[1].setText(Html.fromHtml(topics.get(i).getOptionB(), new HtmlDrawableGetter(rb[1],"/esun_msg",drawable,3), null)); 
				rb[2].setText(Html.fromHtml(topics.get(i).getOptionC(), new HtmlDrawableGetter(rb[2],"/esun_msg",drawable,3), null)); 
				rb[3].setText(Html.fromHtml(topics.get(i).getOptionD(), new HtmlDrawableGetter(rb[3],"/esun_msg",drawable,3), null)); 
				if(topics.get(i).getOptionE()!=null)
				{
					rb[4].setVisibility(View.VISIBLE);
					rb[4].setText(Html.fromHtml(topics.get(i).getOptionE(), new HtmlDrawableGetter(rb[4],"/esun_msg",drawable,3), null)); 
				}
				else
				{
					rb[4].setVisibility(View.GONE);
				}
				rb[0].setVisibility(View.VISIBLE);
				rb[1].setVisibility(View.VISIBLE);
				rb[2].setVisibility(View.VISIBLE);
				rb[3].setVisibility(View.VISIBLE);
				submit.setVisibility(View.GONE);
			}
			else if(type==2)  //判断题
			{
				rb[0].setText("正确"); 
				rb[1].setText("错误");
				rb[0].setVisibility(View.VISIBLE);
				rb[1].setVisibility(View.VISIBLE);
				rb[2].setVisibility(View.GONE);
				rb[3].setVisibility(View.GONE);
				rb[4].setVisibility(View.GONE);
				submit.setVisibility(View.GONE);
			}
			else if(type==3)  //多选题
			{
				rb[0].setText(Html.fromHtml(topics.get(i).getOptionA(), new HtmlDrawableGetter(rb[0],"/esun_msg",drawable,3), null)); 
				rb[1].setText(Html.fromHtml(topics.get(i).getOptionB(), new HtmlDrawableGetter(rb[1],"/esun_msg",drawable,3), null)); 
				rb[2].setText(Html.fromHtml(topics.get(i).getOptionC(), new HtmlDrawableGetter(rb[2],"/esun_msg",drawable,3), null)); 
				rb[3].setText(Html.fromHtml(topics.get(i).getOptionD(), new HtmlDrawableGetter(rb[3],"/esun_msg",drawable,3), null)); 
				if(topics.get(i).getOptionE()!=null)
				{
				    rb[4].setVisibility(View.VISIBLE);
				    rb[4].setText(Html.fromHtml(topics.get(i).getOptionE(), new HtmlDrawableGetter(rb[4],"/esun_msg",drawable,3), null)); 
				}
				else
				{
					rb[4].setVisibility(View.GONE);	
				}
				rb[0].setVisibility(View.VISIBLE);
				rb[1].setVisibility(View.VISIBLE);
				rb[2].setVisibility(View.VISIBLE);
				rb[3].setVisibility(View.VISIBLE);
				submit.setVisibility(View.VISIBLE);
				submit.setText("提交");
			}
			else if(type==4)
			{
				// Type 4 is laid out exactly like type 3, with a submit button for several
				// answers.
				rb[0].setText(Html.fromHtml(topics.get(i).getOptionA(), new HtmlDrawableGetter(rb[0],"/esun_msg",drawable,3), null)); 
				rb[1].setText(Html.fromHtml(topics.get(i).getOptionB(), new HtmlDrawableGetter(rb[1],"/esun_msg",drawable,3), null)); 
				rb[2].setText(Html.fromHtml(topics.get(i).getOptionC(), new HtmlDrawableGetter(rb[2],"/esun_msg",drawable,3), null)); 
				rb[3].setText(Html.fromHtml(topics.get(i).getOptionD(), new HtmlDrawableGetter(rb[3],"/esun_msg",drawable,3), null)); 
				if(topics.get(i).getOptionE()!=null)
				{
				    rb[4].setVisibility(View.VISIBLE);
				    rb[4].setText(Html.fromHtml(topics.get(i).getOptionE(), new HtmlDrawableGetter(rb[4],"/esun_msg",drawable,3), null)); 
				}
				else
				{
					rb[4].setVisibility(View.GONE);	
				}
				rb[0].setVisibility(View.VISIBLE);
				rb[1].setVisibility(View.VISIBLE);
				rb[2].setVisibility(View.VISIBLE);
				rb[3].setVisibility(View.VISIBLE);
				submit.setVisibility(View.VISIBLE);
				submit.setText("提交");
			}
			else if(type==5)
			{
				rb[0].setVisibility(View.GONE);
				rb[1].setVisibility(View.GONE);
				rb[2].setVisibility(View.GONE);
				rb[3].setVisibility(View.GONE);
				rb[4].setVisibility(View.GONE);
				submit.setVisibility(View.VISIBLE);
				submit.setVisibility(View.VISIBLE);
				submit.setText("查看参考答案");
			}
			
			if(type==3||type==4)  //多个答案按位存储
			{
				// A reused page may still carry another question's marks, so every option starts plain;
				// an answered question then gets its own marks.
				for(int l=0;l<5;l++)
				{
					rb[l].setButtonDrawable(answerImage[l]);
				}
				if(answered[i])
				{
					// Splits the packed answer into five digits, from high to low: userAnswers[i]
					// = 135 gives {0,0,1,3,5}, which marks A, C and E as chosen. Zero digits are
					// skipped, so at most five options fit.
					int arr[]= new int[]{userAnswers[i]/10000,(userAnswers[i]%10000)/1000,(userAnswers[i]%1000)/100,(userAnswers[i]%100)/10,(userAnswers[i]%10)};
					for(int l=0;l<5;l++)
					{
						if(arr[l]>0)
							rb[arr[l]-1].setButtonDrawable(R.drawable.btn_radio_s);
					}
					// The correct digits are marked second, so where the user's pick is also
					// correct, the correct mark replaces the chosen mark.
					arr[0]=answer/10000;
					arr[1]=(answer%10000)/1000;
					arr[2]=(answer%1000)/100;
					arr[3]=(answer%100)/10;
					arr[4]=(answer%10);
					for(int l=0;l<5;l++)
					{
						if(arr[l]>0)
							rb[arr[l]-1].setButtonDrawable(R.drawable.btn_radio_y);
					}
					
				}
			}
			else
			{
				// For single-answer types, only the option the user picked gets a right or wrong
				// mark; every other option keeps its plain icon.
				for(int l=0;l<5;l++)
				{
					if(!answered[i])
					{
						rb[l].setButtonDrawable(answerImage[l]);
				
					}
					else if(userAnswers[i]==(l+1))
					{
						if(userAnswers[i]==topics.get(i).getAnswer())
						{
							rb[l].setButtonDrawable(R.drawable.btn_radio_y);
							
						}
						else
						{
							rb[l].setButtonDrawable(R.drawable.btn_radio_n);
						}
					}
					else
			    	{
						rb[l].setButtonDrawable(answerImage[l]);
					}
				}
				
			}
			
		
			// Turns the packed digits into letters, so 135 becomes "ACE". The order of these calls
			// is harmless because letters never match a later digit.
			String right = ""+answer;
			right=replaceAll(right,"1","A");
			right=replaceAll(right,"2","B");
			right=replaceAll(right,"3","C");
			right=replaceAll(right,"4","D");
			right=replaceAll(right,"5","E");
			String jieXi=topics.get(i).getExplanation();
			// An empty explanation is replaced by a fixed reminder text, and images are wrapped in
			// paragraphs so each one sits on its own line.
			String sjx="<strong><font color=#ff8400>正确答案："+right+"</font></strong><br>解释："+(jieXi.equals("")?"记忆题，背下来吧！":jieXi);
			sjx = sjx.replace("<img","<p><img");
			sjx = sjx.replace("/>","/></p>");
		
			textExplan.setText(Html.fromHtml(sjx, new HtmlDrawableGetter(textExplan,"/esun_msg",drawable,2), null)); 
			// The explanation stays hidden until the question is answered, unless the explain
			// toggle showExplanation is on.
			if((!answered[i])&&(!showExplanation))
				{
				  ll.setVisibility(View.GONE);
				 } 
		     else
		          {
		           ll.setVisibility(View.VISIBLE);
		         }
			LinearLayout llall =(LinearLayout)pages[k].findViewById(R.id.ques) ;  
			// Listeners are created again on every bind so they hold this question's type and
			// answer. They get the slot k and this slot's views, not the question index.
			submit.setOnClickListener(new FavSubmitClickListener(  this,   type,   rb,   answer,   ll,   k));
			String popname=topics.get(i).getTypeName();
			pop.setText(popname);
			pop.setOnClickListener(new MultiChoiceClickListener( this,   k,  popname));
			
			rb[0].setOnClickListener(new FavOptionClickListener( this,   type,   answer,   ll,   k));
			rb[1].setOnClickListener(new  FavOptionTwoClickListener(  this,   type,   answer,   ll,   k));
			rb[2].setOnClickListener(new  FavOptionThreeClickListener( this,   type,   answer,   ll,   k));
			rb[3].setOnClickListener(new  FavOptionFourClickListener( this,   type,   answer,   ll,   k));
			rb[4].setOnClickListener(new  FavOptionFiveClickListener( this,   type,   answer,   ll,   k));
	}    
	    
	/**
	 * Opens a page-jump slider: progress runs from 0 to totalCount - 1 and the label is 1-based,
	 * so currentPage 4 of 20 shows "5/20".
	 */
	public void showProgressPopup(Context mContext, View parent) {
		//获取LayoutInflater实例
				LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = mLayoutInflater.inflate(R.layout.popup_window,null, false);

				//定义POPUPWINDOW
				PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
				popupWindow.setAnimationStyle(R.style.PopupAnimation);
				// 设置背景，点击窗口外部让窗口消失
				popupWindow.setBackgroundDrawable(new BitmapDrawable());

	            //显示窗口
	            popupWindow.showAsDropDown(parent, 0, (int) (-170.0F * AppConfig.density));  //设置layout在PopupWindow中显示的位置

	         SeekBar bar = (SeekBar) layout.findViewById(R.id.pop_seekbar);//将layout中的seekbar关联SeekBar类
	         final TextView textView = (TextView) layout.findViewById(R.id.textView1);//将layout中的textview关联textView类
	         // The slider is sized from totalCount, so it only matches the data once the questions
	         // have loaded.
	         bar.setMax(totalCount-1);//设置seekbar的最大值
	         bar.setProgress(currentPage);//设置seekbar的当前值
	         textView.setText(((bar.getProgress()+1)+"")+"/"+totalCount);//设置textView当前值  
	         bar.setOnSeekBarChangeListener(new PageSeekBarListener(this,textView,bar));
	       //退出当前窗口
	    	layout.setOnKeyListener(new FavPopupKeyListener(this,popupWindow) );
	 }

	//显示题目类型弹框
	public void showTypeInfo(Context mContext, View parent,String type){
		//获取LayoutInflater实例
				LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = mLayoutInflater.inflate(R.layout.popup_abinfo,null, false);

				//定义POPUPWINDOW
				final PopupWindow popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
				popupWindow.setAnimationStyle(R.style.PopupAnimation);
				// 设置背景，点击窗口外部让窗口消失
				popupWindow.setBackgroundDrawable(new BitmapDrawable());
				popupWindow.showAsDropDown(parent, 0, 0);  //设置layout在PopupWindow中显示的位置
				TextView webview=(TextView)layout.findViewById(R.id.webView);
				String typetxt="";
				if(type.equals("A1型题"))
				{
					typetxt="A1型题（单句最佳选择题）\n　　每道试题由1个题干和5个供选择的备选答案组成。题干以叙述式单句出现，备选答案中只有1个是最佳选择，为正确答案，其余4个均为干扰答案。干扰答案或完全不正确或部分正确。";			
				}
				else if(type.equals("A2型题"))
				{
					typetxt="A2型题（病历摘要型最佳选择题）\n　　试题结构是由1个简要病历作为题干、5个供选择的备选答案组成，备选答案中只有1个是最佳选择。";		
				}
				else if(type.equals("A3型题"))
				{
					typetxt="A3型题（病历组型最佳选择题）\n　　试题结构是开始叙述一个以患者为中心的临床情景，然后提出3个相关问题，每个问题均与开始的临床情景有关，但测试要点不同，问题之间相互独立。";		
				}
				else if(type.equals("A4型题"))
				{
					typetxt="A4型题（病历串型最佳选择题）\n　　开始叙述一个以单一病人或家庭为中心的临床情景，然后提出3个相关问题。当病情逐渐展开时，可以逐步增加新的信息。有时陈述了一些次要的或有前提的假设信息，这些信息与病例中叙述的具体病人并不一定有联系。提供信息的顺序对回答问题是非常重要的。每个问题均与开始的临床情景有关，又与随后的改变有关。回答这样的试题一定要以试题提供的信息为基础。";		
				}
				else if(type.equals("B1型题"))
				{
					typetxt="\u200bB1型题（标准配伍题）\n　　试题开始是5个备选答案，备选答案后提出至少2道相关试题，要求考生每一道试题选择一个与其关系密切的答案。在一组试题中，每个备选答案可以选一次，也可选数次，也可一次都不选。";		
				}
				webview.setText(typetxt);

	  }
	//在主窗口滚动条无法滚到底端，子窗口已经弹出情况下，子窗口无法显示在主窗口之上的问题
	public void scrollIntoView(final View outer, final View view) {      
	    //自动滚动
	    new  Handler().post(new ScrollToContentTask(this,outer, view));
	 }
	public void showToast(String msg){
		Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
	}
	//回答 正确与否写入数据库
			public boolean saveAnswer(int pos,int myanswer,int group)
			{
				ContentValues values = new ContentValues();  
	            values.put("myanswer", myanswer);
	            int rowid = AppConfig.database.update(AppConfig.tableName ,values, "id="+pos, null);
	            return (rowid>0)?true:false;
				
			}
			//收藏状态写入数据库
			public boolean saveFavorite(int pos,int fav,int group)
			{
			
				ContentValues values = new ContentValues();  
	            values.put("fav", fav);
	           
	            int rowid = AppConfig.database.update(AppConfig.tableName ,values, "id="+pos, null);
	            return (rowid>0)?true:false;
				
			}
	
			 @Override  
			    public void onCreate(Bundle savedInstanceState) {  
			        super.onCreate(savedInstanceState);  

			        setContentView(R.layout.page_topic3);  
			        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖向
					pb = (ProgressBar)findViewById(R.id.pb);
					TextView fenlei_name = (TextView)findViewById(R.id.fenlei_name);
					fenlei_name.setText("收藏题目");
			        // topics is empty until the questions are loaded, so nothing may be bound
			        // before then.
			        topics = new ArrayList();
				   // handler is assigned before the loader thread starts, so it already exists
				   // once that thread runs.
				   handler = new FavPageHandler(this);
			        new Thread(new FavLoadRunnable(this)).start();
				   LinearLayout btnPre = (LinearLayout)findViewById(R.id.btn_pre);
				   LinearLayout btnNext =(LinearLayout) findViewById(R.id.btn_next);
				   LinearLayout btnJx =(LinearLayout) findViewById(R.id.btn_answer);
				   LinearLayout btnFav =(LinearLayout) findViewById(R.id.btn_fav);
				   LinearLayout btnPage =(LinearLayout) findViewById(R.id.btn_pages);
				   btnPre.setClickable(true);
				   btnNext.setClickable(true);
				   btnJx.setClickable(true);
				   btnFav.setClickable(true);
				   btnPage.setClickable(true);
				   
				   btnPre.setOnClickListener(new PreviousClickListener(this));
				   btnNext.setOnClickListener(new NextClickListener(this));
				   btnJx.setOnClickListener(new ExplainToggleListener(this));
				   btnFav.setOnClickListener(new FavPageFavoriteClickListener(this));
				   btnPage.setOnClickListener(new PagesClickListener(this));
				   ImageButton go_back = (ImageButton) this.findViewById(R.id.ImageButton_back);
				   go_back.setOnClickListener(new FavExitClickListener(this));
				  
			    }  
			 /**
			  * An unrepeated back press asks for confirmation, and leaving is handled by
			  * FinishOnClickListener. The method returns false for every key, so it never reports
			  * a key as consumed.
			  */
			 @Override  
			 public boolean onKeyDown(int keyCode, KeyEvent event)  
			 {  
			     if (keyCode == KeyEvent.KEYCODE_BACK  
			             && event.getRepeatCount() == 0)   
			     {  
			         AlertDialog.Builder builder = new AlertDialog.Builder(this);
					 builder.setTitle("提示");
					 builder.setMessage("是否退出练习题？");
					    builder.setPositiveButton("确定",
							    new FinishOnClickListener(this));
					         builder.setNegativeButton("取消", null);
					         builder.show();
			     }  
			     return false;  
			 }
			
		private static byte[]  keySequence ={1,2,3,4,5,6,7,8};
			
}
