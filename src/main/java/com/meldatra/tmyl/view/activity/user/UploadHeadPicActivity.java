package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.comm.lib.util.FileUtils;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.model.AvatarRepository;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * The avatar upload screen the interceptor's status 112 (extras isFromRegister, code) and the
 * verification centre open: the picked picture, cropped square, is uploaded as the avatar and the
 * screen closes; a cancelled pick or crop closes it with nothing changed.
 */
public class UploadHeadPicActivity extends BaseActivity {
    private File headFile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_entry;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.title_of_upload_head);
        // Request code 1 ties the picker's result to the branch below.
        PhotoPicker.open(this, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from either the picker or the crop lands here and closes the screen with
        // nothing uploaded.
        if (resultCode != RESULT_OK) {
            finish();
        } else if (requestCode == 1) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // The crop writes into this new file. The field keeps it until the crop result
            // arrives.
            headFile = new File(FileUtils.getImageDir(this), FileUtils.createImageName());
            // Only the first picked photo is used; a 1:1 ratio gives the square avatar.
            UCrop.of(photos.get(0).uri, Uri.fromFile(headFile)).withAspectRatio(1, 1).start(this);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // The screen closes right after handing the file over, without waiting on any result
            // here.
            AvatarRepository.getInstance().uploadAvatar(null, null, headFile);
            finish();
        }
    }
}
