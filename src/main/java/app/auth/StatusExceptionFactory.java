package app.auth;

import com.google.android.gms.common.api.Status;

import common.StatusExceptions;

/**
 * 以 {@link StatusExceptions} 將 {@link Status} 轉換成 {@link Exception}。
 */
public class StatusExceptionFactory implements StatusExceptionConverter {
    @Override
    public final Exception toException(Status status) {
        // The conversion is delegated entirely to StatusExceptions.
        return StatusExceptions.fromStatus(status);
    }
}
