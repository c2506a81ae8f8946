/*
 * Builds a new storage client for each upload from the token's endpoint and its three-part
 * temporary credential. It then starts an asynchronous put of the file's path under the caller's
 * object key and reports the result through the callback.
 */
package com.meldatra.tmyl.comm;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.meldatra.tmyl.bean.response.OssToken;

import java.io.File;

/**
 * Uploads a file to object storage under the temporary credentials the API server issued.
 */
public class OssUploader {

    public static void upload(Context context, OssToken token, File file, String objectKey,
                              OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Uses the application context, so the client holds no reference to a screen.
        OSSClient client = new OSSClient(context.getApplicationContext(), token.getEndpoint(),
                new OSSStsTokenCredentialProvider(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken()));
        client.asyncPutObject(new PutObjectRequest(token.getBucket(), objectKey, file.getAbsolutePath()), callback);
    }
}
