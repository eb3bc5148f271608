/*
 * Base class of the Robolectric tests. Each test starts with AppConfig reset and a counter of
 * destroyed activities registered, and ends with any stub server stopped. The helpers start
 * Page_Index, run the main looper until background work starts a screen, and build started intents
 * into activities. They also press dialog buttons, count rows in AppConfig.database and serve stub
 * update files over HTTP.
 */
package com.solnerel.kaoshi.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Shared steps of the tests: the app's start, the looper, started screens, the stub server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Stub update server started by serveStubs; it stays null unless a test starts one, which
	 * stopServer checks.
	 */
	HttpServer server;
	/** Screens destroyed so far: a screen that the app only finishes is destroyed by the system. */
	int destroyed;

	@Before
	public void resetState() {
		// AppConfig is static and outlives a test; no update server unless a test starts one.
		AppConfig.database = null;
		AppConfig.updateUrl = "http://localhost:1/data/doctor/updata2.xml";
		AppConfig.channelCode = 1;
		AppConfig.nightMode = false;
		// Only onActivityDestroyed counts anything; the other callbacks are required by the
		// interface and left empty.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityDestroyed(Activity activity) {
				destroyed++;
			}
			public void onActivityCreated(Activity activity, Bundle state) {}
			public void onActivityStarted(Activity activity) {}
			public void onActivityResumed(Activity activity) {}
			public void onActivityPaused(Activity activity) {}
			public void onActivityStopped(Activity activity) {}
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
		});
	}

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	/** Starts Page_Index, waits for the database and the routing, and returns the routed intent. */
	Intent launch() {
		// setup takes the activity through create, start and resume before the wait begins.
		Robolectric.buildActivity(Page_Index.class).setup();
		return waitForStart();
	}

	/** Runs the looper until the app starts a screen, and returns its intent. */
	static Intent waitForStart() {
		// peek leaves the intent in the queue, so nextStarted can still take it.
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return nextStarted();
	}

	/** Launches and goes on to the main screen with a chosen subject, as a returning user. */
	Page_MainActivity mainScreen() {
		// commit writes synchronously, so the flag is stored before launch starts Page_Index.
		RuntimeEnvironment.getApplication().getSharedPreferences("myflag", 0).edit().putBoolean("setabc", true).commit();
		launch();
		// The routed intent is discarded, and the main screen is built from an empty intent.
		return open(Page_MainActivity.class, new Intent());
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper until the app's worker threads have made cond true. */
	static void waitFor(BooleanSupplier cond) {
		// At most 300 rounds of 50 ms of looper time plus a 10 ms real sleep, so about 3 s of real
		// time pass before the assertion reports a timeout.
		for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
			idle(50);
			try {
				// The real sleep lets the app's worker threads run, because idling the looper only
				// runs main-thread work.
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out", cond.getAsBoolean());
	}

	static Intent nextStarted() {
		// Removes the intent it returns, so each call gives the next started screen, or null once
		// none are left.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> page, Intent intent) {
		return Robolectric.buildActivity(page, intent).setup().get();
	}

	/** Opens the screen the app started last, checking that it is the expected one. */
	static <T extends Activity> T follow(Class<T> page) {
		Intent intent = nextStarted();
		// When nothing was started the intent is null, and this line fails with a
		// NullPointerException.
		assertEquals(page.getName(), intent.getComponent().getClassName());
		return open(page, intent);
	}

	/** Presses a dialog button; the dialog hands the click on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static int count(String sql, String... args) {
		Cursor cursor = AppConfig.database.rawQuery(sql, args);
		// The query must return at least one row; its first column is read as an int.
		cursor.moveToFirst();
		int n = cursor.getInt(0);
		cursor.close();
		return n;
	}

	/** Serves stubs/update-server on a free loopback port, with its own base URL in its files. */
	String serveStubs() throws IOException {
		// Port 0 lets the system pick a free loopback port, and backlog 0 takes the default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String base = "http://localhost:" + server.getAddress().getPort();
		server.createContext("/", exchange -> {
			// The request path is resolved under stubs/update-server, relative to the working
			// directory.
			File file = new File("stubs/update-server" + exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			// XML stubs point at a fixed localhost:8000 base, which is rewritten here so that
			// their links reach this server's port.
			if (file.getName().endsWith(".xml"))
				body = new String(body, "UTF-8").replace("http://localhost:8000", base).getBytes("UTF-8");
			// A missing file gets a 404. A length of -1 tells HttpServer there is no body, which
			// also covers an existing empty file.
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		return base;
	}
}
