/*
 * Confirm dialog for a family member. setData stores the family, the viewer's role, the member and
 * a callback. bind shows that role under the title and sends a confirm click to the callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.FamilyRole;
import com.meldatra.tmyl.bean.vo.FamilyMemberVO;

/**
 * Manage member.
 */
public class FamilyManagementDialog extends BodyDialogFragment {

    public interface Listener {
        void onConfirm();
    }

    private String familyId;
    private FamilyRole myRole;
    private FamilyMemberVO memberVO;
    private Listener listener;

    /**
     * Only stores the values. bind reads the fields when it runs, so call this first if the view
     * should show them.
     */
    public void setData(String familyId, FamilyRole myRole, FamilyMemberVO memberVO, Listener listener) {
        this.familyId = familyId;
        this.myRole = myRole;
        this.memberVO = memberVO;
        this.listener = listener;
    }

    @Override
    protected void bind(DialogBody b) {
        // A null role gives null text instead of throwing on name(). A non-null role shows its
        // enum constant name exactly as declared, not a localized string.
        b.title(R.string.dialog_family_management).text(myRole == null ? null : myRole.name());
        b.cancel((CharSequence) null, null);
        // The listener field is read at click time, so a null listener makes the click call
        // nothing here.
        b.confirm((CharSequence) null, v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }
}
