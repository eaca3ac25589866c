/*
 * Names each new thread RepeaterThread:N, with N taken from a shared atomic counter, so every
 * thread this factory makes gets a distinct number.
 */
package net.torvetro;

import java.util.concurrent.ThreadFactory;

/**
 * @Description 线程工厂类
 */
public final class RepeaterThreadFactory implements ThreadFactory {

    /**
     * 创建线程
     */
    @Override
    public Thread newThread(Runnable runnable) {
        String name = String.format("RepeaterThread:%d", ExecutorPool.threadCounter.getAndIncrement());
        return new Thread(runnable, name);
    }

}
