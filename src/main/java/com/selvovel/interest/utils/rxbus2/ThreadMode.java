/*
 * Three thread choices: calling thread, main thread, or a new thread.
 */
package com.selvovel.interest.utils.rxbus2;

public enum  ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD
}
