/*
 * Drives the exam timer by sending a what=1929 message to the Page_Exam3 handler once a second,
 * until remainingTime is no longer positive or showAnswer is set. If it stopped without
 * showAnswer, one final what=1927 message follows.
 */
package com.solnerel.kaoshi.doctor;

import android.os.Message;

/**
 *考试倒计时
 */
public class CountdownThread extends Thread {

    final Page_Exam3 exam;

    public CountdownThread(Page_Exam3 exam) {
        super();
        this.exam = exam;
    }

    public void run() {
        // Being a do-while, the loop sends at least one tick even if time is already 0; it only
        // reads remainingTime and never changes it.
        do {
            try {
                Thread.sleep(1000);
                Message msg1 = new Message();
                msg1.what = 1929;
                exam.handler.sendMessage(msg1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (exam.remainingTime > 0L && !exam.showAnswer);

        // Countdown Finish condition
        if (!exam.showAnswer) {
            Message msg1 = new Message();
            msg1.what = 1927;
            exam.handler.sendMessage(msg1);
        }
    }
}
