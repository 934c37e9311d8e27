/*
 * Viewer for one saved picture. It decodes the file named by the "intent_key" extra into an
 * ImageView and offers back and delete. Delete opens a ConfirmDialog whose confirming button gets
 * a MultiClickListener with mode 6 and the dialog. Close and Cancel only dismiss the dialog.
 */
package com.dorratro.artwork.fillcolor.photo.ui;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorratro.artwork.fillcolor.photo.R;

import app.coloring.adapter.MultiClickListener;
import app.util.AppUtils;
import databinding.DialogBinding;
import dialog.ConfirmDialog;

/**
 * Shows one saved picture, its path under "intent_key". Delete asks first; Yes runs
 * MultiClickListener's viewer case, which deletes the picture and closes this screen.
 */
public final class ViewActivity extends AppCompatActivity {
    /**
     * Stays null when the extra is missing. ActivityUtils.resetState reads it to choose the file
     * it deletes.
     */
    public String path;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyLanguage(this);
        setContentView(R.layout.activity_view);
        path = getIntent().getStringExtra("intent_key");
        // With no path the image stays empty. A file that cannot be decoded gives a null bitmap,
        // which also leaves the image empty.
        if (path != null) {
            ((ImageView) findViewById(R.id.viewPicture)).setImageBitmap(BitmapFactory.decodeFile(path));
        }
        findViewById(R.id.viewBack).setOnClickListener(view -> finish());
        findViewById(R.id.viewDelete).setOnClickListener(view -> confirmDelete());
    }

    public final void confirmDelete() {
        ConfirmDialog dialog = new ConfirmDialog(this, R.string.txt_delete_picture);
        dialog.show();
        // Listeners are attached after show(). The cast relies on ConfirmDialog holding a
        // DialogBinding.
        DialogBinding binding = (DialogBinding) dialog.getBinding();
        binding.confirmButton.setOnClickListener(new MultiClickListener(this, 6, dialog));
        binding.closeButton.setOnClickListener(view -> dialog.dismiss());
        binding.cancelButton.setOnClickListener(view -> dialog.dismiss());
    }
}
