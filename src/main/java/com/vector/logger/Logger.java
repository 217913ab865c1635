/*
 * Singleton logger that writes to the Android log under one tag. Each message is prefixed with a
 * timestamp, the caller's file and line, and the thread id. A static level decides which methods
 * emit anything. Each write is serialized by the instance lock, and since getLogger hands out one
 * shared instance, all callers share that lock.
 */
package com.vector.logger;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Logger {
  
  // 日志等级 由设置层级的多少决定打印日志的种类
  private static Logger inst;
  /**
   * The Android log tag. s(String, ...) appends "_s" to it.
   */
  private String tagName;
  /**
   * Starts above every android.util.Log priority, from VERBOSE 2 to ASSERT 7, so each level check
   * fails and nothing is logged until setDebug(true) or setLevel lowers it.
   */
  private static int logLevel = 8;
  /**
   * Serializes formatting and the Log call. setLevel also takes it, although the level itself is
   * static.
   */
  private Lock lock;
  private static boolean debug;
  
  /**
   * 设置日志等级
   *
   * @param isDebug
   *          决定日志打印的模式
   */
  public static void setDebug(boolean isDebug) {
    debug = isDebug;
    if (debug) {
      // With DEBUG (3), the d, i, w, e, s and error methods pass their checks, while v needs
      // VERBOSE (2) and stays silent.
      logLevel = Log.DEBUG;
    } else {
      logLevel = 8;
    }
  }
  
  private Logger() {
    this.tagName = "vector";
    lock = new ReentrantLock();
  }
  
  /**
   * 获取日志打印实例
   *
   * @return 一个日志打印实例
   */
  public static synchronized Logger getLogger() {
    // Created lazily; the synchronized method means concurrent first calls still get one instance.
    if (inst == null) {
      inst = new Logger();
    }
    return inst;
  }
  
  /**
   * 遍历堆栈元
   *
   * @return String 调用函数所在文件名和行号
   */
  private String getFunctionName() {
    StackTraceElement[] traceElements = Thread.currentThread().getStackTrace();
    // The stack starts with frames from the Thread class and from Logger's own methods. Those
    // frames are skipped, along with native ones, so the first remaining frame is the code that
    // called the logger.
    for (StackTraceElement stackTraceElement : traceElements) {
      if ((!stackTraceElement.isNativeMethod()) && (!stackTraceElement.getClassName().
          equals(Thread.class.getName())) && (!stackTraceElement.getClassName().
          equals(
              getClass().getName()))) {
        return "[" + stackTraceElement.getFileName() + ":"
            + stackTraceElement.getLineNumber() + "]";
      }
    }
    // When no frame qualifies, createMessage drops both the location and the thread id.
    return null;
  }
  
  /**
   * 定义输出格式
   *
   * @return logmessage 输出内容
   */
  private String createMessage(String logmessage) {
    String functionName = getFunctionName();
    long curThreadId = Thread.currentThread().getId();
    // A new formatter is built on every call, so no formatter instance is shared between threads.
    // Output looks like 2000-01-31 13:05:09:042.
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA)
        .format(new Date());
    String log;
    if (functionName == null) {
      log = logmessage;
    } else {
      // Produces, for example, "[Main.java:42] - 1 - started", and the timestamp is added in front
      // of it.
      log = functionName + " - " + String.valueOf(curThreadId) + " - " + logmessage;
    }
    return time + " - " + log;
  }
  
  /**
   * Information信息
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void i(String logformat, Object... args) {
    if (Logger.logLevel <= Log.INFO) {
      lock.lock();
      try {
        // The message is formatted only after the level check passes, so a call with a disabled
        // level costs no String.format.
        String finalLog = createMessage(getInputString(logformat, args));
        Log.i(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Information信息
   *
   * @param logmessage
   *          输出的内容
   */
  public void i(String logmessage) {
    if (Logger.logLevel <= Log.INFO) {
      lock.lock();
      try {
        String finalLog = createMessage(logmessage);
        Log.i(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Verbose详细
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void v(String logformat, Object... args) {
    // VERBOSE is the lowest priority, so this passes only when the level is set to VERBOSE or
    // below through setLevel.
    if (Logger.logLevel <= Log.VERBOSE) {
      lock.lock();
      try {
        String finalLog = createMessage(getInputString(logformat, args));
        Log.v(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Debug调试
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void d(String logformat, Object... args) {
    if (Logger.logLevel <= Log.DEBUG) {
      lock.lock();
      try {
        String finalLog = createMessage(getInputString(logformat, args));
        Log.d(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Debug调试
   *
   * @param logmessage
   *          输出的内容
   */
  public void d(String logmessage) {
    if (Logger.logLevel <= Log.DEBUG) {
      lock.lock();
      try {
        String finalLog = createMessage(logmessage);
        Log.d(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Error错误
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void e(String logformat, Object... args) {
    // The string-only overloads exist for i and d alone; v, e, w and s always go through
    // String.format.
    if (Logger.logLevel <= Log.ERROR) {
      lock.lock();
      try {
        String finalLog = createMessage(getInputString(logformat, args));
        Log.e(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
    
  }
  
  /**
   * 获得打印内容
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  
  private String getInputString(String logformat, Object... args) {
    // A null format logs a fixed text instead of failing. A mismatch between the format and its
    // args makes String.format throw, and the finally blocks in the callers still release the
    // lock.
    if (logformat == null) {
      return "null log format";
    }
    String logInfo = String.format(logformat, args);
    return logInfo;
  }
  
  /**
   * Error错误
   *
   * @param logthrowable
   */
  public void error(Throwable logthrowable) {
    if (Logger.logLevel <= Log.ERROR) {
      // Builds a header line plus one "[ File:line ]" line per stack frame. Unlike createMessage,
      // it adds no timestamp or thread id.
      StringBuilder buf = new StringBuilder();
      lock.lock();
      try {
        String functionName = getFunctionName();
        StackTraceElement[] stacks = logthrowable.getStackTrace();
        if (functionName != null) {
          buf.append(functionName).append(" - ").append(logthrowable).append("\r\n");
        } else {
          buf.append(logthrowable).append("\r\n");
        }
        // A throwable with no recorded frames logs only its header line.
        if ((stacks != null) && (stacks.length > 0)) {
          for (StackTraceElement stack : stacks) {
            if (stack != null) {
              buf.append("[ ").append(stack.getFileName()).append(":")
                  .append(stack.getLineNumber()).append(" ]\r\n");
            }
          }
        }
        Log.e(tagName, buf.toString());
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Warn警告
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void w(String logformat, Object... args) {
    if (Logger.logLevel <= Log.WARN) {
      lock.lock();
      try {
        String finalLog = createMessage(getInputString(logformat, args));
        Log.w(tagName, finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Warn警告
   *
   * @param logformat
   *          输出的内容
   * @param args
   *          需要输出的内容
   */
  public void s(String logformat, Object... args) {
    // This check uses the WARN threshold and writes at warn priority, but under the tag with the
    // "_s" suffix, so these lines can be filtered apart.
    if (Logger.logLevel <= Log.WARN) {
      lock.lock();
      try {
        String finalLog = createMessage(getInputString(logformat, args));
        Log.w(tagName + "_s", finalLog);
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * Error错误
   *
   * @param logthrowable
   *          输出的异常
   */
  public void s(Throwable logthrowable) {
    // Same output as error(Throwable), under the plain tag; s(Throwable) is gated at ERROR, while
    // s(String, ...) is gated at WARN.
    if (Logger.logLevel <= Log.ERROR) {
      StringBuilder buf = new StringBuilder();
      lock.lock();
      try {
        String functionName = getFunctionName();
        StackTraceElement[] stacks = logthrowable.getStackTrace();
        if (functionName != null) {
          buf.append(functionName).append(" - ").append(logthrowable).append("\r\n");
        } else {
          buf.append(logthrowable).append("\r\n");
        }
        if ((stacks != null) && (stacks.length > 0)) {
          for (StackTraceElement stack : stacks) {
            if (stack != null) {
              buf.append("[ ").append(stack.getFileName()).append(":")
                  .append(stack.getLineNumber()).append(" ]\r\n");
            }
          }
        }
        Log.e(tagName, buf.toString());
      } finally {
        lock.unlock();
      }
    }
  }
  
  /**
   * 调整日志等级
   *
   * @param newlogLevel
   *          日志等级
   */
  public void setLevel(int newlogLevel) {
    // The new value is used as-is, without any range check. A value below VERBOSE enables every
    // method, and a value above ERROR silences all of them.
    lock.lock();
    try {
      Logger.logLevel = newlogLevel;
    } finally {
      lock.unlock();
    }
  }
}
