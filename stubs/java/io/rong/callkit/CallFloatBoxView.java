// Stands in for the app-modified CallKit's floating call window; the stand-in shows none, it keeps the call flags.
package io.rong.callkit;

public class CallFloatBoxView {

    /** The call screen shows its ln panel (set from the call info). */
    public static boolean ln;
    /** Video is hidden behind the blur image. */
    public static boolean violation;

    public static void hideFloatBox() {
        // no floating window is shown, so none is hidden
    }
}
