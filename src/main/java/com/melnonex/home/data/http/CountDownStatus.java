/*
 * Mutable holder for one tick of a verification-code countdown: whether it has ended and the
 * milliseconds left, which start at false and zero until set.
 */
package com.melnonex.home.data.http;

/**
 * 验证码倒计时状态
 */
public class CountDownStatus {

    private boolean finish;
    private long millisUntilFinished;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getMillisUntilFinished() {
        return millisUntilFinished;
    }

    public void setMillisUntilFinished(long millisUntilFinished) {
        this.millisUntilFinished = millisUntilFinished;
    }
}
