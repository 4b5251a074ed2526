// Stand-in for PictureSelector (com.luck.picture.lib.basic.PictureSelectionModel): opens the system picker (ACTION_GET_CONTENT) for result through a view-less fragment and hands back the picked items as LocalMedia.
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * Only file: uris get a realPath, so for content: uris getAvailablePath gives the uri string,
 * whereas PictureSelector fills realPath with the file's absolute path.
 */
public class PictureSelectionModel {
    private static final int REQUEST_PICK = 188;

    private final FragmentActivity activity;
    private final int mimeType;
    private int selectionMode = SelectModeConfig.MULTIPLE;
    private int maxSelectNum = 9;

    PictureSelectionModel(FragmentActivity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** The system picker draws its own thumbnails, so the engine is not needed here. */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The system picker offers its own sources, camera apps among them. */
    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** A cancelled picker (nothing picked) reports onCancel, so at least one item always comes back. */
    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimeType == SelectMimeType.TYPE_IMAGE ? "image/*" : "*/*");
        if (selectionMode != SelectModeConfig.SINGLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.listener = listener;
        fragment.maxSelectNum = selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PictureSelector").commitNow();
    }

    public static class ResultFragment extends Fragment {
        Intent intent;
        OnResultCallbackListener<LocalMedia> listener;
        int maxSelectNum;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(intent, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commit();
            ArrayList<LocalMedia> result = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    // Items past maxSelectNum are dropped without notice here, whereas
                    // PictureSelector's own gallery stops the user at the limit.
                    for (int i = 0; i < clip.getItemCount() && result.size() < maxSelectNum; i++) {
                        result.add(media(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    result.add(media(data.getData()));
                }
            }
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        }

        private static LocalMedia media(Uri uri) {
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            if ("file".equals(uri.getScheme())) {
                media.setRealPath(uri.getPath());
            }
            return media;
        }
    }
}
