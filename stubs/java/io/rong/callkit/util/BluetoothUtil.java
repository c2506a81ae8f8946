// Stands in for RongCloud CallKit's BluetoothUtil: takes audio off a Bluetooth headset.
package io.rong.callkit.util;

import android.content.Context;
import android.media.AudioManager;

public class BluetoothUtil {

    public static void stopBlueToothSco(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.isBluetoothScoOn()) {
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }
}
