package app.library;

import com.dorratro.artwork.fillcolor.photo.ui.MyLibraryActivity;

import app.dialog.SaveResultCallback;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Coroutine body that runs the save and reports the result to $callback. L$1 holds the scope
 * passed to create().
 */
public final class SaveImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveResultCallback $callback;
    public final int $count;
    public final MyLibraryActivity $this_saveImages;
    public final ArrayList L$0;
    public Object L$1;

    public SaveImagesJob(int i, MyLibraryActivity myLibraryActivity, ArrayList arrayList, SaveResultCallback saveResultCallback, Continuation continuation) {
        super(2, continuation);
        this.$count = i;
        this.$this_saveImages = myLibraryActivity;
        this.L$0 = arrayList;
        this.$callback = saveResultCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.L$0;
        SaveResultCallback saveResultCallback = this.$callback;
        SaveImagesJob saveImagesJob = new SaveImagesJob(this.$count, this.$this_saveImages, arrayList, saveResultCallback, continuation);
        saveImagesJob.L$1 = obj;
        return saveImagesJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveImagesJob saveImagesJob = (SaveImagesJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so callers always get Unit.
        saveImagesJob.invokeSuspend(unit);
        return unit;
    }

    // Starts the saving in the background and a second job that waits for its result
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$1;
        // The save runs as a Deferred so that the second job can await its Boolean. That job
        // passes the result, with the activity and $callback, to AwaitSaveImagesJob.
        Deferred deferred = BuildersKt.async(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImagesCoroutine(this.$count, this.$this_saveImages, this.L$0, null));
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AwaitSaveImagesJob(deferred, this.$this_saveImages, this.$callback, null));
        return Unit.INSTANCE;
    }
}
