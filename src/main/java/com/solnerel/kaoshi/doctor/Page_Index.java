/*
 * Runs the launch screen: onCreate reads the package version, this activity's own preferences and
 * the shared "myflag" settings into fields and AppConfig, then starts an update check on a worker
 * thread while a 2-second delayed message 333 times the splash. Both paths report through
 * IndexHandler on the main thread, so workers post messages rather than touching views.
 * openDatabase builds or opens the question database under dataDir, and showDownloadPopup shows a
 * progress popup and starts the thread that downloads the package.
 */
package com.solnerel.kaoshi.doctor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Launch screen. It opens the question database, restores the saved settings, checks for an
 * update and then routes to the next screen through IndexHandler (message 256).
 */
public class Page_Index extends Activity {
	/**
	 * Created with the activity, so the handler is bound to the main thread's looper and exists
	 * before onCreate posts any message.
	 */
	Handler handler = new IndexHandler(this);
	ImageView logoImage;
	LinearLayout prosLayout;
	ProgressBar progressBar;
	Button enterButton;
	PopupWindow downloadPopup;
	ProgressBar downloadProgressBar;
	TextView downloadInfoText;
	// 升级信息
	String downloadPath;
	String updateVersion;
	String updateMessage;
	String versionName = "";
	int versionCode = 0;
	int savedVersion = 0;
	boolean firstRun = true;
	// 是否已选择科目
	boolean setAbcMode = false;
	// The splash (333) and the update check each clear this flag if they end first; whichever ends
	// last sends 256.
	boolean splashAllowed = true;
	// 软件数据目录，清除数据时清空
	String dataDir;

	/**
	 * String.replace swaps every literal occurrence, not a pattern; replacing "a" with "b" in
	 * "aXa" gives "bXb".
	 */
	public static String replaceString(String text, String from, String to) {
		return text.replace(from, to);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_index);
		logoImage = (ImageView) findViewById(R.id.logo);
		prosLayout = (LinearLayout) findViewById(R.id.pros);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		enterButton = (Button) findViewById(R.id.enter);
		enterButton.setOnClickListener(new IndexStartClickListener(this));
		// openDatabase keeps doctor.db in this folder on external storage.
		dataDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/data/kaoshi/doctor";

		// When the package lookup fails, versionCode stays 0 and versionName stays empty.
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionCode = info.versionCode;
			versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		// getPreferences is private to this activity, while "myflag" is shared by name with other
		// screens, such as PageIntroduce reading setabc.
		SharedPreferences own = getPreferences(MODE_PRIVATE);
		firstRun = own.getBoolean("first", true);
		savedVersion = own.getInt("ver", 0);
		SharedPreferences flags = getSharedPreferences("myflag", MODE_PRIVATE);
		setAbcMode = flags.getBoolean("setabc", false);
		// Defaults for a first launch: table exam1, subject id 1, night mode off and font size 16.
		AppConfig.tableName = flags.getString("table", "exam1");
		AppConfig.tableId = flags.getInt("tableid", 1);
		AppConfig.nightMode = flags.getBoolean("nightmode", false);
		AppConfig.fontSize = flags.getFloat("fontsize", 16);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		AppConfig.density = dm.density;
		AppConfig.screenHeight = dm.heightPixels;

		// 开始检查升级，闪屏 2 秒
		sendMessage(99, 0, 0, null);
		// Message 99 is queued before the worker starts, so the handler sees it ahead of any
		// message from the update check.
		new Thread(new UpdateCheckTask(this)).start();
		// 333 arrives two seconds from now and races the update check as splashAllowed describes.
		handler.sendEmptyMessageDelayed(333, 2000);
	}

	/**
	 * Opens the question database in the data folder. A missing file is built from the shipped
	 * schema and sample data. Returns null when the database can't be opened.
	 */
	SQLiteDatabase openDatabase() {
		try {
			File file = new File(dataDir, "doctor.db");
			// Checked before openOrCreateDatabase, which creates the file; checked afterwards, the
			// file would always exist and the schema would never load.
			boolean fresh = !file.exists();
			// The folder and its parents are created first, since the database file can't be
			// created in a missing folder.
			FileUtil.ensureDir(dataDir);
			SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
			if (fresh) {
				InputStream is = getAssets().open("doctor.sql");
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				// Reads the whole asset into memory in 4096-byte chunks before decoding it as
				// UTF-8.
				while ((n = is.read(buf)) != -1)
					out.write(buf, 0, n);
				is.close();
				// The script runs inside one transaction, so its statements are committed
				// together.
				db.beginTransaction();
				// Statements are split on a semicolon followed by a newline, so each must end its
				// line with ";", while a semicolon inside a line stays in the statement. For
				// example "create table a(x);\ninsert into a values(1);\n" gives two statements
				// and an empty tail, which the blank check skips.
				for (String sql : out.toString("UTF-8").split(";\n"))
					if (sql.trim().length() > 0)
						db.execSQL(sql);
				db.setTransactionSuccessful();
				db.endTransaction();
			}
			return db;
		} catch (Exception e) {
			// Any failure, from the folder to the SQL, gives null, so callers must check the
			// result before using it.
			return null;
		}
	}

	/**
	 * Can be called from worker threads; the message is handled on the main thread by
	 * IndexHandler.
	 */
	void sendMessage(int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	// 显示下载进度窗口并开始下载
	void showDownloadPopup(String url) {
		View view = getLayoutInflater().inflate(R.layout.popup_download, null);
		// The last argument makes the popup focusable, so it takes touches and the back key from
		// the screen behind it.
		downloadPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// logoImage only supplies the window to attach to; CENTER places the popup in the middle.
		downloadPopup.showAtLocation(logoImage, Gravity.CENTER, 0, 0);
		downloadProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		downloadInfoText = (TextView) view.findViewById(R.id.info);
		view.findViewById(R.id.btnDismiss).setOnClickListener(new IndexDismissClickListener(this));
		// The progress bar and info text are assigned before the thread starts, so they are
		// already set when it begins.
		new ApkDownloadThread(this, url).start();
	}

	void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
}
