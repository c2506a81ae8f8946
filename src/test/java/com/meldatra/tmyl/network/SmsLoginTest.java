package com.meldatra.tmyl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.GsonProvider;
import com.meldatra.tmyl.comm.UserManager;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.api.StandinApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = SApplication.class)
public class SmsLoginTest {

    @After
    public void logOut() {
        UserManager.getInstance().logout(null);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessageAndTheRightOneLogsIn() {
        StandinApi.server();
        SAPI api = ApiClient.getInstance().create2(SAPI.class);
        String mobile = "13800000002";
        api.getSmsCode(new SmsCodeRequest(mobile)).blockingFirst();
        String code = StandinApi.lastCode(mobile);

        Object refused = call(api.loginMobile(login(mobile, code.equals("000000") ? "111111" : "000000")));
        assertEquals("Wrong verification code", ((ApiException) refused).getErrorMessage());

        UserInfoBean user = (UserInfoBean) call(api.loginMobile(login(mobile, code)));
        assertFalse(user.getToken().isEmpty());
        UserManager.getInstance().saveUser(user);
        assertTrue(UserManager.getInstance().isLoggedIn());

        // a logged-in request carries the token: the server answers with the same user
        assertEquals(user.getId(), ((UserInfoBean) call(api.getUserInfo())).getId());
    }

    private static LoginMobileRequest login(String mobile, String code) {
        return GsonProvider.getInstance().getGson().fromJson("{\"mobile\":\"" + mobile + "\",\"code\":\"" + code + "\"}", LoginMobileRequest.class);
    }

    /** What the caller's ApiSubscriber receives: the data, or the ApiException. */
    private static Object call(Observable<BaseResponse<UserInfoBean>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                result.set(data);
            }

            @Override
            public void onFailure(ApiException e) {
                result.set(e);
            }
        });
        return StandinApi.await(result);
    }
}
