/*
 * Coroutine body, written as a resumable state machine, that waits for a Deferred save result. It
 * passes true to the callback only when that result is Boolean TRUE, then calls clearSelection on
 * the library activity. Failures other than cancellation become false, so the callback is always
 * told; cancellation is rethrown and skips both calls.
 */
package app.library;

import java.util.concurrent.CancellationException;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import app.dialog.SaveResultCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

/**
 * Second half of SaveImagesJob: waits for the save's Boolean and hands it to callback, on the
 * dispatcher it was launched on (the main thread), then drops the library's selection.
 */
public final class AwaitSaveImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Deferred deferred;
    public final MyLibraryActivity activity;
    public final SaveResultCallback callback;
    /**
     * Resume point: 0 before the first run, 1 while suspended in await.
     */
    public int label;

    public AwaitSaveImagesJob(Deferred deferred, MyLibraryActivity myLibraryActivity, SaveResultCallback saveResultCallback, Continuation continuation) {
        super(2, continuation);
        this.deferred = deferred;
        this.activity = myLibraryActivity;
        this.callback = saveResultCallback;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A fresh instance for each launch, carrying the captured deferred, activity and callback
        // with the new continuation.
        return new AwaitSaveImagesJob(this.deferred, this.activity, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AwaitSaveImagesJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before awaiting so that the resume after a suspension enters case 1.
                this.label = 1;
                try {
                    result = this.deferred.await(this);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    result = Boolean.FALSE;
                }
                // await returns the suspension marker when the save has not finished yet; the
                // coroutine machinery later calls invokeSuspend again with the outcome.
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed with the save's result, or with its failure: a failed save counts as not
                // saved, so the dialog still closes.
                try {
                    ResultKt.throwOnFailure(result);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    result = Boolean.FALSE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Any result other than Boolean TRUE, including null, reports false.
        this.callback.onSaveResult(Boolean.TRUE.equals(result));
        // Cleared after the callback on every path that is not cancelled.
        this.activity.clearSelection();
        return Unit.INSTANCE;
    }
}
