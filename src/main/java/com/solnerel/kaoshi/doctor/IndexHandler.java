/*
 * Message switch for the Page_Index start screen; background work such as UpdateCheckTask and
 * ApkDownloadThread posts here so that UI changes run on the handler's thread. It covers download
 * errors, progress and completion, load progress, the choice of the next screen, a dialog offering
 * only exit, and the upgrade prompt whose buttons hand off to the Update listeners. Messages are
 * skipped while the current thread is flagged as interrupted.
 */
package com.solnerel.kaoshi.doctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class IndexHandler extends Handler {
	final Page_Index activity;

	IndexHandler(Page_Index activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case -1:    // Download failed
				String error = msg.getData().getString("error");
				Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
				break;
			case 1:    // Download progress
				// arg1 is the bytes so far and arg2 the total; 512000 of 1024000 gives 50 percent
				// and "已经下载：500KB/1000KB", with integer division truncating each figure.
				int percent = msg.arg1 * 100 / msg.arg2;
				activity.downloadProgressBar.setProgress(percent);
				activity.downloadInfoText.setText("已经下载：" + msg.arg1 / 1024 + "KB/" + msg.arg2 / 1024 + "KB");
				break;
			case 2:    // Download finished, open the package installer
				activity.downloadPopup.dismiss();
				Intent installIntent = new Intent();
				installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setAction(Intent.ACTION_VIEW);
				// Rebuilds the file path from dataDir and the name sent in obj, matching where
				// ApkDownloadThread wrote it, and asks the system to open it as an APK package.
				installIntent.setDataAndType(Uri.fromFile(new File(activity.dataDir, (String) msg.obj)),
						"application/vnd.android.package-archive");
				activity.startActivity(installIntent);
				break;
			// 100 only moves the load progress bar; 99 also swaps the logo for the progress layout
			// first.
			case 100:
				activity.progressBar.setProgress(msg.arg1);
				break;
			case 99:
				activity.logoImage.setVisibility(View.GONE);
				activity.prosLayout.setVisibility(View.VISIBLE);
				activity.progressBar.setProgress(msg.arg1);
				break;
			case 256:
				Intent intent = new Intent();
				// The intro screen is chosen on first run or when versionCode exceeds the saved
				// one, e.g. saved 3 and current 4; the preferences are then rewritten so the next
				// start skips it.
				if (activity.firstRun || activity.versionCode > activity.savedVersion) {
					intent.setClass(activity, PageIntroduce.class);
					Bundle bundle = new Bundle();
					bundle.putInt("pagein", 0);    		//不显示跳过
					intent.putExtras(bundle);
					//将firstRun改为false
					SharedPreferences.Editor editor = activity.getPreferences(Context.MODE_PRIVATE).edit();
					editor.putBoolean("first", false);
					editor.putInt("ver", activity.versionCode);
					editor.commit();
				} else {
					// Otherwise setAbcMode decides between the main screen and the selection
					// screen.
					if (activity.setAbcMode)
						intent.setClass(activity, Page_MainActivity.class);
					else
						intent.setClass(activity, Page_SelectABCfirst.class);
				}
				activity.startActivity(intent);
				activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				// Finishing removes the start screen, so back does not return to it.
				activity.finish();
				break;
			case 257:
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				// The dialog shows obj as its message, and its only button is an
				// ExitAppClickListener.
				builder.setTitle("提示").setMessage((String) msg.obj).setPositiveButton("退出程序",
						new ExitAppClickListener(this));
				builder.create().show();
				break;
			case 258:    // Update available message
				// The server's "*#68#*" marker in the update notes becomes a line break before the
				// notes are shown.
				activity.updateMessage = Page_Index.replaceString(activity.updateMessage, "*#68#*", "\r\n");
				activity.enterButton.setVisibility(View.VISIBLE);
				activity.progressBar.setVisibility(View.GONE);
				activity.logoImage.clearAnimation();
				activity.logoImage.setVisibility(View.GONE);
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				alertDialog
						.setTitle("升级提示")
						.setMessage(
								"检查到有新的软件版本，是否升级？\n" + "[当前版本]："
										+ activity.versionName + "\n" + "[新的版本]："
										+ activity.updateVersion + "\n"
										+ "[软件更新说明]：\n    " + activity.updateMessage)
						.setPositiveButton("直接下载", new UpdateConfirmListener(this))
						.setNeutralButton("市场下载", new UpdateMarketClickListener(this))
						.setNegativeButton("取消", new UpdateCancelClickListener(this)).create().show();
				break;

			case 333:
				// splashAllowed acts as a gate shared with UpdateCheckTask: of the two checks, the
				// first to run only clears the flag and the second posts what=256 after 100 ms.
				if (activity.splashAllowed) {
					activity.splashAllowed = false;
				} else {
					Message msg1 = new Message();
					msg1.what = 256;
					activity.handler.sendMessageDelayed(msg1, 100);
				}
				break;
			default:
				break;
			}
		}
		// Every message, handled or skipped, is also passed to the base Handler.
		super.handleMessage(msg);
	}
}
