/*
 * Checks DateUtils.getAge on birth dates exactly 18 to 21 years back: on the birthday itself the
 * full count is returned, and with the birthday one day later the age is one less.
 */
package com.comm.lib.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void ageCountsWholeYearsWhetherTheBirthYearIsALeapYearOrNot() {
        // four birth years in a row hold a leap year
        for (int years = 18; years <= 21; years++) {
            Calendar birth = Calendar.getInstance();
            birth.add(Calendar.YEAR, -years);
            assertEquals(String.valueOf(years), DateUtils.getAge(DateUtils.formatDate(birth.getTime(), "yyyy-MM-dd")));
            // Moving the birthday one day ahead means it has not yet come round this year.
            birth.add(Calendar.DAY_OF_MONTH, 1);
            assertEquals(String.valueOf(years - 1), DateUtils.getAge(DateUtils.formatDate(birth.getTime(), "yyyy-MM-dd")));
        }
    }
}
