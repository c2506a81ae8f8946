/*
 * Lists the user's greetings and lets the user add a text greeting, record a voice greeting or
 * delete one. Every add or delete goes through change, which on success calls load to fetch the
 * whole list again instead of editing the adapter in place. A voice greeting takes three steps in
 * order: record to a cache file, fetch an upload token and upload the file, then save the greeting
 * with the file's key. A failure at any step is shown as a toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.GreetMessageVO;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.DialogHelper;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.network.ApiClient;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;

/**
 * The greeting settings screen the interceptor's status 114 and the mine tab open: the user's
 * greetings, each with a delete, and adding a text greeting or a recorded one.
 */
public class GreetingSettingsActivity extends BaseActivity {
    private final SAPI api = ApiClient.getInstance().create(SAPI.class);
    /**
     * Filled only by load, which clears it first; the anonymous getView below draws its rows.
     */
    private ArrayAdapter<GreetMessageVO.Message> greetings;

    @Override
    public int getLayoutId() {
        return R.layout.activity_greeting_settings;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.greeting_settings);
        greetings = new ArrayAdapter<GreetMessageVO.Message>(this, 0) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // The list can pass back a used row, so the delete listener is set again on each
                // call to bind it to the current message.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.item_greeting, parent, false);
                }
                // A message with a voice value shows the fixed voice-greeting label in place of
                // its content.
                GreetMessageVO.Message message = getItem(position);
                ((TextView) row.findViewById(R.id.greeting_content)).setText(message.getVoice() != null ? getString(R.string.voice_greeting) : message.getContent());
                // A delete request carries only the id; its text and voice fields are null.
                row.findViewById(R.id.greeting_delete).setOnClickListener(v -> change(api.getDeleteGreetMessage(new GreetMessageRequest(message.getId(), null, null))));
                return row;
            }
        };
        ListView list = findViewById(R.id.greeting_list);
        list.setAdapter(greetings);
        // The empty view shows whenever the adapter has no rows, before the first load as well as
        // after it.
        list.setEmptyView(findViewById(R.id.greeting_empty));
        // The dialog hands back the typed text, which is saved as a greeting with no id and no
        // voice.
        findViewById(R.id.greeting_add).setOnClickListener(v -> DialogHelper.getInstance().showAddGreetingDialog(this,
                text -> change(api.getSaveGreetMessage(new GreetMessageRequest(null, text, null)))));
        findViewById(R.id.greeting_add_voice).setOnClickListener(v -> recordVoice());
        load();
    }

    private void load() {
        api.getGreetMessages().compose(RxUtils.bindToLifecycle(this)).subscribe(new ApiSubscriber<GreetMessageVO>() {
            @Override
            public void onSuccess(GreetMessageVO vo) {
                // Clearing first keeps a reload from adding the rows already shown a second time.
                greetings.clear();
                // The empty label's text is set only after a successful load, so a failed load
                // leaves the layout's own text in place.
                greetings.addAll(vo.getList());
                ((TextView) findViewById(R.id.greeting_empty)).setText(R.string.you_didn_add_greeting);
            }

            @Override
            public void onFailure(ApiException e) {
                ToastHelper.getInstance().showToast(GreetingSettingsActivity.this, e.getErrorMessage());
            }
        });
    }

    /** Saves or deletes a greeting, then lists them again. */
    private void change(Observable<BaseResponse<Boolean>> call) {
        call.compose(RxUtils.bindToLifecycle(this)).subscribe(new ApiSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean done) {
                // Reloading after each change keeps the list as the server holds it, with the new
                // ids included.
                load();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastHelper.getInstance().showToast(GreetingSettingsActivity.this, e.getErrorMessage());
            }
        });
    }

    /** Records while the voice greeting dialog is open; a kept recording is uploaded and saved as a greeting. */
    private void recordVoice() {
        // The file sits in the app cache dir with an .aac name, which matches the AAC ADTS output
        // format set below.
        File voice = new File(FileUtils.getCacheDir(this), FileUtils.createFileName() + ".aac");
        MediaRecorder recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voice.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // On any setup failure the recorder is released at once, and no dialog opens.
            recorder.release();
            ToastHelper.getInstance().showToast(this, R.string.record_failed);
            return;
        }
        // Recording continues while the dialog is up; its callback gets keep as true to keep the
        // recording or false to drop it.
        DialogHelper.getInstance().showAddVoiceGreetingDialog(this, keep -> {
            try {
                // stop throws when nothing was recorded, and the empty file is then deleted.
                recorder.stop();
            } catch (RuntimeException nothingRecorded) {
                voice.delete();
            }
            // release runs on both paths, so the recorder is freed whether or not stop succeeded.
            recorder.release();
            // A deleted file has length 0, so after a failed stop a keep of true shows the failure
            // toast instead of uploading; a keep of false does nothing more.
            if (keep && voice.length() == 0) {
                ToastHelper.getInstance().showToast(this, R.string.record_failed);
            } else if (keep) {
                uploadVoice(voice);
            }
        });
    }

    private void uploadVoice(File voice) {
        api.getOssToken().compose(RxUtils.bindToLifecycle(this)).subscribe(new ApiSubscriber<OssToken>() {
            @Override
            public void onSuccess(OssToken token) {
                // Worked example: a file named <name>.aac is uploaded as user/greet/<name>.aac,
                // but the greeting is saved with greet/<name>.aac, without the user/ prefix.
                String key = "greet/" + voice.getName();
                OssUploader.upload(GreetingSettingsActivity.this, token, voice, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Saving through change reloads the list once the new voice greeting is
                        // stored.
                        change(api.getSaveGreetMessage(new GreetMessageRequest(null, null, key)));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The toast goes through runOnUiThread, so it shows whichever thread
                        // delivers the upload result.
                        runOnUiThread(() -> ToastHelper.getInstance().showToast(GreetingSettingsActivity.this, R.string.record_failed));
                    }
                });
            }

            @Override
            public void onFailure(ApiException e) {
                ToastHelper.getInstance().showToast(GreetingSettingsActivity.this, e.getErrorMessage());
            }
        });
    }
}
