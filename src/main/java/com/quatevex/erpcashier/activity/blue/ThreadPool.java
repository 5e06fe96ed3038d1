/*
 * A lazily created, process-wide singleton wraps a cached thread pool for slow printer work such
 * as connecting and sending data. getInstantiation is synchronized, so concurrent first calls
 * still build only one instance. addTask hands each Runnable to the executor, which reuses an idle
 * thread or starts a new one.
 */
package com.quatevex.erpcashier.activity.blue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 打印机连接、发送数据等耗时操作放在这里的后台线程执行
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    private final ExecutorService executor;

    private ThreadPool() {
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            private int count;

            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "printer-" + (++count));
                // Daemon threads do not keep the process from exiting while printer work is
                // pending.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        executor.execute(runnable);
    }
}
