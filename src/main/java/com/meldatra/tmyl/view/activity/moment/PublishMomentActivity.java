/*
 * Collects the text and up to MAX_IMAGES pictures for a new moment and hands them to the
 * presenter, which uploads and posts. The grid's data list is shared by the picker result, the
 * empty check and the upload. It holds the picked pictures followed by an add cell, and tapping
 * the add cell opens the album. The presenter reports through onUploadStart, then either
 * onPublishSuccess (which closes the screen) or onPublishError, and each of these manages the
 * loading dialog.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.EasyPhotos;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.request.PublishMomentRequest;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.PhotoPicker;
import com.meldatra.tmyl.contract.MomentPublishContract;
import com.meldatra.tmyl.presenter.MomentPublishPresenter;
import com.meldatra.tmyl.view.adapter.MediaChoseAdapter;

import java.util.ArrayList;
import java.util.List;

/** Writes a moment: text and up to nine pictures from the album, uploaded to OSS, then posted. */
public class PublishMomentActivity extends BaseActivity<MomentPublishPresenter> implements MomentPublishContract.MomentView {
    /**
     * Request code the album is opened with; onActivityResult ignores results that carry any other
     * code.
     */
    static final int REQUEST_PICK = 11;
    /**
     * Limit on pictures. While the add cell is present, the list can hold one entry more than
     * this.
     */
    static final int MAX_IMAGES = 9;

    private EditText content;
    private MediaChoseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishmoment;
    }

    @Override
    public MomentPublishPresenter createPresenter() {
        return new MomentPublishPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.home_publish_moment);
        setRightText(R.string.home_publish, v -> publish());
        content = findViewById(R.id.publishmoment_content);
        // The presenter supplies the starting entries. Later inserts go at size - 1, so this code
        // expects the add cell to be the last entry.
        adapter = new MediaChoseAdapter(presenter.defaultMediaChoices());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Only the add cell reacts to a tap; tapping a picture does nothing.
            if (adapter.getData().get(position).isAddTag()) {
                PhotoPicker.open(this, REQUEST_PICK);
            }
        });
        RecyclerView grid = findViewById(R.id.publishmoment_images);
        // Three columns, so a full grid of nine pictures takes three rows.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        grid.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, results without data and other request codes are all ignored.
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) return;
        ArrayList<String> paths = data.getStringArrayListExtra(EasyPhotos.RESULT_PATHS);
        if (paths == null) return;
        List<MediaChoseBean> items = adapter.getData();
        for (String path : paths) {
            // Starting from just the add cell (size 1), nine paths fill the list to 10. A tenth
            // path then sees 10 > 9 and stops, so any extra paths are dropped.
            if (items.size() > MAX_IMAGES) break;
            MediaChoseBean image = new MediaChoseBean();
            image.setImagePath(path);
            // pictures go before the add cell, which leaves when the grid is full
            items.add(items.size() - 1, image);
        }
        // At 10 entries (nine pictures plus the add cell), the add cell at the end is removed,
        // leaving nine pictures and no way to add more.
        if (items.size() > MAX_IMAGES) items.remove(items.size() - 1);
        adapter.notifyDataSetChanged();
    }

    private void publish() {
        String text = content.getText().toString().trim();
        // Nothing to post means trimmed text is empty and the only entry is the add cell. Text
        // alone or pictures alone are enough to publish.
        if (text.isEmpty() && adapter.getData().size() <= 1 && adapter.getData().get(0).isAddTag()) {
            DialogUtils.getToaster().showMessageRes(this, R.string.home_moment_empty);
            return;
        }
        PublishMomentRequest request = new PublishMomentRequest();
        // The trimmed text is sent, so whitespace-only text is sent as empty.
        request.setContent(text);
        // The whole grid list is handed over, add cell included.
        presenter.uploadAndPublish(request, adapter.getData());
    }

    @Override
    public void onUploadStart() {
        // The dialog opened here is closed by both onPublishSuccess and onPublishError.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onPublishSuccess() {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessageRes(this, R.string.home_published);
        finish();
    }

    @Override
    public void onPublishError(String message) {
        dismissLoadingDialog();
        DialogUtils.getToaster().showMessage(this, message);
    }
}
