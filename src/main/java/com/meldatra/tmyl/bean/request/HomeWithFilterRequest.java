/*
 * Adds a Gender filter to the page number it inherits from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

public class HomeWithFilterRequest extends PagerRequest {
    private Gender gender;

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
