/*
 * Main-thread handler of Page_TopicWrong that turns messages into screen work: moving the pager,
 * the points toast, and the first display of the questions. Message 1 is what
 * WrongMultiChoiceSubmitListener posts after a correct answer. Message 262 hides the progress bar,
 * binds the page label and builds the pager at the start page.
 */
package com.solnerel.kaoshi.doctor;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

class WrongPageHandler extends Handler {
    final Page_TopicWrong page;

    WrongPageHandler(Page_TopicWrong page) {
        this.page = page;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1 carries the target page in arg1. Message 101 carries the points earned in arg1
        // and the total in arg2. Message 262 carries the start page in arg1.
        switch (msg.what) {
        case 1: // 自动跳转到下一页
            page.viewPager.setCurrentItem(msg.arg1);
            break;
        case 101: // 添加积分
            page.showToast("恭喜您！《会计从业资格考试》已经成功赚取了"+msg.arg1+"个积分，目前总积分为："+msg.arg2+"分！");
            break;
        case 262: // 显示题目
            // The dialog does not stop the steps below. With no pages the range check fails, so no
            // pager is set up.
            if (page.pageCount <= 0) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(page);
                dialog.setTitle("提示").setMessage("目前没有错题！")
                        .setPositiveButton("退出", new WrongExitDialogListener(this)).create().show();
            }
            page.progressBar.setVisibility(View.GONE);
            // pageNumberView is first set here, so the page-change and seek-bar listeners that
            // write to it depend on message 262 having run.
            page.pageNumberView = (TextView)page.findViewById(R.id.pages);
            int index = msg.arg1;
            // For example, with pageCount 2 only arg1 0 or 1 builds the pager, and arg1 2 leaves
            // it unbuilt.
            if (index >= 0 && index < page.pageCount) {
                // When sizeHint is 3, the requested index is ignored and the pager starts at the
                // first page.
                if (page.sizeHint == 3) {
                    page.initPager(0);
                    page.showQuestion(0);
                    page.pageNumberView.setText("1/" + page.pageCount);
                } else {
                    page.initPager(index);
                    page.showQuestion(index);
                    page.pageNumberView.setText((index + 1) + "/" + page.pageCount);
                }
            }
            break;
        }
    }
}
