// Stand-in for Play's task completion listener (OnCompleteListener): told once a PendingTask is done.
package tasks;

public interface OnCompleteListener {
    void onComplete(PendingTask task);
}
