/*
 * Describes the signed-in user's account: ids and two session tokens, profile data, counters, a
 * wallet, an insignia, switch settings and a set of role and feature flags. Only rcToken, mobile,
 * wxOpenid, faceVerify, showRoom and enableTalentIncome have setters, so those are the only fields
 * other code can change on an existing instance. The three nested static classes group the wallet
 * balances, the insignia level and one switch flag. Each is reached through its own getter, which
 * returns null if that object was never set.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.Role;
import java.util.List;

public class UserInfoBean {
    private String id;
    /**
     * shortId is its own string, kept apart from id; neither is computed from the other here.
     */
    private String shortId;
    /**
     * token has no setter, while rcToken can be replaced on the instance through setRcToken.
     */
    private String token;
    private String rcToken;
    private String nickname;
    private String avatar;
    private Gender gender;
    /**
     * age and level are primitives, so missing values read as 0, not null.
     */
    private int age;
    private String city;
    private Role role;
    private int level;
    private String mobile;
    private String wxOpenid;
    private String familyId;
    private String anchorQQ;
    private String sentence;
    /**
     * follow and fans are strings, unlike momentCount, so any arithmetic on them needs a parse
     * first, and that parse can fail on non-numeric text.
     */
    private String follow;
    private String fans;
    private int momentCount;
    private List<String> albums;
    /**
     * burnDuration, makeCallLimit and chargeVersion are plain ints; this class fixes no unit or
     * range for them.
     */
    private int burnDuration;
    private int makeCallLimit;
    private int chargeVersion;
    private Wallet wallet;
    private Insignia insignia;
    private SwitchConfig switchConfig;
    /**
     * The face-verification result is a separate object; the faceVerify flag below is independent
     * of it.
     */
    private FaceVerifyResponse faceVerifyResponse;
    private boolean anchor;
    private boolean abilityLive;
    private boolean femaleGuest;
    private boolean maleNormalUser;
    private boolean bindQualifiedWorker;
    private boolean profileInReview;
    private boolean hideAllPrice;
    private boolean avatarVerify;
    private boolean faceVerify;
    private boolean showRoom;
    private boolean oldChatPriceVersion;
    private boolean enableTalentIncome;
    private boolean showTalentIncomeSetting;

    public String getId() {
        return id;
    }

    public String getShortId() {
        return shortId;
    }

    public String getToken() {
        return token;
    }

    public String getRcToken() {
        return rcToken;
    }

    /**
     * The only session value that can be swapped in place; the other token stays as first set.
     */
    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public Role getRole() {
        return role;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Writable, so the number can change on this instance while the other identity fields stay
     * fixed.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWxOpenid() {
        return wxOpenid;
    }

    public void setWxOpenid(String wxOpenid) {
        this.wxOpenid = wxOpenid;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getAnchorQQ() {
        return anchorQQ;
    }

    public String getSentence() {
        return sentence;
    }

    public String getFollow() {
        return follow;
    }

    public String getFans() {
        return fans;
    }

    public int getMomentCount() {
        return momentCount;
    }

    public List<String> getAlbums() {
        return albums;
    }

    public int getBurnDuration() {
        return burnDuration;
    }

    public int getMakeCallLimit() {
        return makeCallLimit;
    }

    public int getChargeVersion() {
        return chargeVersion;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Insignia getInsignia() {
        return insignia;
    }

    public SwitchConfig getSwitchConfig() {
        return switchConfig;
    }

    public FaceVerifyResponse getFaceVerifyResponse() {
        return faceVerifyResponse;
    }

    public boolean isAnchor() {
        return anchor;
    }

    public boolean isAbilityLive() {
        return abilityLive;
    }

    public boolean isFemaleGuest() {
        return femaleGuest;
    }

    public boolean isMaleNormalUser() {
        return maleNormalUser;
    }

    public boolean isBindQualifiedWorker() {
        return bindQualifiedWorker;
    }

    public boolean isProfileInReview() {
        return profileInReview;
    }

    public boolean isHideAllPrice() {
        return hideAllPrice;
    }

    public boolean isAvatarVerify() {
        return avatarVerify;
    }

    public boolean isFaceVerify() {
        return faceVerify;
    }

    /**
     * Changes only the flag; faceVerifyResponse is left as it was.
     */
    public void setFaceVerify(boolean faceVerify) {
        this.faceVerify = faceVerify;
    }

    public void setShowRoom(boolean showRoom) {
        this.showRoom = showRoom;
    }

    public boolean isOldChatPriceVersion() {
        return oldChatPriceVersion;
    }

    public boolean isEnableTalentIncome() {
        return enableTalentIncome;
    }

    /**
     * Only the enable flag changes; showTalentIncomeSetting keeps its value.
     */
    public void setEnableTalentIncome(boolean enableTalentIncome) {
        this.enableTalentIncome = enableTalentIncome;
    }

    public boolean isShowTalentIncomeSetting() {
        return showTalentIncomeSetting;
    }

    /**
     * coins and point are long counts, while money is a string paired with its own moneyTag, so
     * the money value is shown as given and not computed from the counts.
     */
    public static class Wallet {
        private long coins;
        private long point;
        private String money;
        private String moneyTag;

        public long getCoins() {
            return coins;
        }

        public long getPoint() {
            return point;
        }

        public String getMoney() {
            return money;
        }

        public String getMoneyTag() {
            return moneyTag;
        }
    }

    public static class Insignia {
        /**
         * Integer, not int: a missing level reads as null, and unboxing it into an int then throws
         * NullPointerException, unlike the primitive level field above.
         */
        private Integer userLevel;

        public Integer getUserLevel() {
            return userLevel;
        }
    }

    /**
     * Holds one switch flag, false unless it is set.
     */
    public static class SwitchConfig {
        private boolean showRoom3pTab;

        public boolean isShowRoom3pTab() {
            return showRoom3pTab;
        }
    }
}
