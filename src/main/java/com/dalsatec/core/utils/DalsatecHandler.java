/*
 * Registers each Handler wrapper in a shared static list of weak references, and keeps static
 * helpers for a main-thread heartbeat and for logging a blocked thread. Each instance exposes its
 * looper's thread, a pending-task counter and a start time, which this class never changes itself.
 * postHeartbeat updates lastReportTime only when the main queue runs the posted task, so a stale
 * time means that queue is not draining.
 */
package com.dalsatec.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.dalsatec.core.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Logger;

/**
 * 后台线程的 Handler，记录排队任务数和当前任务的开始时间，供 LockWatcher 判断线程是否卡住。
 */
public final class DalsatecHandler {

    /**
     * 所有创建过的 Handler，LockWatcher 逐个检查（读写时对列表加锁）。
     */
    public static final List<WeakReference<DalsatecHandler>> handlers = new ArrayList<>();

    /**
     * 为 false 时 LockWatcher 不做检查。
     */
    public static volatile boolean enabled = true;

    /**
     * 主线程最近一次心跳的时间（elapsedRealtime）。
     */
    public static volatile long lastReportTime;

    public static long lockWatchStartTime;

    public static Thread lockWatcher;

    public final Handler looperHandler;

    /**
     * 已投递但还没执行完的任务数。
     */
    public final AtomicInteger pendingCount = new AtomicInteger();

    /**
     * 正在执行的任务的开始时间，空闲时为 0。
     */
    public volatile long startTime;

    public final Thread thread;

    public DalsatecHandler(Looper looper) {
        looperHandler = new Handler(looper);
        thread = looper.getThread();
        // With weak references an instance can be garbage-collected without deregistering. Readers
        // must synchronize on the same list.
        synchronized (handlers) {
            handlers.add(new WeakReference<>(this));
        }
    }

    /**
     * 向主线程投递一次心跳，主线程执行到时记下时间。
     */
    public static void postHeartbeat() {
        BaseApplication.mainHandler.post(() -> lastReportTime = SystemClock.elapsedRealtime());
    }

    /**
     * 记录被卡住的线程和它当前的调用栈。
     */
    public static void reportBlock(Thread thread, long blockedTime) {
        StringBuilder builder = new StringBuilder();
        builder.append("thread[").append(thread.getName()).append("] blocked ").append(blockedTime).append("ms");
        // The stack is a snapshot taken at report time, with one frame per line in the usual "at"
        // form, so it may already differ from where the thread stalled.
        for (StackTraceElement element : thread.getStackTrace()) {
            builder.append("\n\tat ").append(element);
        }
        Logger.report(null, 5, builder.toString(), null);
    }
}
