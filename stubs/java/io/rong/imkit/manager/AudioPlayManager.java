// Stands in for RongCloud IMKit's voice-message player; nothing is played here, the call mode is only kept.
package io.rong.imkit.manager;

public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    private boolean inVoipMode;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void setInVoipMode(boolean inVoipMode) {
        this.inVoipMode = inVoipMode;
    }
}
