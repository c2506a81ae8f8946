/*
 * Connects SentenceActivity's fields to views in a given root view and sends taps on the save
 * button to onViewClicked. The save view is kept so that unbind can detach its listener; unbind
 * clears the bindings and may run only once.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class SentenceActivity_ViewBinding implements Unbinder {
  private SentenceActivity target;

  private View sentenceSaveView;

  public SentenceActivity_ViewBinding(SentenceActivity target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not an EditText, and the quoted text
    // names the field in the error.
    target.sentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'sentenceContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sentence_save, "field 'sentenceSave' and method 'onViewClicked'");
    target.sentenceSave = Utils.castView(view, R.id.sentence_save, "field 'sentenceSave'", Button.class);
    sentenceSaveView = view;
    // Taps pass through ButterKnife's debouncing listener before they reach onViewClicked and its
    // own interval gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SentenceActivity target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentenceContent = null;
    target.sentenceSave = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    sentenceSaveView.setOnClickListener(null);
    sentenceSaveView = null;
  }
}
