// Stand-in for NoHttp 1.0.x (com.yolanda.nohttp.rest.RequestQueue), which is not served on Maven
// Central.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 请求队列：请求按加入顺序在一个后台线程上执行，回调通过主线程 Handler 送回
 */
public class RequestQueue {

    /**
     * This stub runs requests one at a time on a single daemon thread, while NoHttp's queue runs
     * several dispatcher threads, three by default.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "NoHttp-RequestQueue");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Request<?>> pending = ConcurrentHashMap.newKeySet();
    private volatile boolean stopped;

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        pending.add(request);
        listener.onStart(what);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = request.isCanceled() ? null : NoHttp.startRequestSync(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pending.remove(request);
                        if (stopped) {
                            return;
                        }
                        if (response != null && !request.isCanceled()) {
                            if (response.getException() == null) {
                                listener.onSucceed(what, response);
                            } else {
                                listener.onFailed(what, response);
                            }
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    /**
     * 取消队列里所有未完成的请求
     */
    public void cancelAll() {
        for (Request<?> request : pending) {
            request.cancel();
        }
    }

    /**
     * 取消所有请求并停止后台线程，之后不再有任何回调
     */
    public void stop() {
        stopped = true;
        cancelAll();
        executor.shutdown();
    }
}
