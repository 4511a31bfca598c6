/*
 * Holds an Executor for later use. A Kotlin-style default-argument constructor substitutes an
 * executor that posts to the main thread's Handler.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 持有一个 Executor，默认在主线程执行。
 */
public class MainThreadExecutor {

    private final Executor executor;

    public MainThreadExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "mainThread");
        this.executor = executor;
    }

    /**
     * {@code MainThreadExecutor(...)} 的默认参数。
     */
    public MainThreadExecutor(Executor executor, int mask, DefaultConstructorMarker obj) {
        this((mask & 1) != 0 ? new HandlerExecutor() : executor);
    }

    public final Executor getExecutor() {
        return this.executor;
    }

    private static final class HandlerExecutor implements Executor {

        private final Handler handler = new Handler(Looper.getMainLooper());

        HandlerExecutor() {
        }

        @Override // java.util.concurrent.Executor
        public void execute(Runnable command) {
            Intrinsics.checkNotNullParameter(command, "command");
            this.handler.post(command);
        }
    }
}
