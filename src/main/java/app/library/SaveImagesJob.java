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
 * Coroutine body that runs the save and reports the result to callback. scope holds the scope
 * passed to create().
 */
public final class SaveImagesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveResultCallback callback;
    public final int count;
    public final MyLibraryActivity activity;
    public final ArrayList imagePaths;
    public Object scope;

    public SaveImagesJob(int count, MyLibraryActivity myLibraryActivity, ArrayList paths, SaveResultCallback saveResultCallback, Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.activity = myLibraryActivity;
        this.imagePaths = paths;
        this.callback = saveResultCallback;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        ArrayList paths = this.imagePaths;
        SaveResultCallback saveResultCallback = this.callback;
        SaveImagesJob job = new SaveImagesJob(this.count, this.activity, paths, saveResultCallback, continuation);
        job.scope = scope;
        return job;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveImagesJob job = (SaveImagesJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, so callers always get Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    // Starts the saving in the background and a second job that waits for its result
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The save runs as a Deferred so that the second job can await its Boolean. That job
        // passes the result, with the activity and callback, to AwaitSaveImagesJob.
        Deferred deferred = BuildersKt.async(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveImagesCoroutine(this.count, this.activity, this.imagePaths, null));
        BuildersKt.launch(coroutineScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AwaitSaveImagesJob(deferred, this.activity, this.callback, null));
        return Unit.INSTANCE;
    }
}
