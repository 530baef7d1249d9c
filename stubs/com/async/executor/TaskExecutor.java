// Stands in for the task runner of the app's task-runner module: one worker thread over java.util.concurrent.
package com.async.executor;

import com.async.task.Task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    private static ExecutorService worker;

    public static synchronized void prepare() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "TaskExecutor");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public static synchronized void execute(Task task) {
        worker.execute(task);
    }
}
