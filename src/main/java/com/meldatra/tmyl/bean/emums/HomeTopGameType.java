/*
 * Describes each entry of the home screen's top menu: a display label, drawable ids for the v4,
 * v5, v6 and v8 layouts, and a pair of hex color strings. The constructor stores these values and
 * the getters return them unchanged.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum HomeTopGameType {
    /**
     * Several entries reuse ONE_KEY_MATCH's v4 and v5 icons and colors. CHAT_MIKE differs from it
     * only in the label, the v6_3 icon and its own v8 background.
     */
    ONE_KEY_MATCH("聊天匹配", R.drawable.ic_recommend_topmenu_v4_1, R.drawable.ic_recommend_topmenu_v5_1,
            R.drawable.ic_recommend_topmenu_v6_1,"#4E9CFF","#5274F6", R.drawable.bg_recommend_topmenu_v8_1)
    ,
    HUNDRED_RESPONSES("一呼百应", R.drawable.ic_recommend_topmenu_v4_2, R.drawable.ic_recommend_topmenu_v5_2,
            R.drawable.ic_recommend_topmenu_v6_2,"#FF589E","#FFAC68", R.drawable.bg_recommend_topmenu_v8_2)
    ,
    CHAT_MIKE("连麦聊天", R.drawable.ic_recommend_topmenu_v4_1, R.drawable.ic_recommend_topmenu_v5_1,
            R.drawable.ic_recommend_topmenu_v6_3,"#4E9CFF","#5274F6", R.drawable.bg_recommend_topmenu_v8_3)
    ,
    /**
     * INTERACTIVE_LIVE and VOICE_ROOM match ONE_KEY_MATCH in every field except the label and the
     * v8 background, so replacing one of those shared drawables changes all three entries.
     */
    INTERACTIVE_LIVE("直播互动", R.drawable.ic_recommend_topmenu_v4_1, R.drawable.ic_recommend_topmenu_v5_1,
            R.drawable.ic_recommend_topmenu_v6_1,"#4E9CFF","#5274F6", R.drawable.bg_recommend_topmenu_v8_4)
    ,
    VIDEO_DATING("视频聊天", R.drawable.ic_recommend_topmenu_v4_4, R.drawable.ic_recommend_topmenu_v5_4,
            R.drawable.ic_recommend_topmenu_v6_3,"#14C5DB","#2CDBAD", R.drawable.bg_recommend_topmenu_v8_5)
    ,
    VOICE_ROOM("语音聊天室",R.drawable.ic_recommend_topmenu_v4_1, R.drawable.ic_recommend_topmenu_v5_1,
            R.drawable.ic_recommend_topmenu_v6_1,"#4E9CFF","#5274F6", R.drawable.bg_recommend_topmenu_v8_6)
    ,
    FAMILY_GROUP("家族群聊",R.drawable.ic_recommend_topmenu_v4_1, R.drawable.ic_recommend_topmenu_v5_1,
            R.drawable.ic_recommend_topmenu_v6_1,"#B26FFF","#DCBAFF", R.drawable.bg_recommend_topmenu_v8_7)
    ,
    TOPIC_SQUARE("话题广场",R.drawable.ic_recommend_topmenu_v4_3, R.drawable.ic_recommend_topmenu_v5_3,
            R.drawable.ic_recommend_topmenu_v6_3,"#693DF5","#A859FE", R.drawable.bg_recommend_topmenu_v8_8)
    ;


    /**
     * Display label passed first to each entry and returned by getValue.
     */
    private String value;
    private int locResV4Id;
    private int locResV5Id;
    private int locResV6Id;
    private int locResV8Id;

    /**
     * Colors are stored as hex strings such as "#4E9CFF", not parsed ints; locSColor is the first
     * of the two colors passed in and locEColor the second.
     */
    private String locSColor;
    private String locEColor;

    /**
     * Argument order differs from field order: the v4, v5 and v6 drawables come first, then the
     * two colors, and the v8 drawable comes last.
     */
    HomeTopGameType(String value, int locResV4Id, int locResV5Id, int locResV6Id,
                    String locSColor, String locEColor,int locResV8Id) {
        this.value = value;
        this.locResV4Id = locResV4Id;
        this.locResV5Id = locResV5Id;
        this.locResV6Id = locResV6Id;
        this.locSColor = locSColor;
        this.locEColor = locEColor;
        this.locResV8Id = locResV8Id;

    }


    public int getLocResV8Id() {
        return locResV8Id;
    }

    public String getValue() {
        return value;
    }

    public int getLocResV4Id() {
        return locResV4Id;
    }

    public int getLocResV5Id() {
        return locResV5Id;
    }


    public String getLocSColor() {
        return locSColor;
    }

    public String getLocEColor() {
        return locEColor;
    }


    public int getLocResV6Id() {
        return locResV6Id;
    }

}
