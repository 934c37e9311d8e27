/*
 * Single callback carrying whether the save succeeded, where true means saved.
 */
package app.dialog;

/**
 * Told once when a background save of pictures has ended.
 */
public interface SaveResultCallback {
    void onSaveResult(boolean saved);
}
