// Stand-in for Play review's ReviewException: the Play services ApiException (served) that a failed
// review request ends with, carrying its Status (code -1 when there is no Play Store).
package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StatusFailure extends ApiException {

    public StatusFailure(Status status) {
        super(status);
    }
}
