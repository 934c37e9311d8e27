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
 * Second half of SaveImagesJob: waits for the save's Boolean and hands it to $callback, on the
 * dispatcher it was launched on (the main thread), then drops the library's selection.
 */
public final class AwaitSaveImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Deferred $deferred;
    public final MyLibraryActivity $this_saveImages;
    public final SaveResultCallback $callback;
    public int label;

    public AwaitSaveImagesJob(Deferred deferred, MyLibraryActivity myLibraryActivity, SaveResultCallback saveResultCallback, Continuation continuation) {
        super(2, continuation);
        this.$deferred = deferred;
        this.$this_saveImages = myLibraryActivity;
        this.$callback = saveResultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitSaveImagesJob(this.$deferred, this.$this_saveImages, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AwaitSaveImagesJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                try {
                    obj = this.$deferred.await(this);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    obj = Boolean.FALSE;
                }
                if (obj == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Resumed with the save's result, or with its failure: a failed save counts as not
                // saved, so the dialog still closes.
                try {
                    ResultKt.throwOnFailure(obj);
                } catch (CancellationException e) {
                    throw e;
                } catch (Exception e) {
                    obj = Boolean.FALSE;
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.$callback.onSaveResult(Boolean.TRUE.equals(obj));
        this.$this_saveImages.clearSelection();
        return Unit.INSTANCE;
    }
}
