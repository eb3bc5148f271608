/*
 * Runs exam steps on the handler's thread, chosen by msg.what: moving the pager, finishing setup
 * after the questions load, refreshing the countdown label, opening end-of-exam dialogs, and
 * scoring before opening the result screen. Each case reads and writes fields of the shared
 * Page_Exam3. The startTime set by the setup case is the point the countdown and scoring cases
 * measure from.
 */
package com.solnerel.kaoshi.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

class ExamHandler extends Handler {
    final Page_Exam3 exam;

    ExamHandler(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void handleMessage(Message msg) {
			int score;
			long c;
	        
	     switch (msg.what) {
	     		case 1:     			 
	     			// arg1 holds the target page; the answer listeners post this message with a
	     			// 500 ms delay.
	     			exam.viewPager.setCurrentItem(msg.arg1);
	    			break;  
	     		case 262:
	     			exam.progressBar.setVisibility(View.GONE);
	     			exam.titleView= (TextView)exam.findViewById(R.id.fenlei_name);
	     			// startTime must be set before the countdown thread starts, because cases 1929
	     			// and 1928 measure from it.
	     			exam.startTime = System.currentTimeMillis();
	     			new CountdownThread(exam).start();
	     			exam.pageLabel=(TextView) exam.findViewById(R.id.pages);
	     			exam.pageLabel.setText("1/"+exam.questionCount);
	     			exam.initPager(0);		
	     	         break;
	     		case 1929:
	     			 c = System.currentTimeMillis();	
	                 exam.remainingTime = exam.totalTime - (c - exam.startTime);
	     			 if (exam.remainingTime>0) {					 	
	 					// Example: 3,725,000 ms left is 3725 s, which gives hours 1, minutes 2 and
	 					// seconds 5; the % 86400 drops whole days. The label is left unchanged
	 					// once no time remains.
	 					long hours = exam.remainingTime/1000 % 86400 /3600;
	 					long minutes = exam.remainingTime/1000 % 86400 % 3600 /60;
	 					 long seconds = exam.remainingTime/1000 % 86400 % 3600 % 60;
	 					 String min=exam.padWithZero(String.valueOf(minutes)); 
	 					 String second=exam.padWithZero(String.valueOf(seconds));
	 					 exam.titleView.setText(String.valueOf(hours
	 							  + ":" + min + ":" + second));
	 				   }
	     			 break;         	
		     	case 1926:
		     			 exam.showAnswer=true;
		     			 // Both this case and 1927 set showAnswer, which makes the option
		     			 // listeners ignore clicks, before showing a dialog of type 2.
		     			 exam.showMessageDialog(exam, exam.findViewById(R.id.btn_pages), "你已经错了6道题，考试不及格！！！", 2);
		     			 break;
		    	case 1927:
		     			 exam.showAnswer=true;	
		     			 exam.showMessageDialog(exam, exam.findViewById(R.id.btn_pages), "您已经用完了考试时间，请交卷！", 2);
		     			 break;
		    	case 1928:
		     			 exam.showAnswer=true;		
		     			c = System.currentTimeMillis()-exam.startTime;
		     			long hours = c/1000 % 86400 /3600;
		     			long minutes = c/1000 % 86400 % 3600 /60;
		     			long seconds = c/1000 % 86400 % 3600 % 60;
		     			
		     			String min=exam.padWithZero(String.valueOf(minutes)); 
		     			String second=exam.padWithZero(String.valueOf(seconds));		 				
		     			String times=String.valueOf(hours+ ":" + min + ":" + second);			     		
		     			score=0;
		     			// A question adds its getScore() only when getAnswer() equals
		     			// getUserAnswer().
		     			for (int i = 0; i < exam.questions.size(); i++) {

							if (exam.questions.get(i).getAnswer() == exam.questions.get(i).getUserAnswer()) {
								score += exam.questions.get(i).getScore();
							}
						}
						SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
						Date curDate = new Date(System.currentTimeMillis());
						String str = formatter.format(curDate);
						// The result is saved before the result screen opens, with the score and
						// elapsed time as strings and the finish moment formatted as a date.
						exam.saveResult("1",score+"",  times+"",str);
						
		     			Intent intent = new Intent();
						intent.setClass(exam,
								Page_ExamResult.class);
						Bundle bundle = new Bundle();
						bundle.putInt("score", score);
						bundle.putInt("mode", 3);
						bundle.putCharSequence("times", times);
						intent.putExtras(bundle);
						exam.startActivity(intent);
						exam.overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
		     			 break;
		     	default:
		                 break;
	          }
		}
		
	};
