/*
 * Holds a serializable set of WeChat account fields: openid, unionid, access token, nickname,
 * avatar URL and a Gender value.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import java.io.Serializable;

public class WxUserInfo implements Serializable {
    private String openid;
    private String unionid;
    /**
     * The underscore in the field name carries over to the getter, which is getAccess_token.
     */
    private String access_token;
    private String nickname;
    private String headimgurl;
    private Gender gender;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public Gender getGender() {
        return gender;
    }
}
