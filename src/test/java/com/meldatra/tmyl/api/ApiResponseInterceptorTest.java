package com.meldatra.tmyl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class ApiResponseInterceptorTest {

    @Test
    public void requestIsEncryptedForTheServerAndItsAnswerDecrypted() {
        StandinApi.server();
        SAPI api = ApiClient.getInstance().create2(SAPI.class);

        BaseResponse<Boolean> answer = api.getSmsCode(new SmsCodeRequest("13800000001")).blockingFirst();

        // the server answers only a body it could decrypt, and read the mobile out of it
        assertNotNull(StandinApi.lastCode("13800000001"));
        assertEquals(200, answer.getStatus());
        assertEquals(Boolean.TRUE, answer.getData());
    }
}
