// Stands in for the background-task type of the app's task-runner module: work that TaskExecutor runs off the main thread.
package com.async.task;

public interface Task extends Runnable {
}
