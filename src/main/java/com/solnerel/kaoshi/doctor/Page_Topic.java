/*
 * Shows exam questions from AppConfig.database one at a time in a ViewPager that recycles a small
 * fixed pool of page views. onCreate reads the launch extras, creates the PageHandler and starts a
 * TopicLoader on a background thread. setPager must build the view pool before showPage can fill
 * it. showPage(i) draws question i into slot i % pageSize: it queries the row by questionIds[i],
 * lays out the options for the question type, marks any answer held in answered and selections,
 * and attaches click listeners to that slot. Answers, favourites, page positions and font size are
 * written back through small update helpers and SharedPreferences.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

/**
 * Most fields are package-visible, so the separate listener, handler and loader classes that
 * receive this activity can read and change them directly.
 */
public class Page_Topic extends Activity {

    private static byte[] defaultBytes = {1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * mode, subject, chapterId, parentClass, chapter, page, name and key come from the launch
     * extras in onCreate, and restartWithState writes them back under the same keys.
     */
    int mode, subject, chapterId, page, parentClass, chapter;
    String key;
    String name;
    View[] itemViews;
    TextView pages;
    ProgressBar progressBar;
    final int ID_A = 256;
    final int ID_B = 257;
    final int ID_C = 258;
    final int ID_D = 259;
    final int ID_E = 260;
    final int ID_F = 261;
    boolean loaded = false;
    int count = 0;
    int current = 0;
    /**
     * questionIds, answered and selections are indexed by question number, not by view slot, so
     * each must hold at least count entries before showPage is called.
     */
    int[] questionIds;// 题目的id
    int[] favFlags;
    /**
     * answered[i] decides whether showPage shows marks and the explanation for question i.
     */
    boolean[] answered;
    /**
     * For question types 3 and 4 each decimal digit is one chosen option number, read from the
     * ten-thousands digit down to the units, with 0 meaning an empty digit. For the other types
     * the value is a single option number from 1 to 5.
     */
    int[] selections;
    /**
     * Number of page views that are inflated and reused. Question i is always drawn into view i %
     * pageSize, so with 3 views, questions 0, 3 and 6 share the first view.
     */
    int pageSize = 3;
    /**
     * When true, showPage opens the explanation on every page, whether or not the question has
     * been answered.
     */
    boolean showExp = false;
    TopicPagerAdapter pagerAdapter;
    ViewPager pager;
    private List pageViews;
    /**
     * Loaded in onCreate from the activity's own preferences under "topic3wallflag", with 0 when
     * the key is absent.
     */
    private int wallFlag = 0;
    int pendingPosition = 0;
    long startTime = 0;
    Handler handler;
    final int loadedCode = 262;
    /**
     * Unmarked button images for options A to E, indexed by option position. showPage uses them to
     * clear marks left on a reused view.
     */
    int[] answerDrawables = {R.drawable.btn_radio_nomal_a
            , R.drawable.btn_radio_nomal_b
            , R.drawable.btn_radio_nomal_c
            , R.drawable.btn_radio_nomal_d
            , R.drawable.btn_radio_nomal_e};
    Bundle extras;
    ExamDatabase textHelper = new ExamDatabase();
    
    boolean autoLoad = true; 
    

    /**
     * Replaces every non-overlapping occurrence of strFrom, scanning left to right. For example,
     * ("a-b-c", "-", "+") finds "-" at 1 and then at 3 and returns "a+b+c". An empty strFrom would
     * be matched at the same index again and again without end.
     */
    public static String replaceAllText(String strMain, String strFrom, String strTo) {
        StringBuffer sbufRet = new StringBuffer();
        int intStart = 0;
        int intEnd = -1;
        int intLength = strMain.length();
        int intLengthFrom = strFrom.length();

        // intStart marks the first character that has not been copied yet, and intEnd is the next
        // match at or after it.
        intEnd = strMain.indexOf(strFrom);
        while (intEnd != -1) {
            sbufRet.append(strMain.substring(intStart, intEnd));
            sbufRet.append(strTo);
            intStart = intEnd + intLengthFrom;
            intEnd = strMain.indexOf(strFrom, intStart);
        }

        // Copies whatever follows the last match. When the string ends with a match, intStart
        // equals intLength and nothing more is added.
        if (intStart < intLength)
            sbufRet.append(strMain.substring(intStart));

        return sbufRet.toString();
    }

    /**
     * Replaces this activity with a fresh instance that gets the same extras. A Page_Topic started
     * this way sets up its layout again in onCreate.
     */
    final void restartWithState() {
        // finish() only queues the close, so the startActivity call below still runs from this
        // instance.
        finish();
        Intent intent = new Intent(this, Page_Topic.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putInt("kemu", subject);
        bundle.putInt("chapterid", chapterId);
        bundle.putInt("fatherclass", parentClass);
        bundle.putInt("page", page);
        bundle.putInt("zhangjie", chapter);
        bundle.putString("name", name);
        bundle.putString("key", key);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    void showfontsize(float font, int persistent) {
        // 更新字体
        for (int i = 0; i < this.pageSize; ++i) {
            ((TextView) itemViews[i].findViewById(R.id.question)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.radioButtonA)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.radioButtonB)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.radioButtonC)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.radioButtonD)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.radioButtonE)).setTextSize(font);
            ((TextView) itemViews[i].findViewById(R.id.explan)).setTextSize(font - 2);
        }
        // 保存设置
        if (persistent == 1) {
            // With persistent == 1 the size also goes into AppConfig.fontSize and the "myflag"
            // preferences file. commit() writes synchronously. Every question and option text uses
            // the given size, and the explanation uses two points less.
            AppConfig.fontSize = font;
            SharedPreferences settings = getSharedPreferences("myflag", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putFloat("fontsize", font);
            editor.commit();
        }
    }

    /**
     * Inflates the view pool and connects it to the pager. Because itemViews is assigned here,
     * showfontsize and showPage fail on a null array until this method has run.
     */
    void setPager(int page) {
        pager = (ViewPager) findViewById(R.id.vPager);
        pageViews = new ArrayList();

        LayoutInflater inflater = getLayoutInflater();
        // A new array is created on every call, so views that showPage filled earlier are dropped
        // and must be drawn again.
        itemViews = new View[this.pageSize];
        for (int i = 0; i < this.pageSize; i++) {
            // The night or day item layout is picked at inflate time, so a change of
            // AppConfig.nightMode only shows up after the views are inflated again.
            if (AppConfig.nightMode) {
                itemViews[i] = inflater.inflate(R.layout.item_topic3_night, null);
            } else {
                itemViews[i] = inflater.inflate(R.layout.item_topic3, null);
            }
            pageViews.add(itemViews[i]);
        }

        // Passing 0 applies the stored font size to the new views without writing it back to
        // preferences.
        showfontsize(AppConfig.fontSize, 0);

        pagerAdapter = new TopicPagerAdapter(this, pageViews);
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(new TopicPageChangeListener(this));

        // The start page is set before notifyDataSetChanged() so the adapter's first redraw lands on the
        // requested item.
        pager.setCurrentItem(page);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the recycled view for question i from its database row. Every visible property is set
     * again each time, because the view may still show another question.
     */
    final void showPage(int i) {
        // Maps the question number to its view slot. For example, with pageSize 3, question 4 goes
        // into slot 1.
        int position = i % this.pageSize;
        Cursor c = null;
        TextView question = (TextView) itemViews[position].findViewById(R.id.question);
        TextView explain = (TextView) itemViews[position].findViewById(R.id.explan);
        LinearLayout ll_exp = (LinearLayout) itemViews[position].findViewById(R.id.exp);
        LinearLayout ll_item = (LinearLayout) itemViews[position].findViewById(R.id.item);
        TextView toptext = (TextView) itemViews[position].findViewById(R.id.toptext);
        Button modeItem = (Button) itemViews[position].findViewById(R.id.duoxiang);
        Button modeTypeItem = (Button) itemViews[position].findViewById(R.id.Confirm);

        ScrollView scrollView = (ScrollView) itemViews[position].findViewById(R.id.SCROLL);
        // Scrolls back to the top, since a reused view keeps the scroll offset of the question it
        // showed last.
        scrollView.scrollTo(0, 0);
        RadioButton[] options = new RadioButton[]{
                (RadioButton) itemViews[position].findViewById(R.id.radioButtonA)
                , (RadioButton) itemViews[position].findViewById(R.id.radioButtonB)
                , (RadioButton) itemViews[position].findViewById(R.id.radioButtonC)
                , (RadioButton) itemViews[position].findViewById(R.id.radioButtonD)
                , (RadioButton) itemViews[position].findViewById(R.id.radioButtonE)
        };
        // Long clicks are turned off on all five options, so only plain clicks reach the option
        // listeners.
        options[0].setLongClickable(false);
        options[1].setLongClickable(false);
        options[2].setLongClickable(false);
        options[3].setLongClickable(false);
        options[4].setLongClickable(false);

        try {
            // The id is an int joined into the SQL text, and at most the first row of the result
            // is used.
            String sql = "select * from " + AppConfig.tableName + " where id=" + questionIds[i];
            c = AppConfig.database.rawQuery(sql, null);
            // An unknown id leaves the view as it was. The early return still passes through
            // finally, so the cursor is closed.
            if (!c.moveToFirst()) {
                return;
            }

            Drawable errorDrawable = getResources().getDrawable(R.drawable.bg_pic_ss);
            String topstr = c.getString(c.getColumnIndex("topquestion"));

            // The shared stem panel appears only when the stem is longer than three characters.
            // Paragraph breaks become <br>, and each full-width "B．" to "E．" option label starts a
            // new line.
            if (topstr != null && topstr.length() > 3) {
                topstr = topstr.replace("</p><p>", "<br>");
                topstr = topstr.replace("</p>", "");
                topstr = topstr.replace("<p>", "");
                topstr = topstr.replace("B．", "<br>B．");
                topstr = topstr.replace("C．", "<br>C．");
                topstr = topstr.replace("D．", "<br>D．");
                topstr = topstr.replace("E．", "<br>E．");
                ll_item.setVisibility(View.VISIBLE);
                CharSequence top = Html.fromHtml(topstr, new HtmlDrawableGetter(toptext, "/esun_msg", errorDrawable, 1), null);
                toptext.setText(top);
            } else {
                ll_item.setVisibility(View.GONE);
            }

            // qtype selects the layout: 1 single choice, 2 true/false, 3 and 4 multiple choice
            // with a submit button, 5 short answer with a button that shows the reference answer.
            int qtype = c.getInt(c.getColumnIndex("mode"));

            int idAnswer = c.getInt(c.getColumnIndex("answer"));
            // The question text is numbered from 1 with the "、" separator, so question index 0 is
            // shown as "1、…".
            String que = String.valueOf(i + 1) + "、" + c.getString(c.getColumnIndex("question"));
            // Starting each image two line breaks down keeps it off the line that holds the number
            // and the text.
            que = que.replace("<img", "<br><br><img");
            CharSequence qu = Html.fromHtml(que, new HtmlDrawableGetter(question, "/esun_msg", errorDrawable, 1), null);
            question.setText(qu);

            if (qtype == 1) {
                // 处理单项选择
                String op = c.getString(c.getColumnIndex("qa"));
                CharSequence opa = Html.fromHtml(op, new HtmlDrawableGetter(options[0], "/esun_msg", errorDrawable, 3), null);
                options[0].setText(opa);
                op = c.getString(c.getColumnIndex("qb"));
                // Of the option texts, only option B goes through textHelper.formatText before the
                // HTML conversion.
                op = textHelper.formatText(op);
                CharSequence opb = Html.fromHtml(op, new HtmlDrawableGetter(options[1], "/esun_msg", errorDrawable, 3), null);
                options[1].setText(opb);
                op = c.getString(c.getColumnIndex("qc"));
                CharSequence opc = Html.fromHtml(op, new HtmlDrawableGetter(options[2], "/esun_msg", errorDrawable, 3), null);
                options[2].setText(opc);
                op = c.getString(c.getColumnIndex("qd"));
                CharSequence opd = Html.fromHtml(op, new HtmlDrawableGetter(options[3], "/esun_msg", errorDrawable, 3), null);
                options[3].setText(opd);
                // When the "qe" column is null, option E is hidden, so four-option questions show
                // only A to D.
                if (c.getString(c.getColumnIndex("qe")) != null) {
                    options[4].setVisibility(View.VISIBLE);
                    op = c.getString(c.getColumnIndex("qe"));
                    CharSequence ope = Html.fromHtml(op, new HtmlDrawableGetter(options[4], "/esun_msg", errorDrawable, 3), null);
                    options[4].setText(ope);
                } else {
                    options[4].setVisibility(View.GONE);
                }

                options[0].setVisibility(View.VISIBLE);
                options[1].setVisibility(View.VISIBLE);
                options[2].setVisibility(View.VISIBLE);
                options[3].setVisibility(View.VISIBLE);
                modeTypeItem.setVisibility(View.GONE);
            } else if (qtype == 2) {
                // 判断题
                options[0].setText("正确");
                // True/false questions reuse the first two buttons with fixed labels and hide the
                // other three.
                options[1].setText("错误");

                options[0].setVisibility(View.VISIBLE);
                options[1].setVisibility(View.VISIBLE);
                options[2].setVisibility(View.GONE);
                options[3].setVisibility(View.GONE);
                options[4].setVisibility(View.GONE);
                modeTypeItem.setVisibility(View.GONE);
            } else if (qtype == 3) {
                // 处理多项选择
                String op = c.getString(c.getColumnIndex("qa"));
                CharSequence opa = Html.fromHtml(op, new HtmlDrawableGetter(options[0], "/esun_msg", errorDrawable, 3), null);
                options[0].setText(opa);
                op = c.getString(c.getColumnIndex("qb"));
                op = textHelper.formatText(op);
                CharSequence opb = Html.fromHtml(op, new HtmlDrawableGetter(options[1], "/esun_msg", errorDrawable, 3), null);
                options[1].setText(opb);
                op = c.getString(c.getColumnIndex("qc"));
                CharSequence opc = Html.fromHtml(op, new HtmlDrawableGetter(options[2], "/esun_msg", errorDrawable, 3), null);
                options[2].setText(opc);
                op = c.getString(c.getColumnIndex("qd"));
                CharSequence opd = Html.fromHtml(op, new HtmlDrawableGetter(options[3], "/esun_msg", errorDrawable, 3), null);
                options[3].setText(opd);
                if (c.getString(c.getColumnIndex("qe")) != null) {
                    options[4].setVisibility(View.VISIBLE);
                    op = c.getString(c.getColumnIndex("qe"));
                    CharSequence ope = Html.fromHtml(op, new HtmlDrawableGetter(options[4], "/esun_msg", errorDrawable, 3), null);
                    options[4].setText(ope);
                } else {
                    options[4].setVisibility(View.GONE);
                }
                options[0].setVisibility(View.VISIBLE);
                options[1].setVisibility(View.VISIBLE);
                options[2].setVisibility(View.VISIBLE);
                options[3].setVisibility(View.VISIBLE);
                modeTypeItem.setVisibility(View.VISIBLE);
                // Types 3 and 4 need an explicit submit button, because a click on one option
                // cannot end a multiple selection.
                modeTypeItem.setText("提交");
            } else if (qtype == 4) {
                String op = c.getString(c.getColumnIndex("qa"));
                CharSequence opa = Html.fromHtml(op, new HtmlDrawableGetter(options[0], "/esun_msg", errorDrawable, 3), null);
                options[0].setText(opa);
                op = c.getString(c.getColumnIndex("qb"));
                op = textHelper.formatText(op);
                CharSequence opb = Html.fromHtml(op, new HtmlDrawableGetter(options[1], "/esun_msg", errorDrawable, 3), null);
                options[1].setText(opb);
                op = c.getString(c.getColumnIndex("qc"));
                CharSequence opc = Html.fromHtml(op, new HtmlDrawableGetter(options[2], "/esun_msg", errorDrawable, 3), null);
                options[2].setText(opc);
                op = c.getString(c.getColumnIndex("qd"));
                CharSequence opd = Html.fromHtml(op, new HtmlDrawableGetter(options[3], "/esun_msg", errorDrawable, 3), null);
                options[3].setText(opd);
                if (c.getString(c.getColumnIndex("qe")) != null) {
                    options[4].setVisibility(View.VISIBLE);
                    op = c.getString(c.getColumnIndex("qe"));
                    CharSequence ope = Html.fromHtml(op, new HtmlDrawableGetter(options[4], "/esun_msg", errorDrawable, 3), null);
                    options[4].setText(ope);
                } else {
                    options[4].setVisibility(View.GONE);
                }
                options[0].setVisibility(View.VISIBLE);
                options[1].setVisibility(View.VISIBLE);
                options[2].setVisibility(View.VISIBLE);
                options[3].setVisibility(View.VISIBLE);
                modeTypeItem.setVisibility(View.VISIBLE);
                modeTypeItem.setText("提交");
            } else if (qtype == 5) {
                // 简答
                options[0].setVisibility(View.GONE);
                options[1].setVisibility(View.GONE);
                options[2].setVisibility(View.GONE);
                options[3].setVisibility(View.GONE);
                options[4].setVisibility(View.GONE);
                modeTypeItem.setVisibility(View.VISIBLE);
                // Short-answer questions hide every option and keep only the button that opens the
                // reference answer.
                modeTypeItem.setText("查看参考答案");
            }

            if (qtype == 3 || qtype == 4) {
                // A reused view may still carry another question's marks, so every option starts
                // plain; an answered question then gets its own marks.
                for (int n = 0; n < 5; ++n) {
                    options[n].setButtonDrawable(answerDrawables[n]);
                }
                // Only answered questions get marks. An unanswered multiple-choice question keeps
                // the plain images set just above.
                if (answered[i]) {
                    int[] s = new int[5];

                    // Splits the packed selection into digits. For example, 1350 gives 0, 1, 3, 5,
                    // 0, so options A, C and E get the selected image.
                    s[0] = selections[i] / 10000;
                    s[1] = selections[i] % 10000 / 1000;
                    s[2] = selections[i] % 1000 / 100;
                    s[3] = selections[i] % 100 / 10;
                    s[4] = selections[i] % 10;

                    for (int n = 0; n < 5; ++n) {
                        if (s[n] > 0) {
                            options[s[n] - 1].setButtonDrawable(R.drawable.btn_radio_s);
                        }
                    }
                    // The correct answer is unpacked the same way and painted second. Options that
                    // are both chosen and correct end with the correct image, and chosen but wrong
                    // options keep the selected image.
                    s[0] = idAnswer / 10000;
                    s[1] = idAnswer % 10000 / 1000;
                    s[2] = idAnswer % 1000 / 100;
                    s[3] = idAnswer % 100 / 10;
                    s[4] = idAnswer % 10;

                    for (int n = 0; n < 5; ++n) {
                        if (s[n] > 0) {
                            options[s[n] - 1].setButtonDrawable(R.drawable.btn_radio_y);
                        }
                    }
                }
            } else {
                // Single-answer marking: only the chosen button changes, to the correct or wrong
                // image depending on whether it equals the answer column, and the others keep
                // their plain images.
                for (int n = 0; n < 5; ++n) {
                    if (!answered[i]) {
                        options[n].setButtonDrawable(answerDrawables[n]);
                    } else if (selections[i] == n + 1) {
                        if (selections[i] == c.getInt(c.getColumnIndex("answer"))) {
                            options[n].setButtonDrawable(R.drawable.btn_radio_y);
                        } else {
                            options[n].setButtonDrawable(R.drawable.btn_radio_n);
                        }
                    } else {
                        options[n].setButtonDrawable(answerDrawables[n]);
                    }
                }
            }

            // Turns the packed answer digits into letters. For example, 135 becomes "ACE". Each
            // pass changes only one digit, so earlier replacements are not changed again.
            String anstext = replaceAllText(String.valueOf(idAnswer), "1", "A");
            anstext = replaceAllText(anstext, "2", "B");
            anstext = replaceAllText(anstext, "3", "C");
            anstext = replaceAllText(anstext, "4", "D");
            anstext = replaceAllText(anstext, "5", "E");

            String ep = c.getString(c.getColumnIndex("explan"));
            // An empty explanation is replaced by a fixed line telling the reader to memorise the
            // answer. The correct answer letters always appear first in orange.
            String exp = "<strong><font color=#ff8400>正确答案：" + anstext + "</font></strong>" + "<br>解释：" + (ep.equals("") ? "记忆题，背下来吧！" : ep);

            // Each image is wrapped in its own paragraph so it is drawn on a separate line. The
            // second replace adds </p> after every self-closing tag, not only after images.
            exp = exp.replace("<img", "<p><img");
            exp = exp.replace("/>", "/></p>");

            CharSequence expl = Html.fromHtml(exp, new HtmlDrawableGetter(explain, "/esun_msg", errorDrawable, 2), null);
            explain.setText(expl);
            // The explanation stays hidden until the question is answered, unless showExp
            // forces it open for every page.
            if (answered[i] || showExp) {
                ll_exp.setVisibility(View.VISIBLE);
            } else {
                ll_exp.setVisibility(View.GONE);
            }

            // The background of the question area follows the stored "myanswer" column, not the
            // answers of this session: -1 means not attempted, and any other value counts as right
            // or wrong by comparison with "answer".
            LinearLayout table = (LinearLayout) itemViews[position].findViewById(R.id.ques);
            if (c.getInt(c.getColumnIndex("myanswer")) == -1) {// 没做
                if (AppConfig.nightMode) {
                    table.setBackgroundResource(R.drawable.bg_table_night);
                } else {
                    table.setBackgroundResource(R.drawable.bg_table_w_y);
                }
            } else if (c.getInt(c.getColumnIndex("answer")) != c.getInt(c.getColumnIndex("myanswer"))) {// 错了
                if (AppConfig.nightMode) {
                    table.setBackgroundResource(R.drawable.bg_table_r_night);
                } else {
                    table.setBackgroundResource(R.drawable.bg_table_r);
                }
            } else if (c.getInt(c.getColumnIndex("answer")) == c.getInt(c.getColumnIndex("myanswer"))) {// 做对了
                if (AppConfig.nightMode) {
                    table.setBackgroundResource(R.drawable.bg_table_g_night);
                } else {
                    table.setBackgroundResource(R.drawable.bg_table_g);
                }
            }
            // Each call adds new listeners. They receive the slot position rather than i, together
            // with this question's type, answer and explanation panel, so a reused view never
            // keeps listeners from the question it showed before.
            modeTypeItem.setOnClickListener(new MultiChoiceOptionListener(this, qtype, options, idAnswer, ll_exp, position));
            String modeName = c.getString(c.getColumnIndex("modename"));
            modeItem.setText(modeName);
            modeItem.setOnClickListener(new MultiChoiceButtonListener(this, position, modeName));
            // Each option gets its own listener class, one per option position.
            options[0].setOnClickListener(new ChoiceButton1Listener(this, qtype, idAnswer, ll_exp, position));
            options[1].setOnClickListener(new ChoiceButton2Listener(this, qtype, idAnswer, ll_exp, position));
            options[2].setOnClickListener(new ChoiceButton3Listener(this, qtype, idAnswer, ll_exp, position));
            options[3].setOnClickListener(new ChoiceButton4Listener(this, qtype, idAnswer, ll_exp, position));
            options[4].setOnClickListener(new ChoiceButton5Listener(this, qtype, idAnswer, ll_exp, position));
        } catch (Exception e) {
            // errors are ignored; the cursor is closed below
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Opens a seek bar for jumping to a question, placed above the anchor view.
     */
    public void showJumpPopup(Context context, View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_window, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // The popup gets a background drawable before it is shown. On older platform versions a
        // PopupWindow without a background ignores outside touches and the back key.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The negative y offset, scaled by AppConfig.density, lifts the popup 170
        // density-independent pixels above the anchor's lower edge.
        popupWindow.showAsDropDown(parent, 0, (int) (-170.0F * AppConfig.density));

        SeekBar pop_seekbar = (SeekBar) popupView.findViewById(R.id.pop_seekbar);
        TextView textView1 = (TextView) popupView.findViewById(R.id.textView1);

        // The seek bar runs from 0 to count - 1 and the label adds 1. For example, with count 50
        // and current 0 the label reads "1/50".
        pop_seekbar.setMax(count - 1);
        pop_seekbar.setProgress(current);

        textView1.setText((String.valueOf((pop_seekbar.getProgress() + 1)) + "/" + count));

        pop_seekbar.setOnSeekBarChangeListener(new ProgressListener(this, textView1, pop_seekbar));

        // Key events on the popup content go to PopupBackKeyListener, which receives the popup so
        // it can act on it.
        popupView.setOnKeyListener(new PopupBackKeyListener(this, popupWindow));
    }

    /**
     * Shows a fixed description for the question-type name of the current question in a popup.
     */
    public void showTypeInfoPopup(Context context, View parent, String modeName) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_abinfo, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(parent, 0, 0);
        TextView t = (TextView) popupView.findViewById(R.id.webView);
        String content = "";
        // Names other than the five listed leave the content empty, so the popup opens with no
        // text.
        if (modeName.equals("A1型题")) {
            content = "A1型题（单句最佳选择题）\n　　每道试题由1个题干和5个供选择的备选答案组成。题干以叙述式单句出现，备选答案中只有1个是最佳选择，为正确答案，其余4个均为干扰答案。干扰答案或完全不正确或部分正确。";
        } else if (modeName.equals("A2型题")) {
            content = "A2型题（病历摘要型最佳选择题）\n　　试题结构是由1个简要病历作为题干、5个供选择的备选答案组成，备选答案中只有1个是最佳选择。";
        } else if (modeName.equals("A3型题")) {
            content = "A3型题（病历组型最佳选择题）\n　　试题结构是开始叙述一个以患者为中心的临床情景，然后提出3个相关问题，每个问题均与开始的临床情景有关，但测试要点不同，问题之间相互独立。";
        } else if (modeName.equals("A4型题")) {
            content = "A4型题（病历串型最佳选择题）\n　　开始叙述一个以单一病人或家庭为中心的临床情景，然后提出3个相关问题。当病情逐渐展开时，可以逐步增加新的信息。有时陈述了一些次要的或有前提的假设信息，这些信息与病例中叙述的具体病人并不一定有联系。提供信息的顺序对回答问题是非常重要的。每个问题均与开始的临床情景有关，又与随后的改变有关。回答这样的试题一定要以试题提供的信息为基础。";
        } else if (modeName.equals("B1型题")) {
            content = "\u200bB1型题（标准配伍题）\n　　试题开始是5个备选答案，备选答案后提出至少2道相关试题，要求考生每一道试题选择一个与其关系密切的答案。在一组试题中，每个备选答案可以选一次，也可选数次，也可一次都不选。";
        }
        // The text goes into the TextView with id webView as plain text, not as HTML.
        t.setText(content);
    }

    public void scrollToView(final View scrollView, final View view) {
        // The Handler is created on the calling thread, so that thread needs a Looper. The post
        // runs ScrollToBottomRunnable after the work already queued, by which time pending layout
        // has usually been done.
        new Handler().post(new ScrollToBottomRunnable(this, scrollView, view));
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The chapterId argument is matched against the zhangjieid column.
     * The result is true when at least one row was changed.
     */
    public boolean updatePageId(String table, int pageId, int chapterId) {

        ContentValues cv = new ContentValues();
        cv.put("pageid", pageId);
        // update() returns how many rows matched "zhangjieid" and were changed.
        return AppConfig.database.update(table, cv, "zhangjieid=" + chapterId, null) > 0;

    }

    /**
     * Offers four fixed font sizes in a small fading popup next to the anchor.
     */
    public void showFontPopup(Context context, View parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_fontmode, null, false);
        final PopupWindow popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation_alpha);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(parent, 0, 0);

        // SettingsPopupKeyListener receives the popup, so key presses on its content can act on
        // it.
        popupView.setOnKeyListener(new SettingsPopupKeyListener(this, popupWindow));

        Button btn_small = (Button) popupView.findViewById(R.id.btn_small);
        Button btn_middle = (Button) popupView.findViewById(R.id.btn_middle);
        Button btn_big = (Button) popupView.findViewById(R.id.btn_big);
        Button btn_huge = (Button) popupView.findViewById(R.id.btn_huge);

        // Each size has its own listener class, and each listener receives the popup.
        btn_small.setOnClickListener(new FontSizeClickListener14(this, popupWindow));
        btn_middle.setOnClickListener(new FontSizeClickListener16(this, popupWindow));
        btn_big.setOnClickListener(new FontSizeClickListener18(this, popupWindow));
        btn_huge.setOnClickListener(new FontSizeClickListener22(this, popupWindow));
    }

    /**
     * Stores the user's answer in "myanswer" for row id, the column showPage reads to colour the
     * question background. The result is true only when a row was changed.
     */
    public boolean saveMyAnswer(String table, int answer, int id) {
        ContentValues cv = new ContentValues();
        cv.put("myanswer", answer);
        return AppConfig.database.update(table, cv, "id=" + id, null) > 0;
    }

    /**
     * Sets the "fav" column of row id and reports whether a row was changed. An unknown id gives
     * false and changes nothing.
     */
    public boolean saveFav(String table, int fav, int id) {
        ContentValues cv = new ContentValues();
        cv.put("fav", fav);
        return AppConfig.database.update(table, cv, "id=" + id, null) > 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The night or day page layout has to be chosen before setContentView, because the views
        // looked up below come from that layout.
        if (AppConfig.nightMode) {
            setContentView(R.layout.page_topic3_night);
        } else {
            setContentView(R.layout.page_topic3);
        }

        // Portrait only, so a rotation does not recreate the activity and reload the questions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // getPreferences uses a file private to this activity, separate from the "myflag" file
        // that holds the font size.
        SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
        wallFlag = settings.getInt("topic3wallflag", 0);

        progressBar = (ProgressBar) findViewById(R.id.pb);

        // Every key has a default except name and key, which stay null when absent. Missing extras
        // altogether would make getExtras return null.
        extras = getIntent().getExtras();
        mode = extras.getInt("mode", 1);
        subject = extras.getInt("kemu", 1);
        chapterId = extras.getInt("chapterid", 0);
        parentClass = extras.getInt("fatherclass", 0);
        name = extras.getString("name");
        key = extras.getString("key");
        chapter = extras.getInt("zhangjie", 1);

        page = extras.getInt("page", 0);

        TextView title = (TextView) findViewById(R.id.fenlei_name);
        title.setText(name);

        // The handler is created before the loader thread starts, so it already exists when
        // TopicLoader runs.
        handler = new PageHandler(this);
        // Loading runs off the UI thread. The click listeners below are attached at once, so they
        // can fire before any questions are loaded.
        new Thread( new TopicLoader(this)).start();
      


        LinearLayout btn_pre = (LinearLayout) findViewById(R.id.btn_pre);
        LinearLayout btn_next = (LinearLayout) findViewById(R.id.btn_next);
        LinearLayout btn_answer = (LinearLayout) findViewById(R.id.btn_answer);
        LinearLayout btn_fav = (LinearLayout) findViewById(R.id.btn_fav);
        LinearLayout btn_pages = (LinearLayout) findViewById(R.id.btn_pages);

        // The bottom bar items are plain LinearLayouts, so they are made clickable explicitly.
        btn_pre.setClickable(true);
        btn_next.setClickable(true);
        btn_answer.setClickable(true);
        btn_fav.setClickable(true);
        btn_pages.setClickable(true);

        btn_pre.setOnClickListener(new PrevPageClickListener(this));
        btn_next.setOnClickListener(new NextPageClickListener(this));
        btn_answer.setOnClickListener(new ToggleAnswerClickListener(this));
        btn_fav.setOnClickListener(new FavoriteClickListener(this));
        btn_pages.setOnClickListener(new PagesButtonClickListener(this));

        // The top bar buttons work the same way: each gets its own listener class that receives
        // this activity.
        ImageButton back = (ImageButton) findViewById(R.id.ImageButton_back);
        back.setOnClickListener(new TopicExitClickListener(this));
        ImageButton btnNight = (ImageButton) findViewById(R.id.nightmode);
        btnNight.setOnClickListener(new NightModeClickListener(this));
        ImageButton btnFont = (ImageButton) findViewById(R.id.fontmode);
        btnFont.setOnClickListener(new FontModeClickListener(this));
    }

    /**
     * Only the first back press of a key repeat opens the exit dialog. Its confirm button goes to
     * FinishDialogListener, and cancel only closes the dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否退出练习题？");
            builder.setPositiveButton("确定", new FinishDialogListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }

        // super.onKeyDown is never called and false is returned for every key, including back.
        return false;
    }
}
