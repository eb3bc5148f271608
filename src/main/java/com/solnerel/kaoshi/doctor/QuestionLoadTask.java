/*
 * Loads up to 150 questions in random order from the configured table into exam.questions, then
 * tells the exam handler to finish setup. Each row becomes a Question with score 1 and user answer
 * -1, the value the listeners treat as unanswered. questionCount comes from the list size and sets
 * the pager's page count.
 */
package com.solnerel.kaoshi.doctor;

import android.database.Cursor;
import android.os.Message;

import com.solnerel.kaoshi.data.Question;

class QuestionLoadTask implements Runnable {
    final Page_Exam3 exam;

    QuestionLoadTask(Page_Exam3 exam) {
        this.exam = exam;
    }
		@Override
		public void run() {
			Cursor cur;
			try {
				// RANDOM() with LIMIT 150 draws a fresh random subset on each run.
				cur = AppConfig.database.rawQuery("select * from "+AppConfig.tableName+" order BY RANDOM() LIMIT 150" , null);// 读取数据
				if (cur.moveToFirst()) {
					for (int i = 0; i < cur.getCount(); i++) {
						Question question = new Question();
						question.setId(cur.getInt(cur.getColumnIndex("id")));
						question.setQuesId(cur.getInt(cur.getColumnIndex("quesid")));	
						question.setMode(cur.getInt(cur.getColumnIndex("mode")));	
						question.setModeName(cur.getString(cur.getColumnIndex("modename")));	
						question.setTopQuestion(cur.getString(cur.getColumnIndex("topquestion"))); 	
						question.setQuestion(cur.getString(cur.getColumnIndex("question")));  
						question.setAnswer2(cur.getString(cur.getColumnIndex("answer2")));
						question.setAnswer(cur.getInt(cur.getColumnIndex("answer")));
						question.setZhangjie(cur.getInt(cur.getColumnIndex("zhangjie")));	
						question.setExplan(cur.getString(cur.getColumnIndex("explan")));
						question.setQa(cur.getString(cur.getColumnIndex("qa")));
						String qb=cur.getString(cur.getColumnIndex("qb"));					 
						// Only the qb column passes through exam.store.convert before it is
						// stored.
						String qbs = exam.store.convert(qb);
						question.setQb(qbs);
						question.setQc(cur.getString(cur.getColumnIndex("qc")));
						question.setQd(cur.getString(cur.getColumnIndex("qd")));
						question.setQe(cur.getString(cur.getColumnIndex("qe")));
																
						question.setScore(1);
						question.setUserAnswer(-1);
						exam.questions.add(question);
						cur.moveToNext();
																			    				 
		       }
			}
			exam.questionCount = exam.questions.size();
			
			if (cur != null) {
				cur.close();
			 }
		} catch (Exception e) {
		}
			// Message 262 is sent even when loading throws, so setup runs with whatever questions
			// were added; it is posted to the handler after 50 ms.
			Message message3 = new Message();
			message3.what = 262;
			exam.handler.sendMessageDelayed(message3, 50);	 	
		}
	};
