// Stands in for RongCloud IMKit's RongExtension: the conversation screen's input bar (text box, send button, voice toggle).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class RongExtension extends LinearLayout implements View.OnClickListener {

    private EditText editText;
    private View voiceInput;

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editText = findViewById(R.id.rc_edit_text);
        voiceInput = findViewById(R.id.rc_audio_input_toggle);
        findViewById(R.id.rc_voice_toggle).setOnClickListener(this);
    }

    public EditText getInputEditText() {
        return editText;
    }

    /** The voice toggle switches between typing and the hold-to-talk bar (nothing is recorded here). */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rc_voice_toggle) {
            boolean voice = !v.isSelected();
            v.setSelected(voice);
            editText.setVisibility(voice ? GONE : VISIBLE);
            voiceInput.setVisibility(voice ? VISIBLE : GONE);
        }
    }
}
