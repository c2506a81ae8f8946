/*
 * Gathers the fields of a registration submission: several credential strings and tokens, gender,
 * nickname, birth, place and coordinates, an avatar Media, a wait value and device details.
 * Callers fill most fields through setters. The three device fields have no setters; only
 * refreshPhoneInfo writes them, copying from android.os.Build. Only mobile, deviceCheckToken,
 * gender and avatar have getters, so those are the only values callers can read back.
 */
package com.meldatra.tmyl.bean.request;

import android.os.Build;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.response.Media;

public class SaveRegRequest {
    private String mobile;
    private String code;
    private String aliAccessCode;
    private String mobileOneKeyToken;
    private String deviceCheckToken;
    private Gender gender;
    private String nickname;
    /**
     * A long whose unit is not stated here; it stays zero until setBirth runs.
     */
    private long birth;
    private String state;
    private String city;
    /**
     * Coordinates stored as doubles. Both stay 0.0 until set, and 0.0, 0.0 is also a real point,
     * so an unset location and that point look the same.
     */
    private double lat;
    private double lng;
    private Media avatar;
    /**
     * A long that stays zero until setRegWait runs; its unit is not stated here.
     */
    private long regWait;
    /**
     * Unlike the other fields, this name keeps an underscore, and its setter, setAccess_token,
     * follows the same spelling.
     */
    private String access_token;
    private String openid;
    private String unionid;
    /**
     * Written only by refreshPhoneInfo, so these three fields stay null until it runs.
     */
    private String brand;
    private String model;
    private String osVersion;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAliAccessCode(String aliAccessCode) {
        this.aliAccessCode = aliAccessCode;
    }

    public void setMobileOneKeyToken(String mobileOneKeyToken) {
        this.mobileOneKeyToken = mobileOneKeyToken;
    }

    public String getDeviceCheckToken() {
        return deviceCheckToken;
    }

    public void setDeviceCheckToken(String deviceCheckToken) {
        this.deviceCheckToken = deviceCheckToken;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public Media getAvatar() {
        return avatar;
    }

    public void setAvatar(Media avatar) {
        this.avatar = avatar;
    }

    public void setRegWait(long regWait) {
        this.regWait = regWait;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    /**
     * Copies the brand, model and OS release from android.os.Build. Calling it again only
     * overwrites the three fields with the same values.
     */
    public void refreshPhoneInfo() {
        brand = Build.BRAND;
        model = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
    }
}
