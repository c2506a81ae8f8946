// Stands in for the app-modified IMKit's UserInfoExtras: intimacy data kept in a cached user's extra, as JSON.
package io.rong.imkit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoExtras {

    private String intimacy;
    private boolean isIntimacy;

    public void setIntimacy(String intimacy) {
        this.intimacy = intimacy;
    }

    public void setIsIntimacy(boolean isIntimacy) {
        this.isIntimacy = isIntimacy;
    }

    @Override
    public String toString() {
        try {
            return new JSONObject().put("intimacy", intimacy).put("isIntimacy", isIntimacy).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
