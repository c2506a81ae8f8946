/*
 * Drives SMS login end to end against the server from StandinApi. It requests a code for one
 * number and reads back the code that server issued. It first sends a code that differs from that
 * one and expects the server's refusal text, then sends the right code, saves the returned user
 * and checks that a profile request answers with the same user id. The call helper turns each
 * request into whatever its ApiSubscriber received, so assertions read plain values. The @After
 * logout stops the shared UserManager login from carrying into later tests.
 */
package com.meldatra.tmyl.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.meldatra.tmyl.app.SApplication;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.model.LoginRepo;
import com.meldatra.tmyl.model.ProfileRepository;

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
        // UserManager is a process-wide singleton, so a login saved here would otherwise still
        // hold when the next test starts.
        UserManager.getInstance().logout(null);
    }

    @Test
    public void wrongCodeIsRefusedWithTheServerMessageAndTheRightOneLogsIn() {
        StandinApi.server();
        LoginRepo repo = new LoginRepo();
        String mobile = "13800000002";
        call(repo.getSmsCode(new SmsCodeRequest(mobile)));
        String code = StandinApi.lastCode(mobile);

        // Picks a wrong code that can never equal the issued one: "111111" if the server issued
        // "000000", otherwise "000000".
        Object refused = call(repo.loginMobile(new LoginMobileRequest(mobile, code.equals("000000") ? "111111" : "000000")));
        assertEquals("Wrong verification code", ((ApiException) refused).getErrorMessage());

        UserInfoBean user = (UserInfoBean) call(repo.loginMobile(new LoginMobileRequest(mobile, code)));
        assertFalse(user.getToken().isEmpty());
        UserManager.getInstance().saveUser(user);
        assertTrue(UserManager.getInstance().isLoggedIn());

        // a logged-in request carries the token: the server answers with the same user
        assertEquals(user.getId(), ((UserInfoBean) call(new ProfileRepository().getUserInfo())).getId());
    }

    /** What the caller's ApiSubscriber receives: the data, or the ApiException. */
    private static <T> Object call(Observable<BaseResponse<T>> request) {
        // Either callback stores its outcome in this one reference, and StandinApi.await is handed
        // it to produce the return value, so the caller gets a single result.
        AtomicReference<Object> result = new AtomicReference<>();
        request.compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFailure(ApiException e) {
                // Failures are stored rather than thrown, so callers cast the result to
                // ApiException to read the server's message.
                result.set(e);
            }
        });
        return StandinApi.await(result);
    }
}
