package app.auth;

import com.google.android.gms.common.api.Status;

/**
 * 將 {@link Status} 物件轉換成獨立的 {@link Exception} 物件。
 */
public interface StatusExceptionConverter {
    /**
     * 將 {@link Status} 物件轉換成獨立的 {@link Exception} 物件。
     *
     * @param status 目標 {@link Status} 物件。
     * @return 對應的 {@link Exception} 物件。
     */
    Exception toException(Status status);
}
