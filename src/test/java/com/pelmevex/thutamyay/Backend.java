package com.pelmevex.thutamyay;

import com.pelmevex.thutamyay.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import ttmserver.TTMServer;

/** Test helper: the backend stand-in on 127.0.0.1, the app pointed at it, a paid number. */
public final class Backend {

    public static final String PAID_MSISDN = "959111111111", PAID_TOKEN = "paid-token";
    public static TTMServer server;

    private Backend() {
    }

    /** Starts the stand-in once, points the app at it, resets it and signs the app out. */
    public static TTMServer start() {
        if (server == null) {
            server = TTMServer.start();
        }
        System.setProperty("ttm.server", server.baseUrl());
        System.setProperty("ttm.socket", server.socketUrl());
        server.reset();
        try {
            // PreferenceUtils outlives each test's Application: bind it to the current one.
            Field instance = PreferenceUtils.class.getDeclaredField("objInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            // ButterKnife re-enables clicks from a main-looper post that a finished test drops.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferenceUtils.getObjInstance().logoutAccount();
        return server;
    }

    /** Makes PAID_MSISDN a paid number and stores it with its token as the app's signed-in account. */
    public static void signInPaid() {
        server.subscribers().put(PAID_MSISDN, "subscribe", PAID_TOKEN);
        PreferenceUtils.getObjInstance().setMSISDN(PAID_MSISDN);
        PreferenceUtils.getObjInstance().setAccessToken(PAID_TOKEN);
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
