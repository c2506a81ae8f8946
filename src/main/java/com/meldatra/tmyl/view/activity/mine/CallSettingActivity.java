/*
 * Loads the allowed range and the current price for voice calls and for video calls when the
 * screen opens, and saves an edited price when that kind's save button is tapped. Both kinds share
 * two helpers: showScope fills a scope label and a price field from one model's scope call, and
 * save reads a price field and passes it to that model's update method, given as a function.
 * Failures on either path reach the inner Shown subscriber, which shows the server's message as a
 * toast.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.model.VideoPriceModel;
import com.meldatra.tmyl.model.VoicePriceModel;

import java.util.function.Function;

import io.reactivex.Observable;

/**
 * 通话设置: the voice and video call prices, each shown with the scope the server allows and saved
 * through VoicePriceModel or VideoPriceModel; the server refuses a price outside the scope.
 */
public class CallSettingActivity extends BaseActivity {
    /**
     * Each model supplies both the scope fetch and the update method used for its kind of call.
     */
    private final VoicePriceModel voicePriceModel = new VoicePriceModel();
    private final VideoPriceModel videoPriceModel = new VideoPriceModel();

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle(R.string.start_call_setting);
        // Both fetches start at once and fill separate views, so their replies may arrive in
        // either order.
        showScope(voicePriceModel.getVoicePriceScope(), R.id.call_voice_scope, R.string.call_voice_scope, R.id.call_voice_price);
        showScope(videoPriceModel.getVideoPriceScope(), R.id.call_video_scope, R.string.call_video_scope, R.id.call_video_price);
        findViewById(R.id.call_voice_save).setOnClickListener(v -> save(R.id.call_voice_price, voicePriceModel::updateVoicePrice));
        findViewById(R.id.call_video_save).setOnClickListener(v -> save(R.id.call_video_price, videoPriceModel::updateVideoPrice));
    }

    /**
     * scopeText is a format string taking the minimum, then the maximum; for example, min 10 and
     * max 100 fill it with 10 and 100. The current price then prefills the editable field, so the
     * user edits a value instead of typing one from nothing.
     */
    private void showScope(Observable<BaseResponse<PriceScopeResponse>> scope, int scopeView, int scopeText, int priceView) {
        scope.compose(RxUtils.bindToLifecycle(this)).subscribe(new Shown<PriceScopeResponse>() {
            @Override
            public void onSuccess(PriceScopeResponse response) {
                ((TextView) findViewById(scopeView)).setText(getString(scopeText, response.getMin(), response.getMax()));
                ((TextView) findViewById(priceView)).setText(String.valueOf(response.getPrice()));
            }
        });
    }

    private void save(int priceView, Function<UpdatePriceRequest, Observable<BaseResponse<Boolean>>> update) {
        // An empty field is sent as price 0 instead of being skipped, so a cleared field asks the
        // server to set 0.
        String price = ((EditText) findViewById(priceView)).getText().toString();
        update.apply(new UpdatePriceRequest(price.isEmpty() ? 0 : Integer.parseInt(price)))
                .compose(RxUtils.bindToLifecycle(this)).subscribe(new Shown<Boolean>() {
                    @Override
                    public void onSuccess(Boolean saved) {
                        // The Boolean in the reply is not checked, so any successful reply shows
                        // the saved toast.
                        ToastHelper.getInstance().showToast(CallSettingActivity.this, R.string.call_price_saved);
                    }
                });
    }

    /** An answer whose failure is shown as the server words it. */
    private abstract class Shown<T> extends ApiSubscriber<T> {
        /**
         * Every subscriber in this screen reports failures this way, with no retry.
         */
        @Override
        public void onFailure(ApiException e) {
            ToastHelper.getInstance().showToast(CallSettingActivity.this, e.getErrorMessage());
        }
    }
}
