package com.selririx.maimeng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selririx.maimeng.mvp.config.ApiConfig;
import com.selririx.maimeng.stub.ComicApiServer;

import java.util.concurrent.Callable;

/** The app as the tests run it: MTC, with ApiConfig.baseUrl pointed at the stub server first. */
public class TestApp extends MTC {
    public static ComicApiServer server;

    @Override
    public void onCreate() {
        try {
            if (server == null) {
                server = new ComicApiServer();
                server.start();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ApiConfig.baseUrl = server.baseUrl();
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (results come back from io threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not met in time");
    }
}
