/*
 * Picker item whose display text is its name field, as IPickerViewData requires.
 */
package com.meldatra.tmyl.bean.other;

import com.contrarywind.interfaces.IPickerViewData;

public class JsonBean implements IPickerViewData {
    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
