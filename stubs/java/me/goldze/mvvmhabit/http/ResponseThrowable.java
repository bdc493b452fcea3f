// Replaces the MVVMHabit library: a failed request with its error code.
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }
}
