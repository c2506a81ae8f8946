package com.meldatra.tmyl.bean.request;

<<<<<<< HEAD
import com.meldatra.tmyl.comm.GsonProvider;

/**
 * The envelope every request body travels in before encryption: {"data": "<request JSON>"}.
 */
=======
import com.google.gson.Gson;

>>>>>>> beans
public class RequestWrapper {
    private String data;

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
<<<<<<< HEAD
        return GsonProvider.getInstance().getGson().toJson(this);
=======
        return new Gson().toJson(this);
>>>>>>> beans
    }
}
