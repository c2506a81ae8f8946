// Stand-in for CircleDialog's TextParams: the message's text size in pixels.
package com.mylhyl.circledialog.params;

public class TextParams {
    public int textSize = 45;
}
