/*
 * Passes the pay screens' calls straight to the inherited api: two VIP package lists, a coin
 * package list and one order call per channel, each returning an unsubscribed Observable.
 */
package com.meldatra.tmyl.model;

import com.comm.lib.bean.BaseResponse;
import com.comm.lib.mvp.BaseModel;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.request.WeixinPayResult;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.bean.response.ListVipsResponse;
import com.meldatra.tmyl.bean.response.UnionPayResult;

import io.reactivex.Observable;

/**
 * 功能：VIP 套餐、金币套餐与下单（微信、支付宝、银联）
 */
public class PayRepo extends BaseRepo implements BaseModel {

    /**
     * getVipList and getVipListV2 hit separate api endpoints with the same ListVipsResponse type;
     * PayPresenter uses only the V2 one.
     */
    public Observable<BaseResponse<ListVipsResponse>> getVipList() {
        return api.getiVipPageData();
    }

    public Observable<BaseResponse<ListVipsResponse>> getVipListV2() {
        return api.getiVipV2PageData();
    }

    public Observable<BaseResponse<ListCoinsResponse>> getCoinsList(ListCoinsRequest request) {
        return api.getCoinsList(request);
    }

    /**
     * The three order calls take the same PayRequest and differ only in the channel-specific
     * result type the server returns.
     */
    public Observable<BaseResponse<WeixinPayResult>> wxpay(PayRequest request) {
        return api.wxpay(request);
    }

    public Observable<BaseResponse<AlipayResult>> alipay(PayRequest request) {
        return api.alipay(request);
    }

    public Observable<BaseResponse<UnionPayResult>> unionpay(PayRequest request) {
        return api.unionpay(request);
    }
}
