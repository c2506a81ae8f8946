/*
 * Checks Validator.validate: rules run in order inside the block, the first failing check stops
 * the run and shows its message as a toast without calling the result callback, and a full pass
 * reports true. Single rules are checked through passes(), which calls check and counts a thrown
 * ValidateException as a failure.
 */
package com.comm.lib.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.util.CheckUtil;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {
    /**
     * Boxed so that null means the callback never ran.
     */
    private Boolean passed;

    @Before
    public void setUp() {
        ActivityStack.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private EditText field(String text) {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText(text);
        return view;
    }

    private static boolean passes(TextValidator rule) {
        try {
            // The message matters only on failure; passes reads just whether check threw.
            rule.check("failed");
            return true;
        } catch (ValidateException e) {
            return false;
        }
    }

    @Test
    public void firstFailingRuleStopsTheRunAndShowsItsMessage() {
        // A blank name fails the required rule, so the run stops there and the phone rule never
        // shows its message.
        EditText name = field("  ");
        EditText phone = field("123");
        Validator.validate(() -> {
            TextValidator.of(name, true).check("Please enter a name");
            TextValidator.phone(phone, true).check("Invalid phone number");
        }, ok -> passed = ok);
        // Still null: a failing rule ends the run without calling the callback.
        assertNull(passed);
        assertEquals("Please enter a name", ShadowToast.getTextOfLatestToast());

        name.setText("Ann");
        phone.setText("13800138000");
        Validator.validate(() -> {
            TextValidator.of(name, true).check("Please enter a name");
            TextValidator.phone(phone, true).check("Invalid phone number");
        }, ok -> passed = ok);
        assertTrue(passed);
    }

    @Test
    public void rulesCheckPhoneIdCardRangeAndBankCard() {
        // Differs from the accepted 13800138000 only in its second digit, so the phone rule looks
        // at more than length.
        assertFalse(passes(TextValidator.phone(field("12800138000"), true)));
        // The two ID numbers differ only in their final character, one accepted and one rejected,
        // so the rule checks that character against the rest.
        assertTrue(passes(TextValidator.idCard(field("11010519491231002X"), true)));
        assertFalse(passes(TextValidator.idCard(field("110105194912310021"), true)));
        // The lower bound 100 is inclusive, 250.6 just above 250.5 fails, and non-numeric text
        // fails as a ValidateException rather than another exception.
        assertTrue(passes(TextValidator.range(field("100"), 100, 250.5)));
        assertFalse(passes(TextValidator.range(field("250.6"), 100, 250.5)));
        assertFalse(passes(TextValidator.range(field("abc"), 100, 250.5)));
        // These card numbers differ only in the last digit, one accepted and one rejected.
        assertTrue(CheckUtil.isBankCard("6222021234567890128"));
        assertFalse(CheckUtil.isBankCard("6222021234567890127"));
    }
}
