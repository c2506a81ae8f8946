/*
 * Exposes a list of AD banners through a getter only; the list stays null until something fills
 * the field.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.AD;
import java.util.List;

public class BannerResponse {
    private List<AD> banners;

    public List<AD> getBanners() {
        return banners;
    }
}
